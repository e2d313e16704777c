/*
 * Collects the bubble hint's resource values into three nested holders for colors, drawables and
 * view ids. Each field is set from the R field of the same name, so code can reach them through
 * CommonResources rather than R.
 */
package com.kuaishou.gifshow.common;

import com.velbeno.gifshow.R;

/**
 * Resource ids of the bubble hints.
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class CommonResources {

    /**
     * Same-named copies of three R.color values.
     */
    public static final class ColorRes {
        public static final int text_black_color = R.color.text_black_color;
        public static final int text_default_color = R.color.text_default_color;
        public static final int translucent_10_black = R.color.translucent_10_black;
        private ColorRes() {}
    }

    /**
     * Two plain backgrounds, black and white, and eight arrow triangles: one for each of down,
     * left, right and up, in a black and a white_light variant.
     */
    public static final class DrawableRes {
        public static final int bubble_hint_new_style_black = R.drawable.bubble_hint_new_style_black;
        public static final int bubble_hint_new_style_triangle_down_black = R.drawable.bubble_hint_new_style_triangle_down_black;
        public static final int bubble_hint_new_style_triangle_down_white_light = R.drawable.bubble_hint_new_style_triangle_down_white_light;
        public static final int bubble_hint_new_style_triangle_left_black = R.drawable.bubble_hint_new_style_triangle_left_black;
        public static final int bubble_hint_new_style_triangle_left_white_light = R.drawable.bubble_hint_new_style_triangle_left_white_light;
        public static final int bubble_hint_new_style_triangle_right_black = R.drawable.bubble_hint_new_style_triangle_right_black;
        public static final int bubble_hint_new_style_triangle_right_white_light = R.drawable.bubble_hint_new_style_triangle_right_white_light;
        public static final int bubble_hint_new_style_triangle_up_black = R.drawable.bubble_hint_new_style_triangle_up_black;
        public static final int bubble_hint_new_style_triangle_up_white_light = R.drawable.bubble_hint_new_style_triangle_up_white_light;
        public static final int bubble_hint_new_style_white = R.drawable.bubble_hint_new_style_white;
        private DrawableRes() {}
    }

    /**
     * Ids of the four arrow views, one per side, and of the hint and shadow views.
     */
    public static final class IdRes {
        public static final int bubble_arrow_bottom = R.id.bubble_arrow_bottom;
        public static final int bubble_arrow_left = R.id.bubble_arrow_left;
        public static final int bubble_arrow_right = R.id.bubble_arrow_right;
        public static final int bubble_arrow_top = R.id.bubble_arrow_top;
        public static final int bubble_hint = R.id.bubble_hint;
        public static final int shadow = R.id.shadow;
        private IdRes() {}
    }

    /**
     * This constructor and each holder's private constructor stop instances, since the classes
     * carry only static fields.
     */
    private CommonResources() {}
}
