/*
 * Turns a set of CDN URLs and an optional backup URL into an ordered list of candidate sources and
 * steps through it. Each URL's host is resolved up front. prepareNext advances the cursor and
 * snapshots the current element as a CurrentSource, which then sets the player's data source with
 * headers and a Host header. When no URL is usable the list stays null, so hasNext is false, the
 * count is 0 and prepareNext fails.
 */
package com.velbeno.gifshow.detail.qphotoplayer.vod.cdn;

import android.text.TextUtils;

import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.GifshowApp;
import com.velbeno.gifshow.detail.qphotoplayer.GuardedList;
import com.velbeno.gifshow.detail.qphotoplayer.PlaySourceSwitcher;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.VideoUrlItem;
import com.velbeno.plugin.player.PlayerController;
import com.velbeno.utility.CursorList;
import com.velbeno.utility.Log;
import com.velbeno.utility.NetworkUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CdnSourceSwitcher implements PlaySourceSwitcher {
    private CurrentSource current;
    private GuardedList<VideoUrlItem> sources;

    /**
     * Captures the cursor's element, index and last flag when it is created, so advancing the list
     * later does not change an existing snapshot.
     */
    static final class CurrentSource implements PlaySource {
        private final int index;
        private final boolean last;
        private final VideoUrlItem source;

        public CurrentSource(@androidx.annotation.NonNull CursorList<VideoUrlItem> sources) {
            this.source = sources.elements.get(sources.index);
            this.index = sources.getIndex();
            // With three elements, index 2 gives 2 == 3 - 1, so the third source is the last one.
            this.last = sources.getIndex() == sources.size() + -1;
        }

        @Override
        public final VideoUrlItem getSource() {
            return this.source;
        }

        @Override
        public final int getIndex() {
            return this.index;
        }

        @Override
        public final boolean isLast() {
            return this.last;
        }

        @Override
        public final boolean applyTo(PlayerController player) {
            VideoUrlItem source = getSource();
            Map<String, String> headers = new HashMap<>();
            if (source != null) {
                String host;
                if (source.hostInfo == null) {
                    host = null;
                } else {
                    host = source.hostInfo.host;
                }
                // Source headers are copied first and Host is put after them, so a resolved host
                // replaces any Host entry in those headers.
                if (source.headers != null && source.headers.size() > 0) {
                    headers.putAll(source.headers);
                }
                if (host != null) {
                    headers.put("Host", host);
                }
            }
            // The overload that takes headers is used only when at least one header was collected.
            if (headers.size() > 0) {
                return player.setDataSource(this.source.url, headers);
            }
            return player.setDataSource(this.source.url);
        }
    }

    public CdnSourceSwitcher(CDNUrl[] videoUrls, CDNUrl backupVideo) {
        initSources(videoUrls, backupVideo);
    }

    private void initSources(CDNUrl[] videoUrls, CDNUrl backupVideo) {
        List<VideoUrlItem> list = new ArrayList<>();
        for (CDNUrl url : videoUrls) {
            String sourceUrl = url.getUrl();
            String host = null;
            try {
                // A failed resolve is only logged. The URL is still added with a null host, so it
                // stays a candidate, but applyTo sends no Host header for it.
                host = NetworkUtils.getHost(sourceUrl);
            } catch (Exception e) {
                Log.e("CDNSourceSwitcher", e);
            }
            list.add(new VideoUrlItem(host, sourceUrl, null, url.isFreeTrafficCdn()));
        }
        // The backup is appended after every CDN URL, so it is tried last; it is skipped when it
        // is null or its URL is empty.
        if (backupVideo != null) {
            String sourceUrl = backupVideo.getUrl();
            if (!TextUtils.isEmpty(sourceUrl)) {
                String str = null;
                try {
                    str = NetworkUtils.getHost(sourceUrl);
                } catch (Exception e2) {
                    Log.e("CDNSourceSwitcher", e2);
                }
                list.add(new VideoUrlItem(str, sourceUrl, null, backupVideo.isFreeTrafficCdn()));
            }
        }
        // An empty list leaves sources null and reports the failure together with the number of
        // URLs given.
        if (list.size() > 0) {
            this.sources = new GuardedList<>();
            if (list.isEmpty()) {
                throw new IllegalArgumentException("elements can not be empty");
            }
            this.sources.elements.addAll(list);
            return;
        }
        Bugly.postCatchedException(new Exception("CDNSourceSwitcher. Init failed. videoUrlsSize:" + videoUrls.length));
    }

    @Override
    public final boolean hasNext() {
        if (this.sources == null) {
            return false;
        }
        GuardedList<VideoUrlItem> sources = this.sources;
        // Before the first advance, any non-empty list has a next source; after it, a source
        // remains while the index is below size - 1. With two sources, after the first prepareNext
        // index 0 is below 1, so the result is true; after the second prepareNext index 1 is not,
        // so it is false.
        if (sources.firstDone) {
            if (sources.getIndex() >= sources.size() - 1) {
                return false;
            }
        } else if (sources.size() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    @androidx.annotation.NonNull
    public final Single<PlaySource> prepareNext() {
        // The network check comes first, so when offline the error has code 1 and the cursor does
        // not move; a null list gives code 2.
        if (!NetworkUtils.isNetworkAvailable(GifshowApp.getAppContext())) {
            return Single.error(new PlaySourceSwitchException(1));
        } else if (this.sources == null) {
            return Single.error(new PlaySourceSwitchException(2));
        } else {
            // On the first call advance keeps index 0, so the first URL is returned before any
            // other.
            this.sources.advance();
            this.current = new CurrentSource(this.sources);
            return Single.just(this.current);
        }
    }

    @Override
    public final PlaySource getCurrent() {
        return this.current;
    }

    @Override
    public final int getSourceCount() {
        return this.sources == null ? 0 : this.sources.size();
    }
}
