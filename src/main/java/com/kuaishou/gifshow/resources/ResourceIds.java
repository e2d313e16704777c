package com.kuaishou.gifshow.resources;

import com.velbeno.gifshow.R;

/**
 * Resource ids of the swipe layout and the navigation shadow.
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class ResourceIds {

    public static final class Layout {
        public static final int swipe_layout = R.layout.swipe_layout;
        private Layout() {}
    }

    public static final class dimen {
        public static final int dimen_10dp = R.dimen.dimen_10dp;
        private dimen() {}
    }

    public static final class drawable {
        public static final int image_nav_shadow = R.drawable.image_nav_shadow;
        private drawable() {}
    }

    public static final class string {
        public static final int network_unavailable = R.string.network_unavailable;
        private string() {}
    }

    private ResourceIds() {}
}
