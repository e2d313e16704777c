/*
 * Empty class that declares no fields, methods or behaviour.
 */
package com.eldero.accountinterface.placeholder;

public class PlaceholderOne {
}
