/*
 * The tubes of one subject, paged from home/subject/tubes, under an action bar titled with the
 * subject name. Each card is the subject history page's card, logged with the subject name.
 */
package com.velbeno.gifshow.tube2.subject

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.paging.DataList
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.model.response.TubeListPageResponse
import com.velbeno.gifshow.tube2.subject.history.TubeSubjectHistoryPresenter
import com.velbeno.gifshow.widget.KwaiActionBar

class TubeSubjectFragment : RecyclerFragment<TubeInfo>() {
    private val kwaiActionBar: KwaiActionBar by ViewBinder.bindView(this, R.id.title_root)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kwaiActionBar.setNavigationClickListener(View.OnClickListener { activity?.finish() })
        kwaiActionBar.setTitle(arguments?.getString(KEY_SUBJECT_NAME).orEmpty())
        kwaiActionBar.setOnClickListener { scrollToTop() }
    }

    override fun createAdapter(): RecyclerAdapter<TubeInfo> =
        TubeSubjectHistoryPresenter.TubeSubjectHistoryItemAdapter().apply {
            specialName = arguments?.getString(KEY_SUBJECT_NAME).orEmpty()
        }

    /** Three of the watched-topics page's fixed-width cards to a row; the list footer takes a whole row. */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position < (pageList?.count ?: 0)) 1 else 3
            }
        }

    override fun createPageList(): DataList<TubeListPageResponse, TubeInfo> =
        SubjectTubesPageList(arguments?.getLong(KEY_SUBJECT_ID) ?: 0L)

    override fun getLayoutResId(): Int = R.layout.fragment_tube_subject_history

    companion object {
        const val KEY_SUBJECT_ID = "subject_id"
        const val KEY_SUBJECT_NAME = "subject_name"
    }
}
