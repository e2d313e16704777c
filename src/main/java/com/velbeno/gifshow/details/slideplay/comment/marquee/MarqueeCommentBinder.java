/*
 * Fills a MarqueeCommentPresenter's injected fields from a source object through
 * MemberResolverFacade, and clears them again on reset. QComment and QPhoto are looked up by class
 * and are required, so a missing one throws IllegalArgumentException. The scroll-state and dialog
 * subjects are looked up by name and left unchanged when absent. The long-click holder is fetched
 * only if the source declares that field name. stringKeys and classKeys list the same names and
 * classes that inject resolves.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.injector.Holder;
import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.detail.event.BigMarqueeScrollEvent;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class MarqueeCommentBinder implements Injector<CommentMarqueeAdapter.MarqueeCommentPresenter> {

  private final Set<String> stringKeys;

  private final Set<Class> classKeys;

  @Override
  public final void reset(final CommentMarqueeAdapter.MarqueeCommentPresenter object) {
    // Only the five injected fields are cleared, and the presenter's own private state is left
    // alone.
    object.scrollStateSubject = null;
    object.comment = null;
    object.longClickSubject = null;
    object.photo = null;
    object.showDialogSubject = null;
  }

  @Override
  public final void inject(final CommentMarqueeAdapter.MarqueeCommentPresenter object, Object source) {
    {
      Object value = MemberResolverFacade.getByName(source, "SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE");
      if( value != null ) {
        object.scrollStateSubject = (PublishSubject<BigMarqueeScrollEvent>) value;
      }
    }

    {
      Object value = MemberResolverFacade.getByClass(source, QComment.class);
      // Throwing here aborts inject, while scrollStateSubject keeps any value already assigned
      // above.
      if (value == null) {
        throw new IllegalArgumentException("mComment 不能为空");
      }
      object.comment = (QComment) value;
    }

    if ( MemberResolverFacade.hasFieldName(source, "SLIDE_PLAY_BIG_MARQUEE_LONG_CLICK")) {
      object.longClickSubject = MemberResolverFacade.getHolder(source, "SLIDE_PLAY_BIG_MARQUEE_LONG_CLICK", Holder.class);
    }

    {
      Object value = MemberResolverFacade.getByClass(source, QPhoto.class);
      if (value == null) {
        throw new IllegalArgumentException("mPhoto 不能为空");
      }
      object.photo = (QPhoto) value;
    }

    {
      Object value = MemberResolverFacade.getByName(source, "SLIDE_PLAY_SHOW_COMMENT_DIALOG");
      if( value != null ) {
        object.showDialogSubject = (PublishSubject<Integer>) value;
      }
    }

  }


  /**
   * Three name keys and two class keys are recorded, matching the lookups in inject.
   */
  public MarqueeCommentBinder() {
    stringKeys= new HashSet<>();
    classKeys = new HashSet<>();
    stringKeys.add("SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE");
    classKeys.add(QComment.class);
    stringKeys.add("SLIDE_PLAY_BIG_MARQUEE_LONG_CLICK");
    classKeys.add(QPhoto.class);
    stringKeys.add("SLIDE_PLAY_SHOW_COMMENT_DIALOG");
  }


}
