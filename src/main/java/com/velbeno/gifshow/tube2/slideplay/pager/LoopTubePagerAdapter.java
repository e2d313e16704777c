/*
 * Gives TubePlayViewPager its pages over a fixed range of pager positions. Photo index = position
 * - offset, so with offset 5000 position 5003 shows photo 3 and photos can be added before the
 * current one without moving it. Each photo gets a TubeSlidePlayFragment; once the episode list
 * has nothing more after it, one more page shows the tubes recommended for the last episode's tube
 * (TubeRecommendFragment). Selection, settling and the players' active state are passed on to the
 * pages (TubeSlideItemBaseFragment).
 */
package com.velbeno.gifshow.tube2.slideplay.pager;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.DetailState;
import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.tube2.slideplay.item.base.TubeSlideItemBaseFragment;
import com.velbeno.gifshow.tube2.slideplay.model.TubeDetailDataFetcher;
import com.velbeno.gifshow.tube2.slideplay.item.recommend.TubeRecommendFragment;
import com.velbeno.gifshow.tube2.slideplay.item.tube.TubeSlidePlayFragment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public final class LoopTubePagerAdapter extends SlideFragmentPagerAdapter {
    private static final int START_OFFSET = 5000;
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_RECOMMEND = 2;

    private final BaseActivity activity;
    private final PhotoDetailParam param;
    private final boolean profileFeedOn;
    private final List<QPhoto> photos = new ArrayList<>();
    /** Photo each video page was configured with, by pager position. */
    private final SparseArray<QPhoto> shownPhotos = new SparseArray<>();
    /** Tube whose recommendations follow the last photo; null while more episodes may come. */
    private TubeInfo endTube;
    private boolean released;

    public TubePlayViewPager playPager;
    public int offset = START_OFFSET;
    /** The photo the screen was opened with; its page is created from the feed, not by a slide. */
    public QPhoto initialPhoto;
    public QPhoto prevPhoto;
    public QPhoto nextPhoto;
    public QPhoto currentPhoto;

    /** Registered with the pager; on a data change it records the resting scroll offset. */
    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (playPager != null) {
                playPager.lastScrollY = playPager.getScrollY();
            }
        }
    };

    public LoopTubePagerAdapter(BaseActivity activity, PhotoDetailParam param, boolean withInitialPhoto,
            boolean profileFeedOn) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
        this.param = param;
        this.profileFeedOn = profileFeedOn;
        if (withInitialPhoto) {
            initialPhoto = param.mPhoto;
            currentPhoto = param.mPhoto;
        }
    }

    public void setHost(DetailState host) {
        setOwner(host);
    }

    @Override
    public int getCount() {
        return START_OFFSET * 2;
    }

    /** Pages the pager may show: one per photo, plus the recommendation page at the end. */
    public int photoCount() {
        return photos.size() + (endTube != null ? 1 : 0);
    }

    /** Pager position to photo index. */
    public int getCachedFragments(int position) {
        return position - offset;
    }

    /** Photo index to pager position. */
    public int getItemId(int index) {
        return index + offset;
    }

    /**
     * Keeps the current photo at its pager position: old index 2 and new index 5 move offset from
     * 5000 to 4997. Without a current photo in both lists the range starts again from the middle.
     */
    public void replacePhotos(List<QPhoto> newPhotos) {
        int oldIndex = photos.indexOf(currentPhoto);
        int newIndex = newPhotos != null ? newPhotos.indexOf(currentPhoto) : -1;
        offset = oldIndex >= 0 && newIndex >= 0 ? offset + oldIndex - newIndex : START_OFFSET;
        photos.clear();
        if (newPhotos != null) {
            photos.addAll(newPhotos);
        }
        endTube = null;
        TubeDetailDataFetcher fetcher = playPager != null ? playPager.fetcher : null;
        QPhoto last = photos.isEmpty() ? null : photos.get(photos.size() - 1);
        if (fetcher != null && !fetcher.hasNext() && last != null && last.getTubeMeta() != null) {
            endTube = last.getTubeMeta().mTubeInfo;
        }
        notifyDataSetChanged();
    }

    private QPhoto photoAt(int position) {
        int index = getCachedFragments(position);
        return index >= 0 && index < photos.size() ? photos.get(index) : null;
    }

    @Override
    public int getItemType(int position) {
        if (photoAt(position) != null) {
            return TYPE_VIDEO;
        }
        return endTube != null && getCachedFragments(position) == photos.size() ? TYPE_RECOMMEND : TYPE_EMPTY;
    }

    @Override
    public int getItemTypeOfFragment(Fragment fragment) {
        if (fragment instanceof TubeSlidePlayFragment) {
            return TYPE_VIDEO;
        }
        return fragment instanceof TubeRecommendFragment ? TYPE_RECOMMEND : TYPE_EMPTY;
    }

    @Override
    public Fragment createItem(int itemType) {
        if (itemType == TYPE_VIDEO) {
            return new TubeSlidePlayFragment();
        }
        return itemType == TYPE_RECOMMEND ? new TubeRecommendFragment() : new Fragment();
    }

    @Override
    public boolean isReusable(Fragment fragment) {
        return fragment instanceof TubeSlidePlayFragment;
    }

    /** A page stays only while its position still shows the photo it was made for. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOfValue((Fragment) object);
        if (index < 0 || !(object instanceof TubeSlidePlayFragment)) {
            return POSITION_NONE;
        }
        int position = fragments.keyAt(index);
        QPhoto photo = photoAt(position);
        return photo != null && photo.equals(shownPhotos.get(position)) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public void configureFragment(Fragment fragment, int position, int itemType) {
        Bundle arguments = new Bundle();
        arguments.putInt("KEY_INDEX_IN_VIEW_PAGER", position);
        if (itemType == TYPE_RECOMMEND) {
            arguments.putParcelable("tube_info", Parcels.wrap(endTube));
        } else if (itemType == TYPE_VIDEO) {
            QPhoto photo = photoAt(position);
            PhotoDetailParam pageParam = param.cloneWithoutUnnecessaryFields();
            pageParam.mPhoto = photo;
            pageParam.mPhotoIndex = position;
            pageParam.mPhotoIndexByLog = photo.getPosition();
            // Only the first page showing the opening photo counts as opened from the feed.
            if (photo.equals(initialPhoto)) {
                initialPhoto = null;
                arguments.putString("key_create_type", "create_type_feed");
                pageParam.mComment = param.mComment;
            } else {
                arguments.putString("key_create_type", "create_type_slide");
                pageParam.mOpendTimeStamp = -1L;
            }
            arguments.putBoolean("KEY_PROFILE_FEED_ON", profileFeedOn);
            arguments.putParcelable("PHOTO", Parcels.wrap(pageParam));
            arguments.putString("From", activity.getIntent().getStringExtra("From"));
            shownPhotos.put(position, photo);
            TubeSlideItemBaseFragment page = (TubeSlideItemBaseFragment) fragment;
            page.setCallerContext(playPager);
            page.setPageSelected(false);
        }
        // A reused fragment keeps its Bundle, which cannot be replaced once the fragment was added.
        if (fragment.getArguments() != null) {
            fragment.getArguments().clear();
            fragment.getArguments().putAll(arguments);
        } else {
            fragment.setArguments(arguments);
        }
    }

    /**
     * Selects the page at position and deselects the others. With settled false the page has just
     * been selected; with true the scroll that selected it has ended.
     */
    public void setFragmentSelected(int position, boolean settled) {
        if (released) {
            return;
        }
        if (!settled) {
            QPhoto photo = photoAt(position);
            if (photo != null) {
                currentPhoto = photo;
            }
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.valueAt(i) instanceof TubeSlideItemBaseFragment) {
                TubeSlideItemBaseFragment page = (TubeSlideItemBaseFragment) fragments.valueAt(i);
                if (settled) {
                    page.onScrollEnd();
                } else {
                    page.setPageSelected(fragments.keyAt(i) == position);
                }
            }
        }
    }

    /** The players of the screen became active or inactive; the page at position follows. */
    public void setFragmentActive(int position, boolean active) {
        if (!released && fragments.get(position) instanceof TubeSlideItemBaseFragment) {
            ((TubeSlideItemBaseFragment) fragments.get(position)).setActive(active);
        }
    }

    /** Starts the current page. */
    public void play() {
        if (playPager != null) {
            setFragmentSelected(playPager.getCurrentItem(), false);
            setFragmentSelected(playPager.getCurrentItem(), true);
        }
    }

    /** Detaches every page; later selections do nothing. */
    public void release(boolean isBack) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.valueAt(i) instanceof TubeSlideItemBaseFragment) {
                ((TubeSlideItemBaseFragment) fragments.valueAt(i)).setPageSelected(false);
            }
        }
        released = true;
        fragments.clear();
        if (playPager != null && playPager.dataSetObservers != null) {
            playPager.dataSetObservers.remove(dataObserver);
        }
    }
}
