/*
 * Makes each activity's first view-tree traversal measurable. The handler from
 * createWindowManagerHandler forwards calls to a window manager global object, and after each
 * addView it passes the newest view root to an element-added listener; elementAddedListener routes
 * that root to onViewRootImplAdded. For an activity's main window, that method wraps the window
 * callback to record touch-up times. It then resolves the activity and swaps the root's traversal
 * runnable for a dexmaker subclass proxy that reports the start and end of its first run to the
 * monitor. HookTrace keeps the last stage reached, and hookedActivities keeps each activity from
 * being hooked twice.
 */
package kuaishou.perf.activity.hook;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.android.dx.stock.ProxyBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import kuaishou.perf.activity.ActivitySwitchMonitor;
import kuaishou.perf.activity.diagnose.DiagnoseManager;
import kuaishou.perf.activity.trace.HookTrace;
import kuaishou.perf.core.PerfContext;
import kuaishou.perf.util.reflect.ReflectCommon;
import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.MonitorPrefs;

/**
 * 给window 设置一个window call back代理
 * 每当有一个view root impl 对象被加入到window manager,我们就能得到通知，从而获得其 mTraversalRunnable 字段，并给它设置一个代理，
 * 这个代理能帮助我们去监控view树遍历绘制的时机，从而计算其耗时。
 *
 * <p>
 * a helper class to inject some behaviors to window manager.
 */
@SuppressWarnings("ALL")
public final class ActivityWindowHook {
    /**
     * Keys are activity hash strings from buildActivityInfo and values are the hooked view root's
     * hashCode. Only the keys are checked, and the whole map is cleared once it grows past 1000
     * entries.
     */
    private Map<String, Object> hookedActivities = new HashMap<>();

    public boolean enabled = false;

    /**
     * Bridges the static window manager handler to this instance: each element passed here is
     * handled by onViewRootImplAdded.
     */
    public HookArrayList.ElementAddedListener elementAddedListener = viewRootImpl -> {
        ActivityWindowHook.this.onViewRootImplAdded(viewRootImpl);
    };

    ActivitySwitchMonitor monitor;
    public DiagnoseManager listener;
    public Context context;

    /**
     * Wall-clock milliseconds of the latest ACTION_UP seen by any callback this instance wrapped;
     * nothing in this class reads it.
     */
    long lastTouchUpTime;

