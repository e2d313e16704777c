/*
 * Abstract pager adapter for vertical slide playback that turns each page position into a list
 * index through the subclass's getCachedFragments and picks a fragment kind from what lies there:
 * a video or picture photo, an inserted extra, or an empty dummy. configureFragment fills each
 * fragment's arguments with a per-page detail param and records it. Fragments are tracked by page
 * from instantiateItem to destroyItem, and the selection and release methods use that tracking to
 * drive SlidePlayListener callbacks.
 */
package com.velbeno.gifshow.details.slideplay.pager;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.velbeno.gifshow.base.BaseActivity;
import com.velbeno.gifshow.detail.PhotoDetailActivity.PhotoDetailParam;
import com.velbeno.gifshow.detail.pager.DetailFragmentPagerAdapter;
import com.velbeno.gifshow.detail.slideplay.SlidePlayListener;
import com.velbeno.gifshow.details.slideplay.TubeDetailActivity;
import com.velbeno.gifshow.details.slideplay.item.photo.SlidePlayPhotoFragment;
import com.velbeno.gifshow.details.slideplay.item.profile.BaseProfileFragment;
import com.velbeno.gifshow.details.slideplay.item.tube.TubeRecoFragment;
import com.velbeno.gifshow.details.slideplay.item.tube2.TubePlayFragment;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.tube.TubeInfo;
import com.velbeno.gifshow.util.FeedTypeUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.widget.viewpager.VerticalViewPager;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public abstract class SlidePlayPagerAdapter extends DetailFragmentPagerAdapter {
    /**
     * 0xFFFFFFFF is -1 as an int; getItemPosition returns this for every page it does not force to
     * POSITION_NONE.
     */
    protected int cachedPosition = 0xFFFFFFFF;
    /**
     * Only getExtraCount reads this flag, so hidden extras leave getTotalCount while getItemType
     * still counts them.
     */
    boolean hidden;
    /**
     * A value of 1 sets KEY_PROFILE_FEED_ON to true in video page arguments.
     */
    protected int feedMode = 0;
    protected final List<QPhoto> photos = new ArrayList<>();
    /**
     * Index就是page position
     */
    final SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Per-page param recorded by configureFragment; setPageSelected reads it to update
     * currentPhoto.
     */
    private final SparseArray<PhotoDetailParam> params = new SparseArray<>();
    protected final List<Object> extras = new ArrayList<>();
    /**
     * As a BiMap it lets getItemTypeOfFragment map a fragment's class back to its type, so each
     * type needs its own class; HashBiMap rejects a value already bound to another key.
     */
    protected final BiMap<Integer, Class<?>> fragmentClasses = HashBiMap.create();
    private BaseActivity activity;
    private PhotoDetailParam param;
    /**
     * Cleared the first time configureFragment meets this photo, so only that one page is created
     * with create_type_feed.
     */
    private QPhoto initialPhoto;
    private QPhoto currentPhoto;
    private boolean destroyed;

    public SlidePlayPagerAdapter(BaseActivity a, FragmentManager fm, PhotoDetailParam detailParam,
                          boolean withInitialPhoto) {
        super(fm);
        activity = a;
        param = detailParam;

        // Without the initial photo, currentPhoto stays null until setCurrentPhoto or a forward
        // selection of a configured page sets it.
        if (withInitialPhoto) {
            initialPhoto = param.mPhoto;
            currentPhoto = param.mPhoto;
        }

        fragmentClasses.put(PhotoType.DUMMY, Fragment.class);
        fragmentClasses.put(PhotoType.VIDEO, TubePlayFragment.class);
        fragmentClasses.put(PhotoType.IMAGE, SlidePlayPhotoFragment.class);
        fragmentClasses.put(PhotoType.INSERTED, TubeRecoFragment.class);
    }

    public final void addExtra(Object extra) {
        extras.add(extra);
    }

    public final int getExtraCount() {
        return hidden ? 0 : extras.size();
    }

    public void setPhotos(List<QPhoto> newPhotos) {
        // A list that CollectionUtils reports empty is ignored, leaving the current photos and
        // pages unchanged.
        if (CollectionUtils.isEmpty(newPhotos)) {
            return;
        }
        photos.clear();
        photos.addAll(newPhotos);
        notifyDataSetChanged();
    }

    public void replacePhotos(List<QPhoto> newPhotos) {
        if (CollectionUtils.isEmpty(newPhotos)) {
            return;
        }
        // Notifying while the list is empty makes getItemPosition return POSITION_NONE for every
        // page, so the pager drops all pages before the second notification brings the new photos.
        photos.clear();
        notifyDataSetChanged();
        photos.addAll(newPhotos);
        notifyDataSetChanged();
    }

    public final int getTotalCount() {
        return photos.size() + getExtraCount();
    }

    @Override
    public final Fragment createItem(int position) {
        // The argument is used as a fragmentClasses key, so only a PhotoType value finds a class;
        // any other value gets null and fails on getName.
        return Fragment.instantiate(activity, fragmentClasses.get(position).getName(), null);
    }

    @Override
    public final boolean isReusable(Fragment fragment) {
        return fragment instanceof BaseProfileFragment;
    }

    @Override
    protected final int getItemType(int position) {
        // Indexes below photos.size() are photos, the next extras.size() are INSERTED, anything
        // beyond is DUMMY: with 3 photos and 1 extra, index 3 is INSERTED and 4 is DUMMY; a
        // negative index enters the photo branch, where toItemId yields null.
        position = getCachedFragments(position);
        if (position < photos.size()) {
            QPhoto item = toItemId(position);
            if (FeedTypeUtils.isVideo(item)) {
                return PhotoType.VIDEO;
            }
            if (FeedTypeUtils.isPictureType(item)) {
                return PhotoType.IMAGE;
            }
            return PhotoType.DUMMY;
        }
        if (position < photos.size() + extras.size()) {
            return PhotoType.INSERTED;
        }
        return PhotoType.DUMMY;
    }

    /**
     * A fragment whose class is not in fragmentClasses gets null from the inverse map, and
     * unboxing it to int throws NullPointerException.
     */
    @Override
    protected final int getItemTypeOfFragment(Fragment fragment) {
        //noinspection SuspiciousMethodCalls
        return fragmentClasses.inverse().get(fragment.getClass());
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recorded under its page position so the selection callbacks can find it; destroyItem
        // removes the entry.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (photos == null || photos.size() == 0) {
            return POSITION_NONE;
        }

        // ItemInfo-wrapped pages that are not profile fragments and map to a non-dummy type are
        // forced to POSITION_NONE so the pager rebuilds them; everything else gets cachedPosition.
        if (object instanceof VerticalViewPager.ItemInfo
                && !(((VerticalViewPager.ItemInfo) object).object instanceof BaseProfileFragment)) {
            if (getItemType(((VerticalViewPager.ItemInfo) object).position) != PhotoType.DUMMY) {
                return POSITION_NONE;
            }
        }

        return cachedPosition;
    }

    public final void setPageSelected(final int index, boolean isBack) {
        if (destroyed) {
            return;
        }

        // Other active pages are notified first, with onPageExit when going back and
        // onPageDeselected otherwise, so the old page leaves before the new one starts.
        for (int i = 0; i < fragments.size(); i++) {
            int key = fragments.keyAt(i);
            Fragment fragment = fragments.valueAt(i);
            if (key != index && fragment instanceof SlidePlayListener && ((SlidePlayListener) fragment).isPageActive()) {
                if (isBack) {
                    ((SlidePlayListener) fragment).onPageExit();
                } else {
                    ((SlidePlayListener) fragment).onPageDeselected();
                }
            }
        }

        final Fragment selected = fragments.get(index);
        // Going back re-enters the page and sets the activity's playback active; going forward
        // takes currentPhoto from that page's recorded param, hands the param to the activity with
        // playback inactive, then selects the page.
        if (selected instanceof SlidePlayListener && ((SlidePlayListener) selected).isPageActive()) {
            if (isBack) {
                ((SlidePlayListener) selected).onPageEnter();
                if (activity instanceof TubeDetailActivity) {
                    ((TubeDetailActivity) activity).setPlaybackActive(true);
                }
            } else {
                final PhotoDetailParam photoParam = params.get(index);
                if (photoParam != null) {
                    currentPhoto = photoParam.mPhoto;
                }
                if (activity instanceof TubeDetailActivity) {
                    ((TubeDetailActivity) activity).photoParam = photoParam;
                    ((TubeDetailActivity) activity).setPlaybackActive(false);
                }
                ((SlidePlayListener) selected).onPageSelected();
            }
        }
    }

    /**
     * Fires both callbacks of a pair at once, and only for an active SlidePlayListener at that
     * page.
     */
    public final void updatePageSelected(int index, boolean isSelect) {
        Fragment fragment = this.fragments.get(index);
        if (!(fragment instanceof SlidePlayListener) || !((SlidePlayListener) fragment).isPageActive()) {
            return;
        }
        if (isSelect) {
            ((SlidePlayListener) fragment).onPageSelected();
            ((SlidePlayListener) fragment).onPageEnter();
        } else {
            ((SlidePlayListener) fragment).onPageDeselected();
            ((SlidePlayListener) fragment).onPageExit();
        }
    }

    /**
     * Out-of-range indexes, negative ones included, give null instead of throwing.
     */
    public final QPhoto toItemId(int index) {
        if (index < 0 || photos.size() <= index) {
            return null;
        }
        return photos.get(index);
    }

    /**
     * Returns the live list, so changes made through it reach the pager only after a
     * notifyDataSetChanged.
     */
    public final List<QPhoto> getPhotos() {
        return photos;
    }

    public final void setCurrentPhoto(QPhoto photo) {
        currentPhoto = photo;
    }

    public final QPhoto getCurrentPhoto() {
        return currentPhoto;
    }

    public void release(boolean isBack) {
        // Each tracked listener is deselected and exited whether active or not; clearing the map
        // and setting destroyed stop later selection calls from reaching them.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.valueAt(i);
            if (fragment instanceof SlidePlayListener) {
                ((SlidePlayListener) fragment).onPageDeselected();
                ((SlidePlayListener) fragment).onPageExit();
            }
        }
        destroyed = true;
        fragments.clear();
    }

    public final void refreshFragments() {
        if (owner == null) {
            return;
        }

        // Recycled fragments are grouped in lists; empty lists are skipped and each listener found
        // is deselected and exited.
        SparseArray<List<Fragment>> fragmentsOr = owner.recycledFragments;
        for (int i = 0; i < fragmentsOr.size(); i++) {
            List<Fragment> fragments = fragmentsOr.valueAt(i);
            if (CollectionUtils.isEmpty(fragments)) {
                continue;
            }

            for (Fragment fragment : fragments) {
                if (fragment instanceof SlidePlayListener) {
                    ((SlidePlayListener) fragment).onPageDeselected();
                    ((SlidePlayListener) fragment).onPageExit();
                }
            }
        }
    }

    /**
     * Maps a page position to an index into photos followed by extras; toItemId and getItemType
     * handle results outside that range.
     */
    public abstract int getCachedFragments(int i);

    @Override
    public final void configureFragment(Fragment fragment, int index, int itemType) {
        // DUMMY fragments stay untouched; the other kinds record a param under the page index and
        // replace the fragment's arguments.
        switch (itemType) {
            case PhotoType.DUMMY:
                return;
            case PhotoType.INSERTED:
                // Inserted pages get a param without a photo, and tube_info only when the first
                // extra is a TubeInfo.
                PhotoDetailParam shallowCopy = param.cloneWithoutUnnecessaryFields();
                params.put(index, shallowCopy);

                Bundle arguments = new Bundle();
                arguments.putInt("KEY_INDEX_IN_VIEW_PAGER", index);
                if (!CollectionUtils.isEmpty(extras) && extras.get(0) instanceof TubeInfo) {
                    arguments.putParcelable("tube_info", Parcels.wrap((TubeInfo) extras.get(0)));
                }
                // An existing Bundle is cleared and refilled instead of replaced, so keys from the
                // page a reused fragment showed before do not survive.
                if (fragment.getArguments() != null) {
                    fragment.getArguments().clear();
                    fragment.getArguments().putAll(arguments);
                } else {
                    fragment.setArguments(arguments);
                }
                break;
            case PhotoType.VIDEO:
                // The photo comes from the mapped list index while mPhotoIndex stores the page
                // index; with no photo there, the fragment keeps its old arguments and params is
                // not updated.
                QPhoto photo = toItemId(getCachedFragments(index));
                if (photo == null) {
                    return;
                }

                PhotoDetailParam shallowCopy2 = param.cloneWithoutUnnecessaryFields();
                shallowCopy2.mPhoto = photo;
                shallowCopy2.mPhotoIndex = index;
                shallowCopy2.mPhotoIndexByLog = photo.getPosition();
                params.put(index, shallowCopy2);

                arguments = new Bundle();
                arguments.putInt("KEY_INDEX_IN_VIEW_PAGER", index);
                arguments.putBoolean("KEY_PROFILE_FEED_ON", feedMode == 1);
                // The page that first shows the initial photo is create_type_feed and keeps the
                // launch comment; any other is create_type_slide with the opened timestamp set to
                // -1.
                if (photo.equals(initialPhoto)) {
                    initialPhoto = null;
                    arguments.putString("key_create_type", "create_type_feed");
                    shallowCopy2.mComment = param.mComment;
                } else {
                    arguments.putString("key_create_type", "create_type_slide");
                    shallowCopy2.mOpendTimeStamp = -1L;
                }
                arguments.putParcelable("PHOTO", Parcels.wrap(shallowCopy2));
                arguments.putString("From", activity.getIntent().getStringExtra("From"));
                if (fragment.getArguments() != null) {
                    fragment.getArguments().clear();
                    fragment.getArguments().putAll(arguments);
                } else {
                    fragment.setArguments(arguments);
                }
                break;
            case PhotoType.IMAGE:
                QPhoto photo2 = toItemId(getCachedFragments(index));
                if (photo2 == null) {
                    return;
                }

                arguments = new Bundle();
                shallowCopy = param.cloneWithoutUnnecessaryFields();
                shallowCopy.mPhoto = photo2;
                shallowCopy.mPhotoIndex = index;
                shallowCopy.mPhotoIndexByLog = photo2.getPosition();
                params.put(index, shallowCopy);
                arguments.putInt("KEY_INDEX_IN_VIEW_PAGER", index);
                arguments.putParcelable("PHOTO", Parcels.wrap(shallowCopy));
                arguments.putString("From", activity.getIntent().getStringExtra("From"));
                // Picture pages follow the same initial-photo rule but copy neither the comment
                // nor the timestamp change.
                if (photo2.equals(initialPhoto)) {
                    initialPhoto = null;
                    arguments.putString("key_create_type", "create_type_feed");
                } else {
                    arguments.putString("key_create_type", "create_type_slide");
                }
                if (fragment.getArguments() != null) {
                    fragment.getArguments().clear();
                    fragment.getArguments().putAll(arguments);
                } else {
                    fragment.setArguments(arguments);
                }
                break;
        }
    }

    /**
     * Item types used as fragmentClasses keys; getItemType returns one of these for each position.
     */
    static class PhotoType {
        static final int DUMMY = -1;
        static final int VIDEO = 6;
        static final int IMAGE = 7;
        static final int INSERTED = 8;
    }
}
