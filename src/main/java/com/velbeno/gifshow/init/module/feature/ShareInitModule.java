/*
 * Sets up sharing when the app is created: it installs the image downloader the share manager uses
 * to turn a share image into a local file, then registers QQ, WeChat and Weibo platforms under
 * integer ids. Each platform group is followed by an Azeroth SDK registration of a component name
 * and version. All of this runs only when the module is enabled. The downloader reuses an existing
 * image file if there is one. Otherwise it downloads the URL or renders a default drawable, and
 * writes the bitmap as a JPEG into the file cache directory.
 */
package com.velbeno.gifshow.init.module.feature;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.kuaishou.android.widget.WidgetHelper;
import com.kuaishou.gifshow.cache.FileCacheManager;
import com.kwai.middleware.azeroth.AzerothSdk;
import com.kwai.middleware.share.qq.QqSharePlatform;
import com.kwai.middleware.share.weibo.WeiboSharePlatform;
import com.kwai.middleware.share.wechat.WechatSharePlatform;
import com.kwai.middleware.sharekit.ShareManager;
import com.kwai.middleware.sharekit.model.ShareImage;
import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.util.BitmapUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;

import java.io.File;
import java.util.Map;
import java.util.UUID;

public final class ShareInitModule extends InitModule {
    @Override
    public final void onAppCreate(Application application) {
        super.onAppCreate(application);
        if (isEnabled()) {
            ShareManager.getInstance().imageDownloader = (image, map) -> downloadImage(image, map);
            // Each platform instance is built with the same id it is registered under, so id 2
            // maps to a QqSharePlatform constructed with 2.
            ShareManager.getInstance().registerApi(1, new QqSharePlatform(1));
            ShareManager.getInstance().registerApi(2, new QqSharePlatform(2));
            AzerothSdk.init();
            AzerothSdk.getRegistry().register("shareqq", "1.0.0");
            ShareManager.getInstance().registerApi(4, new WechatSharePlatform(4));
            ShareManager.getInstance().registerApi(5, new WechatSharePlatform(5));
            ShareManager.getInstance().registerApi(6, new WechatSharePlatform(6));
            AzerothSdk.init();
            AzerothSdk.getRegistry().register("3rd_wecaht", "1.0.1");
            ShareManager.getInstance().registerApi(3, new WeiboSharePlatform(3));
            AzerothSdk.init();
            AzerothSdk.getRegistry().register("shareweibo", "1.0.1");
            AzerothSdk.init();
            AzerothSdk.getRegistry().register("sharekit", "1.0.0");
        }
    }

    /**
     * Returns the file to hand to a share platform, or null when no bitmap could be obtained from
     * either the URL or the default drawable.
     */
    private static File downloadImage(ShareImage shareImage, Map map) {
        // An existing local file skips all downloading, rendering and writing.
        if (shareImage.getFile() != null && shareImage.getFile().exists()) {
            return shareImage.getFile();
        }
        Bitmap bitmap = null;
        // Starts as the cache directory and is replaced below by a file inside it.
        File imageFile = SingletonManager.get(FileCacheManager.class).getCacheDir();
        if (!NumberFormatter.isEmpty(shareImage.getUrl())) {
            bitmap = BitmapUtils.downloadBitmap(shareImage.getUrl());
            // Naming by the URL's hash code gives the same URL the same name; a hash of -42 yields
            // -42.jpg, so sharing that URL again overwrites that file.
            imageFile = new File(imageFile, shareImage.getUrl().hashCode() + ".jpg");
        } else {
            Drawable drawable = WidgetHelper.getResources().getDrawable(AppResources.drawable.img_default_share);
            if (drawable != null) {
                // A bitmap drawable already holds a bitmap; any other drawable is drawn onto a new
                // ARGB_8888 bitmap of its intrinsic size.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    int width = drawable.getIntrinsicWidth();
                    int height = drawable.getIntrinsicHeight();
                    // Drawables without an intrinsic size report -1, which leaves bitmap null, so
                    // the method returns null and writes nothing.
                    if (width > 0 && height > 0) {
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }
                }
            }
            // The default image gets a random name, so every call on this path writes a new file.
            imageFile = new File(imageFile, UUID.randomUUID() + ".jpg");
        }
        // Quality 100; no file is returned when bitmap is null.
        if (bitmap == null) {
            return null;
        }
        BitmapUtils.saveBitmap(bitmap, imageFile.getAbsolutePath(), 100);
        return imageFile;
    }
}
