/*
 * Shows the search history as tags in a flow layout, folded to at most two lines plus an open-all
 * button, and handles tapping, deleting and clearing entries. onCreate finds the tag layout and
 * the clear button. onBind then builds the tag list, either every item or the two-line subset from
 * buildHistoryTags, and hands it to an anonymous TagAdapter whose views carry the click handlers.
 * showAll is the shared state: buildHistoryTags sets it when every tag fits, and the open-all
 * button sets it too. Nothing here resets it, so once true it stays true. historyList,
 * historyManager, host and adapter must be set before binding or any tap.
 */
package com.velbeno.gifshow.tube2.search.history

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.android.dialog.CustomDialog
import com.kuaishou.android.dialog.DialogAnimations
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.page.callback.PageCallback
import com.velbeno.gifshow.recycler.FragmentHost
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.search.history.SearchHistoryAdapter.SearchHistoryList
import com.velbeno.gifshow.tube2.search.logClearHistory
import com.velbeno.gifshow.tube2.widget.FlowLayout
import com.velbeno.gifshow.tube2.widget.TagAdapter
import com.velbeno.gifshow.tube2.widget.TagFlowLayout
import com.velbeno.gifshow.widget.SearchHistoryManager
import com.velbeno.gifshow.widget.search.SearchHistoryData
import com.velbeno.gifshow.widget.search.SearchActionListener
import com.velbeno.gifshow.widget.search.SearchHost
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.singleton.SingletonManager

open class SearchHistoryPresenter : PresenterV2() {

    lateinit var tagFlowLayout: TagFlowLayout
    var clearAllView: ImageView? = null
    var emptyText: TextView? = null
    lateinit var historyManager: SearchActionListener
    lateinit var host:FragmentHost<*>
    /**
     * The RecyclerView adapter that holds this row. The open-all button notifies it so the row can
     * be bound again.
     */
    lateinit var adapter:RecyclerAdapter<*>
    var historyList: SearchHistoryList? = null
    /**
     * Stays false until every tag fits in two lines or the open-all button is tapped. While it is
     * false, the last tag slot is the open-all button.
     */
    private var showAll = false

    override fun onCreate() {
        super.onCreate()
        rootView.apply {
            tagFlowLayout = findViewById(R.id.history_view_group)
            clearAllView = findViewById(R.id.tube_search_history_clear_all)
        }
    }

