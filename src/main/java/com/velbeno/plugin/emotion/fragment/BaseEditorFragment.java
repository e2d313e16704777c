/*
 * Base dialog fragment for the editors: callers hand it Arguments, an EditorListener and a dismiss
 * listener, and subclasses build the actual input. onCreate reads the theme from the Arguments, so
 * setArguments must come before the dialog is created. Results travel as EditorResult objects into
 * EditorListener, whose default hooks pass each result from onSubmit to onSend to onResult. A
 * listener therefore overrides only the step it cares about. The keyboard and layout fields are
 * declared here but only read and written by subclasses and their helpers in this package.
 */
package com.velbeno.plugin.emotion.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.kuaishou.client.log.content.packages.nano.ClientContent;

import java.util.List;

/**
 * Base of the comment/emoji editor dialogs: holds the editor arguments, the keyboard/layout state
 * shared with the subclasses' listeners; passes results to the editor listener and dismissal to the
 * dismiss listener.
 */
public abstract class BaseEditorFragment extends DialogFragment {

    /**
     * config and arguments start as one shared Arguments object, with theme 0 and the keyboard
     * shown first, and setArguments replaces both together. Changes made through either name are
     * therefore seen by the other.
     */
    protected Arguments config = new Arguments();
    protected Arguments arguments = config;
    /**
     * One listener serves all four getters below. It is null until a setter runs.
     */
    protected EditorListener listener;
    protected DialogInterface.OnDismissListener dismissListener;
    /**
     * Package-private so that subclasses and their listeners in this package can share this state;
     * this class only declares it.
     */
    boolean keyboardShown;
    int keyboardHeight;
    boolean layoutPending;
    boolean skipNextUp;
    boolean keyboardPending;
    CharSequence initialText;
    Drawable leftButtonIcon;
    View.OnClickListener leftClickListener;

    /**
     * Call before onCreate, because the theme is read there; a later call does not restyle a
     * dialog that is already created.
     */
    public void setArguments(Arguments args) {
        this.config = args;
        this.arguments = args;
    }

    /**
     * This setter and setOnEditorListener write the same field, so whichever runs last wins.
     */
    public void setEditorListener(EditorListener listener) {
        this.listener = listener;
    }

    public void setOnEditorListener(EditorListener listener) {
        this.listener = listener;
    }

