package com.velbeno.gifshow.log.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Base ViewPager of the app's logged pagers; subclasses add their own touch and paging rules.
 */
public class CommonLogViewPager extends ViewPager {

    public CommonLogViewPager(Context context) {
        super(context);
    }

    public CommonLogViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
