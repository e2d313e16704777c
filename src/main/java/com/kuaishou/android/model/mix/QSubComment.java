/*
 * The replies loaded under a root comment and the cursor of the next page of replies.
 */
package com.kuaishou.android.model.mix;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QSubComment implements Serializable {
  private static final long serialVersionUID = -5032746310725581934L;

  @SerializedName("comments")
  public List<QComment> mComments = new ArrayList<>();

  @SerializedName("pcursor")
  public String mCursor;

  public void add(QComment comment) {
    ensureList();
    mComments.add(comment);
  }

  public void add(int index, QComment comment) {
    ensureList();
    mComments.add(index, comment);
  }

  public void addAll(Collection<QComment> comments) {
    ensureList();
    mComments.addAll(comments);
  }

  /**
   * The last loaded reply, or null when none is loaded.
   */
  @Nullable
  public QComment getLastBean() {
    return mComments == null || mComments.isEmpty() ? null : mComments.get(mComments.size() - 1);
  }

  private void ensureList() {
    if (mComments == null) {
      mComments = new ArrayList<>();
    }
  }
}
