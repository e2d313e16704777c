/*
 * Implements KeyboardPanel for a panel view by keeping two show flags and one XML option. When
 * attributes are given, ignore_recommend_height is read from the KPSwitchPanelLayout styleable.
 * markPanelShown is the only method here that changes the flags, and it only sets them to true.
 * Showing itself is refused: handleShow throws, so the panel layout must make itself visible.
 */
package com.velbeno.gifshow.widget.keyboard.panel;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.velbeno.gifshow.widget.keyboard.KeyboardPanel;
import com.velbeno.widget.R;

public final class PanelVisibilityHelper implements KeyboardPanel {
    public final View panelView;
    /**
     * Stays false when attrs is null or the attribute is absent, because false is the default
     * passed to getBoolean.
     */
    public boolean ignoreRecommendHeight;

    private boolean panelShowing;
    public boolean panelShown;

    public PanelVisibilityHelper(View view, AttributeSet attrs) {
        this.panelView = view;
        if (attrs != null) {
            TypedArray ta = null;
            // The finally block recycles the TypedArray even if reading the attribute throws.
            try {
                ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.KPSwitchPanelLayout);
                ignoreRecommendHeight = ta.getBoolean(R.styleable.KPSwitchPanelLayout_ignore_recommend_height, false);
            } finally {
                if (ta != null) {
                    ta.recycle();
                }
            }
        }
    }

    /**
     * 判断面板是否展示
     *
     * @return true:当前输入面板是展示状态？false：不展示
     */
    @Override
    public final boolean isPanelShowing() {
        return this.panelShowing;
    }

    /**
     * 是否可以展示当前面板
     *
     * @return true:尚未标记为已展示 ?false:已标记为已展示
     */
    @Override
    public final boolean canShowPanel() {
        // Becomes false after the first markPanelShown, because panelShown is public and is only
        // set to true in this class.
        return !panelShown;
    }

    // 此处不支持处理展示，调用即抛出异常
    @Override
    public final void handleShow() {
        throw new IllegalAccessError("You can't invoke handle show in handler, please instead of handling in " +
                "the panel layout, maybe just need invoke super.setVisibility(View.VISIBLE)");
    }

    /**
     * Sets both flags together, so after this call isPanelShowing is true and canShowPanel is
     * false.
     */
    @Override
    public final void markPanelShown() {
        this.panelShown = true;
        this.panelShowing = true;
    }
}
