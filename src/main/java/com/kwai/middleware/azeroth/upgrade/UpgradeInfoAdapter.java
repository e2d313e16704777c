/*
 * Binds each upgrade entry to a row showing the SDK name and version, plus a label saying whether
 * the upgrade is recommended or forced. The list is held by reference, not copied. Rows are
 * recycled through a ViewHolder stored as the view tag.
 */
package com.kwai.middleware.azeroth.upgrade;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kwai.middleware.azeroth.R;

import java.util.List;
import java.util.Locale;

public final class UpgradeInfoAdapter extends BaseAdapter {

    private Activity activity;
    private List<SdkUpgradeInfo> upgradeInfos;

    public UpgradeInfoAdapter(Activity activity, List<SdkUpgradeInfo> upgradeInfos) {
        this.activity = activity;
        this.upgradeInfos = upgradeInfos;
    }

    @Override
    public final int getCount() {
        return upgradeInfos.size();
    }

    /**
     * Returns null for an index outside the list instead of throwing, and getView() turns that
     * into an empty placeholder view.
     */
    private SdkUpgradeInfo getUpgradeInfo(int i) {
        SdkUpgradeInfo upgradeInfo = null;
        if (i >= 0 && i < upgradeInfos.size()) {
            upgradeInfo = upgradeInfos.get(i);
        }
        return upgradeInfo;
    }

    @Override
    public final Object getItem(int i) {
        return getUpgradeInfo(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are just positions, so they are not stable across list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        SdkUpgradeInfo upgradeInfo = getUpgradeInfo(i);
        if (upgradeInfo == null) {
            return new View(activity);
        }
        UpgradeInfoAdapter.ViewHolder viewHolder = null;
        // A recycled row reuses its cached holder; a null view, or one with no tag, falls through
        // to inflation.
        if (view != null) {
            viewHolder = (UpgradeInfoAdapter.ViewHolder) view.getTag();
        }
        if (viewHolder == null) {
            LayoutInflater mInflater = LayoutInflater.from(activity);
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it, because the adapter view adds it itself.
            view = mInflater.inflate(R.layout.item_azeroth_sdk_upgarde, viewGroup, false);
            viewHolder = new UpgradeInfoAdapter.ViewHolder(activity, view);
            view.setTag(viewHolder);
        }

        // The format string takes the name first, then the version; Locale.US keeps the formatting
        // independent of the device locale.
        viewHolder.infoText.setText(String.format(
                Locale.US,
                viewHolder.context.getString(R.string.azeroth_upgrade_info),
                upgradeInfo.mSdkName,
                upgradeInfo.mSdkVersion));
        // Ignorable entries read as recommended in green, and non-ignorable ones as forced in red.
        viewHolder.alertText.setText(viewHolder.context.getString(upgradeInfo.mIsIgnore ? R.string.azeroth_upgrade_recommended : R.string.azeroth_upgrade_forced));
        viewHolder.alertText.setTextColor(viewHolder.context.getColor(upgradeInfo.mIsIgnore ? R.color.azeroth_upgrade_green : R.color.azeroth_upgrade_red));

        return view;
    }

    private final class ViewHolder {
        Context context;
        View itemView;
        TextView infoText;
        TextView alertText;

        public ViewHolder(final Context context, View itemView) {
            this.context = context;
            this.itemView = itemView;
            this.infoText = itemView.findViewById(R.id.item_azeroth_tv_upgrade_info);
            this.alertText = itemView.findViewById(R.id.item_azeroth_tv_upgrade_alert);
        }
    }
}
