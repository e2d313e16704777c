/*
 * Describes a share image either as a local file kept with its file Uri, or as a remote URL with
 * an optional extra URL list. The static factories are the only way to create one and fix
 * isLocalImage for its lifetime. setFile and copyFileToSdcard can later replace the file and
 * always recompute the Uri, whatever isLocalImage says.
 */
package com.kwai.middleware.sharekit.model;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwai.middleware.azeroth.utils.Preconditions;
import com.kwai.middleware.azeroth.utils.StringUtils;
import com.kwai.middleware.sharekit.ShareHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShareImage implements Serializable {
    private static final long serialVersionUID = -2519847544024713579L;

    private String mUrl;

    private List<String> mUrlList = new ArrayList<>();

    private File mFile;

    private transient Uri mFileUri;

    /**
     * 是否是本地图片
     */
    private boolean mIsLocalImage;

    private ShareImage(boolean isLocalImage) {
        this.mIsLocalImage = isLocalImage;
    }

    /**
     * 创建本地图片
     *
     * @param fileName 本地文件路径
     */
    public static ShareImage createLocal(String fileName) {
        Preconditions.checkNotNull(fileName, "ShareImage createLocal fileName cannot be null");

        File image = new File(fileName);
        return createLocal(image);
    }

    /**
     * 创建本地图片
     *
     * @param file 本地文件对象
     */
    public static ShareImage createLocal(File file) {
        Preconditions.checkNotNull(file, "ShareImage createLocal file cannot be null");

        ShareImage shareImage = new ShareImage(true);
        shareImage.mFile = file;
        // File and Uri are set together so that getFileUri matches getFile for a local image.
        shareImage.mFileUri = Uri.fromFile(file);

        return shareImage;
    }

    /**
     * 创建远程图片
     *
     * @param url 远程图片 URL
     */
    public static ShareImage createRemote(String url) {
        return createRemote(null, url);
    }


    /**
     * 创建远程图片
     *
     * @param url 远程图片 URL
     */
    public static ShareImage createRemote(@Nullable List<String> urlList, String url) {
        Preconditions.checkNotNull(url, "ShareImage createLocal fileName cannot be null");

        ShareImage shareImage = new ShareImage(false);
        shareImage.mUrl = url;

        // A null or empty list leaves mUrlList as its initial empty ArrayList; entries are copied
        // in, so later changes to the caller's list do not reach the image.
        if (urlList != null && !urlList.isEmpty()) {
            shareImage.mUrlList.addAll(urlList);
        }
        return shareImage;
    }

    /**
     * 获取图片的网络URL地址
     */
    public String getUrl() {
        return StringUtils.emptyIfNull(mUrl);
    }

    /**
     * 获取图片的网络URL地址列表
     */
    @Nullable
    public List<String> getUrlList() {
        // Returns the internal list itself, which the code here never sets to null.
        return mUrlList;
    }

    /**
     * 判断是否是本地图片
     *
     * @return true—本地图片
     */
    public boolean isLocalImage() {
        return mIsLocalImage;
    }

    /**
     * 获取文件URI信息
     *
     * @return URI 信息，如果是远程图片获取的为null
     */
    public Uri getFileUri() {
        if (mFileUri == null && mFile != null) {
            mFileUri = Uri.fromFile(mFile);
        }
        return mFileUri;
    }

    /**
     * 获取图片文件对象
     *
     * @return 图片文件对象
     */
    public File getFile() {
        return mFile;
    }

    /**
     * 设置图片文件对象
     *
     * @param file 图片文件对象
     */
    public void setFile(File file) {
        this.mFile = file;
        // Uri.fromFile runs on every set, so getFileUri follows the new file; mIsLocalImage stays
        // unchanged.
        this.mFileUri = Uri.fromFile(this.mFile);
    }

    /**
     * 获取图片文件路径
     *
     * @return 文件路径
     */
    public String getFilePath() {
        // Returns an empty string rather than null when no file is set, as for a remote image.
        String filePath = "";
        if (mFile != null) {
            filePath = mFile.getAbsolutePath();
        }
        return filePath;
    }

    /**
     * 复制图片文件到外部共享文件夹
     */
    @WorkerThread
    public void copyFileToSdcard() {
        // Replaces the file with what ShareHelper.toPublicFile returns for the current one,
        // recomputing the Uri through setFile.
        setFile(ShareHelper.toPublicFile(mFile));
    }

    @WorkerThread
    public void download() {

    }

}
