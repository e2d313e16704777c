/*
 * Finds the episode button and routes its clicks to the presenter's onClick through ButterKnife's
 * DebouncingOnClickListener, which ignores a repeat click that arrives in quick succession.
 */
package com.velbeno.gifshow.tube2.slideplay.business.right;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.R;

public class TubeEpisodeButtonPresenter_ViewBinding implements Unbinder {
  private TubeEpisodeButtonPresenter target;

  /**
   * Kept so unbind can remove the listener; otherwise the button would keep a reference to the
   * presenter.
   */
  private View view;

  public TubeEpisodeButtonPresenter_ViewBinding(TubeEpisodeButtonPresenter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tube_episode_button, "method 'onClick'");
    this.view = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
  }

  /**
   * A second unbind throws, because target is already null; the first call detaches the click
   * listener and drops the view.
   */
  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
