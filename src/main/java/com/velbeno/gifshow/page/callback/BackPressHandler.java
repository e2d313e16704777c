package com.velbeno.gifshow.page.callback;

/**
 * Android 中”返回键“在单个页面中的事件分发。
 */
public interface BackPressHandler {
    /**
     * 返回事件处理
     * @return 是否处理掉该返回事件
     */
    boolean onBackPressed();

    /**
     * 处理优先级，默认是 5
     */
    default int getPriority() { return 5; }
}
