/*
 * Links the PagerIndicator base to a ViewPager by handing it a PagerHost that forwards page count,
 * current item and page changes to the pager. Each select listener from the base is wrapped in a
 * page-change listener that passes on only onPageSelected. listenerMap keeps each wrapper so that
 * removeSelectListener can unregister that same object. setViewPager must be called before the
 * host is used, and isAvailable reports whether a pager with an adapter is set.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class CircleIndicator extends PagerIndicator {

    private ViewPager viewPager;
    /**
     * Select listener to its registered wrapper. Adding the same listener twice replaces the
     * stored wrapper, so only the latest wrapper can be removed.
     */
    private Map<PageSelectListener, ViewPager.OnPageChangeListener> listenerMap = new HashMap<>();

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        setPager(new PagerHost() {
            @Override
            public final int getCount() {
                // Needs an adapter; isAvailable lets callers check for one first.
                return CircleIndicator.this.viewPager.getAdapter().getCount();
            }

            @Override
            public final int getCurrentItem() {
                return CircleIndicator.this.viewPager.getCurrentItem();
            }

            @Override
            public final void setCurrentItem(int item) {
                CircleIndicator.this.viewPager.setCurrentItem(item);
            }

            @Override
            public final void removeSelectListener(PageSelectListener selectListener) {
                // An unknown listener yields null here.
                CircleIndicator.this.viewPager.removeOnPageChangeListener(
                        CircleIndicator.this.listenerMap.remove(selectListener));
            }

            @Override
            public final void addSelectListener(final PageSelectListener selectListener) {
                ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public final void onPageScrollStateChanged(int state) { }

                    @Override
                    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

                    @Override
                    public final void onPageSelected(int position) {
                        selectListener.onPageSelected(position);
                    }
                };
                // Stored so that removal hands the pager the exact wrapper instance it registered.
                CircleIndicator.this.listenerMap.put(selectListener, pageListener);
                CircleIndicator.this.viewPager.addOnPageChangeListener(pageListener);
            }

            @Override
            public final boolean isAvailable() {
                return CircleIndicator.this.viewPager != null && CircleIndicator.this.viewPager.getAdapter() != null;
            }
        });
    }
}
