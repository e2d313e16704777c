/*
 * Renders a list of PushSettingItem rows in a RecyclerView, all inflated from one layout. Each
 * item's type code picks which row widgets appear: the arrow, the clear-memory label, the switch,
 * or the version and upgrade views. A row click is forwarded to the item's callBack. Type 4 also
 * reads the app state through AppStateHelper on every bind to choose between the version label and
 * the upgrade prompt.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.smile.gifshow.preference.AppStateHelper
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.tube2.R

class ProfileSettingAdapter(private var context: Context?, list: List<PushSettingItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var fragmentManager: FragmentManager? = null
    private var items: List<PushSettingItem>? = list
    /**
     * This is a getter, so each read asks AppStateHelper again rather than caching a value.
     */
    private val currentState: Int
        get() = AppStateHelper.getUpgradeVersionCode()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SettingViewHolder
        viewHolder.titleView?.apply { text = items?.get(position)?.getTitle() }
        val type = items?.get(position)?.getType()
        // Only type 1 keeps the right arrow as inflated, apart from the type 4 upgrade case below.
        viewHolder.rightArrow?.visibility = if (type == 1) View.VISIBLE else View.GONE
        // Type 0 rows get leading space, a transparent background and a half-faded title.
        if (type != null && type == 0) {
            viewHolder.spaceView?.visibility = View.VISIBLE
            viewHolder.settingGroupView?.setBackgroundResource(R.drawable.background_transparent)
            viewHolder.titleView?.alpha = .5f
        } else {
            viewHolder.spaceView?.visibility = View.GONE
            viewHolder.settingGroupView?.background = viewHolder.defaultBackground
            viewHolder.titleView?.alpha = 1f
        }
        viewHolder.clearMemoryView?.visibility = if (type == 2) View.VISIBLE else View.GONE
        viewHolder.noticeSwitch?.visibility = if (type == 3) View.VISIBLE else View.GONE
        if (type != null && type == 4) {
            // A state of 0 always shows the version label; only a nonzero state above
            // AppConfig.versionCode shows the arrow and the upgrade prompt.
            if (currentState != 0 && currentState > AppConfig.versionCode) {
                viewHolder.versionStateView?.visibility = View.GONE
                viewHolder.rightArrow?.visibility = View.VISIBLE
                viewHolder.upgradeView?.visibility = View.VISIBLE
            } else {
                viewHolder.versionStateView?.visibility = View.VISIBLE
                viewHolder.rightArrow?.visibility = View.GONE
                viewHolder.upgradeView?.visibility = View.GONE
            }
        } else {
            viewHolder.versionStateView?.visibility = View.GONE
            viewHolder.upgradeView?.visibility = View.GONE
        }
        // The last row also gets the spacer, whatever its type.
        if (position == itemCount - 1) viewHolder.spaceView?.visibility = View.VISIBLE
        // The listener captures this position, and a null item or callBack makes the click do
        // nothing.
        viewHolder.itemView.setOnClickListener { items?.get(position)?.callBack?.onClick(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.profile_setting_item, parent, false)
        return SettingViewHolder(view)
    }

    override fun getItemCount(): Int = items?.size!!

    /**
     * Looks up all row views once when the holder is created; rootView and itemView are the same
     * view.
     */
    inner class SettingViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val rootView: View = itemview
        val titleView : TextView = itemView.findViewById(R.id.profile_setting_item_textView)
        val rightArrow : ImageView = rootView.findViewById(R.id.right_btn)
        val spaceView : View = itemView.findViewById(R.id.setting_space)
        val clearMemoryView : TextView = rootView.findViewById(R.id.clear_memory)
        val noticeSwitch : Switch = rootView.findViewById(R.id.notice_btn)
        val settingGroupView : View = itemView.findViewById(R.id.setting_group)
        val defaultBackground : Drawable? = settingGroupView.background
        val versionStateView : View = itemView.findViewById(R.id.version_state)
        val upgradeView : TextView = rootView.findViewById(R.id.upgrade)
    }
}
