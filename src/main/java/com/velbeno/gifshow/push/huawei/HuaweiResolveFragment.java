/*
 * Handles the result of a resolution activity started with request code 579. When it returns
 * RESULT_OK with "intent.extra.RESULT" equal to 0, the shared HuaweiPushManager.sClient is
 * reconnected. Other result codes lead to no action.
 */
package com.velbeno.gifshow.push.huawei;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.velbeno.gifshow.push.PushManager;

public final class HuaweiResolveFragment extends Fragment {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 579 && resultCode == Activity.RESULT_OK) {
            // A missing extra defaults to 0 and is therefore treated as success.
            int intentResultCode = data.getIntExtra("intent.extra.RESULT", 0);
            if (intentResultCode == 0) {
                HuaweiApiClient client = HuaweiPushManager.sClient;
                // Connecting only when the client is neither connecting nor connected avoids
                // starting a second connection on a client already in progress.
                if (client != null && !client.isConnecting() && !client.isConnected()) {
                    client.connect();
                }
            } else {
                if (PushManager.getInstance().isDebug()) {
                    new StringBuilder("huawei push resolve connect error result: ").append(intentResultCode);
                }
            }
        }
    }
}
