package com.velbeno.gifshow.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.widget.SwipeLayout;

/** Puts a {@link SwipeLayout} around an activity's content so the screen reacts to swipes. */
public final class SwipeUtils {
  private SwipeUtils() {
  }

  /**
   * Wraps the activity's content in a new SwipeLayout that reports swipes to listener; the screen's
   * presenters find it under the swipe id.
   */
  public static SwipeLayout attach(Activity activity, SwipeLayout.OnSwipedListener listener) {
    SwipeLayout layout = new SwipeLayout(activity);
    layout.setId(R.id.swipe);
    new Attacher(layout).attach(activity, listener);
    return layout;
  }

  /** Moves the content of the activity's window into the given SwipeLayout. */
  public static final class Attacher {
    private final SwipeLayout layout;

    public Attacher(SwipeLayout layout) {
      this.layout = layout;
    }

    /** Done once per activity; the layout takes the place of the decor view's content. */
    public void attach(Activity activity, SwipeLayout.OnSwipedListener listener) {
      ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
      View content = decor.getChildCount() > 0 ? decor.getChildAt(0) : null;
      if (content != null) {
        decor.removeView(content);
        layout.addView(content, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      }
      decor.addView(layout, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      if (listener != null) {
        layout.setOnSwipedListener(listener);
      }
    }
  }
}
