/*
 * Drives comment actions for a host that owns a CommentAdapter: replying through an emoji editor,
 * sending and resending, and the copy/report/remove menu. Sending is optimistic. prepareComment
 * marks the comment as sending (status 1) and puts it in the adapter's tree, and the network
 * callback then sets it to sent (status 0, with the server id) or failed (status 2). After each
 * change, syncCommentList copies the adapter's list into the host's page list and
 * notifyDataSetChanged redraws the host's adapter. Outcomes are also posted as CommentsEvent on
 * the default EventBus, keyed by the activity's hash code.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.dialog.DialogCallbacks;
import com.kuaishou.android.dialog.DialogAnimations;
import com.kuaishou.android.dialog.CustomDialog;
import com.kuaishou.android.feed.cover.FeedMetaAccessor;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;
import com.kuaishou.android.toast.ToastUtil;
import com.kuaishou.android.widget.WidgetHelper;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.gifshow.context.ActivityContext;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.utils.CommentConfig;
import com.velbeno.gifshow.detail.comment.utils.CommentRecorder;
import com.velbeno.gifshow.detail.event.PhotoStickerEvent;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.progress.ProgressDialog;
import com.velbeno.gifshow.entity.QCurrentUser;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.AddCommentResponse;
import com.velbeno.gifshow.retrofit.error.BaseErrorConsumer;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity;
import com.velbeno.gifshow.tube2.utils.TubeUtils;
import com.velbeno.gifshow.util.AlertDialogBuilder;
import com.velbeno.gifshow.util.ReportUrls;
import com.velbeno.gifshow.webview.TubeWebViewActivity;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmotionEditorFragment;
import com.velbeno.retrofit.consumer.ResponseDataMapper;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class CommentPresenter implements CommentActionListener {
    /**
     * Request code passed to EmotionEditorFragment.newInstance for every reply editor; it is a
     * mutable static shared by all instances.
     */
    public static int requestCode = 100;
    Activity activity;
    /**
     * Set when the editor opens; sendComment fills it only while it is still 0.
     */
    private long sendStartTime;
    private PhotoDetailActivity.PhotoDetailParam detailParam;
    CommentLogger logger;
    /**
     * The comment awaiting a server response. onCommentsChanged removes it from the adapter if it
     * is still there, and a successful send clears it.
     */
    private QComment pendingComment;
    final QPhoto photo;
    final CommentsFragment host;

    /**
     * Dimming view shown behind the reply editor; findViewById returns null when the layout lacks
     * it, which is why every use is guarded.
     */
    @Nullable
    private View floatBackground;

    public CommentPresenter(CommentsFragment host, PhotoDetailActivity.PhotoDetailParam photoDetailParam,
                            CommentLogger commentLogger) {
        this.host = host;
        this.detailParam = photoDetailParam;
        this.photo = photoDetailParam.mPhoto;
        this.activity = host.getActivity();
        this.logger = commentLogger;
        this.floatBackground = activity.findViewById(R.id.slide_play_comment_float_background);
    }

    /**
     * Replaces the host's page list with the origin adapter's list, so the page list holds
     * top-level comments only, without sub comments or placeholder rows. The adapter's rows stay as
     * they are.
     */
    final void syncCommentList() {
        List<QComment> comments = new ArrayList<>(this.host.getAdapter().getList());
        this.host.getPageList().clear();
        this.host.getPageList().addAll(comments);
    }

    @Override
    public final void updateCommentLike(QComment comment, boolean resend) {
        if (comment == null) {
            return;
        }
        // The editor and dialogs need a BaseActivity, so nothing happens for any other activity
        // type.
        if (!(this.activity instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) this.activity;
        // Status 1 means a send is in flight, so only a toast is shown.
        if (comment.getStatus() == 1) {
            ToastUtil.showInfo(R.string.sending);
        } else if (comment.getStatus() == 2) {
            if (resend) {
                DialogAnimations.createDialog(new CustomDialog.Builder(baseActivity)
                        .setTitle(R.string.resend).setPositiveText(R.string.ok).setNegativeText(R.string.cancel)
                        .setPositiveListener(new DialogCallbacks.OnButtonClickListener() {

                    @Override
                    public final void onClick(@NonNull CustomDialog dialog, @NonNull View view) {

                    }
                }));
            } else {
                sendComment(comment, false, true);
            }
        } else {
            // For a sent comment, opens a reply editor whose hint names the comment's author.
            CommentLogger.checkComment(comment);
            final BaseEditorFragment.Arguments enableInputAt = new BaseEditorFragment.Arguments()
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
                    .setEnableSelectFriendRedesign(true)
                    .setHintText(this.activity.getString(R.string.reply_to, comment.getUser().getName()));
            // Tube photos get the white slide theme and tube-play mode.
            if (FeedMetaAccessor.hasTubeMeta(this.photo.mEntity)) {
                enableInputAt.setTheme(R.style.Kwai_Theme_FloatEdit_White_Slide);
                enableInputAt.setTubePlay(true);
            }
            BaseEditorFragment baseEditorFragment = EmotionEditorFragment.newInstance(requestCode, false);
            baseEditorFragment.setArguments(enableInputAt.build());
            baseEditorFragment.setOnEditorListener(new BaseEditorFragment.OnEditorListener() {
                @Override
                public final void onPositionChanged(BaseEditorFragment.EditorPositionEvent cAppendInputEvent) {
                    if (!(host instanceof CommentListener)) {
                        return;
                    }
                    // A top of -1 reports an append. Any other top passes the distance from the
                    // editor's top to the screen bottom; for example, a screen height of 2000 and
                    // a top of 1400 give 600.
                    if (cAppendInputEvent.top == -1) {
                        ((CommentListener) host).onCommentAppended(comment);
                    } else {
                        ((CommentListener) host).onCommentInserted(
                                ViewUtils.getScreenHeight(activity) - cAppendInputEvent.top, comment);
                    }
                }

                @Override
                public final void onComplete(BaseEditorFragment.EditorResult result) {
                    // A confirmed edit first goes through login, and the reply is sent from
                    // onLoginResult only when login reports true.
                    if (!result.cancelled) {
                        PluginManager.get(LoginPlugin.class).startLoginWithResult(activity,
                                WidgetHelper.getString(R.string.tube_login_can_comment, new Object[0]))
                                .subscribe(
                                        loginResult -> onLoginResult(result, comment, loginResult),
                                        error -> onLoginError(error)
                                );
                        // Sticker info is logged only when at least one sticker was chosen.
                        if (result.stickers != null && result.stickers.size() > 0) {
                            logger.onStickerShow(result.stickers.toArray(new ClientContent.StickerInfoPackage[0]));
                        }
                    } else {
                        // A cancelled edit posts its draft text and stickers as a
                        // PhotoStickerEvent.
                        logger.checkCommentView(comment);
                        EventBus.getDefault().post(new PhotoStickerEvent(photo, result.text, result.stickers));
                    }
                    // The host hears onCommentAppended whether or not the edit was cancelled.
                    if (host instanceof CommentListener) {
                        ((CommentListener) host).onCommentAppended(comment);
                    }
                }

                private void onLoginResult(BaseEditorFragment.EditorResult result, QComment comment, Boolean isLogin) {
                    if (isLogin) {
                        // The replied-to author's id is passed as mentionUserIds.
                        sendReply(result.text, comment.getUser().getId(), comment, true);
                    } else {
                        // Without login the text is kept as the draft, as for a cancelled edit.
                        EventBus.getDefault().post(new PhotoStickerEvent(photo, result.text, result.stickers));
                    }
                }

                private void onLoginError(Throwable th) {
                }
            });
            baseEditorFragment.setOnClickListener((View.OnClickListener) view -> onFloatBackgroundClick(view));
            baseEditorFragment.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> onEditorDismissed(dialog));
            // Taken just before showing, so a send from this editor keeps this start time instead
            // of resetting it.
            this.sendStartTime = System.currentTimeMillis();
            baseEditorFragment.show(baseActivity.getSupportFragmentManager(), getClass().getName());
            // The background is shown while the editor is open and hidden again in
            // onEditorDismissed; 0 and 8 match View.VISIBLE and View.GONE.
            if (this.floatBackground != null) {
                ViewUtils.setVisibility(this.floatBackground, View.VISIBLE, true);
            }
        }
    }

    private void onEditorDismissed(DialogInterface dialogInterface) {
        if (this.floatBackground != null) {
            ViewUtils.setVisibility(this.floatBackground, View.GONE, true);
        }
    }

    @Override
    public final void sendReply(String comment, @Nullable String mentionUserIds, @Nullable QComment mReplyComment, boolean isReply) {
        // Nothing is built or sent when NumberFormatter.isEmpty reports the text empty.
        if (!NumberFormatter.isEmpty(comment)) {

            String replyToId;
            QComment newComment;

            if (mReplyComment != null) {
                replyToId = mReplyComment.getId();
            } else {
                replyToId = null;
            }
            // The new comment is authored by the current user and carries the replied-to id, or
            // null for a top-level comment.
            newComment = this.photo.newComment(comment, mentionUserIds, replyToId, QCurrentUser.me().toUser());
            if (mReplyComment != null) {
                // Replying to a sub comment records it as mReplyComment, with its author's name
                // and id. Replying to a top-level comment records it as mReplyComment too and
                // makes that comment the parent.
                if (mReplyComment.isSub()) {
                    newComment.mReplyComment = mReplyComment;
                    newComment.mReplyToUserName = mReplyComment.mUser.getName();
                    newComment.mReplyToUserId = mReplyComment.mUser.getId();
                } else {
                    newComment.mReplyComment = mReplyComment;
                    newComment.mParent = mReplyComment;
                }
            }
            sendComment(newComment, isReply, false);
        }
    }

    private void sendComment(QComment comment, boolean isReply, boolean resend) {
        // An earlier start time, for example one set when the editor opened, is kept.
        if (this.sendStartTime == 0) {
            this.sendStartTime = System.currentTimeMillis();
        }
        // The SEND event is posted before any list change or network call.
        EventBus.getDefault().post(new CommentsEvent(this.activity.hashCode(), this.photo, comment, CommentsEvent.Operation.SEND));
        // The comment enters the list as sending before the request starts, so it is shown
        // immediately.
        prepareComment(comment);
        // Resends are never recorded again.
        if (CommentConfig.isRecordEnabled() && !resend) {
            CommentRecorder.record(SingletonManager.get(ActivityContext.class).getCurrentActivity(), comment.mComment);
        }

        Consumer<AddCommentResponse> onSuccess = new Consumer<AddCommentResponse>() {
            @Override
            public final void accept(AddCommentResponse t) {
                AddCommentResponse addCommentResponse = t;
                pendingComment = null;
                comment.mId = addCommentResponse.mId;
                comment.setStatus(0);
                // For a reply, the adapter's list is scanned for a different object with the
                // parent's id (the list was reloaded while the reply was sending). Each match
                // becomes the parent, the comment is added under it and the page list is resynced;
                // under the parent prepareComment used, the reply is already listed.
                if (comment.mParent != null) {
                    for (QComment qc : host.getAdapter().getList()) {
                        if (NumberFormatter.isEqual(qc.getId(), comment.mParent.getId()) && qc != comment.mParent) {
                            comment.mParent = qc;
                            host.getAdapter().add(comment);
                            syncCommentList();
                        }
                    }
                }

                ((CommentAdapter) CommentPresenter.this.host.getAdapter()).refreshList();

                notifyAdapterChanged();
                logger.checkCommentFollow(comment);
                logger.onPostComment(comment);
                // The photo's comment count rises by one only after the server accepts the
                // comment.
                photo.setNumberOfComments(photo.numberOfComments() + 1);
                // ADD is posted for comments without mReplyComment, ADD_SUB otherwise.
                EventBus.getDefault().post(new CommentsEvent(activity.hashCode(),
                        photo,
                        comment,
                        comment.mReplyComment == null ? CommentsEvent.Operation.ADD : CommentsEvent.Operation.ADD_SUB));
            }
        };
        BaseErrorConsumer errorConsumer = new BaseErrorConsumer(this.activity) {
            @Override
            public final void accept(Throwable obj) {
                handleError((Throwable) obj);
            }

            @Override
            public final void handleError(Throwable th) {
                super.handleError(th);
                // Status 2 lets a later tap on the row resend it through updateCommentLike.
                // ADD_FAIL is posted only for comments that are not sub comments.
                comment.setStatus(2);
                notifyAdapterChanged();
                if (!comment.isSub()) {
                    EventBus.getDefault().post(new CommentsEvent(activity.hashCode(), photo, comment, CommentsEvent.Operation.ADD_FAIL));
                }
                logger.onSendFailed(comment, th);
            }
        };
        // No observeOn is applied here, so both callbacks run on whatever scheduler addComment
        // delivers on.
        SingletonManager.get(CommentApiService.class)
                .addComment(comment.getPhotoId(), comment.getComment(), comment.mReplyToCommentId)
                .map(new ResponseDataMapper<>())
                .subscribe(onSuccess, errorConsumer);
    }

    private void prepareComment(QComment comment) {
        comment.setStatus(1);
        CommentAdapter commentAdapter = (CommentAdapter) this.host.getAdapter();
        // Any earlier pending comment still in the adapter is removed first, so the previous
        // optimistic row does not stay next to the new one.
        onCommentsChanged();
        this.pendingComment = comment;
        comment.getEntity().mIsNewAddComment = true;
        comment.getEntity().mShowChildCount = 0;
        // A comment without mReplyComment is inserted at the top of the list.
        if (comment.mReplyComment == null) {
            commentAdapter.insertComment(0, comment);
            notifyListUpdated();
            syncCommentList();
            return;
        }
        // A reply to a sub comment is attached to that sub comment's parent, so the tree stays two
        // levels deep.
        if (comment.mReplyComment.isSub()) {
            comment.mParent = comment.mReplyComment.mParent;
        } else {
            comment.mParent = comment.mReplyComment;
        }
        comment.mReplyToUserName = comment.mReplyComment.mUser.mName;
        comment.mCreated = System.currentTimeMillis();
        commentAdapter.addComment(comment);
        ((CommentAdapter) this.host.getAdapter()).indexOfComment(comment);
        notifyListRefreshed();
        syncCommentList();
    }

    @Override
    public final boolean canDeleteComment(QComment comment) {
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this.activity);
        List<AlertDialogBuilder.Item> arrayList = new ArrayList<>();
        // The menu depends on the viewer. A user-info row offers copy only, and the comment's
        // author gets copy and remove. The photo's owner gets copy, report and remove, and anyone
        // else gets copy and a warning-styled report.
        if (comment.getEntity().mIsUserInfo) {
            arrayList.add(new AlertDialogBuilder.Item(R.string.copy));
        } else if (NumberFormatter.isEqual(comment.getUser().getId(), GifshowApp.ME.getId())) {
            arrayList.add(new AlertDialogBuilder.Item(R.string.copy));
            arrayList.add(AlertDialogBuilder.Item.warning(R.string.remove));
        } else if (NumberFormatter.isEqual(this.photo.getUserId(), GifshowApp.ME.getId())) {
            arrayList.add(new AlertDialogBuilder.Item(R.string.copy));
            arrayList.add(new AlertDialogBuilder.Item(R.string.report_comment));
            arrayList.add(AlertDialogBuilder.Item.warning(R.string.remove));
        } else {
            arrayList.add(new AlertDialogBuilder.Item(R.string.copy));
            arrayList.add(AlertDialogBuilder.Item.warning(R.string.report_comment));
        }
        dialogBuilder.setItems(arrayList);
        dialogBuilder.setOnClickListener((dialog, which) -> handleCommentAction(comment, dialog, which)).show();
        // Always returns true once the menu is shown.
        return true;
    }

    private void handleCommentAction(QComment comment, DialogInterface dialog, int which) {

        // which is compared with the same string resource ids used to build the menu items.
        if (which != R.string.copy) {
            if (which != R.string.remove) {
                if (which == R.string.report_comment && comment != null && this.activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) this.activity;
                    // When TubeUtils.isEnabled is false, a prompt and the login screen replace the
                    // report page.
                    if (!TubeUtils.isEnabled()) {
                        ToastUtil.showInfo(R.string.login_prompt_report);
                        PluginManager.get(LoginPlugin.class).startLogin(baseActivity);
                    } else {
                        TubeWebViewActivity.launch(GifshowApp.getCurrentContext(), ReportUrls.commentReportUrl + comment.getId());
                        logger.onReportClick(comment);
                    }
                }
            } else if (comment != null && this.activity instanceof BaseActivity) {

                BaseActivity baseActivity = (BaseActivity) this.activity;
                // Status 2 is set only when the send failed, so the row is removed locally and no
                // delete request is made.
                if (comment.getStatus() == 2) {
                    this.host.getAdapter().remove(comment);
                    syncCommentList();
                    notifyAdapterChanged();
                    return;
                }

                this.logger.onDeleteClick(comment);
                // A non-cancelable loading dialog stays up until a delete handler dismisses it.
                ProgressDialog loadingDialog = new ProgressDialog();
                int loadingTextResId = R.string.model_loading;
                loadingDialog.message = null;
                loadingDialog.messageRes = loadingTextResId;
                if (loadingDialog.label != null) {
                    loadingDialog.label.setText(loadingDialog.messageRes);
                }
                loadingDialog.setCancelable(false);
                loadingDialog.show(this.host.getFragmentManager(), "runner");

                SingletonManager.get(CommentApiService.class).deleteComment(comment.getId()).map(new ResponseDataMapper<>())
                .subscribe(new CommentDeleteSuccessHandler(this, comment, loadingDialog),
                    new CommentDeleteErrorHandler(this, baseActivity, comment, loadingDialog));
            }
        } else if (comment != null) {
            // The text is copied through android.text.ClipboardManager; any exception is printed
            // and the success toast is skipped.
            String trim = comment.getComment();
            if (comment != null) {
                try {
                    ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(trim);
                    ToastUtil.showSuccess(R.string.copy_to_clipboard_successfully);
                    this.logger.onCopyClick(comment);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCommentIdSelected(String commentId) {
        // The id goes straight to UserProfileActivity; followUser passes a user id here.
        UserProfileActivity.Launcher.launch(this.activity, commentId);
    }

    @Override
    public final void followUser(User user) {
        if (user == null) {
            return;
        }
        onCommentIdSelected(user.getId());
    }

    @Override
    public final void onCommentsChanged() {
        CommentAdapter commentAdapter = (CommentAdapter) this.host.getAdapter();
        // Only acts when the pending comment is still in the flat list, so a second call after
        // removal does nothing.
        if (this.pendingComment != null && commentAdapter.indexOfComment(this.pendingComment) >= 0) {
            commentAdapter.removeComment(this.pendingComment);
            notifyListChanged();
            syncCommentList();
        }
    }

    /**
     * All four notify helpers call notifyDataSetChanged on the host's adapter, so each of them
     * redraws every row.
     */
    final void notifyAdapterChanged(){
        this.host.getAdapter().notifyDataSetChanged();
    }

    private void notifyListChanged() {
        this.host.getAdapter().notifyDataSetChanged();
    }

    private void notifyListUpdated() {
        this.host.getAdapter().notifyDataSetChanged();
    }

    private void notifyListRefreshed() {
        this.host.getAdapter().notifyDataSetChanged();
    }

    private void onFloatBackgroundClick(View view) {

    }

    /**
     * Optional callbacks: the presenter calls them only when the host implements this interface.
     */
    public interface CommentListener {
        void onCommentInserted(int i, QComment comment);

        void onCommentAppended(QComment comment);
    }
}
