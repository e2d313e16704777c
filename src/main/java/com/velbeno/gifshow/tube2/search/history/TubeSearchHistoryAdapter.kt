/*
 * Lists search-history entries, groups them under labelled header rows, and adds one extra row at
 * the end that clears the history. Each data item carries an mHeaderId. The header methods report
 * that id for each position, build a header holder from search_history_group, and set its
 * group_name label. Row holders pair a layout with a presenter, and every presenter receives the
 * hosting fragment and this adapter (under ADAPTER) as its payload.
 */
package com.velbeno.gifshow.tube2.search.history

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.smile.gifshow.annotation.injector.NamedValue
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as PresenterHolder
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.widget.search.SearchHistoryData
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.ViewUtils
import java.util.ArrayList

class TubeSearchHistoryAdapter : RecyclerAdapter<SearchHistoryData>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private val searchItemType = 1
    private val clearItemType = 2

    /**
     * The last position is always the clear row. With 3 entries, itemCount is 4 and position 3
     * gets clearItemType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) clearItemType else searchItemType
    }

    /**
     * An empty history shows nothing at all, not even the clear row.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() > 0) super.getItemCount() + 1 else 0 // trailing clear-history item
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): PresenterHolder {
        if (viewType == clearItemType) {
            return PresenterHolder(
                ViewUtils.inflate(parent, R.layout.clear_history_item), TubeClearHistoryPresenter())
        } else {
            return PresenterHolder(
                ViewUtils.inflate(parent, R.layout.search_history_item_v1), TubeSearchHistoryPresenter())
        }
    }

    /**
     * Data positions return their item's mHeaderId. The clear row sits at super.getItemCount() and
     * returns -1, so it belongs to no group.
     */
    override fun getHeaderId(position: Int): Long {
        return if (position < super.getItemCount()) getItem(position)!!.mHeaderId.toLong() else -1L
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GroupHeaderViewHolder(parent,
            ViewUtils.inflate(parent, R.layout.search_history_group))
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions without an item get no label.
        if (null == getItem(position)) {
            return
        }

        val name = holder.itemView.findViewById<TextView>(R.id.group_name)

        // Ids 1 and 2 choose between the two labels; any other id sets no text.
        if (getItem(position)!!.mHeaderId == 1) {
            name.setText(R.string.maybe_want_to_search)
        } else if (getItem(position)!!.mHeaderId == 2) {
            name.setText(R.string.history_record) // 历史记录
        }
    }

    override fun getPayloads(holder: PresenterHolder): ArrayList<Any> {
        return CollectionUtils.asArrayList(fragment, NamedValue("ADAPTER", this))
    }
}

class GroupHeaderViewHolder(group: ViewGroup, itemView: View) : RecyclerView.ViewHolder(itemView)
