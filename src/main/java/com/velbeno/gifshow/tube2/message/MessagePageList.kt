package com.velbeno.gifshow.tube2.message

import com.kuaishou.android.widget.WidgetHelper as ResourceUtils
import com.kwai.middleware.notify.model.NotifyGetResult
import com.kwai.middleware.notify.model.NotifyView
import com.velbeno.gifshow.page.RetrofitPageList
import com.velbeno.gifshow.retrofit.util.CursorUtils
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.message.notify.NotifyStyleConfigs
import com.velbeno.gifshow.util.NotifyFetcher
import io.reactivex.Observable

class MessagePageList : RetrofitPageList<NotifyGetResult, Any>() {

  companion object {
    private var unreadLabelShown: Boolean = false
    private var readedLabelShown = false

    private fun isUnread(view: NotifyView): Boolean {
      return view.mUnread
    }
  }

  override fun appendItems(data: NotifyGetResult?, items: MutableList<Any>) {
    data?.let {
      if (data.mNotifies == null) {
        return
      }

      if (shouldRefresh()) {
        items.clear()
        unreadLabelShown = false
        readedLabelShown = false
      }

      NotifyStyleConfigs.setStyleConfigs(it.mStyleMap)

      val notifies = data.mNotifies

      if (shouldRefresh()) {
        if (!notifies.isEmpty()) {
          val message = notifies[0]
          if (!isUnread(message)) {
            readedLabelShown = true
          }
        } else {
          readedLabelShown = true
        }
      }
      for (message in notifies) {
        if (isUnread(message) && !unreadLabelShown) {
          val labelStr = ResourceUtils.getString(TubeResources.StringRes.unread)
          items.add(labelStr)
          items.add(message)
          unreadLabelShown = true
        } else if (!isUnread(message) && !readedLabelShown) {
          val labelStr = ResourceUtils.getString(TubeResources.StringRes.readed)
          items.add(labelStr)
          items.add(message)
          readedLabelShown = true
        } else {
          items.add(message)
        }
      }
    }
  }

  override fun checkHasMore(data: NotifyGetResult): Boolean {
    return CursorUtils.hasMore(data.mPcursor)
  }

  override fun createRequest(): Observable<NotifyGetResult> {
    val cursor = if (shouldRefresh() || lastPage == null) "" else lastPage.mPcursor
    return NotifyFetcher.fetchNotifies(20, true, cursor, 1)
  }
}