    /** Listener of the editor's left button. */
    public void setOnClickListener(View.OnClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * All four getters return the same listener field, so a caller may use whichever name suits
     * it.
     */
    public EditorListener getListener() {
        return listener;
    }

    public EditorListener getCallback() {
        return listener;
    }

    /** Listener told about the @ input and the editor's on-screen position. */
    public EditorListener getAtListener() {
        return listener;
    }

    public EditorListener getKeyboardListener() {
        return listener;
    }

    /** Reports the top of the editor content, {@code location} being its on-screen x/y. */
    void onWindowLocationChanged(int[] location) {
        // Nothing is sent while no listener is set. Only location[1], the y value, is passed on,
        // so the array needs at least two entries.
        if (listener != null) {
            listener.onPositionChanged(new EditorPositionEvent(location[1]));
        }
    }

    /**
     * Another name for onWindowLocationChanged with identical behaviour.
     */
    void notifyContentLocation(int[] location) {
        onWindowLocationChanged(location);
    }

    /** Called by the subclass's text watcher on each edit of the input. */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    /** Sends the current input to the listener; subclasses override one of these two. */
    protected void submitEditor() {
    }

    protected void submitText() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0, the default of a new Arguments, keeps the dialog's own style. Any other value
        // switches the dialog to no title with that theme.
        if (config.mTheme != 0) {
            setStyle(STYLE_NO_TITLE, config.mTheme);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super.onDismiss runs first, then the caller's listener gets the same dialog; with no
        // listener nothing more happens.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /** Options of the editor, set by callers through the chained setters. */
    public static class Arguments {
        /**
         * 0 means no theme; see onCreate.
         */
        public int mTheme;
        /**
         * Fields with no chained setter below, such as this one, are set by assigning the public
         * field directly.
         */
        public String mText;
        public String mHintText;
        public int mTextLimit;
        public int mImeOptions;
        public int mKeyboardType;
        public boolean mSingleLine;
        public boolean mEnableEmpty;
        public boolean mEnableEmotion;
        public boolean mEnableAtFriends;
        public boolean mEnableInputAt;
        public boolean mOnlyShowKwaiEmoji;
        public boolean mSendBtnPermanent;
        /** The editor opens with the keyboard up unless a caller shows the emoji panel first. */
        public boolean mShowKeyBoardFirst = true;
        /**
         * Separate from mShowKeyBoardFirst; setShowEmojiFirst does not clear that field, so
         * reading code must decide which of the two wins.
         */
        public boolean mShowEmojiFirst;
        public boolean mShowLeftBtn;
        public boolean mShowUserAlias;
        public boolean mEmotionButtonAtLeftStyle;
        public boolean mDismissAfterEntryComplete;
        public boolean mMonitorTextChange;
        public boolean mCancelWhenKeyboardHidden;
        public boolean mInterceptEvents;
        public boolean mTubePlay;
        public int mFinishButtonBackgroundResId;
        public int mFinishButtonTextColorResId;
        public int mInputBackgroundResId;
        public CharSequence mFinishButtonText;
        public boolean mEnableSelectFriendRedesign;


        public Arguments setEnableAtFriends(boolean value) {
            mEnableAtFriends = value;
            return this;
        }

        public Arguments setEnableInputAt(boolean value) {
            mEnableInputAt = value;
            return this;
        }

        public Arguments setMonitorTextChange(boolean value) {
            mMonitorTextChange = value;
            return this;
        }

        /**
         * Despite its name, this setter writes mCancelWhenKeyboardHidden.
         */
        public Arguments setCancelWhileKeyboardHidden(boolean value) {
            mCancelWhenKeyboardHidden = value;
            return this;
        }

        public Arguments setShowLeftBtn(boolean value) {
            mShowLeftBtn = value;
            return this;
        }

        /**
         * Writes mEnableEmotion.
         */
        public Arguments setEnableEmoji(boolean value) {
            mEnableEmotion = value;
            return this;
        }

        public Arguments setOnlyShowKwaiEmoji(boolean value) {
            mOnlyShowKwaiEmoji = value;
            return this;
        }

        public Arguments setSendBtnPermanent(boolean value) {
            mSendBtnPermanent = value;
            return this;
        }

        public Arguments setEmotionButtonAtLeftStyle(boolean value) {
            mEmotionButtonAtLeftStyle = value;
            return this;
        }

        public Arguments setShowEmojiFirst(boolean value) {
            mShowEmojiFirst = value;
            return this;
        }

        public Arguments setShowUserAlias(boolean value) {
            mShowUserAlias = value;
            return this;
        }

        /**
         * Writes mInterceptEvents.
         */
        public Arguments setInterceptEvent(boolean value) {
            mInterceptEvents = value;
            return this;
        }

        public Arguments setEnableSelectFriendRedesign(boolean value) {
            mEnableSelectFriendRedesign = value;
            return this;
        }

        public Arguments setHintText(String value) {
            mHintText = value;
            return this;
        }

        public Arguments setTheme(int value) {
            mTheme = value;
            return this;
        }

        public Arguments setTubePlay(boolean value) {
            mTubePlay = value;
            return this;
        }

        public Arguments setTextLimit(int value) {
            mTextLimit = value;
            return this;
        }

        /** Ends the chain of setters. */
        public Arguments build() {
            // Returns the same object rather than a copy, so setter calls made after build still
            // change the arguments the editor holds.
            return this;
        }
    }

    /** What the editor produced; cancelled when it closed without sending. */
    public static class EditorResult {
        public final boolean cancelled;
        public final String text;
        /**
         * Optional extra data; the shorter constructors of the subclasses pass null here.
         */
        public final Object extra;
        /**
         * Kept as given, not copied, so later changes to the caller's list show up here too.
         */
        public final List<ClientContent.StickerInfoPackage> stickers;

        public EditorResult(boolean cancelled, String text, Object extra, List<ClientContent.StickerInfoPackage> stickers) {
            this.cancelled = cancelled;
            this.text = text;
            this.extra = extra;
            this.stickers = stickers;
        }
    }

    /**
     * Type taken by onSubmit. Because it is an EditorResult, the default hooks carry it on to
     * onSend and then onResult.
     */
    public static class SubmitEvent extends EditorResult {
        public SubmitEvent(boolean cancelled, String text, Object extra, List<ClientContent.StickerInfoPackage> stickers) {
            super(cancelled, text, extra, stickers);
        }
    }

    /**
     * Adds a constructor without extra, which passes null.
     */
    public static class SubmitResult extends SubmitEvent {
        public SubmitResult(boolean cancelled, String text, List<ClientContent.StickerInfoPackage> stickers) {
            this(cancelled, text, null, stickers);
        }

        public SubmitResult(boolean cancelled, String text, Object extra, List<ClientContent.StickerInfoPackage> stickers) {
            super(cancelled, text, extra, stickers);
        }
    }

    /**
     * Not a SubmitEvent, so it can go to onSend or onResult but not to onSubmit.
     */
    public static class SendResult extends EditorResult {
        public SendResult(boolean cancelled, String text, List<ClientContent.StickerInfoPackage> stickers) {
            this(cancelled, text, null, stickers);
        }

        public SendResult(boolean cancelled, String text, Object extra, List<ClientContent.StickerInfoPackage> stickers) {
            super(cancelled, text, extra, stickers);
        }
    }

    /** Top of the editor content on screen, -1 when unknown. */
    public static class EditorPositionEvent {
        public final int top;

        public EditorPositionEvent(int top) {
            this.top = top;
        }
    }

    /** Receives the editor's results; implement what is needed. */
    public interface EditorListener {
        /**
         * Does nothing by default, so position events are dropped unless a listener overrides
         * this.
         */
        default void onPositionChanged(EditorPositionEvent event) {
        }

        /** Each result hook passes on to the next, so a listener overrides just the one it needs. */
        default void onSubmit(SubmitEvent result) {
            // For example, a listener that overrides only onResult still gets a SubmitEvent given
            // to onSubmit, by way of onSend. A listener that overrides onSend and does not call
            // onResult stops the chain there.
            onSend(result);
        }

        default void onSend(EditorResult result) {
            onResult(result);
        }

        default void onResult(EditorResult result) {
        }
    }

    /** Listener form that takes the result as onComplete. */
    public interface OnEditorListener extends EditorListener {
        /**
         * Extends the chain one step, so a result goes from onSubmit to onSend to onResult and
         * finally to onComplete.
         */
        @Override
        default void onResult(EditorResult result) {
            onComplete(result);
        }

        default void onComplete(EditorResult result) {
        }
    }
}
