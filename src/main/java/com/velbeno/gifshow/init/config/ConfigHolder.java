/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.velbeno.gifshow.init.config;

public class ConfigHolder {
}
