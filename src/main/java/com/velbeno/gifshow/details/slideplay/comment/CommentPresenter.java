/*
 * Drives a comment panel: it opens the reply editor, posts comments optimistically while tracking
 * their send status, and runs the long-press menu for copy, delete and report. A new comment is
 * put into the fragment's CommentAdapter with status 1 before the request. On success it gets the
 * server id and status 0; on failure it gets status 2. A status-2 comment that is tapped later is
 * posted again through the same path. After each adapter change the page list is rebuilt from the
 * adapter items and the whole RecyclerView is rebound. CommentsEvent messages on the EventBus
 * announce sends, adds, failures and deletes.
 */
package com.velbeno.gifshow.details.slideplay.comment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldero.logininterface.LoginPlugin;
import com.kuaishou.android.dialog.CustomDialog;
import com.kuaishou.android.dialog.DialogAnimations;
import com.kuaishou.android.dialog.DialogCallbacks;
import com.kuaishou.android.feed.cover.FeedMetaAccessor;
import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;
import com.kuaishou.android.toast.ToastAnimations;
import com.kuaishou.android.widget.WidgetHelper;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.gifshow.context.AppContextProvider;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.event.CommentSubmitEvent;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.details.comment.reply.CommentHelper;
import com.velbeno.gifshow.details.comment.reply.FestivalAnimator;
import com.velbeno.gifshow.details.tube.TubeUtils;
import com.velbeno.gifshow.entity.QCurrentUser;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.feed.store.FeedStore;
import com.velbeno.gifshow.feed.store.entry.FeedEntry;
import com.velbeno.gifshow.model.response.AddCommentResponse;
import com.velbeno.gifshow.progress.ProgressDialog;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.util.ListDialogBuilder;
import com.velbeno.gifshow.util.ReportUrls;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.gifshow.webview.TubeWebViewActivity;
import com.velbeno.plugin.RequestTube2Plugin;
import com.velbeno.plugin.emotion.EmotionPlugin;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.fragment.EmojiEditorFragment;
import com.velbeno.retrofit.consumer.ResponseMapper;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.ViewUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment's adapter must be a CommentAdapter, because several methods cast getAdapter() to
 * it. The fragment may also implement CommentListener to follow the editor's keyboard.
 */
public final class CommentPresenter implements CommentActions {
  /**
   * This mode is passed to every EmojiEditorFragment created here. Because the field is public and
   * static, changing it affects all presenters at once.
   */
  public static int editorMode = 100;
  final RecyclerFragment<QComment> listFragment;
  private PhotoDetailActivity.PhotoDetailParam photoDetailParam;
  final QPhoto photo;
  Activity activity;
  CommentLogger commentLogger;
  /**
   * Holds the optimistic comment whose add request is in flight. addPendingComment replaces it and
   * the success callback clears it, so at most one is tracked.
   */
  private QComment pendingComment;
  private long startTime;
  /**
   * Holds the dimming view shown behind the editor. findViewById returns null when the layout
   * lacks it, so every use checks for null.
   */
  @Nullable
  private View floatBackground;

  public CommentPresenter(RecyclerFragment<QComment> listFragment, PhotoDetailActivity.PhotoDetailParam photoDetailParam, CommentLogger commentLogger) {
    this.listFragment = listFragment;
    this.photoDetailParam = photoDetailParam;
    photo = photoDetailParam.mPhoto;
    // The fragment must already be attached, since the activity is read once here and its views
    // are looked up at once.
    activity = listFragment.getActivity();
    this.commentLogger = commentLogger;
    floatBackground = activity.findViewById(R.id.slide_play_comment_float_background);
  }



  /**
   * Keeps the fragment's page list in step with the adapter after a local change. It replaces the
   * page list's items with the adapter's current items, so later paging starts from what is shown.
   */
  final void refreshCommentItems() {
    listFragment.getPageList().clearItems();
    listFragment.getPageList().addItems(listFragment.getAdapter().getItems());
  }

