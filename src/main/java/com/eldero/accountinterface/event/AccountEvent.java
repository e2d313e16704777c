/*
 * Base of the account events posted on the app's event bus; observing this type receives every
 * change of the signed-in account.
 */
package com.eldero.accountinterface.event;

public class AccountEvent {
}
