/*
 * Records which comments in a RecyclerFragment's list have been seen, and how long each one stayed
 * fully visible. The constructor registers a scroll listener: every scroll event calls
 * trackVisibleComments, and each idle state calls markVisibleComments. Timing works in two steps.
 * trackVisibleComments stamps each fully visible comment with the current elapsedRealtime and
 * queues it. The next flush adds the time since that stamp to mShowedTimeMs. Layout positions are
 * turned into adapter indexes by subtracting the fragment's offset. Both tracking methods do
 * nothing until setEnabled(true) is called.
 */
package com.velbeno.gifshow.details.comment.exposure;

import android.os.SystemClock;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.ArrayList;
import java.util.List;

public final class CommentExposureTracker {
  /**
   * Holds comments in the order they were first seen; each is appended at most once while its
   * entity's mShown flag stays set.
   */
  public List<QComment> mShownComments = new ArrayList<QComment>();
  
  public CommentExposureTracker(RecyclerFragment fragment) {
    this.mFragment = fragment;
    this.mScrolling = false;
    this.mFragment.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public final void onScrollStateChanged(RecyclerView view, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Runs before the default-shown pass, so the exposure high-water mark and the timing
          // stamps are updated first.
          markVisibleComments();
          // On the first idle state at the top of the list, flag the comments on screen as shown by default
          if (mMarkPending && ((LinearLayoutManager) mFragment.getRecyclerView().getLayoutManager())
              .findFirstCompletelyVisibleItemPosition() == 0) {
            // Both bounds are adapter indexes, because the fragment offset has been removed, so
            // getItem reads the comment shown at each fully visible row.
            int first = getFirstVisiblePosition();
            int last = clampToAdapter(((LinearLayoutManager) mFragment.getRecyclerView().getLayoutManager())
                .findLastCompletelyVisibleItemPosition());
            for (; first <= last; first++) {
              QComment comment = (QComment) mFragment.getAdapter().getItem(first);
              if (!isHiddenComment(comment)) {
                comment.mIsShowedByDefault = true;
              }
            }
            // Nothing sets this flag back to true (reset does not), so default-shown marking
            // happens at most once for each tracker.
            mMarkPending = false;
          }
        }
      }
      
