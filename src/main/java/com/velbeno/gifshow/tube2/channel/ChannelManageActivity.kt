/*
 * Shows the user's channels in a four-column grid where they can be reordered by long-press drag,
 * saved, or tapped to open one. loadChannels fetches the list, records its id order in
 * mOldChannelIdList as the baseline and fills ChannelAdapter. ItemTouchHelper drives DragCallback,
 * which forwards moves and drag state to the adapter through ItemMoveListener. Releasing a drag
 * turns on edit mode. Saving and back navigation both compare the adapter's current id order with
 * the baseline, and a request is sent only when they differ.
 */
package com.velbeno.gifshow.tube2.channel

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import com.kuaishou.android.model.music.Playscript
import com.kuaishou.android.toast.ToastAnimations
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.detail.event.EmptyEvent
import com.velbeno.gifshow.kottor.ViewBinder
import com.velbeno.gifshow.tips.StateViewContainer
import com.velbeno.gifshow.tips.TipsType
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.home.TubeHomeFragment
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.ThreadHelper
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections

class ChannelManageActivity : BaseActivity() {
    /**
     * Changed only through setEditMode. It decides which of the edit and done buttons is visible,
     * whether items shake, and whether a tap opens a channel.
     */
    private var editMode = false
    /**
     * Held so that a repeated back press dismisses the earlier dialog before showing a new one,
     * and so that onDestroy can dismiss it.
     */
    private var saveDialog: AlertDialog? = null
    private val mIvClose by ViewBinder.bind<View>(this, R.id.iv_close)
    private val mTvEdit by ViewBinder.bind<View>(this, R.id.tv_edit)
    private val mTvDone by ViewBinder.bind<View>(this, R.id.tv_done)
    private val mStateContainer by ViewBinder.bind<StateViewContainer>(this, R.id.container)
    private val mRecyclerView by ViewBinder.bind<RecyclerView>(this, R.id.channel_list)
    private val mAdapter by lazy { ChannelAdapter() }
    /**
     * Every item gets this offset on both sides, so the gap between two neighbours is doubled:
     * 10dp horizontally and 14dp vertically.
     */
    private val horizontalSpacing = ScreenUtils.dpToPx(5f)
    private val verticalSpacing = ScreenUtils.dpToPx(7f)
    // Pinned channel: it cannot be dragged and is left out of the saved list
    private val pinnedChannelId = "9999"
    /**
     * Channel id order as last loaded or saved. It includes the pinned id, because it is filled
     * from the full channel list.
     */
    private val mOldChannelIdList by lazy { mutableListOf<String>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel_manage)
        mIvClose.setOnClickListener {
            ActionLogger.logAction("CLICK_CLOSE")
            onBackPressed()
        }
        mTvEdit.setOnClickListener { setEditMode(true) }
        // Leaves edit mode and saves without closing, unlike the save button in the back-press
        // dialog.
        mTvDone.setOnClickListener {
            ActionLogger.logAction("CLICK_CONFIRM")
            setEditMode(false)
            saveChannels(false)
        }
        mRecyclerView.layoutManager = GridLayoutManager(mRecyclerView.context, 4)
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                outRect.top = verticalSpacing
                outRect.bottom = verticalSpacing
            }
        })
        mRecyclerView.adapter = mAdapter
        // Drag handling lives in DragCallback, which reports to mAdapter as its ItemMoveListener.
        ItemTouchHelper(DragCallback(mAdapter)).attachToRecyclerView(mRecyclerView)
        loadChannels()
    }

    private fun loadChannels() {
        mStateContainer.show(TipsType.TUBE_LOADING.mLayoutRes)
        addDisposable(TubeApiHolder.tubeService.fetchChannels(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mStateContainer.clear()
                val channels = response.body().channels
                // The baseline is reset together with the adapter contents, so a fresh load always
                // counts as unchanged.
                mOldChannelIdList.clear()
                mOldChannelIdList.addAll(channels.map { it.mChannelId })
                mAdapter.channels.clear()
                mAdapter.channels.addAll(channels)
                mAdapter.notifyDataSetChanged()
            }) { throwable ->
                mStateContainer.show(TipsType.LOADING_FAILED.mLayoutRes).findViewById<View?>(R.id.retry_btn)
                    ?.setOnClickListener { loadChannels() }
            })
    }

    /**
     * Compared through CollectionUtils.isSame against a fresh id list built from the adapter's
     * current order.
     */
    private fun isChannelListUnchanged() = com.velbeno.utility.CollectionUtils.isSame(mOldChannelIdList, mAdapter.getChannelIds())

    override fun onBackPressed() {
        if (isChannelListUnchanged()) {
            super.onBackPressed()
        } else {
            // Any dialog still open from an earlier back press is closed first, so only one is
            // ever shown.
            saveDialog?.dismiss()
            // "Save" saves and then finishes only if the request succeeds; "not save" finishes at
            // once and drops the new order.
            saveDialog = DialogUtils.showDoubleButtonDialog(this, null,
                ScreenUtils.getString(R.string.channel_manage_save_dialog_title),
                ScreenUtils.getString(R.string.tube_save), { _, _ -> saveChannels(true) },
                ScreenUtils.getString(R.string.tube_not_save),
                { _, _ -> finish() })
            saveDialog?.show()
        }
    }

    override fun getPageName() = "CHANNEL_EDIT_PAGE"

    override fun onDestroy() {
        saveDialog?.dismiss()
        super.onDestroy()
    }

    override fun isStatusBarTranslucent() = true

    private fun setEditMode(enabled: Boolean) {
        // Repeated calls with the same value return early, skipping the button swap and the
        // delayed full refresh.
        if (editMode == enabled) return
        editMode = enabled
        if (editMode) {
            mTvDone.visibility = View.VISIBLE
            mTvEdit.visibility = View.GONE
        } else {
            mTvDone.visibility = View.GONE
            mTvEdit.visibility = View.VISIBLE
        }
        // Rebinding every item after 400 ms lets onBindViewHolder start the shake animation in
        // edit mode or clear it when leaving.
        ThreadHelper.postDelayed({ mAdapter.notifyDataSetChanged() }, 400)
    }

    private fun saveChannels(finishAfter: Boolean) {
        // When the order is unchanged nothing is sent, and on a back press the activity also stays
        // open.
        if (!isChannelListUnchanged()) {
            val list = mAdapter.getChannelIds()
            // Removing the pinned id here does not affect the adapter, because getChannelIds
            // returns a new list.
            list.remove(pinnedChannelId)
            addDisposable(SingletonManager.get(TubeApi::class.java).setChannels(list)
                .map(ResponseMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The baseline is rebuilt from the full adapter list, pinned id included, so
                    // it keeps matching getChannelIds later.
                    mOldChannelIdList.clear()
                    mOldChannelIdList.addAll(mAdapter.getChannelIds())
                    ToastAnimations.makeRes(R.string.tube_save_success)
                    EventBus.post(EmptyEvent())
                    if (finishAfter) finish()
                }, {
                    ToastAnimations.makeRes(R.string.tube_save_failed)
                }))
        }
    }

    inner class ChannelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveListener {

        /**
         * The order of this list is what gets saved. Drags reorder it in place.
         */
        val channels = mutableListOf<Playscript.Channel>()
        private val viewTypeNormal = 1
        private val viewTypePinned = 2
        private var draggingHolder: RecyclerView.ViewHolder? = null

        fun getChannelIds(): MutableList<String> = channels.map { it.mChannelId }.toMutableList()

        /**
         * A position outside the list yields the normal type instead of throwing.
         */
        override fun getItemViewType(position: Int): Int {
            val channel = channels.getOrNull(position)
            return if (channel?.mChannelId == pinnedChannelId) viewTypePinned else viewTypeNormal
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = when (viewType) {
                viewTypePinned -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_channel_manage, parent, false)
                    PinnedViewHolder(itemView).apply {
                        itemView.setBackgroundResource(R.drawable.bg_manage_channel_label_pin)
                    }
                }
                else -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_channel_manage, parent, false)
                    NormalViewHolder(itemView)
                }
            }
            // The listener is set once per holder, so the position is read at click time. If it is
            // NO_POSITION (-1), getOrNull returns null and nothing happens.
            holder.itemView.setOnClickListener {
                // In edit mode taps do nothing, so a touch that ends a drag does not also open a
                // channel.
                if (editMode) return@setOnClickListener
                val adapterPosition = holder.adapterPosition
                channels.getOrNull(adapterPosition)?.let {
                    val mName = it.mName
                    val bundle = ParamsBuilder()
                        .putInt2("channel_index", adapterPosition)
                        .putString2("channel_name", mName).build()
                    ActionLogger.logActionDetailed("CLICK_TAG", null, bundle)
                    EventBus.post(TubeHomeFragment.ChannelEvent(it))
                    finish()
                }
            }
            return holder
        }

        override fun getItemCount() = channels.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is NormalViewHolder -> {
                    val channel = channels.getOrNull(position)
                    channel?.let { holder.text.text = it.mName }
                    if (editMode) {
                        // The start is staggered by 15 ms per position, so item 8 starts shaking
                        // 120 ms after item 0 and the grid ripples.
                        ThreadHelper.postDelayed({
                            holder.itemView.startAnimation(AnimationUtils.loadAnimation(this@ChannelManageActivity, R.anim.shake))
                        }, (15 * position).toLong())
                    } else {
                        holder.itemView.clearAnimation()
                    }
                }
                is PinnedViewHolder -> {
                    val channel = channels.getOrNull(position)
                    channel?.let { holder.text.text = it.mName }
                }
            }
        }

        /**
         * Moves by swapping neighbours one step at a time, so the items in between shift by one.
         * From 1 to 4, the swaps (1,2), (2,3), (3,4) land the item at 4 and move items 2 to 4 up
         * to 1 to 3. From 5 to 2, the swaps (5,4), (4,3), (3,2) do the reverse. Equal positions
         * skip both loops but still notify.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            if (fromPosition < toPosition) {
                for (position in fromPosition..(toPosition - 1)) Collections.swap(channels, position, position + 1)
            } else if (fromPosition >= toPosition + 1) {
                for (position in fromPosition downTo (toPosition + 1)) Collections.swap(channels, position, position - 1)
            }
            notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onItemSelected(holder: RecyclerView.ViewHolder?, actionState: Int) {
            when (actionState) {
                // Reached when the drag is released. Clickability is restored from editMode as it
                // was before this release, and then edit mode is switched on.
                ItemTouchHelper.ACTION_STATE_IDLE -> {
                    (draggingHolder as? NormalViewHolder)?.itemView?.isClickable = !editMode
                    (draggingHolder as? NormalViewHolder)?.itemView?.isPressed = false
                    draggingHolder = null
                    setEditMode(true)
                }
                // The dragged holder is kept so the idle branch can undo the clickable and pressed
                // state set here.
                ItemTouchHelper.ACTION_STATE_DRAG -> {
                    draggingHolder = holder
                    (draggingHolder as? NormalViewHolder)?.itemView?.isClickable = false
                    (draggingHolder as? NormalViewHolder)?.itemView?.isPressed = true
                    ActionLogger.logAction("LONG_PRESS_BUTTON")
                }
            }
        }
    }

    class DragCallback(private val listener: ItemMoveListener) : ItemTouchHelper.Callback() {

        /**
         * Drags start only by long press, and swiping is turned off even though getMovementFlags
         * gives a START swipe flag.
         */
        override fun isLongPressDragEnabled() = true

        override fun isItemViewSwipeEnabled() = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Always accepts the move, so ItemTouchHelper keeps the dragged view following the
            // list position.
            listener.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // The listener runs before the superclass handles the state change.
            listener.onItemSelected(viewHolder, actionState)
            super.onSelectedChanged(viewHolder, actionState)
        }

        /**
         * Only normal items may be dragged, in all four directions. The pinned item gets zero
         * flags and cannot be picked up.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return when (viewHolder) {
                is NormalViewHolder -> ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, ItemTouchHelper.START)
                else -> ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
        }

        /**
         * Together with the zero flags above, this keeps the pinned item from being displaced by
         * another item being dropped onto it.
         */
        override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return target !is PinnedViewHolder
        }
    }

    /**
     * Keeps DragCallback separate from ChannelAdapter, so it only knows about moves and selection
     * changes.
     */
    interface ItemMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean;
        fun onItemSelected(holder: RecyclerView.ViewHolder?, actionState: Int);
    }

    /**
     * Both holders use the same layout. The separate types let getMovementFlags, canDropOver and
     * onBindViewHolder tell the pinned item apart.
     */
    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text by ViewBinder.bind<TextView>(this, R.id.text)
    }

    inner class PinnedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text by ViewBinder.bind<TextView>(this, R.id.text)
    }
}
