/*
 * Posted when the profile of the signed-in account has changed.
 */
package com.eldero.accountinterface.event;

public class AccountUpdateEvent extends AccountEvent {
}
