/*
 * Shows a bottom dialog hinting at a gesture: a rocking hand image and a text line, both lifted by
 * half the screen height. The caller sets the text through setGuideText, which onCreateView reads.
 * A tap anywhere dismisses the dialog. Once the activity exists, the window loses its animations
 * and is pinned to bottom center.
 */
package com.velbeno.gifshow.details.slideplay.guide;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.progress.BaseBottomDialog;
import com.velbeno.utility.ViewUtils;

public final class GestureGuideDialog extends BaseBottomDialog {
   private View rootView;

   /**
    * Read only in onCreateView, so it must be set before the view is built to show.
    */
   private String guideText;

   public GestureGuideDialog() {
      disableWrapHeight(false);
   }

   @Override
   @Nullable
   public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Inflated once; later calls reuse the same root, and the listener and animation are set up
      // again each time.
      if(this.rootView == null) {
         this.rootView = inflater.inflate(AppResources.layout.slide_play_gesture_guide, container, false);
      }

      this.rootView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Allowing state loss keeps the dismiss from throwing if state is already saved.
            GestureGuideDialog.this.dismissAllowingStateLoss();
         }
      });
      ImageView gestureImage = this.rootView.findViewById(AppResources.id.gesture_anim);
      // Rotates 0 to -30 degrees about a pivot at the view's right edge and vertical middle.
      Animation animation = new RotateAnimation(0.0F, -30.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F);
      // Keeps the final frame's transform instead of snapping back.
      animation.setFillAfter(true);
      animation.setDuration(1000L);
      // It swings back and forth every second until the view is gone.
      animation.setRepeatCount(Animation.INFINITE);
      animation.setRepeatMode(Animation.REVERSE);
      gestureImage.startAnimation(animation);
      View imageLayout = this.rootView.findViewById(AppResources.id.image_layout);
      TextView slideTipView = this.rootView.findViewById(AppResources.id.slide_tip_tv);
      if(imageLayout != null && slideTipView != null) {
         // With a screen height of 1920, both views move up by 1920 / 2 = 960 pixels.
         imageLayout.setTranslationY(-this.getScreenHeight() / 2);
         slideTipView.setTranslationY(-this.getScreenHeight() / 2);
      }

      slideTipView.setText(this.guideText);
      return this.rootView;
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      Dialog dialog = this.getDialog();
      super.onActivityCreated(savedInstanceState);
      Window window;
      if(dialog == null) {
         window = null;
      } else {
         window = dialog.getWindow();
      }

      // With no dialog or window yet, the styling is skipped.
      if(window != null) {
         window.setWindowAnimations(AppResources.style.Theme_NoAnimation);
         window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
      }
   }

   private int getScreenHeight() {
      // Measured from this fragment's context at call time.
      return ViewUtils.getScreenHeight(this.getContext());
   }

   public final void setGuideText(String guideText) {
      this.guideText = guideText;
   }
}
