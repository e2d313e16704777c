/*
 * Declares an empty public model class that holds no state or behavior.
 */
package com.velbeno.gifshow.homepage.model;

public class HomepageTabModel {
}
