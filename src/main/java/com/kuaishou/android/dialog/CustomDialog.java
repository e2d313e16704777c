/*
 * Builds a modal dialog from its Builder. The Builder holds text, icon, input, list and button
 * settings, and bindContent copies each one into whichever matching views the inflated layout has,
 * hides views left without text, then runs the Builder's layout steps in order. If an input field
 * is present, bindContent makes it enable or disable the positive button on every edit, registers
 * a keyboard listener that lifts the popup, and shows the keyboard; hideInput undoes the listener
 * and the keyboard. If a list is present, it gets the Builder's adapter and layout manager and
 * scrolls once after its first layout. Button clicks call the Builder's listeners first and then
 * close the dialog unless dismissOnClick is off.
 */
package com.kuaishou.android.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kuaishou.android.dialog.DialogCallbacks.InputCallback;
import com.kuaishou.android.dialog.DialogCallbacks.OnButtonClickListener;
import com.kuaishou.android.dialog.DialogCallbacks.SelectionCallback;
import com.kuaishou.android.dialog.layout.LayoutStep;
import com.kuaishou.android.widget.KeyboardUtils;
import com.kuaishou.android.widget.Popup;
import com.kuaishou.android.widget.PopupInterface;
import com.kuaishou.android.widget.R;
import com.kuaishou.android.widget.WidgetHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CustomDialog extends Popup implements View.OnClickListener {

    /**
     * Null when the layout has no input view; onClick and hideInput check it before use.
     */
    protected EditText inputField;
    /**
     * Kept so hideInput can unregister the same instance that bindContent added to the activity
     * window.
     */
    private KeyboardUtils.OnKeyboardChangeListener keyboardListener;

    protected CustomDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected final void bindContent() {
        TextView titleView = (TextView) findViewById(R.id.title);
        // Each optional view is looked up by id and skipped when the layout lacks it, so one
        // binder serves layouts with any subset of these views.
        if (titleView != null) {
            Builder builder = getBuilder();
            titleView.setVisibility(updateTextView(titleView, builder.title));
        }
        TextView contentView = (TextView) findViewById(R.id.content);
        if (contentView != null) {
            Builder builder = getBuilder();
            contentView.setVisibility(updateTextView(contentView, builder.content));
        }
        TextView detailView = (TextView) findViewById(R.id.detail);
        if (detailView != null) {
            Builder builder = getBuilder();
            detailView.setVisibility(updateTextView(detailView, builder.detail));
        }
        Builder builder = getBuilder();
        TextView positiveView = (TextView) findViewById(R.id.positive);
        if (positiveView != null) {
            positiveView.setVisibility(updateTextView(positiveView, builder.positiveText));
            // Only a button that ends up shown is wired to onClick.
            if (positiveView.getVisibility() == View.VISIBLE) {
                positiveView.setOnClickListener(this);
            }
        }
        TextView negativeView = (TextView) findViewById(R.id.negative);
        if (negativeView != null) {
            negativeView.setVisibility(updateTextView(negativeView, builder.negativeText));
            if (negativeView.getVisibility() == View.VISIBLE) {
                negativeView.setOnClickListener(this);
            }
        }

        View closeBtn = findViewById(R.id.close);
        if (null != closeBtn) {
            // The close view gets its handler without any visibility check; whether it shows is
            // left to the layout.
            closeBtn.setOnClickListener(this);
        }

        SimpleDraweeView iconView = (SimpleDraweeView) findViewById(R.id.icon);
        if (iconView != null) {
            Builder builder1 = getBuilder();
            // An explicit drawable wins over a URI; with neither, the icon stays visible only if
            // the view already had an image, such as one set in the layout.
            int visibility = View.GONE;
            if (builder1.iconDrawable != null) {
                iconView.setImageDrawable(builder1.iconDrawable);
                visibility = View.VISIBLE;
            } else if (builder1.iconUri != null) {
                iconView.setImageURI(builder1.iconUri);
                visibility = View.VISIBLE;
            } else if (iconView.getDrawable() != null) {
                visibility = View.VISIBLE;
            }
            iconView.setVisibility(visibility);
        }

        inputField = (EditText) findViewById(R.id.input);
        if (inputField != null) {
            Builder builder1 = getBuilder();
            if (!TextUtils.isEmpty(builder1.inputHint)) {
                inputField.setHint(builder1.inputHint);
            }
            if (!TextUtils.isEmpty(builder1.inputText)) {
                inputField.setText(builder1.inputText);
                // Places the cursor after the preset text so typing appends to it.
                inputField.setSelection(builder1.inputText.length());
            }
            inputField.setMaxLines(builder1.maxLines);
            // -1 is the Builder default meaning no input type was set, so the layout's own type is
            // kept.
            if (builder1.inputType != -1) {
                inputField.setInputType(builder1.inputType);
                // VISIBLE_PASSWORD shares the PASSWORD variation bits, so the inner mask test
                // alone would also mask visible passwords; this outer check excludes them.
                if ((builder1.inputType & InputType.TYPE_MASK_VARIATION)
                        != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    if ((builder1.inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD)
                            == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                        // If the input has a password type, refresh the password transformation
                        inputField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
            }
            // The confirm button is checked against the starting text only when a length limit is
            // set or empty input is not allowed. After that, every edit checks it again.
            if (builder1.minLength > 0 || builder1.maxLength > 0 || !builder1.allowEmptyInput) {
                updateConfirmState(inputField.getText());
            }
            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Re-checks on each change, so the positive button enables and disables as the
                    // user types.
                    updateConfirmState(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            keyboardListener = new KeyboardUtils.OnKeyboardChangeListener() {
                // Example: a 600 px keyboard gives height >> 1 = 300 and moves the popup to
                // translationY -300; hiding the keyboard resets it to 0.
                @Override
                public void onKeyboardShow(int height) {
                    // Shift the popup up by half of the keyboard height
                    popupView.setTranslationY(-(height >> 1));
                }

                @Override
                public void onKeyboardHide() {
                    popupView.setTranslationY(0);
                }
            };
            // Registered on the activity window and removed again in hideInput; the keyboard is
            // then raised for the field.
            KeyboardUtils.addListener(getActivity().getWindow(), keyboardListener);
            WidgetHelper.showKeyboard(inputField);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            Builder builder1 = getBuilder();
            if (builder1.layoutManager != null) {
                recyclerView.setLayoutManager(builder1.layoutManager);
            } else {
                // Stored back on the Builder so the deferred scroll below can reach the same,
                // non-null layout manager.
                builder1.layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(builder1.layoutManager);
            }
            // Sorting makes the first selected position the smallest, which the scroll fallback
            // below relies on.
            Collections.sort(builder1.selectedPositions);
            recyclerView.setAdapter(builder1.adapter);
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself first makes the scroll happen on the first layout only, not
                    // on every later relayout.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int scrollPosition = -1;
                    // An explicit scrollPosition wins; otherwise the lowest selection is used.
                    // Example: scrollPosition -1 with selections [5, 2], sorted to [2, 5], scrolls
                    // to 2; with no selections there is no scroll.
                    if (builder1.scrollPosition >= 0) {
                        scrollPosition = builder1.scrollPosition;
                    } else if (builder1.selectedPositions.size() > 0) {
                        scrollPosition = builder1.selectedPositions.get(0);
                    }
                    if (scrollPosition < 0) {
                        return;
                    }
                    final int finalScrollPosition = scrollPosition;
                    // Posted so the scroll runs after the current layout pass has finished.
                    recyclerView.post(() -> builder1.layoutManager.scrollToPosition(finalScrollPosition));
                }
            });
        }
        // Layout steps run last, in the order they were added, so they see everything bound above
        // and can override it.
        for (LayoutStep step : getBuilder().items) {
            step.apply(this);
        }
    }

    // Sets the text if one is given and returns the visibility the view should take.
    private static int updateTextView(TextView view, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            return View.VISIBLE;
        }
        // With no new text, the view keeps any text from the layout: null text over an empty view
        // gives GONE, and null text over layout text gives VISIBLE.
        return TextUtils.isEmpty(view.getText()) ? View.GONE : View.VISIBLE;
    }

    @Override
    protected final void hideInput() {
        if (inputField != null) {
            // Guarded by the same condition under which bindContent registered the listener and
            // showed the keyboard.
            KeyboardUtils.removeListener(getActivity().getWindow(), keyboardListener);
            WidgetHelper.hideKeyboard(inputField.getWindowToken());
        }
    }

    @Override
    public final void onClick(View v) {
        Builder builder1 = getBuilder();
        int id = v.getId();
        // The Builder's listener runs before any dismissal, so it still sees the dialog open.
        if (id == R.id.positive) {
            if (builder1.positiveListener != null) {
                builder1.positiveListener.onClick(this, v);
            }
            if (!builder1.keepSelection) {
                Builder builder = getBuilder();
                if (builder.selectionCallback != null) {
                    Collections.sort(builder.selectedPositions);
                }
            }
            if (!builder1.autoDismiss && getBuilder().inputCallback != null && inputField != null) {
                inputField.getText();
            }
            // dismissOnClick is true by default; with it false, the dialog stays open after the
            // listener runs.
            if (builder1.dismissOnClick) {
                dismiss(4);
            }
        } else if (id == R.id.negative) {
            if (builder1.negativeListener != null) {
                builder1.negativeListener.onClick(this, v);
            }
            if (builder1.dismissOnClick) {
                cancel(3);
            }
        } else if (id == R.id.close) {
            if (builder1.closeListener != null) {
                builder1.closeListener.onClick(this, v);
            }
            if (builder1.dismissOnClick) {
                cancel(3);
            }
        }
    }

    /** Shows or hides the title view, if the layout has one. */
    public final void setTitleVisible(boolean visible) {
        View titleView = findViewById(R.id.title);
        if (titleView != null) {
            titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public final Builder getBuilder() {
        // Casts the parent's builder field; this holds because the constructor accepts only this
        // Builder type.
        return (Builder) builder;
    }

    /**
     * Turns the positive button on or off from the input length. Example with minLength 2 and
     * maxLength 5: "a" disables it, "abc" enables it and "abcdef" disables it; a limit of 0 is
     * off.
     */
    private void updateConfirmState(CharSequence s) {
        TextView positiveView = (TextView) findViewById(R.id.positive);
        if (positiveView == null) {
            return;
        }
        Builder builder = getBuilder();
        // Empty input is rejected here only when allowEmptyInput is false; with it true, empty
        // input still fails the check below when minLength is positive.
        if (TextUtils.isEmpty(s) && !builder.allowEmptyInput) {
            positiveView.setEnabled(false);
            return;
        }
        if (builder.minLength > 0) {
            if (TextUtils.isEmpty(s) || s.length() < builder.minLength) {
                positiveView.setEnabled(false);
                return;
            }
        }
        if (builder.maxLength > 0) {
            if (!TextUtils.isEmpty(s) && s.length() > builder.maxLength) {
                positiveView.setEnabled(false);
                return;
            }
        }
        positiveView.setEnabled(true);
    }

    /**
     * Holds every setting that bindContent, onClick and updateConfirmState read; its setters
     * return the Builder cast to the caller's type so calls can chain.
     */
    public static final class Builder extends Popup.Builder {

        protected boolean dismissOnClick = true;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence detail;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected Drawable iconDrawable;
        protected Uri iconUri;
        protected List<LayoutStep> items = new ArrayList<>();
        protected OnButtonClickListener positiveListener;
        protected OnButtonClickListener negativeListener;
        protected OnButtonClickListener closeListener;
        protected InputCallback inputCallback;
        protected CharSequence inputHint;
        protected CharSequence inputText;
        /**
         * -1 means unset; bindContent then leaves the layout's input type alone.
         */
        protected int inputType = -1;
        /**
         * Keeps the input field to a single line unless changed.
         */
        protected int maxLines = 1;
        protected boolean autoDismiss;
        protected boolean allowEmptyInput = true;
        protected int minLength;
        /**
         * A value of 0 for either minLength or maxLength turns that limit off in
         * updateConfirmState.
         */
        protected int maxLength;
        protected RecyclerView.Adapter adapter;
        protected RecyclerView.LayoutManager layoutManager;
        /**
         * -1 means no explicit target, so the list falls back to its lowest selected position.
         */
        protected int scrollPosition = -1;
        protected boolean keepSelection;
        protected List<Integer> selectedPositions = new ArrayList<>();
        protected SelectionCallback selectionCallback;
        protected CustomDialog dialog;

        public Builder(@NonNull Activity context) {
            super(context);
            popupType = "popup_type_dialog";
            excluded = PopupInterface.Excluded.SAME_TYPE;
            // Semi-transparent black backdrop in ARGB, with alpha 0x80.
            background = new ColorDrawable(0x80000000);
            // The default animations come from DialogAnimations: fade and scale in on show, fade
            // and scale out on dismiss.
            showAnimator = DialogAnimations.enterAnimator();
            dismissAnimator = DialogAnimations.exitAnimator();
        }

        public final <T extends Builder> T addItem(@NonNull LayoutStep item) {
            items.add(item);
            return (T) this;
        }

        public final <T extends Builder> T setPositiveListener(@NonNull OnButtonClickListener listener) {
            positiveListener = listener;
            return (T) this;
        }

        public final <T extends Builder> T setTitle(@StringRes int text) {
            // Resolves the resource through the Builder's context and delegates to the
            // CharSequence overload.
            return setTitle(context.getText(text));
        }

        public final <T extends Builder> T setTitle(@NonNull CharSequence text) {
            title = text;
            return (T) this;
        }

        public final CharSequence getContent() {
            return content;
        }

        public final CharSequence getPositiveText() {
            return positiveText;
        }

        public final <T extends Builder> T setPositiveText(@StringRes int text) {
            positiveText = context.getText(text);
            return (T) this;
        }

        public final CharSequence getNegativeText() {
            return negativeText;
        }

        public final <T extends Builder> T setNegativeText(@StringRes int text) {
            negativeText = context.getText(text);
            return (T) this;
        }

        @Override
        public final Popup build() {
            // Keeps the built dialog on the Builder as well as returning it.
            dialog = new CustomDialog(this);
            return dialog;
        }
    }
}
