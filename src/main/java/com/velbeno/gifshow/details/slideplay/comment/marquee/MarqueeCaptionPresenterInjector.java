package com.velbeno.gifshow.details.slideplay.comment.marquee;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.details.slideplay.comment.SlidePlayCommentFragment;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

/**
 * The fragment and the photo are required and looked up by type. The dialog subject is optional
 * and looked up by name.
 */
public final class MarqueeCaptionPresenterInjector
  implements Injector
{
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
    MarqueeCaptionPresenter paramMarqueeCaptionPresenter = (MarqueeCaptionPresenter)target;
    paramMarqueeCaptionPresenter.mCommentsFragment = null;
    paramMarqueeCaptionPresenter.mPhoto = null;
    paramMarqueeCaptionPresenter.mShowCommentDialogSubject = null;
  }
  
  @Override
  public final void inject(Object target, Object paramObject)
  {
    MarqueeCaptionPresenter paramMarqueeCaptionPresenter = (MarqueeCaptionPresenter)target;
    Object localObject = MemberResolverFacade.getByClass(paramObject, SlidePlayCommentFragment.class);
    // The fragment is checked first. A missing photo throws IllegalArgumentException with
    // mCommentsFragment already assigned; a missing subject leaves its field unchanged.
    if (localObject != null)
    {
      paramMarqueeCaptionPresenter.mCommentsFragment = ((SlidePlayCommentFragment)localObject);
      localObject = MemberResolverFacade.getByClass(paramObject, QPhoto.class);
      if (localObject != null)
      {
        paramMarqueeCaptionPresenter.mPhoto = ((QPhoto)localObject);
        localObject = MemberResolverFacade.getByName(paramObject, "SLIDE_PLAY_SHOW_COMMENT_DIALOG");
        if (localObject != null) {
          paramMarqueeCaptionPresenter.mShowCommentDialogSubject = ((PublishSubject)localObject);
        }
        return;
      }
      throw new IllegalArgumentException("mPhoto 不能为空");
    }
    throw new IllegalArgumentException("mCommentsFragment 不能为空");
  }
}
