package com.kwai.yoda.manager;

import com.kwai.yoda.model.LaunchModel;

/**
 * Page-level actions (close, back, open another page, slide-back behaviour) asked for by the page
 * or by the title bar buttons.
 */
public interface PageActionManager {
  void performPageAction(String action);

  void launch(LaunchModel model);

  void applyBehavior(String params);

  void performButtonAction(String params);

  void openFileChooser(String category);
}
