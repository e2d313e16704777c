/*
 * Full-screen transparent dialog fragment that positions a subclass's content view beside an
 * anchor view and animates it in and out. onCreateView wraps createContentView's result in a
 * FrameLayout. onActivityCreated sizes the window, pads the container for left or right anchors,
 * and on the first layout pass computes the content's translation from the anchor's and window's
 * screen positions. dismiss and dismissAllowingStateLoss play a 100 ms shrink-and-fade before
 * closing through dismissSafely.
 */
package com.velbeno.gifshow.progress;

import android.animation.Animator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.kuaishou.gifshow.res.ResourceIds;
import com.velbeno.gifshow.util.SimpleAnimatorListener;
import com.velbeno.utility.ViewUtils;

public abstract class PopupDialogFragment extends BaseDialogFragment {
    protected static final int POSITION_ABOVE = 0;
    protected static final int POSITION_BELOW = 1;
    protected static final int POSITION_LEFT = 2;
    protected static final int POSITION_RIGHT = 3;

    private int themeResId = ResourceIds.style.Theme_Dialog_Popup_Transparent;

    protected FrameLayout container;
    protected DialogInterface.OnCancelListener onCancelListener;
    protected DialogInterface.OnDismissListener onDismissListener;
    View anchorView;
    /**
     * Private and set, in this class, only by showAtAnchor, which always chooses POSITION_ABOVE.
     */
    private int anchorPosition;
    protected View contentView;
    protected int screenMargin;
    protected boolean adjustToScreen;
    /**
     * When false, onGlobalLayout never sets the content's translationX and the side padding
     * ignores offsetX.
     */
    private boolean adjustOffset = true;
    protected int offsetX;
    protected int offsetY;
    /**
     * Content position relative to the dialog window, computed once on first layout; both stay 0
     * without an anchor, leaving the content at offsetX, offsetY.
     */
    private int computedX;
    private int computedY;
    private boolean useSpringAnimation;
    private int topLimit;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);
        setStyle(STYLE_NO_TITLE, themeResId);
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = new FrameLayout(getContext());
        // The subclass must return a view with no parent, since addView throws
        // IllegalStateException for a view already attached elsewhere.
        contentView = createContentView(inflater, this.container);
        this.container.addView(contentView);
        return this.container;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        final Dialog dialog = this.getDialog();
        super.onActivityCreated(savedInstanceState);
        // When the fragment is embedded rather than shown as a dialog, no positioning or entrance
        // animation runs.
        if (!getShowsDialog()) {
            return;
        }
        final Window dialogWindow = dialog == null ? null : dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(ResourceIds.style.Theme_NoAnimation);
            final FragmentActivity activity = getActivity();
            final View decorView = activity.getWindow().getDecorView();
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, decorView.getHeight());

            if (anchorView != null) {
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                // For a left anchor, right padding confines the content area to the left of the
                // anchor: on a 1080-pixel screen with the anchor at x 700 the padding is 380, or
                // 330 with offsetX 50.
                if (isLeft()) {
                    int px = ViewUtils.getScreenWidth(activity) - location[0];
                    if (adjustOffset && offsetX > 0) {
                        px -= offsetX;
                    }
                    container.setPadding(0, 0, px, 0);
                } else if (isRight()) {
                    int px = location[0] + anchorView.getWidth();
                    if (adjustOffset && offsetX < 0) {
                        px += offsetX;
                    }
                    container.setPadding(px, 0, 0, 0);
                }
            }
            // Taps on the container itself dismiss the popup when isDismissOnOutsideTap returns
            // true.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDismissOnOutsideTap()) {
                        dismiss();
                    }
                }
            });
            // Positioning waits for layout so the content view's width and height are known; the
            // listener removes itself on its first run while the fragment is added.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!isAdded()) {
                        return;
                    }

                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    View view = contentView;
                    if (anchorView != null) {
                        int[] anchorLocation = new int[2];
                        anchorView.getLocationOnScreen(anchorLocation);

                        int[] windowLocation = new int[2];
                        dialogWindow.getDecorView().getLocationOnScreen(windowLocation);
                        int windowTop = windowLocation[1];
                        int windowLeft = windowLocation[0];

                        int anchorWidth = anchorView.getWidth();
                        int anchorHeight = anchorView.getHeight();
                        // Anchor centre in window coordinates: anchor top 500, height 100 and
                        // window top 50 give a centreY of 500.
                        int anchorCenterY = anchorLocation[1] + anchorHeight / 2 - windowTop;
                        int anchorCenterX = anchorLocation[0] + anchorWidth / 2 - windowLeft;
                        switch (anchorPosition) {
                            case PopupDialogFragment.POSITION_ABOVE: {
                                // Above: centred on the anchor with its bottom on the anchor's
                                // top, so centreX 540 and width 200 give x 440, and anchor top 800
                                // and height 150 give y 650 when the window top is 0.
                                computedX = anchorCenterX - view.getWidth() / 2;
                                computedY = anchorLocation[1] - view.getHeight() - windowTop;
                                break;
                            }

                            case PopupDialogFragment.POSITION_BELOW: {
                                computedX = anchorCenterX - view.getWidth() / 2;
                                computedY = anchorLocation[1] + anchorView.getHeight() - windowTop;
                                break;
                            }
                            case PopupDialogFragment.POSITION_LEFT: {
                                computedX = anchorLocation[0] - contentView.getWidth() - windowLeft;
                                computedY = anchorCenterY - contentView.getHeight() / 2;
                                break;
                            }

                            case PopupDialogFragment.POSITION_RIGHT: {
                                // Right: x stays 0 because the container's left padding already
                                // starts the content at the anchor.
                                computedX = 0;
                                computedY = anchorCenterY - contentView.getHeight() / 2;
                                break;
                            }
                        }

                        if (adjustToScreen) {
                            // Clamped between screenMargin and screen width minus view width,
                            // margin and window left: on a 1080 screen with a 200 view and margin
                            // 20, x 950 becomes 860; max runs last, so a view too wide is pinned
                            // at the margin.
                            computedX = Math.max(screenMargin, Math.min(ViewUtils.getScreenWidth(getContext()) - view.getWidth() - screenMargin - windowLeft, computedX));
                            // Vertically the range is topLimit to screen height minus view height
                            // minus window top, with no bottom margin.
                            computedY = Math.max(topLimit, Math.min(ViewUtils.getScreenHeight(getActivity()) - view.getHeight() - windowTop, computedY));
                        }
                        if (anchorPosition == POSITION_LEFT || anchorPosition == POSITION_RIGHT) {
                            onPositionedVertical(anchorCenterY, computedY);
                        } else {
                            onPositionedHorizontal(anchorCenterX, computedX);
                        }
                    }
                    if (adjustOffset) {
                        // A negative offsetX for a right anchor was already taken out of the left
                        // padding, so it is not added again.
                        if (isRight() && offsetX < 0) {
                            view.setTranslationX(computedX);
                        } else {
                            view.setTranslationX(computedX + offsetX);
                        }
                    }
                    // offsetY is added on every path, even when adjustOffset is false.
                    view.setTranslationY(computedY + offsetY);
                    container.setVisibility(View.VISIBLE);
                }
            });
        }
        if (useSpringAnimation) {
            // Posted so the content has been laid out before the spring sets its pivot from the
            // view's size.
            contentView.post(this::startEntranceAnimation);
        } else {
            // Default entrance grows the content from 80% to full size and animates alpha to 1
            // over 100 ms.
            contentView.setScaleX(0.8F);
            contentView.setScaleY(0.8F);
            contentView.animate().setDuration(100).alpha(1).scaleX(1).scaleY(1).start();
        }
    }

    @Override
    public final void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // Kept here rather than passed on; onDismiss calls it after the fragment's own handling.
        onDismissListener = dismissListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Dismisses only while a FragmentManager is attached and swallows any exception, so a late
     * animation callback on a removed fragment has no effect.
     */
    protected final void dismissSafely() {
        try {
            if (getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void dismiss() {
        // The shrink-and-fade plays only when the content is on screen; otherwise the popup closes
        // at once.
        if (contentView != null && contentView.isShown()) {
            contentView.animate().setDuration(100)
                    .scaleX(0.8F).scaleY(0.8F).alpha(0)
                    .setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationFinished(Animator animation) {
                            super.onAnimationFinished(animation);
                            dismissSafely();
                        }
                    }).start();
        } else {
            dismissSafely();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (contentView != null && contentView.isShown()) {
            contentView.animate().setDuration(100)
                    .scaleX(0.8F).scaleY(0.8F).alpha(0)
                    .setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationFinished(Animator animation) {
                            super.onAnimationFinished(animation);
                            dismissSafely();
                        }
                    }).start();
        } else {
            // Without a visible content view this calls the parent's dismissAllowingStateLoss
            // directly, bypassing dismissSafely's FragmentManager check.
            super.dismissAllowingStateLoss();
        }
    }

    protected final boolean isAbove() {
        return anchorPosition == POSITION_ABOVE;
    }

    protected final boolean isBelow() {
        return anchorPosition == POSITION_BELOW;
    }

    protected final boolean isLeft() {
        return anchorPosition == POSITION_LEFT;
    }

    protected final boolean isRight() {
        return anchorPosition == POSITION_RIGHT;
    }

    /**
     * Records the anchor and always selects POSITION_ABOVE; an IllegalStateException from show,
     * such as after the host has saved its state, is printed and the popup is not shown.
     */
    public final void showAtAnchor(FragmentManager fm, String tag, View anchorView, DialogInterface.OnShowListener onShowListener) {
        this.anchorView = anchorView;
        anchorPosition = POSITION_ABOVE;
        try {
            setOnShowListener(onShowListener);
            super.show(fm, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container);

    public boolean isDismissOnOutsideTap() {
        return true;
    }

    private void startEntranceAnimation() {
        // The pivot is the bottom centre, so the content grows from its lower edge.
        contentView.setPivotX(contentView.getWidth() / 2);
        contentView.setPivotY(contentView.getHeight());
        final View view = contentView;
        Spring backgroundSpring = SpringSystem.create().createSpring();
        final SpringConfig springConfig = new SpringConfig(100, 8);
        backgroundSpring.setSpringConfig(springConfig);
        backgroundSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float alpha = (float) spring.getCurrentValue();
                float scale;
                // Scale is 0.8 at value 0 and 1 at value 1, so 0.5 gives 0.9; a value of 1.1 gives
                // 1.02 and -0.1 gives 0.98.
                if (alpha < 0) {
                    scale = 1 - 0.2F * (-alpha);
                } else {
                    scale = 1 - 0.2F * (1 - alpha);
                }
                view.setAlpha(alpha);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        backgroundSpring.setCurrentValue(0);
        backgroundSpring.setEndValue(1);
    }


    /**
     * Empty hooks called once per positioning with the anchor centre and the clamped content
     * coordinate on the free axis.
     */
    protected void onPositionedVertical(int centerY, int marginTop) {
    }

    protected void onPositionedHorizontal(int centerX, int marginLeft) {
    }
}
