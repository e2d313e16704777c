/*
 * Sets the left and right title bar buttons from string content.
 */
package com.kwai.yoda.interfaces;

public interface TitleBarActions {

  void setLeftButton(String content);

  void setRightButton(String content);
}
