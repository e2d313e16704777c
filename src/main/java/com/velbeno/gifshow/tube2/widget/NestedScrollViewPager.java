/*
 * Adds no behaviour to ScrollViewPager; both constructors only forward to the matching superclass
 * constructor, so all paging logic lives there.
 */
package com.velbeno.gifshow.tube2.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.AttributeSet;

import com.velbeno.gifshow.homepage.wiget.ScrollViewPager;

public class NestedScrollViewPager extends ScrollViewPager {

    public NestedScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NestedScrollViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
