/*
 * Holds a paged photo source under a generated string id so other screens can look it up later by
 * that id. create builds and registers a fetcher, and find retrieves it. Each fetcher listens to
 * its source and rebuilds a filtered photos list whenever loading state changes, then forwards
 * loading and error events to an optional listener.
 */
package com.velbeno.gifshow.tube2.slideplay.pager;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.GifshowBaseActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListener;
import com.velbeno.gifshow.tube2.slideplay.TubeSlidePagerSource;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.NumberFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TubeDetailDataFetcher implements PageListener {

   /**
    * Static and process-wide. Entries are added by create, and no removal appears here, so every
    * registered fetcher stays reachable through this map.
    */
   public static Map<String, TubeDetailDataFetcher> fetcherRegistry = new HashMap<>();
   public GifshowBaseActivity photoLoader;
   public PageListener listener;
   @androidx.annotation.NonNull
   public final String fetcherId;
   @androidx.annotation.NonNull
   public TubeSlidePagerSource<?, QPhoto> dataSource;
   /**
    * Filtered snapshot of the source items; it is rebuilt in place by setPhotos, never replaced.
    */
   public List<QPhoto> photos;
   private SlideMediaType mediaType;


   private TubeDetailDataFetcher(@androidx.annotation.NonNull String fetcherId, @androidx.annotation.NonNull TubeSlidePagerSource<?, QPhoto> dataSource, SlideMediaType mediaType) {
      super();
      this.photos = new ArrayList<>();
      this.fetcherId = fetcherId;
      this.dataSource = dataSource;
      this.mediaType = mediaType;
      // Registering before the first setPhotos means later loads refresh photos through
      // onLoadingChanged.
      this.dataSource.addListener(this);
      this.setPhotos(this.dataSource.getItems());
   }

   public static String create(Fragment fragment, @androidx.annotation.NonNull TubeSlidePagerSource<?, QPhoto> dataSource, String suffix, SlideMediaType mediaType) {
      // The id is the creation time followed by the suffix
      String id = (fragment == null ? String.valueOf(System.currentTimeMillis())
            : fragment.hashCode() + "#" + System.currentTimeMillis()) + suffix;
      fetcherRegistry.put(id, new TubeDetailDataFetcher(id, dataSource, mediaType));
      return id;
   }

   public static TubeDetailDataFetcher find(String id) {
      // Empty or null ids short-circuit to null without touching the map.
      return NumberFormatter.isEmpty(id)?null:fetcherRegistry.get(id);
   }

   /**
    * Returns the integer before the '#' only when the id splits into exactly two parts. Otherwise,
    * or when parsing fails, it returns 0; for example "12#a" gives 12 and "abc" gives 0.
    */
   public static int parseSequence(String id) {
      int sequence = 0;
      if(!NumberFormatter.isEmpty(id)) {
         String[] parts = id.split("#");
         if(parts.length == 2) {
            try {
               sequence = Integer.parseInt(parts[0]);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      return sequence;
   }

   public void setPhotos(List<QPhoto> items) {
      this.photos.clear();
      if(!CollectionUtils.isEmpty(items)) {
         // position counts every source item, including skipped ones, so it records the index in
         // the source list. Example: items [a, b without user, c] store a at 0 and c at 2 in a
         // two-element list.
         int position = 0;

         for(QPhoto photo : items) {
            if(photo.getUser() != null && !NumberFormatter.isEmpty(photo.getPhotoId())) {
               photo.setPosition(position);
               this.photos.add(photo);
            }
            ++position;
         }
      }

   }

   public final List<QPhoto> getPhotos() {
      return this.photos;
   }

   public final QPhoto getPhoto(int position) {
      // Out-of-range or negative positions return null instead of throwing.
      return position >= 0 && this.photos.size() > position?this.photos.get(position):null;
   }

   public final int indexOfPhoto(QPhoto photo) {
      return this.photos.indexOf(photo);
   }

   public final boolean hasMoreBefore() {
      return this.dataSource.hasPrevious();
   }

   public final boolean hasMoreAfter() {
      return this.dataSource.hasNext();
   }

   public final boolean hasMore() {
      return this.dataSource.hasMoreItems();
   }

   @androidx.annotation.NonNull
   public final PageList<?, QPhoto> getDataSource() {
      return this.dataSource;
   }

   @Override
   public final void onDataChanged(boolean firstPage, boolean fromCache) {}

   @Override
   public final void onLoadingChanged(boolean firstPage, boolean fromCache) {
      // The snapshot is refreshed before the listener is told, so a listener reading getPhotos
      // sees the new items.
      this.setPhotos(this.dataSource.getItems());
      if(this.listener != null) {
         this.listener.onLoadingChanged(firstPage, fromCache);
      }

   }

   @Override
   public final void onError(boolean firstPage, Throwable error) {
      if(this.listener != null) {
         this.listener.onError(firstPage, error);
      }

      // The error is forwarded first and then logged, whether or not a listener is set.
      Log.e("TubeDetailDataFetcher", "fetch data error", error);
   }

   @Override
   public final void onLoading(boolean firstPage) {}

   public static enum SlideMediaType {

      LIVE,
      PHOTO,
      ALL,
      VIDEO,
      AUTO_MODE,
      NONE;
   }
}
