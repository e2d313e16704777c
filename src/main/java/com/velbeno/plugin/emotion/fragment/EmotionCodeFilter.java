/*
 * Maps a list of emotion packages to the emotions whose codes match one keyword, as an RxJava
 * mapping step. It flattens every package's emotions and scans code positions from the first up to
 * the fragment's cached maximum code length. It keeps one hit per package id, so matches at
 * earlier positions come first.
 */
package com.velbeno.plugin.emotion.fragment;

import com.velbeno.plugin.emotion.data.EmotionInfo;
import com.velbeno.plugin.emotion.data.EmotionPackage;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class EmotionCodeFilter implements Function {
    private final EmotionEditorFragment fragment;
    private final String emotionCode;

    EmotionCodeFilter(EmotionEditorFragment fragment, String emotionCode) {
        this.fragment = fragment;
        this.emotionCode = emotionCode;
    }

    // Matches the keyword against each code position in turn, skipping packages that already matched.
    @Override
    public final Object apply(Object obj) {
        EmotionEditorFragment emotionEditorFragment = this.fragment;
        String keyword = this.emotionCode;
        // The input must be a List of EmotionPackage; anything else fails with ClassCastException.
        List<EmotionPackage> packages = (List<EmotionPackage>) obj;
        List<EmotionInfo> emotions = new ArrayList();
        List<EmotionInfo> temp = new ArrayList();
        for (EmotionPackage emotionPackage : packages) {
            temp.addAll(emotionPackage.getMEmotions());
        }
        // -1 marks the bound as unset; it is computed from the first list seen and then reused for
        // every later list.
        if (emotionEditorFragment.maxCodeCount == -1) {
            emotionEditorFragment.maxCodeCount = EmotionEditorFragment.maxCodeCount(temp);
        }
        List<String> filterList = new ArrayList();
        for (int i = 0; i < emotionEditorFragment.maxCodeCount; i++) {
            for (EmotionInfo emotionInfo : temp) {
                if (!filterList.contains(emotionInfo.mEmotionPackageId) && emotionInfo.mEmotionCode != null) {
                    for (EmotionInfo.EmotionCode code : emotionInfo.mEmotionCode) {
                        // Example: keyword "smile", emotion A with codes ["smile"], emotion B from
                        // another package with codes ["happy","smile"]: pass 0 adds A, pass 1 adds
                        // B.
                        if (code.mCode != null && i < code.mCode.size() && keyword.equals(code.mCode.get(i))) {
                            emotions.add(emotionInfo);
                            filterList.add(emotionInfo.mEmotionPackageId);
                            break;
                        }
                    }
                }
            }
        }
        return emotions;
    }
}
