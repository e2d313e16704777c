/*
 * Handles calls on a proxied Window.Callback by forwarding each one to the original callback. When
 * dispatchTouchEvent receives a touch up, it first stores the current wall-clock time in the
 * tracker's lastTouchUpTime.
 */
package kuaishou.perf.activity.hook;

import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kuaishou.perf.util.tool.DebugLog;

final class WindowCallbackHandler implements InvocationHandler {

    private final ActivityTracker tracker;
    private final Window.Callback callback;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return forward(method, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private Object forward(Method method, Object[] args) throws
            IllegalAccessException, InvocationTargetException {
        final ActivityTracker tracker = this.tracker;
        Window.Callback callback = this.callback;

        if (method.getName().equals("dispatchTouchEvent")) {
            // args[0] is cast without a check, relying on dispatchTouchEvent taking one
            // MotionEvent; only ACTION_UP is recorded, and every other action passes straight
            // through.
            MotionEvent ev = (MotionEvent) args[0];
            // 这儿假设就是dispatchTouchEvent method。
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    long time = System.currentTimeMillis();
                    tracker.lastTouchUpTime = time;
                    DebugLog.debug("Window callback method: " + method.getName() + ", event up!");
                    break;
            }
            if (callback != null) {
                return method.invoke(callback, args);
            }
        }
        if (callback != null) {
            return method.invoke(callback, args);
        }
        // With no original callback, every method, dispatchTouchEvent included, returns null.
        return null;
    }

    WindowCallbackHandler(ActivityTracker tracker,
                                 final Window.Callback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }
}
