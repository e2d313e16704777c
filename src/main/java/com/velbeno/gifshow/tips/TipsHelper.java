package com.velbeno.gifshow.tips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds and removes tips views (loading, failure, empty) over a target view. A plain view group gets
 * the tips as a child; a list or leaf view gets them in its parent.
 */
public final class TipsHelper {
    private TipsHelper() {
    }

    /** Shows the tips of the given type, reusing one already shown; returns its view. */
    @Nullable
    public static View showTips(@Nullable View target, TipsType type) {
        ViewGroup container = containerOf(target);
        if (container == null) {
            return null;
        }
        View tips = container.findViewWithTag(type);
        if (tips == null) {
            tips = LayoutInflater.from(container.getContext()).inflate(type.mLayoutRes, container, false);
            tips.setTag(type);
            container.addView(tips);
        }
        tips.setVisibility(View.VISIBLE);
        return tips;
    }

    /** Removes the tips of the given types from the target. */
    public static void hideTips(@Nullable View target, TipsType... types) {
        ViewGroup container = containerOf(target);
        if (container == null) {
            return;
        }
        for (TipsType type : types) {
            View tips = container.findViewWithTag(type);
            if (tips != null) {
                container.removeView(tips);
            }
        }
    }

    @Nullable
    private static ViewGroup containerOf(@Nullable View target) {
        if (target instanceof ViewGroup && !(target instanceof RecyclerView)) {
            return (ViewGroup) target;
        }
        ViewParent parent = target == null ? null : target.getParent();
        return parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }
}
