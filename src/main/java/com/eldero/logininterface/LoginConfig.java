/*
 * Empty configuration type that declares no fields or methods.
 */
package com.eldero.logininterface;

public class LoginConfig {
}
