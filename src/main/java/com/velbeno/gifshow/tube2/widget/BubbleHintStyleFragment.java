/*
 * Shows a hint bubble anchored to a view, built on AnchorPopupDialog. show sets the fields and
 * attaches a new instance, createContentView inflates the text and arrow, and the horizontal or
 * vertical positioning callback then moves and colours the arrow for the anchor side.
 * findArrowView maps that side to one of four arrow views and is the one rule shared by inflation,
 * positioning and styling. Touches on the dialog container reach dispatchHintTouch through
 * BubbleTouchListener and are passed on to the activity. colorType drives the palette and, for
 * WHITE only, a shadow that updateShadow sizes to the hint.
 */
package com.velbeno.gifshow.tube2.widget;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kuaishou.gifshow.common.CommonResources;
import com.velbeno.gifshow.dialog.AnchorPopupDialog;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.widget.ShadowLayout;

public final class BubbleHintStyleFragment extends AnchorPopupDialog {
    protected CharSequence hintText;
    /**
     * Also returned by shouldDismissOnContentClick, so one flag controls both content clicks and
     * pass-through touches.
     */
    protected boolean dismissOnTouch;
    protected boolean arrowAligned;
    /**
     * Pixels added to the centred arrow position, after half the arrow's size has been subtracted.
     */
    protected int arrowOffset;
    /**
     * Null leaves the layout's own arrow and bubble drawables untouched; BLACK and any other value
     * share the same branch.
     */
    protected BackgroundColorType colorType;
    /**
     * Used only when greater than 0, and then only if the first layout shows the text wrapping
     * past one line.
     */
    protected int textSize;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(TubeResources.LayoutRes.bubble_hint_new_style, container, false);
        final TextView hintView = (TextView) view.findViewById(CommonResources.IdRes.bubble_hint);
        hintView.setText(hintText);
        if (textSize > 0) {
            // The line count is known only after layout, so the check waits for the first global
            // layout. The listener removes itself right away so it runs once, and single-line text
            // keeps the layout's size.
            hintView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    hintView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (hintView.getLineCount() > 1) {
                        hintView.setTextSize(textSize);
                    }
                }
            });
        }
        this.container.setOnTouchListener(new BubbleTouchListener(this));
        view.setOnClickListener(new BubbleClickListener(this, view));
        // Only the arrow for the current anchor side is made visible. If no side applies,
        // findArrowView returns null and every arrow keeps its layout visibility.
        View arrowView = findArrowView(view);
        if (arrowView != null) {
            arrowView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    final boolean dispatchHintTouch(MotionEvent event) {
        if (event != null && getActivity() != null && !getActivity().isFinishing()) {
            // The event arrives in container coordinates. Moving it to raw screen coordinates lets
            // the activity route it to the view that was under the finger.
            event.setLocation(event.getRawX(), event.getRawY());
            getActivity().dispatchTouchEvent(event);
            if (dismissOnTouch) {
                dismissAllowingStateLoss();
            }
        }
        // Returning false leaves the event unconsumed by the container.
        return false;
    }

    @Override
    public final boolean shouldDismissOnContentClick() {
        return dismissOnTouch;
    }

    @Override
    protected final void applyHorizontalPosition(int anchorX, int anchorWidth) {
        int arrowOffset;
        View arrow = findArrowView(container);
        final TextView hintView = (TextView) container.findViewById(CommonResources.IdRes.bubble_hint);
        if (arrowAligned && arrow != null) {
            // Subtracting half the arrow width puts the arrow's centre, not its left edge, at
            // anchorX - anchorWidth. Example: anchorX 300, anchorWidth 100 and arrow width 20 give
            // 300 - 100 - 10 = 190, and arrowOffset is then added to that.
            arrowOffset = (anchorX - anchorWidth) - (arrow.getWidth() / 2);
            arrowOffset += this.arrowOffset;
            arrow.setX((float) arrowOffset);
        }
        if (colorType != null) {
            // WHITE pairs black text with a white bubble and light arrows. It is also the only
            // palette for which updateShadow draws a shadow.
            switch (colorType) {
                case WHITE:
                    // Anchored top means the arrow sits on the bubble's bottom edge, so the
                    // downward triangle is used; anchored bottom uses the upward one.
                    if (arrow != null && this.isAnchorTop()) {
                        arrow.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_triangle_down_white_light);
                    } else {
                        if (arrow != null && this.isAnchorBottom()) {
                            arrow.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_triangle_up_white_light);
                        }
                    }
                    hintView.setTextColor(this.getResources().getColor(CommonResources.ColorRes.text_black_color));
                    hintView.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_white);
                    break;
                case BLACK:
                default:
                    if (arrow != null && this.isAnchorTop()) {
                        arrow.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_triangle_down_black);
                    } else {
                        if (arrow != null && this.isAnchorBottom()) {
                            arrow.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_triangle_up_black);
                        }
                    }
                    hintView.setTextColor(this.getResources().getColor(CommonResources.ColorRes.text_default_color));
                    hintView.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_black);
            }
        }
        // Runs even when colorType is null. updateShadow does nothing unless the type is WHITE and
        // the layout has a shadow view.
        this.updateShadow(hintView.getWidth(), hintView.getHeight());
    }

    @Override
    protected final void applyVerticalPosition(int anchorX, int anchorWidth) {
        int arrowOffset;
        View arrow = findArrowView(container);
        final TextView hintView = (TextView) container.findViewById(CommonResources.IdRes.bubble_hint);
        if (arrowAligned && arrow != null) {
            // Same centring as the horizontal case, but on the y axis using the arrow's height.
            // Example: anchorX 500, anchorWidth 200 and arrow height 16 give 292 before
            // arrowOffset is added.
            arrowOffset = (anchorX - anchorWidth) - (arrow.getHeight() / 2);
            arrowOffset += this.arrowOffset;
            arrow.setY((float) arrowOffset);
        }
        if (colorType != null) {
            switch (colorType) {
                case WHITE:
                    // Anchored left puts the arrow on the bubble's right edge, so the
                    // right-pointing triangle is used; anchored right is the reverse.
                    if ((arrow != null) && this.isAnchorLeft()) {
                        arrow.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_triangle_right_white_light);
                    } else if ((arrow != null) && this.isAnchorRight()) {
                        arrow.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_triangle_left_white_light);
                    }
                    hintView.setTextColor(this.getResources().getColor(CommonResources.ColorRes.text_black_color));
                    hintView.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_white);
                    break;
                case BLACK:
                default:
                    if ((arrow != null) && this.isAnchorLeft()) {
                        arrow.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_triangle_right_black);
                    } else if ((arrow != null) && this.isAnchorRight()) {
                        arrow.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_triangle_left_black);
                    }
                    hintView.setTextColor(this.getResources().getColor(CommonResources.ColorRes.text_default_color));
                    hintView.setBackgroundResource(CommonResources.DrawableRes.bubble_hint_new_style_black);
            }
        }
        this.updateShadow(hintView.getWidth(), hintView.getHeight());
    }

    private void updateShadow(int hintWidth, int hintHeight) {
        ShadowLayout shadowLayout = (ShadowLayout) container.findViewById(CommonResources.IdRes.shadow);
        if (shadowLayout == null) {
            return;
        }
        if (colorType != null && colorType == BackgroundColorType.WHITE) {
            // Base margins are 3dp on left, right and bottom. The margin on the side that holds
            // the arrow is widened, to 10.5dp for left or right and 8.5dp for bottom.
            int leftMargin = ScreenUtils.dpToPx(3.0F);
            int rightMargin = ScreenUtils.dpToPx(3.0F);
            int bottomMargin = ScreenUtils.dpToPx(3.0F);
            int shadow_width = ScreenUtils.dpToPx(4.0F);
            int shadow_height = ScreenUtils.dpToPx(4.0F);

            if (this.isAnchorRight()) {
                leftMargin = ScreenUtils.dpToPx(10.5F);
            }
            if (this.isAnchorLeft()) {
                rightMargin = ScreenUtils.dpToPx(10.5F);
            }
            if (this.isAnchorTop()) {
                bottomMargin = ScreenUtils.dpToPx(8.5F);
            }
            FrameLayout.LayoutParams shadowParams = (FrameLayout.LayoutParams) shadowLayout.getLayoutParams();
            // The shadow is 4dp larger than the hint in each dimension. If 4dp is 8px, a 200x60 px
            // hint gets a 208x68 px shadow.
            shadowParams.width = shadow_width + hintWidth;
            shadowParams.height = shadow_height + hintHeight;
            shadowParams.leftMargin = leftMargin;
            shadowParams.rightMargin = rightMargin;
            shadowParams.bottomMargin = bottomMargin;
            shadowLayout.setLayoutParams(shadowParams);
            shadowLayout.setShadowColor(getResources().getColor(CommonResources.ColorRes.translucent_10_black));
            shadowLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks top, bottom, left and right in that order and returns the arrow on the opposite edge
     * for the first match. Returns null when container is null or no side is set.
     */
    private View findArrowView(View container) {
        if (container != null) {
            if (this.isAnchorTop()) {
                return container.findViewById(CommonResources.IdRes.bubble_arrow_bottom);
            }
            if (this.isAnchorBottom()) {
                return container.findViewById(CommonResources.IdRes.bubble_arrow_top);
            }
            if (this.isAnchorLeft()) {
                return container.findViewById(CommonResources.IdRes.bubble_arrow_right);
            }
            if (this.isAnchorRight()) {
                return container.findViewById(CommonResources.IdRes.bubble_arrow_left);
            }
        }
        return null;
    }

    /**
     * Returns null and shows nothing when the anchor's context is not a FragmentActivity.
     * Otherwise the returned fragment has already been shown through showAnchored under the given
     * tag.
     */
    public static BubbleHintStyleFragment show(View anchor, String hint, boolean deliverTouchToAnchor, int margin, int offsetX, String tag, BackgroundColorType colorType, long autoDismissDelay) {
        Context context = anchor.getContext();
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            final BubbleHintStyleFragment fragment = new BubbleHintStyleFragment();
            fragment.hintText = hint;
            fragment.dismissOnTouch = deliverTouchToAnchor;
            fragment.arrowAligned = true;
            fragment.arrowOffset = 0;
            fragment.colorType = colorType;
            fragment.keepInBounds = true;
            fragment.marginX = margin;
            fragment.offsetX = offsetX;
            fragment.offsetY = 0;
            fragment.textSize = 0;
            fragment.showAnchored(fragmentManager, tag, anchor, null);
            if (autoDismissDelay > 0L) {
                anchor.postDelayed(() -> {
                    if (fragment != null && fragment.isAdded()) {
                        fragment.dismiss();
                    }
                }, autoDismissDelay);
            }
            return fragment;
        }
        return null;
    }

    /**
     * Chooses the bubble palette; only WHITE also gets a shadow.
     */
    public enum BackgroundColorType {
        WHITE, BLACK
    }
}
