/*
 * Configures and starts the push client when the application is created. It builds a
 * PushInitConfig implementation and copies its Gson, logger and message listener into the
 * PushManager singleton. It then creates a background handler thread and a main-thread handler,
 * registers channel registrars and the API service, runs queued tasks and installs activity
 * lifecycle callbacks. The endpoint config for PushApiManager is set before PushManager.start is
 * called. Login, logout and application termination each trigger a refresh afterwards.
 */
package com.velbeno.gifshow.init.module

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import com.eldero.accountinterface.event.LoginEvent
import com.eldero.accountinterface.event.LogoutEvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velbeno.push.api.PushApi
import com.velbeno.push.api.PushConfig
import com.velbeno.push.api.PushServiceHolder
import com.velbeno.push.api.retrofit.DefaultPushApiService
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.activity.LaunchActivity
import com.velbeno.gifshow.init.BaseInitModule
import com.velbeno.gifshow.push.PushErrorReporter
import com.velbeno.gifshow.push.PushChannel
import com.velbeno.gifshow.push.PushChannelRegistry
import com.velbeno.gifshow.push.PushDispatcher
import com.velbeno.gifshow.push.PushManager
import com.velbeno.gifshow.push.PushSdkLifecycleCallbacks
import com.velbeno.gifshow.push.TubePushMessageData
import com.velbeno.gifshow.push.a.ChannelInitializer
import com.velbeno.gifshow.push.a.MessageHandler
import com.velbeno.gifshow.push.a.PushDelegate
import com.velbeno.gifshow.push.a.PushLogger
import com.velbeno.gifshow.push.a.PushMessageListener
import com.velbeno.gifshow.push.b.PushEnvironmentChecker
import com.velbeno.gifshow.push.b.RomUtils
import com.velbeno.gifshow.push.huawei.HuaweiPushChannel
import com.velbeno.gifshow.push.model.PushMessageData
import com.velbeno.gifshow.push.model.PushMessageDataDeserializer
import com.velbeno.gifshow.push.oppo.OppoPushChannel
import com.velbeno.gifshow.push.vivo.VivoPushInitializer
import com.velbeno.gifshow.push.xiaomi.XiaomiPushInitializer
import com.velbeno.gifshow.retrofit.config.PushRetrofitConfig
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.retrofit.RetrofitConfig

class PushSDKInitModule : BaseInitModule() {

    /**
     * Interpolated into the relative token-binding and ack paths given to PushApiManager.
     */
    private val pushTag = "eldero"


    override fun onApplicationCreate(application: Application) {
        super.onApplicationCreate(application)
        val pushManager = PushManager.getInstance()
        // Most answers are read back from pushManager.appConfig further down. Getters that
        // return null here make that code keep its own defaults.
        val pushInitConfig: PushDelegate = object : PushDelegate {
            override fun getContext(): Context {
                return AppEnv.get().appContext
            }

            override fun isActivityAllowed(activity: Activity): Boolean {
                // Only LaunchActivity counts as the push activity.
                return activity is LaunchActivity
            }

            override fun getMessageDataClass(): Class<out PushMessageData> {
                // The router reads a clicked message's PUSH_MSG_DATA as TubePushMessageData.
                return TubePushMessageData::class.java
            }

            fun getChannelContext(channel: PushChannel?): Context? {
                // Resolves to this object's getContext, so every channel, including null, gets
                // the same application context.
                return context
            }

            // Returns false for both foreground and background.
            fun shouldEnable(foreground: Boolean): Boolean {
                return false
            }

            override fun isChannelSupported(channel: PushChannel?): Boolean {
                // The four listed vendor channels are supported only when RomUtils reports the
                // matching ROM. Any other channel, including null, counts as supported.
                return when (channel) {
                    PushChannel.VIVO -> RomUtils.isRom("VIVO")
                    PushChannel.OPPO -> RomUtils.isRom("OPPO")
                    PushChannel.HUAWEI -> RomUtils.isRom("EMUI")
                    PushChannel.MEIZU -> RomUtils.isRom("FLYME")
                    else -> true
                }
            }

            override fun isChannelEnabled(channel: PushChannel?): Boolean {
                return true
            }

            override fun getNotificationChannel(): NotificationChannel? {
                val pushManager = PushManager.getInstance()
                // The shared channel is created lazily on API 26 and above. On older versions
                // createNotificationChannel is not called, so the result is whatever PushManager
                // already holds, possibly null.
                if (pushManager.notificationChannel == null
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ) {
                    pushManager.createNotificationChannel()
                }
                return pushManager.notificationChannel
            }

            override fun getMessageHandler(): MessageHandler<PushMessageData> {
                return object : MessageHandler<PushMessageData> {
                    override fun interceptMessage(
                        context: Context?,
                        data: PushMessageData?,
                        channel: PushChannel?,
                        foreground: Boolean,
                        canTrackClick: Boolean
                    ): Boolean {
                        // No message is intercepted, whatever the channel or foreground state.
                        return false
                    }

                    override fun getMessageId(data: PushMessageData?): String? {
                        // A null data throws NullPointerException, and a null mPushId is returned
                        // as null.
                        return data!!.mPushId
                    }

                    override fun getMessageIdHash(data: PushMessageData?): Int {
                        val msgId = getMessageId(data)
                        // TextUtils.isEmpty is true for both null and "", so either throws here.
                        // Any non-empty id maps to its String hash, so equal push ids always give
                        // equal notification ids.
                        if (TextUtils.isEmpty(msgId)) {
                            throw IllegalArgumentException("push msg id cannot be null or empty")
                        }
                        return msgId.hashCode()
                    }

                    override fun buildIntent(data: PushMessageData?, isPayload: Boolean): Intent {
                        var intent: Intent
                        // With a URI, the intent is an ACTION_VIEW for that URI with
                        // FLAG_ACTIVITY_NEW_TASK, which lets it start an activity from a
                        // non-activity context. Without one, an empty Intent with no action or
                        // flags is returned.
                        if (data?.mUri != null) {
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.mUri))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        } else {
                            intent = Intent()
                        }
                        return intent
                    }
                }
            }