  @Override
  public final void openReplyEditor(final QComment comment, boolean showDialog) {
    if (comment == null) return;
    // Editors and dialogs need BaseActivity's fragment manager, so in any other activity this
    // method does nothing.
    if (!(activity instanceof BaseActivity)) return;

    final BaseActivity baseActivity = (BaseActivity) activity;

    // status 1: still sending
    if (comment.getStatus() == 1) {
      ToastAnimations.makeRes(R.string.sending);
      return;
    }

    // status 2: sending failed, offer to resend
    if (comment.getStatus() == 2) {
      if (showDialog) {
        DialogAnimations.createDialog(
            new CustomDialog.Builder(baseActivity)
                .setTitle(R.string.resend)
                .setPositiveText(R.string.ok)
                .setNegativeText(R.string.cancel)
                .setPositiveListener(new DialogCallbacks.OnButtonClickListener() {
                  @Override
                  public void onClick(@NonNull CustomDialog dialog,
                                      @NonNull View which) {
                    postComment(comment, false, true);
                  }
                }));
        return;
      }
      postComment(comment, false, true);
      return;
    }

    CommentLogger.logCommentShown(comment);

    // The hint names the author being replied to, so comment.getUser() must not be null here.
    BaseEditorFragment.Arguments arguments = new BaseEditorFragment.Arguments()
        .setEnableAtFriends(false)
        .setEnableInputAt(true)
        .setMonitorTextChange(true)
        .setCancelWhileKeyboardHidden(true)
        .setShowLeftBtn(false)
        .setEnableEmoji(PluginManager.get(EmotionPlugin.class).isAvailable())
        .setOnlyShowKwaiEmoji(true)
        .setSendBtnPermanent(true)
        .setEmotionButtonAtLeftStyle(CommentHelper.getEmotionButtonStyle())
        .setShowEmojiFirst(false)
        .setShowUserAlias(true)
        .setInterceptEvent(true)
        .setEnableSelectFriendRedesign(true)
        .setHintText(activity.getString(R.string.reply_to, comment.getUser().getName()));

    // Comments on tube content get the white sliding float theme and tube play mode.
    if (FeedMetaAccessor.hasTubeMeta(photo.mEntity)) {
      arguments.setTheme(R.style.Kwai_Theme_FloatEdit_White_Slide);
      arguments.setTubePlay(true);
    }
    BaseEditorFragment editorFragment = EmojiEditorFragment.newInstance(editorMode, false);
    editorFragment.setArguments(arguments.build());
    editorFragment.setEditorListener(new BaseEditorFragment.EditorListener() {
      @Override
      public void onKeyboardVisibilityChanged(BaseEditorFragment.KeyboardEvent result) {
        // Keyboard changes are passed on only when the fragment implements CommentListener. A
        // height of -1 calls onEditorHidden; any other height gives addCommentAt the y of the
        // keyboard's top edge. For example, a 2000 px screen and an 800 px keyboard give 1200.
        if (!(listFragment instanceof CommentListener)) {
          return;
        }
        // -1 means the keyboard is hidden
        if (result.keyboardHeight == -1) {
          ((CommentListener) listFragment).onEditorHidden(comment);
        } else {
          ((CommentListener) listFragment).addCommentAt(ViewUtils.getScreenHeight(activity) - result.keyboardHeight, comment);
        }
      }

      @Override
      public void onSubmit(BaseEditorFragment.SubmitEvent submitedData) {
        // A signed-out user is sent to login first. The text is sent through sendComment only if
        // login succeeds, with the replied-to user's id as the second argument. Sticker info is
        // logged only on this path.
        if (!submitedData.loggedIn) {
          PluginManager.get(LoginPlugin.class)
                  .startLoginWithResult(activity, WidgetHelper.getString(R.string.tube_login_can_comment, new Object[0]))
                  .subscribe(
                  logged -> onLoginResult(submitedData, comment, logged),
                  error -> onLoginError(error));
          if (submitedData.stickers != null && submitedData.stickers.size() > 0) {
            CommentLogger.logStickerInfo(submitedData.stickers.toArray(new ClientContent.StickerInfoPackage[0]));
          }
        } else {
          // A signed-in submit does not post a request here. It logs the click and publishes a
          // CommentSubmitEvent with the text and stickers for a subscriber to handle.
          CommentLogger.logCommentClick(comment);
          EventBus.post(new CommentSubmitEvent(photo, submitedData.text, submitedData.stickers));
        }
        // This runs in both branches, so the panel restores its layout as soon as the editor
        // submits.
        if (listFragment instanceof CommentListener) {
          ((CommentListener) listFragment).onEditorHidden(comment);
        }
      }

      private void onLoginError(Throwable error) {
      }

      private void onLoginResult(BaseEditorFragment.SubmitEvent submitedData, QComment comment, Boolean logged) {
        if (logged) {
          sendComment(submitedData.text, comment.getUser().getId(), comment, submitedData.retry);
        }
      }
    });

    editorFragment.setOnViewClickListener((View.OnClickListener) this::onEditorViewClick);

    // Hides the dimming view whenever the editor is dismissed, undoing the show at the end of this
    // method.
    editorFragment.setOnDismissListener((android.content.DialogInterface.OnDismissListener) this::hideFloatBackground);

    startTime = System.currentTimeMillis();

    editorFragment.show(baseActivity.getSupportFragmentManager(), getClass().getName());
    if (floatBackground != null) {
      ViewUtils.setVisibility(floatBackground, View.VISIBLE, true);
    }
  }

