/*
 * Shows the avatar of a comment's author and opens that author's profile when it is tapped.
 * setupViews picks the comment's user, or an empty User when there is none. It then resets the
 * view's foreground and placeholder and asks CoverImageRequests for middle-size avatar requests.
 * Those requests go to a Fresco controller that is given the view's old controller. The click goes
 * to the injected CommentActions listener, so the injected fields must be set before setupViews
 * runs.
 */
package com.velbeno.gifshow.details.slideplay.comment.avatar

import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.kuaishou.android.model.mix.QComment
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.comment.CommentActions
import com.velbeno.gifshow.details.slideplay.comment.CommentController
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.ImageRequestBuilder2
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.CoverImageRequests
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.image.tools.ImageSource
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.util.PlaceholderProvider

class AvatarPresenter: BasePresenter() {
    /**
     * mAvatarView at the bottom of the class reads the view through this delegate.
     */
    private val lazyMAvatarView = bindView(DetailResources.IdRes.avatar)

    @JvmField
    var photo: QPhoto? = null
    @JvmField
    var comment: QComment? = null
    @JvmField
    var listener: CommentActions? = null
    @JvmField
    var controller: CommentController? = null

    // Kotlin：Unit等同于 Java的void
    override fun setupViews(): Unit {
        // 如果comment有内容则取，否则创建个空的
        val user: User = if (comment?.user != null) comment?.user ?: return else User("", "", "", null)

        // Clears any foreground so nothing from an earlier setup stays drawn over the avatar.
        mAvatarView.setForegroundDrawable(null)
        mAvatarView.setPlaceHolderImage(PlaceholderProvider.getAvatarPlaceholder())

        val imageSource = ImageRequestBuilder2.newBuilder()
            .setImageSource(ImageSource.COMMENT_AVATAR)
            .build()
        val imageRequest = CoverImageRequests.buildImageRequests(user, HeadImageSize.MIDDLE)
        // With no requests, the view gets a null controller rather than keeping one from an
        // earlier setup.
        val controller = if (imageRequest.isNotEmpty()) {
            // Fresco tries the requests in order and shows the first one that yields an image; the
            // old controller is passed so it can be reused.
            Fresco.newDraweeControllerBuilder()
                .a(imageSource)
                .setOldController(mAvatarView.controller)
                .setFirstAvailableImageRequests(imageRequest, false)
                .build()
        } else null

        mAvatarView.setController(controller)
        mAvatarView.setOnClickListener(View.OnClickListener {
            if (photo != null) {
                photo?.userId == user.id
            }
            // When the comment has no user, the fallback User has an empty id and no profile is
            // opened.
            if (!user.id.isNullOrEmpty()) {
                listener?.openUserProfileById(user.id)
            }
        })
    }

    private val mAvatarView: KwaiImageView by lazyMAvatarView
}
