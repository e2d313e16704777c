package com.velbeno.upgrade.check;

import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.upgrade.network.CheckUpgradeRequestListener;
import com.velbeno.upgrade.network.UpgradeRequester;

/**
 * Requests the upgrade check through the shared network client and forwards the outcome unchanged
 * to the listener.
 */
public final class CheckUpgradeAction implements UpgradeRequester {

  @Override public final void checkUpgrade(final CheckUpgradeRequestListener listener) {

    // HTTPS is used unless the SDK runs in debug mode against the test environment.
    boolean useHttps = !AzerothSdk.getInstance().isDebugMode() || !AzerothSdk.getInstance().isTestMode();
    AzerothSdk
        .getInstance()
        .requestBuilder("upgrade")
        .setUseHttps(useHttps)
        .build()
        .request("/rest/zt/appsupport/checkupgrade", "GET", null, null, null,
            CheckUpgradeRequestListener.UpgradeResponse.class,
            new Callback<CheckUpgradeRequestListener.UpgradeResponse>() {

              // Success and failure each map to exactly one listener call.
              @Override public void onSuccess(CheckUpgradeRequestListener.UpgradeResponse data) {
                listener.onSuccess(data);
              }

              @Override public void onError(Throwable error) {
                listener.onError(error);
              }
            });
  }
}
