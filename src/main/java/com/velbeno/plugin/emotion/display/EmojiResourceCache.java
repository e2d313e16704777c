/*
 * Maps emotion identifiers to image files on disk, in separate maps for the small and big sizes.
 * The constructor scans the small and big folders under the storage base directory's
 * message_emoji_resource folder. It keys each file by its name without the extension.
 * EmojiDownloader reads paths through getPath and writes new entries into the maps after each
 * finished download.
 */
package com.velbeno.plugin.emotion.display;

import com.velbeno.gifshow.util.StorageUtils;
import com.velbeno.utility.NumberFormatter;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EmojiResourceCache {

    /**
     * key为表情标识（文件名去掉扩展名）
     * <p>
     * value是表情资源的下载到本地的绝对路径
     */
    Map<String, String> smallFiles = new ConcurrentHashMap<>();
    /**
     * Same key and value rules as smallFiles, for the big directory; both maps are package-private
     * so EmojiDownloader can add entries directly.
     */
    Map<String, String> bigFiles = new ConcurrentHashMap<>();

    private String rootDir;

    public EmojiResourceCache() {
        scanResources();
    }

    /**
     * 扫描本地已下载的大小表情资源
     */
    private void scanResources() {
        // rootDir is set before the directory getters are called, since they return "" while it is
        // empty.
        this.rootDir = StorageUtils.getBaseDir().getAbsolutePath() + File.separator + "message_emoji_resource";
        File smallDir = new File(getSmallDir());
        if (smallDir.exists() && smallDir.isDirectory()) {
            for (File file : smallDir.listFiles()) {
                String fileName = file.getName();
                // Example: "abc.gif" gives the key "abc"; a name with no dot makes lastIndexOf
                // return -1, and substring then throws.
                String emojiKey = fileName.substring(0, fileName.lastIndexOf("."));
                smallFiles.put(emojiKey, file.getAbsolutePath());
            }
        }

        File bigDir = new File(getBigDir());
        if (bigDir.exists() && bigDir.isDirectory()) {
            for (File file : bigDir.listFiles()) {
                String fileName = file.getName();
                String emojiKey = fileName.substring(0, fileName.lastIndexOf("."));
                bigFiles.put(emojiKey, file.getAbsolutePath());
            }
        }
    }

    public final String getSmallDir() {
        // An empty rootDir yields "" instead of a "small" path.
        if (NumberFormatter.isEmpty(rootDir)) {
            return "";
        }
        return rootDir + File.separator + "small";
    }

    public final String getBigDir() {
        if (NumberFormatter.isEmpty(rootDir)) {
            return "";
        }
        return rootDir + File.separator + "big";
    }

    /**
     * @return 若存在则返回文件绝对路径，否则返回null。
     */
    public final String getPath(String emojiKey, boolean big) {
        // Returns null when the key is absent; ConcurrentHashMap throws NullPointerException for a
        // null key.
        if (big) {
            return bigFiles.get(emojiKey);
        } else {
            return smallFiles.get(emojiKey);
        }
    }

    public final boolean containsPath(String emojiKey, boolean big) {
        if (big) {
            return bigFiles.containsKey(emojiKey);
        } else {
            return smallFiles.containsKey(emojiKey);
        }
    }
}
