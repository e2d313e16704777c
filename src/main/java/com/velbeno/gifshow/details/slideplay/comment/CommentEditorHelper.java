/*
 * Opens a floating emoji-capable editor dialog for writing a comment on a photo, pre-filled with
 * whatever text the inline input view currently shows, and writes the edited text back into that
 * view with emoji spans applied. Callers assign the inline view and the optional bottom panel to
 * the public fields. The dialog reports results to a CommentEditorListener built around this
 * helper, and that listener reaches the fragment's logger and comment actions through it. The
 * bottom panel is shown when the dialog opens and hidden again when it is dismissed.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kuaishou.android.feed.cover.FeedMetaAccessor;
import com.lsjwzh.widget.text.FastTextView;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.comment.reply.CommentHelper;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.util.text.TextHelper;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmojiEditorFragment;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.plugin.PluginManager;

public final class CommentEditorHelper {
    @Nullable
    public View bottomPanelView;
    /**
     * Must be a BaseActivity, because getHostActivity casts it to get the fragment manager that
     * shows the dialog.
     */
    private final Context hostContext;
    /**
     * The inline input outside the dialog. Only TextView and FastTextView instances are read or
     * written; any other type is left untouched and read as empty.
     */
    public View editTextView;
    public TextHelper editorState = new TextHelper();
    final QPhoto photo;
    private final SlidePlayCommentFragment fragment;

    public CommentEditorHelper(Context context, QPhoto photo, SlidePlayCommentFragment fragment) {
        this.hostContext = context;
        this.photo = photo;
        this.fragment = fragment;
    }

    /**
     * Runs the caller's listener first, if there is one, then hides the panel. showEditor passes
     * null here, so only the panel step runs for its dialog.
     */
    private void onEditorDismissed(DialogInterface.OnDismissListener dismissListener, DialogInterface dialog) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (this.bottomPanelView != null) {
            // The bottom panel is hidden on every dismiss.
            ViewUtils.setVisibility(this.bottomPanelView, View.GONE, true);
        }
    }

    public final CommentLogger getLogger() {
        return this.fragment.commentLogger;
    }

    /**
     * Can yield null; CommentEditorListener checks for null before sending.
     */
    final CommentActions getController() {
        return this.fragment.getCommentPresenter();
    }

    protected final BaseActivity getHostActivity() {
        return (BaseActivity) this.hostContext;
    }

    /**
     * Wraps the text in a SpannableString so the emotion plugin can attach emoji spans sized to
     * the view's current text size, then puts that span text into the view. Passing an empty
     * string clears the view.
     */
    public final void applyEmojiText(CharSequence text) {
        SpannableString result = new SpannableString(text);
        NumberFormatter.isEmpty(text);
        if (this.editTextView instanceof TextView) {
            PluginManager.get(EmotionPlugin.class).generateBasicEmoji(result, this.editTextView, ((TextView) this.editTextView).getTextSize());
            ((TextView) this.editTextView).setText(result);
        } else if (this.editTextView instanceof FastTextView) {
            PluginManager.get(EmotionPlugin.class).generateBasicEmoji(result, this.editTextView, ((FastTextView) this.editTextView).getTextSize());
            ((FastTextView) this.editTextView).setText(result);
        }
    }

    public final void showEditor(String hintText) {
        // Stays empty when the inline view is neither text type, so the dialog opens blank.
        String content = "";
        if (this.editTextView instanceof TextView) {
            content = ((TextView) this.editTextView).getText().toString();
        } else if (this.editTextView instanceof FastTextView) {
            CharSequence text = ((FastTextView) this.editTextView).getText();
            // Text that NumberFormatter.isEmpty judges empty becomes the empty string instead of
            // being converted.
            content = NumberFormatter.isEmpty(text) ? "" : text.toString();
        }
        // When the photo does not allow comments, nothing is shown and the panel is left as it is.
        if (this.photo.isAllowComment()) {
            // At-friend picking is off while typing @ stays on. Emoji are offered only when the
            // emotion plugin reports itself available, and the send button is always shown. An
            // empty hint falls back to the generic please_input string.
            BaseEditorFragment.Arguments arguments = new BaseEditorFragment.Arguments()
                    .setEnableAtFriends(false)
                    .setEnableInputAt(true)
                    .setMonitorTextChange(true)
                    .setCancelWhileKeyboardHidden(true)
                    .setShowLeftBtn(false)
                    .setEnableEmoji(PluginManager.get(EmotionPlugin.class).isAvailable())
                    .setOnlyShowKwaiEmoji(true)
                    .setSendBtnPermanent(true)
                    .setEmotionButtonAtLeftStyle(CommentHelper.isSpringDisabled())
                    .setShowEmojiFirst(false)
                    .setShowUserAlias(true)
                    .setInterceptEvent(true)
                    .setHintText(NumberFormatter.isEmpty(hintText) ? this.hostContext.getString(DetailResources.StringRes.please_input) : hintText);
            // The editor limits the comment to 256 characters.
            arguments.setTextLimit(256);
            // Photos that carry tube metadata get the white slide theme and tube play mode.
            if (FeedMetaAccessor.hasTubeMeta(this.photo.mEntity)) {
                arguments.setTheme(DetailResources.Theme.Kwai_Theme_FloatEdit_White_Slide);
                arguments.setTubePlay(true);
            }
            BaseEditorFragment dialog = new EmojiEditorFragment();
            Bundle args = arguments.build();
            // The current inline text goes in under the "text" key, so the dialog opens with the
            // draft the user already had.
            args.putCharSequence("text", NumberFormatter.safeString(content));
            dialog.setArguments(args);
            dialog.setEditorListener(new CommentEditorListener(this));
            dialog.setOnEditorClickListener(this::onEditorClick);
            // Dismissal goes through onEditorDismissed with no extra listener, which hides the
            // panel again.
            dialog.setOnDismissListener(dialog1 -> onEditorDismissed(null, dialog1));
            // The class name is used as the fragment tag.
            dialog.show(getHostActivity().getSupportFragmentManager(), getClass().getName());
            if (this.bottomPanelView != null) {
                // The panel stays shown until the dialog is dismissed.
                ViewUtils.setVisibility(this.bottomPanelView, View.VISIBLE, true);
            }
        }
    }

    private void onEditorClick(View view) {
    }
}
