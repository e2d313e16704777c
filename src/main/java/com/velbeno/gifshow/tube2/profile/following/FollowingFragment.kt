/*
 * Shows followed users as a paged list, fed by FollowingPageList and drawn by FollowingAdapter. A
 * bus subscription only marks the data dirty when any follow state changes. The reload itself
 * waits until afterPageSelected() runs on the next page selection, so several changes in a row
 * cost a single reload.
 */
package com.velbeno.gifshow.tube2.profile.following

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.dialog.StateViewLoadingTips
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.recycler.PageStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.page.RecyclerFragment
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.model.response.UserListResponse
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.RxBus
import io.reactivex.functions.Consumer

/**
 * Description: 关注列表
 */
class FollowingFragment : RecyclerFragment<User>() {

    companion object

    /**
     * Set by the bus listener and cleared in afterPageSelected() just before loadData. It starts
     * false, so afterPageSelected() reloads only after an event has arrived.
     */
    private var dataDirty = false

    override fun createDataSource(): RecyclerAdapter<User> {
        return FollowingAdapter()
    }

    override fun createPageList(): PageList<UserListResponse, User> {
        return FollowingPageList()
    }

    /**
     * The description is set at every load start, so whenever the empty view shows, it holds the
     * following-empty string. The ?. skips this if no description view is found.
     */
    override fun getItemDecoration(): PageStateListener = object : StateViewLoadingTips(this) {
        override fun onLoadStart() {
            super.onLoadStart()
            emptyView.findViewById<TextView>(R.id.description)
                    ?.text = ScreenUtils.getString(R.string.tube_profile_following_empty)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is passed to addDisposable, so it is tied to the fragment's
        // disposables. Errors go to an empty handler.
        addDisposable(RxBus.observe(FollowStateChangeEvent::class.java).subscribe(Consumer {
            dataDirty = true
        }, Consumer<Throwable> {}))
    }

    override fun afterPageSelected() {
        super.afterPageSelected()
        // reload once a follow state change was seen meanwhile
        if (dataDirty) {
            dataDirty = false
            loadData()
        }
    }

}
