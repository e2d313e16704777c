/*
 * Names three page kinds used by detail events.
 */
package com.velbeno.gifshow.detail.event;

public enum Page {
  COMMENTS, APP_DETAIL, APP_AD_WEB
}
