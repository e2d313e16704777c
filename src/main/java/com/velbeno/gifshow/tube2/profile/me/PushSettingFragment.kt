/*
 * Builds the push notification settings screen: a fixed list of rows whose switches are backed by
 * a map from row title to on/off state. When the view is created, the map is read from local
 * storage. If nothing is stored, it is fetched from the server and saved, and the adapter is
 * attached only after that so switches bind to loaded values. Each toggle goes through
 * onSwitchChanged, which either stores and uploads the new state or, while system notifications
 * are off, opens a dialog leading to the system settings and remembers the switch. onResume
 * notices when notifications become allowed, refreshes the first row and completes the remembered
 * toggle.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.content.DialogInterface
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smile.gifshow.preference.ObjectCache
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.recycler.binding.RecyclerFragment
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.log.AccessGuideLogger
import com.velbeno.gifshow.tube2.network.TubeApiHolder
import com.velbeno.gifshow.tube2.utils.AppSettingsNavigator
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.retrofit.consumer.ResponseDataMapper
import io.reactivex.functions.Consumer

class PushSettingFragment : RecyclerFragment(), PushSettingAdapter.SettingCheckListener {
    /**
     * Created by showOpenNotificationDialog and shown again by onSwitchChanged; its dismiss
     * listener reverts a pending switch.
     */
    private var openNotificationDialog: AlertDialog? = null
    /**
     * Last known system notification permission; onResume compares against it to detect a change
     * made in the system settings.
     */
    private var notificationsEnabled = false
    /**
     * True while a switch turn-on waits for notifications to be allowed; cleared when the dialog
     * reverts that switch.
     */
    private var pendingCheck = false
    private var pushSettingItems: List<PushSettingItem?>? = null
    private var adapter: PushSettingAdapter? = null
    /**
     * Keys are the displayed row titles from string resources, so reads in bindSwitch and writes
     * in onViewCreated and updateSwitchState must use the same strings.
     */
    private var switchStates: ArrayMap<String?, Boolean?>? = null
    /**
     * Position of the last switch the user tried to turn on while notifications were off; onResume
     * uploads that row as on.
     */
    private var selectedPosition = 0
    /**
     * The switch to flip back off if the dialog closes while notifications are still disabled.
     */
    private var pendingSwitch: CompoundButton? = null
    private val pushLogger = AccessGuideLogger()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fragment_push_notice,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context notificationsEnabled stays false, so the dialog below is shown.
        if (getContext() != null) {
            notificationsEnabled =
                NotificationManagerCompat.from(getContext()!!).areNotificationsEnabled()
        }
        // Item types: 1 = system notification entry, 2 = group header, 3 = switch
        pushSettingItems = listOf(
            PushSettingItem(
                getString(R.string.receive_notification),
                1,
            ),
            PushSettingItem(
                getString(R.string.interactive),
                2,
            ),
            PushSettingItem(
                getString(R.string.like),
                3,
            ),
            PushSettingItem(
                getString(R.string.comment),
                3,
            ),
            PushSettingItem(
                getString(R.string.new_follower),
                3,
            ),
            PushSettingItem(
                getString(R.string.follow),
                2,
            ),
            PushSettingItem(
                getString(R.string.following_work_update),
                3,
            ),
        )
        pushSettingGroup.setLayoutManager(LinearLayoutManager(context))
        adapter = PushSettingAdapter(this, pushSettingItems, notificationsEnabled)
        // Restores the map written by saveSwitchStates on an earlier visit.
        switchStates = ObjectCache.getPushSwitchStatus(ArrayMap::class.java)
        // An absent or empty map means nothing was saved yet, so the state is fetched from the
        // server instead.
        if (switchStates == null || switchStates!!.size == 0) {
            if (this.switchStates == null) {
                this.switchStates = ArrayMap()
            }
            // The adapter is attached only when the request finishes, on success or failure; after
            // a failure the map stays empty and bindSwitch shows every switch checked.
            addDisposable(
                TubeApiHolder.tubeService.getPushSwitch()
                    .map(ResponseDataMapper())
                    .subscribe({ response: PushSwitchResponse ->
                        if (response.switchList != null) {
                            for (pushSwitchModel in response.switchList!!) {
                                // Server switch types 1 to 4 map to the like, comment, new
                                // follower and following update rows, the same codes
                                // updateSwitchState sends back; other types are ignored.
                                when (pushSwitchModel.pushSwitchType) {
                                    1 -> {
                                        this.switchStates?.put(
                                            getString(R.string.like),
                                            pushSwitchModel.switchOpened(),
                                        )
                                    }

                                    2 -> {
                                        this.switchStates?.put(
                                            getString(R.string.comment),
                                            pushSwitchModel.switchOpened(),
                                        )
                                    }

                                    3 -> {
                                        this.switchStates?.put(
                                            getString(R.string.new_follower),
                                            pushSwitchModel.switchOpened(),
                                        )
                                    }

                                    4 -> {
                                        this.switchStates?.put(
                                            getString(R.string.following_work_update),
                                            pushSwitchModel.switchOpened(),
                                        )
                                    }
                                }
                            }
                        }
                        // Saved before the adapter is attached, so the next visit skips the
                        // request and bindSwitch reads the filled map.
                        saveSwitchStates()
                        pushSettingGroup.setAdapter(adapter)
                    }
                    ) { throwable: Throwable? -> pushSettingGroup.setAdapter(adapter) },
            )
        } else {
            pushSettingGroup.setAdapter(adapter)
        }
        // Prompts every time the screen opens while the system blocks notifications.
        if (!notificationsEnabled) {
            showOpenNotificationDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        if (getContext() != null) {
            val areEnabled =
                NotificationManagerCompat.from(getContext()!!).areNotificationsEnabled()
            // Only a change matters, such as coming back from the system settings after allowing
            // notifications.
            if (areEnabled != notificationsEnabled) {
                notificationsEnabled = areEnabled
                adapter?.notificationsEnabled = areEnabled
                // Row 0 is the system notification entry; rebinding swaps its closed label and
                // arrow for the opened label, or back.
                adapter?.notifyItemChanged(0)
                if (areEnabled) {
                    // notificationsEnabled is already true here, so the dismiss listener leaves
                    // the pending switch checked, and the row is then stored and uploaded as on.
                    openNotificationDialog?.dismiss()
                    if (pendingCheck) {
                        pendingCheck = false
                        updateSwitchState(true, selectedPosition)
                    }
                }
            }
        }
    }

    override fun bindSwitch(switchView: CompoundButton, position: Int) {
        val title = pushSettingItems?.get(position)?.getTitle()
        val enable = switchStates?.get(title)
        // A title with no stored value counts as on; for example, after a failed fetch every
        // switch shows checked.
        switchView.setChecked(enable == null || enable)
    }

    override fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean, position: Int) {
        // Turning a switch off always goes through; turning one on needs system notifications,
        // otherwise nothing is saved and the dialog is shown instead.
        if (!notificationsEnabled && isChecked) {
            if (openNotificationDialog != null) {
                openNotificationDialog?.show()
            } else {
                showOpenNotificationDialog()
            }
            pendingCheck = true
            pendingSwitch = buttonView
            selectedPosition = position
            return
        }
        updateSwitchState(isChecked, position)
    }

    private fun updateSwitchState(isChecked: Boolean, position: Int) {
        // The row title is both the map key and the basis for the server type chosen below.
        val tag = pushSettingItems?.get(position)?.getTitle() ?: ""
        val previous = switchStates?.get(tag)
        switchStates?.put(tag, isChecked)
        saveSwitchStates()
        // Push switch type sent to the server; 0 when the title matches no switch
        var type = 0
        if (getContext() != null) {
            if (tag == getContext()!!.getString(R.string.like)) {
                type = 1
            } else if (tag == getContext()!!.getString(R.string.comment)) {
                type = 2
            } else if (tag == getContext()!!.getString(R.string.new_follower)) {
                type = 3
            } else if (tag == getContext()!!.getString(R.string.following_work_update)) {
                type = 4
            }
        }
        // Server state code: 1 for on, 2 for off.
        val state: Int = if (isChecked) 1 else 2
        // The result is ignored; if the upload fails, the stored map goes back to the previous
        // value.
        addDisposable(
            TubeApiHolder.tubeService.setPushSwitch(type, state)
                .map(ResponseDataMapper())
                .subscribe(
                    Consumer { result: Any? -> },
                    Consumer { throwable: Throwable? ->
                        if (previous == null) switchStates?.remove(tag) else switchStates?.put(tag, previous)
                        saveSwitchStates()
                    },
                ),
        )
    }

    /**
     * Called after every change so the map survives leaving the screen and lets onViewCreated skip
     * the server fetch.
     */
    private fun saveSwitchStates() {
        ObjectCache.savePushSwitchStatus(switchStates)
    }

    private fun showOpenNotificationDialog() {
        val dialogView =
            layoutInflater.inflate(R.layout.layout_open_notification, null)
        openNotificationDialog = DialogUtils.createDialog(
            context,
            dialogView,
            false,
            4,
        )
        // Closing the dialog in any way while notifications are still off unchecks the remembered
        // switch; that fires the switch listener again with false, which stores and uploads the
        // off state.
        openNotificationDialog?.setOnDismissListener { dialog: DialogInterface? ->
            if (pendingCheck && !notificationsEnabled) {
                pendingSwitch?.setChecked(false)
                pendingCheck = false
            }
        }
        val cancelBtn =
            dialogView.findViewById<RelativeLayout>(R.id.close_push_dialog)
        val openSettings =
            dialogView.findViewById<TextView>(R.id.open_push_settings)
        val messageView =
            dialogView.findViewById<TextView>(R.id.notification_message)
        messageView.setText(getString(R.string.notification_tips))
        // The close button only dismisses; the dismiss listener does the revert.
        cancelBtn.setOnClickListener { v: View? -> openNotificationDialog?.dismiss() }
        // Opens the system notification settings; the outcome is picked up in onResume when the
        // user comes back.
        openSettings.setOnClickListener { v: View? ->
            AppSettingsNavigator.openNotificationSettings(
                getActivity(),
            )
            AccessGuideLogger.logOpenAccess()
        }
        openNotificationDialog?.setCanceledOnTouchOutside(true)
        openNotificationDialog?.show()
        pushLogger.report()
    }

    /**
     * Read only from onViewCreated on, after the layout holding this id has been inflated.
     */
    private val pushSettingGroup: RecyclerView by bindView(R.id.push_setting_group)
}
