/*
 * Keeps three profile badges in step with the RedDotManager singleton: new fans, unread messages
 * and the settings dot. bindViews loads the number font. It then subscribes to each of the
 * manager's subjects, switching to the main thread before touching views, and hands each
 * subscription to addDisposable. The two format methods turn raw counts into badge text, where
 * null means the badge is hidden.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velbeno.gifshow.kottor.BaseCardPresenter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.utils.RedDotManager
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * profile页面里的几种红点状态presenter
 * 1，我的页面里消息的新消息红点
 * 2，我的页面里“粉丝”新关注数量
 * 3，我的页面里设置红点展示状态
 *
 */
class ProfileRedDotPresenter : BaseCardPresenter() {
    companion object {
        /**
         * Shared by all instances, it holds the last non-empty message badge text and is left
         * unchanged when the count drops to zero.
         */
        var messageCountText: String = ""
    }

    private var typeface: Typeface? = null

    private val mProfileRedDot: TextView by bindView(R.id.tv_profile_red_dot)
    private val mTvNewFollower: TextView by bindView(R.id.new_follower)
    private val mProfileSettingRedDot: ImageView by bindView(R.id.profile_setting_red_dot)
    override fun bindViews() {
        super.bindViews()
        try {
            // If the asset cannot be loaded, the exception is ignored and typeface stays null.
            typeface = Typeface.createFromAsset(resources?.assets, "alte-din.ttf")
        } catch (e: Exception) {
        }
        val newFollowerDisposable = SingletonManager.get(RedDotManager::class.java)
            .mNewFansSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // For example, 0 gives null and hides the view, while 7 shows "+7".
                val text = formatNewFansCount(this, it)
                if (text.isNullOrEmpty()) {
                    mTvNewFollower.visibility = View.GONE
                } else {
                    mTvNewFollower.visibility = View.VISIBLE
                }
                mTvNewFollower.typeface = typeface
                mTvNewFollower.text = text
            }, NewFansErrorHandler.instance)
        addDisposable(newFollowerDisposable)

        val messageCountDisposable = SingletonManager.get(RedDotManager::class.java)
            .mNewMessageSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val messageCount = formatMessageCount(this, it)
                if (messageCount.isNullOrEmpty()) {
                    mProfileRedDot.visibility = View.GONE
                } else {
                    mProfileRedDot.visibility = View.VISIBLE
                    messageCountText = messageCount
                }
                mProfileRedDot.text = messageCount
            }, NewMessageErrorHandler.instance)
        addDisposable(messageCountDisposable)

        val settingDisposable = SingletonManager.get(RedDotManager::class.java)
            .mNewSettingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A true emission shows the settings dot, and false hides it.
                if (it) {
                    mProfileSettingRedDot.visibility = View.VISIBLE
                } else {
                    mProfileSettingRedDot.visibility = View.GONE
                }
            })

        addDisposable(settingDisposable)
    }

    fun formatNewFansCount(presenter: ProfileRedDotPresenter, fansCount: Long): String? {
        // Counts of zero or less give null, 1 to 99 show as "+n", and 100 and above are capped, so
        // 250 shows "+99".
        return if (fansCount <= 0) {
            null
        } else if (fansCount < 100) {
            "+$fansCount"
        } else {
            "+" + 99
        }
    }

    fun formatMessageCount(presenter: ProfileRedDotPresenter, messageCount: Long): String? {
        // Uses the same thresholds as formatNewFansCount but with no plus prefix: 42 gives "42",
        // 120 gives "99+" and 0 gives null.
        return if (messageCount <= 0) {
            null
        } else if (messageCount < 100) {
            messageCount.toString()
        } else {
            99.toString() + "+"
        }
    }
}
