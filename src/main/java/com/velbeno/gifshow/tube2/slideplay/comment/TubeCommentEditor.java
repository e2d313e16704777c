/*
 * Opens a floating, emoji-capable comment editor for one photo and routes what the user sends.
 * showCommentEditor builds the editor arguments, attaches listeners, shows the fragment and
 * reveals panelView; CommentDismissListener hides panelView again when the editor closes. On send,
 * the draft is first mirrored into commentView through setCommentText. Then either a login flow or
 * a direct submit hands the text to the host's adapter helper, and commentView is cleared after a
 * submit attempt. Both helper objects come from the host fragment and are looked up on every call
 * rather than stored.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.feed.cover.FeedMetaAccessor;
import com.kuaishou.android.widget.StringResolver;
import com.lsjwzh.widget.text.FastTextView;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.activity.GifshowBaseActivity;
import com.velbeno.gifshow.detail.comment.factory.CommentFestivalConfig;
import com.velbeno.gifshow.detail.event.PhotoStickerEvent;
import com.velbeno.gifshow.detail.event.PlayEvent;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.util.text.CommentOptionsBuilder;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmotionEditorFragment;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class TubeCommentEditor {
    public CommentOptionsBuilder emotionTextHelper = new CommentOptionsBuilder();
    /**
     * Optional view that is made visible when the editor opens and set to GONE by
     * CommentDismissListener when it closes; a null value skips both steps.
     */
    public View panelView;
    /**
     * Display target for the draft text; setCommentText updates only a TextView or a FastTextView
     * and ignores any other type or null.
     */
    public View commentView;
    final QPhoto photo;
    private final Context context;
    private final TubeSlidePlayCommentFragment host;

    public TubeCommentEditor(Context context, QPhoto qPhoto, TubeSlidePlayCommentFragment host) {
        this.context = context;
        this.photo = qPhoto;
        this.host = host;
    }

    /**
     * Looked up from the host on every call and may be null, so callers check it before adding a
     * comment.
     */
    final CommentActions getCommentPlugin() {
        return this.host.getAdapterHelper();
    }

    public final CommentLogger getCommentEditor() {
        return this.host.getCommentHelper();
    }

    /**
     * The context given to the constructor must be a GifshowBaseActivity; otherwise this cast
     * throws ClassCastException.
     */
    protected final GifshowBaseActivity getActivity() {
        return (GifshowBaseActivity) this.context;
    }

    public final void showCommentEditor(String text, DialogInterface.OnDismissListener listener, int commentSource, String comment) {
        // Photos that disallow comments get no editor, and panelView is left untouched.
        if (!this.photo.isAllowComment()) {
            return;
        }
        // An empty or null comment falls back to the please_input string as the hint; any other
        // comment is shown as the hint itself.
        BaseEditorFragment.Arguments args = new BaseEditorFragment.Arguments().setEnableAtFriends(false).setEnableInputAt(true).setMonitorTextChange(true).setCancelWhileKeyboardHidden(true).setShowLeftBtn(false).setEnableEmoji(PluginManager.get(EmotionPlugin.class).isAvailable()).setOnlyShowKwaiEmoji(true).setSendBtnPermanent(true).setEmotionButtonAtLeftStyle(CommentFestivalConfig.isFestivalDisabled()).setShowEmojiFirst(false).setShowUserAlias(true).setInterceptEvent(true).setHintText(NumberFormatter.isEmpty(comment) ? this.context.getString(TubeResources.StringRes.please_input) : comment);
        // Drafts are capped at 256 characters.
        args.setTextLimit(256);
        // Only tube feeds get the white slide theme and the tube-play flag; other feeds keep the
        // default theme.
        if (FeedMetaAccessor.hasTubeMeta(this.photo.mEntity)) {
            args.setTheme(TubeResources.StyleRes.Kwai_Theme_FloatEdit_White_Slide);
            args.setTubePlay(true);
        }
        BaseEditorFragment f = new EmotionEditorFragment();
        Bundle bundle = args.build();
        // Prefills the editor with the given draft; a null draft becomes an empty string, so the
        // "text" key is always present.
        bundle.putCharSequence("text", NumberFormatter.nullToEmpty(text));
        f.setArguments(bundle);
        f.setEditorListener(new BaseEditorFragment.EditorListener() {
            @Override
            public final void onEditorEvent(BaseEditorFragment.EditorState state) {
            }

            @Override
            public final void onSend(final BaseEditorFragment.EditorResult result) {
                // The draft is mirrored into commentView before any branch runs, so a cancelled or
                // unsent draft stays visible.
                TubeCommentEditor.this.setCommentText(result.text);
                // The login path runs only when isFeatureEnabled() is false and the editor was not
                // cancelled; otherwise only a non-empty, uncancelled text is submitted directly.
                if (!(TubeUtils.isEnabled() || result.cancelled)) {
                    GifshowApp.getAppContext().getString(TubeResources.StringRes.login_prompt_comment);
                    PluginManager.get(LoginPlugin.class).startLoginWithResult(TubeCommentEditor.this.getActivity(),
                            StringResolver.getString(TubeResources.StringRes.tube_login_can_comment, new Object[0])).subscribe(new Consumer() {
                        @Override
                        public final void accept(Object s) {
                            // Only a true result from the login flow continues. False does
                            // nothing, and errors go to NoOpConsumer, so the draft remains in
                            // commentView in both cases.
                            if (((Boolean) s).booleanValue()) {
                                EventBus.getDefault().post(new PlayEvent(TubeCommentEditor.this.photo.mEntity, PlayEvent.Status.RESUME));
                                if (!result.cancelled) {
                                    try {
                                        // A null adapter helper skips the submit, but commentView
                                        // is still cleared. Exceptions from addComment are printed
                                        // and swallowed, so the clear below still runs.
                                        if (TubeCommentEditor.this.getCommentPlugin() != null) {
                                            TubeCommentEditor.this.getCommentPlugin().addComment(result.text, null, null, result.extra);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                TubeCommentEditor.this.setCommentText("");
                            }
                        }
                    }, NoOpConsumer.INSTANCE);
                } else if (!(NumberFormatter.isEmpty(result.text) || result.cancelled)) {
                    EventBus.getDefault().post(new PlayEvent(TubeCommentEditor.this.photo.mEntity, PlayEvent.Status.RESUME));
                    if (!result.cancelled) {
                        try {
                            if (TubeCommentEditor.this.getCommentPlugin() != null) {
                                TubeCommentEditor.this.getCommentPlugin().addComment(result.text, null, null, result.extra);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Clearing happens only after a submit attempt; a cancelled draft keeps the
                    // text set at the start of onSend.
                    TubeCommentEditor.this.setCommentText("");
                }
                // A cancelled editor reports its unsent text in a PhotoStickerEvent, independently
                // of the branches above.
                if (result.cancelled) {
                    EventBus.getDefault().post(new PhotoStickerEvent(TubeCommentEditor.this.photo, result.text, null));
                }
            }
        });
        f.setOnClickListener(new TubeCommentClickListener(this));
        // The dismiss wrapper is built with the caller's listener as its inner listener, so closing
        // the editor hides panelView and also reaches that listener.
        f.setOnDismissListener(new CommentDismissListener(this, listener));
        f.show(getActivity().getSupportFragmentManager(), getClass().getName());
        // Shown (VISIBLE) only after the fragment has been started; CommentDismissListener
        // reverses this with GONE.
        if (this.panelView != null) {
            ViewUtils.setVisibility(this.panelView, View.VISIBLE, true);
        }
    }

    /**
     * Builds a spannable copy of the text and runs it through the emotion plugin's basic-emoji
     * step at the target view's text size before setting it on commentView. When there is no
     * supported view, nothing changes.
     */
    public final void setCommentText(CharSequence charSequence) {
        SpannableString spannableString = new SpannableString(charSequence);
        NumberFormatter.isEmpty(charSequence);
        if (this.commentView instanceof TextView) {
            PluginManager.get(EmotionPlugin.class).generateBasicEmoji(spannableString, this.commentView, ((TextView) this.commentView).getTextSize());
            ((TextView) this.commentView).setText(spannableString);
        } else if (this.commentView instanceof FastTextView) {
            PluginManager.get(EmotionPlugin.class).generateBasicEmoji(spannableString, this.commentView, ((FastTextView) this.commentView).getTextSize());
            ((FastTextView) this.commentView).setText(spannableString);
        }
    }
}
