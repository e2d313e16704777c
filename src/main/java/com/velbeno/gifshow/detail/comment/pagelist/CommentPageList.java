/*
 * Pages the comments of one photo from the comment list service. Each page puts the hot comments
 * ahead of the page's root comments and skips comments already in the list; the first page (or a
 * refresh) replaces the list. The replies loaded with a root comment are linked to it and hidden,
 * so the panel shows them through its "more replies" row.
 */
package com.velbeno.gifshow.detail.comment.pagelist;

import android.content.Context;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.detail.comment.factory.CommentUtils;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.page.RetrofitPageList;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.gifshow.retrofit.util.CursorUtils;
import com.velbeno.retrofit.consumer.ResponseDataMapper;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommentPageList extends RetrofitPageList<CommentResponse, QComment> {
  private final QPhoto photo;

  public CommentPageList(Context context, QPhoto photo) {
    this.photo = photo;
  }

  @Override
  public Observable<CommentResponse> createRequest() {
    String cursor = shouldRefresh() || getLastPage() == null ? null : getLastPage().mCursor;
    return SingletonManager.get(CommentApiService.class).commentList(photo.getPhotoId(), cursor)
        .map(new ResponseDataMapper<>());
  }

  @Override
  public void appendItems(CommentResponse page, List<QComment> items) {
    if (shouldRefresh()) {
      items.clear();
    }
    List<QComment> comments = new ArrayList<>();
    if (page.mHotComments != null) {
      comments.addAll(page.mHotComments);
    }
    if (page.getItems() != null) {
      comments.addAll(page.getItems());
    }
    for (QComment comment : comments) {
      if (items.contains(comment)) {
        continue;
      }
      comment.mRootCommentPosition = items.size();
      CommentUtils.hideSubComments(comment);
      items.add(comment);
    }
  }

  @Override
  public boolean checkHasMore(CommentResponse page) {
    return CursorUtils.hasMore(page.mCursor);
  }
}
