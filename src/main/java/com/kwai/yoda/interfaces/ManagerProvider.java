/*
 * Gives access to the page action, status bar, title bar and view component managers.
 */
package com.kwai.yoda.interfaces;

public interface ManagerProvider {

  PageActionManager getPageActionManager();

  StatusBarManager getStatusBarManager();

  TitleBarManager getTitleBarManager();

  ViewComponentManager getViewComponentManager();
}
