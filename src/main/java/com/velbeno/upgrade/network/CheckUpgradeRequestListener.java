/*
 * Receives the outcome of an upgrade check; both callbacks carry @UiThread, so implementations are
 * annotated to run on the main thread. UpgradeResponse and its nested types are Gson models, with
 * each @SerializedName key mapping a JSON field onto a public field.
 */
package com.velbeno.upgrade.network;

import androidx.annotation.UiThread;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public interface CheckUpgradeRequestListener {

  @UiThread
  void onSuccess(UpgradeResponse response);

  @UiThread
  void onError(Throwable error);

  /**
   * A JSON key that is missing from the response leaves its field at null, false or 0. The type is
   * Serializable, so it can be passed through Java serialization as a whole.
   */
  class UpgradeResponse implements Serializable {

    @SerializedName("betaInfo") public BetaInfo mBetaInfo;

    @SerializedName("canUpgrade") public boolean mCanUpgrade;

    @SerializedName("releaseInfo") public ReleaseInfo mReleaseInfo;

    /**
     * Unlike ReleaseInfo, BetaInfo also carries media, task and startup-time fields.
     */
    public static final class BetaInfo implements Serializable {
      @SerializedName("downloadUrl") public String downloadUrl;
      @SerializedName("forceUpdate") public boolean forceUpdate;
      @SerializedName("message") public String message;
      @SerializedName("mediaType") public int mediaType;
      @SerializedName("mediaUrl") public String mediaUrl;
      @SerializedName("taskId") public int taskId;
      @SerializedName("title") public String title;
      @SerializedName("upgradeNeedStartupTime") public int upgradeNeedStartupTime;
      @SerializedName("useMarket") public boolean useMarket;
      @SerializedName("version") public String version;
      @SerializedName("versionCode") public int versionCode;
    }

    public static final class ReleaseInfo implements Serializable {
      @SerializedName("downloadUrl") public String downloadUrl;
      @SerializedName("forceUpdate") public boolean forceUpdate;
      @SerializedName("message") public String message;
      @SerializedName("title") public String title;
      @SerializedName("useMarket") public boolean useMarket;
      @SerializedName("version") public String version;
      @SerializedName("versionCode") public int versionCode;
    }
  }
}
