/*
 * Shows the pending SDK upgrades, passed in as JSON, in an activity that can be dismissed only
 * through its known button. start() serializes the list into the intent, and onCreate() parses it
 * back, decides whether the button is shown and hands the list to UpgradeInfoAdapter. Back presses
 * do nothing, so when any entry is forced the user has no way to close it.
 */
package com.kwai.middleware.azeroth.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.R;
import com.kwai.middleware.azeroth.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SdkUpgradeDialogActivity extends Activity {

    private static final String ARG_UPGRADE_INFO_LIST = "ARG_UPGRADE_INFO_LIST";

    private List<SdkUpgradeInfo> upgradeInfoList;
    private TextView knownButton;
    private ListView upgradeInfoListView;

    /**
     * Launched from the SDK's context rather than from an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void start(List<SdkUpgradeInfo> upgradeInfoList) {
        Intent intent = new Intent(AzerothSdk.getInstance().getContext(), SdkUpgradeDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_UPGRADE_INFO_LIST, Constants.GSON.toJson(upgradeInfoList));
        AzerothSdk.getInstance().getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dialog_azeroth_sdk_upgrade);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra defaults to an empty string, which Gson parses to null; the check
            // below turns that into an empty list.
            upgradeInfoList = Constants.GSON.fromJson(bundle.getString(ARG_UPGRADE_INFO_LIST, ""), Constants.UPGRADE_LIST_TYPE);
        }
        if (upgradeInfoList == null) {
            upgradeInfoList = new ArrayList<>();
        }

        knownButton = findViewById(R.id.azeroth_tv_known);
        knownButton.setOnClickListener(this::onKnownClicked);
        // The button is visible only when every entry is ignorable, so a single forced upgrade
        // hides it.
        knownButton.setVisibility(hasNonIgnoredUpgrade(upgradeInfoList) ? View.GONE : View.VISIBLE);

        upgradeInfoListView = findViewById(R.id.azeroth_lv_upgrade_info);
        UpgradeInfoAdapter adapter = new UpgradeInfoAdapter(this, upgradeInfoList);
        upgradeInfoListView.setAdapter(adapter);
    }

    private static boolean hasNonIgnoredUpgrade(List<SdkUpgradeInfo> upgradeInfoList) {
        if (upgradeInfoList != null) {
            for (SdkUpgradeInfo upgradeInfo : upgradeInfoList) {
                if (!upgradeInfo.mIsIgnore) {
                    return true;
                }
            }
        }
        return false;
    }

    // Back is disabled; the dialog is closed only through the known button.
    @Override
    public void onBackPressed() {

    }

    private void onKnownClicked(View v) {
        // Calls the superclass directly to bypass the empty override, which finishes the activity.
        super.onBackPressed();
    }
}
