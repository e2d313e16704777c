package com.velbeno.gifshow.media.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Decodes pictures and video frames no larger than needed. Each method answers null when the file
 * cannot be read or decoded.
 */
public final class VPBitmapUtil {

    private VPBitmapUtil() {
    }

    /**
     * Decodes an image file, sampled down by powers of two while it stays at least maxWidth by
     * maxHeight.
     */
    @Nullable
    public static Bitmap decodeFile(String path, int maxWidth, int maxHeight, boolean rgb565) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = rgb565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Takes the video's first frame, scaled down to fit in maxWidth by maxHeight. */
    @Nullable
    public static Bitmap decodeVideoFrame(File video, int maxWidth, int maxHeight, boolean rgb565) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(video.getAbsolutePath());
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
        if (frame == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / frame.getWidth(), (float) maxHeight / frame.getHeight()));
        Bitmap result = frame;
        if (scale < 1f) {
            result = Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
        }
        if (rgb565 && result.getConfig() != Bitmap.Config.RGB_565) {
            Bitmap copy = result.copy(Bitmap.Config.RGB_565, false);
            if (copy != null) {
                result = copy;
            }
        }
        if (result != frame) {
            frame.recycle();
        }
        return result;
    }

    /** The platform's thumbnail of a video; kind is MediaStore's MINI_KIND (1) or MICRO_KIND (3). */
    @Nullable
    public static Bitmap createVideoThumbnail(String path, int kind) {
        return ThumbnailUtils.createVideoThumbnail(path, kind);
    }
}
