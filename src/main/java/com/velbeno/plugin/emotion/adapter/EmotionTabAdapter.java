/*
 * Shows a row of emotion package tabs in a RecyclerView, each drawn from a list of CDN image URLs
 * in tabs, with one tab marked selected. A single click listener is shared by every tab view. It
 * reads the position stored in the view's tag, records it as selectedIndex, rebinds all tabs so
 * the selected state moves, and then reports the position to listener. View types, derived from
 * EmotionPackageManager's package list, fix each tab's icon size when its holder is created.
 */
package com.velbeno.plugin.emotion.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.manager.EmotionPackageManager;
import com.velbeno.utility.singleton.SingletonManager;

import java.util.ArrayList;
import java.util.List;

public final class EmotionTabAdapter extends RecyclerView.Adapter {
    public List<List<CDNUrl>> tabs = new ArrayList();
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public final void onClick(View view) {
            // The tab's position is stored as the view tag in onBindViewHolder.
            EmotionTabAdapter.this.selectedIndex = ((Integer) view.getTag()).intValue();
            // Rebinding every item is what clears the old tab's selected state and sets the new
            // one.
            EmotionTabAdapter.this.notifyDataSetChanged();
            if (EmotionTabAdapter.this.listener != null) {
                EmotionTabAdapter.this.listener.onTabSelected(((Integer) view.getTag()).intValue());
            }
        }
    };
    public OnTabClickListener listener;
    public int selectedIndex;

    public interface OnTabClickListener {
        void onTabSelected(int i);
    }

    static final class TabViewHolder extends RecyclerView.ViewHolder {
        KwaiImageView icon;

        TabViewHolder(View view, int i) {
            super(view);
            this.icon = (KwaiImageView) view.findViewById(R.id.tabIndicator);
            ViewGroup.LayoutParams layoutParams = this.icon.getLayoutParams();
            Resources resources = view.getContext().getResources();
            // Type 1 gets the small icon size and any other type gets the big one. RecyclerView
            // recycles holders only within a view type, so the size set here never needs changing
            // on rebind.
            if (i == 1) {
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.emotion_tab_icon_small_size);
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.emotion_tab_icon_small_size);
            } else {
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.emotion_tab_icon_big_size);
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.emotion_tab_icon_big_size);
            }
            this.icon.setLayoutParams(layoutParams);
        }
    }

    public EmotionTabAdapter(int i) {
        this.selectedIndex = i;
    }

    // Type 1 (small icon) for the first tab, and for the second one when its package is of type 2.
    public final int getItemViewType(int position) {
        boolean secondTabSmall;
        // The package list is fetched on every call, and tab positions are matched to package
        // indexes. The second tab is small only when there are at least two packages and the
        // package at index 1 has type 2.
        List allPackages = SingletonManager.get(EmotionPackageManager.class).getAllPackages();
        if (allPackages.size() < 2 || ((EmotionPackage) allPackages.get(1)).mType != 2) {
            secondTabSmall = false;
        } else {
            secondTabSmall = true;
        }
        return (position == 0 || (secondTabSmall && position == 1)) ? 1 : 2;
    }

    public final int getItemCount() {
        return this.tabs.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emotion_tab, viewGroup, false);
        inflate.setOnClickListener(this.clickListener);
        return new TabViewHolder(inflate, i);
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
        tabViewHolder.icon.bindUrls(this.tabs.get(i));
        tabViewHolder.itemView.setTag(Integer.valueOf(i));
        // selectedIndex starts at the constructor argument and changes on each click.
        tabViewHolder.itemView.setSelected(i == this.selectedIndex);
    }
}
