/*
 * Builds the presenter tree for a photo card by adding every child presenter in the constructor,
 * so the set is complete before it is ever bound. The first group draws photo-specific content:
 * poster, tip, long atlas and the scale backdrop. The rest are shared slide-play presenters for
 * screen clearing, comments, follow, likes, episodes, side lists and panels. Several children bind
 * the same view ids, and OutFillPresenter reads the poster's visibility to choose its snapshot
 * source. So these children act on one shared card layout rather than separate views.
 */
package com.velbeno.gifshow.tube2.slideplay.item.photo.presenter

import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.CommentsPresenter
import com.velbeno.gifshow.tube2.slideplay.business.comments.TubeCommentBigMarqueePresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.comments.TubeCommentPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.clearscreen.ClearScreenPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.sharewatch.ShareWatchPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.SlideScreenPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.AvatarFollowPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.CommentCountPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.EpisodeButtonPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.ForwardButtonPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.LikePresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SideListPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.episode.SlidePlayPagerPresenter
import com.velbeno.gifshow.tube2.slideplay.common.presenter.panel.PanelPresenters
import com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasPresenter
import com.velbeno.gifshow.tube2.slideplay.item.photo.presenter.longatlas.LongAtlasPresenter2

class PhotoPresenterSet : BaseCardPresenter() {
    init {
        // A new instance of each child is created per set, so no presenter state is shared between
        // cards.
        add(PhotoPosterPresenter())
        add(PhotoTipPresenter())
        add(LongAtlasPresenter())
        add(OutFillPresenter())

        // Shared slide-play presenters from the common package follow the photo-specific ones.
        add(ClearScreenPresenter())
        add(ShareWatchPresenter())
        add(SlideScreenPresenter())
        add(TubeCommentPresenter())
        add(CommentsPresenter())
        add(TubeCommentBigMarqueePresenter())
        add(LongAtlasPresenter2())
        add(AvatarFollowPresenter())
        add(SlidePlayPagerPresenter())
        add(CommentCountPresenter())
        add(LikePresenter(false))
        add(ForwardButtonPresenter())
        add(EpisodeButtonPresenter())
        add(SideListPresenter())
        add(PhotoTexturePresenter())
        add(PanelPresenters())
        // Joins the card's slide listener list on bind to route side feed clicks to this card's
        // player.
        add(SideFeedPresenter())
    }
}
