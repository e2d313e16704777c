/*
 * Drives video playback for one photo detail page. Fragment lifecycle events arrive through
 * LifecycleListener, while onStart and onStop register and unregister PlayEventHandler on the
 * EventBus. On start, the player comes from PlayerCache when one was preloaded for the photo,
 * otherwise from PlayerFactory, and is attached to playerPool. Prepared and state callbacks from
 * playerPool return through PreparedListener and DetailEventListener. A photo that needs a
 * free-traffic retry binds no player until setPhoto delivers it again.
 */
package com.velbeno.gifshow.detail.player2;

import com.velbeno.gifshow.GifshowApp;
import com.kuaishou.android.toast.ToastUtil;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.velbeno.gifshow.detail.playback.DetailPageMediaPlayer;
import com.velbeno.gifshow.detail.playback.DetailPageMediaPlayerHolder;
import com.velbeno.gifshow.detail.playback.PlayEventHandler;
import com.velbeno.gifshow.detail.playback.PlayProgressHelper;
import com.velbeno.gifshow.detail.qphotoplayer.QPhotoPlayer;
import com.velbeno.gifshow.detail.slideplay.DetailAttachListener;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.log.PhotoDetailLogger;
import com.eldero.tubelog.PageLogFragment;
import com.velbeno.plugin.media.player.listener.PlayerStateListener;
import com.velbeno.utility.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

public final class PhotoDetailPresenter implements PlayerHost, DetailAttachListener {
    private final PlayerStateListener playerListener = new DetailEventListener(this);
    /**
     * Disposed by LifecycleListener on DESTROY.
     */
    Disposable subscription;
    PlayEventHandler bus;
    private PhotoDetailActivity.PhotoDetailParam param;
    QPhoto currentPhoto;
    /**
     * Photo delivered by setPhoto outside a retry wait; it replaces currentPhoto at the next
     * onStart.
     */
    private QPhoto pendingPhoto;
    private DetailPageMediaPlayer playerPool;
    private PhotoDetailLogger logger;
    private DetailPageMediaPlayerHolder statHelper;

    /**
     * True between onStart and onStop; PreparedListener starts playback only while it is set.
     */
    boolean attached;
    private boolean autoPlay;
    /**
     * When set, RESUME restarts the player and onSwitch skips stopping the current one.
     */
    public boolean resumePending;
    private boolean waitingForRetry;
    private boolean listenersAttached;

    /**
     * Fallback start position for restartPlayer when param supplies none.
     */
    private long lastPosition;

    public PhotoDetailPresenter(PageLogFragment fragment,
                                PhotoDetailActivity.PhotoDetailParam param) {
        this.param = param;
        this.currentPhoto = param.mPhoto;
        subscription = fragment.lifecycle().subscribe(new LifecycleListener(this));
        playerPool = new DetailPageMediaPlayer();
        bus = new PlayEventHandler(this, playerPool);
        autoPlay = true;
    }

    @Override
    public final void setLogger(PhotoDetailLogger logger) {
        this.logger = logger;
        // statHelper exists only after setLogger, and onSwitch reads it when a player is attached,
        // so setLogger must come first.
        statHelper = new DetailPageMediaPlayerHolder(playerPool);
    }

    @Override
    public final ReadablePlayer getController() {
        return playerPool;
    }

    @Override
    public final void onStart() {
        attached = true;
        PlayEventHandler handler = bus;
        // The logger is handed over before registration; it is null if setLogger was never called.
        handler.logger = logger;
        EventBus.getDefault().register(handler);
        bus.setPhoto(currentPhoto);
        if (currentPhoto.isNeedRetryFreeTraffic()) {
            // Drop any preloaded player and wait for the photo to be delivered again
            waitingForRetry = true;
            // Any preloaded player for this photo is released rather than used, since binding
            // waits for setPhoto.
            QPhotoPlayer player = PlayerCache.takePlayer(currentPhoto);
            if (player != null) {
                player.release();
            }
        } else {
            // A photo delivered while not waiting takes effect here, before binding.
            if (pendingPhoto != null) {
                currentPhoto = pendingPhoto;
                bus.setPhoto(currentPhoto);
                pendingPhoto = null;
            }
            bindPlayer();
        }
    }

