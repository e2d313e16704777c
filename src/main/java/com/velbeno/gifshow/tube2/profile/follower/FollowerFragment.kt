/*
 * Shows the paged follower list. FollowerPageList fetches the pages, FollowerAdapter draws them,
 * and a loading-tips decoration sets the empty-state text. The new-fans count goes from
 * newInstance through the fragment arguments into the page list. While the view exists, the
 * fragment listens for follow-state events on RxBus and updates matching users in place.
 */
package com.velbeno.gifshow.tube2.profile.follower

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.dialog.StateViewLoadingTips
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.recycler.PageStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.page.RecyclerFragment
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.tube2.model.response.UserListResponse
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class FollowerFragment : RecyclerFragment<User>() {
    companion object {
        const val PARAM_NEW_FANS = "new_fans_count"

        /**
         * Keeping the count in the arguments lets it survive fragment re-creation; createPageList
         * reads it back.
         */
        fun newInstance(newFansCount: Long): FollowerFragment {
            return FollowerFragment().apply {
                arguments = Bundle().apply {
                    putLong(PARAM_NEW_FANS, newFansCount)
                }
            }
        }

    }

    override fun createDataSource(): RecyclerAdapter<User> {
        return FollowerAdapter()
    }

    override fun createPageList(): PageList<UserListResponse, User> {
        // With no arguments the count is 0, so no follower is marked as new.
        return FollowerPageList(arguments?.getLong(PARAM_NEW_FANS) ?: 0L)
    }

    override fun getItemDecoration(): PageStateListener {
        return object : StateViewLoadingTips(this) {
            override fun onLoadStart() {
                super.onLoadStart()
                // The empty-state text is set again at every load start, and the lookup is
                // null-safe in case the empty view has no description view.
                emptyView.findViewById<TextView>(TubeResources.IdRes.description)?.text =
                    ScreenUtils.getString(TubeResources.StringRes.tube_profile_follower_empty)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDisposable(
            RxBus.observe(FollowStateChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Every matching user is updated, not just the first, and the list is redrawn
                    // at most once per event, and only when some follow status really changed.
                    var needNotify = false
                    pageList.items.forEachIndexed { _, user ->
                        if (user?.id == it.userId && user.isFollowingOrFollowRequesting != it.isFollow) {
                            user.setFollowStatus(it.isFollow)
                            needNotify = true
                        }
                    }

                    if (needNotify) {
                        recyclerLayout.notifyDataSetChanged()
                    }

                }, NoOpConsumer)

        )
    }

    private object NoOpConsumer : Consumer<Any> {
        override fun accept(t: Any) {}
    }
}
