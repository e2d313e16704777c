package com.kuaishou.gifshow.res;

/**
 * Resource ids of the list fragments and dialogs.
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class ResourceIds {

    public static final class WidgetIds {
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int tab_layout = R.id.tab_layout;
        public static final int view_pager = R.id.view_pager;
        private WidgetIds() {}
    }

    public static final class id {
        public static final int recycler_view = R.id.recycler_view;
        public static final int state_view_container = R.id.state_view_container;
        private id() {}
    }

    public static final class layout {
        public static final int base_refresh_recycler_list_layout = R.layout.base_refresh_recycler_list_layout;
        private layout() {}
    }

    public static final class style {
        public static final int Theme_Dialog_Popup_Transparent = R.style.Theme_Dialog_Popup_Transparent;
        public static final int Theme_Dialog_Translucent = R.style.Theme_Dialog_Translucent;
        public static final int Theme_NoAnimation = R.style.Theme_NoAnimation;
        private style() {}
    }

    private ResourceIds() {}
}
