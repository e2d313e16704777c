/*
 * Wraps a content view in a pull-to-refresh gesture driven by a single offset field.
 * onInterceptTouchEvent claims a downward drag past the touch slop only while the content cannot
 * scroll up. onTouchEvent turns finger travel into offset, and onLayout places the content that
 * many pixels lower with the refresh view directly above it. A release either calls
 * setRefreshing(true) and the listener, or lets animateTo spring offset back to zero one
 * ValueAnimator frame at a time through setOffset. The refresh view hears about pulls, refresh
 * start, completion and reset only if it implements RefreshIndicator. The create methods run from
 * the constructor, before a subclass's own fields are initialised, so overrides must not depend on
 * those fields.
 */
package com.velbeno.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Pull-to-refresh container around one content view (its first child). Dragging down while the
 * content is at its top pulls the content down and shows the refresh view above it; letting go
 * past the refresh view's height starts a refresh and calls the listener, otherwise the content
 * springs back. While refreshing, the content rests below the refresh view until
 * setRefreshing(false). Subclasses choose the refresh view, its size and the scroll check.
 */
public class RefreshLayout extends ViewGroup {

  /** Called when the user's pull starts a refresh (not when setRefreshing(true) is called). */
  public interface OnRefreshListener {
    void onRefresh();
  }

  /** Size of the refresh view in pixels; its height is also the pull that starts a refresh. */
  public static class RefreshViewParams {
    public final int width;
    public final int height;

    public RefreshViewParams(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  /**
   * Offset grows at half the finger's travel, so a 120 px drag past the slop moves the content 60
   * px.
   */
  private static final float DRAG_RATE = 0.5f;
  private static final long SETTLE_DURATION = 200L;

  private final View refreshView;
  private final RefreshViewParams refreshViewParams;
  private final RefreshStatus refreshStatus;
  private final int touchSlop;
  private OnRefreshListener listener;
  /**
   * The content child, found on first use by getTarget as the first child that is not refreshView,
   * and kept from then on.
   */
  private View target;
  private boolean refreshing;
  /**
   * Pixels the content is pushed down: 0 when closed, refreshViewParams.height while refreshing,
   * and at most twice that during a pull.
   */
  private float offset;
  private float initialY;
  private boolean dragging;
  private ValueAnimator animator;

  public RefreshLayout(Context context) {
    this(context, null);
  }

  public RefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    refreshView = createRefreshView(attrs);
    refreshViewParams = createRefreshViewParams(attrs);
    refreshStatus = createRefreshStatus();
    // Because it is added in the constructor, the refresh view becomes a child before any inflated
    // content, which is why getTarget skips it rather than taking child 0.
    addView(refreshView);
  }

  protected View createRefreshView(AttributeSet attrs) {
    return new View(getContext());
  }

  protected RefreshViewParams createRefreshViewParams(@Nullable AttributeSet attrs) {
    int size = (int) (getResources().getDisplayMetrics().density * 50);
    return new RefreshViewParams(size, size);
  }

  protected RefreshStatus createRefreshStatus() {
    return new RefreshStatus() {
      @Override
      public boolean canChildScrollUp(View target) {
        return target.canScrollVertically(-1);
      }
    };
  }

