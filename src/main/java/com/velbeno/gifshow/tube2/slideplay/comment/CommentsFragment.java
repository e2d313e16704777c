/*
 * Comment panel over the player: pages the photo's comments (CommentPageList) into a
 * CommentAdapter, shows footer and empty tips through CommentFooterPresenter, and slides its
 * container in and out from HIDDEN_TRANSLATION_Y. The photo comes wrapped under "PHOTO" in the
 * arguments. Comments that come into view are collected and reported as shown when flushed.
 */
package com.velbeno.gifshow.tube2.slideplay.comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.comment.pagelist.CommentPageList;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.PageStateListener;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.page.RecyclerFragment;
import com.velbeno.gifshow.recycler.widget.HeaderFooterAdapter;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.utility.ViewUtils;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommentsFragment extends RecyclerFragment<QComment> {
  /** Translation of the panel container while hidden: one screen height, below the screen. */
  public static final int HIDDEN_TRANSLATION_Y = ViewUtils.getScreenHeight(GifshowApp.getAppContext());
  private static final long PANEL_ANIMATION_MS = 300;

  public final PageSelectHelper pageSelectHelper = new PageSelectHelper();
  private final ShownComments shownComments = new ShownComments();
  private View panelContainer;

  private PhotoDetailActivity.PhotoDetailParam photoDetailParam() {
    return Parcels.unwrap(getArguments().getParcelable("PHOTO"));
  }

  @Override
  public RecyclerAdapter<QComment> createDataSource() {
    PhotoDetailActivity.PhotoDetailParam param = photoDetailParam();
    return new CommentAdapter(this, param, new CommentLogger(param.mPhoto, true));
  }

  @Override
  public PageList<?, QComment> createPageList() {
    return new CommentPageList(getContext(), photoDetailParam().mPhoto);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.tube_comment_fragment;
  }

  @Override
  public boolean hasPullRefresh() {
    return false;
  }

  @Override
  public boolean isCurrentPage() {
    return pageSelectHelper.selected;
  }

  @Override
  public void setupRecyclerView() {
    super.setupRecyclerView();
    getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          shownComments.refresh();
        }
      }
    });
  }

  /** Passes the list's load states to the footer and empty tips. */
  @Nullable
  @Override
  public PageStateListener getItemDecoration() {
    CommentFooterPresenter footer = new CommentFooterPresenter(this, photoDetailParam());
    return new PageStateListener() {
      @Override
      public void onReset() {
        footer.onClear();
      }

      @Override
      public void onLoadStart() {
        footer.onStart();
      }

      @Override
      public void onLoadFinish(boolean firstPage) {
        footer.onFinish(getPageList().isEmpty());
      }

      @Override
      public void onEmpty() {
      }

      @Override
      public void onLoadError(boolean errShow, Throwable th) {
        footer.onError(getPageList().isEmpty(), th);
      }

      @Override
      public void onRefresh() {
        footer.onRefresh();
      }

      @Override
      public void onLoadMore() {
        footer.onLoadMore();
      }
    };
  }

  public HeaderFooterAdapter getHeaderFooterAdapter() {
    return getRecyclerLayout();
  }

  public ShownComments getListController() {
    return shownComments;
  }

  public ShownComments getPendingUpdates() {
    return shownComments;
  }

  /** Called by the adapter after its rows were rebuilt; the rows in view are collected again. */
  void onCommentsUpdated(boolean changed) {
    if (changed && getRecyclerView() != null) {
      getRecyclerView().post(shownComments::refresh);
    }
  }

  /** The page holding this panel is shown: the panel counts as selected and loads if empty. */
  public void onPageVisible() {
    pageSelectHelper.setSelected(true);
  }

  /** Slides the container up from HIDDEN_TRANSLATION_Y, then runs onShown. */
  public void showPanel(View container, Runnable onShown) {
    panelContainer = container;
    container.setTranslationY(HIDDEN_TRANSLATION_Y);
    animatePanel(0, onShown);
    shownComments.refresh();
  }

  /** Slides the container shown last back down, then runs onHidden. */
  public void hidePanel(Runnable onHidden) {
    shownComments.flush();
    if (panelContainer == null) {
      onHidden.run();
      return;
    }
    animatePanel(HIDDEN_TRANSLATION_Y, onHidden);
  }

  private void animatePanel(float translationY, Runnable onEnd) {
    panelContainer.animate().cancel();
    panelContainer.animate().translationY(translationY).setDuration(PANEL_ANIMATION_MS)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            panelContainer.animate().setListener(null);
            onEnd.run();
          }
        }).start();
  }

  @Override
  public void onPause() {
    shownComments.flush();
    super.onPause();
  }

  /** Tells the panel's selected state to the list once per change. */
  public final class PageSelectHelper {
    boolean selected;

    public void setSelected(boolean selected) {
      if (this.selected == selected) {
        return;
      }
      this.selected = selected;
      if (selected) {
        onPageSelected2();
      } else {
        onPageUnselected();
      }
    }
  }

  /** Comments seen in the list and not yet reported; each comment is reported once. */
  public final class ShownComments {
    private final Set<QComment> reported = new HashSet<>();
    private final List<QComment> pending = new ArrayList<>();

    /** Collects the comments now in view. */
    public void refresh() {
      RecyclerView list = getRecyclerView();
      if (list == null || !(list.getLayoutManager() instanceof LinearLayoutManager)
          || getAdapter() == null) {
        return;
      }
      LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
      int headers = getHeaderFooterAdapter().getHeaderCount();
      int first = Math.max(layoutManager.findFirstVisibleItemPosition() - headers, 0);
      int last = Math.min(layoutManager.findLastVisibleItemPosition() - headers,
          getAdapter().getItemCount() - 1);
      for (int i = first; i <= last; i++) {
        QComment comment = getAdapter().getItem(i);
        if (comment != null && !reported.contains(comment) && !pending.contains(comment)) {
          pending.add(comment);
        }
      }
    }

    /** Reports the collected comments as shown. */
    public void flush() {
      refresh();
      if (pending.isEmpty()) {
        return;
      }
      CommentLogger.onCommentsShow(new ArrayList<>(pending));
      reported.addAll(pending);
      pending.clear();
    }
  }
}
