/*
 * Posted once a user has signed in and the user is stored.
 */
package com.eldero.accountinterface.event;

public class LoginEvent extends AccountEvent {
}
