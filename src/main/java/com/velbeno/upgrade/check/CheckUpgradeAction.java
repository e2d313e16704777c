package com.velbeno.upgrade.check;

import com.kwai.middleware.azeroth.a_2;
import com.kwai.middleware.azeroth.utils.c_2;
import com.velbeno.upgrade.network.CheckUpgradeRequestListener;
import com.velbeno.upgrade.network.UpgradeRequester;

/**
 * Requests the upgrade check through the shared network client and forwards the outcome unchanged
 * to the listener.
 */
public final class CheckUpgradeAction implements UpgradeRequester {

  @Override public final void checkUpgrade(final CheckUpgradeRequestListener listener) {

    // The flag passed below is true unless both h() and i() return true.
    boolean cached = !a_2.a().f().h() || !a_2.a().f().i();
    a_2
        .a()
        .a("upgrade")
        .a(cached)
        .b()
        .a("/rest/zt/appsupport/checkupgrade", "GET", null, null, null,
            CheckUpgradeRequestListener.UpgradeResponse.class,
            new c_2<CheckUpgradeRequestListener.UpgradeResponse>() {

              // Success and failure arrive as two overloads of a(); each maps to exactly one
              // listener call.
              @Override public void a(CheckUpgradeRequestListener.UpgradeResponse data) {
                listener.onSuccess(data);
              }

              @Override public void a(Throwable error) {
                listener.onError(error);
              }
            });
  }
}
