/*
 * Holds one tracked bitmap allocation: a weak reference to the bitmap, the creation time in
 * milliseconds, the call description and the stack trace. It has a report text form and a liveness
 * test that the monitor uses to prune entries.
 */
package kuaishou.perf.bitmap;

import android.graphics.Bitmap;
import androidx.core.graphics.BitmapCompat;

import java.lang.ref.WeakReference;

public class BitmapAllocatedInfo {
    WeakReference<Bitmap> bitmapWeakReference;
    long mCreatedTime;
    String methodInfo;
    StackTraceElement[] stackTraceElements;

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        Bitmap bitmap = this.bitmapWeakReference.get();
        if (bitmap != null) {
            output.append("bitmap ").append(bitmap.hashCode()).append(" ,width: ").append(bitmap.getWidth()).append(" ,height: ").append(bitmap.getHeight());
            if (!bitmap.isRecycled()) {
                // Size uses integer division to whole megabytes, so 3145728 bytes prints 3M and
                // anything under 1 MB prints 0M. The config and size are left out once the bitmap
                // is recycled.
                output.append(" ,config: ").append(bitmap.getConfig()).append(" ,size: ").append(BitmapCompat.getAllocationByteCount(bitmap) / 1024 / 1024).append('M');
            }
        }
        // "last" is the entry's age in whole seconds at the moment the text is built.
        output.append(" ,createTime: ").append(this.mCreatedTime).append(" ,call-method: ").append(this.methodInfo).append(" ,last: ").append((System.currentTimeMillis() - this.mCreatedTime) / 1000).append('s');
        StackTraceElement[] stackTraceElementArr = this.stackTraceElements;
        for (StackTraceElement st : stackTraceElementArr) {
            output.append("\n ").append(st);
        }
        output.append("\n ");
        return output.toString();
    }

    /**
     * False when no reference was set, the bitmap was collected, or it was recycled.
     */
    public boolean isBitmapAvailable() {
        if (this.bitmapWeakReference == null) {
            return false;
        }
        Bitmap bitmap = this.bitmapWeakReference.get();
        return bitmap != null && !bitmap.isRecycled();
    }
}