    @Override
    public final void onStop() {
        attached = false;
        cachePlayer();
        PlayEventHandler handler = bus;
        // Pause flags are cleared so a later prepared callback is not kept from starting playback.
        handler.pauseFlags.clear();
        EventBus.getDefault().unregister(handler);
    }

    @Override
    public final void onNetworkError() {
        if (!NetworkUtils.isNetworkConnected(GifshowApp.getCurrentContext())) {
            ToastUtil.showToast(R.string.network_failed_tip);
        }
    }

    @Override
    public final void onPageReset() {
    }

    private void bindPlayer() {
        attachListeners();
        // takePlayer also removes the player from the cache, so no other page can take it.
        QPhotoPlayer player = PlayerCache.takePlayer(currentPhoto);
        QPhotoPlayer oldPlayer = playerPool.getPlayer();
        if (oldPlayer != null && oldPlayer != player) {
            oldPlayer.release();
        }
        if (player == null) {
            player = PlayerFactory.createPlayer(currentPhoto, autoPlay,
                    PlayProgressHelper.getStartPosition(param));
            playerPool.attachPlayer(player, currentPhoto, autoPlay);
            // prepareAsync is called only when the player's source matches the photo; otherwise it
            // stays attached but unprepared.
            if (player.isSameSource(currentPhoto)) {
                player.prepareAsync();
            }
        } else {
            playerPool.attachPlayer(player, currentPhoto, autoPlay);
            // A taken player is started here when playerPool reports state 2; a new player instead
            // waits for PreparedListener.
            if (playerPool.getState() == 2) {
                startPlayback();
            }
        }
    }

    private void attachListeners() {
        playerPool.setLooping(true);
        if (listenersAttached) {
            return;
        }
        playerPool.addOnPreparedListener(new PreparedListener(this));
        playerPool.addStateListener(playerListener);
        listenersAttached = true;
    }

    void startPlayback() {
        QPhotoPlayer player = playerPool.getPlayer();
        if (player != null) {
            player.start();
        }
    }

    public void restartPlayer() {
        // The position from param wins when positive, e.g. 1500 starts there, while 0 falls back
        // to lastPosition.
        long startPosition = PlayProgressHelper.getStartPosition(param);
        if (startPosition <= 0L) {
            startPosition = lastPosition;
        }
        QPhotoPlayer player = PlayerFactory.createPlayer(currentPhoto, autoPlay, startPosition);
        QPhotoPlayer oldPlayer = playerPool.getPlayer();
        // The old player is released before the new one is attached in its place.
        if (oldPlayer != null) {
            oldPlayer.release();
        }
        playerPool.attachPlayer(player, currentPhoto, autoPlay);
        if (player.isSameSource(currentPhoto)) {
            player.prepareAsync();
        }
    }

    @Override
    public final void setPhoto(QPhoto photo) {
        // During a retry wait, the delivered photo is bound at once and the wait ends; otherwise
        // it is only queued.
        if (waitingForRetry) {
            this.currentPhoto = photo;
            bindPlayer();
            waitingForRetry = false;
        } else {
            pendingPhoto = photo;
        }
    }

    @Override
    public final void onSwitch(String event) {
        // With nothing attached, any player still preloaded for the photo is released before the
        // reset.
        if (playerPool.getPlayer() == null) {
            QPhotoPlayer player = PlayerCache.takePlayer(currentPhoto);
            if (player != null) {
                player.release();
            }
            playerPool.reset();
        } else {
            // A pending resume leaves the current player unstopped; restartPlayer releases it on
            // RESUME.
            if (!resumePending) {
                playerPool.getPlayer().stop();
            }
            QPhotoPlayer player = statHelper.page.getPlayer();
            if (player != null) {
                player.release();
            }
            playerPool.reset();
        }
    }

    void cachePlayer() {
        // Progress is recorded only for pages opened from slide play.
        if (PlayProgressHelper.isFromSlidePlay(param)) {
            PlayProgressHelper.recordProgress(playerPool, currentPhoto);
        }
    }
}
