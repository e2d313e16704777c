/*
 * Adapts a SlidePlayModel of QPhoto to the PhotoSource interface and keeps instances in a static
 * registry under a generated string key. The constructor registers the instance as the page list's
 * listener and takes a filtered copy of its items. Each onFlags call copies the items again before
 * passing the event to its own listener, while onError is forwarded and logged. Paging calls are
 * delegated to page-list methods with different names. Callers look an instance up with
 * getFetcher, and it stays in the registry until release().
 */
package com.velbeno.gifshow.details.slideplay.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.details.tube.PhotoSource;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.paging.DataList;
import com.velbeno.gifshow.paging.PageListener;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.NumberFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TubeDetailDataFetcher extends PhotoSource implements PageListener {

    public enum SlideMediaType {
        LIVE,
        PHOTO,
        ALL,
        VIDEO,
        AUTO_MODE,
        NONE
    }

    private PageListener listener;
    private List<QPhoto> photos = new ArrayList<>();

    @NonNull
    private final String fetcherKey;

    @NonNull
    private SlidePlayModel<?, QPhoto> pageList;
    private SlideMediaType mediaType;

    /**
     * Holds strong references; an entry stays here until release() removes it.
     */
    private static Map<String, TubeDetailDataFetcher> fetchers = new HashMap<>();

    public static String create(@Nullable Fragment fragment,
                                @NonNull SlidePlayModel<?, QPhoto> pageList,
                                @Nullable String tubeId,
                                @Nullable SlideMediaType mediaType) {
        // The key is the current time in milliseconds followed by tubeId ("null" when tubeId is
        // null). Two calls in the same millisecond with the same tubeId produce the same key, and
        // the second replaces the first.
        String key = System.currentTimeMillis() + tubeId;
        fetchers.put(key, new TubeDetailDataFetcher(key, pageList, mediaType));
        return key;
    }

    @Nullable
    public static TubeDetailDataFetcher getFetcher(String key) {
        if (NumberFormatter.isEmpty(key)) {
            return null;
        } else {
            return fetchers.get(key);
        }
    }

    private TubeDetailDataFetcher(@NonNull String key, @NonNull SlidePlayModel<?, QPhoto> pageList, @Nullable SlideMediaType mediaType) {
        this.fetcherKey = key;
        this.pageList = pageList;
        this.mediaType = mediaType;
        pageList.setListener(this);
        setPhotos(pageList.copyItems());
    }

    @Override
    public final String getSourceId() {
        return fetcherKey;
    }

    @Override
    public final void setListener(PageListener listener) {
        this.listener = listener;
    }

    public void setPhotos(List<QPhoto> photos) {
        this.photos.clear();
        if (!CollectionUtils.isEmpty(photos)) {
            int position = 0;
            for (QPhoto photo : photos) {
                // Photos without a user or photo id are dropped but still advance position, so
                // position keeps the index in the source list. For [A without user, B, C], photos
                // is [B, C] with positions 1 and 2.
                if (photo.getUser() == null || NumberFormatter.isEmpty(photo.getPhotoId())) {
                    position++;
                    continue;
                }

                photo.setPosition(position);
                this.photos.add(photo);
                position++;
            }
        }
    }

    @Override
    public final List<QPhoto> getPhotos() {
        return photos;
    }

    @Override
    public final QPhoto getPhoto(int position) {
        // Positions out of range, negatives included, return null.
        if (position >= 0 && photos.size() > position) {
            return photos.get(position);
        }
        return null;
    }

    @Override
    public final int indexOf(QPhoto photo) {
        return photos.indexOf(photo);
    }

    @Override
    public final boolean hasMore() {
        // Reports the page list's in-flight state through isLoading().
        return pageList.isLoading();
    }

    @Override
    public final boolean isLoading() {
        // Reports isLoadingMore(), which for TubeDataSource is whether the last load went forward.
        return pageList.isLoadingMore();
    }

    @Override
    public final boolean isEmpty() {
        // Reports whether the page list has an earlier page, through hasPrevious().
        return pageList.hasPrevious();
    }

    @Override
    public final void refresh() {
        // Loads the earlier page; for TubeDataSource this becomes a refresh if invalidate() was
        // called first.
        pageList.loadPrevious();
    }

    @Override
    public final boolean hasError() {
        // Reports whether the page list has a later page, through hasMore().
        return pageList.hasMore();
    }

    @Override
    public final void loadMore() {
        pageList.loadNext();
    }

    @Override
    @NonNull
    public final DataList<?, QPhoto> getPageList() {
        return pageList;
    }

    /**
     * Unregisters from the page list, drops the downstream listener and the photos, and removes
     * the registry entry, so getFetcher(key) returns null afterwards.
     */
    public final void release() {
        pageList.removeListener(this);
        listener = null;
        photos.clear();
        pageList.removeListener(this);
        if (!NumberFormatter.isEmpty(fetcherKey)) {
            fetchers.remove(fetcherKey);
        }
    }

    @Override
    public final void onFlag(boolean finished) {
        // Nothing to do.
    }

    @Override
    public final void onFlags(boolean pullToRefresh, boolean isReload) {
        // The items are copied first so that downstream listeners see the updated photos when
        // their onFlags runs.
        setPhotos(pageList.copyItems());
        if (listener != null) {
            listener.onFlags(pullToRefresh, isReload);
        }
    }

    @Override
    public final void onError(boolean pullToRefresh, Throwable error) {
        if (listener != null) {
            listener.onError(pullToRefresh, error);
        }
        Log.errorWithThrowable("TubeDetailDataFetcher", "inject data error", error);
    }

    /**
     * For a SlidePlayModel, reset() calls invalidate(), so the next load is treated as a refresh
     * that clears the items.
     */
    public final void reset() {
        if (pageList != null) {
            pageList.reset();
        }
    }
}
