/*
 * Groups Android resource ids into nested static holders, one per resource type, each field
 * copying an R entry, so callers reach an id by holder and name, as in
 * AppResources.layout.emotion_editor. Many ids duplicate entries in AppResourceIds and
 * GifshowResources. Every copy reads the same R field, so any of them yields the same int, and
 * moving a caller between holders changes nothing at runtime.
 */
package com.velbeno.gifshow;

/**
 * Resource ids of the shared app parts (comment editor, emoji panel, festival icons, downloads).
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class AppResources {

    /**
     * One of four string holders here, with StringRes, Values.Strings and the lowercase string;
     * all read R.string, so a string id can live in any of them.
     */
    public static final class AppStrings {
        public static final int no_more_subcomment_list_hint = R.string.no_more_subcomment_list_hint;
        private AppStrings() {}
    }

    /**
     * tube_list_dialog_fragment_bg_color is kept apart from these, in the lowercase color holder
     * further down.
     */
    public static final class Colors {
        public static final int photos_background = R.color.photos_background;
        public static final int tube_cover_background = R.color.tube_cover_background;
        private Colors() {}
    }

    /**
     * These two repeat AppResourceIds.dimen with the same values; margin_default sits in the
     * lowercase dimen holder instead.
     */
    public static final class DimenRes {
        public static final int text_size_11 = R.dimen.text_size_11;
        public static final int text_size_13 = R.dimen.text_size_13;
        private DimenRes() {}
    }

    public static final class DrawableRes {
        /**
         * Reads the same R.drawable field as
         * GifshowResources.DrawableRes.comment_author_background, so both give one int.
         */
        public static final int comment_author_background = R.drawable.comment_author_background;
        private DrawableRes() {}
    }

    public static final class IconResources {
        public static final int feed_pic_label = R.drawable.feed_pic_label;
        public static final int feed_pic_label_large = R.drawable.feed_pic_label_large;
        /**
         * Same value as AppResourceIds.drawable.icon_download_manager.
         */
        public static final int icon_download_manager = R.drawable.icon_download_manager;
        private IconResources() {}
    }

    public static final class StringRes {
        public static final int slide_play_right_comment = R.string.slide_play_right_comment;
        private StringRes() {}
    }

    /**
     * Nested two levels deep, so the only field is reached as
     * AppResources.Values.Strings.app_name.
     */
    public static final class Values {
        public static final class Strings {
            public static final int app_name = R.string.app_name;
            private Strings() {}
        }

        private Values() {}
    }

    public static final class color {
        public static final int tube_list_dialog_fragment_bg_color = R.color.tube_list_dialog_fragment_bg_color;
        private color() {}
    }

    public static final class dimen {
        public static final int margin_default = R.dimen.margin_default;
        private dimen() {}
    }

    public static final class drawable {
        public static final int button_detail_keyboard_light = R.drawable.button_detail_keyboard_light;
        public static final int chat_icon_emoji_light = R.drawable.chat_icon_emoji_light;
        public static final int detail_icon_emoji_light = R.drawable.detail_icon_emoji_light;
        /**
         * The festival icons are listed in name order, which says nothing about the order any
         * caller shows them in.
         */
        public static final int icon_firecracker = R.drawable.icon_firecracker;
        public static final int icon_fireworks = R.drawable.icon_fireworks;
        public static final int icon_fu = R.drawable.icon_fu;
        public static final int icon_fu2 = R.drawable.icon_fu2;
        public static final int icon_lantern = R.drawable.icon_lantern;
        public static final int icon_mouse = R.drawable.icon_mouse;
        public static final int img_default_share = R.drawable.img_default_share;
        private drawable() {}
    }

    /**
     * editor, emotionLayout, recycler_view, text and tv_cancel repeat AppResourceIds.id with
     * identical values.
     */
    public static final class id {
        public static final int at_button = R.id.at_button;
        public static final int circleIndicator = R.id.circleIndicator;
        public static final int content_layout = R.id.content_layout;
        public static final int divider = R.id.divider;
        public static final int editor = R.id.editor;
        public static final int emotionLayout = R.id.emotionLayout;
        public static final int emotion_button = R.id.emotion_button;
        public static final int finish_button = R.id.finish_button;
        public static final int finish_button_slide = R.id.finish_button_slide;
        public static final int finish_button_wrapper = R.id.finish_button_wrapper;
        public static final int gesture_anim = R.id.gesture_anim;
        public static final int image_layout = R.id.image_layout;
        public static final int left_button = R.id.left_button;
        public static final int operation_layout = R.id.operation_layout;
        public static final int placeholder = R.id.placeholder;
        public static final int recycler_view = R.id.recycler_view;
        public static final int slide_tip_tv = R.id.slide_tip_tv;
        public static final int tabContainer = R.id.tabContainer;
        public static final int text = R.id.text;
        public static final int toast_icon = R.id.toast_icon;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int vpEmotion = R.id.vpEmotion;
        private id() {}
    }

    public static final class layout {
        public static final int dialog_fragment_list = R.layout.dialog_fragment_list;
        public static final int emotion_editor = R.layout.emotion_editor;
        public static final int slide_play_gesture_guide = R.layout.slide_play_gesture_guide;
        public static final int tube_list_dialog_fragment_item = R.layout.tube_list_dialog_fragment_item;
        private layout() {}
    }

    public static final class string {
        public static final int blessing = R.string.blessing;
        public static final int new_year = R.string.new_year;
        public static final int spring_festival = R.string.spring_festival;
        /**
         * The eleven marquee inputs are sorted as text, so input10 and input11 follow input1.
         * CommentConfig builds its hint array from R in numeric order, so a position here does not
         * match its index there.
         */
        public static final int thanos_big_marquee_default_input1 = R.string.thanos_big_marquee_default_input1;
        public static final int thanos_big_marquee_default_input10 = R.string.thanos_big_marquee_default_input10;
        public static final int thanos_big_marquee_default_input11 = R.string.thanos_big_marquee_default_input11;
        public static final int thanos_big_marquee_default_input2 = R.string.thanos_big_marquee_default_input2;
        public static final int thanos_big_marquee_default_input3 = R.string.thanos_big_marquee_default_input3;
        public static final int thanos_big_marquee_default_input4 = R.string.thanos_big_marquee_default_input4;
        public static final int thanos_big_marquee_default_input5 = R.string.thanos_big_marquee_default_input5;
        public static final int thanos_big_marquee_default_input6 = R.string.thanos_big_marquee_default_input6;
        public static final int thanos_big_marquee_default_input7 = R.string.thanos_big_marquee_default_input7;
        public static final int thanos_big_marquee_default_input8 = R.string.thanos_big_marquee_default_input8;
        public static final int thanos_big_marquee_default_input9 = R.string.thanos_big_marquee_default_input9;
        public static final int year_of_the_mouse = R.string.year_of_the_mouse;
        private string() {}
    }

    public static final class style {
        /**
         * aapt writes dots in a style name as underscores, so the resource may be declared with
         * dots.
         */
        public static final int Kwai_Theme_FloatEdit_Black_Slide = R.style.Kwai_Theme_FloatEdit_Black_Slide;
        public static final int Theme_NoAnimation = R.style.Theme_NoAnimation;
        private style() {}
    }

    public static final class styleable {
        /**
         * The int array of attribute ids passed to obtainStyledAttributes; the field refers to the
         * same array object as R.styleable.WheelViewEx.
         */
        public static final int[] WheelViewEx = R.styleable.WheelViewEx;
        /**
         * Not an attribute id but the index of wheel_item_count within WheelViewEx, and thus
         * within the TypedArray obtained for it; getInt(WheelViewEx_wheel_item_count, fallback)
         * reads that attribute.
         */
        public static final int WheelViewEx_wheel_item_count = R.styleable.WheelViewEx_wheel_item_count;
        private styleable() {}
    }

    private AppResources() {}
}
