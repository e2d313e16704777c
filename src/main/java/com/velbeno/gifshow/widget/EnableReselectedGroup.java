/*
 * A LinearLayout whose direct children act as a single-selection set. After inflation each child
 * is collected once, and the child whose id equals the default_selected_id attribute starts
 * selected. Every child then gets a click listener. Clicking an unselected child selects it and
 * deselects all others, while clicking the child that is already selected changes nothing. Every
 * constructor reads the attributes, so they are in place before onFinishInflate runs.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 该容器顾名思义，子view均为可选中，可重选的view
 * 暂不提供改变selected的方法，点击时只选中被点击的子View
 *
 * Container for child-views that can be selected and re-selected
 */
public class EnableReselectedGroup extends LinearLayout {

  public interface ReselectListener {
  }

  /**
   * Filled only once, in onFinishInflate, so children added afterward are neither tracked nor
   * given a click listener.
   */
  private final List<View> childViews = new ArrayList<>();
  /**
   * Resource id read from default_selected_id, or View.NO_ID when the attribute is absent; it is
   * compared against each child's getId() after inflation.
   */
  private int defaultSelectedId;
  private boolean enableReselected;
  private ReselectListener listener;

  public EnableReselectedGroup(Context context) {
    super(context);
    readAttributes(context, null, 0);
  }

  public EnableReselectedGroup(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs, 0);
  }

  public EnableReselectedGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    getChildViewList();
    if (!childViews.isEmpty()) {
      for (View childView : childViews) {
        if (childView.getId() == defaultSelectedId) {
          childView.setSelected(true);
        }
        childView.setOnClickListener(v -> onChildClick(v));
      }
    }
  }

  /**
   * Selection lives in each child's own isSelected flag, and the loop leaves exactly one tracked
   * child selected. For example, with children A, B and C and A selected, clicking C sets A and B
   * to false and C to true.
   */
  private void onChildClick(View view) {
    if (!view.isSelected()) {
      for (View child : childViews) {
        if (child == view) {
          child.setSelected(true);
        } else {
          child.setSelected(false);
        }
      }
    } else if (enableReselected && listener != null) {
      return;
    }
  }

  private void getChildViewList() {
    int count = getChildCount();
    for (int index = 0; index < count; index++) {
      childViews.add(getChildAt(index));
    }
  }

  private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    // Values come from the XML attribute set first and then from the defStyleAttr style; recycle()
    // must follow once both values are read.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, com.kuaishou.gifshow.widget.R.styleable.EnableReselectedGroup, defStyleAttr, 0);
    defaultSelectedId = typedArray.getResourceId(com.kuaishou.gifshow.widget.R.styleable.EnableReselectedGroup_default_selected_id, View.NO_ID);
    enableReselected = typedArray.getBoolean(com.kuaishou.gifshow.widget.R.styleable.EnableReselectedGroup_enable_reselected, false);
    typedArray.recycle();
  }
}
