/*
 * Holds one UpgradeManager, created on the first getInstance call. Its public upgrader field
 * carries the current UpgradeTask for other code to set and read. checkUpgrade asks the server
 * whether a newer version exists and prompts with the given view; confirming downloads and
 * installs the package.
 */
package com.velbeno.gifshow.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.retrofit.config.ElderoRetrofitConfig;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.RetrofitFactory;
import com.velbeno.upgrade.UpgradeTask;
import com.velbeno.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.download.DownloadUpgradeAction;
import com.velbeno.upgrade.model.UpgradeResultInfo;
import com.velbeno.upgrade.network.CheckUpgradeRequestListener.UpgradeResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.HttpUrl;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class UpgradeManager {
    /** After the user closes the prompt, the same version is not offered again for a day. */
    private static final long PROMPT_INTERVAL_MS = 24 * 60 * 60 * 1000L;

    private static UpgradeManager instance;
    private static Context appContext;

    /** Directory the upgrade package is downloaded to. */
    public static String upgradeTag;

    public UpgradeTask upgrader;

    private UpgradeListener mUpgradeListener;

    /** Told the result of every check: the offered version, or null when none is newer. */
    public interface UpgradeListener {
        void onUpgradeResult(@Nullable UpgradeResultInfo info);
    }

    public static UpgradeManager getInstance() {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public void setUpgradeListener(UpgradeListener listener) {
        mUpgradeListener = listener;
    }

    public void checkUpgrade(final Activity activity, final UpgradeViewProvider viewProvider) {
        if (appContext == null) {
            init(activity);
        }
        final RetrofitConfig config = new ElderoRetrofitConfig();
        RetrofitFactory.create(config, UpgradeService.class)
                .checkUpgrade(AppConfig.versionName, AppConfig.versionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    UpgradeResultInfo info = toResultInfo(response, config);
                    if (mUpgradeListener != null) {
                        mUpgradeListener.onUpgradeResult(info);
                    }
                    if (info != null && info.delayTime == 0 && !activity.isFinishing()) {
                        showPrompt(activity, viewProvider, info);
                    }
                }, error -> {
                    if (mUpgradeListener != null) {
                        mUpgradeListener.onUpgradeResult(null);
                    }
                });
    }

    @Nullable
    private UpgradeResultInfo toResultInfo(UpgradeResponse response, RetrofitConfig config) {
        if (response == null || !response.mCanUpgrade || response.mReleaseInfo == null) {
            return null;
        }
        UpgradeResultInfo info = new UpgradeResultInfo();
        info.versionCode = response.mReleaseInfo.versionCode;
        info.versionName = response.mReleaseInfo.version;
        info.description = response.mReleaseInfo.message;
        info.forceUpdate = response.mReleaseInfo.forceUpdate;
        HttpUrl url = HttpUrl.get(config.getBaseUrl()).resolve(String.valueOf(response.mReleaseInfo.downloadUrl));
        info.downloadUrl = url == null ? response.mReleaseInfo.downloadUrl : url.toString();
        long closedAt = prefs().getLong(closedKey(info.versionCode), 0);
        info.delayTime = info.forceUpdate ? 0 : Math.max(0, closedAt + PROMPT_INTERVAL_MS - System.currentTimeMillis());
        return info;
    }

    private void showPrompt(Activity activity, final UpgradeViewProvider viewProvider, final UpgradeResultInfo info) {
        final Dialog dialog = new Dialog(activity);
        View view = viewProvider.createView(activity, activity.getLayoutInflater(), new UpgradeViewProvider.Callback() {
            @Override
            public void onConfirm() {
                String fileName = "upgrade_" + info.versionName + ".apk";
                int downloadId = new DownloadUpgradeAction().download(info.downloadUrl, upgradeTag, fileName, true, true, null);
                upgrader = new UpgradeTask(info, downloadId);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                prefs().edit().putLong(closedKey(info.versionCode), System.currentTimeMillis()).apply();
                dialog.dismiss();
            }
        });
        viewProvider.bindUpgradeInfo(info, 0);
        dialog.setContentView(view);
        // The prompt's layout fills the width it is given; a plain dialog window would wrap it narrowly.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(!info.forceUpdate);
        dialog.setOnDismissListener(d -> {
            viewProvider.onHide();
            viewProvider.onDismiss();
            viewProvider.onDestroy();
        });
        dialog.show();
        viewProvider.onShow();
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("upgrade", Context.MODE_PRIVATE);
    }

    private static String closedKey(int versionCode) {
        return "prompt_closed_" + versionCode;
    }

    interface UpgradeService {
        @GET("/rest/zt/appsupport/checkupgrade")
        Observable<UpgradeResponse> checkUpgrade(@Query("appver") String versionName, @Query("versionCode") int versionCode);
    }
}
