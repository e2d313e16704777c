/*
 * Gives readable group names to resource ids in the R class of this package; Java resolves that R
 * because it is used without an import. Each field copies the R field of the same name: every one
 * is an int except PhotoTheme, which is an int array. Callers pass these ids to the usual
 * Resources, LayoutInflater and View calls exactly as they would pass the R fields. Groups mostly
 * follow resource type, but unevenly: raw ids sit in AnimRes, Raw and RawRes; colors in ColorRes
 * and ColorRes2; layouts in Layout2, LayoutRes and layout; strings in DetailStrings, StringRes and
 * string; view ids in IdRes and id.
 */
package com.velbeno.gifshow.details;

/**
 * Resource ids of the legacy detail player, grouped the way the details code names them.
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class DetailResources {

    /**
     * Despite the group name, both fields hold R.raw ids. They name files under res/raw, so they
     * are opened as raw resources and cannot be loaded as view animations the way R.anim ids are.
     */
    public static final class AnimRes {
        public static final int slide_play_profile_feed_bottom_follow_anim = R.raw.slide_play_profile_feed_bottom_follow_anim;
        /**
         * A separate raw resource from the field above. Nothing here chooses between the two, so
         * the caller decides which id to pass.
         */
        public static final int slide_play_profile_feed_bottom_follow_anim_zh = R.raw.slide_play_profile_feed_bottom_follow_anim_zh;
        /**
         * Private so the group cannot be instantiated, the same as in every group below; the group
         * only holds constants.
         */
        private AnimRes() {}
    }

    /**
     * Holds an R.color id, not a color value. Resolve it with Resources.getColor before setting it
     * on a view, because passing the id where an ARGB int is expected gives an arbitrary color.
     */
    public static final class ColorRes {
        public static final int slide_play_texture_cover_bg = R.color.slide_play_texture_cover_bg;
        private ColorRes() {}
    }

    /**
     * The same kind of id as ColorRes, kept in a second group. Both groups read R.color, so moving
     * a field between them only changes the name callers use.
     */
    public static final class ColorRes2 {
        public static final int p_color_white = R.color.p_color_white;
        public static final int p_color_white_alpha60 = R.color.p_color_white_alpha60;
        public static final int photo_cover_place_holder_color = R.color.photo_cover_place_holder_color;
        public static final int slide_play_profile_cover_bg = R.color.slide_play_profile_cover_bg;
        public static final int text_orange_color_2 = R.color.text_orange_color_2;
        public static final int tube_play_tag_color = R.color.tube_play_tag_color;
        private ColorRes2() {}
    }

    /**
     * Holds R.string ids. Resolve them with Context.getString, or pass them straight to
     * TextView.setText(int), which looks the text up itself.
     */
    public static final class DetailStrings {
        public static final int add_comment_success = R.string.add_comment_success;
        public static final int already_to_the_top = R.string.already_to_the_top;
        public static final int click_to_view_an_sub_comment = R.string.click_to_view_an_sub_comment;
        public static final int click_to_view_more = R.string.click_to_view_more;
        public static final int click_to_view_sub_comments = R.string.click_to_view_sub_comments;
        public static final int comment_one_tip_total = R.string.comment_one_tip_total;
        public static final int comment_tip_total = R.string.comment_tip_total;
        public static final int dsp_detail_back_text = R.string.dsp_detail_back_text;
        public static final int error = R.string.error;
        public static final int fold_up = R.string.fold_up;
        public static final int guide_slide_no_more_works = R.string.guide_slide_no_more_works;
        public static final int guidence_clear_screen = R.string.guidence_clear_screen;
        public static final int likes_title_new = R.string.likes_title_new;
        public static final int more = R.string.more;
        /**
         * The lowercase string group also exposes network_failed_tip. Both fields copy
         * R.string.network_failed_tip, so they always hold the same id.
         */
        public static final int network_failed_tip = R.string.network_failed_tip;
        public static final int network_unavailable = R.string.network_unavailable;
        public static final int no_more_post = R.string.no_more_post;
        public static final int referrer = R.string.referrer;
        public static final int sending = R.string.sending;
        public static final int slide_upglide_left_swipe_tips = R.string.slide_upglide_left_swipe_tips;
        public static final int tube_follow_author_guide = R.string.tube_follow_author_guide;
        public static final int tube_login_can_like = R.string.tube_login_can_like;
        public static final int tube_offline_tips = R.string.tube_offline_tips;
        private DetailStrings() {}
    }

    /**
     * Holds R.dimen ids, not sizes. getDimensionPixelSize reads the stored dimension as whole
     * pixels for layout params, and getDimension keeps the float. For example, 16dp on a screen of
     * density 2.5 reads back as 40 pixels. Using the id itself as a size gives a meaningless
     * number.
     */
    public static final class DimenRes {
        public static final int comment_avatar_size = R.dimen.comment_avatar_size;
        public static final int comment_divider_margin = R.dimen.comment_divider_margin;
        public static final int dimen_20dp = R.dimen.dimen_20dp;
        public static final int dimen_25dp = R.dimen.dimen_25dp;
        public static final int margin_default = R.dimen.margin_default;
        public static final int margin_large = R.dimen.margin_large;
        public static final int photo_comment_half_height = R.dimen.photo_comment_half_height;
        public static final int slide_play_big_marquee_height = R.dimen.slide_play_big_marquee_height;
        public static final int slide_play_center_like_view_size = R.dimen.slide_play_center_like_view_size;
        public static final int slide_play_profile_feed_margin_bottom = R.dimen.slide_play_profile_feed_margin_bottom;
        public static final int slide_play_profile_feed_margin_top = R.dimen.slide_play_profile_feed_margin_top;
        public static final int text_size_11 = R.dimen.text_size_11;
        public static final int text_size_13 = R.dimen.text_size_13;
        public static final int title_bar_height = R.dimen.title_bar_height;
        public static final int tube_play_comment_author_tag_width = R.dimen.tube_play_comment_author_tag_width;
        public static final int tube_play_comment_height = R.dimen.tube_play_comment_height;
        public static final int tube_play_side_item_height = R.dimen.tube_play_side_item_height;
        public static final int tube_play_side_list_width = R.dimen.tube_play_side_list_width;
        private DimenRes() {}
    }

    /**
     * Holds an R.drawable id, which is passed to ImageView.setImageResource or
     * Resources.getDrawable.
     */
    public static final class DrawableRes2 {
        public static final int detail_avatar_secret = R.drawable.detail_avatar_secret;
        private DrawableRes2() {}
    }

    /**
     * Holds view ids for findViewById. An id is only a name, so the same id can appear in several
     * layouts. findViewById searches the view it is called on and that view's descendants, and
     * returns the first match. Callers must therefore search from the root of the layout they
     * mean, or they may get a view with the same id from another part of the screen.
     */
    public static final class IdRes {
        public static final int anthology = R.id.anthology;
        public static final int author_praise_tv = R.id.author_praise_tv;
        public static final int avatar = R.id.avatar;
        public static final int avatar_wrapper = R.id.avatar_wrapper;
        public static final int big_marquee_like_anim_view = R.id.big_marquee_like_anim_view;
        public static final int big_marquee_top_layout = R.id.big_marquee_top_layout;
        public static final int bottom_container = R.id.bottom_container;
        public static final int bottom_shadow = R.id.bottom_shadow;
        public static final int close = R.id.close;
        public static final int close_background = R.id.close_background;
        public static final int comment = R.id.comment;
        public static final int comment_anim_like = R.id.comment_anim_like;
        public static final int comment_container = R.id.comment_container;
        public static final int comment_count_view = R.id.comment_count_view;
        public static final int comment_divider = R.id.comment_divider;
        public static final int comment_editor_bottom_line = R.id.comment_editor_bottom_line;
        public static final int comment_follow_frame = R.id.comment_follow_frame;
        public static final int comment_follow_guide_follow = R.id.comment_follow_guide_follow;
        public static final int comment_follow_guide_info_content = R.id.comment_follow_guide_info_content;
        public static final int comment_follow_guide_text_view = R.id.comment_follow_guide_text_view;
        public static final int comment_follow_icon = R.id.comment_follow_icon;
        public static final int comment_frame = R.id.comment_frame;
        public static final int comment_header = R.id.comment_header;
        public static final int comment_like = R.id.comment_like;
        public static final int comment_like_count = R.id.comment_like_count;
        public static final int comment_like_frame = R.id.comment_like_frame;
        public static final int comment_placeholder_view = R.id.comment_placeholder_view;
        public static final int comment_recommend_label = R.id.comment_recommend_label;
        public static final int detail_image_tip = R.id.detail_image_tip;
        public static final int detail_long_atlas_recycler_view = R.id.detail_long_atlas_recycler_view;
        public static final int episode_text = R.id.episode_text;
        public static final int follow_guide_tips_group = R.id.follow_guide_tips_group;
        public static final int fragment_loading_progress = R.id.fragment_loading_progress;
        public static final int guide_layout = R.id.guide_layout;
        public static final int guide_mask = R.id.guide_mask;
        public static final int guide_text = R.id.guide_text;
        public static final int horizontal_line = R.id.horizontal_line;
        public static final int icon = R.id.icon;
        public static final int image_layout = R.id.image_layout;
        public static final int jump = R.id.jump;
        public static final int labels = R.id.labels;
        public static final int last_seen_tv = R.id.last_seen_tv;
        public static final int left_slide_guide_lottie_view = R.id.left_slide_guide_lottie_view;
        public static final int like_anim_view = R.id.like_anim_view;
        public static final int like_button = R.id.like_button;
        public static final int like_count_view = R.id.like_count_view;
        public static final int like_icon = R.id.like_icon;
        public static final int more_hot = R.id.more_hot;
        public static final int name = R.id.name;
        public static final int name_frame = R.id.name_frame;
        public static final int open_long_atlas = R.id.open_long_atlas;
        public static final int out_fill = R.id.out_fill;
        public static final int out_mask = R.id.out_mask;
        public static final int photo_detail_back_btn = R.id.photo_detail_back_btn;
        public static final int photo_detail_back_layout = R.id.photo_detail_back_layout;
        public static final int photo_detail_back_text = R.id.photo_detail_back_text;
        public static final int photo_detail_placeholder = R.id.photo_detail_placeholder;
        public static final int player_controller = R.id.player_controller;
        public static final int player_episode = R.id.player_episode;
        public static final int poster = R.id.poster;
        public static final int right_button_layout = R.id.right_button_layout;
        public static final int root_layout = R.id.root_layout;
        public static final int slide_close_long_atlas_btn = R.id.slide_close_long_atlas_btn;
        public static final int slide_play_big_marquee = R.id.slide_play_big_marquee;
        public static final int slide_play_big_marquee_avatar = R.id.slide_play_big_marquee_avatar;
        public static final int slide_play_comment_expand_icon_view = R.id.slide_play_comment_expand_icon_view;
        public static final int slide_play_comment_frame = R.id.slide_play_comment_frame;
        public static final int slide_play_like_image = R.id.slide_play_like_image;
        public static final int slide_play_right_follow_avatar_view = R.id.slide_play_right_follow_avatar_view;
        /**
         * The lowercase id group declares this name too, from the same R field, so
         * IdRes.slide_play_view_pager and id.slide_play_view_pager are equal.
         */
        public static final int slide_play_view_pager = R.id.slide_play_view_pager;
        public static final int sub_comment_fold = R.id.sub_comment_fold;
        public static final int sub_comment_more = R.id.sub_comment_more;
        public static final int swipe = R.id.swipe;
        public static final int tag_view_refere = R.id.tag_view_refere;
        public static final int texture_view = R.id.texture_view;
        public static final int texture_view_frame = R.id.texture_view_frame;
        public static final int tube_detail_bottom = R.id.tube_detail_bottom;
        public static final int tube_episode_button = R.id.tube_episode_button;
        public static final int tube_feed_cover = R.id.tube_feed_cover;
        public static final int tube_feed_episode = R.id.tube_feed_episode;
        public static final int tube_feed_pause_btn = R.id.tube_feed_pause_btn;
        public static final int tube_feed_selected_bg = R.id.tube_feed_selected_bg;
        public static final int tube_last_seen_view = R.id.tube_last_seen_view;
        public static final int tube_photos_recycler_view = R.id.tube_photos_recycler_view;
        public static final int user_caption = R.id.user_caption;
        public static final int user_info_content = R.id.user_info_content;
        public static final int user_info_view = R.id.user_info_view;
        public static final int user_name_text_view = R.id.user_name_text_view;
        public static final int vertical_line = R.id.vertical_line;
        public static final int watch_all_episode = R.id.watch_all_episode;
        private IdRes() {}
    }

    /**
     * Holds R.layout ids for LayoutInflater.inflate or setContentView. Inflating with a parent and
     * attachToRoot set to false applies the parent's layout params to the new root without adding
     * the view to the parent.
     */
    public static final class Layout2 {
        public static final int detail_photo_vertical_item = R.layout.detail_photo_vertical_item;
        public static final int fragment_slide_play_tube = R.layout.fragment_slide_play_tube;
        public static final int random_look_play_tube_fragment = R.layout.random_look_play_tube_fragment;
        public static final int tube_clear_sceen_gesture = R.layout.tube_clear_sceen_gesture;
        public static final int tube_photo_detail_side_item = R.layout.tube_photo_detail_side_item;
        private Layout2() {}
    }

    /**
     * More layout ids. Layout2, LayoutRes and the lowercase layout group differ only by name; all
     * three read R.layout.
     */
    public static final class LayoutRes {
        public static final int tube_comment_fragment = R.layout.tube_comment_fragment;
        public static final int tube_photo_detail_activity = R.layout.tube_photo_detail_activity;
        private LayoutRes() {}
    }

    /**
     * Holds raw resource ids, as RawRes and AnimRes do. Resources.openRawResource returns a stream
     * of the file exactly as it is stored in res/raw.
     */
    public static final class Raw {
        public static final int slide_play_comment_like_anim = R.raw.slide_play_comment_like_anim;
        public static final int slide_play_comment_unlike_anim = R.raw.slide_play_comment_unlike_anim;
        private Raw() {}
    }

    /**
     * More R.raw ids of the same kind as Raw. Which group a raw id sits in makes no difference to
     * how it is opened.
     */
    public static final class RawRes {
        public static final int lottie_slide_play_left_slide = R.raw.lottie_slide_play_left_slide;
        public static final int slide_play_detail_center_like_anim = R.raw.slide_play_detail_center_like_anim;
        public static final int slide_play_detail_center_like_anim2 = R.raw.slide_play_detail_center_like_anim2;
        public static final int slide_play_detail_right_button_like_anim = R.raw.slide_play_detail_right_button_like_anim;
        public static final int slide_play_detail_right_button_unlike_anim = R.raw.slide_play_detail_right_button_unlike_anim;
        private RawRes() {}
    }

    /**
     * More R.string ids. If a string holds format placeholders, getString(id, args) fills them as
     * String.format does, while plain getString(id) leaves them in the text.
     */
    public static final class StringRes {
        public static final int guidence_slide = R.string.guidence_slide;
        public static final int login_prompt_comment = R.string.login_prompt_comment;
        public static final int please_input = R.string.please_input;
        public static final int tube_last_watch_to_template = R.string.tube_last_watch_to_template;
        public static final int tube_login_can_comment = R.string.tube_login_can_comment;
        public static final int tube_playing_count_template = R.string.tube_playing_count_template;
        private StringRes() {}
    }

    /**
     * PhotoTheme is the array of attribute ids passed to obtainStyledAttributes. Each PhotoTheme_
     * int is an index into the TypedArray that call returns, not an attribute id. The indexes
     * match only this array's order, so read them from a TypedArray obtained with PhotoTheme, and
     * recycle that TypedArray afterwards.
     */
    public static final class StyleableRes {
        public static final int[] PhotoTheme = R.styleable.PhotoTheme;
        public static final int PhotoTheme_PhotoCommentOpenCloseTextColor = R.styleable.PhotoTheme_PhotoCommentOpenCloseTextColor;
        public static final int PhotoTheme_PhotoCommentTimeTextColor = R.styleable.PhotoTheme_PhotoCommentTimeTextColor;
        public static final int PhotoTheme_PhotoLabelUserLinkColor = R.styleable.PhotoTheme_PhotoLabelUserLinkColor;
        private StyleableRes() {}
    }

    /**
     * Holds an R.style id, applied with Activity.setTheme or a ContextThemeWrapper. setTheme
     * affects only views inflated after the call, so it must run before setContentView.
     */
    public static final class Theme {
        public static final int Kwai_Theme_FloatEdit_White_Slide = R.style.Kwai_Theme_FloatEdit_White_Slide;
        private Theme() {}
    }

    /**
     * The name matches R's nested id class, but this is a separate class. Inside DetailResources a
     * bare id means this group, so reaching R's ids needs the R prefix, as the fields here use.
     */
    public static final class id {
        public static final int comment_editor_avatar = R.id.comment_editor_avatar;
        public static final int random_look_refresh_layout = R.id.random_look_refresh_layout;
        public static final int slide_play_view_pager = R.id.slide_play_view_pager;
        private id() {}
    }

    /**
     * The same shadowing as the id group applies: inside DetailResources a bare layout names this
     * class, not R.layout.
     */
    public static final class layout {
        public static final int dialog_follow_guide_logined = R.layout.dialog_follow_guide_logined;
        public static final int dialog_follow_guide_unlogined = R.layout.dialog_follow_guide_unlogined;
        public static final int tube_comment_list_item = R.layout.tube_comment_list_item;
        public static final int tube_comment_list_item_sub_comment = R.layout.tube_comment_list_item_sub_comment;
        public static final int tube_comment_list_item_sub_comment_hot_more = R.layout.tube_comment_list_item_sub_comment_hot_more;
        public static final int tube_comment_list_item_sub_comment_more = R.layout.tube_comment_list_item_sub_comment_more;
        public static final int tube_comment_slide_play_comment_more = R.layout.tube_comment_slide_play_comment_more;
        public static final int tube_comment_slide_play_comment_no_more = R.layout.tube_comment_slide_play_comment_no_more;
        public static final int tube_play_user_info_in_comment_layout = R.layout.tube_play_user_info_in_comment_layout;
        private layout() {}
    }

    /**
     * Also shadows R's nested name inside DetailResources. It holds the second copy of
     * network_failed_tip, which is equal to the one in DetailStrings.
     */
    public static final class string {
        public static final int follow_guide_dialog_desc = R.string.follow_guide_dialog_desc;
        public static final int follow_guide_dialog_follow_success = R.string.follow_guide_dialog_follow_success;
        public static final int follow_guide_dialog_title = R.string.follow_guide_dialog_title;
        public static final int network_failed_tip = R.string.network_failed_tip;
        public static final int random_look_guidence_slide = R.string.random_look_guidence_slide;
        public static final int tube_episode_offline_auto_slide_tips = R.string.tube_episode_offline_auto_slide_tips;
        private string() {}
    }

    /**
     * Private, so DetailResources is never instantiated; every member is reached statically.
     */
    private DetailResources() {}
}
