/*
 * Binds TubePlayControllerPresenter's views by their TubeResources ids and attaches debounced
 * click handlers to the control button and the episode view, which call playControlClicked and
 * playEpisodeClicked. The constructor fills the presenter's view fields, and unbind nulls them and
 * detaches both click listeners.
 */
package com.velbeno.gifshow.tube2.slideplay.business.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbeno.gifshow.tube2.TubeResources;

public class TubePlayControllerPresenter_ViewBinding implements Unbinder {
    private TubePlayControllerPresenter target;
    private View controlBtnView;
    private View episodeView;

    /**
     * Each required lookup fails, quoting the field or method name, when the view is missing from
     * the layout, so layout ids and these descriptions must stay in step.
     */
    public TubePlayControllerPresenter_ViewBinding(final TubePlayControllerPresenter target, View view) {
        this.target = target;
        target.mControllerPanel = Utils.findRequiredView(view, TubeResources.IdRes.player_controller, "field 'mControllerPanel'");
        View control_btn_view = Utils.findRequiredView(view, TubeResources.IdRes.player_control_btn, "field 'mControlBtn' and method 'playControlClicked'");
        // The control button is looked up once and serves both as the field and as the click
        // target.
        target.mControlBtn = Utils.castView(control_btn_view, TubeResources.IdRes.player_control_btn, "field 'mControlBtn'", ImageView.class);
        this.controlBtnView = control_btn_view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so rapid taps do not toggle playback repeatedly.
        control_btn_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.playControlClicked();
            }
        });
        target.mCurrentTextView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.player_current_position, "field 'mCurrentTextView'", TextView.class);
        target.mPlayerSeekBar = Utils.findRequiredViewAsType(view, TubeResources.IdRes.player_seekbar, "field 'mPlayerSeekBar'", SeekBar.class);
        target.mPlayerDurationTextView = Utils.findRequiredViewAsType(view, TubeResources.IdRes.player_duration, "field 'mPlayerDurationTextView'", TextView.class);
        // The episode view has no field, only a click handler, so this binding keeps its own
        // reference in order to unregister the listener later.
        View episode_view = Utils.findRequiredView(view, TubeResources.IdRes.player_episode, "method 'playEpisodeClicked'");
        this.episodeView = episode_view;
        episode_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.playEpisodeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TubePlayControllerPresenter target2 = this.target;
        // target is nulled first, so a second call to unbind reaches the IllegalStateException
        // below.
        if (target2 != null) {
            this.target = null;
            target2.mControllerPanel = null;
            target2.mControlBtn = null;
            target2.mCurrentTextView = null;
            target2.mPlayerSeekBar = null;
            target2.mPlayerDurationTextView = null;
            this.controlBtnView.setOnClickListener(null);
            this.controlBtnView = null;
            this.episodeView.setOnClickListener(null);
            this.episodeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
