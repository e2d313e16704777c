/*
 * Extends the contrarywind WheelView so that a layout attribute can override a value inside the
 * parent class. The attribute-set constructor reads an integer from the WheelViewEx styleable
 * after the parent has finished construction. When that integer is positive, it is written by
 * reflection into the parent's private field "d".
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.contrarywind.view.WheelView;

import java.lang.reflect.Field;

/**
 * 可以一屏显示选项个数的WheelView，从WheelView改造。
 */

public class WheelViewEx extends WheelView {
    public WheelViewEx(Context context) {
        this(context, null);
    }

    public WheelViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        int itemCount = 0;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.velbeno.gifshow.AppResources.styleable.WheelViewEx, 0, 0);
            // An absent attribute yields 0, which leaves the parent's value untouched.
            itemCount = typedArray.getColor(com.velbeno.gifshow.AppResources.styleable.WheelViewEx_wheel_item_count, 0);
            // The TypedArray is recycled right after the single read, so it must not be used
            // again.
            typedArray.recycle();
        }
        if (itemCount > 0) {
            // Overwrite the visible item count inside WheelView via reflection.
            try {
                // The lookup is by the exact field name, so it depends on the field layout of the
                // WheelView class it runs against.
                Field field = WheelView.class.getDeclaredField("d");
                field.setAccessible(true);
                field.set(this, itemCount);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
