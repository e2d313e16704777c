/*
 * Process-wide store of preloaded players keyed by photo id, kept in two parallel lists whose
 * indexes must stay in step, so every add and remove touches both at the same index. preload fills
 * it, takePlayer hands a player out and removes it, and releaseAll releases and empties
 * everything.
 */
package com.velbeno.gifshow.detail.player2;

import com.velbeno.gifshow.detail.qphotoplayer.QPhotoPlayer;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;
import java.util.List;

public final class PlayerCache {
    private static List<String> photoIds = new ArrayList<>();
    private static List<QPhotoPlayer> players = new ArrayList<>();

    public static void preload(QPhoto photo, long startPosition) {
        if (photo != null) {
            // Evict the oldest preloaded player once the cache holds 10
            if (photoIds.size() >= 10) {
                photoIds.remove(0);
                players.remove(0).release();
            }
            if (!photoIds.contains(photo.getPhotoId())) {
                QPhotoPlayer player = PlayerFactory.createPlayer(photo, true, startPosition);
                // Only a player whose source matches the photo is prepared and stored.
                if (player.isSameSource(photo)) {
                    player.prepareAsync();
                    photoIds.add(photo.getPhotoId());
                    players.add(player);
                } else {
                    player.release();
                }
            }
        }
    }

    public static void releaseAll() {
        for (QPhotoPlayer p : players) {
            p.release();
        }
        players.clear();
        photoIds.clear();
    }

    public static QPhotoPlayer takePlayer(QPhoto photo) {
        QPhotoPlayer player = null;
        if (photo != null) {
            int index = photoIds.indexOf(photo.getPhotoId());
            // An id that isn't cached gives -1, so null is returned and nothing is removed.
            if (index != -1) {
                player = players.remove(index);
                photoIds.remove(index);
            }
        }
        return player;
    }

    public static boolean isPreloaded(QPhoto photo) {
        return photo != null && photoIds.contains(photo.getPhotoId());
    }

    public static boolean hasPhoto(QPhoto photo) {
        // Checks only that photo is non-null, not whether it is cached.
        return photo != null;
    }
}
