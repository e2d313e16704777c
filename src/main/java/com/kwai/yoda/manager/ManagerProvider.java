package com.kwai.yoda.manager;

/**
 * Hands out the managers a web view drives from bridge calls. Any getter may return null.
 */
public interface ManagerProvider {
  PageActionManager getPageActionManager();

  StatusBarManager getStatusBarManager();

  TitleBarManager getTitleBarManager();

  ViewComponentManager getViewComponentManager();
}
