/*
 * Hosts the upgrade view in a framework dialog fragment. showDialog stores the controller's
 * DialogProvider and cancel flag in static fields, replaces any fragment tagged UpgradeDialog and
 * shows a new one. Each lifecycle callback reads those statics, so it acts only while a provider
 * is set and the activity is not finishing. The callbacks forward to the UpgradeView: creation
 * builds and binds it, resume shows and rebinds it, pause releases it and view destruction hides
 * it; cancel goes to the provider's onHide. dismissDialog hides the view, dismisses the fragment
 * and clears the provider.
 */
package com.velbeno.upgrade.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.UiThread;

import com.velbeno.upgrade.UpgradeManager;
import com.velbeno.upgrade.UpgradeView;
import com.velbeno.upgrade.UpgradeView.UpgradeViewListener;
import com.velbeno.upgrade.model.UpgradeInfo;

public final class UpgradeDialogFragment extends DialogFragment {

  /**
   * Static because fragments are built with the no-argument constructor, so recreated instances
   * find the provider here; null means no dialog should be active.
   */
  private static DialogProvider provider;

  private static boolean cancelable;

  @UiThread
  public static void showDialog(DialogProvider dialogProvider, boolean cancelable) {
    // Stored before the activity check, so a show attempt with no usable activity still leaves the
    // provider set.
    provider = dialogProvider;
    UpgradeDialogFragment.cancelable = cancelable;
    Activity activity = UpgradeManager.getActivityProvider().getActivity();
    if (cannotShow(activity)) {
      return;
    }
    FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
    Fragment prev = activity.getFragmentManager().findFragmentByTag("UpgradeDialog");
    if (prev != null) {
      ft.remove(prev);
    }
    ft.addToBackStack(null);
    //防止重复show()
    UpgradeDialogFragment dialogFragment = new UpgradeDialogFragment();
    dialogFragment.show(ft, "UpgradeDialog");
  }

  private static boolean cannotShow(Activity activity) {
    return activity == null || activity.isFinishing() || provider == null;
  }

  @UiThread
  public static void dismissDialog() {
    Activity activity = UpgradeManager.getActivityProvider().getActivity();
    // Without an activity the fragment can't be looked up, and the provider stays set.
    if (activity == null) {
      return;
    }
    Fragment prev = activity.getFragmentManager().findFragmentByTag("UpgradeDialog");
    if (prev instanceof DialogFragment) {
      DialogFragment fragment = (DialogFragment) prev;
      if (provider != null) {
        provider.getView().hide();
      }
      fragment.dismiss();
    }
    // Cleared even when no fragment was found. Because hide already ran and dismiss completes
    // later, the resulting onDestroyView sees a null provider and doesn't hide again.
    provider = null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Activity activity = getActivity();
    if (cannotShow(activity)) {
      return null;
    }
    UpgradeView view = provider.getView();
    UpgradeInfo upgradeInfo = provider.getUpgradeInfo();
    View rootView = view.createView(activity, inflater,
        provider.getCallback());
    view.bindInfo(upgradeInfo, provider.getState());

    // Cancelable only if the caller allows it and the update isn't forced; e.g. config.forced
    // false but forceUpdate true still blocks back presses and outside taps.
    setCancelable(cancelable && !upgradeInfo.forceUpdate);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Replaces the default window background with a transparent one (color 0).
        window.setBackgroundDrawable(new ColorDrawable(0));
        // requestFeature must come before content is set, and DialogFragment sets the created view
        // as content after onCreateView returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
      }
    }
    return rootView;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    Activity activity = getActivity();
    if (cannotShow(activity)) {
      return;
    }
    // A back press or outside tap ends the flow through the controller, which ignores it for
    // forced updates.
    provider.getCallback().onHide();
  }

  @Override
  public void onStart() {
    super.onStart();
    Activity activity = getActivity();
    if (cannotShow(activity)) {
      return;
    }
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Fixed width of 280 dp: e.g. density 2.75 gives 770 px, while the height follows the
        // content.
        layoutParams.width = (int) (metrics.density * 280);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    Activity activity = getActivity();
    if (cannotShow(activity)) {
      return;
    }
    // Only blocks button taps in the view; playback and progress subscriptions go on.
    provider.getView().release();
  }

  @Override
  public void onResume() {
    super.onResume();
    Activity activity = getActivity();
    if (cannotShow(activity)) {
      return;
    }
    UpgradeView view = provider.getView();
    view.show();
    // Rebinds with the provider's current state, which may have moved from 1 to 2 while paused.
    view.bindInfo(provider.getUpgradeInfo(), provider.getState());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Activity activity = getActivity();
    if (cannotShow(activity)) {
      return;
    }
    // Stops the video and unsubscribes the view from progress when the dialog's view goes away.
    provider.getView().hide();
  }

  /**
   * Implemented by the controller's DialogHostAdapter; getState returns its 0/1/2 download state.
   */
  public interface DialogProvider {

    UpgradeInfo getUpgradeInfo();

    UpgradeView getView();

    UpgradeViewListener getCallback();

    int getState();
  }
}
