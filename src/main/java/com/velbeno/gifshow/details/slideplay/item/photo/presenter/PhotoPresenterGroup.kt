/*
 * Builds the presenter tree for a single picture item in the slide-play detail page. Every child
 * presenter is added once, in the init block, so the set is fixed before any bind. The children
 * shown in this document share the poster view: PhotoPosterPresenter loads it,
 * PhotoScaleHelpPresenter snapshots it, and PhotoTexturePresenter sets its crop and layout.
 * Several children also read the same injected photo field.
 */
package com.velbeno.gifshow.details.slideplay.item.photo.presenter

import com.velbeno.gifshow.details.slideplay.common.presenter.tube2.PresenterGroup
import com.velbeno.gifshow.details.slideplay.common.presenter.ChangeScreenVisiblePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentPanelPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.CommentsPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.comments.TubeCommentBigMarqueePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.guide.GuidePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.CommentCountPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.ForwardButtonPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.RightFollowAvatarPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.RightSidePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.SlidePlayLikePresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeAnthologyPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.right.TubeEpisodeButtonPresenter
import com.velbeno.gifshow.details.slideplay.common.presenter.watched.WatchedPhotoPresenter
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.LongAtlasScaleHelpPresenter
import com.velbeno.gifshow.details.slideplay.item.photo.presenter.longatlas.PhotoLongAtlasPresenter
import com.velbeno.gifshow.details.slideplay.item.tube.presenter.TubeLastSeenPresenter
import com.velbeno.gifshow.details.slideplay.tube.PhotoFollowGuide
import com.velbeno.gifshow.kottor.BasePresenter

class PhotoPresenterGroup : BasePresenter() {

    init {
        // Added first; it loads the poster for long pictures from the first picture entry, and
        // otherwise from the cover metadata.
        addPresenter(PhotoPosterPresenter())
        // Registers a page listener only for ordinary pictures; long pictures get the long-atlas
        // opener instead.
        addPresenter(PhotoImageTipPresenter())
        addPresenter(PhotoLongAtlasPresenter())
        // Its snapshot comes from the poster while that is visible, and otherwise from the
        // long-atlas recycler view.
        addPresenter(PhotoScaleHelpPresenter())

        addPresenter(GuidePresenter())
        addPresenter(WatchedPhotoPresenter())
        addPresenter(ChangeScreenVisiblePresenter())

        // comments
        addPresenter(CommentPanelPresenter())
        addPresenter(CommentsPresenter())
        addPresenter(TubeCommentBigMarqueePresenter())

        addPresenter(LongAtlasScaleHelpPresenter())

        // right
        addPresenter(RightFollowAvatarPresenter())
        addPresenter(RightSidePresenter())
        addPresenter(CommentCountPresenter())
        addPresenter(SlidePlayLikePresenter(false))
        addPresenter(ForwardButtonPresenter())
        addPresenter(TubeEpisodeButtonPresenter())
        addPresenter(TubeAnthologyPresenter())

        // Sets the poster to center-crop and resizes the texture frame whenever the scroll range
        // changes, but only for photos with non-zero width and height.
        addPresenter(PhotoTexturePresenter())

        addPresenter(PresenterGroup())

        // side feed
        addPresenter(TubeSideFeedPresenter())

        // follow guide
        addPresenter(PhotoFollowGuide())

        addPresenter(TubeLastSeenPresenter())
    }

}
