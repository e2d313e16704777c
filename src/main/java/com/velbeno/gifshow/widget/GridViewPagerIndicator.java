/*
 * A PagerIndicator driven by a GridViewPager. setViewPager stores the pager and gives the base
 * class a PagerHost adapter that reads page count and current item from it and sets the current
 * item. The adapter also bridges PageSelectListener callbacks to ViewPager page-change events. It
 * reads the viewPager field on each call rather than capturing the pager.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.velbeno.widget.viewpager.GridViewPager;

import java.util.HashMap;
import java.util.Map;

public class GridViewPagerIndicator extends PagerIndicator {
  private GridViewPager viewPager;
  /**
   * Links each added PageSelectListener to the wrapper registered with the pager, so removal can
   * unregister that same wrapper object.
   */
  private Map<PageSelectListener, ViewPager.OnPageChangeListener> listenerMap = new HashMap<>();

  public GridViewPagerIndicator(Context context) {
    super(context);
  }

  public GridViewPagerIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GridViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setViewPager(GridViewPager viewPager) {
    this.viewPager = viewPager;
    super.setPager(new PagerHost() {
      @Override
      public final int getPageCount() {
        return GridViewPagerIndicator.this.viewPager.getPageCount();
      }

      @Override
      public final int getCurrentPage() {
        return GridViewPagerIndicator.this.viewPager.getCurrentItem();
      }

      @Override
      public final void setCurrentPage(int page) {
        GridViewPagerIndicator.this.viewPager.setCurrentItem(page);
      }

      @Override
      public final void removePageSelectListener(PageSelectListener listener) {
        // Drops the mapping and unregisters its wrapper in one step. If a listener was added
        // twice, the map holds only the latest wrapper, so an earlier one stays registered.
        GridViewPagerIndicator.this.viewPager.removeOnPageChangeListener(listenerMap.remove(listener));
      }

      @Override
      public final void addPageSelectListener(PageSelectListener listener) {
        // Only page selection is forwarded; scroll progress and scroll state changes are ignored.
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
          @Override
          public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          }

          @Override
          public final void onPageSelected(int position) {
            listener.onPageSelected(position);
          }

          @Override
          public final void onPageScrollStateChanged(int state) {
          }
        };
        listenerMap.put(listener, pageChangeListener);
        GridViewPagerIndicator.this.viewPager.addOnPageChangeListener(pageChangeListener);
      }

      @Override
      public final boolean hasPager() {
        return GridViewPagerIndicator.this.viewPager != null;
      }
    });
  }
}