  public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
    this.listener = listener;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  /** Shows or ends a refresh without calling the listener. */
  public void setRefreshing(boolean refreshing) {
    // Repeating the current state is ignored, so a second call does not restart the animation or
    // the indicator.
    if (this.refreshing == refreshing) {
      return;
    }
    this.refreshing = refreshing;
    RefreshIndicator indicator = getIndicator();
    if (refreshing) {
      dragging = false;
      animateTo(refreshViewParams.height);
      if (indicator != null) {
        indicator.refreshing();
      }
      return;
    }
    long delay = 0;
    if (indicator != null) {
      indicator.refreshComplete();
      delay = indicator.finishAnimationDuration();
    }
    // The close waits for the indicator's finish animation. The check inside skips it if a new
    // refresh has started or a pull is under way by the time it runs.
    postDelayed(() -> {
      if (!this.refreshing && !dragging) {
        animateTo(0);
      }
    }, delay);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    View content = getTarget();
    if (content != null) {
      // The content gets exactly the space inside the padding; the refresh view gets the fixed
      // size from its params.
      content.measure(
          MeasureSpec.makeMeasureSpec(
              getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(
              getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
    }
    refreshView.measure(MeasureSpec.makeMeasureSpec(refreshViewParams.width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(refreshViewParams.height, MeasureSpec.EXACTLY));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Offset takes effect through relayout. With paddingTop 0, offset 60 and a 100 px refresh
    // view, the content top is at 60 and the refresh view spans -40 to 60, its bottom edge on the
    // content's top.
    int top = getPaddingTop() + (int) offset;
    View content = getTarget();
    if (content != null) {
      content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(),
          top + content.getMeasuredHeight());
    }
    // Centred across the full measured width, with padding not counted.
    int left = (getMeasuredWidth() - refreshView.getMeasuredWidth()) / 2;
    refreshView.layout(left, top - refreshView.getMeasuredHeight(),
        left + refreshView.getMeasuredWidth(), top);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    View content = getTarget();
    // Declining here leaves the gesture to the content while it can still scroll up, and also
    // while disabled or refreshing.
    if (!isEnabled() || refreshing || content == null || refreshStatus.canChildScrollUp(content)) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        initialY = ev.getY();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && ev.getY() - initialY > touchSlop) {
          // Moving initialY forward by the slop starts the pull at zero instead of a jump. With
          // slop 16, a down at 100 and a move to 120, initialY becomes 116 and the offset is (120
          // - 116) * 0.5 = 2.
          initialY += touchSlop;
          dragging = true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        break;
      default:
        break;
    }
    // Once this returns true, the content gets a cancel and the rest of the gesture comes to
    // onTouchEvent.
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!isEnabled() || refreshing) {
      return false;
    }
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        initialY = ev.getY();
        // Claiming ACTION_DOWN lets the layout pull even when no child took the touch.
        return true;
      case MotionEvent.ACTION_MOVE:
        dragging = true;
        if (animator != null) {
          // A pull takes over from any running spring-back and continues from wherever that
          // animation left offset.
          animator.cancel();
        }
        float pulled = Math.max(0, (ev.getY() - initialY) * DRAG_RATE);
        // Offset is clamped to 0..2 * height. With a 100 px refresh view, a finger 300 px below
        // initialY gives 150, while 500 px gives 250, which is held at 200; percent then reads 1.5
        // and 2.
        setOffset(Math.min(pulled, refreshViewParams.height * 2f));
        RefreshIndicator indicator = getIndicator();
        if (indicator != null) {
          indicator.pullProgress(offset, offset / refreshViewParams.height);
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        boolean wasDragging = dragging;
        dragging = false;
        // With a 100 px refresh view, letting go at offset 120 starts a refresh and animates to
        // 100, while letting go at 80 springs back to 0. The listener runs after
        // setRefreshing(true), so isRefreshing() is already true inside onRefresh.
        if (wasDragging && offset >= refreshViewParams.height) {
          setRefreshing(true);
          if (listener != null) {
            listener.onRefresh();
          }
        } else {
          animateTo(0);
        }
        return true;
      default:
        return false;
    }
  }

  private void animateTo(float to) {
    if (animator != null) {
      animator.cancel();
    }
    // Animates from the current offset and cancels any earlier animator, so two animators never
    // drive offset at once. Every settle takes 200 ms, whatever the distance.
    animator = ValueAnimator.ofFloat(offset, to).setDuration(SETTLE_DURATION);
    animator.addUpdateListener(animation -> {
      setOffset((Float) animation.getAnimatedValue());
      // The indicator is reset on the frame that reaches 0, and only when no refresh is active.
      if (offset == 0 && !refreshing && getIndicator() != null) {
        getIndicator().reset();
      }
    });
    animator.start();
  }

  private void setOffset(float offset) {
    this.offset = offset;
    requestLayout();
  }

  @Nullable
  private RefreshIndicator getIndicator() {
    return refreshView instanceof RefreshIndicator ? (RefreshIndicator) refreshView : null;
  }

  @Nullable
  private View getTarget() {
    // Looked up on first use rather than in the constructor, because inflated children are added
    // after construction.
    if (target == null) {
      for (int i = 0; i < getChildCount(); i++) {
        if (getChildAt(i) != refreshView) {
          target = getChildAt(i);
          break;
        }
      }
    }
    return target;
  }
}
