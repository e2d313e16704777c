/*
 * Declares an empty class that holds no constants or other members.
 */
package com.velbeno.gifshow.tube2.slideplay.item.recommend

class ItemConstants
