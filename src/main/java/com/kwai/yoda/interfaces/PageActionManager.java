/*
 * Callbacks for page events: launch with a LaunchModel, title and URL changes, page finish and
 * page load data.
 */
package com.kwai.yoda.interfaces;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.kwai.yoda.model.LaunchModel;

public abstract class PageActionManager {

  public abstract void onLaunch(LaunchModel launchModel);

  /**
   * RestrictTo limits this variant to callers in the same library group.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public abstract void onLaunchRestricted(LaunchModel launchModel);

  public abstract void onTitleChanged(@Nullable String title);

  public abstract void onUrlChanged(String url);

  public abstract void onPageFinish(String loadUrl);

  public abstract void onPageLoad(String data);
}
