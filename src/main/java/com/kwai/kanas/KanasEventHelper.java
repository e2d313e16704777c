/*
 * Assembles the common metadata sent with every analytics report event: identity, app, device,
 * network, location, A/B experiments, SDK version and safety id. It also builds the smaller
 * element and URL packages from caller data. buildCommonReportEvent calls buildCommonPackage and
 * adds a time zone and the current session id from LifecycleCallbacks. The static helpers derive a
 * device id by trying the system Android ID, then a file on external storage, then shared
 * preferences, and finally a random hex id, copying the chosen id into the other stores. Package
 * info, operator name and time zone are computed once and then reused from fields.
 */
package com.kwai.kanas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.kuaishou.protobuf.log.client.stat.packages.ClientEvent;
import com.kuaishou.protobuf.log.client.stat.packages.ElementPackage;
import com.kuaishou.protobuf.log.client.stat.packages.UrlPackage;
import com.kuaishou.protobuf.log.report.base.DevicePackage;
import com.kuaishou.protobuf.log.report.base.ExperimentPackage;
import com.kuaishou.protobuf.log.report.base.IdentityPackage;
import com.kuaishou.protobuf.log.report.base.LocationPackage;
import com.kuaishou.protobuf.log.report.base.NetworkPackage;
import com.kuaishou.protobuf.log.report.common.AppPackage;
import com.kuaishou.protobuf.log.report.common.CommonPackage;
import com.kuaishou.protobuf.log.report.event.ReportEvent;
import com.kwai.kanas.interfaces.KanasAgent;
import com.kwai.kanas.interfaces.KanasConfig;
import com.kwai.kanas.interfaces.Supplier;
import com.kwai.kanas.location.Location;
import com.kwai.kanas.page.PageInfo;
import com.kwai.kanas.utils.Charsets;
import com.kwai.kanas.utils.FileUtils;
import com.kwai.kanas.utils.NetworkUtils;
import com.kwai.kanas.utils.Optionals;
import com.kwai.kanas.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

public class KanasEventHelper {
  /**
   * The anchors make find() require the whole string to be 16 hex digits. An empty string from a
   * failed sdcard read is rejected, so resolveAndroidId moves on to the next source.
   */
  private static final Pattern hexIdPattern = Pattern.compile("^[0-9a-fA-F]{16}$");
  /**
   * Used only on devices below Lollipop; newer devices take the ThreadLocalRandom branch in
   * resolveAndroidId.
   */
  private static final Random random = new Random();
  private Context context;
  private KanasConfig config;
  private KanasAgent agent;
  private LifecycleCallbacks lifecycleCallbacks;
  /**
   * Static, so it is shared by every instance and filled by the first successful lookup. A failed
   * lookup leaves it null, and the next call tries again.
   */
  private static PackageInfo cachedPackageInfo = null;
  /**
   * Recomputed only while empty, so in practice it is set by the first buildCommonReportEvent
   * call.
   */
  private String cachedTimeZone;
  /**
   * Set once per instance, even to "", and never refreshed. A later SIM change is not seen by this
   * instance.
   */
  private String cachedOperatorName;

  KanasEventHelper(Context context, KanasConfig config, LifecycleCallbacks lifecycleCallbacks) {
    this.context = context;
    this.config = config;
    // The agent is fetched once here; user id, location and A/B config are read from it on every
    // build.
    this.agent = config.agent();

    this.lifecycleCallbacks = lifecycleCallbacks;
    context.getSharedPreferences("KanasSharedPreference", Context.MODE_PRIVATE);
  }

