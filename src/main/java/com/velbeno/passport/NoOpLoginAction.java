/*
 * Empty LoginAction that PassportManagerLoginConfig returns as its login action.
 */
package com.velbeno.passport;

import com.kwai.middleware.login.base.LoginAction;

final class NoOpLoginAction implements LoginAction {

}
