/*
 * GridView that is as tall as all its rows, so it never scrolls itself. Holding a finger on an item
 * starts a preview: the listener gets onPreview for the item under the finger (again whenever the
 * finger moves to another item), onPreviewHide when the finger leaves the items, and onPreviewEnd
 * when it lifts. While previewing, item clicks are not performed.
 */
package com.velbeno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.GridView;

public class UnSrollGridView extends GridView {
    public interface OnLongClickPreviewListener {
        void onPreview(int position);

        default void onPreviewEnd() {
        }

        default void onPreviewHide() {
        }

        default void onPreviewCancel() {
        }
    }

    private OnLongClickPreviewListener previewListener;
    /**
     * True from the moment startPreview fires until the finger lifts or the gesture is cancelled;
     * it is set only when a listener is present.
     */
    private boolean previewing;
    /**
     * Holds the last position passed to the listener, or INVALID_POSITION after onPreviewHide.
     * MOVE compares against it, so each change of item is reported once.
     */
    private int previewPosition = AdapterView.INVALID_POSITION;
    private float downX;
    private float downY;
    private final int touchSlop;
    /**
     * Runs one long-press timeout after ACTION_DOWN unless a move past the slop, a lift or a
     * cancel removes it first. It looks up the item at the down point, not the current one, and
     * starts no preview when no item is there.
     */
    private final Runnable startPreview = () -> {
        int position = pointToPosition((int) downX, (int) downY);
        if (position != AdapterView.INVALID_POSITION && previewListener != null) {
            previewing = true;
            previewPosition = position;
            // Keeps parents such as scroll containers from taking the gesture while the finger
            // wanders; clearing the pressed state drops the item's touch highlight.
            getParent().requestDisallowInterceptTouchEvent(true);
            setPressed(false);
            previewListener.onPreview(position);
        }
    };

    public UnSrollGridView(Context context) {
        this(context, null);
    }

    public UnSrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLongClickPreviewListener(OnLongClickPreviewListener listener) {
        previewListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A very large AT_MOST height that still fits a MeasureSpec's size bits lets GridView
        // measure every row and report their full height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                previewing = false;
                // Each new gesture clears previewing and schedules the preview again.
                postDelayed(startPreview, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (previewing) {
                    int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (position != previewPosition) {
                        previewPosition = position;
                        if (position == AdapterView.INVALID_POSITION) {
                            previewListener.onPreviewHide();
                        } else {
                            previewListener.onPreview(position);
                        }
                    }
                    // During a preview, moves are consumed here and never reach GridView.
                    return true;
                }
                // With a slop of 16 px, a finger that drifts 20 px before the timeout cancels the
                // pending preview, and the gesture carries on as a normal GridView touch.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    removeCallbacks(startPreview);
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(startPreview);
                if (previewing) {
                    previewing = false;
                    previewListener.onPreviewEnd();
                    // Skipping super on the lift keeps the item click from being performed after a
                    // preview.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startPreview);
                if (previewing) {
                    previewing = false;
                    // A cancelled preview gets onPreviewCancel followed by onPreviewEnd, so end
                    // handling runs however a preview stops.
                    previewListener.onPreviewCancel();
                    previewListener.onPreviewEnd();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending preview so it cannot run after the view has left the window.
        removeCallbacks(startPreview);
        super.onDetachedFromWindow();
    }
}
