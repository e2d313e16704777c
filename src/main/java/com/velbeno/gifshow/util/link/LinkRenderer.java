package com.velbeno.gifshow.util.link;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.android.model.user.User;

import java.util.List;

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
  /** The users the text mentions. */
  public List<User> users;
  private int actionType;
  private View.OnClickListener clickListener;

  public LinkRenderer setUserClickListener(UserClickListener listener) {
    userClickListener = listener;
    return this;
  }

  public LinkRenderer setLinkColor(int color) {
    linkColor = color;
    return this;
  }

  public LinkRenderer setActionType(int type) {
    actionType = type;
    return this;
  }

  /** Told when a link in the text is tapped. */
  public LinkRenderer setClickListener(View.OnClickListener listener) {
    clickListener = listener;
    return this;
  }
}
