package com.velbeno.gifshow.tube2.message

import android.widget.TextView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.profile.me.ProfileRedDotPresenter

class MessageLabelPresenter : BasePresenter() {

  private val mLabelTitle: TextView by bindView(TubeResources.IdRes.message_label_title)
  private val mSubTitle: TextView by bindView(TubeResources.IdRes.sub_title)
  @JvmField
  var title: String? = null

  override fun bind() {
    super.bind()
    mLabelTitle.setText(title)
    if (title == getString(TubeResources.StringRes.unread)) {
      mSubTitle.setText(ProfileRedDotPresenter.messageCountText + getString(TubeResources.StringRes.unread_message_num))
    } else {
      mSubTitle.setText("")
    }
  }
}