  private void onEditorViewClick(View v) {

  }

  private void hideFloatBackground(DialogInterface dialog) {
    if (floatBackground != null) {
      ViewUtils.setVisibility(floatBackground, View.GONE, true);
    }
  }

  @Override
  public final void sendComment(String text, @Nullable String mentionedUserName, @Nullable QComment replyTo, boolean retry) {
    // Empty text is ignored, so no comment object and no request are created.
    if (NumberFormatter.isEmpty(text)) {
      return;
    }

    // The server gets only the replied-to id. The local links set below decide where the comment
    // appears in the list.
    String replyToCommentId = (replyTo != null) ? replyTo.getId() : null;
    QComment qComment = photo.newComment(text, mentionedUserName, replyToCommentId, QCurrentUser.me().toUser());
    if (replyTo != null) {
      // A reply to a sub-comment records that sub-comment's author as the addressee, and
      // addPendingComment later attaches it under the sub-comment's own parent. A reply to a
      // top-level comment makes that comment its parent directly.
      if (replyTo.isSub()) {
        qComment.mReplyComment = replyTo;
        qComment.mReplyToUserName = replyTo.mUser.getName();
        qComment.mReplyToUserId = replyTo.mUser.getId();
      } else {
        qComment.mReplyComment = replyTo;
        qComment.mParent = replyTo;
      }
    }
    // This is a fresh post, not a resend, so the festival effect may play.
    postComment(qComment, retry, false);
  }

