/*
 * Shows a bottom sheet-style dialog that lists share channels in a horizontally scrolling row.
 * Builder sets shareChannels and listener directly on a new instance; when shareChannels is null,
 * the default getShareChannels list is shown instead. Tapping a channel dismisses the dialog first
 * and then passes the model to listener.onSelect. The cancel button only dismisses.
 */
package com.velbeno.gifshow.tube2.share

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
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.BasePresenter
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.recycler.RecyclerAdapter
import com.velbeno.gifshow.recycler.PresenterViewHolder as RecyclerViewHolder
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.homepage.wiget.AdjustSizeTextView
import com.velbeno.utility.ViewUtils
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
class TubeShareDialogFragment : DialogFragment() {

    var shareChannels: List<TubeShareThirdPlatformModel>? = null

    var listener: Listener<TubeShareThirdPlatformModel>? = null

    interface Listener<T> {
        fun onSelect(item: T?)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requestFeature must run before super.onActivityCreated, because DialogFragment sets the
        // dialog's content there, and Android rejects feature requests after content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // A transparent background, full width, content height and bottom gravity together pin the
        // layout to the bottom edge.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ScreenUtils.getColor(R.color.tube_transparent)))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tube_dialog_fragment_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and bounce effect are attached before the adapter is set.
        recyclerViewInitializer(mThirdShareRecyclerView)
        mThirdShareRecyclerView.adapter = mThirdShareAdapter
        mTvCancel.setOnClickListener { dismissAllowingStateLoss() }
        mThirdShareAdapter.setList(shareChannels ?: getShareChannels())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * These delegates are read only from onViewCreated onward, once the inflated view exists.
     */
    private val mThirdShareRecyclerView: RecyclerView by bindView(R.id.third_share_recycler_view)

    private val mTvCancel: TextView by bindView(R.id.tv_cancel)

    /**
     * lazy creates one adapter per fragment instance, on first use in onViewCreated.
     */
    private val mThirdShareAdapter by lazy { TubeThirdShareAdapter() }

    inner class TubeThirdShareAdapter : RecyclerAdapter<TubeShareThirdPlatformModel>() {

        override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return RecyclerViewHolder(ViewUtils.inflate(parent, R.layout.tube_item_share), ShareItemPresenter())
        }

        /**
         * Dismissing first closes this dialog before the listener starts the share flow and its
         * progress dialog.
         */
        private fun onItemClicked(item: TubeShareThirdPlatformModel) {
            dismissAllowingStateLoss()
            listener?.onSelect(item)
        }

        open inner class ShareItemPresenter : BasePresenter() {

            @JvmField
            var item: TubeShareThirdPlatformModel? = null

            private val mIvShare: KwaiImageView by bind(R.id.iv_share)

            private val mTvShare: AdjustSizeTextView by bind(R.id.tv_share)

            override fun onBind() {
                // When no item is set, nothing is bound and no click handler is installed.
                val item = item ?: return
                mIvShare.setImageResource(item.iconResId)
                mTvShare.text = item.text
                view.setOnClickListener { onItemClicked(item) }
            }
        }
    }

    class Builder {
        private var channels: List<TubeShareThirdPlatformModel>? = null
        private var listener: Listener<TubeShareThirdPlatformModel>? = null

        fun setChannels(channels: List<TubeShareThirdPlatformModel>?) = apply { this.channels = channels }
        fun setListener(listener: Listener<TubeShareThirdPlatformModel>?) = apply { this.listener = listener }

        /**
         * The fields are assigned as plain properties, not through an arguments Bundle.
         */
        fun build() = TubeShareDialogFragment().also {
            it.shareChannels = channels
            it.listener = listener
        }
    }

    companion object {
        /**
         * Shared, stateless setup: a horizontal LinearLayoutManager plus an overscroll bounce
         * decorator wrapped around the RecyclerView.
         */
        private val recyclerViewInitializer: (RecyclerView) -> Unit = { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            HorizontalOverScrollBounceEffectDecorator(RecyclerViewOverScrollDecorAdapter(recyclerView), 1.5f, 0.5f, -3.0f)
        }
    }
}
