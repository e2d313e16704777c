/*
 * Presents a fixed 10000 pages and maps each page to a list index by subtracting offset, which
 * starts at 5000 so the photos sit mid-range and paging works both ways. viewPager must be
 * assigned before dataObserver fires or release runs.
 */
package com.velbeno.gifshow.details.slideplay.pager;

import android.database.DataSetObserver;

import androidx.fragment.app.FragmentManager;

import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.widget.viewpager.VerticalViewPager;

import java.util.List;

public final class TubePagerAdapter extends SlidePlayPagerAdapter {
    TubePlayViewPager viewPager;
    // 影响 getCachedFragments() 中使用的 position
    private int offset = 5000;
    final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public final void onChanged() {
            super.onChanged();
            cachedPosition = -1;
            TubePlayTouchViewPager pager = viewPager;
            pager.lastScrollY = pager.getScrollY();
        }
    };

    @Override
    public final int getCount() {
        return 10000;
    }

    public TubePagerAdapter(BaseActivity a, FragmentManager fm, PhotoDetailParam detailParam,
                            boolean withInitialPhoto) {
        super(a, fm, detailParam, withInitialPhoto);
    }

    public final void setPhotosAndShift(List<QPhoto> newPhotos, int delta) {
        // Prepending 3 photos with delta 3 turns offset 5000 into 4997, so page 5000 now maps to
        // index 3, where the old first photo moved.
        offset -= delta;
        super.setPhotos(newPhotos);
    }

    @Override
    public final void setPhotos(List<QPhoto> newPhotos) {
        QPhoto currentPhoto = getCurrentPhoto();
        // If the current photo moves from index 2 to 5, offset drops by 3 to 4997 and its page
        // 5002 still maps to 5; missing from either list, offset resets to 5000.
        int oldIndex = photos.indexOf(currentPhoto);
        int newIndex = newPhotos.indexOf(currentPhoto);
        if (oldIndex >= 0 && newIndex >= 0) {
            offset += oldIndex - newIndex;
        } else {
            offset = 5000;
        }
        super.setPhotos(newPhotos);
    }

    @Override
    public final void replacePhotos(List<QPhoto> newPhotos) {
        offset = 5000;
        super.replacePhotos(newPhotos);
    }

    @Override
    public final int getCachedFragments(int position) {
        return position - offset;
    }

    public final int toAdapterPosition(int realPosition) {
        return realPosition + offset;
    }

    public final int getOffset() {
        return offset;
    }

    @Override
    public final void release(boolean isBack) {
        super.release(isBack);
        VerticalViewPager pager = viewPager;
        if (pager.dataSetObservers != null) {
            pager.dataSetObservers.remove(dataObserver);
        }
    }
}
