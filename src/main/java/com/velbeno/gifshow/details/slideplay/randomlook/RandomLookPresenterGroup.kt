/*
 * Builds the presenter tree for one item in the random-look slide feed by adding child presenters
 * in its constructor. Shared detail presenters handle the poster, image tips, scaling, watched
 * state, comments, marquees, the right-side follow, guide, comment count, like, forward and
 * episode controls, and the texture. The random-look presenters handle the photo, tube info, guide
 * and refresh. Nothing else is configured here, so the group's behaviour is the sum of these
 * children.
 */
package com.velbeno.gifshow.details.slideplay.randomlook

import com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentPanelPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentMarqueePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.TubeCommentBigMarqueePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.CommentCountPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.ForwardButtonPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.RightFollowAvatarPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.RightGuidePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.SlidePlayLikePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeEpisodePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.watched.WatchedPhotoPresenter
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoImageTipPresenter
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoPosterPresenter
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoScaleHelpPresenter
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.PhotoTexturePresenter
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.LongAtlasScaleHelpPresenter
import com.velbeno.gifshow.kottor.BasePresenter

/**
 * Children are registered in the order written; adding or removing one changes what is bound for
 * every random-look item.
 */
class RandomLookPresenterGroup : BasePresenter() {
    init {
        addPresenter(PhotoPosterPresenter())
        addPresenter(PhotoImageTipPresenter())
        addPresenter(RandomLookPhotoPresenter())
        addPresenter(PhotoScaleHelpPresenter())
        addPresenter(WatchedPhotoPresenter())
        addPresenter(CommentPanelPresenter())
        addPresenter(CommentMarqueePresenter())
        addPresenter(TubeCommentBigMarqueePresenter())
        addPresenter(LongAtlasScaleHelpPresenter())
        addPresenter(RightFollowAvatarPresenter())
        addPresenter(RightGuidePresenter())
        addPresenter(CommentCountPresenter())
        // SlidePlayLikePresenter receives false, unlike the other children, which take no
        // arguments.
        addPresenter(SlidePlayLikePresenter(false))
        addPresenter(ForwardButtonPresenter())
        addPresenter(TubeEpisodePresenter())
        addPresenter(PhotoTexturePresenter())
        // The random-look tube, guide and refresh presenters are added last, after the shared
        // ones.
        addPresenter(RandomLookTubePresenter())
        addPresenter(RandomLookGuidePresenter())
        addPresenter(RandomLookRefreshPresenter())
    }
}
