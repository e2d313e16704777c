/*
 * A RecyclerView that ignores touch and, after normal drawing, erases a gradient band at its top
 * or bottom edge so the content fades out there. Each draw scales a unit-height gradient to the
 * edge length and moves it to the chosen edge. The gradient is painted with DST_OUT, which removes
 * content under its opaque part. A change of visibility that really changes the value is reported
 * to an optional listener.
 */
package com.velbeno.gifshow.detail.presenter2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.utility.ViewUtils;
import com.velbeno.widget.CustomFadeEdgeRecyclerView;

public class BigMarqueeRecyclerView extends CustomFadeEdgeRecyclerView {
    private Shader topShader;
    private Shader bottomShader;
    private Paint paint;
    private Matrix matrix;
    private int fadingEdgeLength;
    private boolean bottomFadingEdge;
    private OnVisibilityChangedListener listener;

    public BigMarqueeRecyclerView(Context context) {
        this(context, null);
    }

    public BigMarqueeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigMarqueeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With the view disabled and both touch methods returning false, touches are neither
        // intercepted nor consumed.
        setEnabled(false);
        setHasFixedSize(true);
        paint = new Paint();
        // The gradient spans y 0 to 1 so that draw can scale it to any length. Its opaque start
        // erases most at the very top edge.
        topShader = new LinearGradient(
                0,
                0,
                0,
                1,
                0xff000000,
                0x00000000,
                Shader.TileMode.CLAMP);
        // This is the reverse ramp, opaque at the end of the band, so it erases most at the bottom
        // edge.
        bottomShader = new LinearGradient(
                0,
                0,
                0,
                1,
                0x00000000,
                0xff000000,
                Shader.TileMode.CLAMP);
        // DST_OUT keeps the destination only where the source is transparent, so the opaque end of
        // a gradient clears the drawn content.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        matrix = new Matrix();
        // The default band is 24dp converted to pixels. setCustomFadingEdgeLength replaces it with
        // a raw pixel value.
        fadingEdgeLength = ViewUtils.dip2px(GifshowApp.getAppContext(), 24.0f);
        // Either layer type gives the view its own offscreen buffer, so DST_OUT clears only this
        // view's pixels and not what lies behind it.
        boolean useLayer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (useLayer) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    public void setCustomFadingEdgeLength(int length) {
        fadingEdgeLength = length;
    }

    public void setOnVisibileChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Same-value calls return early, so the listener fires only on a real change.
        if (visibility == getVisibility()) {
            return;
        }
        super.setVisibility(visibility);
        if (listener != null) {
            listener.onVisibileChanged();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int len = fadingEdgeLength;
        int top = 0;
        if (bottomFadingEdge) {
            // Example: with a height of 300 and a length of 72, the band runs from y=228 to y=300.
            top = getHeight() - fadingEdgeLength;
        }
        int width = getWidth();
        // Scaling by len and then translating by top maps the 0..1 gradient onto exactly the
        // rectangle drawn below.
        matrix.setScale(1, len);
        matrix.postTranslate(0, top);
        if (bottomFadingEdge) {
            bottomShader.setLocalMatrix(matrix);
            paint.setShader(bottomShader);
        } else {
            topShader.setLocalMatrix(matrix);
            paint.setShader(topShader);
        }
        canvas.drawRect(0, top, width, top + len, paint);
    }

    /**
     * Only draw reads this flag, so the switch between edges shows on the next redraw.
     */
    public void setDrawBottomFadingEdge(boolean enable) {
        bottomFadingEdge = enable;
    }

    public interface OnVisibilityChangedListener {
        void onVisibileChanged();
    }
}
