/*
 * Records, once at construction, the host view, the status bar height and whether the host
 * activity's window has the translucent-status flag. It then searches a view tree for the first
 * KeyboardPanel and keeps it. Once a panel is found, every later findPanel call returns that same
 * panel, whatever view is passed.
 */
package com.velbeno.gifshow.widget.keyboard.panel;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velbeno.gifshow.widget.keyboard.KeyboardPanel;
import com.velbeno.utility.ViewUtils;

public final class PanelFinder {
    public final View hostView;
    public final int statusBarHeight;
    public final boolean translucentStatus;
    public int lastHeight = -1;
    /**
     * Set by the first successful search and never cleared here, so a panel that is later replaced
     * in the tree is not picked up.
     */
    private KeyboardPanel cachedPanel;

    public PanelFinder(View hostView) {
        this.hostView = hostView;
        this.statusBarHeight = ViewUtils.getStatusBarHeight(hostView.getContext());

        // The host view's context must be an Activity, or this cast throws ClassCastException.
        Activity mActivity = (Activity) hostView.getContext();
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older devices are treated as not
        // translucent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            this.translucentStatus = (mActivity.getWindow().getAttributes().flags
                    & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        } else {
            this.translucentStatus = false;
        }
    }

    /**
     * 递归查找第一个实现了 KeyboardPanel 接口的视图，找到后缓存
     *
     * @param view 查找的起始视图
     * @return 找到的面板，找不到时返回 null
     */
    public KeyboardPanel findPanel(View view) {
        if (cachedPanel != null) return cachedPanel;

        if (view instanceof KeyboardPanel) {
            cachedPanel = ((KeyboardPanel) view);
            return cachedPanel;
        }

        if (view instanceof ViewGroup) {
            // Depth-first pre-order over children in index order, so a panel found in an earlier
            // child wins over a later one; a null from a child just moves on to the next.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                KeyboardPanel panelView = findPanel(((ViewGroup) view).getChildAt(i));
                if (panelView != null) {
                    cachedPanel = panelView;
                    return cachedPanel;
                }
            }
        }
        return null;
    }
}
