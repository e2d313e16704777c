/*
 * Bottom-anchored dialog listing option rows above a cancel button. Builder collects items and a
 * click listener, and build copies them straight into the new fragment's fields. onViewCreated
 * hands the items to an adapter, or hides the list when there are none. Tapping any row calls the
 * listener and then dismisses. Cancel only dismisses.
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
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.R
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.ViewUtils
class OptionDialogFragment : DialogFragment() {

    private val menuItems: MutableList<OptionItem> = mutableListOf()

    private var listener: OptionItemClickListener? = null

    private val mRecyclerView: RecyclerView by bindView(R.id.recycler_view)

    private val mTvCancel: TextView by bindView(R.id.tv_cancel)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is added, which DialogFragment does
        // inside super.onActivityCreated, so this call has to come first.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(ScreenUtils.getColor(R.color.tube_list_dialog_fragment_bg_color))
        )
        // Full width and content height, pinned to the bottom edge, so the dialog sits like a
        // sheet at the bottom of the screen.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no items the list is hidden and only the cancel button shows.
        if (menuItems.isEmpty()) {
            mRecyclerView.visibility = View.GONE
        } else {
            val lm = LinearLayoutManager(view.context)
            mRecyclerView.layoutManager = lm
            mRecyclerView.adapter = OptionAdapter(menuItems)
        }

        mTvCancel.setOnClickListener {
            dismiss()
        }
    }

    inner class OptionAdapter(items: List<OptionItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The adapter keeps its own copy, so later changes to menuItems do not change the rows
         * shown.
         */
        private val items = ArrayList<OptionItem>(items)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as OptionViewHolder
            val item = items[position]
            // Each row's click calls the listener when one is set, then always closes the dialog.
            holder.itemView.setOnClickListener {
                listener?.let {
                    items[position]
                    it.onOptionSelected()
                }
                dismiss()
            }
            holder.titleView.text = item.text
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = ViewUtils.inflate(parent, R.layout.tube_list_dialog_fragment_item)
            return OptionViewHolder(itemView)
        }

        override fun getItemCount(): Int = items.size
    }

    class OptionViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(R.id.text)
    }

    /**
     * Only text is read by the adapter; type is stored but not used here.
     */
    class OptionItem(private var type: Int, var text: CharSequence)

    class Builder {

        private val items = mutableListOf<OptionItem>()

        /**
         * lateinit means build throws if setListener was never called.
         */
        private lateinit var onOptionItemClickListener: OptionItemClickListener

        fun setListener(listener: OptionItemClickListener): Builder {
            this.onOptionItemClickListener = listener
            return this
        }

        fun addItem(menuItem: OptionItem): Builder {
            items.add(menuItem)
            return this
        }

        /**
         * Items are copied into the fragment's list, so adding to the builder after build does not
         * change that dialog.
         */
        fun build() = OptionDialogFragment().also {
            it.menuItems.addAll(items)
            it.listener = onOptionItemClickListener
        }
    }

    interface OptionItemClickListener {
        fun onOptionSelected()
    }
}
