/*
 * Abstract base for title bars built on RelativeLayout. Subclasses must add a view at a
 * ButtonParams.PositionId slot, hide a button view and set the title view. The constructors only
 * pass their arguments on to RelativeLayout.
 */
package com.kwai.yoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.yoda.models.ButtonParams;

public abstract class YodaTitleBar extends RelativeLayout {

  public YodaTitleBar(Context context) {
    super(context);
  }

  public YodaTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YodaTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public abstract void hideButton(View view);

  public abstract void addButton(ButtonParams.PositionId positionId, View view);

  public abstract void setPageTitle(View titlePrefix);

}
