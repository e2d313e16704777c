package com.velbeno.widget.refresh;

import android.view.View;

/**
 * Tells a {@link RefreshLayout} whether its content can still scroll up; while it can, a
 * downward drag scrolls the content instead of pulling for a refresh.
 */
public abstract class RefreshStatus {

  public abstract boolean canChildScrollUp(View target);
}
