/*
 * Reacts to each newly added view root by finding the window behind it, keeping only windows whose
 * layout type is 1, and then instrumenting that window twice. Its Window.Callback is wrapped in a
 * WindowCallbackHandler proxy, and the root's mTraversalRunnable field is replaced with a
 * generated proxy built around a TraversalRunnableProxy. The shared ActivityTracker supplies the
 * context, the launch tracer and the hookedActivities map, which records the activity hash codes
 * already hooked. Each stage is written to ActivityLog as a numbered step, so a trace shows how
 * far a root got before it was skipped.
 */
package kuaishou.perf.activity.hook;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.activity.log.ActivityLog;
import kuaishou.perf.util.reflect.ReflectCommon;

import kuaishou.perf.util.tool.DebugLog;

/**
 * Implements the view-root listener; all state lives in the shared tracker.
 */
final class ViewRootAddedHook implements HookArrayList.ViewRootListener {


	/**
	 * Runs once per added root, and any Throwable from any step is caught and reported, so a
	 * failed hook never reaches the caller; steps already done stay done, e.g. a window whose
	 * callback was wrapped keeps that wrapper even if building the traversal proxy fails later.
	 */
	@Override
    public void onViewRootAdded(Object viewRootImpl) {
        // 1.start log.
        ActivityLog.getInstance();
        ActivityLog.v("1/7 on view root impl added."
                        + viewRootImpl);

        try {
            final Object traversalRunnableObj = ReflectCommon.sFIELD_mTraversalRunnable_CLASS_VIEW_ROOT_IMPL.get(viewRootImpl);
            final Object contextObj = ReflectCommon.sFIELD_mContext_CLASS_VIEW_ROOT_IMPL.get(viewRootImpl);
            Window phoneWindow = null;
            // On N and later the root's context is expected to be a DecorContext holding the
            // window in mPhoneWindow; earlier the context is expected to be the Activity itself,
            // and any other context leaves phoneWindow null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (contextObj.getClass().equals(ReflectCommon.sCLASS_DECOR_CONTEXT)) {
                    phoneWindow = (Window) ReflectCommon.sFIELD_mPhoneWindow_CLASS_DECOR_CONTEXT.get(contextObj);
                }
            } else {
                if (contextObj instanceof Activity) {
                    phoneWindow = ((Activity) contextObj).getWindow();
                }
            }
            // Roots without a window or without layout attributes, such as those whose context
            // matched neither case above, end here unhooked.
            if (phoneWindow == null || phoneWindow.getAttributes() == null) {
                DebugLog.warn("Cannot get phone window");
                ActivityLog.getInstance();
                ActivityLog.v("2.b/7 didn't get window connected to it, we just ignore it.");
                return;
            }
            // Only a layout type of exactly 1 continues; every other window type is logged with
            // its type and skipped.
            if (1 != phoneWindow.getAttributes().type) {
                DebugLog.warn("The phone window type is not what we want: "
                                + phoneWindow.getAttributes().type);
                ActivityLog.getInstance();
                ActivityLog.v("2.c/7 The phone window type is not what we want: "
                        + phoneWindow.getAttributes().type);
                return;
            }
            ActivityLog.getInstance();
            ActivityLog.v("2.a/7 " +
                    "get window from viewRootImpl obj, support it is for activity not other spinner or sth.."
                    + phoneWindow);
            // The existing callback is kept so the proxy can forward every call to it; the
            // callback is swapped before the activity lookup, so it stays wrapped even when the
            // later checks return early.
            final Window.Callback oldWindowCallback = phoneWindow.getCallback();
            WindowCallbackHandler windowCallbackHandler = new WindowCallbackHandler(tracker, oldWindowCallback);
            // use proxy hook window callback.
            phoneWindow.setCallback((Window.Callback) Proxy.newProxyInstance(
                    phoneWindow.getClass().getClassLoader(),
                    new Class[]{Window.Callback.class},
                    windowCallbackHandler)
            );
            ActivityLog.getInstance();
            ActivityLog.v("3/7 add a call back for this window.");

