/*
 * Collects the tube screens' resource ids into nested holder classes, one per naming style the
 * tube code uses. Each field takes the value of the R field of the same name, so a resource listed
 * in several groups has one value everywhere. Nothing here has state or behaviour, and every class
 * has only a private constructor, so fields are read statically. Many names repeat across groups
 * (avatar sits in IdRes, IdResources, ResourceId and id), so renaming or deleting a resource means
 * editing every line that names it, or the build fails. Styleable groups pair an attribute array
 * with indices into it.
 */
package com.velbeno.gifshow.tube2;

/**
 * Resource ids of the tube screens, grouped the way the tube code names them.
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class TubeResources {

    /**
     * Animation ids; AnimationUtils.loadAnimation turns an anim id into an Animation. running_duck
     * is the only entry here, and ResourceAnim holds the other anim id in these groups,
     * tube_feed_recommend_refresh_rotate.
     */
    public static final class AnimResources {
        public static final int running_duck = R.anim.running_duck;
        private AnimResources() {}
    }

    /**
     * Color ids, all from R.color. A color id becomes an int color only through a lookup such as
     * ContextCompat.getColor; passing the id straight to setTextColor paints the id's bits as a
     * color.
     */
    public static final class ColorRes {
        public static final int slide_play_tag_color_black = R.color.slide_play_tag_color_black;
        public static final int slide_play_texture_cover_bg = R.color.slide_play_texture_cover_bg;
        public static final int text_black_color = R.color.text_black_color;
        public static final int text_hint_black_color = R.color.text_hint_black_color;
        /**
         * text_orange_color and text_orange_color_2 name two separate color resources, so they
         * hold two different ids even if their colors match.
         */
        public static final int text_orange_color = R.color.text_orange_color;
        public static final int text_orange_color_2 = R.color.text_orange_color_2;
        /**
         * Same value as LinkColorResources.tube_play_comment_link_color.
         */
        public static final int tube_play_comment_link_color = R.color.tube_play_comment_link_color;
        /**
         * Also listed in color, with the same value.
         */
        public static final int tube_play_tag_color = R.color.tube_play_tag_color;
        private ColorRes() {}
    }

    /**
     * More R.color ids; gray_text and title_color repeat in TextColorResources with equal values.
     */
    public static final class ColorRes2 {
        public static final int black = R.color.black;
        public static final int child_model_text_color = R.color.child_model_text_color;
        public static final int gray_text = R.color.gray_text;
        public static final int title_color = R.color.title_color;
        public static final int tube_black = R.color.tube_black;
        public static final int tube_color_orange = R.color.tube_color_orange;
        public static final int tube_feed_divider_color = R.color.tube_feed_divider_color;
        public static final int tube_follow_tab_black = R.color.tube_follow_tab_black;
        public static final int tube_main_tab_background_color = R.color.tube_main_tab_background_color;
        public static final int tube_random_look_background = R.color.tube_random_look_background;
        public static final int tube_search_item_highlight_text_color = R.color.tube_search_item_highlight_text_color;
        public static final int tube_search_text_color = R.color.tube_search_text_color;
        public static final int tube_text_color_alpha_spring = R.color.tube_text_color_alpha_spring;
        public static final int tube_white = R.color.tube_white;
        public static final int white_button_normal_color = R.color.white_button_normal_color;
        private ColorRes2() {}
    }

    /**
     * Holds both R.drawable ids (the share icons, detail_icon_writer_m_normal, share_logo and the
     * two slide_play_icon_comment entries) and R.color ids (the placeholder colors and every
     * tabbar_icon_* entry). Each must go to the lookup for its own resource type, whatever the
     * class name says.
     */
    public static final class ColorResources {
        /**
         * Same value as DrawableRes.detail_icon_writer_m_normal; slide_play_icon_comment and its
         * _disable form likewise equal their DrawableRes copies.
         */
        public static final int detail_icon_writer_m_normal = R.drawable.detail_icon_writer_m_normal;
        public static final int ic_share_qq = R.drawable.ic_share_qq;
        public static final int ic_share_qq_zone = R.drawable.ic_share_qq_zone;
        public static final int ic_share_wechat = R.drawable.ic_share_wechat;
        public static final int ic_share_wechat_movement = R.drawable.ic_share_wechat_movement;
        public static final int ic_share_weibo = R.drawable.ic_share_weibo;
        public static final int photo_cover_place_holder_color = R.color.photo_cover_place_holder_color;
        public static final int share_logo = R.drawable.share_logo;
        public static final int slide_play_icon_comment = R.drawable.slide_play_icon_comment;
        public static final int slide_play_icon_comment_disable = R.drawable.slide_play_icon_comment_disable;
        /**
         * The tabbar_icon_* entries here are color resources. DrawableRes has
         * tabbar_icon_home_normal and the other home and mine names as drawables, which are
         * different resources with different ids, so fields of one name in the two groups are not
         * interchangeable.
         */
        public static final int tabbar_icon_flow_normal = R.color.tabbar_icon_flow_normal;
        public static final int tabbar_icon_home_normal = R.color.tabbar_icon_home_normal;
        public static final int tabbar_icon_home_pressed = R.color.tabbar_icon_home_pressed;
        public static final int tabbar_icon_mine_normal = R.color.tabbar_icon_mine_normal;
        public static final int tabbar_icon_mine_pressed = R.color.tabbar_icon_mine_pressed;
        public static final int tabbar_icon_tabbar_icon_follow_pressed = R.color.tabbar_icon_tabbar_icon_follow_pressed;
        public static final int tube_episode_placeholder_bg_color = R.color.tube_episode_placeholder_bg_color;
        private ColorResources() {}
    }

    /**
     * A single color id, tube_text_color_grey_light, found in no other group here.
     */
    public static final class Colors {
        public static final int tube_text_color_grey_light = R.color.tube_text_color_grey_light;
        private Colors() {}
    }

    /**
     * Dimension ids, not sizes. Resources.getDimensionPixelSize(id) or getDimension(id) turns one
     * into pixels for the current display; using the id itself as a length gives a meaningless
     * size.
     */
    public static final class DimenRes {
        public static final int comment_avatar_size = R.dimen.comment_avatar_size;
        public static final int comment_divider_margin = R.dimen.comment_divider_margin;
        /**
         * margin_default and margin_narrow are also in dimen with equal values; margin_large is
         * only here.
         */
        public static final int margin_default = R.dimen.margin_default;
        public static final int margin_large = R.dimen.margin_large;
        public static final int margin_narrow = R.dimen.margin_narrow;
        public static final int pick_episode_grid_space = R.dimen.pick_episode_grid_space;
        public static final int slide_play_big_marquee_height = R.dimen.slide_play_big_marquee_height;
        public static final int slide_play_big_marquee_hot_comment_count_size = R.dimen.slide_play_big_marquee_hot_comment_count_size;
        public static final int slide_play_big_marquee_mr = R.dimen.slide_play_big_marquee_mr;
        public static final int slide_play_profile_feed_margin_bottom = R.dimen.slide_play_profile_feed_margin_bottom;
        public static final int slide_play_profile_feed_margin_top = R.dimen.slide_play_profile_feed_margin_top;
        /**
         * sub_comment_avatar_size is also in dimen with the same value; comment_avatar_size is a
         * separate dimension with its own id.
         */
        public static final int sub_comment_avatar_size = R.dimen.sub_comment_avatar_size;
        public static final int title_bar_height = R.dimen.title_bar_height;
        public static final int tube_play_comment_author_tag_width = R.dimen.tube_play_comment_author_tag_width;
        public static final int tube_play_side_item_height = R.dimen.tube_play_side_item_height;
        public static final int tube_play_side_list_width = R.dimen.tube_play_side_list_width;
        private DimenRes() {}
    }

    /**
     * Drawable ids, all from R.drawable; a lookup such as ContextCompat.getDrawable or
     * ImageView.setImageResource takes one.
     */
    public static final class DrawableRes {
        public static final int background_list_selector = R.drawable.background_list_selector;
        public static final int detail_icon_writer_m_normal = R.drawable.detail_icon_writer_m_normal;
        public static final int search_icon_big_search = R.drawable.search_icon_big_search;
        public static final int search_icon_history_normal = R.drawable.search_icon_history_normal;
        public static final int slide_play_icon_comment = R.drawable.slide_play_icon_comment;
        public static final int slide_play_icon_comment_disable = R.drawable.slide_play_icon_comment_disable;
        public static final int slide_play_tag_authorliked = R.drawable.slide_play_tag_authorliked;
        /**
         * A drawable; ColorResources.tabbar_icon_home_normal is the color resource of the same
         * name and holds a different id.
         */
        public static final int tabbar_icon_home_normal = R.drawable.tabbar_icon_home_normal;
        public static final int tabbar_icon_home_pressed = R.drawable.tabbar_icon_home_pressed;
        public static final int tabbar_icon_mine_normal = R.drawable.tabbar_icon_mine_normal;
        public static final int tabbar_icon_mine_pressed = R.drawable.tabbar_icon_mine_pressed;
        /**
         * Equal to ResourceDrawable.theatre_profile_avatar_placeholder; the two
         * tube_user_*_follow_item_bg entries below likewise equal their ResourceDrawable copies.
         */
        public static final int theatre_profile_avatar_placeholder = R.drawable.theatre_profile_avatar_placeholder;
        public static final int tube_user_follow_item_bg = R.drawable.tube_user_follow_item_bg;
        public static final int tube_user_new_follow_item_bg = R.drawable.tube_user_new_follow_item_bg;
        private DrawableRes() {}
    }

    /**
     * Two drawable ids, ic_tube_episode_cover_placeholder and tube_bg_episode_offline_layer, that
     * no other group here lists.
     */
    public static final class DrawableResources {
        public static final int ic_tube_episode_cover_placeholder = R.drawable.ic_tube_episode_cover_placeholder;
        public static final int tube_bg_episode_offline_layer = R.drawable.tube_bg_episode_offline_layer;
        private DrawableResources() {}
    }

    /**
     * View ids from R.id. An id only names a view inside a layout that declares it, so
     * findViewById with one of these returns null when the current view tree has no view with that
     * id.
     */
    public static final class IdRes {
        public static final int app_bar_layout = R.id.app_bar_layout;
        public static final int author_praise_tv = R.id.author_praise_tv;
        public static final int avatar = R.id.avatar;
        public static final int avatar_wrapper = R.id.avatar_wrapper;
        public static final int banner_item = R.id.banner_item;
        public static final int big_marquee_like_anim_view = R.id.big_marquee_like_anim_view;
        public static final int bottom_container = R.id.bottom_container;
        public static final int clear_text = R.id.clear_text;
        public static final int close = R.id.close;
        public static final int comment = R.id.comment;
        public static final int comment_anim_like = R.id.comment_anim_like;
        public static final int comment_author_tag = R.id.comment_author_tag;
        public static final int comment_button = R.id.comment_button;
        public static final int comment_container = R.id.comment_container;
        public static final int comment_divider = R.id.comment_divider;
        public static final int comment_editor_avatar = R.id.comment_editor_avatar;
        public static final int comment_editor_holder_text = R.id.comment_editor_holder_text;
        /**
         * comment_follow_frame, comment_follow_icon, comment_frame, comment_recommend_label,
         * labels, more_hot, name, slide_play_like_image and sub_comment_more also sit in R2.id
         * with equal values. A view bound through R2 and one looked up through IdRes are therefore
         * the same view.
         */
        public static final int comment_follow_frame = R.id.comment_follow_frame;
        public static final int comment_follow_icon = R.id.comment_follow_icon;
        public static final int comment_frame = R.id.comment_frame;
        public static final int comment_header_count = R.id.comment_header_count;
        public static final int comment_icon = R.id.comment_icon;
        public static final int comment_like = R.id.comment_like;
        public static final int comment_like_count = R.id.comment_like_count;
        public static final int comment_like_frame = R.id.comment_like_frame;
        public static final int comment_recommend_label = R.id.comment_recommend_label;
        public static final int comment_tips_desc = R.id.comment_tips_desc;
        public static final int comment_tips_img = R.id.comment_tips_img;
        public static final int comment_tips_progress = R.id.comment_tips_progress;
        public static final int description = R.id.description;
        public static final int empty_root = R.id.empty_root;
        public static final int episode_text = R.id.episode_text;
        public static final int follow_button = R.id.follow_button;
        public static final int fragment_container = R.id.fragment_container;
        public static final int fragment_loading_progress = R.id.fragment_loading_progress;
        public static final int function_container = R.id.function_container;
        public static final int history_icon = R.id.history_icon;
        public static final int history_name = R.id.history_name;
        public static final int item_container = R.id.item_container;
        public static final int item_root = R.id.item_root;
        public static final int item_view = R.id.item_view;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_profile_title_avatar = R.id.iv_profile_title_avatar;
        public static final int keyword = R.id.keyword;
        public static final int labels = R.id.labels;
        public static final int layout_container = R.id.layout_container;
        public static final int merchant_label = R.id.merchant_label;
        public static final int message_label_title = R.id.message_label_title;
        public static final int more_hot = R.id.more_hot;
        public static final int name = R.id.name;
        public static final int name_frame = R.id.name_frame;
        public static final int no_more_content = R.id.no_more_content;
        public static final int photo_detail_back_btn = R.id.photo_detail_back_btn;
        public static final int photo_detail_placeholder = R.id.photo_detail_placeholder;
        /**
         * The player_* ids below repeat in IdResources with equal values; player itself is only in
         * this group.
         */
        public static final int player = R.id.player;
        public static final int player_control_btn = R.id.player_control_btn;
        public static final int player_controller = R.id.player_controller;
        public static final int player_current_position = R.id.player_current_position;
        public static final int player_duration = R.id.player_duration;
        public static final int player_episode = R.id.player_episode;
        public static final int player_seekbar = R.id.player_seekbar;
        public static final int poster = R.id.poster;
        public static final int profile_header = R.id.profile_header;
        public static final int progress_small = R.id.progress_small;
        /**
         * recycler_view here and in id differs from ResourceId.recyclerView. Two names give two
         * ids, and a view declared with one is not found by the other.
         */
        public static final int recycler_view = R.id.recycler_view;
        public static final int reply_name = R.id.reply_name;
        public static final int right_button_layout = R.id.right_button_layout;
        public static final int send_fail_img = R.id.send_fail_img;
        public static final int slide_bottom_cover = R.id.slide_bottom_cover;
        public static final int slide_left_bottom_corner = R.id.slide_left_bottom_corner;
        public static final int slide_left_cover = R.id.slide_left_cover;
        public static final int slide_left_top_corner = R.id.slide_left_top_corner;
        public static final int slide_play_background = R.id.slide_play_background;
        public static final int slide_play_big_marquee = R.id.slide_play_big_marquee;
        public static final int slide_play_big_marquee_avatar = R.id.slide_play_big_marquee_avatar;
        public static final int slide_play_big_marquee_comment_frame = R.id.slide_play_big_marquee_comment_frame;
        public static final int slide_play_big_marquee_content = R.id.slide_play_big_marquee_content;
        public static final int slide_play_bottom_float_cover = R.id.slide_play_bottom_float_cover;
        public static final int slide_play_comment_empty_tips = R.id.slide_play_comment_empty_tips;
        public static final int slide_play_comment_float_background = R.id.slide_play_comment_float_background;
        public static final int slide_play_comment_frame = R.id.slide_play_comment_frame;
        public static final int slide_play_comment_intercept_view = R.id.slide_play_comment_intercept_view;
        public static final int slide_play_comment_tag_view = R.id.slide_play_comment_tag_view;
        public static final int slide_play_like_image = R.id.slide_play_like_image;
        public static final int slide_play_top_float_cover = R.id.slide_play_top_float_cover;
        public static final int slide_play_view_pager = R.id.slide_play_view_pager;
        public static final int slide_profile_feed_light = R.id.slide_profile_feed_light;
        public static final int slide_right_bottom_corner = R.id.slide_right_bottom_corner;
        public static final int slide_right_cover = R.id.slide_right_cover;
        public static final int slide_right_top_corner = R.id.slide_right_top_corner;
        public static final int slide_top_cover = R.id.slide_top_cover;
        public static final int sliding_layout = R.id.sliding_layout;
        public static final int sub_comment_more = R.id.sub_comment_more;
        public static final int sub_title = R.id.sub_title;
        public static final int swipe = R.id.swipe;
        /**
         * Equal to IdResources.texture_view; IdResources.texture_view_frame is a different id.
         */
        public static final int texture_view = R.id.texture_view;
        public static final int title_root = R.id.title_root;
        public static final int title_tv = R.id.title_tv;
        public static final int tube_cover = R.id.tube_cover;
        public static final int tube_name = R.id.tube_name;
        public static final int tube_photos_layout = R.id.tube_photos_layout;
        public static final int tube_photos_recycler_view = R.id.tube_photos_recycler_view;
        public static final int tv_mutual_follow = R.id.tv_mutual_follow;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_profile_title_follow = R.id.tv_profile_title_follow;
        public static final int tv_profile_title_more = R.id.tv_profile_title_more;
        public static final int tv_profile_title_username = R.id.tv_profile_title_username;
        public static final int tv_signature = R.id.tv_signature;
        public static final int tv_tag = R.id.tv_tag;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_update_rule = R.id.tv_update_rule;
        public static final int tv_update_time = R.id.tv_update_time;
        public static final int user_caption = R.id.user_caption;
        public static final int user_info_content = R.id.user_info_content;
        public static final int user_info_view = R.id.user_info_view;
        public static final int user_name_text_view = R.id.user_name_text_view;
        private IdRes() {}
    }

    /**
     * A second large set of R.id values. Where a name also appears in IdRes the value is the same,
     * while entries such as the button_copy_* ones and host_edit_text are found only in this
     * group.
     */
    public static final class IdResources {
        public static final int anthology = R.id.anthology;
        public static final int author_praise_tv = R.id.author_praise_tv;
        public static final int avatar = R.id.avatar;
        public static final int bottom_tab_layout = R.id.bottom_tab_layout;
        public static final int button_change_host = R.id.button_change_host;
        public static final int button_copy_app_version = R.id.button_copy_app_version;
        public static final int button_copy_channel = R.id.button_copy_channel;
        public static final int button_copy_device_id = R.id.button_copy_device_id;
        public static final int button_copy_user_id = R.id.button_copy_user_id;
        public static final int button_online_host = R.id.button_online_host;
        public static final int close_push_dialog = R.id.close_push_dialog;
        public static final int comment_author_tag = R.id.comment_author_tag;
        public static final int comment_button = R.id.comment_button;
        public static final int comment_container = R.id.comment_container;
        public static final int comment_count_view = R.id.comment_count_view;
        public static final int comment_editor_holder_text = R.id.comment_editor_holder_text;
        public static final int comment_frame = R.id.comment_frame;
        public static final int comment_header_count = R.id.comment_header_count;
        public static final int comment_icon = R.id.comment_icon;
        public static final int cover = R.id.cover;
        public static final int description = R.id.description;
        public static final int detail_image_tip = R.id.detail_image_tip;
        public static final int detail_long_atlas_recycler_view = R.id.detail_long_atlas_recycler_view;
        public static final int empty_root = R.id.empty_root;
        public static final int end_author_name = R.id.end_author_name;
        public static final int episode_background = R.id.episode_background;
        public static final int episode_cover = R.id.episode_cover;
        public static final int episode_name = R.id.episode_name;
        public static final int episode_text = R.id.episode_text;
        public static final int follow_anim = R.id.follow_anim;
        public static final int follow_btn = R.id.follow_btn;
        public static final int follow_tab_fragment_container = R.id.follow_tab_fragment_container;
        public static final int forward_button = R.id.forward_button;
        public static final int forward_button_lottie = R.id.forward_button_lottie;
        public static final int forward_button_lottie_loop = R.id.forward_button_lottie_loop;
        public static final int forward_count = R.id.forward_count;
        public static final int forward_icon = R.id.forward_icon;
        public static final int fragment_loading_progress = R.id.fragment_loading_progress;
        public static final int horizontal_line = R.id.horizontal_line;
        public static final int host_edit_text = R.id.host_edit_text;
        public static final int image_layout = R.id.image_layout;
        public static final int item_view = R.id.item_view;
        public static final int iv_cover_layer = R.id.iv_cover_layer;
        public static final int iv_cover_place_holder = R.id.iv_cover_place_holder;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_red_dot = R.id.iv_red_dot;
        public static final int iv_upgrade_close = R.id.iv_upgrade_close;
        public static final int layout_container = R.id.layout_container;
        public static final int like_anim_view = R.id.like_anim_view;
        public static final int like_button = R.id.like_button;
        public static final int like_count_view = R.id.like_count_view;
        public static final int like_icon = R.id.like_icon;
        public static final int name = R.id.name;
        public static final int open_long_atlas = R.id.open_long_atlas;
        public static final int open_push_settings = R.id.open_push_settings;
        public static final int out_fill = R.id.out_fill;
        public static final int out_mask = R.id.out_mask;
        public static final int photo_detail_back_btn = R.id.photo_detail_back_btn;
        public static final int photo_detail_placeholder = R.id.photo_detail_placeholder;
        public static final int player_control_btn = R.id.player_control_btn;
        public static final int player_controller = R.id.player_controller;
        public static final int player_current_position = R.id.player_current_position;
        public static final int player_duration = R.id.player_duration;
        public static final int player_episode = R.id.player_episode;
        public static final int player_seekbar = R.id.player_seekbar;
        public static final int poster = R.id.poster;
        public static final int reply_name = R.id.reply_name;
        public static final int right_button_layout = R.id.right_button_layout;
        public static final int root_layout = R.id.root_layout;
        public static final int running_duck_wrapper = R.id.running_duck_wrapper;
        public static final int send_fail_img = R.id.send_fail_img;
        public static final int series_name = R.id.series_name;
        public static final int slide_bottom_cover = R.id.slide_bottom_cover;
        public static final int slide_left_bottom_corner = R.id.slide_left_bottom_corner;
        public static final int slide_left_cover = R.id.slide_left_cover;
        public static final int slide_left_top_corner = R.id.slide_left_top_corner;
        public static final int slide_play_background = R.id.slide_play_background;
        public static final int slide_play_big_marquee = R.id.slide_play_big_marquee;
        public static final int slide_play_bottom_float_cover = R.id.slide_play_bottom_float_cover;
        public static final int slide_play_comment_float_background = R.id.slide_play_comment_float_background;
        public static final int slide_play_comment_frame = R.id.slide_play_comment_frame;
        public static final int slide_play_comment_intercept_view = R.id.slide_play_comment_intercept_view;
        public static final int slide_play_like_image = R.id.slide_play_like_image;
        public static final int slide_play_right_follow_avatar_view = R.id.slide_play_right_follow_avatar_view;
        public static final int slide_play_top_float_cover = R.id.slide_play_top_float_cover;
        public static final int slide_play_view_pager = R.id.slide_play_view_pager;
        public static final int slide_profile_feed_light = R.id.slide_profile_feed_light;
        public static final int slide_right_bottom_corner = R.id.slide_right_bottom_corner;
        public static final int slide_right_cover = R.id.slide_right_cover;
        public static final int slide_right_top_corner = R.id.slide_right_top_corner;
        public static final int slide_top_cover = R.id.slide_top_cover;
        public static final int sliding_layout = R.id.sliding_layout;
        public static final int sticky_title = R.id.sticky_title;
        public static final int sub_comment_fold = R.id.sub_comment_fold;
        public static final int sub_comment_more = R.id.sub_comment_more;
        public static final int swipe = R.id.swipe;
        public static final int tag_view_refere = R.id.tag_view_refere;
        public static final int texture_view = R.id.texture_view;
        public static final int texture_view_frame = R.id.texture_view_frame;
        public static final int this_episode_cover = R.id.this_episode_cover;
        public static final int this_episode_name = R.id.this_episode_name;
        public static final int title_layout_container = R.id.title_layout_container;
        public static final int title_root = R.id.title_root;
        public static final int top_shadow = R.id.top_shadow;
        public static final int tube_description = R.id.tube_description;
        public static final int tube_photos_layout = R.id.tube_photos_layout;
        public static final int tube_photos_recycler_view = R.id.tube_photos_recycler_view;
        public static final int tube_tag = R.id.tube_tag;
        public static final int tv_app_version = R.id.tv_app_version;
        public static final int tv_channel = R.id.tv_channel;
        public static final int tv_device_id = R.id.tv_device_id;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_tube_author = R.id.tv_tube_author;
        public static final int tv_tube_desc = R.id.tv_tube_desc;
        public static final int tv_tube_episode = R.id.tv_tube_episode;
        public static final int tv_upgrade_content = R.id.tv_upgrade_content;
        public static final int tv_upgrade_next_step = R.id.tv_upgrade_next_step;
        public static final int tv_upgrade_title = R.id.tv_upgrade_title;
        public static final int tv_user_id = R.id.tv_user_id;
        public static final int upgrade_close = R.id.upgrade_close;
        public static final int user_caption = R.id.user_caption;
        public static final int user_info_content = R.id.user_info_content;
        public static final int user_info_view = R.id.user_info_view;
        public static final int vertical_line = R.id.vertical_line;
        public static final int views = R.id.views;
        public static final int watch_info = R.id.watch_info;
        public static final int watch_info_layout = R.id.watch_info_layout;
        private IdResources() {}
    }

    /**
     * Layout ids; LayoutInflater.inflate turns one into views. layout_tube_main_tab is listed
     * here, in LayoutResources and in layout, all three equal to R.layout.layout_tube_main_tab.
     */
    public static final class LayoutRes {
        public static final int activity_user_follow_list = R.layout.activity_user_follow_list;
        public static final int activity_user_message = R.layout.activity_user_message;
        public static final int bubble_hint_new_style = R.layout.bubble_hint_new_style;
        public static final int feed_list_rank_item = R.layout.feed_list_rank_item;
        public static final int frag_channel_feed = R.layout.frag_channel_feed;
        public static final int fragment_tube_rank = R.layout.fragment_tube_rank;
        public static final int item_user_follow_list = R.layout.item_user_follow_list;
        public static final int layout_tube_main_tab = R.layout.layout_tube_main_tab;
        public static final int message_item = R.layout.message_item;
        public static final int message_item_label = R.layout.message_item_label;
        public static final int pick_episode_fragment = R.layout.pick_episode_fragment;
        /**
         * Equal to layout.slide_play_comment_footer_tips.
         */
        public static final int slide_play_comment_footer_tips = R.layout.slide_play_comment_footer_tips;
        public static final int tube_banner_item = R.layout.tube_banner_item;
        public static final int tube_item_detail = R.layout.tube_item_detail;
        public static final int tube_item_recommend = R.layout.tube_item_recommend;
        public static final int tube_play_big_marquee_item = R.layout.tube_play_big_marquee_item;
        public static final int tube_play_big_marquee_placeholder = R.layout.tube_play_big_marquee_placeholder;
        public static final int tube_play_super_marquee_user_info_layout = R.layout.tube_play_super_marquee_user_info_layout;
        public static final int tube_profile_tube_history_item = R.layout.tube_profile_tube_history_item;
        public static final int tube_rank_list_item = R.layout.tube_rank_list_item;
        public static final int tube_search_suggest_item = R.layout.tube_search_suggest_item;
        public static final int view_banner_slow = R.layout.view_banner_slow;
        private LayoutRes() {}
    }

    /**
     * More layout ids; follow_tab_fragment, frag_tube_main, layout_open_notification,
     * series_list_recommend_item and tube_current_series_episode_item repeat in ResourceLayout
     * with equal values.
     */
    public static final class LayoutResources {
        public static final int activity_duck = R.layout.activity_duck;
        public static final int follow_tab_fragment = R.layout.follow_tab_fragment;
        public static final int follow_tab_recommend_items = R.layout.follow_tab_recommend_items;
        public static final int frag_tube_main = R.layout.frag_tube_main;
        public static final int layout_open_notification = R.layout.layout_open_notification;
        public static final int layout_tube_main_tab = R.layout.layout_tube_main_tab;
        /**
         * Also in layout with the same value; layout.layout_home_upgrade_view is a different
         * layout with its own id.
         */
        public static final int layout_upgrade_view = R.layout.layout_upgrade_view;
        public static final int series_list_recommend_item = R.layout.series_list_recommend_item;
        public static final int show_more_mask_bg = R.layout.show_more_mask_bg;
        public static final int tube_clear_sceen_gesture = R.layout.tube_clear_sceen_gesture;
        public static final int tube_current_series_episode_item = R.layout.tube_current_series_episode_item;
        public static final int tube_photo_detail_activity = R.layout.tube_photo_detail_activity;
        private LayoutResources() {}
    }

    /**
     * One color id, the same value as ColorRes.tube_play_comment_link_color.
     */
    public static final class LinkColorResources {
        public static final int tube_play_comment_link_color = R.color.tube_play_comment_link_color;
        private LinkColorResources() {}
    }

    /**
     * Raw resource ids. A raw id names a file kept byte for byte in the app, which
     * Resources.openRawResource opens as an InputStream.
     */
    public static final class Raw {
        public static final int lottie_detail_guide_wechat = R.raw.lottie_detail_guide_wechat;
        public static final int lottie_detail_guide_wechat_loop = R.raw.lottie_detail_guide_wechat_loop;
        private Raw() {}
    }

    /**
     * Raw ids; slide_play_comment_like_anim and slide_play_comment_unlike_anim repeat in raw with
     * equal values. The two profile feed follow entries appear only here and are separate files
     * with separate ids.
     */
    public static final class RawRes {
        public static final int slide_play_comment_like_anim = R.raw.slide_play_comment_like_anim;
        public static final int slide_play_comment_unlike_anim = R.raw.slide_play_comment_unlike_anim;
        public static final int slide_play_profile_feed_bottom_follow_anim = R.raw.slide_play_profile_feed_bottom_follow_anim;
        public static final int slide_play_profile_feed_bottom_follow_anim_zh = R.raw.slide_play_profile_feed_bottom_follow_anim_zh;
        private RawRes() {}
    }

    /**
     * One anim id, kept apart from AnimResources; both groups hold R.anim values.
     */
    public static final class ResourceAnim {
        public static final int tube_feed_recommend_refresh_rotate = R.anim.tube_feed_recommend_refresh_rotate;
        private ResourceAnim() {}
    }

    /**
     * Drawable ids; theatre_profile_avatar_placeholder and the two tube_user_*_follow_item_bg
     * entries equal their DrawableRes copies.
     */
    public static final class ResourceDrawable {
        public static final int child_model_btn_background = R.drawable.child_model_btn_background;
        public static final int child_model_btn_empty_background = R.drawable.child_model_btn_empty_background;
        public static final int child_model_btn_gray_background = R.drawable.child_model_btn_gray_background;
        public static final int home_search_normal = R.drawable.home_search_normal;
        public static final int home_search_spring = R.drawable.home_search_spring;
        public static final int theatre_profile_avatar_placeholder = R.drawable.theatre_profile_avatar_placeholder;
        /**
         * tube_bg_follow_btn and tube_bg_followed_btn are two separate drawables with two ids;
         * code showing one state or the other has to name the matching field.
         */
        public static final int tube_bg_follow_btn = R.drawable.tube_bg_follow_btn;
        public static final int tube_bg_followed_btn = R.drawable.tube_bg_followed_btn;
        public static final int tube_ic_crown_one = R.drawable.tube_ic_crown_one;
        public static final int tube_ic_crown_three = R.drawable.tube_ic_crown_three;
        public static final int tube_ic_crown_two = R.drawable.tube_ic_crown_two;
        public static final int tube_icon_search_empty = R.drawable.tube_icon_search_empty;
        public static final int tube_user_follow_item_bg = R.drawable.tube_user_follow_item_bg;
        public static final int tube_user_new_follow_item_bg = R.drawable.tube_user_new_follow_item_bg;
        private ResourceDrawable() {}
    }

    /**
     * R.id values that overlap IdRes and IdResources in part (avatar, cover, empty_root,
     * title_root and others), with equal values wherever the names match.
     */
    public static final class ResourceId {
        public static final int app_bar_layout = R.id.app_bar_layout;
        public static final int author_info_layout = R.id.author_info_layout;
        public static final int avatar = R.id.avatar;
        public static final int bottom_tab_layout = R.id.bottom_tab_layout;
        public static final int bottom_tab_layout_container = R.id.bottom_tab_layout_container;
        public static final int child_model_action = R.id.child_model_action;
        public static final int child_model_confirm_btn = R.id.child_model_confirm_btn;
        public static final int child_model_edit_text = R.id.child_model_edit_text;
        public static final int child_model_state_text = R.id.child_model_state_text;
        public static final int child_model_title_text = R.id.child_model_title_text;
        /**
         * choose_img_1 to choose_img_4, like item_1 to item_3, are separate ids with nothing here
         * mapping an index to them. Code that walks them by number needs its own array of these
         * constants.
         */
        public static final int choose_img_1 = R.id.choose_img_1;
        public static final int choose_img_2 = R.id.choose_img_2;
        public static final int choose_img_3 = R.id.choose_img_3;
        public static final int choose_img_4 = R.id.choose_img_4;
        public static final int close_push_dialog = R.id.close_push_dialog;
        public static final int cover = R.id.cover;
        public static final int description = R.id.description;
        public static final int divider = R.id.divider;
        public static final int empty_root = R.id.empty_root;
        public static final int follow_btn = R.id.follow_btn;
        public static final int follow_button = R.id.follow_button;
        public static final int follow_lottie_view = R.id.follow_lottie_view;
        public static final int follow_num = R.id.follow_num;
        public static final int follow_num_notice = R.id.follow_num_notice;
        public static final int follow_refresh = R.id.follow_refresh;
        public static final int follow_tab_author_name = R.id.follow_tab_author_name;
        public static final int follow_tab_avatar = R.id.follow_tab_avatar;
        public static final int follow_tab_cover = R.id.follow_tab_cover;
        public static final int follow_tab_follow = R.id.follow_tab_follow;
        public static final int follow_tab_follow_anim = R.id.follow_tab_follow_anim;
        public static final int follow_tab_fragment_container = R.id.follow_tab_fragment_container;
        public static final int follow_tab_tube_detail_group = R.id.follow_tab_tube_detail_group;
        public static final int follow_tab_tube_name = R.id.follow_tab_tube_name;
        public static final int follow_tab_watch_num = R.id.follow_tab_watch_num;
        public static final int follow_wrapper = R.id.follow_wrapper;
        public static final int fragment_container = R.id.fragment_container;
        public static final int gold_egg = R.id.gold_egg;
        public static final int icon = R.id.icon;
        public static final int item_1 = R.id.item_1;
        public static final int item_2 = R.id.item_2;
        public static final int item_3 = R.id.item_3;
        public static final int item_recycler_view = R.id.item_recycler_view;
        public static final int item_view = R.id.item_view;
        public static final int iv_arrow = R.id.iv_arrow;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_cover = R.id.iv_cover;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_rank_num = R.id.iv_rank_num;
        public static final int iv_rank_top_num = R.id.iv_rank_top_num;
        public static final int iv_red_dot = R.id.iv_red_dot;
        public static final int iv_refresh = R.id.iv_refresh;
        public static final int layout_container = R.id.layout_container;
        public static final int ll_desc_parent = R.id.ll_desc_parent;
        public static final int ll_refresh_wrapper = R.id.ll_refresh_wrapper;
        public static final int message_item = R.id.message_item;
        public static final int open_push_settings = R.id.open_push_settings;
        public static final int pager = R.id.pager;
        public static final int parallax_background = R.id.parallax_background;
        public static final int profile_edit_button = R.id.profile_edit_button;
        public static final int profile_follow_btn = R.id.profile_follow_btn;
        public static final int profile_history_cover = R.id.profile_history_cover;
        public static final int profile_item_tube_name = R.id.profile_item_tube_name;
        public static final int profile_title_me_group = R.id.profile_title_me_group;
        public static final int recommend_grid_layout = R.id.recommend_grid_layout;
        /**
         * recyclerView is a different id from recycler_view in IdRes and id; the layout that
         * declares the view decides which one finds it.
         */
        public static final int recyclerView = R.id.recyclerView;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int series_name = R.id.series_name;
        public static final int show_all_btn = R.id.show_all_btn;
        public static final int sticky_title = R.id.sticky_title;
        public static final int sub_title_author = R.id.sub_title_author;
        public static final int tab_item_divider = R.id.tab_item_divider;
        public static final int tab_item_indicator = R.id.tab_item_indicator;
        public static final int tab_item_text = R.id.tab_item_text;
        public static final int tab_layout = R.id.tab_layout;
        public static final int textViewLayout = R.id.textViewLayout;
        public static final int title = R.id.title;
        public static final int title_layout_container = R.id.title_layout_container;
        public static final int title_root = R.id.title_root;
        public static final int tube_tag = R.id.tube_tag;
        public static final int tv_mutual_follow = R.id.tv_mutual_follow;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_play_count = R.id.tv_play_count;
        public static final int tv_rank_num = R.id.tv_rank_num;
        public static final int tv_recommend_reason = R.id.tv_recommend_reason;
        public static final int tv_signature = R.id.tv_signature;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_tube_author = R.id.tv_tube_author;
        public static final int tv_tube_desc = R.id.tv_tube_desc;
        public static final int tv_tube_episode = R.id.tv_tube_episode;
        public static final int tv_tube_name = R.id.tv_tube_name;
        public static final int tv_tube_play_count = R.id.tv_tube_play_count;
        public static final int tv_tube_play_info = R.id.tv_tube_play_info;
        public static final int tv_tube_update_info = R.id.tv_tube_update_info;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int update = R.id.update;
        public static final int update_icon = R.id.update_icon;
        public static final int view_stub_me_title = R.id.view_stub_me_title;
        public static final int watch_info = R.id.watch_info;
        public static final int watch_info_layout = R.id.watch_info_layout;
        private ResourceId() {}
    }

    /**
     * Layout ids. tube_feed_list_layout, tube_feed_list_layout_spring and
     * tube_feed_list_layout_without_parallax_background are three layouts with three ids, as are
     * tube_feed_rank_item_v2 and its _page form.
     */
    public static final class ResourceLayout {
        public static final int activity_child_model = R.layout.activity_child_model;
        public static final int activity_user_setting = R.layout.activity_user_setting;
        public static final int child_model_choose = R.layout.child_model_choose;
        public static final int child_model_state = R.layout.child_model_state;
        public static final int follow_tab_follow_item = R.layout.follow_tab_follow_item;
        public static final int follow_tab_fragment = R.layout.follow_tab_fragment;
        public static final int follow_tab_reco_item = R.layout.follow_tab_reco_item;
        public static final int frag_channel_feed = R.layout.frag_channel_feed;
        public static final int frag_tube_main = R.layout.frag_tube_main;
        public static final int fragment_follow_tab_recommend = R.layout.fragment_follow_tab_recommend;
        public static final int item_user_follow_list = R.layout.item_user_follow_list;
        public static final int layout_open_notification = R.layout.layout_open_notification;
        public static final int layout_tube_feed_rank_tab = R.layout.layout_tube_feed_rank_tab;
        public static final int layout_tube_subject_history_item = R.layout.layout_tube_subject_history_item;
        public static final int random_look_tips_layout = R.layout.random_look_tips_layout;
        public static final int series_list_recommend_item = R.layout.series_list_recommend_item;
        public static final int tube_current_series_episode_item = R.layout.tube_current_series_episode_item;
        public static final int tube_feed_admin_subject = R.layout.tube_feed_admin_subject;
        public static final int tube_feed_channel_item = R.layout.tube_feed_channel_item;
        public static final int tube_feed_list_layout = R.layout.tube_feed_list_layout;
        public static final int tube_feed_list_layout_spring = R.layout.tube_feed_list_layout_spring;
        public static final int tube_feed_list_layout_without_parallax_background = R.layout.tube_feed_list_layout_without_parallax_background;
        public static final int tube_feed_rank_item_v2 = R.layout.tube_feed_rank_item_v2;
        public static final int tube_feed_rank_item_v2_page = R.layout.tube_feed_rank_item_v2_page;
        public static final int tube_feed_recommend_item = R.layout.tube_feed_recommend_item;
        public static final int tube_feed_recommend_tube_item = R.layout.tube_feed_recommend_tube_item;
        public static final int tube_feed_tube_horizontal_item = R.layout.tube_feed_tube_horizontal_item;
        public static final int tube_feed_tube_item_v2 = R.layout.tube_feed_tube_item_v2;
        private ResourceLayout() {}
    }

    /**
     * String ids. Context.getString(id) gives the text for the current locale, and getString(id,
     * args) fills format arguments when the string has them.
     */
    public static final class ResourceString {
        public static final int child_mode_close = R.string.child_mode_close;
        public static final int child_mode_closed = R.string.child_mode_closed;
        public static final int child_mode_opened = R.string.child_mode_opened;
        public static final int close_child_mode = R.string.close_child_mode;
        public static final int confirm_password = R.string.confirm_password;
        public static final int current = R.string.current;
        /**
         * Also in StringRes, with the same value.
         */
        public static final int gzone_no_content = R.string.gzone_no_content;
        public static final int input_error = R.string.input_error;
        public static final int input_password = R.string.input_password;
        public static final int nothing = R.string.nothing;
        public static final int opened_child_mode = R.string.opened_child_mode;
        public static final int password_error = R.string.password_error;
        public static final int push_notice = R.string.push_notice;
        public static final int recommend_tube = R.string.recommend_tube;
        public static final int setting_password = R.string.setting_password;
        public static final int tube_all_count_template = R.string.tube_all_count_template;
        public static final int tube_episode_offline_tips = R.string.tube_episode_offline_tips;
        public static final int tube_feed_recommend_title = R.string.tube_feed_recommend_title;
        public static final int tube_follow = R.string.tube_follow;
        public static final int tube_followed = R.string.tube_followed;
        public static final int tube_play_count_template = R.string.tube_play_count_template;
        public static final int tube_profile_tab_user_tube_empty = R.string.tube_profile_tab_user_tube_empty;
        public static final int tube_square_all_photo_count = R.string.tube_square_all_photo_count;
        public static final int tube_square_cell_updated_to = R.string.tube_square_cell_updated_to;
        public static final int tube_square_last_watch = R.string.tube_square_last_watch;
        public static final int tube_unfollow_user = R.string.tube_unfollow_user;
        public static final int tube_update_follow_num_template = R.string.tube_update_follow_num_template;
        public static final int tube_updated_to_template = R.string.tube_updated_to_template;
        public static final int tube_watch_to_template = R.string.tube_watch_to_template;
        public static final int you_may_like = R.string.you_may_like;
        private ResourceString() {}
    }

    /**
     * More string ids. The click_to_view_* entries, comment, comment_one_tip_total,
     * comment_slide_empty, comment_tip_total, empty_comment_tips,
     * thanos_detail_comment_empty_tips, home, mine, network_unavailable, referrer and reply repeat
     * in string with equal values.
     */
    public static final class StringRes {
        public static final int clear_search_history = R.string.clear_search_history;
        public static final int click_to_view_an_sub_comment = R.string.click_to_view_an_sub_comment;
        public static final int click_to_view_more = R.string.click_to_view_more;
        public static final int click_to_view_sub_comments = R.string.click_to_view_sub_comments;
        public static final int comment = R.string.comment;
        public static final int comment_one_tip_total = R.string.comment_one_tip_total;
        public static final int comment_slide_empty = R.string.comment_slide_empty;
        public static final int comment_tip_total = R.string.comment_tip_total;
        public static final int empty_comment_tips = R.string.empty_comment_tips;
        public static final int fold_up = R.string.fold_up;
        public static final int gzone_no_content = R.string.gzone_no_content;
        public static final int home = R.string.home;
        public static final int login_prompt_comment = R.string.login_prompt_comment;
        public static final int mine = R.string.mine;
        public static final int more = R.string.more;
        public static final int network_unavailable = R.string.network_unavailable;
        public static final int please_input = R.string.please_input;
        public static final int readed = R.string.readed;
        public static final int referrer = R.string.referrer;
        public static final int reply = R.string.reply;
        public static final int sending = R.string.sending;
        public static final int thanos_detail_comment_empty_tips = R.string.thanos_detail_comment_empty_tips;
        public static final int tube_fans = R.string.tube_fans;
        public static final int tube_login_can_comment = R.string.tube_login_can_comment;
        public static final int tube_login_can_like = R.string.tube_login_can_like;
        public static final int tube_message = R.string.tube_message;
        public static final int tube_profile_follower_empty = R.string.tube_profile_follower_empty;
        public static final int tube_profile_tab_history_empty = R.string.tube_profile_tab_history_empty;
        public static final int tube_rank_update_time = R.string.tube_rank_update_time;
        public static final int unread = R.string.unread;
        public static final int unread_message_num = R.string.unread_message_num;
        private StringRes() {}
    }

    /**
     * Mixes a style id with the PhotoTheme styleable array and three indices into it.
     * Kwai_Theme_FloatEdit_White_Slide is a style resource, while the PhotoTheme_* values are
     * positions in the array, not resource ids.
     */
    public static final class StyleRes {
        public static final int Kwai_Theme_FloatEdit_White_Slide = R.style.Kwai_Theme_FloatEdit_White_Slide;
        /**
         * Holds the same array object as R.styleable.PhotoTheme, not a copy, as do
         * StyleableRes.PhotoTheme and styleable.PhotoTheme; writing into it changes what all three
         * see.
         */
        public static final int[] PhotoTheme = R.styleable.PhotoTheme;
        /**
         * With a TypedArray a = context.obtainStyledAttributes(attrs, PhotoTheme),
         * a.getColor(PhotoTheme_PhotoCommentOpenCloseTextColor, fallback) reads this attribute. An
         * index is only valid against the array it belongs to, and the TypedArray must be recycled
         * after use.
         */
        public static final int PhotoTheme_PhotoCommentOpenCloseTextColor = R.styleable.PhotoTheme_PhotoCommentOpenCloseTextColor;
        public static final int PhotoTheme_PhotoCommentTimeTextColor = R.styleable.PhotoTheme_PhotoCommentTimeTextColor;
        public static final int PhotoTheme_PhotoLabelUserLinkColor = R.styleable.PhotoTheme_PhotoLabelUserLinkColor;
        private StyleRes() {}
    }

    /**
     * Three styleable arrays with their indices: FixedHeightAspectRatioRelativeLayout and
     * MaxHeightScrollView with one index each, and PhotoTheme with five. The other PhotoTheme
     * indices live in StyleRes, and all of them index the same array.
     */
    public static final class StyleableRes {
        public static final int[] FixedHeightAspectRatioRelativeLayout = R.styleable.FixedHeightAspectRatioRelativeLayout;
        /**
         * Only the attribute's position in FixedHeightAspectRatioRelativeLayout is stored here, so
         * it is read from a TypedArray obtained with that array.
         */
        public static final int FixedHeightAspectRatioRelativeLayout_fixed_aspectRadio = R.styleable.FixedHeightAspectRatioRelativeLayout_fixed_aspectRadio;
        public static final int[] MaxHeightScrollView = R.styleable.MaxHeightScrollView;
        public static final int MaxHeightScrollView_scrollMaxHeight = R.styleable.MaxHeightScrollView_scrollMaxHeight;
        public static final int[] PhotoTheme = R.styleable.PhotoTheme;
        public static final int PhotoTheme_PhotoCommentAuthorIcon = R.styleable.PhotoTheme_PhotoCommentAuthorIcon;
        public static final int PhotoTheme_PhotoCommentBackground = R.styleable.PhotoTheme_PhotoCommentBackground;
        public static final int PhotoTheme_PhotoCommentSelectionColor = R.styleable.PhotoTheme_PhotoCommentSelectionColor;
        public static final int PhotoTheme_PhotoCommentSelectionEndColor = R.styleable.PhotoTheme_PhotoCommentSelectionEndColor;
        public static final int PhotoTheme_PhotoCommentUserTextColor = R.styleable.PhotoTheme_PhotoCommentUserTextColor;
        private StyleableRes() {}
    }

    /**
     * Two color ids, equal to ColorRes2.gray_text and ColorRes2.title_color.
     */
    public static final class TextColorResources {
        public static final int gray_text = R.color.gray_text;
        public static final int title_color = R.color.title_color;
        private TextColorResources() {}
    }

    /**
     * The lower-case groups (color, dimen, drawable, id, layout, raw, string, styleable) take the
     * names of R.color, R.dimen and the rest. A reference R.x.name becomes TubeResources.x.name as
     * long as name is listed in that group.
     */
    public static final class color {
        /**
         * p_color_white and p_color_white_alpha60 appear only here; text_hint_black_color,
         * text_orange_color_2 and tube_play_tag_color equal their ColorRes copies.
         */
        public static final int p_color_white = R.color.p_color_white;
        public static final int p_color_white_alpha60 = R.color.p_color_white_alpha60;
        public static final int text_hint_black_color = R.color.text_hint_black_color;
        public static final int text_orange_color_2 = R.color.text_orange_color_2;
        public static final int tube_play_tag_color = R.color.tube_play_tag_color;
        private color() {}
    }

    /**
     * Dimension ids; dimen_20dp, dimen_25dp, text_size_11 and text_size_13 hold resource ids, not
     * the numbers in their names. Each size is read through a dimension lookup at runtime.
     */
    public static final class dimen {
        public static final int dimen_20dp = R.dimen.dimen_20dp;
        public static final int dimen_25dp = R.dimen.dimen_25dp;
        public static final int margin_default = R.dimen.margin_default;
        public static final int margin_narrow = R.dimen.margin_narrow;
        public static final int slide_play_big_marquee_height = R.dimen.slide_play_big_marquee_height;
        public static final int slide_play_big_marquee_mr = R.dimen.slide_play_big_marquee_mr;
        public static final int slide_play_center_like_view_size = R.dimen.slide_play_center_like_view_size;
        public static final int slide_play_profile_feed_margin_bottom = R.dimen.slide_play_profile_feed_margin_bottom;
        public static final int slide_play_profile_feed_margin_top = R.dimen.slide_play_profile_feed_margin_top;
        public static final int sub_comment_avatar_size = R.dimen.sub_comment_avatar_size;
        public static final int text_size_11 = R.dimen.text_size_11;
        public static final int text_size_13 = R.dimen.text_size_13;
        public static final int title_bar_height = R.dimen.title_bar_height;
        public static final int tube_play_side_item_height = R.dimen.tube_play_side_item_height;
        public static final int tube_play_side_list_width = R.dimen.tube_play_side_list_width;
        private dimen() {}
    }

    /**
     * Tab bar drawables by tab and state. Follow, home and profile each have normal, red and
     * selected ids, while video has normal and selected only, so code choosing a red state for
     * every tab has none to use for video.
     */
    public static final class drawable {
        public static final int ic_tabbar_follow_normal = R.drawable.ic_tabbar_follow_normal;
        public static final int ic_tabbar_follow_red = R.drawable.ic_tabbar_follow_red;
        public static final int ic_tabbar_follow_selected = R.drawable.ic_tabbar_follow_selected;
        public static final int ic_tabbar_home_normal = R.drawable.ic_tabbar_home_normal;
        public static final int ic_tabbar_home_red = R.drawable.ic_tabbar_home_red;
        public static final int ic_tabbar_home_selected = R.drawable.ic_tabbar_home_selected;
        public static final int ic_tabbar_profile_normal = R.drawable.ic_tabbar_profile_normal;
        public static final int ic_tabbar_profile_red = R.drawable.ic_tabbar_profile_red;
        public static final int ic_tabbar_profile_selected = R.drawable.ic_tabbar_profile_selected;
        public static final int ic_tabbar_video_normal = R.drawable.ic_tabbar_video_normal;
        public static final int ic_tabbar_video_selected = R.drawable.ic_tabbar_video_selected;
        private drawable() {}
    }

    /**
     * R.id values. The left_* and right_* ids pair up one for one (avatar, cover, group, time,
     * tube_detail, tube_detail_group, tube_name, update_num, watch_num), so code filling both
     * sides uses the matching field of each pair.
     */
    public static final class id {
        public static final int avatar = R.id.avatar;
        public static final int avatar_wrapper = R.id.avatar_wrapper;
        public static final int close = R.id.close;
        public static final int close_background = R.id.close_background;
        public static final int comment_anim_like = R.id.comment_anim_like;
        public static final int comment_frame = R.id.comment_frame;
        public static final int comment_like = R.id.comment_like;
        public static final int comment_like_count = R.id.comment_like_count;
        public static final int comment_like_frame = R.id.comment_like_frame;
        public static final int comment_recommend_label = R.id.comment_recommend_label;
        public static final int comment_tips_desc = R.id.comment_tips_desc;
        public static final int comment_tips_img = R.id.comment_tips_img;
        public static final int comment_tips_progress = R.id.comment_tips_progress;
        public static final int detail_long_atlas_recycler_view = R.id.detail_long_atlas_recycler_view;
        public static final int follow_group = R.id.follow_group;
        public static final int follow_num = R.id.follow_num;
        public static final int follow_tab_fragment_container = R.id.follow_tab_fragment_container;
        public static final int follow_tab_title_group = R.id.follow_tab_title_group;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_upgrade_close = R.id.iv_upgrade_close;
        public static final int jump = R.id.jump;
        public static final int labels = R.id.labels;
        public static final int last_seen_tv = R.id.last_seen_tv;
        public static final int left_avatar = R.id.left_avatar;
        public static final int left_cover = R.id.left_cover;
        public static final int left_group = R.id.left_group;
        public static final int left_time = R.id.left_time;
        public static final int left_tube_detail = R.id.left_tube_detail;
        public static final int left_tube_detail_group = R.id.left_tube_detail_group;
        public static final int left_tube_name = R.id.left_tube_name;
        public static final int left_update_num = R.id.left_update_num;
        public static final int left_watch_num = R.id.left_watch_num;
        public static final int name_frame = R.id.name_frame;
        public static final int no_more_content = R.id.no_more_content;
        public static final int open_long_atlas = R.id.open_long_atlas;
        public static final int out_mask = R.id.out_mask;
        public static final int progress_small = R.id.progress_small;
        public static final int recycler_view = R.id.recycler_view;
        public static final int right_avatar = R.id.right_avatar;
        public static final int right_cover = R.id.right_cover;
        public static final int right_group = R.id.right_group;
        public static final int right_time = R.id.right_time;
        public static final int right_tube_detail = R.id.right_tube_detail;
        public static final int right_tube_detail_group = R.id.right_tube_detail_group;
        public static final int right_tube_name = R.id.right_tube_name;
        public static final int right_update_num = R.id.right_update_num;
        public static final int right_watch_num = R.id.right_watch_num;
        public static final int slide_close_long_atlas_btn = R.id.slide_close_long_atlas_btn;
        public static final int slide_play_big_marquee_avatar = R.id.slide_play_big_marquee_avatar;
        public static final int slide_play_comment_empty_tips = R.id.slide_play_comment_empty_tips;
        public static final int sub_comment_more = R.id.sub_comment_more;
        public static final int title_icon = R.id.title_icon;
        public static final int tube_last_seen_view = R.id.tube_last_seen_view;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_upgrade_content = R.id.tv_upgrade_content;
        public static final int tv_upgrade_next_step = R.id.tv_upgrade_next_step;
        public static final int tv_upgrade_title = R.id.tv_upgrade_title;
        public static final int update_title_group = R.id.update_title_group;
        public static final int upgrade_close = R.id.upgrade_close;
        public static final int user_caption = R.id.user_caption;
        public static final int user_info_content = R.id.user_info_content;
        public static final int user_name_text_view = R.id.user_name_text_view;
        public static final int you_follow = R.id.you_follow;
        private id() {}
    }

    /**
     * Layout ids; layout_tube_main_tab, layout_upgrade_view and slide_play_comment_footer_tips
     * repeat in other layout groups with equal values. follow_tab_follow_fragment and
     * layout_home_upgrade_view are only here.
     */
    public static final class layout {
        public static final int follow_tab_follow_fragment = R.layout.follow_tab_follow_fragment;
        public static final int follow_tab_follow_item = R.layout.follow_tab_follow_item;
        public static final int layout_home_upgrade_view = R.layout.layout_home_upgrade_view;
        public static final int layout_tube_main_tab = R.layout.layout_tube_main_tab;
        public static final int layout_upgrade_view = R.layout.layout_upgrade_view;
        public static final int slide_play_comment_footer_tips = R.layout.slide_play_comment_footer_tips;
        private layout() {}
    }

    /**
     * Raw ids; the first two equal their RawRes copies. slide_play_detail_center_like_anim and
     * slide_play_detail_center_like_anim2 are two files with two ids.
     */
    public static final class raw {
        public static final int slide_play_comment_like_anim = R.raw.slide_play_comment_like_anim;
        public static final int slide_play_comment_unlike_anim = R.raw.slide_play_comment_unlike_anim;
        public static final int slide_play_detail_center_like_anim = R.raw.slide_play_detail_center_like_anim;
        public static final int slide_play_detail_center_like_anim2 = R.raw.slide_play_detail_center_like_anim2;
        public static final int slide_play_detail_right_button_like_anim = R.raw.slide_play_detail_right_button_like_anim;
        public static final int slide_play_detail_right_button_unlike_anim = R.raw.slide_play_detail_right_button_unlike_anim;
        private raw() {}
    }

    /**
     * String ids; where a name is also in StringRes or ResourceString the value is the same.
     * Entries such as the share_* ones and the tube_share_platform_* ones are found only here.
     */
    public static final class string {
        public static final int already_to_the_top = R.string.already_to_the_top;
        public static final int app_not_installed = R.string.app_not_installed;
        public static final int click_to_view_an_sub_comment = R.string.click_to_view_an_sub_comment;
        public static final int click_to_view_more = R.string.click_to_view_more;
        public static final int click_to_view_sub_comments = R.string.click_to_view_sub_comments;
        public static final int comment = R.string.comment;
        public static final int comment_one_tip_total = R.string.comment_one_tip_total;
        public static final int comment_slide_empty = R.string.comment_slide_empty;
        public static final int comment_tip_total = R.string.comment_tip_total;
        public static final int empty_comment_tips = R.string.empty_comment_tips;
        public static final int error = R.string.error;
        public static final int following = R.string.following;
        public static final int guide_slide_no_more_works = R.string.guide_slide_no_more_works;
        public static final int home = R.string.home;
        public static final int likes_title_new = R.string.likes_title_new;
        public static final int mine = R.string.mine;
        public static final int network_unavailable = R.string.network_unavailable;
        public static final int no_more_post = R.string.no_more_post;
        public static final int random_look = R.string.random_look;
        public static final int referrer = R.string.referrer;
        public static final int reply = R.string.reply;
        public static final int share_cancel = R.string.share_cancel;
        public static final int share_failed = R.string.share_failed;
        public static final int share_not_support = R.string.share_not_support;
        public static final int share_success = R.string.share_success;
        public static final int thanos_detail_comment_empty_tips = R.string.thanos_detail_comment_empty_tips;
        public static final int tube_all_count_template = R.string.tube_all_count_template;
        public static final int tube_episode_offline_tips = R.string.tube_episode_offline_tips;
        public static final int tube_follow_num_template = R.string.tube_follow_num_template;
        public static final int tube_last_watch_to_template = R.string.tube_last_watch_to_template;
        public static final int tube_login_can_like = R.string.tube_login_can_like;
        public static final int tube_no_watch = R.string.tube_no_watch;
        public static final int tube_offline_tips = R.string.tube_offline_tips;
        public static final int tube_play_count_template = R.string.tube_play_count_template;
        /**
         * tube_playing_count_template and tube_play_count_template are two strings with two ids;
         * the latter is also in ResourceString.
         */
        public static final int tube_playing_count_template = R.string.tube_playing_count_template;
        public static final int tube_profile_tab_user_tube_empty = R.string.tube_profile_tab_user_tube_empty;
        public static final int tube_share_content_template = R.string.tube_share_content_template;
        public static final int tube_share_platform_qq = R.string.tube_share_platform_qq;
        public static final int tube_share_platform_qq_zone = R.string.tube_share_platform_qq_zone;
        public static final int tube_share_platform_wechat = R.string.tube_share_platform_wechat;
        public static final int tube_share_platform_wechat_circle = R.string.tube_share_platform_wechat_circle;
        public static final int tube_share_platform_weibo = R.string.tube_share_platform_weibo;
        /**
         * tube_share_title_template_with_name and tube_share_title_template_without_name are
         * separate strings, and choosing between them is left to the caller.
         */
        public static final int tube_share_title_template_with_name = R.string.tube_share_title_template_with_name;
        public static final int tube_share_title_template_without_name = R.string.tube_share_title_template_without_name;
        public static final int tube_tag_view_count = R.string.tube_tag_view_count;
        public static final int tube_updated_to_template = R.string.tube_updated_to_template;
        public static final int tube_upgrade_content = R.string.tube_upgrade_content;
        public static final int tube_upgrade_next_step = R.string.tube_upgrade_next_step;
        public static final int tube_upgrade_title = R.string.tube_upgrade_title;
        public static final int tube_upgrade_title_template = R.string.tube_upgrade_title_template;
        public static final int tube_watch_to_template = R.string.tube_watch_to_template;
        public static final int you_follow = R.string.you_follow;
        private string() {}
    }

    /**
     * The same PhotoTheme array object and the same five indices as StyleableRes, each equal by
     * value.
     */
    public static final class styleable {
        public static final int[] PhotoTheme = R.styleable.PhotoTheme;
        public static final int PhotoTheme_PhotoCommentAuthorIcon = R.styleable.PhotoTheme_PhotoCommentAuthorIcon;
        public static final int PhotoTheme_PhotoCommentBackground = R.styleable.PhotoTheme_PhotoCommentBackground;
        public static final int PhotoTheme_PhotoCommentSelectionColor = R.styleable.PhotoTheme_PhotoCommentSelectionColor;
        public static final int PhotoTheme_PhotoCommentSelectionEndColor = R.styleable.PhotoTheme_PhotoCommentSelectionEndColor;
        public static final int PhotoTheme_PhotoCommentUserTextColor = R.styleable.PhotoTheme_PhotoCommentUserTextColor;
        private styleable() {}
    }

    /**
     * Private, like every nested group's constructor, so neither TubeResources nor any group can
     * be instantiated from outside; all fields are read statically.
     */
    private TubeResources() {}
}
