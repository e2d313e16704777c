/*
 * Loads the channel list from the API and builds one tab and one TubeFeedFragment page per
 * channel, keeping the selected tab's text size, colour and indicator in step with selection. It
 * also fetches search keywords into SearchKeywordCache and rotates up to three of them as hints in
 * a ViewFlipper, logging the first few that are shown. Tapping the search box opens
 * TubeSearchActivity with the hint currently displayed. Channel names go into a companion-object
 * list shared by every instance; it is cleared on each channel load and read by getPageParams and
 * refreshCurrentFeed. Every Rx subscription is passed to add.
 */
package com.velbeno.gifshow.tube2.home

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.eldero.accountinterface.event.AccountEvent
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.BundleBuilder
import com.eldero.tubelog.kanas.LogDispatcher
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.view.RxView
import com.kuaishou.android.model.music.Playscript
import com.velbeno.gifshow.progress.TabPageInfo as TabPageItem
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.recycler.binding.TabbedFragment
import com.velbeno.gifshow.tips.TipsHelper
import com.velbeno.gifshow.tips.TipsType
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.feed.TubeFeedFragment
import com.velbeno.gifshow.tube2.network.TubeApiService
import com.velbeno.gifshow.tube2.search.TubeSearchActivity
import com.velbeno.gifshow.tube2.search.history.SearchBannerCache
import com.velbeno.gifshow.tube2.widget.SearchTextLayoutView
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseDataMapper
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TubeHomeFragment : TabbedFragment() {
    /**
     * Holds the timestamp taken just before the channel request; on success it is overwritten with
     * the elapsed milliseconds, e.g. a start of 1000 and a finish of 1350 leave 350.
     */
    private var requestStartTime = 0L
    /**
     * Counts keyword impressions logged since the page last became visible; logging stops once it
     * reaches 3.
     */
    private var flipCount = 0
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    private val mSearchLayout: View by bindView(R.id.tube_search_view_stub)
    private val mLoadingView: View by bindView(R.id.loading_view)
    private val mHintText: ViewFlipper by bindView(R.id.inside_editor_hint)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadChannels()
        // A placeholder hint gives the flipper a child before any keywords arrive;
        // populateSearchFlipper later replaces it through removeAllViews.
        mHintText.addView(SearchTextLayoutView(requireContext(), getString(R.string.tube_search_placeholder), false, 0))
        mSearchLayout.setOnClickListener {
            // The click is logged only when the current flipper child is a SearchTextLayoutView.
            if (mHintText.currentView is SearchTextLayoutView) {
                val hintText = (mHintText.currentView as SearchTextLayoutView).getHintText()
                val index = (mHintText.currentView as SearchTextLayoutView).mIndex

                val bundle = Bundle()
                bundle.putString("keyword", hintText)
                bundle.putInt("keyword_index", index)
                ActionLogger.logActionWithDetail("FOCUS_SEARCH_BOX", null, bundle)
            }
            // Nothing opens if the fragment is detached; `it` is the clicked search layout, which
            // becomes the shared element for the "transition_tube_search" transition.
            activity?.apply {
                if (mHintText.currentView is SearchTextLayoutView) {
                    val currentHint = (mHintText.currentView as SearchTextLayoutView).getHintText()
                    val intent = Intent(this, TubeSearchActivity::class.java)
                    intent.putExtra("activityCloseEnterAnimation", 0)
                    intent.putExtra("search_hint_text", currentHint)
                    // 1576: request code of the search page
                    ActivityCompat.startActivityForResult(this, intent, 1576,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(this, it,
                                    "transition_tube_search").toBundle())
                }
            }
        }
        loadSearchWords()
        // Account events refetch the keywords on the main thread; errors are ignored.
        add(EventBus.observe(AccountEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadSearchWords()
                }, {}))
        // A channel picked on the channel management page selects its tab.
        add(EventBus.observe(ChannelEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tabLayout.getTabAt(channelName.indexOf(it.channel.mName))?.select()
                }, {}))
    }

    private fun loadSearchWords() {
        add(SingletonManager.get<TubeApiService>(TubeApiService::class.java).startup
                .map(ResponseDataMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null word list changes nothing; an empty list leaves the cache untouched,
                    // but the flipper is still rebuilt from whatever the cache already holds.
                    it.words?.let { words ->
                        if (words.isNotEmpty()) {
                            with(SearchBannerCache) {
                                // Replaces the cached keywords wholesale rather than appending, so
                                // repeated loads do not pile up duplicates.
                                banners.clear()
                                banners.addAll(words)
                            }
                        }
                        if (SearchBannerCache.banners != null) {
                            populateSearchFlipper()
                        }
                    }
                }, {}))
    }

    private fun populateSearchFlipper() {
        mHintText.removeAllViews()
        var indexAllInvalid = true
        // Only positions 0 to 2 with non-null text become hints, and each keeps its list position;
        // with five words where index 1 has null text, views are added for indices 0 and 2 only.
        SearchBannerCache.banners?.forEachIndexed { index, item ->
            if (index < 3 && item.title != null) {
                mHintText.addView(SearchTextLayoutView(requireContext(), item.title
                        ?: "", true, index))
                indexAllInvalid = false
            }
        }
        // If no keyword qualified, the placeholder is restored so the flipper is never left
        // without children.
        if (indexAllInvalid) {
            mHintText.addView(SearchTextLayoutView(requireContext(), getString(R.string.tube_search_placeholder), false, 0))
        }
        // Hints rotate every 4000 ms.
        mHintText.flipInterval = 4000
        mHintText.startFlipping()
        // The in-animation starts each time a new hint slides in, so this listener runs once per
        // flip.
        mHintText.inAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Only the first three impressions per visible period are logged; flipCount is
                // reset in onResume and onHiddenChanged.
                if (flipCount < 3 && mHintText.currentView is SearchTextLayoutView) {
                    val hintText = (mHintText.currentView as SearchTextLayoutView).getHintText()
                    val index = (mHintText.currentView as SearchTextLayoutView).mIndex

                    val bundle = Bundle()
                    bundle.putString("keyword", hintText)
                    bundle.putInt("keyword_index", index)
                    ActionLogger.logElement(
                            "SHOW_SEARCH_OPERATION_KEYWORD",
                            null,
                            bundle
                    )
                    flipCount++
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Resetting the count lets impressions be logged again each time the page is shown.
            flipCount = 0
            LogDispatcher.logPage(this)
        }
    }

    override fun onResume() {
        super.onResume()
        flipCount = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_tube_feed
    }

    override fun getPageParams(): Bundle? {
        // return null when there is no channel for the current item
        if (currentPosition > channelName.size - 1) return null
        // currentPosition indexes channelName, which is filled in the same order as the tabs; with
        // three channels, currentPosition 3 takes the null branch above.
        return BundleBuilder()
                .putString("name", channelName[currentPosition])
                .build()
    }

    override fun getPageName(): String {
        return "HOME"
    }

    override fun getTabItems(): List<TabPageItem<*>> {
        // Empty at first; the real tabs are installed later through setupTabs once the channels
        // have loaded.
        return ArrayList()
    }

    private fun loadChannels() {
        // The container is looked up before the request so the same view can show or hide the
        // loading-failed tip in either callback.
        val tipsContainer = view?.findViewById<FrameLayout>(R.id.layout_container)
        setLoadingVisible(true)
        // The list is shared by all instances and reused on retry, so it is emptied before new
        // names are added.
        channelName.clear()
        requestStartTime = System.currentTimeMillis()
        add(SingletonManager.get<TubeApiService>(TubeApiService::class.java).channels
                .map(ResponseDataMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    requestStartTime = System.currentTimeMillis() - requestStartTime
                    // By this point requestStartTime holds the elapsed duration, not a timestamp.
                    reportRequestTime(requestStartTime)
                    setLoadingVisible(false)
                    val fragmentDelegates = ArrayList<TabPageItem<*>>()
                    for (channel in response.channels) {
                        val newTab = tabLayout.newTab()
                        newTab.tag = channel.mName
                        // Names are added in response order, matching tab positions, which
                        // getPageParams relies on.
                        channelName.add(channel.mName)
                        newTab.customView = createTabView(channel.mName, false)
                        val bundle = Bundle()
                        bundle.putString("channel_id", channel.mChannelId)
                        bundle.putString("channel_name", channel.mName)
                        // Each page receives its channel id and name as arguments.
                        fragmentDelegates.add(TabPageItem(newTab, TubeFeedFragment::class.java, bundle))
                    }
                    // The first tab is styled as selected by hand, because the selection listener
                    // below only restyles tabs when the selection changes.
                    updateTabStyle(fragmentDelegates[0].tab, true)
                    setupTabs(fragmentDelegates)
                    TipsHelper.hideTips(tipsContainer, TipsType.LOADING_FAILED)
                }, {
                    setLoadingVisible(false)
                    // On failure a tip with a retry button is shown; retry clicks are throttled to
                    // one per second and reload only while the fragment has an activity.
                    val inflate = TipsHelper.showTips(tipsContainer, TipsType.LOADING_FAILED) ?: return@subscribe
                    inflate.setBackgroundResource(R.color.tube_error_background_color)
                    add(RxView.clicks(inflate.findViewById(R.id.retry_btn))
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe({
                                activity?.apply {
                                    loadChannels()
                                }
                            }, {}))
                }, {
                    // On completion the loader is hidden as well, so it never stays visible once
                    // the stream ends.
                    setLoadingVisible(false)
                }))
        // Reselecting a tab refreshes its feed; selecting one moves the pager and restyles the
        // tab, and unselecting restores the normal style.
        tabListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                refreshCurrentFeed()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
                updateTabStyle(tab, true)
            }

        }.also { tabListener = it })
    }

    /**
     * Logs the elapsed channel request time, in milliseconds, as a string.
     */
    private fun reportRequestTime(requestStartTime: Long) {
        val bundle = Bundle()
        bundle.putString("request_time", requestStartTime.toString())
        ActionLogger.logElement("HOME_PAGE_CHANNEL_REQUEST_TIME",
                                null,
                                bundle)
    }

    private fun createTabView(text: String, selected: Boolean): View {
        val tabView = ViewUtils.inflate(context, R.layout.tube_feed_tab)
        val tv = tabView.findViewById<TextView>(R.id.text)
        tv.text = text
        // The custom view takes the click, so after logging SWITCH_TAB it forwards the click to
        // its parent tab view, which keeps TabLayout selection working.
        tabView.setOnClickListener {
            val bundle = BundleBuilder()
                    .putString("name", text)
                    .build()
            ActionLogger.logAction(
                    "SWITCH_TAB",
                    bundle)
            (tabView.parent as View).performClick()
        }
        return tabView
    }

    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        // Needs a custom view; every tab built in loadChannels has one from createTabView.
        val root = tab.customView!!
        val tv = root.findViewById<TextView>(R.id.text)
        val indicator = root.findViewById<View>(R.id.indicator)
        if (selected) {
            // Both text sizes are read from dimension resources in pixels and applied with
            // COMPLEX_UNIT_PX, so they are not scaled a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.select_tab_text_size).toFloat())
            tv.setTextColor(
                    resources.getColor(R.color.title_color)
            )
            indicator.visibility = View.VISIBLE
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.normal_tab_text_size).toFloat())
            tv.setTextColor(resources.getColor(R.color.tab_layout_normal_color))
            indicator.visibility = View.GONE
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the loader takes no space when hidden.
        mLoadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun refreshCurrentFeed() {
        // Does nothing before any channels have loaded; the safe cast also skips any page that is
        // not a TubeFeedFragment.
        if (channelName.size > 0) {
            (currentFragment as? TubeFeedFragment)?.dispatchEvent()
        }
    }

    /** Posted by the channel management page with the channel to open. */
    class ChannelEvent(val channel: Playscript.Channel)

    companion object {
        /**
         * Lives in the companion object, so every instance of this fragment reads and clears the
         * same list.
         */
        private val channelName = ArrayList<String>()
    }
}
