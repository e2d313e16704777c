/*
 * Refresh layout that plugs in a DefaultRefreshView sized 50 by 60 dp with 10 dp bottom padding,
 * and a RecyclerRefreshStatus for the status view. It also keeps its own copy of the refresh
 * listener, so the listener can be handed to the base class again each time the view is attached.
 */
package com.velbeno.gifshow.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.velbeno.recycler.widget.RecyclerRefreshStatus
import com.velbeno.utility.ViewUtils
import com.velbeno.widget.refresh.RefreshLayout
import com.velbeno.widget.refresh.RefreshStatus

class DefaultRefreshLayout : RefreshLayout {
    private var refreshListener: RefreshLayout.OnRefreshListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createRefreshView(attrs: AttributeSet): View {
        val refreshView = DefaultRefreshView(context)
        refreshView.setPadding(0, 0, 0, ViewUtils.dpToPx(context, 10f))
        return refreshView
    }

    override fun createRefreshStatus(): RefreshStatus {
        return RecyclerRefreshStatus(context)
    }

    override fun createRefreshViewParams(set: AttributeSet?): RefreshLayout.RefreshViewParams {
        val width = ViewUtils.dpToPx(context, 50f)
        val height = ViewUtils.dpToPx(context, 60f)
        return RefreshLayout.RefreshViewParams(width, height)
    }

    /**
     * Base registration happens first, then the copy is kept for onAttachedToWindow.
     */
    override fun setOnRefreshListener(listener: RefreshLayout.OnRefreshListener?) {
        super.setOnRefreshListener(listener)
        refreshListener = listener
    }

    override fun onAttachedToWindow() {
        // Runs before the base attach logic, so the base class has the stored listener again when
        // attaching, including after a detach and reattach.
        setOnRefreshListener(refreshListener)
        super.onAttachedToWindow()
    }

}
