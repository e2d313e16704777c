package com.velbeno.gifshow.log;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

/**
 * Takes the app's stat packages (network periods, CDN loads, ...) for the log service. The
 * instance comes from SingletonManager, registered by LogServiceRegistrar.
 */
public interface StatLogger {

    void report(ClientStat.StatPackage statPackage);

    /** The flag marks a package that should go out with the next realtime upload. */
    void reportFlagged(ClientStat.StatPackage statPackage, boolean flagged);

    default void log(ClientStat.StatPackage statPackage) {
        report(statPackage);
    }
}
