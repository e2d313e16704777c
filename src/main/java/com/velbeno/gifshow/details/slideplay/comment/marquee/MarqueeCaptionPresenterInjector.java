/*
 * Injects the comments fragment and the photo, both resolved by type and both required, plus the
 * show-comment-dialog subject, resolved by name and optional. reset clears all three fields.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class MarqueeCaptionPresenterInjector
  implements Injector
{
  /**
   * Holds the one named dependency and the two typed ones registered in the constructor.
   */
  private final Set<String> mAllNames = new HashSet();
  private final Set<Class> mAllTypes = new HashSet();
  
  public MarqueeCaptionPresenterInjector()
  {
    this.mAllTypes.add(SlidePlayCommentFragment.class);
    this.mAllTypes.add(QPhoto.class);
    this.mAllNames.add("SLIDE_PLAY_SHOW_COMMENT_DIALOG");
  }
  
  @Override
  public final void reset(Object target)
  {
    MarqueeCaptionPresenter presenter = (MarqueeCaptionPresenter)target;
    presenter.mCommentsFragment = null;
    presenter.mPhoto = null;
    presenter.mShowCommentDialogSubject = null;
  }
  
  @Override
  public final void inject(Object target, Object source)
  {
    MarqueeCaptionPresenter presenter = (MarqueeCaptionPresenter)target;
    // The fragment is checked first and the photo second, so a missing photo throws after
    // mCommentsFragment is already set. A missing subject raises no error and leaves that field
    // unchanged.
    Object value = MemberResolverFacade.getByClass(source, SlidePlayCommentFragment.class);
    if (value != null)
    {
      presenter.mCommentsFragment = ((SlidePlayCommentFragment)value);
      value = MemberResolverFacade.getByClass(source, QPhoto.class);
      if (value != null)
      {
        presenter.mPhoto = ((QPhoto)value);
        value = MemberResolverFacade.getByName(source, "SLIDE_PLAY_SHOW_COMMENT_DIALOG");
        if (value != null) {
          presenter.mShowCommentDialogSubject = ((PublishSubject)value);
        }
        return;
      }
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    throw new IllegalArgumentException("mCommentsFragment 不能为空");
  }
}
