/*
 * Shows and hides the comment panel for one photo in a slide-play pager. onCreate looks up the
 * views and subscribes to bus events for comment changes and stickers. onBind wires the comment
 * button and showCommentDialogSubject and adds slidePlayListener to attachListeners. When that
 * listener reports the page attached, it registers a back-press handler and fragment lifecycle
 * callbacks. An open request then either shows the panel at once or adds the comment fragment,
 * with the photo ID as its tag, and sets pendingCommentOpen so that onFragmentViewCreated wires
 * the editor and opens the panel. The flags commentShown, commentLoading, commentAttached and
 * pendingCommentOpen coordinate these paths, and onDetached removes the fragment and undoes the
 * screen changes.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.comments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.injector.Holder;
import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.click.ThrottledClickListener;
import com.velbeno.gifshow.detail.event.ChangeScreenVisibleEvent;
import com.velbeno.gifshow.detail.event.CommentsEvent;
import com.velbeno.gifshow.detail.event.PhotoStickerEvent;
import com.velbeno.gifshow.detail.slideplay.NestedParentRelativeLayout;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListenerAdapter;
import com.velbeno.gifshow.details.R;
import com.velbeno.gifshow.details.comment.pagelist.CommentListLoader;
import com.velbeno.gifshow.details.comment.reply.CommentHelper;
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.details.slideplay.comment.CommentEditorHelper;
import com.velbeno.gifshow.details.slideplay.comment.CommentLogger;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.details.slideplay.common.SlidePlayCommonState;
import com.velbeno.gifshow.details.slideplay.pager.TubePlayViewPager;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.velbeno.gifshow.page.callback.BackPressHandler;
import com.velbeno.gifshow.recycler.fragment.VisibilityAwareFragment;
import com.velbeno.gifshow.util.RxUtil;
import com.velbeno.gifshow.util.ScreenUtils;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.gifshow.widget.SwipeLayout;
import com.velbeno.utility.ThreadHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import org.parceler.Parcels;

import java.util.List;

public class SlidePlayCommentPresenter extends PresenterV2 {

    /**
     * These fields up to commentsFragment are assigned by CommentPresenterInjector; they are
     * package-private so it can write them directly.
     */
    PublishSubject<ChangeScreenVisibleEvent> screenVisibleSubject;
    List<SlidePlayListener> attachListeners;
    Holder<PhotoDetailLogger> detailLogger;
    CommentListLoader commentPageList;
    QPhoto photo;
    VisibilityAwareFragment fragment;
    PublishSubject<Integer> showCommentDialogSubject;
    TubePlayViewPager viewPager;
    PhotoDetailActivity.PhotoDetailParam photoDetailParam;
    SlidePlayCommentFragment commentsFragment;
    /**
     * Set only when the activity is a TubeDetailActivity, which is why setPagerLocked checks it
     * for null.
     */
    @Nullable
    private SlidePlayCommonState commentBridge;

    /**
     * Looked up in the activity rather than the presenter root, because the comment container is
     * shared across pages.
     */
    private View commentContainer;
    @Nullable
    private SwipeLayout swipeLayout;
    /**
     * Filled in onFragmentViewCreated, so it is null until the comment fragment's view exists.
     */
    @Nullable
    private TextView commentEditorText;
    private View interceptView;
    private View commentButton;
    @Nullable
    private TextView commentCountView;
    private View commentIcon;

    /**
     * True from a successful showCommentPanel until the panel is hidden or the page detaches; the
     * back handler and onDetached read it.
     */
    private boolean commentShown;
    /**
     * Set when a fragment add starts and cleared only on failure or on attach and detach, so it
     * blocks repeated add attempts in between.
     */
    private boolean commentLoading;
    /**
     * True between onAttached and onDetached; showCommentFragment does nothing outside that
     * window.
     */
    private boolean commentAttached;
    /**
     * Records an open request made before the fragment view exists; onFragmentViewCreated consumes
     * it.
     */
    private boolean pendingCommentOpen;

    /**
     * Subscription to showCommentDialogSubject, replaced on each bind and disposed in onDestroy.
     */
    private Disposable commentsDisposable;

    /**
     * Rebuilt on every bind and null before the first one, so the bus handlers check it first.
     */
    private CommentEditorHelper commentHelper;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View root = getRootView();
        commentButton = root.findViewById(R.id.comment_button);
        commentIcon = root.findViewById(R.id.comment_icon);
        commentContainer = getActivity().findViewById(R.id.comment_container);
        interceptView = getActivity().findViewById(R.id.slide_play_comment_intercept_view);
        swipeLayout = (SwipeLayout) getActivity().findViewById(R.id.swipe);
        if (getActivity() instanceof TubeDetailActivity) {
            commentBridge = ((TubeDetailActivity) getActivity()).commentPresenterState;
        }

        // Both bus handlers drop events for other photos; the empty error consumers keep a stream
        // error from being rethrown.
        autoDispose(EventBus.toObservable(CommentsEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommentsEvent, SlidePlayCommentPresenter::ignoreThrowableQuietly));
        autoDispose(EventBus.toObservable(PhotoStickerEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onReplyEvent, SlidePlayCommentPresenter::ignoreThrowable));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        RxUtil.dispose(commentsDisposable);
    }

    /**
     * Runs for each photo bound. It recreates the editor helper with the current photo and
     * fragment and adds slidePlayListener so this presenter hears attach and detach.
     */
    @Override
    protected final void onBind() {
        commentHelper = new CommentEditorHelper(getActivity(), photo, commentsFragment);
        commentsDisposable = RxUtil.resubscribe(commentsDisposable, this::bindCommentDialogSubject);

        // The icon shows a disabled look when comments are not allowed, but the click still goes
        // through the normal open path.
        commentIcon.setBackgroundResource(photo.isAllowComment() ?
                R.drawable.slide_play_icon_comment : R.drawable.slide_play_icon_comment_disable);

        commentButton.setOnClickListener(new ThrottledClickListener(commentIcon) {
            @Override
            public void onDebouncedClick(View v) {
                if (v != null) {
                    onCommentDialogRequested(1);
                    SlidePlayLogger2.onPhotoFocus(photo);
                }
            }
        });
        attachListeners.add(slidePlayListener);
    }

    private static void ignoreThrowable(Throwable ignored) {
    }

    private static void ignoreThrowableQuietly(Throwable t) {
    }

    private Disposable bindCommentDialogSubject(@Nullable Void v) {
        return showCommentDialogSubject
                .subscribe(index -> onCommentDialogRequested(index));
    }

    /**
     * If the list is empty and not already loading, a refresh starts. An added fragment has its
     * panel shown at once; otherwise the open is deferred until the fragment view is created.
     */
    private void onCommentDialogRequested(int index) {
        if (commentPageList.isEmpty()) {
            if (!commentPageList.loading) {
                commentPageList.refresh();
            }
        }
        if (commentsFragment.isAdded()) {
            showCommentPanel();
        } else {
            pendingCommentOpen = true;
            showCommentFragment(false);
        }
    }

    /**
     * Adds the comment fragment into comment_container. Nothing happens if an add is in progress,
     * the fragment is already added, or the page is not attached.
     */
    private void showCommentFragment(boolean hidden) {
        if (commentLoading || commentsFragment.isAdded() || !commentAttached) {
            return;
        }
        try {
            commentLoading = true;
            String tag = getCommentFragmentTag();
            FragmentManager fm = ((BaseActivity) getActivity()).getSupportFragmentManager();
            // A fragment with this photo's tag is already present, so no second one is added;
            // commentLoading stays set until the next attach or detach.
            if (fm.findFragmentByTag(tag) != null) {
                return;
            }
            // Arguments are set only once per fragment instance: the photo detail parameters are
            // wrapped with Parceler under the key "PHOTO".
            if (commentsFragment.getArguments() == null) {
                Bundle arguments = new Bundle();
                arguments.putParcelable("PHOTO", Parcels.wrap(photoDetailParam));
                commentsFragment.setArguments(arguments);
            }
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.comment_container, commentsFragment, getCommentFragmentTag());
            if (hidden) {
                transaction.hide(commentsFragment);
            }
            // Commits synchronously so that the fragment and its view exist on return, which can
            // fire onFragmentViewCreated. Allowing state loss avoids an exception when the
            // activity state was already saved.
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            commentLoading = false;
            Bugly.postCatchedException(e);
        }
    }

    /**
     * Makes a hidden fragment visible and blocks paging. It then asks other views to hide, starts
     * comment-stay logging and animates the panel in. An exception is reported, and commentShown
     * stays false.
     */
    private void showCommentPanel() {
        final SlidePlayCommentFragment commentFragment = commentsFragment;
        if (!commentFragment.isAdded()) {
            return;
        }
        try {
            if (!commentFragment.isVisible()) {
                FragmentManager fm = ((BaseActivity) getActivity()).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.show(commentsFragment);
                ft.commitAllowingStateLoss();
            }
            // The argument is passed on as the enabled flag, so false turns off pager scrolling
            // and swiping while the panel is open.
            setPagerLocked(false);
            screenVisibleSubject.onNext(new ChangeScreenVisibleEvent(photo,
                    ChangeScreenVisibleEvent.Operation.HIDE, ChangeScreenVisibleEvent.Type.SHOW_COMMENT));
            detailLogger.get().enterStayForComments();
            // Once the panel is shown, the callback makes the intercept view visible, so a tap
            // outside the panel hides it through onInterceptClick.
            commentFragment.showPanel(commentContainer,
                    this::showInterceptView);

            if (commentEditorText != null && photo.isAllowComment()) {
                commentEditorText.setHint(CommentHelper.getRandomMarqueeText());
                updateCommentHint();
            }

            commentShown = true;
        } catch (Exception e) {
            Bugly.postCatchedException(e);
        }
    }

    private void showInterceptView() {
        interceptView.setVisibility(View.VISIBLE);
    }

    /**
     * commentShown is cleared first. notifyCommentHidden runs right after hidePanel returns, not
     * from its callback, which only moves the container back down to COMMENT_PANEL_HEIGHT.
     */
    private void hideCommentPanel() {
        final SlidePlayCommentFragment commentFragment = commentsFragment;
        if (!commentFragment.isAdded()) {
            return;
        }
        commentShown = false;
        commentFragment.hidePanel(
                this::resetContainerTranslation);
        notifyCommentHidden();
    }

    private void resetContainerTranslation() {
        commentContainer.setTranslationY(SlidePlayCommentFragment.COMMENT_PANEL_HEIGHT);
    }

    /**
     * Reverses the screen-level effects of showCommentPanel: paging is enabled again, comment-stay
     * logging ends, the intercept view goes away and others are told to show their views.
     */
    private void notifyCommentHidden() {
        setPagerLocked(true);
        detailLogger.get().exitStayForComments();
        interceptView.setVisibility(View.GONE);
        screenVisibleSubject.onNext(new ChangeScreenVisibleEvent(photo,
                ChangeScreenVisibleEvent.Operation.SHOW, ChangeScreenVisibleEvent.Type.SHOW_COMMENT));
    }

    /**
     * true enables pager scrolling, swipe and the bridge holder, and disables the fragment's
     * pull-to-refresh; false does the opposite, so refresh works only while the panel is open.
     */
    private void setPagerLocked(boolean locked) {
        viewPager.setScrollEnabled(locked, 5);
        if (swipeLayout != null) {
            swipeLayout.setSwipeEnabled(locked, 7);
        }
        if (commentBridge != null) {
            if (locked) {
                commentBridge.getHolder().enable(3);
            } else {
                commentBridge.getHolder().disable(3);
            }
        }
        if (commentsFragment.getRefreshLayout() != null) {
            commentsFragment.getRefreshLayout().setEnabled(!locked);
        }
    }

    /**
     * Attach and detach hooks for this photo's page. They hold the registrations that must exist
     * only while the page is active.
     */
    private final SlidePlayListener slidePlayListener = new SlidePlayListenerAdapter() {
        @Override
        public final void onAttached() {
            commentContainer.setTranslationY(SlidePlayCommentFragment.COMMENT_PANEL_HEIGHT);
            interceptView.setVisibility(View.GONE);
            interceptView.setOnClickListener(this::onInterceptClick);

            // The loading flag is cleared so that a fresh add can happen on this attach.
            commentAttached = true;
            commentLoading = false;
            ((BaseActivity) getActivity()).addBackPressInterceptor(screenVisibleCallback);

            FragmentManager fragmentManager = ((BaseActivity) getActivity()).getSupportFragmentManager();
            // Registered non-recursively, so only fragments directly in this manager trigger the
            // callbacks.
            fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false);

            // If the photo was opened with a comment target in photoDetailParam, the fragment is
            // added after 100 ms with pendingCommentOpen set, so its panel opens as soon as its
            // view is created.
            if (commentsFragment.isAdded()) {
                commentsFragment.openCommentInput();
            } else if (photoDetailParam.mComment != null) {
                pendingCommentOpen = true;
                ThreadHelper.postDelayed(this::showCommentFragmentDelayed,
                        100);
            }
        }

        private void onInterceptClick(View view) {
            hideCommentPanel();
        }

        private void showCommentFragmentDelayed() {
            showCommentFragment(false);
        }

        // Detaches in order: the page is marked inactive, the handlers are unregistered, then the
        // fragment is removed synchronously. An IllegalStateException from the removal is only
        // printed.
        @Override
        public final void onDetached() {
            commentAttached = false;
            commentLoading = false;
            ((BaseActivity) getActivity()).removeBackPressInterceptor(screenVisibleCallback);

            FragmentManager fragmentManager = ((BaseActivity) getActivity()).getSupportFragmentManager();
            fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
            final SlidePlayCommentFragment commentFragment = commentsFragment;
            if (commentFragment.isAdded()) {
                commentFragment.commentController.setActive(false);
            }
            detailLogger.get().exitStayForComments();
            if (commentsFragment.isAdded()) {
                try {
                    FragmentTransaction t = fragmentManager.beginTransaction();
                    t.remove(commentsFragment);
                    t.commitNowAllowingStateLoss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            // If the panel was open, notifyCommentHidden restores paging and screen visibility for
            // the next page.
            if (commentShown) {
                commentShown = false;
                notifyCommentHidden();
            }
        }
    };

    /**
     * Consumes the back press only while the panel is shown, by hiding it and returning true.
     */
    private final BackPressHandler screenVisibleCallback = this::dismissCommentsOnBack;

    private final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {

        @Override
        public final void onFragmentViewCreated(final FragmentManager fm, Fragment fragment, View v, Bundle savedInstanceState) {
            // Reacts only to this presenter's own fragment, compared by identity.
            if (fragment != commentsFragment || v == null) {
                return;
            }
            if (commentAttached) {
                commentsFragment.openCommentInput();
            }

            commentCountView = (TextView) v.findViewById(R.id.comment_header_count);
            commentEditorText = (TextView) v.findViewById(R.id.comment_editor_holder_text);
            commentHelper.editTextView = commentEditorText;
            commentHelper.bottomPanelView = getActivity()
                    .findViewById(R.id.slide_play_comment_float_background);
            commentHelper.linkHelper.setLinkColor(ScreenUtils.getColor(R.color.tube_play_comment_link_color));
            NestedParentRelativeLayout frame = (NestedParentRelativeLayout) v.findViewById(R.id.slide_play_comment_frame);

            // When the frame or the editor text is missing, the listeners are not wired and
            // pendingCommentOpen is left set, so the panel is not opened from here.
            if (frame == null || commentEditorText == null) {
                return;
            }
            frame.setOnDragListener(this::hideCommentPanelOnDrag);
            View commentHeader = v.findViewById(com.velbeno.gifshow.R.id.comment_header);
            commentHeader.setOnClickListener(this::hideCommentPanelOnClick);
            commentEditorText.setMovementMethod(ScrollingMovementMethod.getInstance());
            // When comments are not allowed, the hint shows a limit message and no click listener
            // is set, so the editor cannot open.
            if (!photo.isAllowComment()) {
                commentEditorText.setHint(getString(com.velbeno.gifshow.R.string.comment_limit));
            } else {
                commentEditorText.setOnClickListener(this::onEditorClick);
            }
            updateCommentCount();
            // Completes the deferred open requested while the fragment was still being added.
            if (pendingCommentOpen) {
                pendingCommentOpen = false;
                showCommentPanel();
            }
        }

        private void hideCommentPanelOnDrag() {
            hideCommentPanel();
        }

        private void hideCommentPanelOnClick(View view) {
            hideCommentPanel();
        }

        // Opens the editor seeded with the current hint. The hint is then logged only when
        // comments are allowed and the helper has a logger.
        private void onEditorClick(View view) {
            commentHelper.showEditor(String.valueOf(commentEditorText.getHint()));
            if (!photo.isAllowComment() || commentHelper.getLogger() == null) {
                return;
            }
            if (commentEditorText == null) {
                return;
            }
            String commentLogTagName = commentEditorText.getHint().toString();
            CommentLogger.logNameShown(commentLogTagName);
        }
    };

    /**
     * For example, a photo with 12 comments shows the comment label followed by " 12"; with zero
     * comments, or comments not allowed, only the label is shown.
     */
    private void updateCommentCount() {
        if (commentCountView == null) {
            return;
        }
        if (!photo.isAllowComment() || photo.numberOfComments() <= 0) {
            commentCountView.setText(com.velbeno.gifshow.R.string.comment);
        } else {
            commentCountView.setText(
                    getResources().getString(R.string.comment) + " " + photo.numberOfComments());
        }
    }

    /**
     * Using the photo ID makes the tag unique per photo, which the findFragmentByTag check in
     * showCommentFragment relies on.
     */
    private String getCommentFragmentTag() {
        return photo.getPhotoId();
    }

    /**
     * Logs the random hint that showCommentPanel has just set, only when comments are allowed and
     * both the logger and the editor text exist.
     */
    private void updateCommentHint() {
        if (!photo.isAllowComment()) {
            return;
        }
        if (commentHelper.getLogger() == null) {
            return;
        }
        if (commentEditorText == null) {
            return;
        }
        String commentLogTagName = commentEditorText.getHint().toString();
        CommentLogger.logNameClick(commentLogTagName);
    }

    /**
     * Applies sticker or emoji text to the editor of the matching photo; a tag that is not a
     * CharSequence fails the cast.
     */
    private void onReplyEvent(PhotoStickerEvent event) {
        if (photo == null || !photo.equals(event.photo)) {
            return;
        }
        if (commentHelper == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        CharSequence tag = (CharSequence) event.tag;
        commentHelper.applyEmojiText(tag);
    }

    /**
     * A change to the matching photo's comments refreshes the count, and a SEND also clears the
     * editor text.
     */
    private void onCommentsEvent(CommentsEvent event) {
        if (photo == null || !photo.equals(event.photo)) {
            return;
        }
        if (commentHelper == null) {
            return;
        }
        updateCommentCount();
        if (event.operation == CommentsEvent.Operation.SEND) {
            commentHelper.applyEmojiText("");
        }
    }

    /**
     * Back-press hook that closes the comment panel if it is open.
     */
    private boolean dismissCommentsOnBack() {
        if (commentShown) {
            hideCommentPanel();
            return true;
        }
        return false;
    }
}
