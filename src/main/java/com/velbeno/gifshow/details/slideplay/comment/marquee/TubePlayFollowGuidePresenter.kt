/*
 * Shows a follow prompt with a comment author's fan count and a follow button, and keeps both in
 * step with follow changes. onBind registers the presenter as a lifecycle observer on the host
 * activity, and onUnbind removes it and drops the host. setupViews wires the button to
 * FollowHelper and shows the count if the comment already carries one. It also subscribes to
 * FollowStateChangeEvent for that user and checks the host's FollowStateViewModel. Both the event
 * path and the view-model path call refreshFanCount, which fetches the user's info and shows or
 * hides the prompt from the returned count.
 */
package com.velbeno.gifshow.details.slideplay.comment.marquee

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelProviders
import com.kuaishou.android.model.mix.QComment
import com.kuaishou.android.model.user.User
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent
import com.velbeno.gifshow.details.DetailResources
import com.velbeno.gifshow.details.slideplay.viewmodel.FollowStateViewModel
import com.velbeno.gifshow.homepage.util.HomepageUtils
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.model.response.UserTubeResponse
import com.velbeno.gifshow.retrofit.UserService
import com.velbeno.gifshow.util.FollowHelper
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.NumberFormatter
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class TubePlayFollowGuidePresenter : BasePresenter(), DefaultLifecycleObserver {
    private var mHost: BaseActivity? = null
    private val mFollowGuideGroup: RelativeLayout by bindView(DetailResources.IdRes.comment_follow_guide_info_content)
    private val mFollowGuideContent: TextView by bindView(DetailResources.IdRes.comment_follow_guide_text_view)
    private val mFollowGuideFollow: TextView by bindView(DetailResources.IdRes.comment_follow_guide_follow)

    @JvmField
    var comment: QComment? = null

    override fun onBind() {
        super.onBind()
        // If no host is found, mHost stays null, no observer is added, and the view-model check in
        // setupViews is skipped.
        mHost = HomepageUtils.getHostFromPresenter(this)
        mHost?.lifecycle?.addObserver(this)
    }

    override fun onUnbind() {
        super.onUnbind()
        mHost?.lifecycle?.removeObserver(this)
        mHost = null
    }

    override fun setupViews() {
        super.setupViews()
        mFollowGuideFollow.setOnClickListener(View.OnClickListener {
            // A tap does nothing when the comment has no user, the user has no id, or no activity
            // is attached.
            val user: User? = comment?.mUser ?: return@OnClickListener
            val userId = user?.id ?: return@OnClickListener
            val activity = activity ?: return@OnClickListener
            FollowHelper.followUser(
                activity as Context,
                userId,
                true,
                false,
                8
            )
        })
        val fanCount = comment?.mUser?.mUserCounts?.fanCount
        // A null or zero count leaves the group as the layout set it; for example, a count of 1200
        // shows the group with the guide text filled with NumberFormatter's form of 1200.
        if (fanCount != null && fanCount > 0L) {
            mFollowGuideGroup.visibility = View.VISIBLE
            mFollowGuideContent.text = String.format(getString(DetailResources.DetailStrings.tube_follow_author_guide), NumberFormatter.format(fanCount))
        }
        // A follow change of this comment's user toggles the button and triggers a fresh count
        // request; the subscription is added as a disposable and ends with this presenter.
        addDisposable(EventBus.observe(FollowStateChangeEvent::class.java).filter {
            // The comment's user id is read when each event arrives, so the match follows whatever
            // comment is set at that moment.
            it.userId == comment?.mUser?.id
        }.subscribe(Consumer<FollowStateChangeEvent> {
            if (it.isFollow) {
                mFollowGuideFollow.visibility = View.GONE
            } else {
                mFollowGuideFollow.visibility = View.VISIBLE
            }
            this@TubePlayFollowGuidePresenter.refreshFanCount()
        }))
        mHost?.let {
            (ViewModelProviders.of(it).get(FollowStateViewModel::class.java))?.let {
                val state = it.state ?: return@let
                // With no comment user the check uses an empty id. When following, the button is
                // hidden and the count refreshed; otherwise the button is left as it is.
                if (state.isFollowing(comment?.mUser?.id ?: "")) {
                    mFollowGuideFollow.visibility = View.GONE
                    refreshFanCount()
                }
            }
        }
    }

    private fun refreshFanCount() {
        // Each call adds one more subscription. Results are observed on the main thread because
        // the handler changes views, and errors are ignored, which leaves the prompt unchanged.
        addDisposable(SingletonManager.get(
            UserService::class.java).getUserInfo(comment?.mUser?.id).map(ResponseMapper()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { result ->
                var fanCount = 0L
                (result as? UserTubeResponse)?.userProfile?.mUserCounts?.fanCount?.let {
                    fanCount = it
                }
                // A response that is not a UserTubeResponse, or that has no count, gives 0 and
                // hides the group. This differs from setupViews, which only ever shows it.
                if (fanCount > 0L) {
                    mFollowGuideGroup.visibility = View.VISIBLE
                    mFollowGuideContent.text = String.format(getString(DetailResources.DetailStrings.tube_follow_author_guide),
                        NumberFormatter.format(fanCount))
                } else {
                    mFollowGuideGroup.visibility = View.GONE
                }
            }, Consumer<Throwable> { }))
    }

}