      @Override
      public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Each scroll event closes the current timing intervals and reopens them for the rows that
        // are fully visible now.
        trackVisibleComments();
      }
    });
  }
  
  /**
   * Closes the timing intervals opened by the previous trackVisibleComments call. For example, a
   * comment stamped at 10000 and flushed at 10250 gains 250 ms, and its stamp is set to 0.
   */
  public void flushPendingComments() {
    if (this.mPendingComments.isEmpty())
      return; 
    long l = SystemClock.elapsedRealtime();
    for (QComment qComment : this.mPendingComments)
      accumulateShownTime(qComment, l); 
    this.mPendingComments.clear();
  }
  
  public void trackVisibleComments() {
    if (!this.mEnabled)
      return; 
    long l = SystemClock.elapsedRealtime();
    // The flush must come before re-stamping, otherwise the earlier stamps would be overwritten
    // and their elapsed time lost. A comment that is still visible is then stamped again with the
    // new time.
    flushPendingComments();
    int i = getFirstVisiblePosition();
    int j = clampToAdapter(((LinearLayoutManager)this.mFragment.getRecyclerView().getLayoutManager()).findLastCompletelyVisibleItemPosition());
    while (i <= j) {
      QComment qComment = (QComment)this.mFragment.getAdapter().getItem(i);
      if (isHiddenComment(qComment)) {
        i++;
        continue;
      } 
      qComment.mLastVisibleTimeStamp = l;
      this.mPendingComments.add(qComment);
      i++;
    } 
  }
  
  /**
   * Turns a layout position into the last usable adapter index. For example, position 12 with an
   * offset of 2 and 8 items gives min(10, 7) = 7. The result is negative for an empty adapter, so
   * loops that end at it do not run.
   */
  int clampToAdapter(int position) {
    return Math.min(position - this.mFragment.getOffsetConfig().getOffset(), this.mFragment.getAdapter().getItemCount() - 1);
  }
  
  /**
   * Floors the offset-adjusted position at 0. For example, first visible position 1 with an offset
   * of 2 gives max(-1, 0) = 0.
   */
  int getFirstVisiblePosition() {
    return Math.max(((LinearLayoutManager)this.mFragment.getRecyclerView().getLayoutManager()).findFirstCompletelyVisibleItemPosition() - this.mFragment.getOffsetConfig().getOffset(), 0);
  }
  
  /**
   * A stamp of 0 or less means the comment is not being timed, so flushing twice does not count
   * the same interval twice. A negative duration throws IllegalStateException.
   */
  private static void accumulateShownTime(QComment comment, long now) {
    if (comment.mLastVisibleTimeStamp <= 0L)
      return; 
    long l = now - comment.mLastVisibleTimeStamp;
    if (l < 0L)
      throw new IllegalStateException("Strange duration is " + l); 
    comment.mShowedTimeMs += l;
    comment.mLastVisibleTimeStamp = 0L;
  }
  
  /**
   * Acts only when the last fully visible position goes past the stored high-water mark. It then
   * scans from index 0, so rows above the screen are covered too. The entity's mShown flag keeps
   * duplicates out of mShownComments. Timing is refreshed afterwards, even when nothing new was
   * found.
   */
  void markVisibleComments() {
    if (!this.mEnabled)
      return; 
    int i = ((LinearLayoutManager)this.mFragment.getRecyclerView().getLayoutManager()).findLastCompletelyVisibleItemPosition();
    if (i > this.mLastPosition) {
      this.mLastPosition = i;
      i = clampToAdapter(this.mLastPosition);
      // A negative index means there is nothing to scan, for example an empty adapter.
      if (i >= 0)
        for (int index = 0; index <= i; index++) {
          QComment qComment = (QComment)this.mFragment.getAdapter().getItem(index);
          if (isHiddenComment(qComment))
            continue; 
          if (qComment.getEntity().mShown)
            continue; 
          this.mShownComments.add(qComment);
          qComment.getEntity().mShown = true;
        }  
    } 
    trackVisibleComments();
  }
  
  /**
   * Runs markVisibleComments once, 1000 ms later, through the RecyclerView's message queue, so it
   * sees the layout that exists at that time.
   */
  public final void scheduleExposure() {
    this.mFragment.getRecyclerView().postDelayed(this::markVisibleComments, 1000L);
  }
  
  /**
   * Clears the high-water mark so the next pass rescans from the current position. Comments whose
   * entity already has mShown set are still not added again.
   */
  public final void reset() {
    this.mLastPosition = -1;
    markVisibleComments();
  }
  
  /**
   * Null entries, "more" placeholder rows and hidden replies are skipped by every scan and timing
   * pass.
   */
  static boolean isHiddenComment(QComment comment) {
    return (comment == null || comment.getEntity().mIsSubCommentHidedMore || comment.getEntity().mIsMore || comment.getEntity().mIsHide);
  }
  
  /**
   * High-water mark in raw layout positions, before the offset is removed; -1 means nothing has
   * been seen yet.
   */
  private int mLastPosition = -1;
  
  /**
   * Comments stamped by the last trackVisibleComments call and waiting for flushPendingComments.
   */
  private List<QComment> mPendingComments = new ArrayList<QComment>();
  
  /**
   * False by default, so exposure and timing stay off until setEnabled(true) is called;
   * flushPendingComments does not check this flag.
   */
  private boolean mEnabled;
  
  private boolean mScrolling;
  
  public final void setEnabled(boolean enabled) {
    this.mEnabled = enabled;
  }
  
  private boolean mInitialLoad = true;
  
  final RecyclerFragment mFragment;
  
  boolean mMarkPending = true;
}
