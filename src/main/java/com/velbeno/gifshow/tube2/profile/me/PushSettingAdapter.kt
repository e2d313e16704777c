/*
 * Renders the push settings rows from one shared item layout, showing or hiding parts of it by
 * item type: 1 is the system notification entry, 2 a dimmed group header, 3 a row with a switch.
 * Switch rows ask the listener, which is the fragment passed in, for their checked state and
 * report toggles back with their position. notificationsEnabled is set by the fragment, which then
 * rebinds row 0.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.utils.AppSettingsNavigator

class PushSettingAdapter(
    private val fragment: PushSettingFragment?,
    private val items: List<PushSettingItem?>?,
    var notificationsEnabled: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Implemented by the fragment: bindSwitch sets a switch from stored state, and onSwitchChanged
     * receives both user and programmatic toggles.
     */
    interface SettingCheckListener {
        fun bindSwitch(buttonView: CompoundButton, position: Int)
        fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean, position: Int)
    }

    private val listener: SettingCheckListener?

    init {
        listener = fragment
    }

    /**
     * One holder type serves every row; all optional parts live in the layout and are toggled on
     * each bind.
     */
    inner class SettingViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {
        private val titleView: TextView =
            itemView.findViewById(R.id.profile_setting_item_textView)


        val arrowView: ImageView = itemView.findViewById(R.id.right_btn)

        val openedLabel: TextView =
            itemView.findViewById(R.id.notice_opened)

        val closedLabel: TextView =
            itemView.findViewById(R.id.notice_closed)

        private val switchView: SwitchCompat =
            itemView.findViewById(R.id.notice_btn)

        val groupView: View =
            itemView.findViewById(R.id.setting_group)

        val dividerView: View =
            itemView.findViewById(R.id.setting_line)

        fun getTitleView(): TextView {
            return titleView
        }

        fun getSwitchView(): SwitchCompat {
            return switchView
        }

        private val rootView: View

        init {
            this.rootView = item
        }
    }

    /**
     * viewType is ignored because all rows share the push_setting_item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(fragment?.context)
            .inflate(R.layout.push_setting_item, parent, false)
        return SettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bind first restores the defaults below, since holders are reused across row types
        // and a recycled header or switch row would otherwise keep its earlier look.
        val settingViewHolder = holder as SettingViewHolder
        settingViewHolder.getTitleView().setAlpha(1.0f)
        settingViewHolder.arrowView.setVisibility(View.GONE)
        settingViewHolder.closedLabel.setVisibility(View.GONE)
        settingViewHolder.openedLabel.setVisibility(View.GONE)
        settingViewHolder.getSwitchView().setVisibility(View.GONE)
        settingViewHolder.dividerView.setVisibility(View.GONE)
        settingViewHolder.itemView.setOnClickListener(null)
        settingViewHolder.groupView.setBackgroundResource(R.drawable.profile_setting_background_list_selector)
        settingViewHolder.getTitleView().setText(items?.get(position)?.getTitle())
        when (items?.get(position)?.getType()) {
            1 -> {
                settingViewHolder.dividerView.setVisibility(View.VISIBLE)
                // Allowed shows the opened label; otherwise the closed label and arrow appear, and
                // tapping the row opens the system notification settings.
                if (notificationsEnabled) {
                    settingViewHolder.openedLabel.setVisibility(View.VISIBLE)
                } else {
                    settingViewHolder.closedLabel.setVisibility(View.VISIBLE)
                    settingViewHolder.arrowView.setVisibility(View.VISIBLE)
                    settingViewHolder.itemView.setOnClickListener { view: View? ->
                        AppSettingsNavigator.openNotificationSettings(
                            fragment?.getActivity(),
                        )
                    }
                }
            }

            2 -> {
                // Headers get a transparent background and half-transparent text, so they read as
                // labels rather than tappable rows.
                settingViewHolder.groupView.setBackgroundResource(R.drawable.background_transparent)
                settingViewHolder.getTitleView().setAlpha(0.5f)
            }

            3 -> {
                settingViewHolder.getSwitchView().setVisibility(View.VISIBLE)
                settingViewHolder.getSwitchView().setOnCheckedChangeListener(null)
                if (listener != null) {
                    // The checked state comes from the fragment's map, where a missing title
                    // counts as on.
                    listener.bindSwitch(settingViewHolder.getSwitchView(), position)
                }
                // The position is captured in the listener, so the fragment knows which item's
                // title to update.
                settingViewHolder.getSwitchView()
                    .setOnCheckedChangeListener { buttonView: CompoundButton,
                                                  isChecked: Boolean ->
                        listener?.onSwitchChanged(
                            buttonView,
                            isChecked,
                            position,
                        )
                    }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (items != null) items.size else 0
    }
}
