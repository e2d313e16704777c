/*
 * Callers set up the logger with chained setters, record the entry time, and then drive five
 * separate Span timers from player and page callbacks. Every event starts from baseBundle, so the
 * same shared fields appear in button, leave and play-duration events. logLeaveTime closes any
 * open span before it reads the totals. Totals are never reset, so they keep growing across calls
 * on the same instance. All timing uses elapsedRealtime, which keeps counting through deep sleep
 * and is not affected by wall-clock changes.
 */
package com.velbeno.gifshow.log;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.eldero.tubelog.kanas.ActionLogger;
import com.eldero.tubelog.kanas.LogPage;
import com.velbeno.gifshow.detail.PhotoDetailActivity;
import com.kuaishou.android.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPhoto;

/**
 * Play events of one detail page. The page feeds it the photo, its params and the times it spends
 * playing, paused, in the background, in the comments and in a long atlas; the totals go out as
 * action events through {@link ActionLogger} when the page is left.
 */
public class PhotoDetailLogger {

    private QPhoto photo;
    private PhotoDetailActivity.PhotoDetailParam detailParam;
    private String referUrlPackage;
    private LogPage page;
    private String urlPackage;
    private String consumePage;
    private String fromH5Page;
    private String fromUtmSource;
    private boolean hasUsedEarphone;
    private boolean profileFeedOn;
    private boolean started;

    /** SystemClock.elapsedRealtime() of the page entry. */
    private long enteredAt;
    private final Span playing = new Span();
    private final Span paused = new Span();
    private final Span background = new Span();
    private final Span comments = new Span();
    private final Span longAtlas = new Span();
    private int atlasSeen;
    private int atlasCount;

    /** A duration made of any number of enter/exit pairs. */
    private static final class Span {
        /**
         * -1 marks a closed span; any value of 0 or more is the elapsedRealtime at which the open
         * span began.
         */
        long since = -1;
        long total;

        /**
         * A second enter while the span is open is ignored, so the start does not move; e.g. enter
         * at 2000, enter at 2100 and exit at 2600 add 600.
         */
        void enter() {
            if (since < 0) {
                since = SystemClock.elapsedRealtime();
            }
        }

        /**
         * Adds the open interval and closes the span; a call while closed changes nothing, so an
         * unmatched exit does no harm. E.g. enter at 1000 and exit at 1500 add 500 to total.
         */
        void exit() {
            if (since >= 0) {
                total += SystemClock.elapsedRealtime() - since;
                since = -1;
            }
        }
    }

    public PhotoDetailLogger setPhoto(QPhoto photo) {
        this.photo = photo;
        return this;
    }

    public PhotoDetailLogger setDetailParam(PhotoDetailActivity.PhotoDetailParam detailParam) {
        this.detailParam = detailParam;
        return this;
    }

    public PhotoDetailLogger setReferUrlPackage(String referUrlPackage) {
        this.referUrlPackage = referUrlPackage;
        return this;
    }

    public PhotoDetailLogger setFromH5Info(String fromH5Page, String fromUtmSource) {
        this.fromH5Page = fromH5Page;
        this.fromUtmSource = fromUtmSource;
        return this;
    }

    public PhotoDetailLogger setHasUsedEarphone(boolean hasUsedEarphone) {
        this.hasUsedEarphone = hasUsedEarphone;
        return this;
    }

    public PhotoDetailLogger setProfileFeedOn(boolean profileFeedOn) {
        this.profileFeedOn = profileFeedOn;
        return this;
    }

    /** Takes the page this logger belongs to; its name becomes the URL package. */
    public PhotoDetailLogger buildUrlPackage(Fragment fragment) {
        // A fragment that is not a LogPage, or a null one, leaves page and urlPackage null, and
        // fulfillUrlPackage then has nothing to read from.
        page = fragment instanceof LogPage ? (LogPage) fragment : null;
        urlPackage = page != null ? page.getPageName() : null;
        return this;
    }

    /** Fills in the URL package when the page had no name yet at build time. */
    public void fulfillUrlPackage() {
        // Only fills a missing name, so a name taken at build time is never replaced.
        if (urlPackage == null && page != null) {
            urlPackage = page.getPageName();
        }
    }

    public PhotoDetailLogger startLog() {
        // Only sets the flag that hasStartLog reads; no timing or event in this class depends on
        // it.
        started = true;
        return this;
    }

    public boolean hasStartLog() {
        return started;
    }