            // 3.get activityInfo
            ActivityTracker.ActivityInfo activityInfo = ActivityTracker.findActivityInfo(viewRootImpl, phoneWindow);
            // 4.check
            if (TextUtils.isEmpty(activityInfo.className)) {
                // No activity name was found: the debug switch is turned off, the launch tracer's
                // listener gets event 2 with the window's string, and the root keeps only the
                // callback wrapper.
                String windowName = phoneWindow.toString();
                if (DebugLog.enabled) {
                    DebugLog.enabled = false;
                }
                tracker.launchTracer.listener.onEvent(2, windowName, 0, null);
                DebugLog.error(
                        "Caution!! Why we cannot get a activity name? " +
                                "plz tell jdoe to check.");
                ActivityLog.getInstance();
                ActivityLog.v("4.b/7 we didn't find an activityInfo for it.");
                return;
            }
            ActivityLog.getInstance();
            ActivityLog.v("4.a/7 " +
                    "we find activityInfo for this activity: "
                    + activityInfo);

            // One hook per activity: the map is keyed by activity hash code, so a second root that
            // resolves to the same activity stops here and its traversal runnable is left
            // untouched.
            if (tracker.hookedActivities.containsKey(activityInfo.activityHashCode)) {
                DebugLog.error("Attation!!! onTooManyWindowBindToOneActivity:" + activityInfo.className);
                return;
            }

            // 5.hook
            ActivityLog.getInstance();
            ActivityLog.v("5/7 " +
                    "prepare class hack for traversal runnable");
            TraversalRunnableProxy proxyTraversalRunnable = new TraversalRunnableProxy(tracker,
                    activityInfo.className, traversalRunnableObj);

            // convert to dexMaker proxy
            Class<?>[] constructorArgTypes = null;
            // Only the first declared constructor is inspected; if it takes any parameters,
            // viewRootImpl and the ViewRootImpl class are put on the factory below, otherwise
            // neither is set.
            Constructor[] constructors = ReflectCommon.sCLASS_VIEW_ROOT_IMPL$TRAVERSAL_RUNNABLE.getDeclaredConstructors();
            if (constructors.length > 0) {
                constructorArgTypes = constructors[0].getParameterTypes();
            }
            // Private app directory handed to the factory; getDir creates it if it does not exist
            // yet.
            File outDir = tracker.context.getDir("dx", Context.MODE_PRIVATE);
            DebugLog.debug("start dexmaker-->"+ReflectCommon.sCLASS_VIEW_ROOT_IMPL$TRAVERSAL_RUNNABLE);
            long startTime = System.currentTimeMillis();
            com.android.dx.stock.ProxyBuilder dexMakerFactory
                    = com.android.dx.stock.ProxyBuilder.forClass(ReflectCommon.sCLASS_VIEW_ROOT_IMPL$TRAVERSAL_RUNNABLE)
                    .dexCache(outDir)
                    .handler(proxyTraversalRunnable);
            if (constructorArgTypes != null && constructorArgTypes.length > 0) {
                dexMakerFactory.constructorArgValues(viewRootImpl);
                dexMakerFactory.constructorArgTypes(ReflectCommon.sCLASS_VIEW_ROOT_IMPL);
            }
            // Proxy creation is bracketed by begin(2) and end(2) on the launch tracer and is also
            // timed by wall clock for the debug log.
            tracker.launchTracer.begin(2);
            Object proxy = dexMakerFactory.build();
            tracker. launchTracer.end(2);
            DebugLog.debug("end dexmaker-->time costs(ms) = " + (System.currentTimeMillis() - startTime));
            ActivityLog.getInstance();
            ActivityLog.v("6/7 made object proxy runnable success.");

            // The generated proxy replaces the root's original traversal runnable, which
            // TraversalRunnableProxy already holds from its constructor.
            ReflectCommon.sFIELD_mTraversalRunnable_CLASS_VIEW_ROOT_IMPL.set(viewRootImpl, proxy);
            ActivityLog.getInstance();
            ActivityLog.v("7/7 hook success for viewRootImpl: " + viewRootImpl);
            // Recorded only after the field is set, so a failure anywhere above leaves the
            // activity free to be hooked by a later root.
            tracker.hookedActivities.put(activityInfo.activityHashCode, viewRootImpl.hashCode());
            // Caps growth: recording the 1001st activity empties the whole map, after which
            // activities hooked earlier could be hooked again.
            if (tracker.hookedActivities.size() > 1000) {
                tracker.hookedActivities.clear();
            }
        } catch (Throwable t) {
            ActivityLog.getInstance();
            ActivityLog.v("hook failed for viewRootImpl: " + viewRootImpl + "\n" + Log.getStackTraceString(t));
            PerfContext.report();
        }
    }

    /**
     * Shared tracker, assigned once in the constructor.
     */
    private final ActivityTracker tracker;

    ViewRootAddedHook(ActivityTracker tracker) {
        this.tracker = tracker;
    }
}
