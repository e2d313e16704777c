/*
 * Shows the photo author's avatar on the right side of the slide-play page and opens that author's
 * profile when it is tapped. The photo is not stored: each read of mPhoto goes through
 * PhotoBindingDelegate, which asks the presenter's caller context for it, so every read gets what
 * the context holds at that moment. onCreate finds the avatar view, and onBind binds the image at
 * middle head size and attaches a click listener that hands off to openUserProfile.
 */
package com.velbeno.gifshow.details.slideplay.common.presenter.right

import android.view.View
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.smile.gifshow.annotation.injector.MemberResolverFacade
import com.velbeno.gifshow.detail.PhotoDetailActivity
import com.velbeno.gifshow.details.slideplay.SlidePlayLogger2
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.feed.FeedImageBinder
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.plugin.RequestTube2Plugin
import com.velbeno.utility.plugin.PluginManager
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RightFollowAvatarPresenter : BasePresenter() {

    private var avatarView: KwaiImageView? = null
    /**
     * Built with a null name, so every lookup goes by the QPhoto type.
     */
    private val photoDelegate: PhotoBindingDelegate = PhotoBindingDelegate(this, null)
    private val mPhoto: QPhoto by photoDelegate

    lateinit var photoDetailParam: PhotoDetailActivity.PhotoDetailParam

    // Resolves the photo from the caller context, by name when one is given, else by type
    class PhotoBindingDelegate(private val presenter: BasePresenter,
                               private val name: String?) : ReadOnlyProperty<PresenterV2, QPhoto> {
        override fun getValue(thisRef: PresenterV2, property: KProperty<*>): QPhoto {
            // An empty name is treated like null and falls back to the type lookup.
            return if (name.isNullOrEmpty()) {
                MemberResolverFacade.getByClass(presenter.callerContext, QPhoto::class.java)
            } else {
                MemberResolverFacade.getByName(presenter.callerContext, name)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        avatarView = rootView.findViewById(com.velbeno.gifshow.details.DetailResources.IdRes.slide_play_right_follow_avatar_view)
    }

    override fun onBind() {
        super.onBind()
        avatarView?.let {
            FeedImageBinder.bindUserAvatar(it, mPhoto.user, HeadImageSize.MIDDLE)
        }

        avatarView?.setOnClickListener(AvatarClickListener(this))
    }

    /**
     * Keeps the presenter, so the photo is read when the avatar is tapped, not when it is bound.
     */
    private class AvatarClickListener constructor(private val presenter: RightFollowAvatarPresenter) : View.OnClickListener {
        override fun onClick(view: View) {
            openUserProfile(presenter)
        }
    }

    companion object {

        @JvmStatic
        fun openUserProfile(presenter: RightFollowAvatarPresenter) {
            // Logs the photo reset before opening the profile. Both calls read mPhoto anew from
            // the caller context.
            SlidePlayLogger2.onPhotoReset(presenter.mPhoto)
            PluginManager.get(RequestTube2Plugin::class.java).startUserProfileActivity(presenter.activity, presenter.mPhoto.userId)
        }
    }

}
