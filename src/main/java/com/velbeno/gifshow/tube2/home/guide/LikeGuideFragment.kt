/*
 * Shows a bottom-anchored dialog listing channels in a three-column grid, lets the user pick up to
 * three, and submits the picks. The channel list comes from the CHANNEL_INFO argument in onCreate.
 * The window is styled in onActivityCreated, and onViewCreated wires up the grid and both buttons.
 * ChannelAdapter and the confirm button share selectedChannelIds: taps in the adapter edit the
 * list and refresh the button, and confirming passes it to TubeApi.setChannels. GuideListener gets
 * onGuideShown when the view is built and onGuideDismissed on dismiss.
 */
package com.velbeno.gifshow.tube2.home.guide

import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.LogPage
import com.eldero.tubelog.kanas.ParamsBuilder
import com.eldero.tubelog.kanas.TubeLogger
import com.kuaishou.android.feed.config.PhotoImageSize
import com.kuaishou.android.model.music.Playscript
import com.velbeno.gifshow.detail.event.EmptyEvent
import com.velbeno.gifshow.entity.TubePreferences
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.bind
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.network.TubeApi
import com.velbeno.gifshow.util.ImageBinder
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.gifshow.widget.DisposableFragment
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.utility.ViewUtils
import com.velbeno.utility.singleton.SingletonManager
import com.velbeno.widget.NpaGridLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.ArrayList

class LikeGuideFragment : DisposableFragment(), LogPage {
    /**
     * Must be set before onViewCreated to receive onGuideShown; onDismiss clears it, so it hears
     * about dismissal only once.
     */
    var listener: GuideListener? = null
    override fun getPageName(): String = "INTEREST_CHOOSE_PAGE"
    override fun getPageParams(): Bundle? = null
    override fun getPageRefer(): String? = null
    override fun getPageInfo() = LogPage.PageInfoBuilder.buildPageInfo(this)

    private val mChooseBtn by bind<TextView>(R.id.like_guide_choose_btn)
    private val mRandomWatch by bind<TextView>(R.id.random_watch)
    private val mLikeGuideRecyclerView by bind<RecyclerView>(R.id.tube_like_guide_recycler_view)
    /**
     * Picked channel ids in tap order; ChannelAdapter keeps it at three entries or fewer, and it
     * is the list passed to setChannels on confirm.
     */
    private var selectedChannelIds: MutableList<String> = ArrayList()
    /**
     * Spaces the three-column grid: cells in columns 0 and 1 get 6dp on the right, column 2 gets
     * none, and every cell gets 12dp below; e.g. position 5 gives 5 % 3 = 2, so only the bottom
     * gap applies.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            when (parent.getChildAdapterPosition(view) % 3) {
                0 -> {
                    outRect.right =
                        ViewUtils.dip2px(context, 6f)
                }
                1 -> {
                    outRect.right =
                        ViewUtils.dip2px(context, 6f)
                }
            }
            outRect.bottom = ViewUtils.dip2px(context, 12f)
        }
    }

    private var channelList: List<Playscript.Channel> = ArrayList()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a SerializableChannelList under CHANNEL_INFO; if the argument is missing, the
        // non-null cast throws.
        val serializable = arguments?.getSerializable("CHANNEL_INFO") as SerializableChannelList
        channelList = serializable.mChannelList
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tube_like_guide, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requestFeature has to come before super, because DialogFragment sets the dialog's
        // content there and window features cannot be requested after content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ScreenUtils.getColor(R.color.tube_transparent)))
        // Full width with wrapped height, pinned to the bottom of the screen and sliding in with
        // the drop-down/up animation.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.attributes?.windowAnimations = R.style.Base_Animation_AppCompat_DropDownUp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TubePreferences.TubeLikeChooseGuide = true

        // The three columns here must match the % 3 in itemDecoration, or the right-hand gaps land
        // on the wrong cells.
        mLikeGuideRecyclerView.layoutManager = NpaGridLayoutManager(context, 3)
        mLikeGuideRecyclerView.addItemDecoration(itemDecoration)
        mLikeGuideRecyclerView.adapter = ChannelAdapter(channels = channelList)
        mRandomWatch.setOnClickListener {
            ActionLogger.logAction("CLICK_CANCEL")
            dismissAllowingStateLoss()
        }

        // Starts dimmed and disabled until updateConfirmButton sees at least one pick.
        mChooseBtn.alpha = 0.5f
        mChooseBtn.setOnClickListener {
            // On success it posts EmptyEvent and closes the dialog; errors go to NoOpConsumer, so
            // the dialog stays open. CLICK_CONFIRM is logged on every tap, whatever the request's
            // result.
            addDisposable(
                SingletonManager.get(TubeApi::class.java)
                    .setChannels(selectedChannelIds)
                    .map(ResponseMapper())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        EventBus.post(EmptyEvent())
                        dismissAllowingStateLoss()
                    }, NoOpConsumer)
            )
            ActionLogger.logAction("CLICK_CONFIRM")
        }
        // Must follow setOnClickListener, because that call makes the view clickable again.
        mChooseBtn.isClickable = false
        TubeLogger.cachePage(this)
        listener?.onGuideShown()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is notified before being dropped, so a later dismiss cannot reach it.
        listener?.onGuideDismissed()
        listener = null
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds each channel cell and turns taps into edits of the fragment's selectedChannelIds.
     */
    inner class ChannelAdapter(private var channels: List<Playscript.Channel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Channel ids already reported as shown by this adapter instance, so rebinding or
         * scrolling back does not log a channel twice.
         */
        private val logShowIdList: MutableList<String> by lazy {
            ArrayList<String>()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.tube_like_guide_item, parent, false)
            return ChannelViewHolder(view)
        }