            override fun createGson(): Gson {
                // Pairs messageDataClass, the TubePushMessageData class, with a
                // PushMessageDataDeserializer in the builder chain. A new Gson is built on every
                // call.
                return GsonBuilder()
                    .registerTypeAdapter(messageDataClass, PushMessageDataDeserializer())
                    .serializeSpecialFloatingPointValues()
                    .create()
            }

            override fun getPushLogger(): PushLogger? {
                // Returning null makes the setup below fall back to PushErrorReporter.
                return null
            }

            override fun getRegistrar(channel: PushChannel?): ChannelInitializer? {
                // Returning null means no channel registrar is overridden by the loop below.
                return null
            }

            override fun getPushApiService(): PushMessageListener? {
                // Returning null keeps the DefaultPushApiService assigned during setup.
                return null
            }

            fun isForegroundOnly(): Boolean {
                return false
            }

            fun getPriority(): Int {
                return 10
            }
        }
        pushManager.initialized = true
        // Must come first, because every following step reads its settings through
        // pushManager.appConfig.
        pushManager.appConfig = pushInitConfig
        // createGson is called once, so this single instance is the one PushManager keeps.
        pushManager.gson = pushManager.appConfig.createGson()
        pushManager.errorHandler = pushManager.appConfig.pushLogger
        if (pushManager.errorHandler == null) {
            pushManager.errorHandler = PushErrorReporter()
        }
        // Each getMessageHandler call creates a new handler, and this is the instance handed
        // to PushDispatcher.
        PushDispatcher.handler = pushManager.appConfig.messageHandler
        val handlerThread = HandlerThread("push")
        // The thread must be started before its looper is read for the background handler.
        handlerThread.start()
        pushManager.workHandler = Handler(handlerThread.looper)
        pushManager.mainHandler = Handler(Looper.getMainLooper())
        HuaweiPushChannel.install()
        // 除了华为其他厂商推送对象初始化
        PushChannelRegistry.registerChannel(PushChannel.XIAOMI, XiaomiPushInitializer())
        PushChannelRegistry.registerChannel(PushChannel.OPPO, OppoPushChannel())
        VivoPushInitializer.register()
        // Since the config's getRegistrar always returns null, no initializer in channelCallbacks is
        // replaced.
        for (channel in pushManager.channelCallbacks.keys.toList()) {
            // 判断用户是否需要重写厂商实现
            val pushRegistrar = pushManager.appConfig.getRegistrar(channel)
            if (pushRegistrar != null) {
                pushManager.channelCallbacks[channel] = pushRegistrar
            }
        }
        // The default service is assigned first and is replaced only when the config supplies one,
        // which it does not here.
        val pushApiService = DefaultPushApiService()
        PushManager.getInstance().pushApiService = pushApiService
        // 初始化 pushApiService
        // 判断用户是否需要重写 pushApiService
        val service = pushManager.appConfig.pushApiService
        if (service != null) {
            pushManager.pushApiService = service
        }
        // Throws if neither the default nor an override left a service in place.
        if (pushManager.pushApiService == null) {
            throw IllegalStateException("Must depends on push-api-retrofit aar, or implements PushInitConfig.getPushApiService()")
        }
        // Runs the tasks held in pendingTasks now that the handlers, registrars and API service
        // are set.
        for (task in pushManager.pendingTasks) {
            task.run()
        }
        // The callbacks are registered on the Application obtained from the configured app
        // context.
        pushManager.lifecycleCallbacks = PushSdkLifecycleCallbacks()
        PushEnvironmentChecker.getApplication(pushManager.appConfig.context)
            .registerActivityLifecycleCallbacks(pushManager.lifecycleCallbacks)

        // Supplies the Retrofit config, the service interface and the token, ack and cancel paths.
        // This has to be in place before PushManager.start below.
        PushServiceHolder.getInstance().config = object : PushConfig {
            override fun retrofitConfig(): RetrofitConfig {
                return PushRetrofitConfig()
            }

            override fun apiClass(): Class<out PushApi> {
                return PushApi::class.java
            }

            override fun registerUrl(): String {
                return "infra/push/token/$pushTag/bind/android"
            }

            override fun ackUrl(): String {
                return "infra/push/ack/$pushTag/arrive"
            }

            override fun cancelUrl(): String {
                return "infra/push/ack/$pushTag/cancel"
            }
        }
        // Starts the client only after every piece of configuration above has been assigned.
        PushManager.getInstance().start(application)
        // Both login and logout refresh the push state. The empty error handlers mean errors from
        // either event stream are ignored.
        RxBus.observe(LoginEvent::class.java).subscribe({
                PushManager.getInstance().postRegisterTokens();
            }, {})
        RxBus.observe(LogoutEvent::class.java).subscribe({
            PushManager.getInstance().postRegisterTokens();
        }, {})


    }

    override fun onApplicationTerminate() {
        super.onApplicationTerminate()
        // Refreshes once more when the application terminates.
        PushManager.getInstance().postRegisterTokens()
    }
}
