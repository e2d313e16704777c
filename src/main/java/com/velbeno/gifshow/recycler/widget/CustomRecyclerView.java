package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that can place a row at a given distance from its top edge.
 */
public class CustomRecyclerView extends RecyclerView {

  public CustomRecyclerView(Context context) {
    super(context);
  }

  public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Scrolls so that the row at position starts offset pixels below the top. Needs a
   * LinearLayoutManager (or a subclass); with another layout manager it scrolls the row into view.
   */
  public void scrollToPositionWithOffset(int position, int offset) {
    LayoutManager layoutManager = getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
    } else {
      scrollToPosition(position);
    }
  }
}
