/*
 * Central push singleton: it holds channel initializers, handlers, the config delegate and the
 * register service, and it drives startup and token registration. start throws unless initialized
 * is set. It then starts PushSdkService in the main process, creates the notification channel,
 * posts onInitialized to the work handler and calls init on each supported channel's initializer.
 * onInitialized marks the app as in the background and then, on the main handler, attaches the
 * lifecycle observer that updates that flag. Token registration runs on the work handler:
 * doRegisterToken decides whether to call the register service, and its callback stores the token,
 * time and interval through PushConfig.
 */
package com.velbeno.gifshow.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velbeno.gifshow.push.a.ChannelInitializer;
import com.velbeno.gifshow.push.a.PushDelegate;
import com.velbeno.gifshow.push.a.PushLogger;
import com.velbeno.gifshow.push.a.PushMessageListener;
import com.velbeno.gifshow.push.b.PushEnvironmentChecker;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.push.model.PushRegisterResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class PushManager {
    public PushMessageListener pushApiService;
    public PushSdkLifecycleCallbacks lifecycleCallbacks;
    /**
     * A HashMap keyed by channel, so start and the lifecycle callbacks visit initializers in no
     * fixed order, and adding a channel twice keeps only the last initializer.
     */
    public final Map<PushChannel, ChannelInitializer> channelCallbacks = new HashMap(16);
    public NotificationChannel notificationChannel;
    public PushLogger errorHandler;
    public PushDelegate appConfig;
    public Gson gson;
    public Handler workHandler;
    public Handler mainHandler;
    public boolean initialized = false;
    /**
     * Holds tasks queued by postRegisterTokens while initialized is false; each task calls
     * postRegisterTokens again when run.
     */
    public List<Runnable> pendingTasks = new LinkedList();

    /**
     * Holder-class idiom: the JVM creates INSTANCE once, on the first getInstance call.
     */
    private static final class Holder {
        private static final PushManager INSTANCE = new PushManager();
    }

    private PushManager() {
    }

    public static PushManager getInstance() {
        return Holder.INSTANCE;
    }

    /** Reports a push call made with a missing message or token. */
    public static void reportInvalidArgument() {
        // Goes through getErrorHandler, so errorHandler must already be set for this report to
        // reach a logger.
        getInstance().getErrorHandler().onError(new IllegalArgumentException("push argument is empty"));
    }

    @NonNull
    public final PushDelegate getAppConfig() {
        return this.appConfig;
    }

    /**
     * Always false, so every isDebug-guarded block in this class skips building its message.
     */
    public final boolean isDebug() {
        return false;
    }

    @NonNull
    public final PushLogger getErrorHandler() {
        return this.errorHandler;
    }

    public final PushMessageListener getPushApiService() {
        // Throws IllegalStateException when no register service is set, so a registration attempt
        // throws out of doRegisterToken.
        if (this.pushApiService != null) {
            return this.pushApiService;
        }
        throw new IllegalStateException("请添加PushApiService的实现");
    }

    public final PushManager addChannelCallback(PushChannel channel, ChannelInitializer channelCallback) {
        this.channelCallbacks.put(channel, channelCallback);
        // Returns the singleton, which is this same object, so calls can be chained.
        return getInstance();
    }

    public final Context getContext(PushChannel channel) {
        // The channel argument is not used; every channel gets the application context from
        // appConfig.
        return this.appConfig.getApplicationContext();
    }

    public final void start(Application context) {
        if (this.initialized) {
            // The service is started only from the main process; a start failure is wrapped and
            // reported instead of being thrown.
            if (PushEnvironmentChecker.isMainProcess(context)) {
                Intent intent = new Intent(context, PushSdkService.class);
                try {
                    context.startService(intent);
                } catch (Exception e) {
                    getErrorHandler().onError(new Exception("startPushService Failed", e));
                }
            }
            createNotificationChannel();
            final PushManager instance = getInstance();
            // onInitialized runs later on the work handler, while the channel init loop below runs
            // right away on the calling thread.
            this.workHandler.post(new Runnable() {
                public final void run() {
                    instance.onInitialized();
                }
            });
            for (Map.Entry<PushChannel, ChannelInitializer> entry : this.channelCallbacks.entrySet()) {
                // Channels the delegate does not support are skipped, as are entries registered
                // with a null initializer.
                if (this.appConfig.isChannelSupported(entry.getKey())) {
                    ChannelInitializer channelInitializer = (ChannelInitializer) entry.getValue();
                    if (channelInitializer != null) {
                        channelInitializer.init(getContext(entry.getKey()));
                    }
                }
            }
            return;
        }
        // Reached when initialized is false; nothing has been started at this point.
        throw new IllegalStateException("must invoke init() before");
    }

    private void onInitialized() {
        // The flag starts as background; once the observer is added, a process that is already
        // started gets a replayed ON_START and flips the flag to foreground.
        if (PushEnvironmentChecker.isMainProcess(this.appConfig.getContext())) {
            getPushConfig().setBackground(true);
        }
        final PushManager instance = getInstance();
        // Observer registration is posted to the main handler because lifecycle observers must be
        // added on the main thread.
        this.mainHandler.post(new Runnable() {
            public final void run() {
                instance.registerLifecycleObserver();
            }
        });
    }

    private void registerLifecycleObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleCallbacks);
    }

    public final void postRegisterTokens() {
        if (this.initialized) {
            final PushManager instance = getInstance();
            this.workHandler.post(new Runnable() {
                public final void run() {
                    instance.registerSavedTokens();
                }
            });
            return;
        }
        // Not yet initialized: a retry is queued that calls this method again, so the retry either
        // posts the work or queues itself once more.
        List list = this.pendingTasks;
        final PushManager pushManager = this;
        Runnable retryRunnable = new Runnable() {
            public final void run() {
                pushManager.postRegisterTokens();
            }
        };
        list.add(retryRunnable);
    }

    private void registerSavedTokens() {
        Map<String, String> providerTokens = getPushConfig().getProviderTokens();
        // Guards against a null map, although getProviderTokens returns an empty map when the JSON
        // parses to null.
        if (providerTokens == null) {
            providerTokens = Collections.emptyMap();
        }
        for (Map.Entry<String, String> entry : providerTokens.entrySet()) {
            // Saved tokens are sent again with forceRegister true, which skips the interval and
            // same-token checks.
            doRegisterToken(PushChannel.parsePushChannel((String) entry.getKey()), (String) entry.getValue(), true);
        }
    }

    public final PushMessageData parseMessage(String message) {
        try {
            // The result type comes from the delegate's getMessageDataClass; malformed JSON yields
            // null.
            return (PushMessageData) this.gson.fromJson(message, this.appConfig.getMessageDataClass());
        } catch (JsonSyntaxException e) {
            getInstance().isDebug();
            return null;
        }
    }

    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+ only. Re-creating an existing channel id keeps the user's settings for it.
            NotificationChannel notificationChannel = new NotificationChannel("default_push_sdk_notify_channel", this.appConfig.getContext().getString(PushResources.StringRes.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            NotificationManager notificationManager = (NotificationManager) this.appConfig.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
                // Kept only when the system service exists; otherwise the field keeps its earlier
                // value.
                this.notificationChannel = notificationChannel;
            }
        }
    }

    /**
     * Called by the lifecycle callbacks after each flag write; the body is empty.
     */
    final void onBackgroundChanged(boolean background) {
    }

    @WorkerThread
    final boolean isBackground() {
        // Defaults to true when the flag was never stored, for example before onInitialized has
        // run.
        return Boolean.parseBoolean(getPushConfig().getString("push_is_background", Boolean.TRUE.toString()));
    }

    final PushConfig getPushConfig() {
        return PushConfig.getInstance(this.appConfig.getContext());
    }

    /**
     * Posted to the work handler because registration reads and writes PushConfig, which commits
     * synchronously.
     */
    public final void postRegisterToken(final PushChannel channel, final String registerId) {
        final PushManager instance = getInstance();
        this.workHandler.post(new Runnable() {
            public final void run() {
                instance.registerToken(channel, registerId);
            }
        });
    }

    private void registerToken(PushChannel pushChannel, String registerId) {
        doRegisterToken(pushChannel, registerId, false);
    }

    @WorkerThread
    private void doRegisterToken(final PushChannel pushChannel, final String pushToken, boolean forceRegister) {
        if (isDebug()) {
            StringBuilder stringBuilder = new StringBuilder("KwaiPushManager register pushChannel: ");
            stringBuilder.append(pushChannel);
            stringBuilder.append(" , pushToken: ");
            stringBuilder.append(pushToken);
            stringBuilder.append(" , forceRegister: ");
            stringBuilder.append(forceRegister);
        }
        // Checks run in order: an unsupported channel first, then a null channel or empty token;
        // either case ends without registering.
        if (!this.appConfig.isChannelSupported(pushChannel)) {
            if (isDebug()) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(pushChannel.mName);
                stringBuilder2.append(" token: ");
                stringBuilder2.append(pushToken);
                stringBuilder2.append(" , needInit: ");
                stringBuilder2.append(this.appConfig.isChannelSupported(pushChannel));
                stringBuilder2.append(" , needRegisterToken: true");
            }
        } else if (pushChannel == null || TextUtils.isEmpty(pushToken)) {
            if (isDebug()) {
                StringBuilder stringBuilder3 = new StringBuilder("KwaiPushManager register pushChannel: ");
                stringBuilder3.append(pushChannel);
                stringBuilder3.append(" , pushToken is null");
            }
        } else {
            boolean needRegister;
            // Skip registering an unchanged token within the register interval (default 30 minutes).
            if (!forceRegister) {
                needRegister = true;
                Long lastRegisterTime = (Long) getPushConfig().getRegisterTimes().get(pushChannel.mName);
                if (lastRegisterTime != null) {
                    long currentTimeMillis = System.currentTimeMillis() - lastRegisterTime.longValue();
                    // The interval is the value saved from the last register response by
                    // saveRegisterResult, parsed with Long.valueOf and compared in milliseconds.
                    String string = getPushConfig().getString("push_register_interval_string", "");
                    // With no stored interval, a last register 10 minutes ago gives 600000 ms,
                    // which is at most 1800000, so the token is compared with the saved one next;
                    // after 40 minutes, 2400000 exceeds the window and registration goes ahead.
                    if (currentTimeMillis <= (!TextUtils.isEmpty(string) ? Long.valueOf(string).longValue() : 1800000)) {
                        needRegister = false;
                    }
                }
                if (!needRegister) {
                    // Inside the window, a token that differs from the saved one for this channel,
                    // or a channel with no saved token, still forces registration.
                    needRegister = true ^ pushToken.equals((String) getPushConfig().getProviderTokens().get(pushChannel.mName));
                    if (!needRegister) {
                        if (isDebug()) {
                            StringBuilder stringBuilder4 = new StringBuilder("KwaiPushManager register pushChannel: ");
                            stringBuilder4.append(pushChannel);
                            stringBuilder4.append(" , pushToken: ");
                            stringBuilder4.append(pushToken);
                            stringBuilder4.append(" is not need register again");
                        }
                        return;
                    }
                }
            }
            final PushManager instance = getInstance();
            // The response is posted back to the work handler, so saveRegisterResult runs on the
            // same thread as this class's other PushConfig writes.
            PushMessageListener.PushRegisterCallback registerCallback = new PushMessageListener.PushRegisterCallback() {
                @Override
                public final void onRegistered(final PushRegisterResponse pushRegisterResponse) {
                    PushManager.this.workHandler.post(new Runnable() {
                        public void run() {
                            instance.saveRegisterResult(pushChannel, pushToken, pushRegisterResponse);
                        }
                    });
                }
            };
            // Nothing is saved at this point; the token and time are stored only once the callback
            // fires.
            getPushApiService().register(pushChannel, pushToken, registerCallback);
        }
    }

    private void saveRegisterResult(PushChannel pushChannel, String pushToken, PushRegisterResponse pushRegisterResponse) {
        String str = pushChannel.mName;
        // Each map is read again, updated for this channel and written back as JSON, which leaves
        // other channels' entries in place.
        Map providerTokens = getPushConfig().getProviderTokens();
        providerTokens.put(str, pushToken);
        getPushConfig().putString("push_register_provider_tokens", new Gson().toJson(providerTokens));
        str = pushChannel.mName;
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        Map registerTimes = getPushConfig().getRegisterTimes();
        registerTimes.put(str, valueOf);
        getPushConfig().putString("last_push_register_time", new Gson().toJson(registerTimes));
        // Stored as a decimal string and read back in doRegisterToken as the skip window.
        getPushConfig().putString("push_register_interval_string", String.valueOf(pushRegisterResponse.mPushRegisterInterval));
    }

    final Handler getWorkHandler() {
        return this.workHandler;
    }
}
