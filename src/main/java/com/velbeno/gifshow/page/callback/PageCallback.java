package com.velbeno.gifshow.page.callback;

/**
 * 页面的事件分发。
 */
public interface PageCallback {
    /**
     * 分发页面事件
     */
    void dispatchEvent();

    /**
     * 指定 View 默认是否隐藏，默认不隐藏
     *
     * @return 默认是否隐藏
     */
    default boolean isDefaultHidden() {
        // These defaults mean a callback that only implements dispatchEvent gives a view that
        // starts shown, is visible on entering the home page, and can be touched and swiped.
        return false;
    }

    /**
     * 指定 View 是否可以被交互，默认可交互
     *
     * @return 是否可以被交互
     */
    default boolean isTouchEnabled() {
        return true;
    }

    /**
     * 指定 View 是否可以被滑走，默认可以被滑走
     *
     * @return 是否可以被滑走
     */
    default boolean isSwipeEnabled() {
        return true;
    }

    /**
     * 指定 View 在进入首页是否可见，默认可见
     *
     * @return 是否可见
     */
    default boolean isVisibleOnEnter() {
        return true;
    }
}
