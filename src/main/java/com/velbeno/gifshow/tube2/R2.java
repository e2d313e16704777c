package com.velbeno.gifshow.tube2;

/**
 * The ids of R under the name ButterKnife annotations use (R2).
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class R2 {

    public static final class id {
        public static final int comment_follow_frame = R.id.comment_follow_frame;
        public static final int comment_follow_icon = R.id.comment_follow_icon;
        public static final int comment_frame = R.id.comment_frame;
        public static final int comment_recommend_label = R.id.comment_recommend_label;
        public static final int labels = R.id.labels;
        public static final int like_anim_view = R.id.like_anim_view;
        public static final int like_button = R.id.like_button;
        public static final int like_count_view = R.id.like_count_view;
        public static final int like_icon = R.id.like_icon;
        public static final int mask = R.id.mask;
        public static final int more_hot = R.id.more_hot;
        public static final int name = R.id.name;
        public static final int slide_play_like_image = R.id.slide_play_like_image;
        public static final int sub_comment_more = R.id.sub_comment_more;
        private id() {}
    }

    private R2() {}
}
