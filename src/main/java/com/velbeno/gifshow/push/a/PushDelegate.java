package com.velbeno.gifshow.push.a;

import android.app.Activity;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.PushManager;
import com.velbeno.gifshow.push.b.RomUtils;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.push.model.PushMessageDataDeserializer;

/**
 * App-provided configuration. Default methods can be overridden per app.
 */
public abstract interface PushDelegate
{
  @NonNull
  public default Context getApplicationContext()
  {
    return getContext();
  }

  @NonNull
  public abstract Context getContext();

  @NonNull
  public abstract MessageHandler<PushMessageData> getMessageHandler();

  public abstract boolean isActivityAllowed(Activity paramActivity);

  /**
   * Vendor channels are enabled only on the matching ROM. Every other channel is always reported
   * as supported.
   */
  public default boolean isChannelSupported(PushChannel paramPushChannel)
  {
    switch (paramPushChannel)
    {
      case HUAWEI:
        return RomUtils.isRom("EMUI");
      case MEIZU:
        return RomUtils.isRom("FLYME");
      case OPPO:
        return RomUtils.isRom("OPPO");
      case VIVO:
        return RomUtils.isRom("VIVO");
      default:
        return true;
    }
  }

  /**
   * Whether the user lets this channel deliver; channels read it before registering.
   */
  public default boolean isChannelEnabled(PushChannel paramPushChannel)
  {
    return true;
  }

  /** A logger replacing the default one, or null. */
  @Nullable
  public default PushLogger getPushLogger()
  {
    return null;
  }

  /** An initializer replacing the registered one of the channel, or null. */
  @Nullable
  public default ChannelInitializer getRegistrar(PushChannel paramPushChannel)
  {
    return null;
  }

  /** A server API replacing the default one, or null. */
  @Nullable
  public default PushMessageListener getPushApiService()
  {
    return null;
  }

  // Lazily creates the SDK notification channel on Android O and above.
  @Nullable
  public default NotificationChannel getNotificationChannel()
  {
    PushManager localPushManager = PushManager.getInstance();
    if (localPushManager.notificationChannel == null && Build.VERSION.SDK_INT >= 26) {
      localPushManager.createNotificationChannel();
    }
    return localPushManager.notificationChannel;
  }
  
  public default Class<? extends PushMessageData> getMessageDataClass()
  {
    return PushMessageData.class;
  }
  
  /**
   * Builds the Gson from getMessageDataClass() with PushMessageDataDeserializer. Overriding
   * getMessageDataClass changes the type registered here.
   */
  public default Gson createGson()
  {
    return new GsonBuilder().registerTypeAdapter(getMessageDataClass(), new PushMessageDataDeserializer()).serializeSpecialFloatingPointValues().create();
  }
}
