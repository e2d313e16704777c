/*
 * Assembles a LogPackage whose common package carries SDK, app, device, network and session
 * details for each upload. buildClientInfoWith reads the shared Azeroth config and the Kanas
 * config and fills each nested proto in turn. It then applies any per-call attributes and stamps
 * the time zone and session id last. Package info is cached statically across instances, while the
 * device id and time zone name are cached per instance after their first lookup. The static
 * helpers turn platform codes into names and wrap element and page records into event packages.
 */
package com.kwai.kanas;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kuaishou.protobuf.log.event.nano.ClientEvent;
import com.kuaishou.protobuf.log.nano.BaseProto;
import com.kuaishou.protobuf.log.nano.CommonProto;
import com.kuaishou.protobuf.log.nano.LogProto;
import com.kwai.kanas.interfaces.CommonParams;
import com.kwai.kanas.interfaces.KanasAgent;
import com.kwai.kanas.interfaces.KanasConfig;
import com.kwai.kanas.interfaces.Supplier;
import com.kwai.kanas.page.PageRecord;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.configs.CommonConfig;
import com.kwai.middleware.azeroth.utils.NetworkUtils;
import com.kwai.middleware.azeroth.utils.ObjectUtils;
import com.kwai.middleware.azeroth.utils.StringUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 构建日志包中的客户端公共信息。
 */
public final class ClientInfoBuilder {
    private static final Random RANDOM = new Random();
    private static final Pattern HEX_ID_PATTERN = Pattern.compile("^[0-9a-fA-F]{16}$");

    /**
     * Shared by every instance. If the lookup fails it stays null, so the next build tries again.
     */
    private static PackageInfo cachedPackageInfo = null;

    /**
     * Computed on the first build and reused afterwards, so a later change to the default time
     * zone is not picked up by this instance.
     */
    private String timeZoneName;
    private KanasAgent infoProvider;
    /**
     * Filled lazily from NetworkUtils. A null result leaves it null, so the next build retries the
     * lookup.
     */
    private String deviceId;

    private KanasConfig kanasConfig;
    private Context context;

    private LifecycleCallbacks lifecycleCallbacks;

    /**
     * The agent is taken from the config once, here, rather than on every build.
     */
    ClientInfoBuilder(Context context, KanasConfig kanasConfig, LifecycleCallbacks lifecycleCallbacks) {
        this.context = context;
        this.kanasConfig = kanasConfig;
        this.infoProvider = kanasConfig.agent();
        this.lifecycleCallbacks = lifecycleCallbacks;
        // 本地存储。
        context.getSharedPreferences("KanasSharedPreference", Context.MODE_PRIVATE);
    }

    /**
     * Same as passing null attributes, so the common package keeps its default sdkName, subBiz and
     * needEncrypt.
     */
    public LogProto.LogPackage buildClientInfo() {
        return buildClientInfoWith(null);
    }

    public LogProto.LogPackage buildClientInfoWith(@Nullable CommonParams attributes) {
        LogProto.LogPackage packageInfo = new LogProto.LogPackage();

        CommonProto.CommonPackage clientInfo = new CommonProto.CommonPackage();

        BaseProto.SdkPackage sdkInfo = new BaseProto.SdkPackage();

        CommonConfig config = Azeroth.get().getConfig();
        sdkInfo.userId = StringUtils.emptyIfNull(config.getUserId());


        sdkInfo.sdkName = kanasConfig.getSdkName();
        sdkInfo.sdkVersion = kanasConfig.getSdkVersion();
        sdkInfo.globalId = StringUtils.emptyIfNull(config.getGlobalId());

        clientInfo.sdkPackage = sdkInfo;

        CommonProto.AppPackage appProduct = new CommonProto.AppPackage();

        // When package info cannot be read, the version name falls back to an empty string and the
        // version code to 0.
        PackageInfo pInfo = getPackageInfo(context);
        appProduct.versionName = pInfo != null ? pInfo.versionName : "";
        appProduct.versionCode = pInfo != null ? pInfo.versionCode : 0;

        appProduct.channel = StringUtils.emptyIfNull(config.getChannel());

        appProduct.language = Locale.getDefault().getLanguage();

        appProduct.appId = kanasConfig.getAppId();
        // product holds the integer from getPlatform. For example, product name "NEBULA" yields 13
        // and any unlisted name yields 0.
        appProduct.product = getPlatform(config);

        appProduct.productName = config.getProductName();
        appProduct.packageName = context.getPackageName();
        clientInfo.appPackage = appProduct;

        //os info
        BaseProto.DevicePackage osInfo = new BaseProto.DevicePackage();
        osInfo.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        // Joins maker and model, so manufacturer "Google" with model "Pixel" gives
        // "Google(Pixel)".
        osInfo.model = Build.MANUFACTURER + "(" + Build.MODEL + ")";
        clientInfo.devicePackage = osInfo;

        //network
        BaseProto.NetworkPackage network = new BaseProto.NetworkPackage();
        network.isp = "";

        network.type = getNetworkType();

        // The device id is resolved only until a non-null value has been stored.
        if (deviceId == null) {
            deviceId = NetworkUtils.getDeviceId(context);
        }
        network.deviceId = deviceId;
        clientInfo.networkPackage = network;
        clientInfo.locationPackage = new BaseProto.LocationPackage();
        // Experiments are always sent as an empty array.
        clientInfo.experiments = new ArrayList<BaseProto.ExperimentPackage>().toArray(new BaseProto.ExperimentPackage[0]);
        clientInfo.kanasVersion = "2.7.1";
        // With no extra-info supplier configured, the fallback supplier sends an empty string.
        clientInfo.extraInfo = ObjectUtils.defaultIfNull(Kanas.get().getConfig().getExtraInfoSupplier(),
                (Supplier<String>) () -> emptyValue()).get();
        clientInfo.abTestInfo = Kanas.get().getConfig().getAbTestInfoSupplier().get();

        packageInfo.commonPackage = clientInfo;

        // Per-call attributes replace sdkName, subBiz and needEncrypt on the common package. With
        // null attributes these fields keep their proto defaults.
        if (attributes != null) {
            packageInfo.commonPackage.sdkName = attributes.sdkName();
            packageInfo.commonPackage.subBiz = attributes.subBiz();
            packageInfo.commonPackage.needEncrypt = attributes.needEncrypt();
        }

        // If the short display name throws, it stays empty and the stored name becomes a space
        // followed by the zone id. Otherwise, short name "CST" and id "Asia/Shanghai" give "CST
        // Asia/Shanghai".
        if (StringUtils.isEmpty(this.timeZoneName)) {
            TimeZone tz = TimeZone.getDefault();
            String shortName = "";
            try {
                shortName = tz.getDisplayName(false, TimeZone.SHORT);
            } catch (final AssertionError | Exception e) {
                Kanas.get();
            }

            this.timeZoneName = shortName + " " + tz.getID();
        }

        packageInfo.timeZone = this.timeZoneName;
        // Unlike the cached values above, the session id is read from the lifecycle callbacks on
        // every build.
        packageInfo.sessionId = this.lifecycleCallbacks.getSessionId();
        return packageInfo;
    }

