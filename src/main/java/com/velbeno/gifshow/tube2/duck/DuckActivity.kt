/*
 * Shows a debug screen for switching the API host and copying device, user, channel and version
 * identifiers. The host field offers a fixed dropdown of test hosts and starts from the current
 * host config. The change button normalises the text, stores it in QPhotoConfig and resets the
 * current user. A second later it schedules the main activity through an alarm and kills the
 * process, so the app restarts with the new host. Each copy button puts the text shown beside it
 * on the clipboard with a toast.
 */
package com.velbeno.gifshow.tube2.duck

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.gifshow.AppConfig
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.entity.CurrentUser
import com.velbeno.gifshow.entity.QPhotoConfig
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.retrofit.client.ElderoApiClient
import com.velbeno.gifshow.tube2.TubeResources
import com.velbeno.gifshow.tube2.home.TubeMainActivity
import com.velbeno.gifshow.widget.KwaiActionBar
import kotlin.system.exitProcess

class DuckActivity : BaseActivity() {
  
  private val kwaiActionBar by bindView<KwaiActionBar>(TubeResources.IdResources.title_root)
  private val runningDuck by bindView<View>(TubeResources.IdResources.running_duck_wrapper)
  private val buttonOnlineHost by bindView<Button>(TubeResources.IdResources.button_online_host)
  private val buttonChangeHost by bindView<Button>(TubeResources.IdResources.button_change_host)
  private val etHost by bindView<AppCompatAutoCompleteTextView>(TubeResources.IdResources.host_edit_text)
  private val buttonDeviceId by bindView<Button>(TubeResources.IdResources.button_copy_device_id)
  private val tvDeviceId by bindView<TextView>(TubeResources.IdResources.tv_device_id)
  private val buttonUserId by bindView<Button>(TubeResources.IdResources.button_copy_user_id)
  private val tvUserId by bindView<TextView>(TubeResources.IdResources.tv_user_id)
  private val buttonChannel by bindView<Button>(TubeResources.IdResources.button_copy_channel)
  private val tvChannel by bindView<TextView>(TubeResources.IdResources.tv_channel)
  private val buttonVersion by bindView<Button>(TubeResources.IdResources.button_copy_app_version)
  private val tvVersion by bindView<TextView>(TubeResources.IdResources.tv_app_version)
  
  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(TubeResources.LayoutResources.activity_duck)
    
    kwaiActionBar.setNavigationClickListener(View.OnClickListener { finish() })
    
    runningDuck.startAnimation(
      AnimationUtils.loadAnimation(
        this,
        TubeResources.AnimResources.running_duck
      )
    )
    
    arrayListOf(
      "http://test-1.example/rest/dro/",
      "http://test-2.example/rest/dro/",
      "http://test-3.example/rest/dro/",
      "http://test-4.example/rest/dro/"
    ).also {
      val adapter = ArrayAdapter<String>(
        this, android.R.layout.simple_dropdown_item_1line, it
      )
      etHost.setAdapter(adapter)
    }
    
    // Starts from the host in the host config; when that is null, a placeholder pattern is shown
    // instead.
    etHost.setText(
      QPhotoConfig.Config.getBaseUrl().ifEmpty { null }
        ?: "http://**/rest/dro/"
    )
    
    buttonOnlineHost.setOnClickListener {
      // Only fills in the base URL from ElderoApiClient; nothing is stored until the change button
      // is pressed.
      etHost.setText(ElderoApiClient.baseUrl)
    }
    
    buttonChangeHost.setOnClickListener {
      // Ensures a trailing slash: "x/dro" becomes "x/dro/", "x/dro/" is kept, and empty input
      // becomes "/".
      val host = etHost.text?.toString()?.trim() ?: ""
      val hostVerified = when {
        host.endsWith('/') -> host
        
        else -> "$host/"
      }
      
      ToastUtil.show("Host已修改为: $hostVerified")
      
      QPhotoConfig.setHost(hostVerified)
      // The custom-host flag is set true only when the entered host equals the ElderoApiClient
      // base URL; any other host sets it false.
      QPhotoConfig.setCustomHostEnabled(ElderoApiClient.baseUrl == hostVerified)
      CurrentUser.reset()
      
      // The Handler is bound to this thread's looper, so the restart block runs there one second
      // later.
      Handler().postDelayed(
        { // schedule a restart of the app, then kill the current process
          val activity = this@DuckActivity
          
          val intent = PendingIntent.getActivity(
            activity, 0, Intent(
              activity,
              TubeMainActivity::class.java
            ), Intent.FLAG_ACTIVITY_NEW_TASK
          )
          
          val manager = activity.getSystemService(ALARM_SERVICE) as AlarmManager?
          manager?.set(
            AlarmManager.RTC,
            System.currentTimeMillis() + 1000, intent
          )
          
          activity.finish()
          // killProcess ends the process, and exitProcess(0) follows as a second way to stop it.
          Process.killProcess(Process.myPid())
          
          exitProcess(0)
        }, 1000L
      )
    }
    
    tvDeviceId.text = AppConfig.deviceId
    
    buttonDeviceId.setOnClickListener {
      copyToClipboard(tvDeviceId.text, "复制好了")
    }
    
    // An empty user id shows a fallback word instead, and the copy button then copies that word.
    tvUserId.text = CurrentUser.getUserId().let {
      when {
        it.isNotEmpty() -> it
        
        else -> "没得"
      }
    }
    
    buttonUserId.setOnClickListener {
      copyToClipboard(tvUserId.text, "复制好了")
    }
    
    tvChannel.text = AppConfig.channel
    
    buttonChannel.setOnClickListener {
      copyToClipboard(tvChannel.text, "复制好了")
    }
    
    tvVersion.text = AppConfig.versionName
    
    buttonVersion.setOnClickListener {
      copyToClipboard(tvVersion.text, "这你也复制？太懒了吧")
    }
  }
  
  private fun copyToClipboard(text: CharSequence?, info: String) {
    ToastUtil.show(info)
    // The text serves as both the clip label and its content, and the toast shows before the copy.
    getSystemService(CLIPBOARD_SERVICE).also {
      val manager = it as ClipboardManager
      val clip = ClipData.newPlainText(text, text)
      manager.setPrimaryClip(clip)
    }
  }
  
  override fun isStatusBarTranslucent(): Boolean {
    return true
  }
}
