/*
 * Shows a full-width dialog at the bottom of the screen, with a list of text rows above a cancel
 * button. Builder copies its items and listener into a new instance. onViewCreated then passes the
 * items to an inner adapter, whose row clicks call the listener and close the dialog. Items and
 * listener live only in fields, not in arguments, so they are empty after the system recreates the
 * fragment. Cancel and every row click dismiss with state loss allowed.
 */
package com.velbeno.gifshow.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.AppResources
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.progress.BaseDialogFragment
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.ViewUtils
class ListDialogFragment : BaseDialogFragment() {

    private val mRecyclerView: RecyclerView by bindView(AppResources.id.recycler_view)

    private val mTvCancel: TextView by bindView(AppResources.id.tv_cancel)

    /**
     * Filled only by Builder.build before the dialog is shown, and read once in onViewCreated.
     */
    private val items = mutableListOf<MenuItem2>()
    private var listener: OnItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(AppResources.layout.dialog_fragment_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature must be requested before the dialog gets its content, which the
        // superclass call sets, so this line has to come before super.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ScreenUtils.getColor(AppResources.color.tube_list_dialog_fragment_bg_color)
            )
        )
        // Width fills the screen and height wraps the rows, and the next line pins the window to
        // the bottom edge.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items and listener are not kept across recreation, so a recreated dialog closes itself.
        if (savedInstanceState != null && listener == null) {
            dismissAllowingStateLoss()
            return
        }
        // With no items the list is hidden, no adapter is set, and only the cancel button shows.
        if (items.isEmpty()) {
            mRecyclerView.visibility = View.GONE
        } else {
            mRecyclerView.layoutManager = LinearLayoutManager(view.context)
            mRecyclerView.adapter = MenuAdapter(items)
        }

        mTvCancel.setOnClickListener { dismissAllowingStateLoss() }
    }

    inner class MenuAdapter(items: List<MenuItem2>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The adapter keeps its own copy, so later changes to the fragment's list don't reach it.
         */
        private val items = mutableListOf<MenuItem2>().also { it.addAll(items) }
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ItemViewHolder(
                ViewUtils.inflate(
                    parent,
                    AppResources.layout.tube_list_dialog_fragment_item
                )
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Holds the position passed at bind time, and each rebind installs a new listener.
         */
        private inner class ItemClickListener(private val position: Int) :
            View.OnClickListener {

            override fun onClick(v: View) {
                listener?.let {
                    items[position]
                    it.onItemClick()
                }
                // The dialog is dismissed even when no listener was set.
                dismissAllowingStateLoss()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as ItemViewHolder
            val item = items[position]
            itemHolder.itemView.setOnClickListener(ItemClickListener(position))
            itemHolder.titleView.text = item.title
        }
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(AppResources.id.text)
    }

    class Builder {
        private val items = mutableListOf<MenuItem2>()
        /**
         * Because this is lateinit, calling build() before setListener throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var onOptionItemClickListener: OnItemClickListener

        fun setListener(listener: OnItemClickListener) = apply {
            this.onOptionItemClickListener = listener
        }

        fun addItem(menuItem: MenuItem2) = apply {
            items.add(menuItem)
        }

        fun build(): ListDialogFragment {
            val fragment = ListDialogFragment()
            // The items are copied, so anything added to the Builder after build() doesn't reach
            // this fragment.
            fragment.items.addAll(items)
            fragment.listener = onOptionItemClickListener
            return fragment
        }
    }

    /**
     * Called with no arguments when a row is tapped, just before the dialog dismisses.
     */
    interface OnItemClickListener {
        fun onItemClick()
    }

    class MenuItem2(actionId: Int, text: CharSequence) {
        private var state = 1
        internal var title: CharSequence = ""

        init {
            // This text is what the row's title view displays.
            this.title = text
        }
    }
}
