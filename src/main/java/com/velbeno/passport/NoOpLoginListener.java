/*
 * Empty LoginMarker implementation handed out by PassportLoginConfig.getHandler.
 */
package com.velbeno.passport;

import com.kwai.middleware.login.base.LoginMarker;

final class NoOpLoginListener implements LoginMarker {


}
