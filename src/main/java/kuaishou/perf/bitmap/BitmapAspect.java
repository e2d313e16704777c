/*
 * Advice bodies that feed BitmapAllocateMonitor. The around advice lets a bitmap-producing call
 * run, then reports each resulting bitmap with the call's signature and arguments. That bitmap may
 * be a plain Bitmap, the one inside a BitmapDrawable, or any found through nested
 * DrawableContainers. A second pair of advices saves a stack trace on an image callback object
 * when it is constructed, then attaches that trace to the delivered bitmap's tracked entry when
 * the callback completes.
 */
package kuaishou.perf.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

import java.util.ArrayList;
import java.util.List;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.util.tool.ExtraHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class BitmapAspect {
    private static final String TAG = "BitmapAspect";

    /**
     * The original call always runs first and its result is returned unchanged. Reporting happens
     * only when the result is non-null, a monitor exists, and the call did not decode into a
     * reused inBitmap, since that reuses existing memory.
     */
    public Object onBitmapFactoryDecodeMethodCall(ProceedingJoinPoint p) throws Throwable {
        Object retObj = p.proceed();
        if (retObj == null) {
            return retObj;
        }
        if (PerfContext.getInstance().getBitmapMonitor() == null) {
            return retObj;
        }
        if (isDecodeReuseBitmap(p)) {
            return retObj;
        }
        System.currentTimeMillis();
        if (retObj instanceof Bitmap) {
            addBitmapToMonitor(p, (Bitmap) retObj);
        } else if (retObj instanceof BitmapDrawable) {
            addBitmapToMonitor(p, ((BitmapDrawable) retObj).getBitmap());
        } else if (retObj instanceof DrawableContainer) {
            List<Bitmap> bitmaps = getBitmapFromDrawableContainer((DrawableContainer) retObj);
            for (Bitmap bitmap : bitmaps) {
                addBitmapToMonitor(p, bitmap);
            }
        }
        return retObj;
    }

    /**
     * methodInfo holds the signature on the first line, then each argument's toString on its own
     * line, with "null" for null arguments. Only a NullPointerException is caught here.
     */
    private void addBitmapToMonitor(ProceedingJoinPoint joinPoint, Bitmap bitmap) {
        try {
            StringBuilder methodInfo = new StringBuilder();
            methodInfo.append(joinPoint.getSignature().toString()).append('\n');
            for (Object arg : joinPoint.getArgs()) {
                methodInfo.append(arg == null ? "null" : arg.toString()).append('\n');
            }
            ((BitmapAllocateMonitor) PerfContext.getInstance().getBitmapMonitor()).onBitmapAllocated(bitmap, methodInfo.toString(), needCheckDeplicate(joinPoint));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies only to BitmapFactory calls. The first Options argument decides the result, and it
     * is true only when its inBitmap is set.
     */
    private boolean isDecodeReuseBitmap(ProceedingJoinPoint p) {
        if (!p.getSignature().getDeclaringType().equals(BitmapFactory.class)) {
            return false;
        }
        Object[] args = p.getArgs();
        if (args != null) {
            for (Object o : args) {
                if (o instanceof BitmapFactory.Options) {
                    return ((BitmapFactory.Options) o).inBitmap != null;
                }
            }
        }
        return false;
    }

    /**
     * Bitmap.createBitmap, createScaledBitmap and copy skip the duplicate check. Every other
     * method, from any declaring type, asks for it.
     */
    private boolean needCheckDeplicate(ProceedingJoinPoint p) {
        if (p.getSignature().getDeclaringType().equals(Bitmap.class)) {
            String methodName = p.getSignature().getName();
            if ("createBitmap".equals(methodName) || "createScaledBitmap".equals(methodName) || "copy".equals(methodName)) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Recursively walks the container state's children and collects bitmaps only from
     * BitmapDrawable leaves. Other drawable types, and null children, add nothing.
     */
    private List<Bitmap> getBitmapFromDrawableContainer(DrawableContainer drawableContainer) {
        List<Bitmap> result = new ArrayList<>();
        Drawable.ConstantState constantState = drawableContainer.getConstantState();
        if (constantState instanceof DrawableContainer.DrawableContainerState) {
            Drawable[] allDrawable = ((DrawableContainer.DrawableContainerState) constantState).getChildren();
            for (Drawable drawable : allDrawable) {
                if (drawable instanceof BitmapDrawable) {
                    result.add(((BitmapDrawable) drawable).getBitmap());
                } else if (drawable instanceof DrawableContainer) {
                    List<Bitmap> childBitmaps = getBitmapFromDrawableContainer((DrawableContainer) drawable);
                    result.addAll(childBitmaps);
                }
            }
        }
        return result;
    }

    public void imageCallbackConstructor() {
    }

    public void beforeImageCallbackConstructorCalled(JoinPoint ajp) {
        // The trace is stored on the callback instance under "stackTrace", which
        // imageCallbackOnCompleteCalled reads back from the target.
        ExtraHolder.on(ajp.getThis()).set("stackTrace", Thread.currentThread().getStackTrace());
    }

    public void imageCallbackOnCompleted() {
    }

    /**
     * Needs a monitor, at least one argument and a saved trace. Only a first argument that is a
     * Bitmap or a BitmapDrawable yields a bitmap to tag.
     */
    public void imageCallbackOnCompleteCalled(JoinPoint ajp) {
        if (PerfContext.getInstance().getBitmapMonitor() == null) {
            return;
        }
        if (ajp.getArgs() == null || ajp.getArgs().length <= 0) {
            return;
        }
        StackTraceElement[] stackTraceElements = (StackTraceElement[]) ExtraHolder.on(ajp.getTarget()).field("stackTrace").get();
        if (stackTraceElements == null) {
            return;
        }
        Object result = ajp.getArgs()[0];
        Bitmap bitmap = null;
        if (result instanceof Bitmap) {
            bitmap = (Bitmap) result;
        } else if (result instanceof BitmapDrawable) {
            BitmapDrawable drawable = (BitmapDrawable) result;
            bitmap = drawable.getBitmap();
        }
        if (bitmap != null) {
            ((BitmapAllocateMonitor) PerfContext.getInstance().getBitmapMonitor()).addBitmapStackTrace(bitmap, stackTraceElements);
        }
    }
}
