/*
 * Keeps a process-wide registry of photo lists keyed by a generated id, so a caller can wrap a
 * TubeDetailPageSource with create, pass only the id on, and get the fetcher back later with find.
 * Each fetcher registers itself as an observer of its source. Whenever a load finishes, it
 * rebuilds its own filtered copy of the source's items and then forwards the callback to its one
 * optional listener; errors are forwarded and logged. Paging questions such as hasPrevious,
 * hasNext and isLoading are delegated to the source.
 */
package com.velbeno.gifshow.tube2.slideplay.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.pagelist.FetchListener;
import com.velbeno.gifshow.pagelist.PageList;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.NumberFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TubeDetailDataFetcher implements FetchListener {
    /**
     * Shared by every caller in the process; create adds entries and find looks them up by id.
     */
    public static Map<String, TubeDetailDataFetcher> fetchers = new HashMap<>();
    public BaseActivity loader;
    @NonNull
    public final String fetcherId;
    @NonNull
    public TubeDetailPageSource<?, QPhoto> dataSource;
    public FetchListener listener;
    public List<QPhoto> photos = new ArrayList<>();
    private SlideMediaType mediaType;

    /**
     * The id is the current time in milliseconds followed by seriesId, and a null seriesId is
     * appended as the text "null". Two calls in the same millisecond with the same seriesId
     * therefore give the same id, and the later fetcher replaces the earlier one in the map.
     */
    public static String create(@Nullable Fragment fragment, @NonNull TubeDetailPageSource<?, QPhoto> dataSource, @Nullable String seriesId, @Nullable SlideMediaType mediaType) {
        String fetcherId = String.valueOf(System.currentTimeMillis()) + seriesId;
        fetchers.put(fetcherId, new TubeDetailDataFetcher(fetcherId, dataSource, mediaType));
        return fetcherId;
    }

    @Nullable
    public static TubeDetailDataFetcher find(String identity) {
        if (NumberFormatter.isEmpty(identity)) {
            return null;
        } else {
            return fetchers.get(identity);
        }
    }

    /**
     * Returns the number before a single '#', so "12#x" gives 12. Everything else gives 0: null or
     * empty text, no '#', more than one '#', or a non-numeric first part, which also prints a
     * stack trace. "12#" also gives 0, because split drops the trailing empty part and leaves one
     * element.
     */
    public static int parsePosition(String position) {
        if (!NumberFormatter.isEmpty(position)) {
            String[] splits = position.split("#");
            if (splits.length != 2) {
                return 0;
            } else {
                try {
                    return Integer.parseInt(splits[0]);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return 0;
                }
            }
        } else {
            return 0;
        }
    }

    private TubeDetailDataFetcher(@NonNull String fetcherId, @NonNull TubeDetailPageSource<?, QPhoto> dataSource, @Nullable SlideMediaType mediaType) {
        this.fetcherId = fetcherId;
        this.dataSource = dataSource;
        this.mediaType = mediaType;
        // Registering before taking the first copy means every later load reaches onFinishLoading,
        // which keeps the photos list in step with the source.
        this.dataSource.registerObserver(this);
        this.setPhotos(dataSource.getItems());
    }

    public void setPhotos(List<QPhoto> photos) {
        this.photos.clear();
        if (!CollectionUtils.isEmpty(photos)) {
            int i = 0;
            Iterator<QPhoto> iterator = photos.iterator();

            // Only photos with a user and a photo id are kept; positions follow the source list
            while (iterator.hasNext()) {
                QPhoto photo = iterator.next();
                if (photo.getUser() != null && !NumberFormatter.isEmpty(photo.getPhotoId())) {
                    // The position is the index in the source list, not in this filtered list. For
                    // a source [A, B without user, C], A gets 0 and C gets 2 but sits at index 1
                    // here, so getPhoto must be given a list index.
                    photo.setPosition(i);
                    this.photos.add(photo);
                }

                ++i;
            }
        }

    }

    public final List<QPhoto> getPhotos() {
        return this.photos;
    }

    public final QPhoto getPhoto(int position) {
        // Returns null for an index outside the filtered list instead of throwing.
        return position >= 0 && this.photos.size() > position ? this.photos.get(position) : null;
    }

    public final int indexOfPhoto(QPhoto photo) {
        return this.photos.indexOf(photo);
    }

    public final boolean isLoading() {
        return this.dataSource.isLoading();
    }

    public final boolean hasPrevious() {
        return this.dataSource.hasPrevious();
    }

    public final boolean hasNext() {
        return this.dataSource.hasNext();
    }

    @NonNull
    public final PageList<?, QPhoto> getDataSource() {
        return this.dataSource;
    }

    @Override
    public final void onFinishLoading(boolean isFromCache, boolean isLoadMore) {
        this.setPhotos(this.dataSource.getItems());
        if (this.listener != null) {
            this.listener.onFinishLoading(isFromCache, isLoadMore);
        }

    }

    @Override
    public final void onStartLoading(boolean isLoadMore) {
    }

    @Override
    public final void onError(boolean isLoadMore, Throwable error) {
        if (this.listener != null) {
            this.listener.onError(isLoadMore, error);
        }

        Log.e("TubeDetailDataFetcher", "fetch data error", error);
    }

    public enum SlideMediaType {
        LIVE,
        PHOTO,
        ALL,
        VIDEO,
        AUTO_MODE,
        NONE
    }
}