  /**
   * Serves both new sends and resends of failed comments. fromErrorRetrying is true only for
   * resends from openReplyEditor, and all it does is suppress the festival animation. The SEND
   * event and the optimistic insert come before the request, so the comment is visible with status
   * 1 while the request runs.
   */
  private void postComment(final QComment qComment, boolean retry, final boolean fromErrorRetrying) {
    if (startTime == 0) {
      startTime = System.currentTimeMillis();
    }
    EventBus.post(new CommentsEvent(activity.hashCode(), photo, qComment, CommentsEvent.Operation.SEND));
    SingletonManager.get(FeedStore.class);
    new FeedEntry(photo.mEntity);
    addPendingComment(qComment);

    if (CommentHelper.isFestivalEffectEnabled() && !fromErrorRetrying) {
      FestivalAnimator.play(SingletonManager.get(AppContextProvider.class).getContext(), qComment.mComment);
    }

    // On success the optimistic item becomes a real comment: it takes the server id and status 0,
    // and the photo's comment count goes up by one.
    Consumer<AddCommentResponse> onSuccess = response -> {
      pendingComment = null;
      qComment.mId = response.mId;
      qComment.setStatus(0);
      // The parent link set earlier can point to a different object than the one now in the
      // adapter. The scan finds each adapter item with the parent's id that is not this comment,
      // relinks the parent to it, and updates the item and the page list for each match.
      if (qComment.mParent != null) {
        //update parent, for addedoptimistically
        for (QComment qc : listFragment.getAdapter().getItems()) {
          if (NumberFormatter.textEquals(qc.getId(), qComment.mParent.getId()) && qc != qComment) {
            qComment.mParent = qc;
            listFragment.getAdapter().updateItem(qComment);
            refreshCommentItems();
          }
        }
      }
      ((CommentAdapter) listFragment.getAdapter()).refreshList();
      notifyCommentsChanged();
      CommentLogger.logAvatarClick(qComment);
      CommentLogger.logPostComment(qComment);
      photo.setNumberOfComments(photo.numberOfComments() + 1);
      // Top-level comments are announced as ADD and replies as ADD_SUB.
      EventBus.post(new CommentsEvent(
          activity.hashCode(), photo, qComment, qComment.mReplyComment == null ? CommentsEvent.Operation.ADD : CommentsEvent.Operation.ADD_SUB));
    };
    // A failed comment stays in the list with status 2, which openReplyEditor treats as a request
    // to resend. accept goes through handleError so that the base consumer's handling runs first.
    Consumer<Throwable> onError = new ErrorToastConsumer(activity) {
      @Override
      public void accept(Throwable throwable) {
        handleError(throwable);
      }

      @Override
      public void handleError(Throwable throwable) {
        super.handleError(throwable);
        qComment.setStatus(2);
        notifyCommentsChanged();
        // ADD_FAIL is posted only for top-level comments; a failed reply only changes its status.
        if (!qComment.isSub()) {
          EventBus.post(new CommentsEvent(
              activity.hashCode(), photo, qComment, CommentsEvent.Operation.ADD_FAIL));
        }
        CommentLogger.logCommentError(qComment, throwable);
      }
    };

    // The request carries only the photo id, the text and the reply-to id. All the list placement
    // above stays local.
    SingletonManager.get(CommentApiService.class).addComment(
        qComment.getPhotoId(),
        qComment.getComment(),
        qComment.mReplyToCommentId)
        .map(new ResponseMapper<AddCommentResponse>())
        .subscribe(onSuccess, onError);
  }

  /**
   * Shows the comment before the server confirms it. Status 1 marks it as sending, and any earlier
   * pending comment still in the adapter is removed first. The entity is flagged as newly added,
   * with its child count reset to 0.
   */
  private void addPendingComment(QComment qComment) {
    qComment.setStatus(1);
    CommentAdapter adapter = (CommentAdapter) listFragment.getAdapter();
    removePendingComment();
    pendingComment = qComment;
    qComment.getEntity().mIsNewAddComment = true;
    qComment.getEntity().mShowChildCount = 0;
    // Top-level comments go to position 0. Replies always attach to a top-level comment: a reply
    // to a sub-comment takes that sub-comment's parent, so nesting stays one level deep. The reply
    // also gets the author name and a local creation time before the adapter places it.
    if (qComment.mReplyComment == null) {
      adapter.insertComment(0, qComment);
      notifyAdded();
      refreshCommentItems();
    } else {
      if (qComment.mReplyComment.isSub()) {
        qComment.mParent = qComment.mReplyComment.mParent;
      } else {
        qComment.mParent = qComment.mReplyComment;
      }
      qComment.mReplyToUserName = qComment.mReplyComment.mUser.mName;
      qComment.mCreated = System.currentTimeMillis();
      adapter.addComment(qComment);
      ((CommentAdapter) listFragment.getAdapter()).indexOfComment(qComment);
      notifyUpdated();
      refreshCommentItems();
    }
  }

