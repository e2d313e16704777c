/*
 * Acts as the plugin entry point. On load it keeps the context and plugin info, fills the
 * component map through ComponentRegistry and creates a new MainPluginRouter. It then tries to
 * load the native library and records succ, fail or an error text as the load status, and returns
 * the router either way. Components are fetched later by interface class through getInterface, and
 * the getters return null until a load has run.
 */
package com.kuaishou.android.security.mainplugin;

import android.content.Context;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.android.security.adapter.common.behavior.track.KSecurityTrack;
import com.kuaishou.android.security.kfree.NativeLibLoader;
import com.kuaishou.android.security.kfree.PluginInfo;
import com.kuaishou.android.security.kfree.PluginRouter;
import com.kuaishou.android.security.kfree.plugin.SecurityPlugin;
import com.kuaishou.android.security.ku.klog.KLogger;
import com.kuaishou.android.security.ku.perf.KGuardPerf;
import com.kuaishou.android.security.ku.perf.KSecurityPerfReport;
import com.kuaishou.android.security.ku.perf.PerfConstants;

import java.util.HashMap;

public class SecurityGuardMainPlugin implements SecurityPlugin {
    public static final String SOSUCC = "succ";
    public static final String SOFAIL = "fail";
    /**
     * Written only through collectPlugin and read by getInterface, keyed by interface Class.
     */
    private HashMap componentMap = new HashMap();
    private boolean enabled = true;
    private Context mContext = null;
    private PluginInfo sgPluginInfo = null;
    private PluginRouter routerComponent = null;

    private void collectPlugin() {
        ComponentRegistry registry = new ComponentRegistry();
        registry.register(componentMap, this);
    }

    @Override
    public PluginRouter onPluginLoaded(Context context, PluginRouter router, PluginInfo info, String s,
                                       Object... objects) {
        // When disabled, returns whatever router an earlier load produced, or null if there was
        // none, and leaves all state unchanged.
        if (!enabled) {
            return routerComponent;
        }
        mContext = context;
        sgPluginInfo = info;
        // Components are registered before the native load is tried, so getInterface can return
        // them even when loading fails or throws.
        collectPlugin();
        routerComponent = new MainPluginRouter();

        try {
            KSecurityTrack.sLog(26);

            long starTime = System.currentTimeMillis();
            boolean loadResult = NativeLibLoader.loadLibrary(context);
            // starTime now holds the elapsed milliseconds; for example, a start of 1000 and an end
            // of 1042 gives 42.
            starTime = System.currentTimeMillis() - starTime;
            KLogger.log("KWGuardManager.loadLibrary=" + starTime + "ms");
            KSecurityTrack.sLog(27);
            if (loadResult) {
                KSecurity.getkSecurityParameterContext().setLoadSoStatus(SOSUCC);

            } else {
                KSecurity.getkSecurityParameterContext().setLoadSoStatus(SOFAIL);
                KSecurityTrack.sLog(28);
                KSecurityPerfReport.report(KSecurityPerfReport.TAG.KSG_LOADSOFAIL,KSecurity.getkSecurityParameterContext(),"load fail", 1);
            }
        } catch (Throwable t) {
            // Catching Throwable keeps linkage errors from escaping the load; the status becomes
            // error[message], or error[null] when the throwable has no message.
            KSecurity.getkSecurityParameterContext().setLoadSoStatus(String.format("error[%s]", t.getMessage()));

            KSecurityTrack.sLog(101);
            String detailMessage = String.format("kgload error [%s]", t.getMessage());
            KGuardPerf.report(KGuardPerf.RType.S_PERF_LITE, detailMessage,
                    PerfConstants.KGUARD_LOAD);

        }

        return routerComponent;
    }

    @Override
    public <T> T getInterface(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        Object o = componentMap.get(clazz);
        if (o == null) {
            return null;
        }
        // The instance check guards the unchecked cast, so a mismatched entry yields null instead
        // of a ClassCastException at the caller.
        if (clazz.isAssignableFrom(o.getClass())) {
            return (T) (o);
        }

        return null;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public PluginRouter getRouter() {
        return routerComponent;
    }

    @Override
    public PluginInfo getSGPluginInfo() {
        return sgPluginInfo;
    }
}
