package com.kuaishou.gifshow.resource;

import com.velbeno.gifshow.R;

/**
 * Resource ids of the progress dialog and the state tips.
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class ResourceIds {

    public static final class DimenIds {
        public static final int dimen_120dp = R.dimen.dimen_120dp;
        public static final int dimen_140dp = R.dimen.dimen_140dp;
        private DimenIds() {}
    }

    public static final class LayoutIds {
        public static final int progress_new_style_dialog = R.layout.progress_new_style_dialog;
        public static final int tube_end_item = R.layout.tube_end_item;
        private LayoutIds() {}
    }

    public static final class StyleIds {
        public static final int Theme_Dialog_Progress = R.style.Theme_Dialog_Progress;
        private StyleIds() {}
    }

    public static final class WidgetIds {
        public static final int button = R.id.button;
        public static final int description = R.id.description;
        public static final int label = R.id.label;
        public static final int progress = R.id.progress;
        public static final int retry_btn = R.id.retry_btn;
        public static final int sector_progress = R.id.sector_progress;
        private WidgetIds() {}
    }

    private ResourceIds() {}
}
