/*
 * A RecyclerView that never takes touches and fades one edge of its content. After the normal
 * draw, it erases a band at the top with a gradient painted in DST_OUT mode, or at the bottom
 * after setDrawBottomFadingEdge(true). The band is 24dp tall unless setCustomFadingEdgeLength
 * replaces it. A listener is told only when setVisibility really changes the visibility.
 */
package com.velbeno.gifshow.detail.presenter;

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

import com.velbeno.gifshow.GifshowApp;
import com.velbeno.utility.ViewUtils;
import com.velbeno.widget.CustomFadeEdgeRecyclerView;

public class BigMarqueeRecyclerView extends CustomFadeEdgeRecyclerView {

    private Shader topFadeShader;
    private Shader bottomFadeShader;
    private Paint paint;
    private VisibilityChangedListener visibilityListener;
    private Matrix matrix;
    private boolean drawBottomFadingEdge;
    private int fadingEdgeLength;

    public BigMarqueeRecyclerView(Context context) {
        this(context, null);
    }

    public BigMarqueeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigMarqueeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnabled(false);
        setHasFixedSize(true);
        paint = new Paint();
        // Both gradients run from y 0 to 1 and are stretched onto the band by the matrix in draw.
        // The top one is opaque at its first end, so content fades out toward the top edge; the
        // bottom one does the reverse.
        topFadeShader = new LinearGradient(0, 0, 0, 1, 0xFF000000, 0x00000000, Shader.TileMode.CLAMP);
        bottomFadeShader = new LinearGradient(0, 0, 0, 1, 0x00000000, 0xFF000000, Shader.TileMode.CLAMP);
        // DST_OUT removes existing pixels in proportion to the shader's alpha, so the black of the
        // gradient itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        matrix = new Matrix();
        fadingEdgeLength = ViewUtils.dpToPx(GifshowApp.getAppContext(), 24.0f);

        // An offscreen layer gives DST_OUT only this view's own pixels to erase, rather than
        // whatever is already drawn behind it.
        boolean useHardware = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (useHardware) {
            // 使用硬件加速
            setLayerType(LAYER_TYPE_HARDWARE, null);
        } else {
            // 低版本使用软件层
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

    }

    public void setCustomFadingEdgeLength(int length) {
        fadingEdgeLength = length;
    }

    public void setOnVisibileChangedListener(VisibilityChangedListener listener) {
        visibilityListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Setting the current value again does nothing and does not call the listener.
        if (visibility != getVisibility()) {
            super.setVisibility(visibility);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged();
            }
        }
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        final int length = fadingEdgeLength;
        // Example: a height of 300 px with length 72 px (24dp at density 3) puts the bottom band
        // at y 228 to 300, while the top band is always 0 to 72. The matrix scales the unit
        // gradient to 72 px, then moves it to the band's top.
        final int top = drawBottomFadingEdge ? getHeight() - length : 0;
        final int right = getWidth();
        matrix.setScale(1, length);
        matrix.postTranslate(0, top);
        if (drawBottomFadingEdge) {
            bottomFadeShader.setLocalMatrix(matrix);
            paint.setShader(bottomFadeShader);
        } else {
            topFadeShader.setLocalMatrix(matrix);
            paint.setShader(topFadeShader);
        }
        canvas.drawRect(0, top, right, top + length, paint);
    }

    /**
     * Together with setEnabled(false), never intercepting or consuming touches means a finger can
     * never drag the list.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void setDrawBottomFadingEdge(boolean drawBottomFadingEdge) {
        this.drawBottomFadingEdge = drawBottomFadingEdge;
    }

    public interface VisibilityChangedListener {
        void onVisibilityChanged();
    }
}
