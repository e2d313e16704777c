/*
 * Registers this class with SingletonConfig as the factory for StatLogger. Each newInstance call
 * returns a new logger whose two report methods ignore their arguments, so stat packages sent to
 * it are dropped.
 */
package com.velbeno.gifshow.log.register;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.smile.gifshow.annotation.plugin.PluginInstanceFactory;
import com.velbeno.gifshow.log.StatLogger;
import com.velbeno.utility.singleton.SingletonConfig;

public final class LogServiceRegistrar implements PluginInstanceFactory {

    public static final void register() {
        SingletonConfig.register(StatLogger.class, new LogServiceRegistrar());
    }

    @Override
    public final Object newInstance() {
        return new NoOpStatLogger();
    }

    final class NoOpStatLogger implements StatLogger {
        @Override
        public final void report(ClientStat.StatPackage statPackage) {
        }

        @Override
        public final void reportFlagged(ClientStat.StatPackage statPackage, boolean flagged) {
        }
    }
}
