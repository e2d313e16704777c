/*
 * A title bar that places its children in four slots, each named by the id of a
 * ButtonParams.PositionId. The constructor reads every size once from dimension resources.
 * createLayoutParams gives each child the same height and a top margin that centres it vertically.
 * addButton swaps out whatever view holds a slot's id. For a second slot it first adds an empty
 * placeholder in the first slot when that slot is empty, so the relative rule has a view to anchor
 * to. TitleTextBuilder makes single-line TextView buttons.
 */
package com.kwai.yoda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwai.yoda.R;
import com.kwai.yoda.models.ButtonParams;

public class YodaWebTitleBar extends YodaTitleBar {

  private Context context;
  private int titleBarHeight;
  /**
   * The minimum width for buttons and placeholders, and the width a hidden button shrinks to.
   */
  public int titleIconMinWidth;
  private int imageViewWidth;
  private int imageViewHeight;

  public YodaWebTitleBar(Context context) {
    this(context, null);
  }

  public YodaWebTitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public YodaWebTitleBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    this.titleBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.titleBarHeight);
    this.titleIconMinWidth = context.getResources().getDimensionPixelOffset(R.dimen.titleIconMinWidth);
    this.imageViewWidth = context.getResources().getDimensionPixelOffset(R.dimen.imageViewWidth);
    this.imageViewHeight = context.getResources().getDimensionPixelOffset(R.dimen.imageViewHeight);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    ViewParent parent = getParent();
    while (parent instanceof View) {
      parent = parent.getParent();
    }
  }

  @Override
  public void setPageTitle(View titlePrefix) {
    RelativeLayout.LayoutParams lp = createLayoutParams(titlePrefix);
    // Each call adds one more child and removes no earlier title view.
    lp.addRule(CENTER_IN_PARENT);
    addView(titlePrefix, lp);
  }

  /**
   * 实际添加到TitleBar
   *
   * @param positionId ButtonParams.PositionId
   * @param button 按钮具体的View
   */
  @Override
  public final void addButton(ButtonParams.PositionId positionId, View button) {
    // Every position, including ones no case handles, gets focusable, visible and minimum-width
    // settings before the switch.
    button.setFocusable(true);
    button.setVisibility(VISIBLE);
    int originalMinWidth = titleIconMinWidth;
    button.setMinimumWidth(originalMinWidth);
    RelativeLayout.LayoutParams lp = createLayoutParams(button);

    // With alignWithParent set, the parent serves as the anchor when the view named in a RIGHT_OF
    // or LEFT_OF rule is missing or GONE.
    lp.alignWithParent = true;
    switch (positionId) {
      case LEFT1:
        lp.addRule(ALIGN_PARENT_LEFT);
        // The slot's current view is found by id and removed first, so each slot holds one view at
        // a time.
        View oldView = findViewById(ButtonParams.PositionId.LEFT1.mPositionId);
        if (oldView == null) {
          this.addView(button, lp);
        } else {
          removeView(oldView);
          this.addView(button, lp);
        }
        // The id is set only after adding, so the lookup above finds the earlier view in the slot
        // and never this button.
        button.setId(ButtonParams.PositionId.LEFT1.mPositionId);
        break;
      case LEFT2:
        View left1View = findViewById(ButtonParams.PositionId.LEFT1.mPositionId);
        // Adding LEFT2 to an empty bar first adds an empty view with the LEFT1 id at the left
        // edge. It is imageViewWidth wide, with titleIconMinWidth as its minimum. The button then
        // sits to its right.
        if (left1View == null) {
          View left1EmpyView = new View(context);
          RelativeLayout.LayoutParams lpLeft1View = createLayoutParams(left1EmpyView);
          left1EmpyView.setId(ButtonParams.PositionId.LEFT1.mPositionId);
          left1EmpyView.setMinimumWidth(originalMinWidth);
          lpLeft1View.addRule(ALIGN_PARENT_LEFT);
          this.addView(left1EmpyView, lpLeft1View);
        }

        // The rule names an id, not a view. A later LEFT1 replacement takes the same id, so LEFT2
        // stays to its right.
        lp.addRule(RIGHT_OF, ButtonParams.PositionId.LEFT1.mPositionId);
        View left2View = findViewById(ButtonParams.PositionId.LEFT2.mPositionId);
        if (left2View == null) {
          this.addView(button, lp);
        } else {
          removeView(left2View);
          this.addView(button, lp);
        }
        button.setId(ButtonParams.PositionId.LEFT2.mPositionId);
        break;
      case RIGHT1:
        lp.addRule(ALIGN_PARENT_RIGHT);
        View oldButton = findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);
        if (oldButton == null) {
          this.addView(button, lp);
        } else {
          removeView(oldButton);
          this.addView(button, lp);
        }
        button.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
        break;
      case RIGHT2:
        // This is the mirror of LEFT2: it anchors to RIGHT1 and adds a placeholder at the right
        // edge when RIGHT1 is empty.
        View oldRight2 = findViewById(ButtonParams.PositionId.RIGHT2.mPositionId);
        View right1View = findViewById(ButtonParams.PositionId.RIGHT1.mPositionId);
        if (right1View == null) {
          View right1EmpyView = new View(context);
          RelativeLayout.LayoutParams lpRight1 = createLayoutParams(right1EmpyView);
          right1EmpyView.setId(ButtonParams.PositionId.RIGHT1.mPositionId);
          right1EmpyView.setMinimumWidth(originalMinWidth);
          lpRight1.addRule(ALIGN_PARENT_RIGHT);
          this.addView(right1EmpyView, lpRight1);
        }

        lp.addRule(LEFT_OF, ButtonParams.PositionId.RIGHT1.mPositionId);
        if (oldRight2 == null) {
          this.addView(button, lp);
        } else {
          removeView(oldRight2);
          this.addView(button, lp);
        }
        button.setId(ButtonParams.PositionId.RIGHT2.mPositionId);
        break;
      // A position no case handles adds nothing and leaves the button's id unchanged.
      default:
        break;
    }
  }

  /**
   * 实际隐藏按钮
   *
   * @param buttonView 按钮具体的View
   */
  @Override
  public final void hideButton(View buttonView) {
    if (buttonView != null) {
      // INVISIBLE, unlike GONE, keeps the view in layout. Views anchored to it with LEFT_OF or
      // RIGHT_OF stay in place, and the slot narrows to titleIconMinWidth.
      buttonView.setVisibility(INVISIBLE);
      buttonView.setFocusable(false);
      // The cast needs RelativeLayout.LayoutParams, which views added through addButton or
      // createLayoutParams have.
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) buttonView.getLayoutParams();
      lp.width = titleIconMinWidth;
      buttonView.setLayoutParams(lp);
    }
  }

  public RelativeLayout.LayoutParams createLayoutParams(View view) {
    RelativeLayout.LayoutParams lp;
    // Text buttons wrap their width while other views get a fixed imageViewWidth. Every child gets
    // height imageViewHeight.
    if (view instanceof TextView) {
      lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageViewHeight);
    } else {
      lp = new RelativeLayout.LayoutParams(imageViewWidth, imageViewHeight);
    }
    // A 48 px bar with a 36 px view gives (48 - 36) / 2 = 6 px. A view taller than the bar gets 0
    // rather than a negative margin.
    lp.topMargin = Math.max(0, (titleBarHeight - imageViewHeight) / 2);
    return lp;
  }

  /**
   * 添加带有文字的按钮
   */
  public static final class TitleTextBuilder {

    public String text;
    public Context context;
    public int textSize;
    public int textColor;
    public int textGravity;
    public String subtitle;
    public String tooltip;
    public String normalUrl;
    public String selectedUrl;
    public int iconResId;

    private int buttonTextSize;
    private int accentTextColor;
    private int textPadding;

    public TitleTextBuilder(Context context) {
      this.context = context;
      // Sizes come from getDimensionPixelSize and are already in pixels.
      textSize = context.getResources().getDimensionPixelSize(R.dimen.titleTextSize);
      textPadding = context.getResources().getDimensionPixelOffset(R.dimen.textPadLeftRight);
      textColor = context.getResources().getColor(R.color.titleTextColor);
      accentTextColor = context.getResources().getColor(R.color.title_text_color);
      buttonTextSize = context.getResources().getDimensionPixelSize(R.dimen.buttonTextSize);
    }

    /**
     * The button is styled from the accent colour, button text size and padding read in the
     * constructor, so text should be set before build.
     */
    public final TextView build() {
      final TextView button = new TextView(context);
      button.setTextColor(accentTextColor);
      button.setGravity(Gravity.CENTER);
      button.setSingleLine(true);
      // The unit is PX because buttonTextSize is already in pixels. Using SP would scale the size
      // a second time.
      button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
      button.setPadding(textPadding, 0, textPadding, 0);
      button.setText(text);
      return button;
    }
  }

}
