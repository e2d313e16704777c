/*
 * Builds the list rows for the subject history screen. Each row inflates the history item layout
 * and is bound by a presenter group.
 */
package com.velbeno.gifshow.tube2.subject.history

import android.view.ViewGroup
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube2.R
import com.velbeno.utility.ViewUtils

class HistoryAdapter: RecyclerAdapter<TubeSubjectHistoryModel>() {

    /**
     * Every view type gets the same row layout and presenter, since viewType is ignored.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            ViewUtils.inflate(parent, R.layout.item_tube_subject_history),
            PresenterV2().apply {
                add(TubeSubjectHistoryPresenter())
            },
        )
    }
}