    private fun buildHistoryTags(inflater: LayoutInflater): MutableList<SearchHistoryData> {
        val result = ArrayList<SearchHistoryData>()
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val maxWidth = dm.widthPixels - ViewUtils.dipToPx(context, 10f) - ViewUtils.dipToPx(context, 20f)
        var currentWidth = maxWidth
        var line = 1
        // Width the open-all button needs: its measured width plus 30dp of spacing.
        val openViewWidth = inflater.inflate(R.layout.tube_search_open_all, tagFlowLayout, false).apply { measure(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT) }.measuredWidth + ViewUtils.dipToPx(context, 20f) + ViewUtils.dipToPx(context, 10f)
        // Fill at most two lines; stop at the first tag that would start a third one
        for (item in historyList!!.items) {
            val view = inflater.inflate(R.layout.tube_search_tag_item, tagFlowLayout, false).also {
                it.findViewById<TextView>(R.id.search_tag).text = item.mSearchWord
                it.measure(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val measuredWidth = view.measuredWidth
            if (measuredWidth <= currentWidth) {
                currentWidth -= measuredWidth
                result.add(item)
            } else {
                // A tag that does not fit starts a new line unless the current line is still
                // empty. In that case it stays on the current line, which leaves currentWidth
                // negative when a single tag is wider than maxWidth.
                if (currentWidth != maxWidth) {
                    line += 1
                }
                if (line > 2) {
                    break
                }
                result.add(item)
                currentWidth = maxWidth - measuredWidth
            }

        }
        // Some tags were cut. If the room left on the last line cannot hold the open-all button,
        // the last kept tag gives way to it. result is never empty here, because the first tag is
        // always kept.
        if (result.size < historyList!!.items.size) {
            if (currentWidth < openViewWidth) {
                result.removeAt(result.size - 1)
            }
        } else {
            showAll = true
        }
        return result
    }

    override fun onBind() {
        super.onBind()
        val historyItems = ArrayList<SearchHistoryData>()
        val inflater = LayoutInflater.from(context)
        historyItems.clear()
        if (showAll) {
            historyItems.addAll(historyList!!.items)
        } else {
            historyItems.addAll(buildHistoryTags(inflater))
        }
        if (historyList == null || historyList!!.items.size == 0) {
            emptyText!!.visibility = (View.GONE)
            clearAllView!!.visibility = (View.GONE)
        } else {
            // Read after buildHistoryTags, which may have set showAll. The extra empty entry fills
            // the last slot, which getView turns into the open-all button.
            if (!showAll) {
                historyItems.add(SearchHistoryData())
            }
        }
        clearAllView!!.setOnClickListener {
            onClearAllClicked(it)
        }
        // The tag adapter is rebuilt on every bind from historyItems. getView wires each tag's
        // handlers with the position the tag was drawn at.
        tagFlowLayout.adapter = object : TagAdapter<SearchHistoryData>(historyItems) {
            override fun getView(parent: FlowLayout?, position: Int, o: Any?): View {
                val searchHistory: SearchHistoryData = o as SearchHistoryData
                // While not showing all, the last slot becomes the open-all button, whatever entry
                // it holds.
                if (position == historyItems.size - 1 && !showAll) {
                    val view = inflater.inflate(R.layout.tube_search_open_all, tagFlowLayout, false)
                    val ivShowMore: ImageView = view.findViewById(R.id.show_all_history)
                    ivShowMore.setOnClickListener { onShowAllClick(it) }
                    return view
                } else {
                    val view = inflater.inflate(R.layout.tube_search_tag_item, tagFlowLayout, false)
                    val mtvTag: TextView = view.findViewById(R.id.search_tag)
                    val mivClose: ImageView = view.findViewById(R.id.tube_close_history_item)
                    val rlDeleteGroup: RelativeLayout = view.findViewById(R.id.delete_group)
                    mtvTag.text = searchHistory.mSearchWord
                    mtvTag.setOnClickListener { onHistoryClick(searchHistory, position, it) }
                    // A long press reveals the delete controls and returns true, so the press is
                    // consumed.
                    mtvTag.setOnLongClickListener { showDeleteGroup(rlDeleteGroup, mivClose, it) }
                    mivClose.setOnClickListener { deleteHistory(searchHistory, position, it) }
                    rlDeleteGroup.setOnClickListener { deleteHistoryGroup(searchHistory, position, it) }
                    val keyword = searchHistory.mSearchWord
                    val bundle = Bundle().apply {
                        putString("keyword", keyword)
                        putInt("keyword_index", position)
                    }
                    // An exposure event is logged each time a tag view is created, with the tag's
                    // position as the index.
                    ActionLogger.logElement("SEARCH", "SHOW_HISTORY_SEARCH_KEYWORD", null, bundle)
                    return view
                }
            }

            private fun onShowAllClick(it: View) {
                // Setting showAll before notifying the outer adapter means the next bind shows
                // every item and adds no open-all slot.
                showAll = true
                adapter.notifyDataSetChanged()
                ActionLogger.logActionDetailed("CLICK_FOR_MORE", null, null)
            }

            private fun onHistoryClick(searchHistory: SearchHistoryData, position: Int, it: View) {
                // Clicking a history entry passes it to historyManager, which searches for it again.
                historyManager.onHistoryClick(searchHistory)
                val keyword = searchHistory.mSearchWord
                val bundle = Bundle().apply {
                    putString("keyword", keyword)
                    putInt("keyword_index", position)
                }
                ActionLogger.logActionDetailed("CLICK_HISTORY_SEARCH_KEYWORD", null, bundle)
            }

            private fun showDeleteGroup(rlDeleteGroup: RelativeLayout, mivClose: ImageView, it: View): Boolean {
                rlDeleteGroup.visibility = View.VISIBLE
                mivClose.visibility = View.VISIBLE
                return true
            }

            private fun deleteHistory(searchHistory: SearchHistoryData, position: Int, it: View) {
                // Deletion happens only when the host is a SearchHost, whose history key picks the
                // stored history to edit. The entry is removed from storage and from the tag
                // adapter, the tags are redrawn, and a host that is a PageCallback is told through
                // dispatchEvent.
                if (host is SearchHost) {
                    SingletonManager.get(SearchHistoryManager::class.java).removeHistory(
                            (host as SearchHost).getHistoryKey(),
                            searchHistory.mSearchWord)
                    tagFlowLayout.adapter!!.removeItem(position)
                    tagFlowLayout.adapter!!.notifyDataChanged()
                    logClearHistory()
                    if (host is PageCallback) {
                        (host as PageCallback).dispatchEvent()
                    }
                }
            }

            private fun deleteHistoryGroup(searchHistory: SearchHistoryData, position: Int, it: View) {
                // Same steps as deleteHistory, reached from the delete group that a long press
                // reveals.
                if (host is SearchHost) {
                    SingletonManager.get(SearchHistoryManager::class.java).removeHistory(
                            (host as SearchHost).getHistoryKey(),
                            searchHistory.mSearchWord)
                    tagFlowLayout.adapter!!.removeItem(position)
                    tagFlowLayout.adapter!!.notifyDataChanged()
                    logClearHistory()
                    if (host is PageCallback) {
                        (host as PageCallback).dispatchEvent()
                    }
                }
            }
        }
    }

    /**
     * Hides the keyboard, then builds a confirmation dialog. History is cleared only from its
     * positive button.
     */
    private fun onClearAllClicked(view: View) {
        ViewUtils.hideKeyboard(activity)
        DialogAnimations.createDialog(CustomDialog.Builder(activity)
                .setTitle<CustomDialog.Builder>(getString(R.string.tube_click_clear_all_history))
                .setPositiveText<CustomDialog.Builder>(R.string.ok)
                .setNegativeText<CustomDialog.Builder>(R.string.cancel)
                .setPositiveListener<CustomDialog.Builder> { dialog, clickedView ->
                    onConfirmClear(dialog, clickedView)
                })
    }

    private fun onConfirmClear(dialog: CustomDialog, view: View) {
        historyManager.clearHistory()
        ActionLogger.logActionDetailed("CONFIRM_EMPTY_HISTORY", null, null)
    }
}
