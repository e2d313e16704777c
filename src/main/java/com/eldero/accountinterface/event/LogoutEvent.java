/*
 * Posted once the signed-in user has signed out.
 */
package com.eldero.accountinterface.event;

public class LogoutEvent extends AccountEvent {
}
