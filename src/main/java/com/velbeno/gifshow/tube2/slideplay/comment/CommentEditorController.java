/*
 * Opens the emoji comment editor for a photo's CommentsFragment and sends what the user writes
 * as a top-level comment through the fragment's CommentAdapter action listener (after login).
 * hintTextView mirrors the unsent draft; floatBackground is shown while the editor is open.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.feed.cover.FeedMetaAccessor;
import com.kuaishou.android.widget.WidgetHelper;
import com.velbeno.gifshow.detail.comment.utils.CommentConfig;
import com.velbeno.gifshow.detail.event.PhotoStickerEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.util.link.LinkRenderer;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmotionEditorFragment;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.plugin.PluginManager;

import org.greenrobot.eventbus.EventBus;

public final class CommentEditorController {
    /** Shows the draft; set by the host once the fragment view exists. */
    @Nullable public TextView hintTextView;
    /** Dimming view shown while the editor is open. */
    @Nullable public View floatBackground;
    public final LinkRenderer linkHelper = new LinkRenderer();
    private final Activity activity;
    private final QPhoto photo;
    private final CommentsFragment host;
    /**
     * Kept only so getEditorFragment can return it; each openEditor call replaces it with a new
     * fragment.
     */
    @Nullable private BaseEditorFragment editorFragment;

    public CommentEditorController(Activity activity, QPhoto photo, CommentsFragment host) {
        this.activity = activity;
        this.photo = photo;
        this.host = host;
    }

    /** The editor last opened, or null before the first open. */
    @Nullable
    public BaseEditorFragment getEditorFragment() {
        return editorFragment;
    }

    /**
     * Does nothing until the host sets hintTextView, so text passed in before that is dropped.
     */
    public void setText(CharSequence text) {
        if (hintTextView != null) {
            hintTextView.setText(text);
        }
    }

    public void openEditor(String hint) {
        // Opens nothing when the photo disallows comments, or when the activity is not a
        // FragmentActivity, because showing the editor needs its support fragment manager.
        if (!photo.isAllowComment() || !(activity instanceof FragmentActivity)) {
            return;
        }
        // An empty hint falls back to the please_input string, the text limit is 256, and the send
        // button stays shown.
        BaseEditorFragment.Arguments args = new BaseEditorFragment.Arguments()
                .setEnableAtFriends(false)
                .setEnableInputAt(true)
                .setMonitorTextChange(true)
                .setCancelWhileKeyboardHidden(true)
                .setShowLeftBtn(false)
                .setEnableEmoji(PluginManager.get(EmotionPlugin.class).isAvailable())
                .setOnlyShowKwaiEmoji(true)
                .setSendBtnPermanent(true)
                .setEmotionButtonAtLeftStyle(CommentConfig.isEmotionButtonAtLeft())
                .setShowEmojiFirst(false)
                .setShowUserAlias(true)
                .setInterceptEvent(true)
                .setHintText(NumberFormatter.isEmpty(hint) ? activity.getString(R.string.please_input) : hint)
                .setTextLimit(256);
        // Photos whose entity has tube meta get the white slide float-edit theme and the tube-play
        // flag; other photos keep the editor defaults.
        if (FeedMetaAccessor.hasTubeMeta(photo.mEntity)) {
            args.setTheme(R.style.Kwai_Theme_FloatEdit_White_Slide);
            args.setTubePlay(true);
        }
        // The editor opens with the current draft from hintTextView, or with empty text when no
        // view is set yet.
        args.mText = hintTextView == null ? "" : NumberFormatter.nullToEmpty(String.valueOf(hintTextView.getText()));
        BaseEditorFragment fragment = new EmotionEditorFragment();
        fragment.setArguments(args.build());
        fragment.setOnEditorListener(new BaseEditorFragment.OnEditorListener() {
            @Override
            public void onComplete(BaseEditorFragment.EditorResult result) {
                // A cancelled edit sends nothing; its text and stickers travel only in the posted
                // event.
                if (result.cancelled) {
                    // CommentsPresenter mirrors the unsent draft into hintTextView from this event.
                    EventBus.getDefault().post(new PhotoStickerEvent(photo, result.text, result.stickers));
                    return;
                }
                // When the edit completes with empty text, nothing is sent and the draft is left
                // as it was.
                if (NumberFormatter.isEmpty(result.text)) {
                    return;
                }
                // Sending waits for login. Example: the user writes "hi", logs in, and the adapter
                // is a CommentAdapter, so "hi" goes out as a top-level reply and the draft clears.
                // If login is declined or fails, or the adapter is another type, "hi" stays as the
                // draft.
                PluginManager.get(LoginPlugin.class).startLoginWithResult(activity,
                        WidgetHelper.getString(R.string.tube_login_can_comment, new Object[0]))
                        .subscribe(loggedIn -> {
                            if (loggedIn && host.getAdapter() instanceof CommentAdapter) {
                                ((CommentAdapter) host.getAdapter()).getActionListener()
                                        .sendReply(result.text, null, null, false);
                                setText("");
                            } else {
                                setText(result.text);
                            }
                        }, error -> setText(result.text));
            }
        });
        // However the editor is dismissed, this hides the dimming view that is shown below.
        fragment.setOnDismissListener(dialog -> {
            if (floatBackground != null) {
                ViewUtils.setVisibility(floatBackground, View.GONE, true);
            }
        });
        // Stored before show, so getEditorFragment returns this editor while it is open.
        editorFragment = fragment;
        fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), getClass().getName());
        // Made visible once show has been requested; the dismiss listener set above hides it
        // again.
        if (floatBackground != null) {
            ViewUtils.setVisibility(floatBackground, View.VISIBLE, true);
        }
    }
}
