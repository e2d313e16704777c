/*
 * Handles the result of the comment editor dialog. It first copies the returned text back into the
 * inline view, then does one of three things: routes the send through a login step, sends the
 * comment directly, or posts a cancelled draft. A send resumes playback of the photo with a
 * PlayEvent, asks the fragment's comment actions to send the text with its reply target, and then
 * clears the inline view.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.widget.WidgetHelper;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.event.CommentSendEvent;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.details.DetailResources;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;

final class CommentEditorListener implements BaseEditorFragment.EditorListener {
    final CommentEditorHelper editorHelper;

    CommentEditorListener(CommentEditorHelper helper) {
        this.editorHelper = helper;
    }

    @Override
    public final void onResult(BaseEditorFragment.EditorResult result) {
        this.editorHelper.applyEmojiText(result.text);
        // When the tube feature check is off and the result was not cancelled, sending waits for
        // the login observable; onLoginResult decides from its value whether to send.
        if (!TubeUtils.isFeatureEnabled() && !result.cancelled) {
            GifshowApp.getAppContext().getString(DetailResources.StringRes.login_prompt_comment);
            PluginManager.get(LoginPlugin.class).startLoginWithResult(this.editorHelper.getHostActivity(),
                    WidgetHelper.getString(DetailResources.StringRes.tube_login_can_comment)).subscribe(loggedIn -> onLoginResult(result, loggedIn), CommentEditorListener::onLoginError);
        } else if (!NumberFormatter.isEmpty(result.text) && !result.cancelled) {
            EventBus.instance.post(new PlayEvent(this.editorHelper.photo.mEntity, PlayEvent.Status.RESUME));
            if (!result.cancelled) {
                try {
                    if (this.editorHelper.getController() != null) {
                        this.editorHelper.getController().sendComment(result.text, null, null, result.reply);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.editorHelper.applyEmojiText("");
        } else if (result.cancelled) {
            // A cancelled edit posts its unsent text together with the photo on the event bus.
            EventBus.instance.post(new CommentSendEvent(this.editorHelper.photo, result.text, null));
        }
    }

    /**
     * A false login result does nothing: the text stays in the inline view and no comment is sent.
     */
    private void onLoginResult(BaseEditorFragment.EditorResult result, Boolean success) {
        if (success) {
            EventBus.instance.post(new PlayEvent(this.editorHelper.photo.mEntity, PlayEvent.Status.RESUME));
            if (!result.cancelled) {
                try {
                    if (this.editorHelper.getController() != null) {
                        this.editorHelper.getController().sendComment(result.text, null, null, result.reply);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.editorHelper.applyEmojiText("");
        }
    }

    private static void onLoginError(Throwable e) {
    }

    @Override
    public final void onEvent(BaseEditorFragment.EditorEvent event) {
    }
}
