/*
 * Wraps the package list that Gson reads from the emotionPackageList key; the list is null when
 * the key is absent.
 */
package com.velbeno.plugin.emotion.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The server's list of emotion packages. */
public class EmotionResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("emotionPackageList")
    public List<EmotionPackage> mEmotionPackageList;
}
