/*
 * Drives the collapsing profile header. It fades the small avatar and name in as the app bar
 * collapses, opens the message and settings screens, and clears their red-dot badges. onCreate
 * wires the listeners once. onBind then observes the user LiveData from profileViewModel, so that
 * field must be set before binding. Badge state lives in the shared RedDotManager singleton, which
 * this class updates and then tells to re-emit the unread state.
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
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.image.TubeImageBinder
import com.velbeno.gifshow.tube2.message.MessageActivity
import com.velbeno.gifshow.tube2.profile.UserViewModel
import com.velbeno.gifshow.tube2.utils.RedDotManager
import com.velbeno.utility.singleton.SingletonManager

class ProfileTitleHolder(private val lifecycleOwner: LifecycleOwner)
  : BaseCardPresenter() {

  /**
   * Set from outside. When it is null, onBind skips observation and the title is never filled.
   */
  @JvmField
  var profileViewModel : UserViewModel? = null

  private val mAppBarLayout: AppBarLayout by bindView(R.id.app_bar_layout)
  private val mToolbar: Toolbar by bindView(R.id.title_root)
  private val mProfileTitleMeAvatar: KwaiImageView by bindView(R.id.iv_profile_title_avatar)
  private val mProfileTitleMeUserName: TextView by bindView(R.id.tv_profile_title_username)
  private val mProfileNotice: ImageView by bindView(R.id.profile_notice)
  private val mProfileSetting: ImageView by bindView(R.id.profile_setting)

  private val mProfileRedDot : TextView by bindView(R.id.tv_profile_red_dot)
  private val mSettingRedDot : ImageView by bindView(R.id.profile_setting_red_dot)

  override fun onCreate() {
    super.onCreate()
    mAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
      override fun onOffsetChanged(appBarLayout: AppBarLayout, vOffset: Int) {
        // Fade the title in once the bar has scrolled past 30% of its range
        val verticalOffset = Math.abs(vOffset)
        var alpha = 1f
        // Example: a range of 200 px and an offset of -100 give a rate of 0.5, so alpha is (0.5 -
        // 0.3) / 0.7 ≈ 0.29. At full collapse the rate is 1 and alpha is 1.
        val rate = verticalOffset / appBarLayout.totalScrollRange.toFloat()
        if (rate < 0.3f) {
          alpha = 0f
        } else if (rate <= 1) {
          alpha = (rate - 0.3f) / 0.7f
        }
        mProfileTitleMeAvatar.alpha = alpha
        mProfileTitleMeUserName.alpha = alpha
      }
    })

    mProfileTitleMeAvatar.setPlaceHolderImage(R.drawable.theatre_profile_avatar_placeholder)
    mProfileNotice.setOnClickListener(object : View.OnClickListener{
      override fun onClick(view: View?) {
        activity?.apply {
          startActivity(Intent(this, MessageActivity::class.java))
          // The badge is reset only if the dot was showing: the fan count is zeroed, noNewFans is
          // set, and emitUnreadState pushes the change out.
          if (mProfileRedDot.visibility == View.VISIBLE) {
            SingletonManager.get(RedDotManager::class.java).apply {
              mNewMessageSubject.onNext(0)
              noNewFans = true
              emitUnreadState()
            }
          }
        }
      }
    })

    mProfileSetting.setOnClickListener(object : View.OnClickListener{
      override fun onClick(view: View?) {
        // The launch is skipped when activity is null, but the badge below is still cleared.
        val intent = Intent()
        intent.setClass(context, ProfileSettingActivity::class.java)
        activity?.apply {
          startActivity(intent)
        }
        if (mSettingRedDot.visibility == View.VISIBLE) {
          SingletonManager.get(RedDotManager::class.java).apply {
            mNewSettingSubject.onNext(false)
            noNewSetting = true
            emitUnreadState()
          }
          // Persists the click through AppStateHelper as well as updating RedDotManager.
          AppStateHelper.setSettingClicked(true)
        }

      }
    })

  }

  override fun onBind() {
    super.onBind()
    // Observes with the owner passed to the constructor, so updates stop when that lifecycle ends.
    // A null user clears both the name and the avatar.
    profileViewModel?.getUserLiveData()?.observe(lifecycleOwner, Observer {
      mProfileTitleMeUserName.text = it?.mName
      if (it==null) {
        mProfileTitleMeAvatar.bindUrl(null as String?)
      } else {
        TubeImageBinder.bindHeadImage(mProfileTitleMeAvatar, it, HeadImageSize.MIDDLE)
      }

    })
  }

}
