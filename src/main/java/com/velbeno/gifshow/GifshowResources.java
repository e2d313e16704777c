package com.velbeno.gifshow;

/**
 * Resource ids shared by the comment views.
 * Each value is the id aapt gives the resource of that name (see R), so the values are
 * compile-time constants.
 */
public final class GifshowResources {

    public static final class DrawableRes {
        public static final int comment_author_background = R.drawable.comment_author_background;
        private DrawableRes() {}
    }

    private GifshowResources() {}
}