    public ActivityWindowHook(Context context, ActivitySwitchMonitor monitor, DiagnoseManager
            listener) {
        this.monitor = monitor;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Before each stage it resets HookTrace and records a step label, so after returning the trace
     * holds only the last stage reached, e.g. "2.c/7" for a popup window. Any throwable is caught
     * at the end and recorded with its stack before reporting, so a hook failure never escapes to
     * the addView caller.
     */
    private void onViewRootImplAdded(final Object viewRootImpl) {
        HookTrace.reset();
        HookTrace.step("1/7 on view root impl added." + viewRootImpl);
        try {
            // Kept before replacement, because the proxy built below forwards every call to this
            // original runnable.
            final Object oldRunnable = ReflectCommon
                    .sFIELD_mTraversalRunnable_CLASS_VIEW_ROOT_IMPL.get(viewRootImpl);
            //a DecorContext on N and above, otherwise possibly the Activity
            Object mContext = ReflectCommon.sFIELD_mContext_CLASS_VIEW_ROOT_IMPL.get
                    (viewRootImpl);
            Window phoneWindow = null;
            // Before N the root's context may be the Activity itself; from N on it is a
            // DecorContext that holds the window in a field. Any other context leaves phoneWindow
            // null and ends in the 2.b branch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES
                    .N) {
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    phoneWindow = activity.getWindow();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (mContext.getClass().equals(ReflectCommon.sCLASS_DECOR_CONTEXT)) {
                    phoneWindow = (Window) ReflectCommon.sFIELD_mPhoneWindow_CLASS_DECOR_CONTEXT
                            .get(mContext);
                }
            }

            if (phoneWindow != null && phoneWindow.getAttributes() != null) {
                // Only TYPE_BASE_APPLICATION, an activity's main window, goes on; a popup or
                // spinner window has another type and returns here untouched.
                if (WindowManager.LayoutParams.TYPE_BASE_APPLICATION != phoneWindow.getAttributes()
                        .type) {
                    //this may be a spinner popup windows or sth..
                    DebugLog.debug("The phone window type is not what we want: "
                            + phoneWindow.getAttributes().type);

                    HookTrace.reset();
                    HookTrace.step("2.c/7 The phone window type is not what we want: "
                            + phoneWindow
                            .getAttributes().type);
                    return;
                }

                HookTrace.reset();
                HookTrace.step("2.a/7 get window from viewRootImpl obj, support it is for activity not " +
                        "other spinner or sth.." + phoneWindow);

                // The callback is wrapped before the name and duplicate checks, so even a window
                // rejected below keeps the wrapping proxy, and each call still reaches the
                // captured original.
                final Window.Callback originCallback = phoneWindow.getCallback();
                phoneWindow.setCallback((Window.Callback) Proxy.newProxyInstance(phoneWindow
                        .getClass().getClassLoader(), new Class[]{Window.Callback.class}, (proxy, method, args) -> {
                    try {
                        return invokeWindowCallback(originCallback, proxy, method, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection exception so the window caller sees what the
                        // original callback threw.
                        throw e.getCause();
                    }
                }));
                HookTrace.reset();
                HookTrace.step("3/7 add a call back for this window.");

                final ActivityInfo activityInfo = buildActivityInfo(viewRootImpl,
                        phoneWindow);

                // An empty name means buildActivityInfo could not resolve the activity. Monitoring
                // prefs are then switched off, failure code 2 is sent with the window's string,
                // and no runnable proxy is built.
                if (TextUtils.isEmpty(activityInfo.activityName)) {
                    String windowName = phoneWindow.toString();
                    if (MonitorPrefs.isEnabled()) {
                        MonitorPrefs.setEnabled(false);
                    }
                    listener.hookListener.onHookFailed(2, windowName, 0, null);
                    DebugLog.warn("Caution!! Why we cannot get a activity name? plz tell " +
                            "zhangsan to check.");
                    HookTrace.reset();
                    HookTrace.step("4.b/7 we didn't find an activityInfo for it.");
                    return;
                } else {
                    HookTrace.reset();
                    HookTrace.step("4.a/7 we find activityInfo for this activity: " +
                            activityInfo);
                }

                //the viewRootImpl of one activity is hooked only once
                if (hookedActivities.containsKey(activityInfo.activityHash)) {
                    //can not use multiple window for an activity
                    DebugLog.warn("Attation!!! onTooManyWindowBindToOneActivity:" + activityInfo
                            .activityName);
                    return;
                }

                HookTrace.reset();
                HookTrace.step("5/7 prepare class hack for traversal runnable");
                //create a proxy of this runnable
                //use the java.lang.reflect.Proxy not working here
                //cause java.lang.reflect.Proxy can only proxy the interface

                final String activityName = activityInfo.activityName;

                // A subclass is generated because TraversalRunnable is a concrete class. Only the
                // first declared constructor is inspected, and a non-empty parameter list is taken
                // to mean it needs the owning view root, supplied at the constructor-argument
                // step.
                Class[] mConstructorParamenters = null;
                Constructor[] mConstructors = ReflectCommon
                        .sCLASS_VIEW_ROOT_IMPL$TRAVERSAL_RUNNABLE.getDeclaredConstructors();
                if (mConstructors.length > 0) {
                    mConstructorParamenters = mConstructors[0].getParameterTypes();
                }

                ProxyBuilder newProxy = ProxyBuilder
                        .forClass(ReflectCommon
                                .sCLASS_VIEW_ROOT_IMPL$TRAVERSAL_RUNNABLE)
                        .dexCache(context.getDir("dx", 0))
                        .handler(new InvocationHandler() {
                            // Per-proxy flag, so the begin and end callbacks wrap only the first
                            // run(), the first layout, measure and draw of this root. Later runs
                            // just delegate.
                            boolean runningFirstTime = true;

                            @Override
                            public final Object invoke(Object o, Method method, Object[] args) {
                                // Calls other than run, such as toString or hashCode, are
                                // forwarded without timing.
                                boolean isRunMethod = method.getName().equalsIgnoreCase("run");
                                if (isRunMethod && runningFirstTime) {
                                    monitor.onFirstLayoutMeasureDrawUiBegin(activityName);
                                }

                                Object result = null;
                                // RuntimeException and Error causes are rethrown as they are, and
                                // checked causes are wrapped. If run throws, the end callback is
                                // skipped and runningFirstTime stays true, so the next run reports
                                // begin again. Other reflection failures are printed and leave
                                // result null, and the end callback still fires.
                                try {
                                    // An exception from the original runnable is rethrown so that
                                    // it reaches the caller.
                                    result = method.invoke(oldRunnable, args);
                                } catch (InvocationTargetException e) {
                                    Throwable cause = e.getCause();
                                    if (cause instanceof RuntimeException) {
                                        throw (RuntimeException) cause;
                                    }
                                    if (cause instanceof Error) {
                                        throw (Error) cause;
                                    }
                                    throw new RuntimeException(cause);
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }

                                if (isRunMethod && runningFirstTime) {
                                    monitor.onFirstLayoutMeasureDrawUiEnd(activityName);
                                    runningFirstTime = false;
                                }
                                return result;
                            }
                        });

                if (mConstructorParamenters != null && mConstructorParamenters.length > 0) {
                    newProxy.constructorArgValues(new Object[]{viewRootImpl});
                    newProxy.constructorArgTypes(new Class[]{ReflectCommon.sCLASS_VIEW_ROOT_IMPL});
                }

                // Holds the start timestamp for the logged elapsed time. Stage 2 brackets proxy
                // generation so the listener can time it. Generated dex files are cached in the
                // app-private "dx" directory.
                long size = System.currentTimeMillis();
                DebugLog.verbose("start dexmaker-->" + ReflectCommon.sCLASS_VIEW_ROOT_IMPL$TRAVERSAL_RUNNABLE);
                listener.startStage(2);
                Object proxyObject = newProxy.build();
                listener.endStage(2);
                DebugLog.verbose("end dexmaker-->time costs(ms) = " + (System.currentTimeMillis() - size));

                HookTrace.reset();
                HookTrace.step("6/7 made object proxy runnable success.");
                // From here on, the view root schedules the proxy instead of the original
                // runnable. The activity is registered only after this succeeds, so a failure
                // earlier leaves it free to be hooked through a later view root.
                ReflectCommon.sFIELD_mTraversalRunnable_CLASS_VIEW_ROOT_IMPL.set(viewRootImpl, proxyObject);
                HookTrace.reset();
                HookTrace.step("7/7 hook success for viewRootImpl: " + viewRootImpl);
                // Clearing the whole map past 1000 entries bounds its size, but a still-live
                // activity can then be hooked again if a new root for it appears.
                hookedActivities.put(activityInfo.activityHash, viewRootImpl.hashCode());
                if (hookedActivities.size() > 1000) {
                    hookedActivities.clear();
                }
            } else {
                DebugLog.debug("Cannot get phone window");

                HookTrace.reset();
                HookTrace.step("2.b/7 didn't get window connected to it, we just ignore it.");
            }
        } catch (Throwable e) {
            HookTrace.reset();
            HookTrace.step("hook failed for viewRootImpl: " + viewRootImpl + "\n" + Log.getStackTraceString(e));
            PerfContext.report();
        }
    }

    /**
     * Both fields stay null when resolution fails; the caller checks only activityName for
     * emptiness.
     */
    private static final class ActivityInfo {
        String activityHash;
        String activityName;
    }

    /**
     * Returns a handler that forwards every call to windowManagerGlobalObject and rethrows the
     * target's own exception instead of the reflection wrapper.
     */
    @NonNull
    public static InvocationHandler createWindowManagerHandler(final Object windowManagerGlobalObject, final HookArrayList.ElementAddedListener elementAddedListener) {
        return (Object proxy, Method method, Object[] args) -> {
            try {
                return invokeWindowManager(windowManagerGlobalObject, elementAddedListener, proxy, method, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        };
    }

    /**
     * The real method runs first, so addView has already appended the new root to mRoots when the
     * array is read. The last element is taken as the added root, and a null or empty array
     * notifies no one.
     */
    private static Object invokeWindowManager(Object windowManagerGlobalObject, HookArrayList.ElementAddedListener elementAddedListener, Object
            proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {

        //invoke origin method
        Object result = method.invoke(windowManagerGlobalObject, args);

        if ("addView".equals(method.getName())) {
            Object[] array = (Object[]) ReflectCommon
                    .sFIELD_mRoots_CLASS_WINDOW_MANAGER_GLOBAL
                    .get(windowManagerGlobalObject);
            if (array != null && array.length > 0) {
                //get the last one, for add , the last one should
                //be the addedElement
                Object viewRootImpl = array[array.length - 1];

                elementAddedListener.onElementAdded(viewRootImpl);
            }
        }
        return result;
    }


    /**
     * Every call is forwarded to the original callback, or yields null if there was none. For
     * dispatchTouchEvent, only ACTION_UP events update lastTouchUpTime.
     */
    private Object invokeWindowCallback(Window.Callback origin, Object o, Method method, Object[]
            args) throws IllegalAccessException, InvocationTargetException {
        String methodName = method.getName();

        if (methodName.equals("dispatchTouchEvent")) {
            MotionEvent event = (MotionEvent) args[0];
            if (event.getAction() == MotionEvent.ACTION_UP) {
                lastTouchUpTime = System.currentTimeMillis();
                DebugLog.verbose("Window callback method: " + methodName + ", event up!");
            }
        }

        return origin != null ? method.invoke(origin, args) : null;
    }

    /**
     * From N on, the activity is read from the window's mWindowControllerCallback field; before N
     * it comes from the view root's context. The hash is hashCode() in decimal, e.g. 12345 becomes
     * "12345". A failure on N+ (a cast or null error) is reported and leaves both fields null.
     */
    private static ActivityInfo buildActivityInfo(Object viewRootImpl, Window phoneWindow) throws
            IllegalAccessException {

        ActivityInfo activityInfo = new ActivityInfo();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Activity activity = (Activity) ReflectCommon
                        .sFIELD_mWindowControllerCallback_CLASS_WINDOW.get(phoneWindow);
                activityInfo.activityHash = activity.hashCode() + "";
                activityInfo.activityName = activity.getComponentName()
                        .getClassName();
            } catch (Exception e) {
                PerfContext.report();
            }
        } else {
            Object context = ReflectCommon.sFIELD_mContext_CLASS_VIEW_ROOT_IMPL.get(viewRootImpl);
            if (context instanceof Activity) {
                activityInfo.activityHash = context.hashCode() + "";
                activityInfo.activityName = ((Activity) context).getComponentName().getClassName();
            } else {
                PerfContext.report();
                Exception e = new Exception();
            }
        }
        return activityInfo;
    }

}
