/*
 * Implements a process-wide singleton that produces a device ID ("EGid") once per process, along
 * with related advertising IDs, and coordinates the work that follows. `init` runs once and only
 * in the main process. It stores the channel and custom parameter, then resolves the ID from
 * memory, local stores or a server request in `getEGidImpl`, and collects the OAID in the
 * background. The `mCb` latch joins `init` to its waiters: the callback path waits on it before
 * calling `getEGid`, and `doPolicyAndEnv` waits on it too. The error fields `mErroCode` and
 * `mErrMessage`, together with `mEgid`, carry results from `init` to `getEGid`. `mIsBack` makes
 * sure the success callback fires at most once. `doPolicyAndEnvImpl` registers a policy listener
 * that schedules reports, app-list and environment collection, and an assist service.
 */
package com.kuaishou.dfp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.kuaishou.android.security.KSecurity;
import com.kuaishou.dfp.core.store.EnvChangeTracker;
import com.kuaishou.dfp.core.store.IdStore;
import com.kuaishou.dfp.core.store.RiskConfig;
import com.kuaishou.dfp.core.util.CommonUtil;
import com.kuaishou.dfp.core.util.Logger;
import com.kuaishou.dfp.core.util.task.DelayedTask;
import com.kuaishou.dfp.core.util.task.TaskExecutor;
import com.kuaishou.dfp.common.ApplicationListener;
import com.kuaishou.dfp.common.DfpUtil;
import com.kuaishou.dfp.common.EnvPrefs;
import com.kuaishou.dfp.common.InitStats;
import com.kuaishou.dfp.common.TimeProvider;
import com.kuaishou.dfp.manager.DfpTaskManager;
import com.kuaishou.dfp.manager.receiver.NetworkChangeReceiver;
import com.kuaishou.dfp.report.ReportScheduler;
import com.kuaishou.dfp.env.EnvCollector;
import com.kuaishou.dfp.env.EnvStore;
import com.kuaishou.dfp.env.apps.AppListCollector;
import com.kuaishou.romid.inlet.IdCallBack;
import com.kuaishou.romid.inlet.OaHelper;
import com.kuaishou.romid.providers.KIdSupplier;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class KWEGIDDFP {
    /**
     * Holder idiom: the JVM creates the singleton lazily, on the first `instance()` call, and
     * class initialization makes that creation thread-safe without locking.
     */
    private static final class InstanceHolder {
        private static final KWEGIDDFP instance = new KWEGIDDFP();
    }

    public static final KWEGIDDFP instance() {
        return InstanceHolder.instance;
    }

    /**
     * Timing stats for one `init` run. It stays null until `init` passes the once-only check, and
     * `getEGidImpl` fills in its EGid start time and duration.
     */
    private InitStats mBean = null;

    /**
     * Set by the first `init` call even when that call then stops for a non-main process or an
     * exception, so every later `init` call returns at once.
     */
    private static AtomicBoolean IsInited = new AtomicBoolean(false);
    public static final int SUCCESS_TYPE_FORMAT = 0;
    public static final int ERROR_TYPE_FORMAT = -1;
    public static final int ERROR_TYPE_ACCESS_EXPTION = -2;
    public static final int ERROR_TYPE_UNKNOW = -3;
    public static final int ERROR_TYPE_NETWORK = -5;
    public static final int ERROR_TYPE_PROCESS = -6;
    public static final int ERROR_TYPE_TIMEOUT = -7;
    public static final int ERROR_TYPE_STRIKE = -8;
    public static final int ERROR_TYPE_INIT = -9;
    public static final int ERROR_TYPE_REQUEST_FAIL_CODE = -32;
    public static final int ERROR_TYPE_REQUEST_FAIL_RES = -33;
    /**
     * Process check with three states: -1 means not checked yet, 1 means the process name equals
     * the package name (main process), and 0 means any other process. Both `init` and
     * `doPolicyAndEnv` compute it lazily.
     */
    private static int PROCESSALLOW = -1;

    /**
     * One-shot guard: `callDfpCallBack` flips it from false to true before `onSuccess`, so success
     * is delivered at most once per process.
     */
    private AtomicBoolean mIsBack = new AtomicBoolean(false);
    private NetworkChangeReceiver myReceiver;
    /**
     * Flipped by `doPolicyAndEnv` before it waits on the latch, so a second call returns early
     * even if the first one timed out.
     */
    private AtomicBoolean IsEnvCalled = new AtomicBoolean(false);
    /**
     * Count of `getEGidImpl` runs that found no ID. The value before the increment is passed to
     * `DfpUtil.updateRetry`: the first failure passes 0, and the count then becomes 1.
     */
    public static int RETRY_TIMES = 0;
    /**
     * Count-1 latch that signals `init` has progressed far enough to read results. `init` releases
     * it on every path, and `getEGidImpl` releases it early once it finds a cached ID. Extra
     * `countDown` calls have no effect.
     */
    private CountDownLatch mCb = new CountDownLatch(1);
    /**
     * Created only when `getEGidImpl` must wait for the OAID; it is released by the OAID callback,
     * but only for calls made with `impl` true.
     */
    private CountDownLatch mCdOAID = null;
    private EnvPrefs mPre;
    /**
     * Step trail: `init` and `getEGidImpl` append markers such as "1," "2," "3," as they advance,
     * and timeout and unknown failures include the trail in their message so the last step reached
     * is visible.
     */
    public static StringBuilder STT_FLAG = new StringBuilder();
    /**
     * Reason tag set by `getEGidImpl`: the cached state's string, "6" when the cache has no state,
     * "9" after an environment change, or empty otherwise.
     */
    public static String RETRY_CHECK = "";
    private Context mParamContext;
    private ResponseDfpCallback mCallBack;
    /**
     * In-memory ID. Once it is non-empty, `getEGid` and `getEGidLocal` return it without touching
     * storage.
     */
    private String mEgid = "";
    private String mErrMessage = "";
    /**
     * Error recorded by `init`, `getEGidImpl` or `setNeMessageInternal`. `getEGid` reports it to
     * the callback and resets both fields in its `finally` block.
     */
    private int mErroCode = 0;
    public static final long TIM_1000 = 1000l;
    /**
     * True when the custom parameter differs from the stored one or the environment changed. It
     * drives the `reportStep` calls, listener re-registration and the event sent on success.
     */
    private boolean mDidChanged = false;
    /**
     * All three ID fields start with a value beginning "KWE", which every getter and check here
     * treats as "no real ID yet".
     */
    public static String mOAID = "KWE_NS";
    public static String mVAID = "KWE_NS";
    public static String mAAID = "KWE_NS";
    /**
     * Result of `getEGidImpl`: true only when it reached the server request. `onPolicy` uses it to
     * decide whether the assist service may be started again.
     */
    private boolean mNeedMtt = false;

    private KWEGIDDFP() {
    }

    /**
     * 初始化SDK
     */
    public void init(Context context, String pubCh, String param) {
        try {
            // The atomic compare-and-set lets only the first caller proceed. A concurrent or later
            // caller returns at once and does not wait for the first call to finish.
            if (!IsInited.compareAndSet(false, true)) {
                return;
            }
            long now = System.currentTimeMillis();
            // The environment-change check runs first because its result is stored in the stats
            // and then forces a server refresh instead of using the cache.
            EnvChangeTracker ct = new EnvChangeTracker(context);
            boolean env_change = ct.hasChanged();
            mBean = new InitStats();
            mBean.startTime = now;
            mBean.envChanged = env_change;
            if (context != null) {
                mParamContext = context;
            } else {
                mParamContext = KSecurity.getkSecurityParameterContext().getContext();
            }
            // For example, a process named "pkg:remote" against package "pkg" gives 0; only an
            // exact match gives 1.
            if (KWEGIDDFP.PROCESSALLOW == -1) {
                if (mParamContext.getPackageName().equals(CommonUtil.getProcessName(android.os.Process.myPid()))) {
                    KWEGIDDFP.PROCESSALLOW = 1;
                } else {
                    KWEGIDDFP.PROCESSALLOW = 0;
                }
            }
            if (KWEGIDDFP.PROCESSALLOW == 0) {
                Logger.log("init limit in main process!");
                // The latch is released here so a callback waiter does not block for 120 seconds;
                // it then sees `PROCESSALLOW` 0 and reports `ERROR_TYPE_PROCESS`.
                mCb.countDown();
                return;
            }
            STT_FLAG.append("1,");
            if (mPre == null) {
                mPre = new EnvPrefs(context);
            }
            // An empty or null channel is stored as "unknow", so prefs and `RiskConfig` always
            // hold a channel.
            if (!TextUtils.isEmpty(pubCh)) {
                // 设置渠道
                mPre.setChannel(pubCh);
                RiskConfig.getInstance().setChannel(pubCh);
            } else {
                // 设置渠道unknow
                mPre.setChannel("unknow");
                RiskConfig.getInstance().setChannel("unknow");
            }
            if (!TextUtils.isEmpty(param)) {
                // 设置定制参数
                RiskConfig.getInstance().pro = param;
                String mm = mPre.prefs.getString("kwddk_pro", "");
                // Compared before the new value is saved. For example, stored "a" and new "b"
                // marks a change; "a" again marks one only if the environment changed. The save
                // then makes this value the baseline for the next launch.
                if (!param.equals(mm) || env_change) {
                    mDidChanged = true;
                    DfpUtil.reportStep(mParamContext, 1);
                }
                mPre.editor.putString("kwddk_pro", param);
                mPre.editor.commit();
            }
            DfpTaskManager.get(context).setStatus(false);
            if (mBean != null) {
                mBean.policyTime = System.currentTimeMillis();
            }
            // Three orders. If a real OAID is already stored, the ID is fetched first and the OAID
            // is refreshed afterwards. On API 29 and up with no stored OAID, `getEGidImpl` itself
            // waits up to 2 s for the OAID. On older versions the OAID request starts before the
            // fetch.
            String oaidt = mPre.getOaid();
            if (!TextUtils.isEmpty(oaidt) && !oaidt.startsWith("KWE")) {
                STT_FLAG.append("2,");
                // 是否需要拉起mtt
                mNeedMtt = getEGidImpl(pubCh, env_change, false);
                // The latch is released after `getEGidImpl` in every branch, even when the request
                // path in `getEGidImpl` did not release it.
                mCb.countDown();
                initOAID(mParamContext);
            } else {
                // Android 10及以上在取EGid时等待OAID
                if (Build.VERSION.SDK_INT >= 29) {
                    STT_FLAG.append("2,");
                    mNeedMtt = getEGidImpl(pubCh, env_change, true);
                    mCb.countDown();
                } else {
                    initOAID(context);
                    STT_FLAG.append("2,");
                    mNeedMtt = getEGidImpl(pubCh, env_change, false);
                    mCb.countDown();
                }
            }
            STT_FLAG.append("16,");
            // For one specific host package the policy and environment work is left to a separate
            // `doPolicyAndEnv` call; every other package runs it here, at the end of `init`.
            if (!"com.smile.gifmaker".equals(mParamContext.getPackageName())) {
                doPolicyAndEnvImpl();
            }
            Logger.log("dfp init end");
        } catch (Throwable e) {
            // Any failure is recorded as an access exception with its stack trace so `getEGid` can
            // report it, and the latch is released so waiters do not hang.
            Logger.logError(e);
            mErroCode = KWEGIDDFP.ERROR_TYPE_ACCESS_EXPTION;
            mErrMessage = CommonUtil.getStackTrace(e);
            mCb.countDown();
        }
    }

    private void getEGidByCallback(final Context context, final String pubCh, final ResponseDfpCallback callback) {
        try {
            // Kept in a shared field: a later call replaces the earlier callback, and
            // `callDfpCallBack` always uses the current field.
            mCallBack = callback;
            TaskExecutor.getInstance().submit(new DelayedTask() {
                @Override
                public void run() {
                    try {
                        // `aw` is true when 120 s pass before the latch is released; `getEGid`
                        // then reports a timeout if no ID and no recorded error exist.
                        boolean aw = !mCb.await(120, TimeUnit.SECONDS);
                        // Checked after the wait because `init` may never have been called. The
                        // latch is then never released, so this branch is reached only after the
                        // full 120 s.
                        if (!IsInited.get()) {
                            if (mCallBack != null) {
                                mCallBack.onFailed(ERROR_TYPE_INIT, "Please call init first!");
                            }
                            return;
                        }
                        if (KWEGIDDFP.PROCESSALLOW == 0) {
                            if (mCallBack != null) {
                                mCallBack.onFailed(ERROR_TYPE_PROCESS, "Limited in main process!");
                            }
                            return;
                        }
                        Logger.log("getEGidByCallback");
                        getEGid(context, pubCh, mCallBack, aw);
                    } catch (Throwable e) {
                        Logger.logError(e);
                    }
                }
            });
        } catch (Throwable e) {
            // If submitting the task fails, the callback is told synchronously on the caller's
            // thread with the stack trace.
            String stack = CommonUtil.getStackTrace(e);
            if (callback != null) {
                callback.onFailed(KWEGIDDFP.ERROR_TYPE_ACCESS_EXPTION, stack);
            }
        }

    }

    /**
     * Runs the policy and environment work only for one specific host package, in the main
     * process, and once per process. It waits at most 10 s for `init` before checking `IsInited`.
     */
    private void doPolicyAndEnv() {
        try {
            if (mParamContext == null) {
                mParamContext = KSecurity.getkSecurityParameterContext().getContext();
            }
            if (!"com.smile.gifmaker".equals(mParamContext.getPackageName())) {
                Logger.log("env only in kuai app");
                return;
            }
            if (KWEGIDDFP.PROCESSALLOW == -1) {
                if (mParamContext.getPackageName().equals(CommonUtil.getProcessName(android.os.Process.myPid()))) {
                    KWEGIDDFP.PROCESSALLOW = 1;
                } else {
                    KWEGIDDFP.PROCESSALLOW = 0;
                }
            }
            if (KWEGIDDFP.PROCESSALLOW == 0) {
                Logger.log("env only in main");
                return;
            }
            if (!IsEnvCalled.compareAndSet(false, true)) return;
            // The wait result is ignored: after a 10 s timeout the work still runs as long as
            // `init` has at least started.
            mCb.await(10, TimeUnit.SECONDS);
            if (!IsInited.get()) {
                Logger.log("ENV CHECK init failed");
                return;
            }
            doPolicyAndEnvImpl();
        } catch (Throwable e) {
            Logger.logError(e);
        }
    }

    /**
     * `reportStep(8)` is sent only when `init` saw a changed parameter or environment. The network
     * time is refreshed only when a network is present. The real work runs when `PolicyScheduler`
     * calls `onPolicy`.
     */
    private void doPolicyAndEnvImpl() {
        if (mDidChanged) {
            DfpUtil.reportStep(mParamContext, 8);
        }
        if (CommonUtil.hasNetwork(mParamContext)) {
            TimeProvider.getInstance().refresh();
        }
        PolicyScheduler.getInstance(mParamContext).register(new PolicyScheduler.Listener() {
            @Override
            public void onPolicy() {
                try {
                    // 策略关闭直接return
                    if (!mPre.isDfpEnabled()) {
                        Logger.log("DFP closed");
                        return;
                    }
                    // 上报模块
                    if (mPre.isReportEnabled()) {
                        Logger.log("rp start");
                        ReportScheduler scheduler = DfpTaskManager.get(mParamContext).reportScheduler;
                        int hours = scheduler.envPrefs.getReportInterval();
                        long elapsed = System.currentTimeMillis()
                                - scheduler.envPrefs.prefs.getLong("re_last_ofline_time", 0L);
                        // The interval is stored in hours. With 6 hours the interval is 21,600,000
                        // ms: if 5 hours have passed the alarm is set for the remaining hour; if 6
                        // or more, task 1 runs now, the alarm is set for a full interval and the
                        // time is recorded.
                        long interval = hours * 3600000;
                        if (elapsed >= interval) {
                            DfpTaskManager.get(scheduler.context).runTask(1);
                            DfpUtil.scheduleAlarm(scheduler.context, "com.kw.r.p", 101, interval);
                            scheduler.envPrefs.setLastOfflineTime(System.currentTimeMillis());
                        } else {
                            DfpUtil.scheduleAlarm(scheduler.context, "com.kw.r.p", 101, interval - elapsed);
                        }
                        DfpTaskManager manager = DfpTaskManager.get(mParamContext);
                        // Message code 6 goes to the report scheduler's handler on every policy
                        // callback, whether or not task 1 ran.
                        Message message = new Message();
                        message.what = 6;
                        manager.reportScheduler.sendMessage(message);
                    } else {
                        Logger.log("rp closed!");
                    }
                    AppListCollector.getInstance(mParamContext).startCollect(true);
                    // The delay is stored in seconds. For example, 30 gives a 30,000 ms scheduled
                    // collection; 0 or missing runs the environment collection at once on this
                    // thread.
                    long dest = mPre.prefs.getInt("env_ks_destttt1", 0) * 1000;
                    if (dest > 0) {
                        TaskExecutor.getInstance().schedule(new DelayedTask() {
                            @Override
                            public void run() {
                                try {
                                    EnvCollector.init(mParamContext, true);
                                    DfpUtil.refreshEnv(mPre, mParamContext);
                                } catch (Throwable e) {
                                    Logger.logError(e);
                                }

                            }
                        }, dest);
                    } else {
                        Logger.log("no delay in Env!");
                        EnvCollector.init(mParamContext, true);
                        DfpUtil.refreshEnv(mPre, mParamContext);
                    }
                } catch (Throwable e) {
                    Logger.logError(e);
                    // A failure in the first block returns early, so the assist-service step below
                    // is skipped.
                    return;
                }
                try {
                    // The flag defaults to true, so the first run goes on. Later runs go on only
                    // when `getEGidImpl` reached the server request.
                    if (!mNeedMtt && !mPre.prefs.getBoolean("mtt_ks_fwit", true)) {
                        Logger.log("dd mtt");
                        return;
                    }

                    // The `plc39` switch defaults to off; when it is on, the service is started at
                    // most once per 24 hours.
                    if (DfpUtil.isSwitchOn(mPre, "plc39", false)) {
                        long start = mPre.prefs.getLong("mtt_f_g_ks_ts", 0L);
                        long now = System.currentTimeMillis();
                        //间隔小于24小时，return;
                        if (now - start < 86400000L) {
                            Logger.log("in s d");
                            return;
                        }
                        // The flag is cleared before `startService`, and the timestamp is written
                        // after it, which sets the start of the next 24-hour window.
                        mPre.editor.putBoolean("mtt_ks_fwit", false);
                        mPre.editor.commit();
                        Intent intent = new Intent("com.dfp.mttassist");
                        ComponentName name = new ComponentName(mParamContext.getPackageName(),
                                DfpAssistService.class.getCanonicalName());
                        intent.setComponent(name);
                        mParamContext.startService(intent);
                        mPre.editor.putLong("mtt_f_g_ks_ts", System.currentTimeMillis());
                        mPre.editor.commit();
                    } else {
                        Logger.log("mtt off");
                    }
                } catch (Throwable ee) {
                    // ignore
                }
            }
        });
    }

    /**
     * Returns without waiting for `init`: the in-memory ID if set, otherwise whatever
     * `DfpUtil.loadEGid` reads.
     */
    public String getEGidLocal(Context context, String pubCh, boolean isUrlEncode) {
        if (!TextUtils.isEmpty(mEgid)) {
            return mEgid;
        }
        return DfpUtil.loadEGid(context, pubCh, isUrlEncode);
    }

    // 主逻辑
    private void getEGid(final Context context, final String pubCh, ResponseDfpCallback callback, boolean isTimeout) {
        try {
            // 本地取EGid
            if (!TextUtils.isEmpty(mEgid)) {
                callDfpCallBack(mEgid);
                return;
            }
            mEgid = IdStore.getInstance(context).readEgid();
            if (TextUtils.isEmpty(mEgid)) {
                String ns = "";
                String ll_en = EnvStore.getValue(context, "k_w_o_d_com_kw");
                if (TextUtils.isEmpty(ll_en)) {
                    // Storage is read only when the environment value is empty, and only if
                    // storage is usable or both storage permissions are granted.
                    if (DfpUtil.canUseStorage()){
                        ns = IdStore.getInstance(context).readStorageId();
                    } else if (CommonUtil.hasPermissions(context,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"})){
                        ns = IdStore.getInstance(context).readStorageId();
                    }
                }
                if (!TextUtils.isEmpty(ll_en) || !TextUtils.isEmpty(ns)) {
                    LinkedHashMap<String, String> mapp = IdStore.getInstance(context).parseIdMap(ll_en);
                    // The environment-store map wins; the storage map is used only when the first
                    // parse gives null or an empty map.
                    if (mapp == null || mapp.size() == 0) {
                        mapp = IdStore.getInstance(context).parseIdMap(ns);
                    }
                    if (mapp != null && mapp.size() > 0 && !TextUtils.isEmpty(pubCh)) {
                        // Keyed by channel: the map {"ch1":"x","ch2":"y"} with channel "ch2" gives
                        // "y". An unknown or empty channel leaves the ID empty.
                        if (mapp.containsKey(pubCh)) {
                            mEgid = mapp.get(pubCh);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(mEgid)) {
                callDfpCallBack(mEgid);
                return;
            }
            // 环境变化时重新绑定应用监听
            if (mDidChanged) {
                try {
                    // Reflection on the framework's `ActivityThread` obtains the current
                    // `Application`, so the lifecycle listener can be registered again after a
                    // change.
                    Class<?> aThCl = Class.forName("android.app.ActivityThread");
                    Method cuThMt = aThCl.getDeclaredMethod("currentActivityThread");
                    Method cuApMt = aThCl.getDeclaredMethod("currentApplication");
                    Object cuThOb = cuThMt.invoke(null);
                    Object cuApOb = cuApMt.invoke(cuThOb);
                    Logger.log("rere app listen");
                    ApplicationListener.register((Application) cuApOb);
                } catch (Throwable ei) {
                    Logger.logError(ei);
                }
            }
            // Failure priority: a recorded error first, then a timeout, then "unknow". Only a
            // request-result failure also tears down the retry mechanisms.
            if (mErroCode != 0) {
                try {
                    if (callback != null) {
                        callback.onFailed(mErroCode, mErrMessage);
                    }
                } catch (Throwable ee) {
                    // ignore
                }
                if (mErroCode == ERROR_TYPE_REQUEST_FAIL_RES) {
                    Logger.log("FAIL_RELS");
                    releaseRetryWays();
                }
            } else if (isTimeout) {
                try {
                    if (callback != null) {
                        callback.onFailed(ERROR_TYPE_TIMEOUT, "Just OverTime " + STT_FLAG.toString());
                    }
                } catch (Throwable ee) {
                    // ignore
                }
            } else {
                try {
                    if (callback != null) {
                        callback.onFailed(ERROR_TYPE_UNKNOW, "unknow " + STT_FLAG.toString());
                    }
                } catch (Throwable ee) {
                    // ignore
                }
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onFailed(ERROR_TYPE_ACCESS_EXPTION, CommonUtil.getStackTrace(e));
            }

        } finally {
            // The error is reset on every exit, including after success, so a later call never
            // reports a stale error.
            mErroCode = 0;
            mErrMessage = "";
        }
    }

    /**
     * Stores an error for the next `getEGid` to report; a code of 0 means no error.
     */
    public void setNeMessageInternal(int code, String message) {
        mErroCode = code;
        mErrMessage = message;
    }

    public void setIdInternal(String egid) {
        // Empty IDs are ignored, so a failed update never clears an ID already held.
        if (!TextUtils.isEmpty(egid)) {
            mEgid = egid;
        }
    }

    /**
     * Unregisters the network receiver, resets the retry count to 0, unregisters the application
     * listener and clears `RiskConfig`. Each failure is only logged.
     */
    public void releaseRetryWays() {
        try {
            if (mParamContext != null && myReceiver != null)
                mParamContext.unregisterReceiver(myReceiver);
            DfpUtil.updateRetry(mParamContext, 0, true);
            ApplicationListener.unregister();
            RiskConfig.getInstance().clear();
        } catch (Throwable e) {
            Logger.logError(e);
        }
    }

    public void setLog(boolean isPrint) {
        Logger.setEnabled(isPrint);
    }

    /**
     * Returns whether success has been delivered by this or any earlier call. With no callback or
     * an empty ID it does nothing and returns the current flag.
     */
    public boolean callDfpCallBack(String id) {
        try {
            if (mCallBack != null && !TextUtils.isEmpty(id)) {
                if (mIsBack.compareAndSet(false, true)) {
                    Logger.log("ca by me");
                    try {
                        // Exceptions from the caller's `onSuccess` are swallowed so that cleanup
                        // and reporting below still run.
                        mCallBack.onSuccess(id);
                    } catch (Throwable ee) {
                        //ignore
                    }
                    releaseRetryWays();
                    if (mDidChanged) {
                        try {
                            // After a change, event "900100" reports the network state, risk info,
                            // step "9" and the delivered ID as JSON.
                            JSONObject obj = new JSONObject();
                            obj.put("0", "10");
                            obj.put("net", Boolean.toString(CommonUtil.isNetworkAvailable(mParamContext)));
                            obj.put("1", RiskConfig.getInstance().getRiskInfo());
                            obj.put("2", Integer.toString(9));
                            obj.put("out", id);
                            DfpUtil.reportEvent(mParamContext, "900100", obj.toString());
                        } catch (Throwable ee) {
                            //ignore
                        }
                    }
                } else {
                    Logger.log("back give up");
                }
            }
        } catch (Throwable e) {
            Logger.logError(e);
        }
        return mIsBack.get();

    }

    /**
     * Returns true only when the server request was made. It returns false when the cached state
     * says not to refresh, when there is no network, when the SDK is disabled, or on an exception.
     */
    private boolean getEGidImpl(String pubCh, boolean didChanged, boolean doInit) {
        try {
            this.RETRY_CHECK = "";
            STT_FLAG.append("3,");
            if (mBean != null) {
                mBean.egidStartTime = System.currentTimeMillis();
            }
            // 本地读取缓存
            if (!didChanged) {
                // The cache gives ((refresh flag, reason), values). If `cache_e` holds an ID:
                // refresh flag true means keep the reason and go on to the request; a false flag
                // returns without a request; a missing state marks "6" and goes on.
                Pair<Pair<Boolean, String>, ConcurrentHashMap<String, String>> localCache = IdStore.getInstance(mParamContext).getCacheState();
                if (localCache != null && localCache.second != null) {
                    String ee = localCache.second.get("cache_e");
                    if (!TextUtils.isEmpty(ee)) {
                        mEgid = ee;
                        mCb.countDown();
                        if (localCache.first != null && localCache.first.first) {
                            this.RETRY_CHECK = localCache.first.second;
                        } else if (localCache.first != null) {
                            Logger.log("dp in");
                            return false;
                        } else {
                            this.RETRY_CHECK = "6";
                        }
                    }
                }
            } else {
                // 环境变化
                this.RETRY_CHECK = "9";
            }
            STT_FLAG.append("4,");
            // Same per-channel lookup as `getEGid`, but it also releases the latch as soon as an
            // ID is found.
            if (TextUtils.isEmpty(mEgid)) {
                try {
                    String ns = "";
                    String ll_en = EnvStore.getValue(mParamContext, "k_w_o_d_com_kw");
                    if (TextUtils.isEmpty(ll_en)){
                        if (DfpUtil.canUseStorage()){
                            ns = IdStore.getInstance(mParamContext).readStorageId();
                        } else if (CommonUtil.hasPermissions(mParamContext,
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"})){
                            ns = IdStore.getInstance(mParamContext).readStorageId();
                        }
                    }
                    if (!TextUtils.isEmpty(ll_en) || !TextUtils.isEmpty(ns)) {
                        LinkedHashMap<String, String> mapp = IdStore.getInstance(mParamContext).parseIdMap(ll_en);
                        if (mapp == null || mapp.size() == 0) {
                            mapp = IdStore.getInstance(mParamContext).parseIdMap(ns);
                        }
                        if (mapp != null && mapp.size() > 0 && !TextUtils.isEmpty(pubCh)) {
                            String ee = mapp.get(pubCh);
                            if (!TextUtils.isEmpty(ee)) {
                                mEgid = ee;
                                mCb.countDown();
                                Logger.log("ttcb");
                            }
                        }
                    }
                } catch (Throwable eee) {
                    Logger.logError(eee);
                }
            }
            STT_FLAG.append("5,");
            if (mPre == null) {
                mPre = new EnvPrefs(mParamContext);
            }
            if (!TextUtils.isEmpty(mEgid)) {
                // Finding an ID after an environment change clears the pending flag and the local
                // `didChanged`, so the request below is not sent as a forced change.
                if (didChanged) {
                    new EnvChangeTracker(mParamContext).setPending(false);
                    didChanged = false;
                }
            } else {
                DfpUtil.updateRetry(mParamContext, RETRY_TIMES, false);// 失败再++
                RETRY_TIMES++;
            }
            // New-device path: starts an OAID request and waits at most 2 s for its callback;
            // after that the method goes on with whatever OAID is present.
            if (doInit) {
                //新机初始化oaid
                if (TextUtils.isEmpty(mOAID) || mOAID.startsWith("KWE")) {
                    mCdOAID = new CountDownLatch(1);
                    initOAIDImpl(mParamContext, true);
                    mCdOAID.await(2, TimeUnit.SECONDS);
                }
            }
            // 无网络策略
            Logger.log("check net!");
            boolean isAv = CommonUtil.hasNetwork(mParamContext);
            if (!isAv) {
                // No network records `ERROR_TYPE_NETWORK` and, when no ID exists, registers one
                // connectivity receiver; a non-null `myReceiver` stops a second registration.
                mErroCode = KWEGIDDFP.ERROR_TYPE_NETWORK;
                mErrMessage = "No net";
                if (TextUtils.isEmpty(mEgid) && myReceiver == null) {
                    myReceiver = new NetworkChangeReceiver();
                    try {
                        myReceiver.startTime = System.currentTimeMillis();
                        myReceiver.pending = true;
                    } catch (Throwable er) {
                        Logger.logError(er);
                    }
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    mParamContext.registerReceiver(myReceiver, filter);
                }
                if (mDidChanged) {
                    DfpUtil.reportStep(mParamContext, 2);
                }
                return false;
            }
            STT_FLAG.append("6,");
            // 判断开关
            if (!mPre.isDfpEnabled()) {
                // A disabled SDK is recorded as `ERROR_TYPE_STRIKE` and no request is sent.
                mErroCode = KWEGIDDFP.ERROR_TYPE_STRIKE;
                mErrMessage = "ko_le";
                return false;
            }
            if (!TextUtils.isEmpty(mEgid) && isAv) {
                //刷新网络时间
                TimeProvider.getInstance().refresh();
            }
            // 服务器请求
            if (mDidChanged) {
                DfpUtil.reportStep(mParamContext, 3);
            }
            mBean.egidDuration = System.currentTimeMillis() - mBean.egidStartTime;
            STT_FLAG.append("7,");
            // The latch is handed to the request so it can be released when the server responds.
            // The local `didChanged` may have been cleared above, while `mDidChanged` keeps the
            // result from `init`.
            DfpUtil.requestEGid(mParamContext, didChanged, mBean, mCb, 1, mDidChanged);
            STT_FLAG.append("15,");
        } catch (Throwable e) {
            mErroCode = KWEGIDDFP.ERROR_TYPE_ACCESS_EXPTION;
            mErrMessage = CommonUtil.getStackTrace(e);
            Logger.logError(e);
            return false;
        }
        return true;
    }

    public void initOAID(Context context) {
        initOAIDImpl(context, false);
    }

    /**
     * `impl` is passed to `initSdk` and also decides whether the callback releases `mCdOAID`.
     * `initOAID` always passes false.
     */
    private void initOAIDImpl(Context context, boolean impl) {
        try {
            OaHelper.getSingletonInstance().initSdk(context, impl, new IdCallBack() {
                @Override
                public void OnSupport(boolean isSuport, KIdSupplier _supplier) {
                    try {
                        if (!isSuport && _supplier == null) {
                            Logger.log("ddd suppp");
                            // This return still runs the `finally` block, so a waiting
                            // `getEGidImpl` is released at once instead of after 2 s.
                            return;
                        }
                        String oaidt = _supplier.getOAID();
                        Logger.log("get OAID " + oaidt);
                        if (!TextUtils.isEmpty(oaidt)) {
                            // An empty result keeps the previous OAID instead of clearing it.
                            mOAID = oaidt;
                        }
                        // Written to prefs only when prefs holds no real OAID, so the first real
                        // value stored is kept.
                        if (!TextUtils.isEmpty(mOAID) && !mOAID.startsWith("KWE") && (TextUtils.isEmpty(mPre.getOaid()) || mPre.getOaid().startsWith("KWE"))) {
                            mPre.editor.putString("oai_ll_sn_d", mOAID);
                            mPre.editor.commit();
                        }
                    } catch (Throwable e) {
                        Logger.logError(e);
                    } finally {
                        try {
                            if (_supplier != null)
                                _supplier.releaseService();
                            if (impl && mCdOAID != null) {
                                Logger.log("tt cbcou");
                                mCdOAID.countDown();
                            }
                        } catch (Throwable eoo) {
                            //ignore
                        }
                    }
                }
            });
        } catch (Throwable e) {
            Logger.logError(e);
        }
    }

    /**
     * Memory first, then prefs; values starting "KWE" count as absent, and "" is returned when
     * neither holds a real value. Memory is checked even with a null context.
     */
    public static String getOAID(Context context) {
        try {
            if (!TextUtils.isEmpty(mOAID) && !mOAID.startsWith("KWE")) {
                return mOAID;
            }
            if (context != null) {
                String mPreOaid = new EnvPrefs(context).getOaid();
                if (!TextUtils.isEmpty(mPreOaid) && !mPreOaid.startsWith("KWE")) {
                    return mPreOaid;
                }
            }
        } catch (Throwable e) {
            Logger.logError(e);
        }
        return "";
    }

    /**
     * Unlike `getOAID`, a null context returns "" even when memory holds a real AAID.
     */
    public static String getAAID(Context context) {
        try {
            if (context != null) {
                String aaid = mAAID;
                if (!TextUtils.isEmpty(aaid) && !aaid.startsWith("KWE")) {
                    return aaid;
                }
                String mPreAaid = new EnvPrefs(context).getAaid();
                if (!TextUtils.isEmpty(mPreAaid) && !mPreAaid.startsWith("KWE")) {
                    return mPreAaid;
                }
            }
        } catch (Throwable e) {
            Logger.logError(e);
        }
        return "";
    }

    /**
     * Same order and rules as `getAAID`: memory, then prefs, and "" for a null context.
     */
    public static String getVAID(Context context) {
        try {
            if (context != null) {
                String vaid = mVAID;
                if (!TextUtils.isEmpty(vaid) && !vaid.startsWith("KWE")) {
                    return vaid;
                }
                String mPreVaid = new EnvPrefs(context).getVaid();
                if (!TextUtils.isEmpty(mPreVaid) && !mPreVaid.startsWith("KWE")) {
                    return mPreVaid;
                }
            }
        } catch (Throwable e) {
            Logger.logError(e);
        }
        return "";
    }

    /**
     * Fixed version string, returned without reading any state.
     */
    public String getSdkVersion() {
        return "1.1.6.7_r2";
    }
}
