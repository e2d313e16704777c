package com.velbeno.gifshow.tube2.message

import com.velbeno.gifshow.dialog.StateViewLoadingTips
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.recycler.PageStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.widget.PagedRecyclerFragment

class MessageFragment : PagedRecyclerFragment<Any>() {

  override fun getItemDecoration(): PageStateListener {
    return StateViewLoadingTips(this)
  }

  override fun createDataSource(): RecyclerAdapter<Any> {
    return MessageAdapter()
  }

  override fun createPageList(): PageList<*, Any> {
    return MessagePageList()
  }
}
