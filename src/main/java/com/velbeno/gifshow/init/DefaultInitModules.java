/*
 * Builds the default set of startup modules in its constructor and hands that set to callers
 * through get, as the InitModuleProvider implementation. InitModule compares instances by concrete
 * class, so the set holds at most one module per class. LinkedHashSet keeps insertion order, so
 * anyone iterating it sees VersionInfoInitModule first and YodaInitModule last.
 * InitModuleProviderFactory creates this class, so each of its newInstance calls builds a fresh
 * set of new module objects.
 */
package com.velbeno.gifshow.init;

import com.velbeno.gifshow.init.module.AbTestSDKInitModule;
import com.velbeno.gifshow.init.module.BuglyInitModule;
import com.velbeno.gifshow.init.module.CrashHandlerInitModule;
import com.velbeno.gifshow.init.module.DeviceInfoInitModule;
import com.velbeno.gifshow.init.module.GlobalConfigInitModule;
import com.velbeno.gifshow.init.module.ImageManagerInitModule;
import com.velbeno.gifshow.init.module.KSWidgetInitModule;
import com.velbeno.gifshow.init.module.MVPInitModule;
import com.velbeno.gifshow.init.module.PreferenceInitModule;
import com.velbeno.gifshow.init.module.PushSDKInitModule;
import com.velbeno.gifshow.init.module.StethoInitModule;
import com.velbeno.gifshow.init.module.VersionInfoInitModule;
import com.velbeno.gifshow.init.module.VodPlayerInitModule;
import com.velbeno.gifshow.init.module.feature.KanasInitModule;
import com.velbeno.gifshow.init.module.feature.AccountInitModule;
import com.velbeno.gifshow.init.module.feature.ActivityCallbackInitModule;
import com.velbeno.gifshow.init.module.feature.AzerothInitModule;
import com.velbeno.gifshow.init.module.feature.DownloadInitModule;
import com.velbeno.gifshow.init.module.feature.FirstLaunchInitModule;
import com.velbeno.gifshow.init.module.feature.MiddlewareInitModule;
import com.velbeno.gifshow.init.module.feature.NotifyInitModule;
import com.velbeno.gifshow.init.module.feature.RxErrorInitModule;
import com.velbeno.gifshow.init.module.feature.YodaInitModule;
import com.velbeno.gifshow.init.module.feature.EmotionInitModule;
import com.velbeno.gifshow.init.module.feature.LiveInitModule;
import com.velbeno.gifshow.init.module.feature.LocationInitModule;
import com.velbeno.gifshow.init.module.feature.LogInitModule;
import com.velbeno.gifshow.init.module.NetworkStateInitModule;
import com.velbeno.gifshow.init.module.feature.PluginInitModule;
import com.velbeno.gifshow.init.module.feature.RouterInitModule;
import com.velbeno.gifshow.init.module.feature.KwaiSecurityInitModule;
import com.velbeno.gifshow.init.module.feature.ShareInitModule;
import com.velbeno.gifshow.init.module.feature.SplashInitModule;
import com.velbeno.gifshow.init.module.feature.ThemeInitModule;
import com.velbeno.gifshow.retrofit.RetrofitInitTask;
import com.velbeno.gifshow.webview.WebViewInitModule;

import java.util.Collection;
import java.util.LinkedHashSet;

final class DefaultInitModules implements InitModuleProvider {
    /**
     * Insertion-ordered. Because equals and hashCode look only at getClass(), adding a second
     * instance of a class already present is ignored and the first one stays.
     */
    private final LinkedHashSet<InitModule> modules = new LinkedHashSet();

    /**
     * Every module is constructed here, so two DefaultInitModules instances hold separate module
     * objects, though all of them share InitModule's static handler and background pool.
     */
    DefaultInitModules() {
        // The order of these adds is the iteration order seen by any caller of get; moving a line
        // moves that module's place for all of them.
        this.modules.add(new VersionInfoInitModule());
        this.modules.add(new BuglyInitModule());
        this.modules.add(new LogInitModule());
        this.modules.add(new GlobalConfigInitModule());
        this.modules.add(new PreferenceInitModule());
        this.modules.add(new ThemeInitModule());
        this.modules.add(new DeviceInfoInitModule());
        // RetrofitInitTask lives in the retrofit package, but it must extend InitModule to be
        // added to this set.
        this.modules.add(new RetrofitInitTask());
        this.modules.add(new MVPInitModule());
        this.modules.add(new NetworkStateInitModule());
        this.modules.add(new DownloadInitModule());
        this.modules.add(new CrashHandlerInitModule());
        this.modules.add(new SplashInitModule());
        this.modules.add(new AbTestSDKInitModule());
        this.modules.add(new PushSDKInitModule());
        this.modules.add(new VodPlayerInitModule());
        this.modules.add(new ImageManagerInitModule());
        this.modules.add(new KSWidgetInitModule());
        this.modules.add(new PluginInitModule());
        this.modules.add(new RouterInitModule());
        // This feature AzerothInitModule and the services AzerothInitModule added next are
        // different classes, so both survive the class-based de-duplication.
        this.modules.add(new AzerothInitModule());
        // The middleware core (share, Kanas) takes the app context from the config this one sets.
        this.modules.add(new com.velbeno.gifshow.init.module.services.AzerothInitModule());
        this.modules.add(new KanasInitModule());
        this.modules.add(new WebViewInitModule());
        this.modules.add(new LiveInitModule());
        this.modules.add(new LocationInitModule());
        this.modules.add(new EmotionInitModule());
        this.modules.add(new ShareInitModule());
        this.modules.add(new KwaiSecurityInitModule());
        this.modules.add(new StethoInitModule());
        this.modules.add(new AccountInitModule());
        this.modules.add(new ActivityCallbackInitModule());
        this.modules.add(new FirstLaunchInitModule());
        this.modules.add(new MiddlewareInitModule());
        this.modules.add(new NotifyInitModule());
        this.modules.add(new RxErrorInitModule());
        this.modules.add(new YodaInitModule());
    }

    @Override
    public final Collection<InitModule> get() {
        // Returns the set itself rather than a copy, so a caller that adds or removes modules
        // changes what later get calls return.
        return this.modules;
    }
}
