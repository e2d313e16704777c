/*
 * A popup placed beside an anchor view, shown as a full-screen transparent DialogFragment whose
 * container holds the subclass's content view. showAnchored picks the side from the anchor's
 * place on screen (above it when the anchor sits in the lower half, else below); once the content
 * is laid out it is centred on the anchor along that side and the subclass is told where, through
 * applyHorizontalPosition or applyVerticalPosition, so it can place its arrow.
 */
package com.velbeno.gifshow.dialog;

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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class AnchorPopupDialog extends DialogFragment {
    private static final int SIDE_NONE = 0;
    private static final int SIDE_TOP = 1;
    private static final int SIDE_BOTTOM = 2;
    private static final int SIDE_LEFT = 3;
    private static final int SIDE_RIGHT = 4;

    /** Full-screen layer that holds the content view; touches outside the content dismiss. */
    protected FrameLayout container;
    /** Keeps the content on screen, at least marginX from the left and right edges. */
    protected boolean keepInBounds;
    protected int marginX;
    /** Pixels added to the content's computed position. */
    protected int offsetX;
    protected int offsetY;

    private View anchor;
    private int side = SIDE_NONE;
    private DialogInterface.OnDismissListener dismissListener;

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    public boolean shouldDismissOnContentClick() {
        return true;
    }

    /** Content above or below the anchor: anchorCenter and contentStart are x in container pixels. */
    protected void applyHorizontalPosition(int anchorCenter, int contentStart) {
    }

    /** Content left or right of the anchor: anchorCenter and contentStart are y in container pixels. */
    protected void applyVerticalPosition(int anchorCenter, int contentStart) {
    }

    public boolean isAnchorTop() {
        return side == SIDE_TOP;
    }

    public boolean isAnchorBottom() {
        return side == SIDE_BOTTOM;
    }

    public boolean isAnchorLeft() {
        return side == SIDE_LEFT;
    }

    public boolean isAnchorRight() {
        return side == SIDE_RIGHT;
    }

    public void showAnchored(FragmentManager manager, String tag, View anchor,
            @Nullable DialogInterface.OnDismissListener listener) {
        this.anchor = anchor;
        this.dismissListener = listener;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        side = location[1] + anchor.getHeight() / 2 > screenHeight / 2 ? SIDE_TOP : SIDE_BOTTOM;
        show(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        container.setOnTouchListener((v, event) -> {
            View child = container.getChildAt(0);
            if (child != null && event.getX() >= child.getX()
                    && event.getX() < child.getX() + child.getWidth()
                    && event.getY() >= child.getY()
                    && event.getY() < child.getY() + child.getHeight()) {
                return true;
            }
            dismissAllowingStateLoss();
            return true;
        });
        final View content = createContentView(inflater, container);
        if (shouldDismissOnContentClick() && !content.hasOnClickListeners()) {
            content.setOnClickListener(v -> dismissAllowingStateLoss());
        }
        container.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                placeContent(content);
            }
        });
        return container;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restored without its anchor (the anchor is a live view, not saved state): nothing to point at.
        if (anchor == null) {
            dismissAllowingStateLoss();
            return;
        }
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    private void placeContent(View content) {
        if (anchor == null) {
            return;
        }
        int[] anchorLocation = new int[2];
        int[] containerLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        container.getLocationOnScreen(containerLocation);
        int anchorX = anchorLocation[0] - containerLocation[0];
        int anchorY = anchorLocation[1] - containerLocation[1];
        int width = content.getWidth();
        int height = content.getHeight();
        if (isAnchorTop() || isAnchorBottom()) {
            int x = anchorX + (anchor.getWidth() - width) / 2 + offsetX;
            if (keepInBounds) {
                x = Math.max(marginX, Math.min(x, container.getWidth() - marginX - width));
            }
            int y = (isAnchorTop() ? anchorY - height : anchorY + anchor.getHeight()) + offsetY;
            content.setX(x);
            content.setY(y);
            applyHorizontalPosition(anchorX + anchor.getWidth() / 2, x);
        } else {
            int y = anchorY + (anchor.getHeight() - height) / 2 + offsetY;
            if (keepInBounds) {
                y = Math.max(0, Math.min(y, container.getHeight() - height));
            }
            int x = (isAnchorLeft() ? anchorX - width : anchorX + anchor.getWidth()) + offsetX;
            content.setX(x);
            content.setY(y);
            applyVerticalPosition(anchorY + anchor.getHeight() / 2, y);
        }
    }
}
