/*
 * Shows a comment author's avatar and handles taps on it. Each bind resets the image view, loads
 * the first available avatar through Fresco, and installs a click handler that reports the tap and
 * then passes the author's id to the listener. The comment must be set before onBind, and the
 * listener and logger before the first tap, because all three are read with !!.
 */
package com.velbeno.gifshow.tube2.slideplay.comment2

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.kuaishou.android.model.mix.QComment
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.ImageRequestBuilder2
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.image.tools.ImageRequestFactory
import com.velbeno.gifshow.image.tools.ImageSource
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.slideplay.comment.CommentActionListener
import com.velbeno.gifshow.tube2.slideplay.comment.CommentLogger
import com.velbeno.gifshow.util.PlaceholderProvider

class AvatarPresenter : BaseCardPresenter() {

    @JvmField
    var listener: CommentActionListener? = null

    @JvmField
    var comment: QComment? = null
    @JvmField
    var photo: QPhoto? = null
    @JvmField
    var logger: CommentLogger? = null

    private val avatarView: KwaiImageView by bindView(
            TubeResources.IdResources.avatar)

    override fun onBind() {
        val comment = comment!!
        // A comment with no user falls back to a blank User, so the rest of the bind still runs.
        val user = comment.user ?: User("", "", "", null)
        // Clears any foreground drawable set on the view earlier.
        avatarView.setForegroundDrawable(null)
        user.sex
        avatarView.setPlaceHolderImage(PlaceholderProvider.getAvatarPlaceholder())
        val configuration = ImageRequestBuilder2.newBuilder().setImageSource(ImageSource.COMMENT_AVATAR).build()
        val requests: Array<ImageRequest> = ImageRequestFactory.createAvatarRequests(user, HeadImageSize.MIDDLE)
        val controller = if (requests.isNotEmpty()) {
            // setOldController lets Fresco reuse the view's current controller. Passing false
            // skips the cache-only pass, so each request is fetched in order until one succeeds.
            Fresco.newDraweeControllerBuilder()
                    .setCallerContext(configuration)
                    .setOldController(avatarView.controller)
                    .setFirstAvailableImageRequests(requests, false)
                    .build()
        } else {
            null
        }
        avatarView.controller = controller
        avatarView.setOnClickListener {

            // The branch depends on whether the comment's author is the photo's user. For example,
            // a photo with userId "42" and a comment from user "42" goes to checkCommentLike,
            // while any other author or a null photo goes to checkCommentBlock.
            if (photo != null && photo!!.userId == user.id) {
                logger!!
                CommentLogger.checkCommentLike(this.comment!!)
            } else {
                logger!!
                CommentLogger.checkCommentBlock(this.comment!!)
            }
            // Runs after the logging branch in both cases; a comment without a user has an empty
            // id and opens no profile.
            if (!user.id.isNullOrEmpty()) {
                listener!!.onCommentIdSelected(user.id)
            }
        }
    }
}
