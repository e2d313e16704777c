package com.velbeno.gifshow.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.velbeno.gifshow.GifshowApp;

/**
 * Holds what a playing page needs to take transient audio focus on the music stream: the system
 * audio manager and a focus listener. The page requests focus on resume and abandons it on pause;
 * when focus is lost for good the helper gives up its request itself.
 */
public class AudioFocusHelper {

    public final AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    private AudioFocusRequest focusRequest;

    public AudioFocusHelper() {
        Context context = GifshowApp.getAppContext();
        audioManager = context != null
                ? (AudioManager) context.getSystemService(Context.AUDIO_SERVICE) : null;
        focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS && audioManager != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        audioManager.abandonAudioFocusRequest(buildFocusRequest());
                    } else {
                        audioManager.abandonAudioFocus(this);
                    }
                }
            }
        };
    }

    /** The same request object every time, so the one that was requested can be abandoned. */
    @RequiresApi(Build.VERSION_CODES.O)
    public AudioFocusRequest buildFocusRequest() {
        if (focusRequest == null) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build();
        }
        return focusRequest;
    }
}
