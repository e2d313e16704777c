package com.velbeno.gifshow.util.link;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;

/** Settings for the links in a comment's text: the comment, its mention links and their colour. */
public class LinkRenderer {
  /** Builds the link target of a mentioned user. */
  public interface UserClickListener {
    String onUserClick(String uIdForAt, User user);
  }

  public boolean enabled;
  public QComment comment;
  private UserClickListener userClickListener;
  private int linkColor;

  public LinkRenderer setUserClickListener(UserClickListener listener) {
    userClickListener = listener;
    return this;
  }

  public LinkRenderer setLinkColor(int color) {
    linkColor = color;
    return this;
  }
}