    public PhotoDetailLogger logEnterTime() {
        // Needed before logLeaveTime, which measures the stay from this value.
        enteredAt = SystemClock.elapsedRealtime();
        return this;
    }

    public long getEnterTime() {
        return enteredAt;
    }

    public PhotoDetailLogger buildPhotoConsumePage(Context context) {
        // Uses the context's simple class name; e.g. an activity class named DetailActivity gives
        // "DetailActivity".
        consumePage = context != null ? context.getClass().getSimpleName() : null;
        return this;
    }

    public void enterPlayerActualPlaying() {
        playing.enter();
    }

    public void exitPlayerActualPlaying() {
        playing.exit();
    }

    public void enterPlayerPause() {
        paused.enter();
    }

    public void exitPlayerPause() {
        paused.exit();
    }

    public void enterBackground() {
        background.enter();
    }

    public void exitBackground() {
        background.exit();
    }

    public void enterStayForComments() {
        comments.enter();
    }

    public void exitStayForComments() {
        comments.exit();
    }

    public void enterLongAtlas() {
        longAtlas.enter();
    }

    public void exitLongAtlas() {
        longAtlas.exit();
    }

    public void updateLongAtlasCount(int seen, int count) {
        // seen keeps the highest value reported, so scrolling back does not lower it, while count
        // takes the latest value. E.g. (3, 10) then (2, 10) leave seen 3 and count 10.
        atlasSeen = Math.max(atlasSeen, seen);
        atlasCount = count;
    }

    public void onButtonClicked(BaseFeed feed, String action) {
        Bundle bundle = baseBundle();
        // When a photo is set, baseBundle already carries its id, so the feed is wrapped for an id
        // only when no photo is set.
        if (feed != null && photo == null) {
            bundle.putString("photo_id", new QPhoto(feed).getPhotoId());
        }
        ActionLogger.INSTANCE.logAction(action, bundle);
    }

    /** Ends the open spans and sends the totals of this page visit. */
    public void logLeaveTime() {
        // Measured before the spans are closed; every reading uses the same clock.
        long stay = SystemClock.elapsedRealtime() - enteredAt;
        // Closing every span first adds each still-open interval, up to now, into its total before
        // the totals are read.
        playing.exit();
        paused.exit();
        background.exit();
        comments.exit();
        longAtlas.exit();
        Bundle bundle = baseBundle();
        bundle.putLong("stay_duration", stay);
        bundle.putLong("play_duration", playing.total);
        bundle.putLong("pause_duration", paused.total);
        bundle.putLong("background_duration", background.total);
        bundle.putLong("comment_stay_duration", comments.total);
        bundle.putLong("long_atlas_duration", longAtlas.total);
        bundle.putInt("long_atlas_seen", atlasSeen);
        bundle.putInt("long_atlas_count", atlasCount);
        bundle.putBoolean("used_earphone", hasUsedEarphone);
        bundle.putBoolean("profile_feed_on", profileFeedOn);
        ActionLogger.INSTANCE.logAction("PHOTO_DETAIL_LEAVE", bundle);
    }

    public void logPlayDuration(long duration, String tubeId, String tubeName, String photoId,
            String episodeName, String type) {
        Bundle bundle = baseBundle();
        bundle.putLong("duration", duration);
        // No span is closed here, so an open playing interval is not yet part of this total.
        bundle.putLong("play_duration", playing.total);
        bundle.putString("tube_id", tubeId);
        bundle.putString("tube_name", tubeName);
        // Replaces any photo_id that baseBundle took from the set photo.
        bundle.putString("photo_id", photoId);
        bundle.putString("episode_name", episodeName);
        bundle.putString("type", type);
        ActionLogger.INSTANCE.logAction("TUBE_PLAY_DURATION", bundle);
    }

    /**
     * Shared start of every event. photo_id and photo_index are added only when their sources are
     * set; the five string keys are always put, and hold null when unset.
     */
    private Bundle baseBundle() {
        Bundle bundle = new Bundle();
        if (photo != null) {
            bundle.putString("photo_id", photo.getPhotoId());
        }
        if (detailParam != null) {
            bundle.putInt("photo_index", detailParam.mPhotoIndexByLog);
        }
        bundle.putString("url_package", urlPackage);
        bundle.putString("refer_url_package", referUrlPackage);
        bundle.putString("consume_page", consumePage);
        bundle.putString("from_h5_page", fromH5Page);
        bundle.putString("from_utm_source", fromUtmSource);
        return bundle;
    }
}
