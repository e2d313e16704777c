/*
 * Shows the account and app settings screen as a vertical list and sends each row's tap to an
 * action. onViewCreated builds a fixed list of PushSettingItem rows and hands it to
 * ProfileSettingAdapter. Each row has a label, a numeric value and an optional ItemClickListener.
 * The action classes are inner so they can reach the host activity, the currentUser captured at
 * view creation, and the fragment's addDisposable. Logout ends the session, empties the cached
 * user map through clearUserCache, then closes the host activity.
 */
package com.velbeno.gifshow.tube2.profile.me

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.android.model.user.User
import com.eldero.logininterface.LoginPlugin
import com.smile.gifshow.preference.AppStateHelper
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.entity.UserStore
import com.velbeno.gifshow.kottor.bind
import com.velbeno.gifshow.recycler.binding.RecyclerFragment
import com.velbeno.gifshow.upgrade.UpgradeManager
import com.velbeno.gifshow.tube2.R
import com.velbeno.gifshow.tube2.duck.DuckActivity
import com.velbeno.gifshow.tube2.home.UpgradeDialogView
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.util.AlertDialogBuilder
import com.velbeno.gifshow.util.PermissionUtils
import com.velbeno.gifshow.webview.TubeWebViewActivity
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.functions.Consumer

class ProfileSettingFragment : RecyclerFragment() {

  private val mProfileSettingGroup : RecyclerView by bind(R.id.profile_setting_group)

  /**
   * Snapshot taken in onViewCreated and read by EditProfileAction, so a user change after that is
   * not seen until the view is rebuilt.
   */
  private var currentUser : User? = null

  companion object {
    @JvmStatic
    fun clearUserCache() {
      // When no map is stored, the let block is skipped and nothing is written back.
      val userCache: ArrayMap<String, Boolean>? = AppStateHelper.getUserCache(ArrayMap::class.java)
      userCache?.let {
        it.clear()
        // Writing the emptied map back persists the clear through AppStateHelper.
        AppStateHelper.setUserCache(it)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    var root = inflater.inflate(R.layout.profile_setting, container, false)
    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // List order is display order, and the second argument is passed straight through to
    // PushSettingItem. Rows given no listener, such as the account and general headers, get no
    // action from this fragment.
    val profileSettingItems = listOf(
        PushSettingItem(getString(R.string.account), 0),
        PushSettingItem(getString(R.string.my_user_info), 1, EditProfileAction()),
        PushSettingItem(getString(R.string.account_safe), 1, object : ItemClickListener {
          override fun onClick(view: View) {
            // Skipped when the fragment is detached and activity is null.
            activity?.let { PluginManager.get(LoginPlugin::class.java).startBindThirdPlatform(it) }
          }
        }),
        PushSettingItem(getString(R.string.general), 0),
        PushSettingItem(getString(R.string.push_notice), 1, PushNoticeAction()),
        PushSettingItem(getString(R.string.about), 0, DuckEntryAction()),
        PushSettingItem(getString(R.string.my_user_protocol), 1, UserProtocolAction()),
        PushSettingItem(getString(R.string.private_strategy), 1, PrivacyPolicyAction()),
        PushSettingItem(getString(R.string.current_version) + AppConfig.versionName, 4,
            CheckUpdateAction()),
        PushSettingItem(getString(R.string.feedback), 1, FeedbackAction()),
        PushSettingItem(getString(R.string.logout), 1, LogoutAction()))

    currentUser = UserStore.current
    mProfileSettingGroup.layoutManager = LinearLayoutManager(context)
    mProfileSettingGroup.adapter = ProfileSettingAdapter(context, profileSettingItems)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  inner class EditProfileAction : ItemClickListener {
    override fun onClick(view: View) {
      var act = activity
      act?.apply {
        // Returns from onClick without launching anything when toEditProfileModel yields null, for
        // example when no user was captured.
        val model = TubeUtils.toEditProfileModel(currentUser) ?: return
        PluginManager.get(LoginPlugin::class.java).startEditInfo(this, model)
      }
    }
  }

  /**
   * 更新APP的检查操作
   */
  inner class CheckUpdateAction : ItemClickListener {
    override fun onClick(view: View) {
      // Asks for storage write permission first and runs the upgrade check only when the emitted
      // value is true. The empty consumer drops errors, and addDisposable ties the subscription to
      // the fragment.
      addDisposable(PermissionUtils.requestPermissions(this@ProfileSettingFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
          .subscribe(Consumer<Any> { o ->
            if (o as Boolean) {
              UpgradeManager.getInstance().checkUpgrade(this@ProfileSettingFragment.getActivity(), UpgradeDialogView())
            }
          }, Consumer<Throwable> { }))
    }
  }

  inner class DuckEntryAction : ItemClickListener {
    override fun onClick(view: View) {
      // Does nothing unless the build channel is exactly "TEST", so other builds show the About
      // row with no tap effect.
      if (AppConfig.channel == "TEST"){
        activity?.apply {
          startActivity(Intent(this, DuckActivity::class.java))
        }
      }
    }
  }

  inner class PushNoticeAction : ItemClickListener {
    override fun onClick(view: View) {
      activity?.let {
        PushNoticeActivity.start(it)
      }
    }
  }

  inner class UserProtocolAction : ItemClickListener {
    override fun onClick(view: View) {
      // Uses the tapped view's context, not the fragment's activity, to open the in-app web view.
      TubeWebViewActivity.launch(view.context, "https://pages.example/block/activity/page/FlggxuBC")
    }
  }

  inner class PrivacyPolicyAction : ItemClickListener {
    override fun onClick(view: View) {
      TubeWebViewActivity.launch(view.context, "https://pages.example/block/activity/page/bWlUePbs")
    }
  }

  inner class FeedbackAction : ItemClickListener {
    override fun onClick(view: View) {
      TubeWebViewActivity.launch(view.context, "https://feedback.example/feedback/index.html#/?appType=eldero")
    }
  }

  inner class LogoutAction : ItemClickListener {
    override fun onClick(view: View) {
      val activity = activity as Activity
      // Shows a confirm dialog with a single logout item. Closing it without picking that item
      // leaves the session untouched.
      AlertDialogBuilder(activity).setMessage(getString(R.string.logout_tips)).setItems(
          arrayListOf(
              AlertDialogBuilder.Item(R.string.logout)
          )).setOnClickListener(
          DialogInterface.OnClickListener { dialog, which ->
            if (which == R.string.logout) {
              // The order matters: the session ends first, then the cached user entries are
              // cleared, and only then is the host activity closed.
              UserStore.logout()
              clearUserCache()
              this@ProfileSettingFragment.activity?.finish()
            }
          }
      ).show()
    }
  }
}
