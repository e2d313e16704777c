/*
 * Overlay that lets the content under it be pinch-zoomed. Every touch first goes through the
 * registered gestureDetectors. When a two-finger scale starts, the AssistListener is told and asked
 * for a bitmap of the content and the content's screen bounds; the bitmap is then drawn over the
 * content, scaled and moved with the fingers, until the last finger lifts. updateBitmap swaps in a
 * fresh frame while scaling (video). Each touch is also reported to the listener with whether the
 * overlay used it.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ScaleHelpView extends View {
    public interface AssistListener {
        void onScaleStart(MotionEvent event);

        void onScaleEnd(MotionEvent event);

        void onTouch(MotionEvent event, boolean handled);

        /** Fills x, y on screen into slots 0 and 1 and width, height into slots 2 and 3. */
        void getSourceBounds(int[] out);

        Bitmap getSourceBitmap();
    }

    private static final float MAX_SCALE = 4f;

    public final List<GestureDetector> gestureDetectors = new ArrayList<>();
    private final ScaleGestureDetector scaleDetector;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] sourceBounds = new int[4];
    private final int[] location = new int[2];
    private AssistListener assistListener;
    private MotionEvent currentEvent;
    private Bitmap bitmap;
    private boolean scaling;
    private float scale = 1f;
    private float startFocusX;
    private float startFocusY;
    private float focusX;
    private float focusY;

    public ScaleHelpView(Context context) {
        this(context, null);
    }

    public ScaleHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                startAssist(detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                invalidate();
                return true;
            }
        });
    }

    public void setAssistListener(AssistListener listener) {
        assistListener = listener;
    }

    /** Replaces the bitmap drawn while scaling. */
    public void updateBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (scaling) {
            invalidate();
        }
    }

    protected boolean isScaling() {
        return scaling;
    }

    private void startAssist(float x, float y) {
        if (scaling || assistListener == null) {
            return;
        }
        scaling = true;
        scale = 1f;
        startFocusX = focusX = x;
        startFocusY = focusY = y;
        assistListener.onScaleStart(currentEvent);
        assistListener.getSourceBounds(sourceBounds);
        bitmap = assistListener.getSourceBitmap();
        invalidate();
    }

    private void endAssist(MotionEvent event) {
        if (!scaling) {
            return;
        }
        scaling = false;
        bitmap = null;
        if (assistListener != null) {
            assistListener.onScaleEnd(event);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        currentEvent = event;
        boolean handled = false;
        for (GestureDetector detector : new ArrayList<>(gestureDetectors)) {
            handled |= detector.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        boolean wasScaling = scaling;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            endAssist(event);
        }
        if (assistListener != null) {
            assistListener.onTouch(event, handled || wasScaling);
        }
        currentEvent = null;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!scaling || bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0
                || bitmap.getHeight() == 0) {
            return;
        }
        getLocationOnScreen(location);
        float left = sourceBounds[0] - location[0];
        float top = sourceBounds[1] - location[1];
        float width = sourceBounds[2] > 0 ? sourceBounds[2] : getWidth();
        float height = sourceBounds[3] > 0 ? sourceBounds[3] : getHeight();
        matrix.setScale(width / bitmap.getWidth(), height / bitmap.getHeight());
        matrix.postTranslate(left, top);
        matrix.postScale(scale, scale, startFocusX, startFocusY);
        matrix.postTranslate(focusX - startFocusX, focusY - startFocusY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
