package com.velbeno.plugin.emotion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.display.EmotionPageBuilder;

import java.util.List;

/**
 * Pager over the pages of all emotion packages laid end to end; tells its listener which package
 * and which page inside it is shown.
 */
public class EmotionViewPager extends ViewPager {
  /** Told when another package comes into view and on every page change inside a package. */
  public interface OnIndicatorListener {
    void onPackageSelected(EmotionPackage pkg);

    void onPageIndexChanged(int index, EmotionPackage pkg);
  }

  private OnIndicatorListener indicatorListener;
  private EmotionPackage currentPackage;

  public EmotionViewPager(Context context) {
    this(context, null);
  }

  public EmotionViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    addOnPageChangeListener(new SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        dispatchPage(position);
      }
    });
  }

  public void setOnIndicatorListener(OnIndicatorListener listener) {
    indicatorListener = listener;
  }

  /** Shows page index of the package now in view (as picked on the page indicator). */
  public void setCurrentTabIndex(int index) {
    List<EmotionPackage> packages = packages();
    if (packages == null || currentPackage == null) {
      return;
    }
    int start = 0;
    for (EmotionPackage pkg : packages) {
      if (pkg == currentPackage) {
        break;
      }
      start += EmotionPageBuilder.getPageCount(pkg);
    }
    if (getCurrentItem() != start + index) {
      setCurrentItem(start + index, true);
    }
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    boolean changed = item != getCurrentItem();
    super.setCurrentItem(item, smoothScroll);
    if (!changed) {
      // No page change is reported for the page already shown; report it so the listener syncs.
      dispatchPage(item);
    }
  }

  private List<EmotionPackage> packages() {
    PagerAdapter adapter = getAdapter();
    return adapter instanceof EmotionPagerAdapter ? ((EmotionPagerAdapter) adapter).getPackages() : null;
  }

  private void dispatchPage(int position) {
    List<EmotionPackage> packages = packages();
    if (packages == null) {
      return;
    }
    int start = 0;
    for (EmotionPackage pkg : packages) {
      int count = EmotionPageBuilder.getPageCount(pkg);
      if (position < start + count) {
        if (pkg != currentPackage) {
          currentPackage = pkg;
          if (indicatorListener != null) {
            indicatorListener.onPackageSelected(pkg);
          }
        }
        if (indicatorListener != null) {
          indicatorListener.onPageIndexChanged(position - start, pkg);
        }
        return;
      }
      start += count;
    }
  }
}