  /*
   * 获取通用的一个消息
   * @return CommonPackage
   */
  public CommonPackage buildCommonPackage() {
    CommonPackage commonPackage = new CommonPackage();
    IdentityPackage info = new IdentityPackage();
    info.userId = agent.userId();

    // Only debug builds fail fast on a missing device id. Other builds send whatever
    // config.deviceId() returns.
    if (config.debugMode() && StringUtils.isEmpty(config.deviceId())) {
      throw new IllegalStateException("device id cannot be null when add log event");
    }
    info.deviceId = config.deviceId();
    info.iuId = config.iuId();
    info.globalId = StringUtils.emptyIfNull(config.globalId().get());

    commonPackage.identityPackage = info;

    AppPackage app = new AppPackage();
    PackageInfo packageInfo = getPackageInfo(context);
    // If the package lookup failed, the event still goes out, with an empty version name and
    // version code 0.
    app.versionName = packageInfo != null ? packageInfo.versionName : "";
    app.versionCode = packageInfo != null ? packageInfo.versionCode : 0;
    app.channel = config.channel();
    app.language = Locale.getDefault().getLanguage();
    app.platform = config.platform();
    // Known product names map to fixed numeric codes. Any other name gets 0, while productName
    // below still carries the raw string.
    switch (config.productName()) {
      case "KUAISHOU":
        app.product = 1;
        break;
      case "KUAISHOU_GAME_EXTENSION":
        app.product = 2;
        break;
      case "KUAISHOU_LIVE_MATE":
        app.product = 3;
        break;
      case "KUAISHOU_VIDEO_EDITOR":
        app.product = 4;
        break;
      case "COSMICVIDEO":
        app.product = 5;
        break;
      case "GETKWAI":
        app.product = 6;
        break;
      case "DOUTIAN":
        app.product = 7;
        break;
      case "WEB_GAME":
        app.product = 8;
        break;
      case "ACFUN_APP":
        app.product = 9;
        break;
      case "ACFUN_WEB":
        app.product = 10;
        break;
      case "GAME_DOUDIZHU":
        app.product = 11;
        break;
      case "WECHAT_SMALL_APP":
        app.product = 12;
        break;
      case "NEBULA":
        app.product = 13;
        break;
      case "KWAI_GAME_LIVE_PLUGIN":
        app.product = 14;
        break;
      case "ACFUN_GAME_CENTER":
        app.product = 15;
        break;
      case "GAME_DIANDIANXIAO":
        app.product = 16;
        break;
      case "THANOS":
        app.product = 17;
        break;
      default:
        app.product = 0;
    }
    app.productName = config.productName();
    app.packageName = context.getPackageName();

    commonPackage.appPackage = app;

    DevicePackage os = new DevicePackage();
    os.osVersion = String.valueOf(Build.VERSION.SDK_INT);
    // For example, manufacturer "M" and model "X" give "M(X)".
    os.model = Build.MANUFACTURER + "(" + Build.MODEL + ")";

    commonPackage.devicePackage = os;

    NetworkPackage network = new NetworkPackage();
    network.detail = "";

    // This local shadows the field, so every network check below uses the same context.
    Context context = this.context;
    // The order of checks matters. Not connected gives 1, connected with no active network info
    // gives 0, and Wi-Fi gives 2. Only after these is the cellular generation examined.
    if (!NetworkUtils.isNetworkConnected(context)) {
      network.type = 1;
    } else if (NetworkUtils.getActiveNetworkInfo(context) == null) {
      network.type = 0;
    } else if (NetworkUtils.isWifiConnected(context)) {
      network.type = 2;
    } else {
      String netType = "NotFound";
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager != null) {
        // Raw integer network types are grouped with the named constants into 2g, 3g and 4g
        // buckets. Any unlisted type, or a missing TelephonyManager, leaves "NotFound".
        switch (telephonyManager.getNetworkType()) {
          case TelephonyManager.NETWORK_TYPE_GPRS:
          case TelephonyManager.NETWORK_TYPE_EDGE:
          case TelephonyManager.NETWORK_TYPE_CDMA:
          case TelephonyManager.NETWORK_TYPE_1xRTT:
          case TelephonyManager.NETWORK_TYPE_IDEN:
          case 16:
            netType = "2g";
            break;
          case TelephonyManager.NETWORK_TYPE_UMTS:
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
          case 6:
          case 8:
          case 9:
          case 10:
          case 12:
          case 14:
          case 15:
          case 17:
            netType = "3g";
            break;
          case TelephonyManager.NETWORK_TYPE_LTE:
          case 18:
          case 19:
            netType = "4g";
            break;
        }
      }
      // The bucket label becomes the reported type: 3g → 4, 4g → 3, 2g → 5, anything else → 6. For
      // example, NETWORK_TYPE_LTE gives "4g" and then type 3.
      switch (netType) {
        case "3g":
          network.type = 4;
          break;
        case "4g":
          network.type = 3;
          break;
        case "2g":
          network.type = 5;
          break;
        default:
          network.type = 6;
          break;
      }
    }