  @Override
  public final boolean showCommentMenu(final QComment comment) {
    ListDialogBuilder listDialogBuilder = new ListDialogBuilder(activity);
    List<ListDialogBuilder.ListDialogItem> listDialogItems = new ArrayList<>();
    if (comment.getEntity().mIsUserInfo) {
      listDialogItems.add(new ListDialogBuilder.ListDialogItem(R.string.copy));
    } else if (NumberFormatter.textEquals(comment.getUser().getId(), GifshowApp.ME.getId())) {
      listDialogItems.add(new ListDialogBuilder.ListDialogItem(R.string.copy));
      listDialogItems.add(ListDialogBuilder.ListDialogItem.createHighlighted(R.string.remove));
    } else if (NumberFormatter.textEquals(photo.getUserId(), GifshowApp.ME.getId())) {
      listDialogItems.add(new ListDialogBuilder.ListDialogItem(R.string.copy));
      listDialogItems.add(new ListDialogBuilder.ListDialogItem(R.string.report_comment));
      listDialogItems.add(ListDialogBuilder.ListDialogItem.createHighlighted(R.string.remove));
    } else {
      listDialogItems.add(new ListDialogBuilder.ListDialogItem(R.string.copy));
      listDialogItems.add(ListDialogBuilder.ListDialogItem.createHighlighted(R.string.report_comment));
    }

    listDialogBuilder.setItems(listDialogItems);
    // onMenuItemSelected compares which against the string resource ids used for the items, so the
    // two places must use the same ids.
    listDialogBuilder
        .setOnClickListener((dialog1, which) -> CommentPresenter.this.onMenuItemSelected(comment, dialog1, which))
        .show();
    return true;
  }

