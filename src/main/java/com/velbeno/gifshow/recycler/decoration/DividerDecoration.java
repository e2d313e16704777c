package com.velbeno.gifshow.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider below the rows of a vertical list. Rows whose view type has a DrawableProvider
 * take their divider from it (null means none); other rows get none. drawFirst also puts one above
 * the first row, drawLast keeps the one below the last row.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

  /** Gives the divider drawn below the row at an adapter position, or null for none. */
  public interface DrawableProvider {
    @Nullable
    Drawable getDivider(int position);
  }

  private final int height;
  private final boolean drawFirst;
  private final boolean drawLast;
  private final SparseArray<DrawableProvider> providers = new SparseArray<>();
  private final GradientDrawable dividerDrawable = new GradientDrawable();

  /** height is the divider height in pixels. */
  public DividerDecoration(int height, boolean drawFirst, boolean drawLast) {
    this.height = height;
    this.drawFirst = drawFirst;
    this.drawLast = drawLast;
    dividerDrawable.setColor(0xFFEEEEEE);
    dividerDrawable.setSize(0, height);
  }

  /** The plain divider line, for providers to hand out. */
  public Drawable getDividerDrawable() {
    return dividerDrawable;
  }

  public void setDrawableProvider(int viewType, DrawableProvider provider) {
    providers.put(viewType, provider);
  }

  @Nullable
  private Drawable dividerAt(RecyclerView parent, int position) {
    RecyclerView.Adapter<?> adapter = parent.getAdapter();
    if (adapter == null || position == RecyclerView.NO_POSITION) {
      return null;
    }
    if (!drawLast && position == adapter.getItemCount() - 1) {
      return null;
    }
    DrawableProvider provider = providers.get(adapter.getItemViewType(position));
    return provider == null ? null : provider.getDivider(position);
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    if (dividerAt(parent, position) != null) {
      outRect.bottom = height;
    }
    if (drawFirst && position == 0) {
      outRect.top = height;
    }
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(child);
      Drawable divider = dividerAt(parent, position);
      if (divider != null) {
        divider.setBounds(left, child.getBottom(), right, child.getBottom() + height);
        divider.draw(c);
      }
      if (drawFirst && position == 0) {
        dividerDrawable.setBounds(left, child.getTop() - height, right, child.getTop());
        dividerDrawable.draw(c);
      }
    }
  }
}