    // The null check runs the lookup only once. Without a TelephonyManager the cached value
    // becomes "", which is not null, so the lookup is not repeated.
    if (cachedOperatorName == null) {
      String operatorName = "";
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager != null) {
        String operatorCode = telephonyManager.getSimOperator();
        operatorName = telephonyManager.getSimOperatorName();
        // When the SIM reports no name, a few operator codes are mapped to fixed display names.
        // Any other code is reported as the raw code, and a null code as "".
        if (TextUtils.isEmpty(operatorName)) {
          int operatorType = -1;
          if (operatorCode != null) {
            switch (operatorCode) {
              case "46000":
              case "46002":
              case "46007":
                operatorType = 0;
                break;
              case "46001":
              case "46009":
                operatorType = 1;
                break;
              case "46003":
                operatorType = 2;
                break;
            }
          }
          switch (operatorType) {
            case 0:
              operatorName = "中国移动";
              break;
            case 1:
              operatorName = "中国联通";
              break;
            case 2:
              operatorName = "中国电信";
              break;
            default:
              operatorName = operatorCode == null ? "" : operatorCode;
          }
        }
      }
      cachedOperatorName = operatorName;
    }
    network.isp = cachedOperatorName;

    commonPackage.networkPackage = network;

    LocationPackage location = new LocationPackage();
    Location agentLocation = agent.location();
    // With no location from the agent, the package keeps its default field values. Otherwise null
    // text fields become "" and the coordinates are copied as they are.
    if (agentLocation != null) {
      location.country = StringUtils.emptyIfNull(agentLocation.mCountry);
      location.province = StringUtils.emptyIfNull(agentLocation.mProvince);
      location.city = StringUtils.emptyIfNull(agentLocation.mCity);
      location.county = StringUtils.emptyIfNull(agentLocation.mCounty);
      location.street = StringUtils.emptyIfNull(agentLocation.mStreet);
      location.latitude = agentLocation.mLatitude;
      location.longitude = agentLocation.mLongitude;
    }

    commonPackage.locationPackage = location;

    // Always an array, never null; it is empty when there is no A/B config.
    commonPackage.experiments = buildAbTestPackages();

    commonPackage.sdkVersion = "2.6.6";

    // The safety id is read from the Kanas singleton's config, not from this.config. emptyString
    // serves as the supplier that yields "" when no safety id is present.
    commonPackage.safetyId = Optionals.or(Kanas.get().getConfig().safetyId(),
            (Supplier<String>) KanasEventHelper::emptyString).get();

    return commonPackage;
  }

  public ReportEvent buildCommonReportEvent() {
    ReportEvent event = new ReportEvent();
    event.clientEvent = new ClientEvent();
    event.commonPackage = buildCommonPackage();

    // The display name is built at most once while the cache is non-empty. For example, the
    // Europe/London zone gives "GMT Europe/London". If getDisplayName throws, including an
    // AssertionError, the error is logged and the result starts with a space followed by the zone
    // id.
    if (StringUtils.isEmpty(cachedTimeZone)) {
      TimeZone tz = TimeZone.getDefault();
      String displayName;
      try {
        displayName = tz.getDisplayName(false, TimeZone.SHORT);
      } catch (AssertionError | Exception e) {
        Kanas.get().getConfig().logger().logErrors(e);
        displayName = "";
      }
      cachedTimeZone = displayName + " " + tz.getID();
    }
    event.timeZone = cachedTimeZone;
    // The session id is read on every call rather than cached, so events follow session changes.
    event.sessionId = lifecycleCallbacks.getSessionId();
    return event;
  }

  public ElementPackage buildElementPackage(String category, String params) {
    ElementPackage elementPackage = new ElementPackage();
    elementPackage.category = category;
    // A null params value becomes "". The category is passed through unchanged, null included.
    elementPackage.params = StringUtils.emptyIfNull(params);
    return elementPackage;
  }

  public UrlPackage buildUrlPackage(PageInfo pageInfo) {
    UrlPackage urlPackage = null;
    // A null pageInfo yields a null UrlPackage, which callers must handle. A non-null pageInfo
    // must have a non-null identity, because toString() is called on it.
    if (pageInfo != null) {
      urlPackage = new UrlPackage();
      urlPackage.page = pageInfo.page;
      urlPackage.identity = pageInfo.identity.toString();
      urlPackage.params = StringUtils.emptyIfNull(pageInfo.params);
      urlPackage.pageType = pageInfo.pageType;
    }
    return urlPackage;
  }

  /**
   * 获取packageInfo
   * @param context Context
   * @return packageInfo
   */
  public static PackageInfo getPackageInfo(Context context) {
    // Not synchronized, so concurrent first calls may each query PackageManager. The last
    // assignment wins.
    if (cachedPackageInfo == null) {
      try {
        PackageManager packageManager = context.getPackageManager();
        cachedPackageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
        // On failure the cache stays null and null is returned; buildCommonPackage then falls back
        // to its defaults.
        e.printStackTrace();
      }
    }
    return cachedPackageInfo;
  }

  @SuppressLint("HardwareIds")
  public static String getDeviceId(Context context)
  {
    // The result always carries the "ANDROID_" prefix, normally followed by 16 hex digits from
    // resolveAndroidId.
    return "ANDROID_" + resolveAndroidId(context);
  }

  @SuppressLint("HardwareIds")
  private static String resolveAndroidId(Context context) {
    String androidId = null;
    try {
      // Any exception here leaves androidId null, which fails validation and triggers the
      // fallbacks.
      androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Fallback order: sdcard file, then shared preferences, then a new random id. Whichever source
    // yields a valid id is copied into the store or stores that come after it, so later calls find
    // it sooner.
    if (!isValidAndroidId(androidId)) {
      androidId = readAndroidIdFromSdcard(context);
      if (isValidAndroidId(androidId)) {
        cacheAndroidIdInPrefs(context, androidId);
      } else {
        android.content.SharedPreferences preferences = context.getSharedPreferences("KanasSharedPreference", Context.MODE_PRIVATE);
        androidId = preferences.getString("android_id", null);
        if (isValidAndroidId(androidId)) {
          saveAndroidIdToSdcard(context, androidId);
        } else {
          long randomId;
          // ThreadLocalRandom.nextLong with a bound is used only from Lollipop on. Older devices
          // scale Random.nextDouble by the same bound.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            randomId = ThreadLocalRandom.current().nextLong(0x6FFFFFFFFFFFFFFFL);
          } else {
            randomId = (long)(random.nextDouble() * 0x6FFFFFFFFFFFFFFFL);
          }
          // The offset sets the leading hex digit. From nextLong, randomId lies in [0,
          // 0x6FFFFFFFFFFFFFFF). Adding 0x1000000000000000 puts it in [0x1000000000000000,
          // 0x7FFFFFFFFFFFFFFF). The value is therefore positive and toHexString gives exactly 16
          // digits, which hexIdPattern accepts.
          randomId += 0x1000000000000000L;
          androidId = Long.toHexString(randomId);
          if (androidId != null) {
            cacheAndroidIdInPrefs(context, androidId);
            saveAndroidIdToSdcard(context, androidId);
          }
        }
      }
    }
    return androidId;
  }

  private static void cacheAndroidIdInPrefs(Context context, String androidId) {
    // SharedPreferences.apply() commits the write in the background, so the call returns before
    // the value is on disk.
    context.getSharedPreferences("KanasSharedPreference", Context.MODE_PRIVATE)
            .edit()
            .putString("android_id", androidId)
            .apply();
  }

  private static Disposable saveAndroidIdToSdcard(final Context context, final String androidId) {
    // If write permission is missing, the callable returns false and writes nothing. If external
    // storage is not mounted, it throws, and the error goes to ignoreError.
    return io.reactivex.Observable.fromCallable(() -> {
      if (!hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
        return false;
      }

      String state = Environment.getExternalStorageState();
      if (!"mounted".equals(state)) {
        throw new IllegalStateException("Invalid state: " + state);
      }
      // The file sits at the root of external storage, so it can be found by the same path in
      // readAndroidIdFromSdcard.
      File deviceFile = new File(Environment.getExternalStorageDirectory(), ".kanas_sdk.cfg");

      String content;
      if (androidId == null) {
        content = null;
      } else {
        content = androidId.toString();
      }
      FileUtils.writeString(deviceFile, content, Charsets.DEFAULT_CHARSET, false);
      return true;
    }).subscribe(
            success -> new StringBuilder("Successfully save androidId to sdcard : ").append(success),
            KanasEventHelper::ignoreError);
  }

  private static String readAndroidIdFromSdcard(Context context) {
    // The write permission is checked even for reading, because this file path needs it. Without
    // the permission, or on any failure, the method returns "", which isValidAndroidId rejects.
    if (!hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
      return "";
    }

    try {
      String state = Environment.getExternalStorageState();
      if (!"mounted".equals(state)) {
        throw new IllegalStateException("Invalid state: " + state);
      }
      File deviceFile = new File(Environment.getExternalStorageDirectory(), ".kanas_sdk.cfg");
      return FileUtils.readString(deviceFile, Charsets.DEFAULT_CHARSET);
    } catch (Exception e) {
      return "";
    }
  }

  private static boolean isValidAndroidId(String androidId) {
    return !StringUtils.isEmpty(androidId) && hexIdPattern.matcher(androidId).find();
  }

  private ExperimentPackage[] buildAbTestPackages() {
    List<ExperimentPackage> packageList = new ArrayList<>();
    Map<String, String> abTestConfig = agent.abTestConfig();
    // Each map entry becomes one ExperimentPackage, in the map's iteration order. A null map gives
    // an empty array.
    if (abTestConfig != null) {
      for (Map.Entry<String, String> entry : abTestConfig.entrySet()) {
        ExperimentPackage abTestPackage = new ExperimentPackage();
        abTestPackage.name = entry.getKey();
        abTestPackage.value = entry.getValue();
        packageList.add(abTestPackage);
      }
    }
    return packageList.toArray(new ExperimentPackage[0]);
  }


  /**
   * Maps platform codes 0 to 10 to their names. Any other code returns "".
   */
  public static String getPlatformString(int platform) {
    String platformString = "";
    switch (platform) {
      case 0:
        platformString =  "UNKNOWN_PLATFORM";
        break;
      case 1:
        platformString =  "ANDROID_PHONE";
        break;
      case 2:
        platformString =  "ANDROID_PAD";
        break;
      case 3:
        platformString =  "IPHONE";
        break;
      case 4:
        platformString =  "IPAD";
        break;
      case 5:
        platformString =  "WINDOWS_PC";
        break;
      case 6:
        platformString =  "ANDROID_PHONE_H5";
        break;
      case 7:
        platformString =  "IPHONE_H5";
        break;
      case 8:
        platformString =  "OUTSIDE_ANDROID_H5";
        break;
      case 9:
        platformString =  "OUTSIDE_IOS_H5";
        break;
      case 10:
        platformString =  "PC_WEB";
        break;
      default:
        break;
    }
    return platformString;
  }
  private static boolean hasPermission(Context context, String permission) {
    // Below Marshmallow there are no runtime permission checks, so this always returns true there.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Serves as the method-reference supplier for the safety id fallback in buildCommonPackage.
   */
  static final String emptyString() {
    return "";
  }

  /**
   * Swallows every error from the background sdcard write, so a failed save never reaches the
   * caller.
   */
  static final void ignoreError(Throwable throwable) {
    // ignored
  }
}
