/*
 * Picks a device-ID supplier from the device's lowercased manufacturer name and reports the
 * outcome to a caller's IdCallBack through OnSupport. The process holds one instance, and initSdk
 * does work only on its first call. When called on the main thread, the whole selection runs in a
 * background task; otherwise it runs on the caller's thread. A supplier that is already ready is
 * reported at once. Otherwise it is initialized with this singleton as its listener, either inline
 * when synchronous mode applies or in another background task. Any thrown error, or a manufacturer
 * with no supplier, is reported as unsupported.
 */
package com.kuaishou.romid.inlet;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.kuaishou.dfp.common.log.Logger;
import com.kuaishou.dfp.core.util.task.DelayedTask;
import com.kuaishou.dfp.core.util.task.TaskExecutor;
import com.kuaishou.romid.providers.KIdSupplier;
import com.kuaishou.romid.providers.ProviderListener;
import com.kuaishou.romid.providers.asus.AsusIdSupplier;
import com.kuaishou.romid.providers.heytap.HeyTapIdSupplier;
import com.kuaishou.romid.providers.huawei.HuaweiIdSupplier;
import com.kuaishou.romid.providers.meizu.MeizuIdSupplier;
import com.kuaishou.romid.providers.motorola.MotorolaIdSupplier;
import com.kuaishou.romid.providers.nubia.NubiaIdSupplier;
import com.kuaishou.romid.providers.samsung.SamsungIdSupplier;
import com.kuaishou.romid.providers.vivo.VivoIdSupplier;
import com.kuaishou.romid.providers.xiaomi.XiaomiIdSupplier;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * initSdk method.
 */
@Keep
public class OaHelper implements ProviderListener {
    /**
     * Lowercase names compared against getCurrentProduct(). Some of them share a supplier in the
     * switch statements below.
     */
    public static final String ALPS = "alps";
    public static final String ASUS = "asus";
    public static final String HUAWEI = "huawei";
    public static final String LENOVO = "lenovo";
    public static final String MEIZU = "meizu";
    public static final String MOTO = "motorola";
    public static final String NUBIA = "nubia";
    public static final String OPPO = "oppo";
    public static final String SAMSUNG = "samsung";
    public static final String UNSUPPORT = "";
    public static final String VIVO = "vivo";
    public static final String XIAOMI = "xiaomi";
    /**
     * A static flag, so the one-time gate applies to the whole process, not to a single instance.
     */
    private static AtomicBoolean mIsInited = new AtomicBoolean(false);
    private IdCallBack mCallback;
    /**
     * Remains false unless the device runs an API level above 28. Below that, initialization
     * always goes through a background task.
     */
    private boolean mIsSync = false;
    /**
     * The selected supplier. It stays null when the manufacturer matches no case, which leads to
     * an unsupported result.
     */
    private KIdSupplier mObj = null;

    /**
     * Returns the single instance held by SingletonHolder. Suppliers receive this instance as
     * their listener.
     */
    public static final OaHelper getSingletonInstance() {
        return SingletonHolder.instance;
    }

    private OaHelper() {
    }