        override fun getItemCount(): Int = channels.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ChannelViewHolder
            val channel = channels[position]
            // A tap toggles the channel: a picked one is removed, and an unpicked one is added
            // only while fewer than three are picked. With three picked, a fourth tap shows the
            // choose_too_many toast and changes nothing.
            viewHolder.backgroundView.setOnClickListener {
                if (selectedChannelIds.contains(channel.mChannelId)) {
                    selectedChannelIds.remove(channel.mChannelId)
                    viewHolder.iconView.alpha = 0.5f
                    viewHolder.iconView.setBackgroundResource(R.drawable.like_guide_uncheck)
                    updateConfirmButton()
                    // Rebinds every cell so all icons follow selectedChannelIds, beyond the direct
                    // icon change above.
                    notifyDataSetChanged()
                } else if (selectedChannelIds.size < 3) {
                    selectedChannelIds.add(channel.mChannelId)
                    viewHolder.iconView.alpha = 1f
                    viewHolder.iconView.setBackgroundResource(R.drawable.like_guide_check)
                    updateConfirmButton()
                    notifyDataSetChanged()
                } else {
                    val toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null)
                    val textView = toastView.findViewById<TextView>(R.id.toast_text)
                    val toast = Toast(activity)
                    toast.view = toastView
                    textView.text = getString(R.string.choose_too_many)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.duration = Toast.LENGTH_SHORT
                    toast.show()
                }
            }
            // Icon state is recomputed on every bind because holders are recycled across channels.
            if (selectedChannelIds.contains(channel.mChannelId)) {
                viewHolder.iconView.alpha = 1f
                viewHolder.iconView.setBackgroundResource(R.drawable.like_guide_check)
            } else {
                viewHolder.iconView.alpha = 0.5f
                viewHolder.iconView.setBackgroundResource(R.drawable.like_guide_uncheck)
            }
            viewHolder.titleView.text = channel.mName
            val coverUrls = channel.mCoverUrls
            if (coverUrls != null) {
                ImageBinder.setCdnImage(viewHolder.backgroundView, coverUrls, PhotoImageSize.SMALL)
            }
            //统计频道曝光，每个频道只上报一次
            if (!logShowIdList.contains(channel.mChannelId)) {
                logShowIdList.add(channel.mChannelId)
                // tab_index is the adapter position at first exposure.
                ActionLogger.logElement(
                    "INTEREST_CHOOSE_PAGE", "SHOW_INTEREST_TAB", null,
                    ParamsBuilder()
                        .putInt("tab_index", position)
                        .putString("tab_name", channel.mName).build()
                )
            }
        }

        /**
         * Enables the button and shows the pick count once anything is picked, e.g. two picks give
         * choose_finish followed by " (2)". With none picked it returns to dimmed, unclickable and
         * plain text.
         */
        fun updateConfirmButton() {
            if (selectedChannelIds.size > 0) {
                mChooseBtn.alpha = 1.0f
                mChooseBtn.isClickable = true
                mChooseBtn.text =
                    getString(R.string.choose_finish) + " (${selectedChannelIds.size})"
            } else {
                mChooseBtn.alpha = 0.5f
                mChooseBtn.isClickable = false
                mChooseBtn.text =
                    getString(R.string.choose_finish)
            }
        }

    }

    class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
        val iconView: ImageView = itemView.findViewById(R.id.like_guide_item_icon)
        val titleView: TextView = itemView.findViewById(R.id.like_guide_item_title)
        /**
         * Takes the tap listener and the cover image, so the whole cell acts as the toggle.
         */
        val backgroundView: KwaiImageView = itemView.findViewById(R.id.tube_like_guide_item_background)
    }

    class SerializableChannelList : Serializable {
        /**
         * Carries the channel list through the fragment arguments; onCreate reads it once.
         */
        var mChannelList: MutableList<Playscript.Channel> = ArrayList()
    }

    /**
     * Callbacks for the dialog's lifetime: shown after the view is built, dismissed from
     * onDismiss.
     */
    interface GuideListener {
        fun onGuideShown()
        fun onGuideDismissed()
    }
}
