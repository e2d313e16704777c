/*
 * Loads a photo's comments page by page from CommentApiService and merges each response into the
 * shared item list. requestComments sends a null cursor for the first page, and the previous
 * response's mCursor for later pages. appendComments puts hot comments before the regular items
 * and skips comments already in the list. It numbers each new comment with mRootCommentPosition
 * and passes it to ReplyCommentUtils.hideSubComments. The placeholder methods only forward start
 * and finish loading events to the observers.
 */
package com.velbeno.gifshow.details.comment.pagelist;

import android.content.Context;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.details.comment.reply.ReplyCommentUtils;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.retrofit.pagelist.PagedRequest;
import com.velbeno.gifshow.retrofit.response.ApiResponse;
import com.velbeno.gifshow.retrofit.service.CommentApiService;
import com.velbeno.retrofit.consumer.ResponseMapper;
import com.velbeno.utility.singleton.SingletonManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommentListLoader extends PagedRequest {
  private Context mContext;
  
  private final QPhoto mPhoto;
  
  @Override
  protected final void onLoadItemFromResponse(ApiResponse response, List items) {
    appendComments((CommentResponse) response, items);
  }
  
  @Override
  protected final void onLoadItemFromResponse(Object response, List items) {
    appendComments((CommentResponse) response, items);
  }
  
  public final void showPlaceholder(boolean firstPage, boolean fromCache) {
    // The arguments are ignored; observers always receive (true, false).
    mObservers.notifyStartLoading(true, false);
  }
  
  public CommentListLoader(Context context, QPhoto photo) {
    this.mContext = context;
    this.mPhoto = photo;
  }
  
  public final void hidePlaceholder(boolean firstPage, boolean fromCache) {
    mObservers.notifyFinishLoading(true, false);
  }
  
  private void appendComments(CommentResponse response, List<QComment> comments) {
    // Clearing on the first page makes a refresh replace the list instead of adding to it.
    if (isFirstPage())
      comments.clear(); 
    // Hot comments come first, followed by the regular page items
    List<QComment> list = new ArrayList<>();
    if (response.mHotComments != null && response.mHotComments.size() > 0)
      list.addAll(response.mHotComments); 
    if (response.getItems() != null)
      list.addAll(response.getItems()); 
    // Numbering continues from the current size. For example, with 20 items already loaded, the
    // next new comment gets position 20; skipped duplicates do not use up a number.
    int i = comments.size();
    for (QComment qComment : list) {
      // Duplicates are found with List.contains, that is, with QComment equality, so a hot comment
      // repeated among the page items is added only once.
      if (comments.contains(qComment))
        continue; 
      qComment.mRootCommentPosition = i++;
      ReplyCommentUtils.hideSubComments(qComment);
      comments.add(qComment);
    } 
  }
  
  @Override
  protected final Observable<CommentResponse> requestComments() {
    // Later pages send the cursor from the most recent CommentResponse, or null if no page has
    // arrived yet; ResponseMapper then unwraps the result.
    return SingletonManager.get(CommentApiService.class).commentList(this.mPhoto.getPhotoId(), isFirstPage() ? null : ((getLatestPage() == null) ? null : ((CommentResponse)getLatestPage()).mCursor)).map(new ResponseMapper<>());
  }
}
