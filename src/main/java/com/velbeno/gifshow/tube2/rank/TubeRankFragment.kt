/*
 * Shows the tube ranking as a single page: TubeRankPageList loads a RankResponse, and
 * TubeRankAdapter renders its items. Load-more is off, so only refreshes fetch data. After each
 * load, the update time stored on the page list decides whether the time line and the rule link
 * are shown. The app bar listener fades the title on collapse state changes, and the rule link
 * opens a web page.
 */
package com.velbeno.gifshow.tube2.rank

import android.os.Bundle
import com.google.android.material.appbar.AppBarLayout
import android.view.View
import android.widget.TextView
import com.velbeno.gifshow.dialog.StateViewLoadingTips
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.page.PageList
import com.velbeno.gifshow.recycler.PageStateListener
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.model.response.RankResponse
import com.velbeno.gifshow.tube2.model.response.TubeFeedItem
import com.velbeno.gifshow.tube2.widget.AppBarStateChangeListener
import com.velbeno.gifshow.tube2.widget.PagedRecyclerFragment
import com.velbeno.gifshow.webview.TubeWebViewActivity
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls
import com.velbeno.gifshow.widget.KwaiActionBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TubeRankFragment : PagedRecyclerFragment<TubeFeedItem>() {

  private val titleRoot by bindView<KwaiActionBar>(TubeResources.IdRes.title_root)

  val titleTv by bindView<TextView>(TubeResources.IdRes.title_tv)

  private val appBarLayout by bindView<AppBarLayout>(TubeResources.IdRes.app_bar_layout)

  private val updateTimeView by bindView<TextView>(TubeResources.IdRes.tv_update_time)

  private val updateRuleView by bindView<TextView>(TubeResources.IdRes.tv_update_rule)

  override fun getLayoutResId(): Int {
    return TubeResources.LayoutRes.fragment_tube_rank
  }

  override fun getRecyclerViewId(): Int {
    return TubeResources.IdRes.recycler_view
  }

  override fun createDataSource(): RecyclerAdapter<TubeFeedItem?> {
    return TubeRankAdapter()
  }

  override fun createPageList(): PageList<RankResponse, TubeFeedItem> {
    return TubeRankPageList()
  }

  override fun isLoadMoreEnabled(): Boolean {
    return false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Registered after super.onViewCreated, so the layout that the bound views look up already
    // exists.
    appBarLayout.addOnOffsetChangedListener(RankAppBarListener())
    updateRuleView.setOnClickListener(RankRuleClickListener())
  }

  override fun onRequestFinished(
    isRefresh: Boolean,
    error: Throwable?
  ) {
    super.onRequestFinished(isRefresh, error)

    // After the base handling, forwards the result to the header when one is present.
    header?.onLoadError(isRefresh, error)
  }

  /**
   * hasItems and fromCache are ignored; only the page list's updateTime decides what is shown.
   */
  override fun onLoadingChanged(hasItems: Boolean, fromCache: Boolean) {
    val pageList = pageList as? TubeRankPageList
    // A page list of another type or a missing time both become 0, which hides the update time and
    // the rule link.
    val updateTime = pageList?.updateTime ?: 0L
    if (updateTime > 0) {
      updateTimeView.visibility = View.VISIBLE
      updateRuleView.visibility = View.VISIBLE

      val updateTimeText = if (updateTime == 0L) {
        ""
      } else {
        // Formats in the device locale as year/month/day, then three spaces, then 24-hour hours
        // and minutes.
        val dateFormat = SimpleDateFormat("yyyy/MM/dd   HH:mm", Locale.getDefault())
        // Date takes milliseconds since the epoch, so updateTime is read as milliseconds.
        val showDate = Date(updateTime)
        dateFormat.format(showDate)
      }
      updateTimeView.text =
        "${getString(TubeResources.StringRes.tube_rank_update_time)} $updateTimeText"
    } else {
      updateTimeView.visibility = View.GONE
      updateRuleView.visibility = View.GONE
    }
  }

  override fun getItemDecoration(): PageStateListener? {
    // Puts the no-content string into the description of the empty state view before returning
    // that view.
    return object : StateViewLoadingTips(this) {
      override fun getEmptyView(): View {
        (super.getEmptyView().findViewById<View>(TubeResources.IdRes.description) as TextView)
          .setText(TubeResources.StringRes.gzone_no_content)
        return super.getEmptyView()
      }
    }
  }

  inner class RankAppBarListener : AppBarStateChangeListener() {
    override fun onAppBarStateChanged(appBarLayout: AppBarLayout, state: Int) {
      when (state) {
        // State 1 fades the title out and state 2 fades it in over 400 ms; any other state leaves
        // it as it is.
        1 -> titleTv.animate().alpha(0f).setDuration(400).start()
        2 -> titleTv.animate().alpha(1f).setDuration(400).start()
      }
    }
  }

  inner class RankRuleClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
      // Does nothing when the fragment is detached and has no context.
      context?.let {
        TubeWebViewActivity.launch(it, WebEntryUrls.TUBE_RANK_RULE)
      }
    }

  }

  companion object
}