  private void onMenuItemSelected(QComment comment, DialogInterface dialog, int which) {
    // Copies the plain comment text through the platform clipboard. A failure is only printed.
    if (which == R.string.copy) {
      if (comment != null) {
        String text = comment.getComment();
        if (comment != null) {
          try {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
            ToastAnimations.makeSuccessRes(R.string.copy_to_clipboard_successfully);
            CommentLogger.logShareClick(comment);
          } catch (Throwable ex) {
            ex.printStackTrace();
          }
        }
      }
    } else if (which == R.string.remove) {
      if (comment != null && activity instanceof BaseActivity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        // A failed comment never reached the server, so it is removed only locally, with no
        // request.
        if (comment.getStatus() == 2) {
          listFragment.getAdapter().removeItem(comment);
          refreshCommentItems();
          notifyCommentsChanged();
          return;
        }
        CommentLogger.logReplyClick(comment);
        // A non-cancelable progress dialog blocks the page until the delete returns. Its message
        // view is updated only if it already exists.
        final ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.message = null;
        progressDialog.messageRes = R.string.model_loading;
        if (progressDialog.messageView != null) {
          progressDialog.messageView.setText(progressDialog.messageRes);
        }
        progressDialog.setCancelable(false);
        progressDialog.show(listFragment.getFragmentManager(), "runner");
        SingletonManager.get(CommentApiService.class).deleteComment(comment.getId())
            .map(new ResponseMapper<>())
            .subscribe(
                new Consumer<Object>() {
                  @Override
                  public void accept(Object actionResponse) {
                    // Any other adapter items with the same id but a different object are removed
                    // as well. i steps back after each removal so the item that shifts into that
                    // slot is still checked.
                    listFragment.getAdapter().removeItem(comment);
                    for (int i = 0; i < listFragment.getAdapter().getItemCount(); i++) {
                      QComment qc = (QComment) listFragment.getAdapter().getItem(i);
                      if (NumberFormatter.textEquals(qc.getId(), comment.getId()) && qc != comment) {
                        listFragment.getAdapter().removeItem(qc);
                        i--;
                      }
                    }
                    refreshCommentItems();
                    notifyCommentsChanged();
                    progressDialog.dismiss();
                    CommentLogger.logDeleteClick(comment);
                    // The count drops by the comment plus its loaded sub-comments. For example, a
                    // comment with 3 subs on a photo showing 10 comments leaves 10 - 4 = 6.
                    int deleteCount = 1;
                    if (comment.hasSub()) {
                      deleteCount += comment.mSubComment.mComments.size();
                    }
                    int i = photo.numberOfComments();
                    i -= deleteCount;
                    photo.setNumberOfComments(i);
                    EventBus.post(new CommentsEvent(
                        activity.hashCode(), photo, comment, CommentsEvent.Operation.DELETE));
                  }
                },
                new ErrorToastConsumer(baseActivity) {
                  @Override
                  public void accept(Throwable t) {
                    handleError(t);
                  }

                  @Override
                  public void handleError(Throwable t) {
                    // On failure the comment stays, the error is logged and the dialog is closed.
                    super.handleError(t);
                    CommentLogger.logCommentFailure(comment, t);
                    progressDialog.dismiss();
                  }
                });
      }
    } else if (which == R.string.report_comment) {
      if (comment != null && activity instanceof BaseActivity) {
        BaseActivity baseActivity = (BaseActivity) activity;
        // When logged in, reporting opens this comment's report page in a web view. Otherwise a
        // prompt is shown and login starts.
        if (TubeUtils.isLoggedIn()) {
          TubeWebViewActivity.launch(GifshowApp.getCurrentContext(), ReportUrls.commentReportUrl + comment.getId());
          CommentLogger.logReportClick(comment);
        } else {
          ToastAnimations.makeRes(R.string.login_prompt_report);
          PluginManager.get(LoginPlugin.class)
              .startLogin(baseActivity);
        }
      }
    }
  }

  @Override
  public final void openUserProfileById(String userId) {
    PluginManager.get(RequestTube2Plugin.class).startUserProfileActivity(activity, userId);
  }

  @Override
  public final void openUserProfile(final User user) {
    // Null users are ignored; any other user's profile is opened by id.
    if (user == null) {
      return;
    }
    openUserProfileById(user.getId());
  }

  @Override
  public final void removePendingComment() {
    CommentAdapter adapter = (CommentAdapter) listFragment.getAdapter();
    if (pendingComment != null
        && adapter.indexOfComment(pendingComment) >= 0) {
      adapter.removeComment(pendingComment);
      notifyRemoved();
      refreshCommentItems();
    }
  }

  /**
   * Each notify helper rebinds the whole list with notifyDataSetChanged rather than notifying
   * single items.
   */
  final void notifyCommentsChanged() {
    listFragment.getRecyclerAdapter().notifyDataSetChanged();
  }

  private void notifyRemoved() {
    listFragment.getRecyclerAdapter().notifyDataSetChanged();
  }

  private void notifyAdded() {
    listFragment.getRecyclerAdapter().notifyDataSetChanged();
  }

  private void notifyUpdated() {
    listFragment.getRecyclerAdapter().notifyDataSetChanged();
  }

  /**
   * Optional callbacks the list fragment may implement to follow the reply editor. Both are
   * checked with instanceof before use.
   */
  public interface CommentListener {
    void onEditorHidden(QComment comment);

    /**
     * verticalPosition is the screen y of the keyboard's top edge: the screen height minus the
     * keyboard height.
     */
    void addCommentAt(int verticalPosition, QComment comment);
  }
}
