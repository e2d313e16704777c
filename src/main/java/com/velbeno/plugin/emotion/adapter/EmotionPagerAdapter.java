/*
 * Pages emojis from a list of emotion packages in a ViewPager, where each package contributes as
 * many consecutive pages as EmotionPageBuilder reports for it. Every instantiated page inflates
 * emoji_page, is tagged with its page type and is added to the container. Only type-1 pages are
 * filled, by a holder that builds a PageData and passes it to a page presenter. The tag is read
 * back in getItemPosition after data changes.
 */
package com.velbeno.plugin.emotion.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velbeno.gifshow.R;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.data.EmotionPackage;
import com.velbeno.plugin.emotion.display.EmotionPageBuilder;
import com.velbeno.plugin.emotion.panel.EmojiPagePresenter;

import java.util.List;

public final class EmotionPagerAdapter extends PagerAdapter {
    public PageMarker containerAdapter;
    public OnEmojiClickListener tabAdapter;
    private List<EmotionPackage> packages;

    public final class EmojiPageHolder extends BasePageHolder {
        public EmojiPageHolder(View view) {
            super();
            this.view = view;
        }

        @Override
        final void bind(int i, ViewGroup viewGroup) {
            EmojiPagePresenter emojiPagePresenter = new EmojiPagePresenter();
            emojiPagePresenter.create(this.view);
            PageData pageData = new PageData();
            // tabAdapter is read when the page is created, so a listener set later reaches only
            // pages instantiated afterwards.
            pageData.adapter = EmotionPagerAdapter.this.tabAdapter;
            // The global page index across all packages is passed, not an index within one
            // package.
            pageData.emojis = EmotionPageBuilder.getPageItems(EmotionPagerAdapter.this.packages, i);
            pageData.container = viewGroup;
            emojiPagePresenter.bind(pageData);
        }
    }

    public interface OnEmojiClickListener {
        void onClick(EmojiData emojiData);
    }

    public static class PageData {
        OnEmojiClickListener adapter;
        ViewGroup container;
        List<EmojiData> emojis;
    }

    public interface PageMarker {
    }

    public abstract class BasePageHolder {
        View view;

        abstract void bind(int i, ViewGroup viewGroup);
    }

    public EmotionPagerAdapter(List<EmotionPackage> list) {
        this.packages = list;
    }

    public final List<EmotionPackage> getPackages() {
        return this.packages;
    }

    public final int getCount() {
        int i = 0;
        // Sums page counts over all packages; for example, packages of 3 and 2 pages give 5.
        for (EmotionPackage pageCount : this.packages) {
            i += EmotionPageBuilder.getPageCount(pageCount);
        }
        return i;
    }

    public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emoji_page, viewGroup, false);
        BasePageHolder emojiPageHolder = getPageType(i) == 1 ? new EmojiPageHolder(inflate) : null;
        if (emojiPageHolder != null) {
            emojiPageHolder.bind(i, viewGroup);
        }
        // addView throws for a child that already has a parent, so any parent is detached first.
        if (inflate.getParent() != null) {
            ((ViewGroup) inflate.getParent()).removeView(inflate);
        }
        inflate.setTag(Integer.valueOf(getPageType(i)));
        viewGroup.addView(inflate);
        return inflate;
    }

    public final void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        if (obj instanceof View) {
            viewGroup.removeView((View) obj);
        }
    }

    // Pages of a type other than 1 are always recreated on data changes.
    public final int getItemPosition(@NonNull Object obj) {
        View view = (View) obj;
        // -1 is POSITION_UNCHANGED and -2 is POSITION_NONE, so untagged views are treated like
        // type 1.
        return (view.getTag() == null || ((Integer) view.getTag()).intValue() == 1) ? -1 : -2;
    }

    // 1 for pages of the first package, 2 for pages of the first type-2 package, 3 for the rest.
    private int getPageType(int i) {
        // The first package is read unguarded, so the list must be non-empty. An empty list gives
        // getCount 0, so no page is requested then.
        int pageCount = EmotionPageBuilder.getPageCount((EmotionPackage) this.packages.get(0));
        EmotionPackage emotionPackage = null;
        for (EmotionPackage emotionPackage2 : this.packages) {
            if (emotionPackage2.mType == 2) {
                emotionPackage = emotionPackage2;
                break;
            }
        }
        int pageCount2 = (emotionPackage == null || emotionPackage.mType != 2) ? 0 : EmotionPageBuilder.getPageCount(emotionPackage);
        // With a 3-page first package and a later 2-page type-2 package, positions 0-2 give 1, 3-4
        // give 2 and 5 onward give 3. Without a type-2 package, pageCount2 is 0.
        return i < pageCount ? 1 : i < pageCount + pageCount2 ? 2 : 3;
    }
}
