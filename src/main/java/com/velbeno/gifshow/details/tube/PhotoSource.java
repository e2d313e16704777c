/*
 * Abstract contract for a paged source of QPhoto items. It offers lookup by position and index,
 * loading, empty, error and has-more state, refresh and loadMore triggers, a page listener hook,
 * and access to the underlying DataList.
 */
package com.velbeno.gifshow.details.tube;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.paging.PageListener;

import java.util.List;

public abstract class PhotoSource {
  public abstract QPhoto getPhoto(int position);
  
  public abstract DataList<?, QPhoto> getPageList();
  
  public abstract String getSourceId();
  
  public abstract int indexOf(QPhoto photo);
  
  public abstract boolean isLoading();
  
  public abstract boolean isEmpty();
  
  public abstract boolean hasError();
  
  public abstract boolean hasMore();
  
  public abstract void setListener(PageListener listener);
  
  public abstract void refresh();
  
  public abstract void loadMore();
  
  public abstract List<QPhoto> getPhotos();
}
