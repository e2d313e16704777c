/*
 * Drives the profile title bar as the app bar collapses. The avatar and name fade in with the
 * collapse. For a user who is neither the viewer nor already followed or requested, the follow
 * button fades in while the more button fades out. setupViews installs the offset listener and the
 * follow click, and observeViewModel reacts to each user pushed by the view model. Both paths
 * share scrollAlpha, so a user that arrives mid-scroll gets the alpha the listener last computed.
 */
package com.velbeno.gifshow.tube2.profile.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import androidx.appcompat.widget.Toolbar
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.profile.UserViewModel
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.tube2.utils.TubeUtils
import kotlin.math.abs

class UserProfileTitlePresenter(private val lifecycleOwner: LifecycleOwner) : BasePresenter() {

  private val appBarLayout by bindView<AppBarLayout>(TubeResources.IdRes.app_bar_layout)

  private val titleRoot by bindView<Toolbar>(TubeResources.IdRes.title_root)

  private val avatarView by bindView<KwaiImageView>(TubeResources.IdRes.iv_profile_title_avatar)

  private val usernameView by bindView<TextView>(TubeResources.IdRes.tv_profile_title_username)

  private val functionContainer by bindView<FrameLayout>(TubeResources.IdRes.function_container)

  private val followView by bindView<TextView>(TubeResources.IdRes.tv_profile_title_follow)

  private val moreView by bindView<ImageView>(TubeResources.IdRes.tv_profile_title_more)

  private val headerView by bindView<View>(TubeResources.IdRes.profile_header)

  /**
   * Last alpha from the offset listener, from 0 when expanded to 1 when collapsed. It starts at 0,
   * so a user loaded before any scroll shows the follow button fully transparent.
   */
  private var scrollAlpha = 0f

  /**
   * Must be assigned before observeViewModel runs; while it is null no observer is registered and
   * currentUser stays null.
   */
  @JvmField
  var viewModel: UserViewModel? = null

  override fun setupViews() {
    super.setupViews()

    appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
      override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val offset = abs(verticalOffset)
        // Fraction collapsed: offset 0 is fully expanded, and an offset equal to totalScrollRange
        // is fully collapsed.
        val delta = offset.toFloat() / appBarLayout.totalScrollRange
        // The title fades in over the last 70% of the collapse.
        scrollAlpha = when {
          delta < 0.3f -> 0f
          // Example: delta 0.65 gives (0.65 - 0.3) / 0.7 = 0.5.
          delta <= 1f -> (delta - 0.3f) / 0.7f
          else -> 1f
        }
        avatarView.alpha = scrollAlpha
        usernameView.alpha = scrollAlpha
        // The follow and more buttons track the scroll only for another user not yet followed or
        // requested; in the other cases the observer has already hidden them or set them opaque.
        if (!TubeUtils.isCurrentUser(currentUser) && currentUser?.isFollowingOrFollowRequesting() == false) {
          followView.alpha = scrollAlpha
          updateHeaderAlpha(scrollAlpha)
        }
      }
    })

    avatarView.setPlaceHolderImage(TubeResources.DrawableRes.theatre_profile_avatar_placeholder)

    followView.setOnClickListener { view ->
      val userId = currentUser?.getId()
      // Clicks are ignored while no user is loaded.
      if (userId != null) {
        addDisposableIfNotNull(FollowHelper.followUser(activity!!, userId, true))
      }
    }
  }

  override fun observeViewModel() {
    super.observeViewModel()

    viewModel?.getUserLiveData()?.observe(lifecycleOwner, Observer { user ->
      if (TubeUtils.isCurrentUser(user)) {
        followView.visibility = View.GONE
        moreView.visibility = View.GONE
      } else {
        moreView.visibility = View.VISIBLE

        if (user?.isFollowingOrFollowRequesting() == true) {
          followView.visibility = View.GONE
          moreView.alpha = 1f
        } else {
          followView.visibility = View.VISIBLE
          // Matches the current scroll position so the button does not appear fully opaque when
          // the user loads while the bar is expanded.
          followView.alpha = scrollAlpha
          updateHeaderAlpha(scrollAlpha)
        }
      }
      usernameView.text = user?.mName
      if (user == null) {
        // The cast selects the String overload of bindUrl for a null user.
        avatarView.bindUrl(null as String?)
      } else {
        avatarView.bindUrls(user.getAvatars())
      }
    })
  }

  /**
   * Fades the more button out over the first half of the title fade-in, opposite to the follow
   * button: 0 gives 1, 0.25 gives 0.5, and 0.5 or more gives 0.
   */
  private fun updateHeaderAlpha(scrollAlpha: Float) {
    val alpha = when {
      scrollAlpha <= 0 -> 1f
      scrollAlpha < 0.5f -> 1f - 2 * scrollAlpha
      else -> 0f
    }

    moreView.alpha = alpha
  }

  /**
   * Read from the live data on every access, so the listener and the click handler always see the
   * latest user.
   */
  private val currentUser get() = viewModel?.getUserLiveData()?.value

  companion object
}
