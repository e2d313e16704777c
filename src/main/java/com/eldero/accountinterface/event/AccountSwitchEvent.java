/*
 * Posted when another account becomes the signed-in one.
 */
package com.eldero.accountinterface.event;

public class AccountSwitchEvent extends AccountEvent {
}