    /**
     * Results arrive only through the callback, never as a return value. A second or later call
     * logs and returns without ever invoking that later caller's callback.
     */
    @Keep
    public void initSdk(final Context context, boolean isSync, final IdCallBack callback) {
        try {
            // The atomic swap lets exactly one concurrent caller through, even when several
            // threads call at once.
            if (!mIsInited.compareAndSet(false, true)) {
                Logger.log("initSDK return");
                return;
            }
            if (Build.VERSION.SDK_INT > 28) {
                this.mIsSync = isSync;
            }
            // On the main thread the supplier is set up from a background task
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // A Throwable inside this task is logged and reported as unsupported.
                TaskExecutor.getInstance().execute(new DelayedTask() {
                    @Override
                    public final void run() {
                        try {
                            // The callback is stored before any OnSupport call, so results
                            // produced by this task reach it.
                            OaHelper.this.mCallback = callback;
                            // Uses the same literal values as the named constants. Both switch
                            // statements must be kept in step when a manufacturer is added.
                            switch (OaHelper.this.getCurrentProduct()) {
                                case "xiaomi":
                                    OaHelper.this.mObj = new XiaomiIdSupplier(context);
                                    break;
                                case "meizu":
                                case "alps":
                                    OaHelper.this.mObj = new MeizuIdSupplier(context);
                                    break;
                                case "vivo":
                                    OaHelper.this.mObj = new VivoIdSupplier(context);
                                    ((VivoIdSupplier) OaHelper.this.mObj).setAppId("YOUR_APP_ID");
                                    break;
                                case "huawei":
                                    // Suppliers built with the singleton can report back through
                                    // its OnSupport method.
                                    OaHelper.this.mObj = new HuaweiIdSupplier(context, OaHelper.getSingletonInstance());
                                    break;
                                case "oppo":
                                    OaHelper.this.mObj = new HeyTapIdSupplier(context, OaHelper.getSingletonInstance());
                                    break;
                                case "motorola":
                                case "lenovo":
                                    OaHelper.this.mObj = new MotorolaIdSupplier(context, OaHelper.getSingletonInstance());
                                    break;
                                case "asus":
                                    OaHelper.this.mObj = new AsusIdSupplier(context, OaHelper.getSingletonInstance());
                                    break;
                                case "samsung":
                                    OaHelper.this.mObj = new SamsungIdSupplier(context, OaHelper.getSingletonInstance());
                                    break;
                                case "nubia":
                                    OaHelper.this.mObj = new NubiaIdSupplier(context);
                                    break;
                                default:
                                    break;
                            }
                            // No matching manufacturer, or an empty name, results in an immediate
                            // unsupported report.
                            if (OaHelper.this.mObj == null) {
                                OaHelper.this.OnSupport(false, null);
                                return;
                            }
                            // A supplier that is already ready needs no initialize call. Its
                            // isSupported answer is reported directly.
                            if (OaHelper.this.mObj.isReady()) {
                                if (!OaHelper.this.mObj.isSupported()) {
                                    OaHelper.this.OnSupport(false, null);
                                    return;
                                } else {
                                    OaHelper.this.OnSupport(true, OaHelper.this.mObj);
                                    return;
                                }
                            } else if (OaHelper.this.mIsSync) {
                                // Runs inline here, because this code is already on a background
                                // task.
                                OaHelper.this.mObj.initialize(OaHelper.getSingletonInstance());
                            } else {
                                // In asynchronous mode, initialization moves to yet another task,
                                // and any failure there is reported as unsupported.
                                TaskExecutor.getInstance().execute(new DelayedTask() {
                                    @Override
                                    public final void run() {
                                        try {
                                            OaHelper.this.mObj.initialize(OaHelper.getSingletonInstance());
                                        } catch (Throwable th) {
                                            Logger.log(th);
                                            OaHelper.this.OnSupport(false, null);
                                        }
                                    }
                                });
                            }
                        } catch (Throwable th) {
                            Logger.log(th);
                            OaHelper.this.OnSupport(false, null);
                        }
                    }
                });
                // Returning here keeps the main thread out of the inline path below.
                return;
            }
            // Off the main thread, the same selection runs on the caller's thread. In synchronous
            // mode, the caller waits through initialize.
            this.mCallback = callback;
            switch (getCurrentProduct()) {
                case XIAOMI:
                    this.mObj = new XiaomiIdSupplier(context);
                    break;
                case MEIZU:
                case ALPS:
                    this.mObj = new MeizuIdSupplier(context);
                    break;
                case VIVO:
                    this.mObj = new VivoIdSupplier(context);
                    ((VivoIdSupplier) this.mObj).setAppId("YOUR_APP_ID");
                    break;
                case HUAWEI:
                    this.mObj = new HuaweiIdSupplier(context, getSingletonInstance());
                    break;
                case OPPO:
                    this.mObj = new HeyTapIdSupplier(context, getSingletonInstance());
                    break;
                case MOTO:
                case LENOVO:
                    this.mObj = new MotorolaIdSupplier(context, getSingletonInstance());
                    break;
                case ASUS:
                    this.mObj = new AsusIdSupplier(context, getSingletonInstance());
                    break;
                case SAMSUNG:
                    this.mObj = new SamsungIdSupplier(context, getSingletonInstance());
                    break;
                case NUBIA:
                    this.mObj = new NubiaIdSupplier(context);
                    break;
                default:
                    break;
            }
            if (this.mObj == null) {
                OnSupport(false, null);
            } else if (this.mObj.isReady()) {
                if (!this.mObj.isSupported()) {
                    OnSupport(false, null);
                } else {
                    OnSupport(true, this.mObj);
                }
            } else if (this.mIsSync) {
                this.mObj.initialize(getSingletonInstance());
            } else {
                // Failures inside this task cannot reach the outer catch, so the task reports them
                // itself.
                TaskExecutor.getInstance().execute(new DelayedTask() {
                    @Override
                    public final void run() {
                        try {
                            OaHelper.this.mObj.initialize(OaHelper.getSingletonInstance());
                        } catch (Throwable th2) {
                            Logger.log(th2);
                            OaHelper.this.OnSupport(false, null);
                        }
                    }
                });
            }
        } catch (Throwable th) {
            // An error thrown before mCallback is assigned is logged, but the OnSupport that
            // follows reaches no callback.
            Logger.log(th);
            OnSupport(false, null);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, KIdSupplier _idSupplier) {
        try {
            if (this.mCallback != null) {
                this.mCallback.OnSupport(isSupport, _idSupplier);
            }
        } catch (Throwable th) {
            Logger.log(th);
        }
    }

    /**
     * Using Locale.ROOT makes the lowercasing independent of the device's default locale, so
     * mixed-case manufacturer names still equal the constants. A null or empty name yields "",
     * which no case matches.
     */
    private String getCurrentProduct() {
        if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
            return Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        }
        return "";
    }

    /**
     * The holder class is initialized on the first getSingletonInstance call, and the JVM's class
     * initialization makes that creation thread-safe without explicit locking.
     */
    private static final class SingletonHolder {
        private static OaHelper instance = new OaHelper();
    }
}
