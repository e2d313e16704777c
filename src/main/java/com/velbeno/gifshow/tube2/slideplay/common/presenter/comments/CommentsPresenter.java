/*
 * Shows and hides a slide-up comments panel for one photo page of a slide-play detail screen, and
 * locks the surrounding page and swipe gestures while the panel is open. The page listener that
 * onBind registers drives the lifecycle. Attach resets the panel, registers a back-press
 * interceptor and fragment lifecycle callbacks, and detach removes the fragment and undoes all of
 * that. A request from the comment button or the dialog subject either shows the already-added
 * fragment or adds it with pendingCommentOpen set, and the view-created callback then wires the
 * header, drag and hint views and opens the panel. Opening and closing both publish a
 * ChangeScreenVisibleEvent and switch the stay-for-comments logging.
 */
package com.velbeno.gifshow.tube2.slideplay.common.presenter.comments;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.KwaiSlidingPaneLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.ValueHolder;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.listener.backpress.BackPressInterceptor;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.utils.CommentConfig;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.PhotoStickerEvent;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.detail.click.ThrottledClickListener;
import com.velbeno.gifshow.detail.slideplay.NestedParentRelativeLayout;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.recycler.binding.RecyclerFragment;
import com.velbeno.gifshow.tube2.TubeResources;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentEditorController;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.tube2.slideplay.comment.CommentsFragment;
import com.velbeno.gifshow.tube2.slideplay.common.TubeRootTouchManager;
import com.velbeno.gifshow.tube2.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.ThreadHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class CommentsPresenter extends PresenterV2 {
    /**
     * 评论区的显示隐藏, 以及评论区显示时对各层滑动的限制
     * **/

    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    /**
     * Loaded lazily: onCommentRequested starts a load only when the list is empty and not already
     * loading.
     */
    CommentPageList commentPageList;
    QPhoto photo;
    /**
     * Injected once per bind. It is added to comment_container under the photo id tag, removed on
     * detach, and also handed to each new CommentEditorController.
     */
    CommentsFragment commentsFragment;
    /**
     * Every emitted value is routed to onCommentRequested through the subscription held in
     * commentDisposable, which onDestroy disposes.
     */
    PublishSubject<Integer> showCommentDialogSubject;
    /**
     * pageListener is added here in onBind, and this is how attach and detach callbacks reach the
     * presenter.
     */
    List<SlidePlayListener> attachListeners;

    PublishSubject<ChangeScreenVisibleEvent> changeScreenVisibleSubject;

    private View commentButton;
    private View commentIcon;

    private View commentInterceptView;
    private View commentContainer;

    /**
     * Set only when the activity is a TubeDetailActivity, so every use checks for null.
     */
    @Nullable private TubeRootTouchManager tubeSlideController;
    /**
     * Looked up in the activity by id and may be absent, so setSlidingEnabled checks for null
     * before each use.
     */
    @Nullable private SwipeLayout swipeLayout;
    @Nullable private KwaiSlidingPaneLayout slidingLayout;

    ValueHolder<PhotoDetailLogger> photoDetailLogger;
    RecyclerFragment recyclerFragment;
    TubePlayViewPager viewPager;

    /**
     * Both views come from the comments fragment's view in onFragmentViewCreated and stay null
     * until that runs, so every reader checks for null.
     */
    @Nullable private TextView commentHeaderCount;
    @Nullable private TextView commentEditorHintText;

    /**
     * Becomes true only at the end of a successful showComments. The back press is consumed only
     * while it is true.
     */
    private boolean commentsShown;
    /**
     * True between page attach and detach. It gates adding the fragment and telling it that the
     * page is visible.
     */
    private boolean canShowComments;
    /**
     * Guards against a second add transaction. After a successful add it stays true until the next
     * attach or detach resets it.
     */
    private boolean fragmentAddPending;
    /**
     * Records that the panel should open once the fragment view exists. onFragmentViewCreated
     * consumes it.
     */
    private boolean pendingCommentOpen;

    private CommentEditorController commentEditorController;

    /**
     * Returns true to consume the back press only while the panel is open, after starting to hide
     * it.
     */
    private boolean handleBackPressed() {
        if (commentsShown) {
            hideComments();
            return true;
        }

        return false;
    }

    private final BackPressInterceptor backPressedListener = () -> handleBackPressed();

    private final SlidePlayListener pageListener = new SlidePlayListenerAdapter() {
        @Override
        public final void onPageDetached() {
            // Cleared first so that the delayed open and the view-created callback cannot show the
            // panel on a page that is no longer attached.
            canShowComments = false;
            fragmentAddPending = false;
            ((BaseActivity) getActivity()).removeBackPressInterceptor(backPressedListener);
            FragmentManager fragmentManager = ((BaseActivity) getActivity()).getSupportFragmentManager();
            fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
            // The fragment is deselected before it is removed, so its page-select state ends
            // together with the page.
            if (commentsFragment.isAdded()) {
                commentsFragment.pageSelectHelper.setSelected(false);
            }
            photoDetailLogger.get().exitStayForComments();
            if (commentsFragment.isAdded()) {
                // Detach can happen after state is saved, so the removal ignores state loss. An
                // IllegalStateException is only printed and leaves the fragment added.
                try {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(commentsFragment);
                    fragmentTransaction.commitNowAllowingStateLoss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            // Removing the fragment bypasses hideComments, so if the panel was open its side
            // effects are undone here: sliding is re-enabled, logging stops, the intercept view is
            // hidden and the screen-visible event is published.
            if (commentsShown) {
                commentsShown = false;
                onCommentsClosed();
            }
        }

        @Override
        public final void onPageAttached() {
            // Each attach starts with the container off-screen and no intercept view. A tap on the
            // intercept view later closes the panel.
            commentContainer.setTranslationY(CommentsFragment.HIDDEN_TRANSLATION_Y);

            commentInterceptView.setVisibility(View.GONE);
            commentInterceptView.setOnClickListener(v -> hideComments());

            canShowComments = true;
            fragmentAddPending = false;
            ((BaseActivity) getActivity()).addBackPressInterceptor(backPressedListener);
            FragmentManager fragmentManager2 = ((BaseActivity) getActivity()).getSupportFragmentManager();
            fragmentManager2.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);

            // If the fragment is still added, the page is only reported as visible and no comment
            // open is scheduled.
            if (commentsFragment.isAdded()) {
                commentsFragment.onPageVisible();
                return;
            }

            // When the detail parameters carry a comment, the panel opens automatically: after 100
            // ms the fragment is added, and the pending flag makes the view-created callback show
            // it.
            if (photoDetailParam.mComment != null) {
                pendingCommentOpen = true;
                ThreadHelper.postDelayed(() -> {
                    showCommentsFragment(false);
                }, 100L);
            }
        }
    };

    /**
     * Registered without recursion, so only fragments that belong directly to the activity's
     * manager are reported.
     */
    private final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
            // Reacts only to this presenter's comments fragment, and only when it has a view.
            if (f != commentsFragment || v == null) {
                return;
            }

            if (canShowComments) {
                commentsFragment.onPageVisible();
            }

            commentHeaderCount = v.findViewById(TubeResources.IdResources.comment_header_count);
            commentEditorHintText = v.findViewById(TubeResources.IdResources.comment_editor_holder_text);

            commentEditorController.hintTextView = commentEditorHintText;
            // The float background is looked up in the activity, not in the fragment view.
            commentEditorController.floatBackground = getActivity().findViewById(TubeResources.IdResources.slide_play_comment_float_background);
            commentEditorController.linkHelper.setLinkColor(ScreenUtils.getColor(TubeResources.LinkColorResources.tube_play_comment_link_color));

            NestedParentRelativeLayout commentLayout = v.findViewById(TubeResources.IdResources.slide_play_comment_frame);
            // If either view is missing, the method returns before wiring taps, updating the count
            // and consuming pendingCommentOpen, so a pending open stays pending.
            if (commentLayout == null || commentEditorHintText == null) {
                return;
            }

            // Dragging the comment frame closes the panel, just like tapping the header.
            commentLayout.setOnDragListener(()->hideComments());

            View headerView = v.findViewById(R.id.comment_header);
            headerView.setOnClickListener(v1 -> hideComments());

            commentEditorHintText.setMovementMethod(ScrollingMovementMethod.getInstance());
            // When comments are not allowed, the hint is replaced with the limit text and tapping
            // it does nothing.
            if (photo.isAllowComment()) {
                commentEditorHintText.setOnClickListener(clickedView -> {
                    CommentsPresenter.this.commentEditorController.openEditor(String.valueOf(commentEditorHintText.getHint()));
                    logEditorHintClick();
                });
            } else {
                commentEditorHintText.setHint(getString(R.string.comment_limit));
            }

            updateCommentCount();

            // The panel opens here, not at request time, because showComments needs the fragment
            // already added with its views wired.
            if (pendingCommentOpen) {
                pendingCommentOpen = false;
                showComments();
            }
        }
    };

    public CommentsPresenter() {

    }

    @Override
    protected final void onCreate() {
        super.onCreate();

        // The button and icon belong to this page's root view. The container, intercept view and
        // sliding layouts come from the activity and are shared by all pages.
        View root = getRootView();

        commentButton = root.findViewById(TubeResources.IdResources.comment_button);

        commentIcon = root.findViewById(TubeResources.IdResources.comment_icon);

        commentContainer = getActivity().findViewById(TubeResources.IdResources.comment_container);
        commentInterceptView = getActivity().findViewById(TubeResources.IdResources.slide_play_comment_intercept_view);

        swipeLayout = getActivity().findViewById(TubeResources.IdResources.swipe);
        slidingLayout = getActivity().findViewById(TubeResources.IdResources.sliding_layout);
        if (getActivity() instanceof TubeDetailActivity) {
            tubeSlideController = ((TubeDetailActivity) getActivity()).commonState;
        }

        // Registered once per presenter lifetime to receive CommentsEvent and PhotoStickerEvent,
        // and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        RxUtil.dispose(commentDisposable);
    }

    @Override
    protected final void onBind() {
        // A new editor controller is created on every bind, so it always targets the current photo
        // and fragment.
        commentEditorController = new CommentEditorController(getActivity(), photo, commentsFragment) ;

        commentDisposable = RxUtil.replace(commentDisposable, this::subscribeCommentRequests);

        commentIcon.setBackgroundResource(photo.isAllowComment() ?
            TubeResources.ColorResources.slide_play_icon_comment  :
            TubeResources.ColorResources.slide_play_icon_comment_disable);

        // 这里需要打开评论框
        commentButton.setOnClickListener(new ThrottledClickListener(commentIcon) {
            @Override
            public final void onDebouncedClick(View v) {
                if (v != null) {
                    // The button passes action 1 through the same path that subject emissions use.
                    CommentsPresenter.this.onCommentRequested(1);
                    TubeDetailLogger logger = TubeDetailLogger.INSTANCE;
                    TubeDetailLogger.logCommentButtonClick(photo);
                }
            }
        });

        attachListeners.add(pageListener);
    }

    private Disposable commentDisposable;
    private Disposable subscribeCommentRequests(Void aVoid) {
        return showCommentDialogSubject.subscribe(this::onCommentRequested);
    }

    private void onCommentRequested(int action) {
        // The load starts at most once per request burst: it is skipped while a load is in flight
        // or the list already has items.
        if (commentPageList.isEmpty() && !commentPageList.loading) {
            commentPageList.load();
        }

        // If the fragment is already added, the panel opens directly. Otherwise the add is started
        // and the open is deferred to the view-created callback.
        if (commentsFragment.isAdded()) {
            showComments();
        } else {
            pendingCommentOpen = true;
            showCommentsFragment(false);
        }
    }

    //--------------------- 评论区显示等部分--------------------

    private void showCommentsFragment(boolean hideFragment) {
        // No add happens while one is pending, when the fragment is already added, or when the
        // page is not attached.
        if (fragmentAddPending || commentsFragment.isAdded() || !canShowComments) {
            return;
        }

        FragmentManager fragmentManager;
        try {
            // Set before any work so that reentrant calls return early. Only the exception path
            // clears it again.
            fragmentAddPending = true;
            String tag = getCommentsFragmentTag();
            fragmentManager = ((BaseActivity)getActivity()).getSupportFragmentManager();
            // A fragment already tagged with this photo id exists, so nothing is added and
            // fragmentAddPending stays set.
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return;
            }

            // Arguments are set only once, with the detail parameters wrapped by Parceler under
            // the "PHOTO" key.
            if (commentsFragment.getArguments() == null) {
                Bundle args = new Bundle();
                Parcelable param = Parcels.wrap(photoDetailParam);
                args.putParcelable("PHOTO", param);
                commentsFragment.setArguments(args);
            }

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace drops any other fragment in comment_container before adding this one.
            fragmentTransaction.replace(TubeResources.IdResources.comment_container, commentsFragment,
                getCommentsFragmentTag());
            if (hideFragment) {
                fragmentTransaction.hide(commentsFragment);
            }
            // A synchronous commit makes isAdded true immediately. The view-created callback can
            // run during this commit and open the panel through the pending flag.
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            fragmentAddPending = false;
            Bugly.postCatchedException(e);
        }
    }

    private void showComments() {
        if (!commentsFragment.isAdded()) {
            return;
        }
        try {
            // The fragment may have been added hidden, so it is shown first.
            if (!commentsFragment.isVisible()) {
                FragmentManager fragmentManager = ((BaseActivity)getActivity()).getSupportFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.show(commentsFragment);
                beginTransaction.commitAllowingStateLoss();
            }
            // Outer gestures are locked before the panel is shown, so swipes go to the comment
            // list instead of the pager.
            setSlidingEnabled(false);
            changeScreenVisibleSubject.onNext(new ChangeScreenVisibleEvent(
                photo,
                ChangeScreenVisibleEvent.Operation.HIDE,
                ChangeScreenVisibleEvent.Type.SHOW_COMMENT));
            photoDetailLogger.get().enterStayForComments();

            // The completion callback reveals the intercept view, so tapping outside the panel
            // closes it.
            commentsFragment.showPanel(commentContainer, () -> showInterceptView());
            if (commentEditorHintText != null && photo.isAllowComment()) {
                commentEditorHintText.setHint(CommentConfig.getEditorHint());
                updateCommentHint();
            }

            // Set last, so a failure on an earlier step leaves the back press unhandled.
            commentsShown = true;
        } catch (Exception e) {
            Bugly.postCatchedException(e);
        }
    }

    private void showInterceptView() {
        commentInterceptView.setVisibility(View.VISIBLE);
    }

    private void hideComments() {
        if (!commentsFragment.isAdded()) {
            return;
        }

        // The flag is cleared before hidePanel, and the close side effects run right away without
        // waiting for the panel callback. Only the translation reset waits for that callback.
        commentsShown = false;
        commentsFragment.hidePanel(() -> resetCommentsTranslation());
        onCommentsClosed();
    }

    private void resetCommentsTranslation() {
        commentContainer.setTranslationY(CommentsFragment.HIDDEN_TRANSLATION_Y);
    }

    private void onCommentsClosed() {
        setSlidingEnabled(true);
        photoDetailLogger.get().exitStayForComments();
        commentInterceptView.setVisibility(View.GONE);
        changeScreenVisibleSubject.onNext(new ChangeScreenVisibleEvent(
            photo,
            ChangeScreenVisibleEvent.Operation.SHOW,
            ChangeScreenVisibleEvent.Type.SHOW_COMMENT));
    }

    private void setSlidingEnabled(boolean enabled) {
        // Each gesture layer gets the same enabled value together with its own fixed flag
        // argument.
        viewPager.setEnabledFlag(enabled, 5);

        if (swipeLayout != null) {
            swipeLayout.setEnabledWithFlag(enabled, 7);
        }

        if (slidingLayout != null) {
            slidingLayout.setEnabledWithFlag(enabled, 3);
        }

        if (tubeSlideController != null) {
            if (enabled) {
                tubeSlideController.getSlideController().enable(3);
            } else {
                tubeSlideController.getSlideController().disable(3);
            }
        }

        // The comment list gets the opposite value, so it accepts input only while the outer
        // layers are locked.
        if (commentsFragment.getRecyclerView() != null) {
            commentsFragment.getRecyclerView().setEnabled(!enabled);
        }
    }

    private void updateCommentCount() {
        if (commentHeaderCount == null) {
            return;
        }

        // With 12 comments the header shows the comment label, a space and 12. With 0 comments, or
        // when commenting is disallowed, it shows the label alone.
        if (photo.isAllowComment() && photo.numberOfComments() > 0) {
            commentHeaderCount.setText(getResources().getString(TubeResources.string.comment)
                + ' ' + photo.numberOfComments());
        } else {
            commentHeaderCount.setText(R.string.comment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentsEvent event) {
        // Events arrive for every photo. Only events for this photo are handled, and only after
        // onBind has created the controller. A SEND event also clears the editor text.
        if (photo != null && photo.equals(event.photo) && commentEditorController != null) {
            updateCommentCount();
            if (event.operation == CommentsEvent.Operation.SEND) {
                commentEditorController.setText((CharSequence) "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhotoStickerEvent event) {
        if (photo != null && photo.equals(event.photo) && commentEditorController != null) {
            // The editor text is replaced with the event's text, which keeps the input in sync for
            // this photo.
            commentEditorController.setText((CharSequence) event.tag);
        }
    }

    private String getCommentsFragmentTag() {
        // Because the tag is the photo id, the manager holds at most one comments fragment per
        // photo.
        return photo.getPhotoId();
    }

    private void updateCommentHint() {
        // This runs only for photos that allow comments, once the editor fragment and the hint
        // view exist. The current hint text is passed to checkNameValue.
        if (!photo.isAllowComment() || commentEditorController.getEditorFragment() == null
            || commentEditorHintText == null) {
            return;
        }

        String name = commentEditorHintText.getHint().toString();
        CommentLogger.checkNameValue(name);
    }

    // 点击评论输入框时上报当前提示文案
    private void logEditorHintClick() {
        if (photo.isAllowComment() && commentEditorController.getEditorFragment() != null
            && commentEditorHintText != null) {
            String name = commentEditorHintText.getHint().toString();
            CommentLogger.logEditorHintClick(name);
        }
    }
}
