package com.velbeno.gifshow.tube2.message

import android.view.ViewGroup
import com.kwai.middleware.notify.model.NotifyView
import com.velbeno.gifshow.widget.BaseListAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.utility.ViewUtils
import java.util.ArrayList

class MessageAdapter : BaseListAdapter<Any>() {

  private val notifyViewType = 1

  private val labelViewType = 2

  override fun createHolder(parent: ViewGroup, viewType: Int): PresenterHolder {
    return if (viewType == notifyViewType) {
      val view = ViewUtils.inflate(parent, TubeResources.LayoutRes.message_item)
      PresenterHolder(view, NotifyMessageItem())
    } else if (viewType == labelViewType) {
      val view = ViewUtils.inflate(parent, TubeResources.LayoutRes.message_item_label)
      PresenterHolder(view, MessageLabelPresenter())
    } else {
      throw RuntimeException("TubeSeriesAdapter data error")
    }
  }

  override fun getItemViewType(position: Int): Int {
    val t = getItem(position)
    return when (t) {
      is NotifyView -> notifyViewType
      is String -> labelViewType
      else -> 0
    }
  }

  override fun getPayloads(holder: PresenterHolder?): ArrayList<Any> {
    return ArrayList<Any>().apply { add(fragment) }
  }
}
