/*
 * Dialog pinned to the bottom of the screen at full width, listing menu items above a cancel text.
 * Builder collects items and a click listener and copies them into a new dialog. onViewCreated
 * then either hides the list when it is empty or binds it through ItemAdapter. Tapping an item
 * calls the listener and then dismiss(); tapping cancel calls dismiss() alone.
 */
package com.velbeno.gifshow.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.velbeno.gifshow.AppResourceIds
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.ViewUtils
class TubeListDialog : DialogFragment() {
    private val items: MutableList<MenuItem> = mutableListOf()
    private var listener: OnItemClickListener? = null
    /**
     * Resolved through ViewBinder by id and used only in onViewCreated, after onCreateView has
     * inflated the layout.
     */
    private val recyclerView : RecyclerView by ViewBinder.bindView(this, AppResourceIds.id.recycler_view)
    private val tvCancel : TextView by ViewBinder.bindView(this, AppResourceIds.id.tv_cancel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(AppResourceIds.layout.dialog_fragment_list, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The feature request stays ahead of super.onActivityCreated because Android accepts window features only
        // before the window's content is set. The calls after it fix background, size and bottom
        // gravity.
        requireDialog().window!!.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        requireDialog().window!!.setBackgroundDrawable(ColorDrawable(ScreenUtils.getColor(AppResourceIds.color.tube_list_dialog_fragment_bg_color)))
        requireDialog().window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        requireDialog().window!!.setGravity(Gravity.BOTTOM)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty list hides the RecyclerView, leaving only the cancel text visible.
        if (items.isEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = ItemAdapter(items)
        }

        this.tvCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                dismiss()
            }
        })
    }

    inner class ItemAdapter(items: List<MenuItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A copy is taken, so later changes to the dialog's list do not reach the adapter.
         */
        private val items: List<MenuItem> = items.toMutableList()

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            return ViewUtils.inflate(parent, AppResourceIds.layout.tube_list_dialog_fragment_item).let { ItemViewHolder(it) }
        }

        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            val holder = vh as ItemViewHolder
            val item = this.items[position]
            // The handler is replaced on every bind, so a recycled row keeps only the handler from
            // its latest binding. onItemClick takes no arguments, so it does not tell the caller
            // which row was tapped.
            vh.itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(dialog: View) {
                    // A null listener is skipped, but dismiss() still runs.
                    listener?.apply {
                        val item = this@ItemAdapter.items[position]
                        this.onItemClick()
                    }
                    dismiss()
                }
            })
            holder.textView.text = item.title
        }

        /**
         * The row count is the size of the adapter's copied list.
         */
        override fun getItemCount(): Int {
            return items.size
        }

    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(AppResourceIds.id.text)
    }

    class MenuItem(type: Int, var title: CharSequence) {
        private var type: Int = 1
    }

    interface OnItemClickListener {
        fun onItemClick()
    }

    class Builder {
        private val items: MutableList<MenuItem> = mutableListOf()
        /**
         * build reads this field, so setListener must be called before build or an
         * UninitializedPropertyAccessException is thrown.
         */
        private lateinit var onOptionItemClickListener: OnItemClickListener

        fun setListener(listener: OnItemClickListener): Builder {
            this.onOptionItemClickListener = listener
            return this
        }

        fun addItem(menuItem: MenuItem): Builder {
            items.add(menuItem)
            return this
        }

        fun build(): TubeListDialog {
            return TubeListDialog().apply {
                // this@Builder is needed because inside apply the bare names refer to the new
                // dialog's own items and listener.
                items.addAll(this@Builder.items)
                listener = this@Builder.onOptionItemClickListener
            }
        }
    }
}