    /**
     * Maps codes 0 through 10 to fixed names and any other code to an empty string. This table is
     * separate from the product codes that getPlatform returns.
     */
    public static String platformName(int platform) {
        switch (platform) {
            case 0:
                return "UNKNOWN_PLATFORM";
            case 1:
                return "ANDROID_PHONE";
            case 2:
                return "ANDROID_PAD";
            case 3:
                return "IPHONE";
            case 4:
                return "IPAD";
            case 5:
                return "WINDOWS_PC";
            case 6:
                return "ANDROID_PHONE_H5";
            case 7:
                return "IPHONE_H5";
            case 8:
                return "OUTSIDE_ANDROID_H5";
            case 9:
                return "OUTSIDE_IOS_H5";
            case 10:
                return "PC_WEB";
            default:
                return "";
        }

    }

    /**
     * The name is kept as given, and null params become an empty string.
     */
    public static ClientEvent.ElementPackage createElementPackage(String name, String params) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        elementPackage.params = StringUtils.emptyIfNull(params);
        return elementPackage;
    }

    /**
     * Returns null for a null record. Otherwise it copies the page name and category, turns params
     * into text with toString, and replaces a null identity with an empty string.
     */
    public static ClientEvent.UrlPackage createUrlPackage(PageRecord pageInfo) {
        if (pageInfo == null) {
            return null;
        }
        ClientEvent.UrlPackage url_package = new ClientEvent.UrlPackage();
        url_package.page = pageInfo.pageName;
        url_package.params = pageInfo.params.toString();
        url_package.identity = StringUtils.emptyIfNull(pageInfo.identity);
        url_package.category = pageInfo.getCategory();
        return url_package;
    }

    @Nullable
    private static PackageInfo getPackageInfo(Context context) {
        try {
            if (cachedPackageInfo == null) {
                cachedPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return cachedPackageInfo;
    }

    private static String emptyValue() {
        return "";
    }

    /**
     * Needs a non-null product name, because a switch on a null String throws
     * NullPointerException. Names not listed here map to 0.
     */
    private int getPlatform(CommonConfig config) {
        switch (config.getProductName()) {
            case "KUAISHOU":
                return 1;
            case "KUAISHOU_GAME_EXTENSION":
                return 2;
            case "KUAISHOU_LIVE_MATE":
                return 3;
            case "KUAISHOU_VIDEO_EDITOR":
                return 4;
            case "COSMICVIDEO":
                return 5;
            case "GETKWAI":
                return 6;
            case "DOUTIAN":
                return 7;
            case "WEB_GAME":
                return 8;
            case "ACFUN_APP":
                return 9;
            case "ACFUN_WEB":
                return 10;
            case "GAME_DOUDIZHU":
                return 11;
            case "WECHAT_SMALL_APP":
                return 12;
            case "NEBULA":
                return 13;
            case "KWAI_GAME_LIVE_PLUGIN":
                return 14;
            case "ACFUN_GAME_CENTER":
                return 15;
            case "GAME_DIANDIANXIAO":
                return 16;
            case "THANOS":
                return 17;
            default:
                return 0;
        }
    }

    /**
     * The checks run in order: no connection gives 1, connected with no active network info gives
     * 0, and Wi-Fi gives 2. Otherwise the mobile type string maps "4g" to 3, "3g" to 4, "2g" to 5
     * and anything else to 6.
     */
    private int getNetworkType() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            return 1;
        } else if (NetworkUtils.getActiveNetworkInfo(context) == null) {
            return 0;
        } else if (NetworkUtils.isWifiConnected(context)) {
            return 2;
        } else {
            switch (NetworkUtils.getMobileNetworkType(context)) {
                case "2g":
                    return 5;
                case "3g":
                    return 4;
                case "4g":
                    return 3;
                default:
                    return 6;
            }
        }
    }
}
