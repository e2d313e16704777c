/*
 * Groups Android resource ids into nested static holders named by resource type, each field
 * copying the matching R entry, so callers read an int by holder and name, as in
 * AppResourceIds.layout.dialog_factory_double_button. Capitalised holders (DimenRes, IdRes,
 * StringRes) and lowercase ones (dimen, id, string) wrap the same R types. A given id may
 * therefore sit in either, and several also appear in AppResources with the same value, because
 * each copy reads the same R field.
 */
package com.velbeno.gifshow;

/**
 * Resource ids of the shared app widgets (dialogs, emoji panel, lists).
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class AppResourceIds {

    /**
     * Holds only two dimen ids; the others, such as text_size_11, sit in the lowercase dimen
     * holder below, and both read R.dimen.
     */
    public static final class DimenRes {
        public static final int dimen_20dp = R.dimen.dimen_20dp;
        public static final int dimen_25dp = R.dimen.dimen_25dp;
        private DimenRes() {}
    }

    public static final class IdRes {
        public static final int comment_header = R.id.comment_header;
        private IdRes() {}
    }

    /**
     * Reads R.string like the lowercase string holder, and the two sets of names do not overlap,
     * so a caller must know which holder lists the id it needs.
     */
    public static final class StringRes {
        public static final int comment = R.string.comment;
        public static final int comment_limit = R.string.comment_limit;
        private StringRes() {}
    }

    public static final class color {
        public static final int tube_list_dialog_fragment_bg_color = R.color.tube_list_dialog_fragment_bg_color;
        private color() {}
    }

    public static final class dimen {
        public static final int emoji_image_size = R.dimen.emoji_image_size;
        public static final int emoji_popup_height = R.dimen.emoji_popup_height;
        public static final int emoji_popup_width = R.dimen.emoji_popup_width;
        public static final int emotion_viewPager_padding_bottom = R.dimen.emotion_viewPager_padding_bottom;
        public static final int emotion_viewPager_padding_top = R.dimen.emotion_viewPager_padding_top;
        public static final int margin_narrow = R.dimen.margin_narrow;
        public static final int popup_item_margin_top = R.dimen.popup_item_margin_top;
        public static final int slide_play_home_tab_indicator_margin_top = R.dimen.slide_play_home_tab_indicator_margin_top;
        public static final int slide_play_profile_feed_margin_bottom = R.dimen.slide_play_profile_feed_margin_bottom;
        public static final int slide_play_profile_feed_margin_top = R.dimen.slide_play_profile_feed_margin_top;
        public static final int text_size_11 = R.dimen.text_size_11;
        public static final int text_size_13 = R.dimen.text_size_13;
        public static final int title_bar_height = R.dimen.title_bar_height;
        private dimen() {}
    }

    public static final class drawable {
        public static final int chat_icon_delete_btn = R.drawable.chat_icon_delete_btn;
        /**
         * Also listed in AppResources.IconResources; both copies read
         * R.drawable.icon_download_manager and so hold the same int.
         */
        public static final int icon_download_manager = R.drawable.icon_download_manager;
        public static final int loading01 = R.drawable.loading01;
        private drawable() {}
    }

    /**
     * editor, emotionLayout, recycler_view, text and tv_cancel also appear in AppResources.id,
     * reading the same R.id fields, so either holder yields the same value.
     */
    public static final class id {
        public static final int editor = R.id.editor;
        public static final int emoji_item = R.id.emoji_item;
        public static final int emoji_page = R.id.emoji_page;
        public static final int emotionLayout = R.id.emotionLayout;
        public static final int recycler_view = R.id.recycler_view;
        public static final int text = R.id.text;
        public static final int tv_button = R.id.tv_button;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_left_button = R.id.tv_left_button;
        public static final int tv_message = R.id.tv_message;
        public static final int tv_right_button = R.id.tv_right_button;
        public static final int tv_title = R.id.tv_title;
        private id() {}
    }

    /**
     * dialog_fragment_list and tube_list_dialog_fragment_item repeat AppResources.layout entries
     * with identical ids.
     */
    public static final class layout {
        public static final int dialog_factory_double_button = R.layout.dialog_factory_double_button;
        public static final int dialog_factory_single_button = R.layout.dialog_factory_single_button;
        public static final int dialog_fragment_list = R.layout.dialog_fragment_list;
        public static final int tube_list_dialog_fragment_item = R.layout.tube_list_dialog_fragment_item;
        private layout() {}
    }

    public static final class string {
        public static final int slide_play_right_comment = R.string.slide_play_right_comment;
        private string() {}
    }

    public static final class style {
        public static final int DialogFactoryStyle = R.style.DialogFactoryStyle;
        private style() {}
    }

    /**
     * Private, like each holder's constructor, because these classes only namespace static ids and
     * are never instantiated.
     */
    private AppResourceIds() {}
}
