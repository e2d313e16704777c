/*
 * Drives an emoji keyboard panel. onCreate finds the pager, page indicator, tab strip and editor
 * in the root view, and onBind fills them with emotion packages from EmotionPackageManager, so
 * onCreate must run first. The pager shows the pages of every package back to back, so a package's
 * first page sits after the summed page counts of the packages before it. Tab clicks and pager
 * swipes both keep currentIndex, the tab highlight and EmotionPrefs in step, and per-package page
 * positions are saved to preferences as JSON through savedPositions. A tapped emoji comes back
 * from the pager adapter to insertEmoji, which edits the text field and records the emoji in the
 * injected emojiData list.
 */
package com.velbeno.plugin.emotion.panel;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.gifshow.prefs.EmotionPrefs;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppResources;
import com.velbeno.gifshow.log.EventLogger;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter;
import com.velbeno.plugin.emotion.adapter.EmotionTabAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.display.EmotionPageBuilder;
import com.velbeno.plugin.emotion.display.EmotionTextWatcher;
import com.velbeno.plugin.emotion.fragment.BaseEditorFragment;
import com.velbeno.plugin.emotion.manager.EmotionPackageDownloader;
import com.velbeno.plugin.emotion.manager.EmotionPackageGroup;
import com.velbeno.plugin.emotion.manager.EmotionPackageManager;
import com.velbeno.plugin.emotion.widget.EmojiEditText;
import com.velbeno.plugin.emotion.widget.EmotionViewPager;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;
import com.velbeno.widget.CircleIndicatorView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EmotionPanelPresenter extends PresenterV2 implements EmotionTabAdapter.OnTabClickListener {
    /**
     * Set by EmotionPanelBinder from the "args" value and may be null; every read of it in this
     * class checks for null first.
     */
    BaseEditorFragment.Arguments arguments;
    /**
     * Set by the binder from "emoji_data"; insertEmoji appends picked emojis that have an image
     * name, but only when this list is non-null.
     */
    List<EmojiData> emojiData;
    EmotionViewPager emotionPager;
    CircleIndicatorView indicator;
    RecyclerView tabContainer;
    EmojiEditText editor;
    EmotionTabAdapter packageAdapter;
    List<EmotionPackage> packages;
    private EmotionPagerAdapter pagerAdapter;
    /**
     * Index into packages of the package now shown; the tab adapter selection, the pager callback
     * and onTabSelected all read or update it.
     */
    int currentIndex;
    // Last shown page inside each package, keyed by package id
    Map<String, String> savedPositions;
    /**
     * Passed on to the pager adapter as its containerAdapter in onBind.
     */
    private EmotionPagerAdapter.PageMarker callback;

    public EmotionPanelPresenter(EmotionPagerAdapter.PageMarker callback) {
        this.callback = callback;
    }

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = this.getRootView();
        this.emotionPager = (EmotionViewPager)view.findViewById(AppResources.id.vpEmotion);
        this.indicator = (CircleIndicatorView)view.findViewById(AppResources.id.circleIndicator);
        this.tabContainer = (RecyclerView)view.findViewById(AppResources.id.tabContainer);
        this.editor = (EmojiEditText)view.findViewById(AppResources.id.editor);
        // Orientation 0 is horizontal and the layout is not reversed, so the tabs scroll sideways
        // in package order.
        this.tabContainer.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        this.editor.setKSTextDisplayHandler(new EmotionTextWatcher(this.editor));
        this.editor.getKSTextDisplayHandler().setDisplayMode(3);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        if (this.arguments != null && this.arguments.mOnlyShowKwaiEmoji) {
            EmotionPackageManager emotionPackageManager = SingletonManager.get(EmotionPackageManager.class);
            // The restricted mode copies group 1's packages into a new list, so the removals made
            // by removeEmptyPackages change only that copy.
            ArrayList newEmotionPacks = new ArrayList();
            EmotionPackageGroup emotionPackageGroup = emotionPackageManager.getPackageGroup(1);
            if (emotionPackageGroup != null && !CollectionUtils.isEmpty(emotionPackageGroup.getPackages())) {
                newEmotionPacks.addAll(emotionPackageGroup.getPackages());
            }

            this.packages = newEmotionPacks;
        } else {
            this.packages = SingletonManager.get(EmotionPackageManager.class).getAllPackages();
        }

        // Null packages and packages with no emotions are dropped first; when none remain, all of
        // the tab, pager and indicator setup is skipped and only the lines after this block run.
        if (this.removeEmptyPackages()) {
            // With at most one package in the restricted mode there is nothing to switch between,
            // so the tab strip is hidden.
            if (this.arguments != null && this.arguments.mOnlyShowKwaiEmoji && this.packages.size() <= 1) {
                this.tabContainer.setVisibility(View.GONE);
            } else {
                this.tabContainer.setVisibility(View.VISIBLE);
            }

            // packages is non-empty here and findSavedIndex returns either a matching index or 0,
            // so currentIndex is a valid position.
            this.currentIndex = this.findSavedIndex();
            this.packageAdapter = new EmotionTabAdapter(this.currentIndex);
            if (this.currentIndex < this.packages.size()) {
                markPackageSelected(this.packages.get(this.currentIndex));
            }
            // One tab per package, holding its small icon URLs, added in package order so that tab
            // positions match indices in packages.
            Iterator<EmotionPackage> iterator = this.packages.iterator();
            while (iterator.hasNext()) {
                EmotionPackage emotionPackage = iterator.next();
                EmotionTabAdapter emotionTabAdapter = this.packageAdapter;
                List<CDNUrl> cDNUrls = emotionPackage.mPackageImageSmallUrl;
                emotionTabAdapter.tabs.add(cDNUrls);
                emotionTabAdapter.notifyDataSetChanged();
            }
            this.packageAdapter.listener = this;
            // The stored JSON maps package id to page number as a string; a parse error is printed
            // and leaves savedPositions null, which the next check turns into an empty map.
            String s = EmotionPrefs.getPageIndexInAllEmotionTab();
            try {
                this.savedPositions = new Gson().fromJson(s, HashMap.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.savedPositions == null) {
                this.savedPositions = new HashMap();
            }

            int pagesBefore = 0;
            // The restored package, used below for the initial pager item and the indicator.
            EmotionPackage emotionPackage = this.packages.get(this.currentIndex);
            this.indicator.setListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public final void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public final void onPageSelected(int position) {
                        // A page picked on the indicator is passed to the pager's
                        // setCurrentTabIndex.
                        EmotionPanelPresenter.this.emotionPager.setCurrentTabIndex(position);
                    }
            });
            this.pagerAdapter = new EmotionPagerAdapter(this.packages);
            this.pagerAdapter.containerAdapter = this.callback;
            // Emoji taps inside the pager's pages come back through this callback and go into the
            // editor.
            this.pagerAdapter.tabAdapter = data -> insertEmoji(data);
            this.emotionPager.setAdapter(this.pagerAdapter);
            this.emotionPager.setOnIndicatorListener(new EmotionViewPager.OnIndicatorListener() {
                    @Override
                    public final void onPageIndexChanged(int page, EmotionPackage emotionPackage) {
                        // page is the index within the package; it is saved under the package id
                        // and written to preferences on every change, so reopening the panel
                        // restores it.
                        EmotionPanelPresenter.this.savedPositions.put(emotionPackage.getMId(), String.valueOf(page));
                        EmotionPrefs.setPageIndexInAllEmotionTab(new Gson().toJson(EmotionPanelPresenter.this.savedPositions));
                        EmotionPanelPresenter.this.indicator.updateIndicator(page, EmotionPageBuilder.getPageCount(emotionPackage), false);
                    }

                    @Override
                    public final void onPackageSelected(EmotionPackage emotionPackage) {
                        markPackageSelected(emotionPackage);
                        EmotionTabAdapter emotionTabAdapter = packageAdapter;
                        // Moves the tab highlight to the package the pager slid into.
                        emotionTabAdapter.selectedIndex = packages.indexOf(emotionPackage);
                        emotionTabAdapter.notifyDataSetChanged();
                        // Keeping currentIndex in step makes a later tap on this same tab a no-op
                        // in onTabSelected.
                        currentIndex = packages.indexOf(emotionPackage);
                        EmotionPrefs.setCurrentEmotionKeyboardTab(emotionPackage.getMId());
                        EmotionPanelPresenter.this.logShow(currentIndex, "slid");
                    }
            });
            // Pages of all packages before the current one come first in the pager
            for(int i = 0; i < this.currentIndex; ++i) {
                // With page counts 2 and 3 for the first two packages and currentIndex 2,
                // pagesBefore ends at 5; a saved page of 1 then makes pager item 6 current.
                pagesBefore += EmotionPageBuilder.getPageCount(this.packages.get(i));
            }

            int savedPage;
            try {
                // A package with no saved entry gives null, and Integer.parseInt(null) throws
                // NumberFormatException, so the catch falls back to page 0; a non-string value
                // fails the cast and also gives 0.
                savedPage = Integer.parseInt((String)this.savedPositions.get(emotionPackage.getMId()));
            } catch (Exception e) {
                e.printStackTrace();
                savedPage = 0;
            }

            this.emotionPager.setCurrentItem(pagesBefore + savedPage, false);
            if (this.savedPositions.containsKey(emotionPackage.getMId())) {
                this.indicator.updateIndicator(savedPage, EmotionPageBuilder.getPageCount(emotionPackage), false);
            } else {
                this.indicator.updateIndicator(0, EmotionPageBuilder.getPageCount(emotionPackage), false);
            }
        }
        // Runs even when no packages remain, so the editor's alias setting is always refreshed.
        this.editor.getKSTextDisplayHandler().mShowUserAlias = this.arguments != null && this.arguments.mShowUserAlias;
        // Attaches whatever packageAdapter holds, including the one just built in the block above.
        this.tabContainer.setAdapter(this.packageAdapter);

    }

    /**
     * Backspaces on the delete marker, otherwise inserts the emoji's code at the selection if the
     * text limit allows it.
     */
    private void insertEmoji(EmojiData emojiData) {
        if (emojiData.code.equals("[my_delete]")) {
            // Simulate a backspace key press
            this.editor.dispatchKeyEvent(new KeyEvent(0, 67));
        } else if (this.editor.getText() == null || this.arguments == null || this.arguments.mTextLimit <= 0 || this.editor.getText().length() + emojiData.code.length() <= this.arguments.mTextLimit) {
            String text = emojiData.code;
            if (!TextUtils.isEmpty(text)) {
                int selectionStart = this.editor.getSelectionStart();
                int selectionEnd = this.editor.getSelectionEnd();
                // A negative end (no selection) collapses to the start, and a reversed selection
                // is swapped, since replace needs start not greater than end.
                if (selectionEnd < 0) {
                    selectionEnd = selectionStart;
                } else if (selectionEnd < selectionStart) {
                    int temp = selectionEnd;
                    selectionEnd = selectionStart;
                    selectionStart = temp;
                }
                try {
                    // An unfocused editor with the caret at 0 gets the emoji appended at the end
                    // instead of placed at the front.
                    if (!this.editor.hasFocus() && selectionStart == 0 && selectionEnd == 0) {
                        this.editor.append(text);
                    } else {
                        this.editor.getText().replace(selectionStart, selectionEnd, text);
                    }
                } catch (Throwable e) {
                    // Insertion errors are logged through EventLogger rather than passed up to the
                    // tap handler.
                    EventLogger.logError("insertText", Log.getStackTraceString(e));
                }
            }
            // Recorded even when the code was empty, as long as the length check above passed.
            if (emojiData.imageName != null && this.emojiData != null) {
                this.emojiData.add(emojiData);
            }
        }
    }

    /**
     * Removes null packages and packages without emotions from packages in place; returns true
     * only when at least one package remains, and false for a null or empty list.
     */
    private boolean removeEmptyPackages() {
        if (this.packages != null && !this.packages.isEmpty()) {
            Iterator<EmotionPackage> iterator = this.packages.iterator();
            while(iterator.hasNext()) {
                EmotionPackage emotionPackage = (EmotionPackage)iterator.next();
                if (emotionPackage == null || emotionPackage.mEmotions == null || emotionPackage.mEmotions.isEmpty()) {
                    iterator.remove();
                }
            }
            return !this.packages.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * Returns the index of the package whose id matches the stored tab id, or 0 when nothing is
     * stored or no id matches.
     */
    private int findSavedIndex() {
        String s = EmotionPrefs.getCurrentEmotionKeyboardTab();
        if (NumberFormatter.isEmpty(s)) {
            return 0;
        } else {
            for(int index = 0; index < this.packages.size(); ++index) {
                if (s.equals(this.packages.get(index).getMId())) {
                    return index;
                }
            }
            return 0;
        }
    }
    /**
     * Packages of type 3 are handed to EmotionPackageDownloader whenever they become selected.
     */
    private static void markPackageSelected(EmotionPackage emotionPackage) {
        if (3 == emotionPackage.getMType()) {
            SingletonManager.get(EmotionPackageDownloader.class).downloadPackage(emotionPackage);
        }

    }

    /**
     * Tapping the tab already shown does nothing; otherwise the pager jumps to the saved page of
     * the chosen package using the same page sum as onBind.
     */
    @Override
    public final void onTabSelected(int position) {
        if (this.currentIndex != position) {
            EmotionPackage selected = this.packages.get(position);
            this.currentIndex = position;
            EmotionPrefs.setCurrentEmotionKeyboardTab(selected.getMId());
            int currentPage;
            try {
                // A missing or non-numeric saved entry falls back to the package's first page.
                currentPage = Integer.parseInt((String)this.savedPositions.get(selected.getMId()));
            } catch (Exception e) {
                e.printStackTrace();
                currentPage = 0;
            }

            int totalPrev = 0;
            for(int i = 0; i < position; ++i) {
                totalPrev += EmotionPageBuilder.getPageCount(this.packages.get(i));
            }

            markPackageSelected(selected);
            // The jump is made without animation, so the pager does not scroll through the pages
            // of the packages in between.
            this.emotionPager.setCurrentItem(totalPrev + currentPage, false);
            this.indicator.updateIndicator(currentPage, EmotionPageBuilder.getPageCount(selected), false);
            this.logShow(position, "tab_click");
        }

    }

    /**
     * Builds a show event for the package at position, tagged with secondaryType ("slid" or
     * "tab_click"); a position past the end or a null package builds nothing.
     */
    private void logShow(int position, String secondaryType) {
        EmotionPackage emotionPackage;
        if (position < this.packages.size() && this.packages.get(position) != null) {
            emotionPackage = this.packages.get(position);
            ClientContent.StickerInfoPackage stickerInfoPackage = new ClientContent.StickerInfoPackage();
            stickerInfoPackage.id = emotionPackage.mId;
            // Package types other than 1 and 3 leave the sticker type at its default.
            if (emotionPackage.getMType() == 1) {
                stickerInfoPackage.type = 1;
            } else if (emotionPackage.getMType() == 3) {
                stickerInfoPackage.type = 3;
            }

            stickerInfoPackage.secondaryType = secondaryType;
            ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
            contentPackage.batchStickerInfoPackage = new ClientContent.BatchStickerInfoPackage();
            contentPackage.batchStickerInfoPackage.batchInfoPackage = new ClientContent.StickerInfoPackage[]{stickerInfoPackage};
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action = 1351;
            ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
            showEvent.contentPackage = contentPackage;
            showEvent.elementPackage = elementPackage;
        }

    }
}
