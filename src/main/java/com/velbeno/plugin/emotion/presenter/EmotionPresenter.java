/*
 * Drives an emotion picker attached to an emoji-aware text field. onBind loads the packages, drops
 * the empty ones, restores the last selected package and its last page from preferences, and wires
 * a horizontal tab strip, a pager and a dot indicator together. The pager lays every package's
 * pages end to end, so a package's first pager position is the sum of the page counts of the
 * packages before it. Tab clicks (onTabSelected) and pager callbacks (OnIndicatorListener) both
 * update mCurrentIndex, persist the selected package id and build a show event, while page changes
 * persist a package-id to page map. Clicked emotions go to EmotionItemClickListener, which edits
 * mEmotionEdit.
 */
package com.velbeno.plugin.emotion.presenter;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.gifshow.prefs.EmotionPrefs;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter;
import com.velbeno.plugin.emotion.adapter.EmotionTabAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.manager.EmotionPackageDownloader;
import com.velbeno.plugin.emotion.manager.EmotionPackageManager;
import com.velbeno.plugin.emotion.manager.EmotionPackageGroup;
import com.velbeno.plugin.emotion.display.EmotionTextWatcher;
import com.velbeno.plugin.emotion.display.EmotionPageBuilder;
import com.velbeno.plugin.emotion.widget.EmojiEditText;
import com.velbeno.plugin.emotion.widget.EmotionViewPager;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;
import com.velbeno.widget.CircleIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EmotionPresenter extends PresenterV2 implements EmotionTabAdapter.OnTabClickListener {

    @BindView(R.id.circleIndicator)
    CircleIndicatorView mCircleIndicatorView;

    @BindView(R.id.tabContainer)
    RecyclerView mTabContainer;

    @BindView(R.id.vpEmotion)
    EmotionViewPager mVpEmotion;

    @BindView(R.id.editor)
    EmojiEditText mEmotionEdit;

    /**
     * Position in mEmotionPackages of the selected package. It is valid only after
     * hasValidPackages has pruned the list, because removals shift indices.
     */
    int mCurrentIndex;
    List<EmotionPackage> mEmotionPackages;
    /**
     * Injected editor options; null is treated as showing all packages and no user alias.
     */
    BaseEditorFragment.Arguments mArguments;
    /**
     * Injected list that receives every inserted emotion that has an icon.
     */
    List<EmojiData> mRecentEmojis;
    // Package id -> last shown page inside that package, persisted as JSON
    Map<String, String> mPackageIndexMap;

    EmotionTabAdapter mTabAdapter;
    EmotionPagerAdapter mEmotionAdapter;
    /**
     * Passed through to each EmotionPagerAdapter built in onBind.
     */
    EmotionPagerAdapter.PageMarker mAdapterCallback;

    public EmotionPresenter(EmotionPagerAdapter.PageMarker callback) {
        mAdapterCallback = callback;
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        // Tabs scroll horizontally; the adapter itself is attached at the end of onBind.
        mTabContainer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Installed here so that onBind can set mShowUserAlias on it, which means onBind relies on
        // onCreate having run first.
        mEmotionEdit.setKSTextDisplayHandler(new EmotionTextWatcher(mEmotionEdit));
        mEmotionEdit.getKSTextDisplayHandler().setDisplayMode(3);
    }

    @Override
    protected final void onBind() {
        super.onBind();

        // In Kwai-only mode only the packages of group 1 are shown. A missing or empty group
        // leaves the list empty, so the whole picker setup below is skipped.
        if (mArguments == null || !mArguments.mOnlyShowKwaiEmoji) {
            mEmotionPackages = SingletonManager.get(EmotionPackageManager.class).getAllPackages();
        } else {
            EmotionPackageManager packageManager = SingletonManager.get(EmotionPackageManager.class);
            mEmotionPackages = new ArrayList<>();
            EmotionPackageGroup kwaiGroup = packageManager.getPackageGroup(1);
            if (kwaiGroup != null && !CollectionUtils.isEmpty(kwaiGroup.getPackages())) {
                mEmotionPackages.addAll(kwaiGroup.getPackages());
            }
        }

        if (hasValidPackages()) {
            // Tabs are hidden only when Kwai-only mode leaves a single package, since a single tab
            // offers no choice.
            if (mArguments == null || !mArguments.mOnlyShowKwaiEmoji || mEmotionPackages.size() > 1) {
                mTabContainer.setVisibility(View.VISIBLE);
            } else {
                mTabContainer.setVisibility(View.GONE);
            }

            mCurrentIndex = findInitialPackageIndex();

            // The tab adapter starts with the restored index selected and gets one icon URL list
            // per package, in list order, so tab positions match package positions.
            mTabAdapter = new EmotionTabAdapter(mCurrentIndex);
            if (mCurrentIndex < mEmotionPackages.size()) {
                onPackageSelected(mEmotionPackages.get(mCurrentIndex));
            }
            for (EmotionPackage emotionPackage : mEmotionPackages) {
                List<CDNUrl> urls = emotionPackage.mPackageImageSmallUrl;
                mTabAdapter.tabs.add(urls);
                mTabAdapter.notifyDataSetChanged();
            }
            mTabAdapter.listener = this;
            // Restores the saved page for each package. Unreadable JSON is logged and replaced by
            // an empty map, so the lookups below simply miss.
            String jsonStr = EmotionPrefs.getPageIndexInAllEmotionTab();
            try {
                mPackageIndexMap = new Gson().fromJson(jsonStr, HashMap.class);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            if (mPackageIndexMap == null) {
                mPackageIndexMap = new HashMap<>();
            }
            EmotionPackage packageItem = mEmotionPackages.get(mCurrentIndex);
            // Page changes reported by the indicator are forwarded to the pager as its current tab
            // index.
            mCircleIndicatorView.setListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mVpEmotion.setCurrentTabIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            mEmotionAdapter = new EmotionPagerAdapter(mEmotionPackages);
            mEmotionAdapter.containerAdapter = mAdapterCallback;
            mEmotionAdapter.tabAdapter = new EmotionItemClickListener(this);
            mVpEmotion.setAdapter(mEmotionAdapter);
            // Callbacks from the pager. onPackageSelected updates the tab, index and saved id just
            // as a tab click does, but is logged as slid. onPageIndexChanged stores the page shown
            // within the package and redraws the dots.
            mVpEmotion.setOnIndicatorListener(new EmotionViewPager.OnIndicatorListener() {
                @Override
                public void onPackageSelected(EmotionPackage emoji) {
                    EmotionPresenter.onPackageSelected(emoji);
                    mTabAdapter.selectedIndex = mEmotionPackages.indexOf(emoji);
                    mTabAdapter.notifyDataSetChanged();
                    mCurrentIndex = mEmotionPackages.indexOf(emoji);
                    EmotionPrefs.setCurrentEmotionKeyboardTab(emoji.getMId());
                    logPackageShow(mCurrentIndex, "slid");
                }

                @Override
                public void onPageIndexChanged(int index, EmotionPackage emoji) {
                    // The whole map is serialized again and saved on every page change, so the
                    // stored JSON always holds the latest page of each visited package.
                    mPackageIndexMap.put(emoji.getMId(), String.valueOf(index));
                    EmotionPrefs.setPageIndexInAllEmotionTab(new Gson().toJson(mPackageIndexMap));
                    mCircleIndicatorView.updateIndicator(index, EmotionPageBuilder.getPageCount(emoji), false);
                }
            });
            // The pager holds the pages of all packages one after another
            int page = 0;
            for (int i = 0; i < mCurrentIndex; i++) {
                page += EmotionPageBuilder.getPageCount(mEmotionPackages.get(i));
            }
            int position;
            // A missing entry makes parseInt receive null and throw, and so does a value that is
            // not a numeric string; both cases fall back to the package's first page.
            try {
                position = Integer.parseInt(mPackageIndexMap.get(packageItem.getMId()));
            } catch (Exception ignored) {
                ignored.printStackTrace();
                position = 0;
            }
            // Example: with page counts 3, 2 and 4, package 2 selected and saved page 1, page is
            // 5, so the pager opens at position 6.
            mVpEmotion.setCurrentItem(page + position, false);
            if (mPackageIndexMap.containsKey(packageItem.getMId())) {
                mCircleIndicatorView.updateIndicator(position, EmotionPageBuilder.getPageCount(packageItem), false);
            } else {
                mCircleIndicatorView.updateIndicator(0, EmotionPageBuilder.getPageCount(packageItem), false);
            }
        }

        // These last two steps run whether or not any valid package was found.
        mEmotionEdit.getKSTextDisplayHandler().mShowUserAlias = mArguments != null && mArguments.mShowUserAlias;
        mTabContainer.setAdapter(mTabAdapter);
    }

    // Drops packages without emotions and tells whether any are left
    private boolean hasValidPackages() {
        // A null or empty list counts as having no packages.
        if (mEmotionPackages == null || mEmotionPackages.isEmpty()) {
            return false;
        }
        Iterator<EmotionPackage> iterator = mEmotionPackages.iterator();
        while (iterator.hasNext()) {
            EmotionPackage pkg = iterator.next();
            // Removal happens in place through the iterator, so mEmotionPackages itself shrinks
            // and all later index math sees only packages that have emotions.
            if (pkg == null || pkg.mEmotions == null || pkg.mEmotions.isEmpty()) iterator.remove();
        }
        return !mEmotionPackages.isEmpty();
    }

    /**
     * Returns the position of the package whose id was last saved as selected. It returns 0 when
     * no id is saved or when the id matches none of the remaining packages.
     */
    private int findInitialPackageIndex() {
        int index = 0;
        String selectedId = EmotionPrefs.getCurrentEmotionKeyboardTab();
        if (!NumberFormatter.isEmpty(selectedId)) {
            for (int i = 0; i < mEmotionPackages.size(); i++) {
                if (selectedId.equals(mEmotionPackages.get(i).getMId())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Packages of type 3 are passed to the downloader on every selection; other types need nothing
     * here.
     */
    private static void onPackageSelected(EmotionPackage pkg) {
        if (3 == pkg.getMType()) {
            SingletonManager.get(EmotionPackageDownloader.class).downloadPackage(pkg);
        }
    }

    @Override
    public final void onTabSelected(int index) {
        if (mCurrentIndex != index) {
            EmotionPackage packageItem = mEmotionPackages.get(index);
            int indicatorIndex;
            mCurrentIndex = index;
            EmotionPrefs.setCurrentEmotionKeyboardTab(packageItem.getMId());
            try {
                indicatorIndex = Integer.parseInt(mPackageIndexMap.get(packageItem.getMId()));
            } catch (Exception ignored) {
                ignored.printStackTrace();
                indicatorIndex = 0;
            }
            int page = 0;
            for (int i = 0; i < index; i++) {
                page += EmotionPageBuilder.getPageCount(mEmotionPackages.get(i));
            }
            onPackageSelected(packageItem);
            mVpEmotion.setCurrentItem(indicatorIndex + page, false);
            mCircleIndicatorView.updateIndicator(indicatorIndex, EmotionPageBuilder.getPageCount(packageItem), false);
            logPackageShow(index, "tab_click");
        }
    }

    /**
     * Builds a show event holding one sticker record with the package id, the selection source and
     * a type copied only for types 1 and 3. An out-of-range index or a null package builds
     * nothing.
     */
    private void logPackageShow(int index, String secondaryType) {
        if (index < mEmotionPackages.size() && mEmotionPackages.get(index) != null) {
            EmotionPackage pkg = mEmotionPackages.get(index);
            ClientContent.StickerInfoPackage sticker = new ClientContent.StickerInfoPackage();
            sticker.id = pkg.mId;
            if (pkg.getMType() == 1) {
                sticker.type = 1;
            } else if (pkg.getMType() == 3) {
                sticker.type = 3;
            }
            sticker.secondaryType = secondaryType;
            ClientContent.StickerInfoPackage[] infoPackages = new ClientContent.StickerInfoPackage[1];
            infoPackages[0] = sticker;
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            contentPackage.batchStickerInfoPackage = new ClientContent.BatchStickerInfoPackage();
            contentPackage.batchStickerInfoPackage.batchInfoPackage = infoPackages;
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action = 1351;
            ClientEvent.ShowEvent event = new ClientEvent.ShowEvent();
            event.contentPackage = contentPackage;
            event.elementPackage = elementPackage;
        }
    }
}
