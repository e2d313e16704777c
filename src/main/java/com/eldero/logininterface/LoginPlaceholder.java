/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.eldero.logininterface;

public class LoginPlaceholder {
}
