/*
 * A BasePresenter subclass that drives the profile title bar: it fades the small avatar and user
 * name in as the app bar collapses, opens the message and settings screens on icon taps, and shows
 * the current user's name and head image. onBind wires the scroll listener and both click
 * handlers. subscribeUser observes the view model's user LiveData with the lifecycle owner passed
 * to the constructor. Both click handlers reset their red dot through the shared RedDotManager
 * singleton, but only when that dot is visible, and then ask it to re-emit the unread state.
 * viewModel must be set before subscribeUser runs, or no user is observed.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.smile.gifshow.preference.AppStateHelper
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.message.MessageActivity
import com.velbeno.gifshow.tube2.profile.UserViewModel
import com.velbeno.gifshow.tube2.utils.RedDotManager
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.utility.singleton.SingletonManager

class ProfileTitleFragment(private val lifecycleOwner: LifecycleOwner) : BasePresenter() {
  private val mAppBarLayout by bindView<AppBarLayout>(R.id.app_bar_layout)
  private val mToolbar by bindView<Toolbar>(R.id.title_root)
  private val mProfileTitleMeAvatar by bindView<KwaiImageView>(R.id.iv_profile_title_avatar)
  private val mProfileTitleMeUserName by bindView<TextView>(R.id.tv_profile_title_username)
  private val mProfileNotice by bindView<ImageView>(R.id.profile_notice)
  private val mProfileSetting by bindView<ImageView>(R.id.profile_setting)
  private val mProfileRedDot by bindView<TextView>(R.id.tv_profile_red_dot)
  private val mSettingRedDot by bindView<ImageView>(R.id.profile_setting_red_dot)
  @JvmField
  var viewModel: UserViewModel? = null


  override fun onBind() {
    super.onBind()
    mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout1, verticalOffset ->
      val abs = Math.abs(verticalOffset)
      // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed, so
      // progress is the collapsed fraction.
      val progress = abs / appBarLayout1.totalScrollRange.toFloat()
      // The title stays invisible for the first 30% of collapse, then alpha rises linearly to 1.
      // For example, an offset of -130 with a range of 200 gives progress 0.65 and alpha
      // (0.65-0.3)/0.7 = 0.5.
      val alpha = when {
        progress <= 0.3f -> 0f
        progress <= 1f -> {
          (progress - 0.3f) / 0.7f
        }
        else -> 1f
      }
      mProfileTitleMeAvatar.setAlpha(alpha)
      mProfileTitleMeUserName.alpha = alpha
    })
    mProfileTitleMeAvatar.setPlaceHolderImage(R.drawable.theatre_profile_avatar_placeholder)
    mProfileNotice.setOnClickListener {
      getActivity()?.let {
        it.startActivity(Intent(getActivity(), MessageActivity::class.java))
        // The dot's visibility decides whether the counters need clearing: posting 0 and setting
        // noNewFans precede emitUnreadState so the re-emitted state sees them.
        if (mProfileRedDot.visibility == View.VISIBLE) {
          SingletonManager.get(RedDotManager::class.java)
                  .apply {
                    mNewMessageSubject.onNext(0L)
                    noNewFans = true
                    emitUnreadState()
                  }

        }
      }
    }

    mProfileSetting.setOnClickListener {
      val json = Intent()
      json.setClass(getContext(), ProfileSettingActivity::class.java)
      getActivity()?.run {
        startActivity(json)
      }

      // Mirrors the message handler: the settings subject is cleared and the click is recorded
      // through AppStateHelper only when the settings dot is showing.
      if (mSettingRedDot.visibility == View.VISIBLE) {
        SingletonManager.get(RedDotManager::class.java)
                .apply {
                  mNewSettingSubject.onNext(false)
                  noNewSetting = true
                  emitUnreadState()
                }
        AppStateHelper.setSettingClicked(true)
      }
    }
  }

  override fun subscribeUser() {
    super.subscribeUser()
    viewModel?.getUserLiveData()?.observe(lifecycleOwner, Observer {
      mProfileTitleMeUserName.text = it?.mName
      if (it == null) { // no user, clear the avatar
        mProfileTitleMeAvatar.bindUrl(null as? String)
      } else {
        ImageBinder.setHeadImage(mProfileTitleMeAvatar, it, HeadImageSize.MIDDLE)
      }
    })
  }

  companion object
}
