/*
 * Fills one page of the emoji panel with an eight-column grid whose row spacing is derived from
 * the container height. Taps go through a debounced handler to the bound click listener, and long
 * presses show an enlarged preview popup above the pressed cell. EmojiPageInjector supplies
 * container, emojiList and clickListener before onBind, and onCreate must have found the grid
 * first. The popup and its offsets are created on the first preview and reused for later ones. The
 * click timestamp is static, so every page shares one debounce.
 */
package com.velbeno.plugin.emotion.panel;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.gifshow.context.ActivityContext;
import com.velbeno.plugin.emotion.display.EmojiResourceCache;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.R;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.plugin.emotion.adapter.EmojiAdapter;
import com.velbeno.plugin.emotion.adapter.EmotionPagerAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.widget.EmojiPopup;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;
import com.velbeno.widget.UnSrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmojiPagePresenter extends PresenterV2 {
    ViewGroup container;

    List<EmojiData> emojiList;

    EmotionPagerAdapter.OnEmojiClickListener clickListener;

    UnSrollGridView gridView;

    /**
     * Created lazily on the first preview and kept for later previews; onPreviewEnd dismisses it
     * without dropping it.
     */
    private EmojiPopup popup;

    /**
     * Popup offsets relative to the pressed cell, computed once, with 0 meaning not computed yet.
     */
    private float popupX;

    private float popupY;

    private static long lastClickTime = 0L;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        this.gridView = (UnSrollGridView)view.findViewById(R.id.emoji_page);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // Container height is only known after layout, so the spacing is computed on the first
        // global layout and the listener then removes itself. Example: a 600 px container with
        // paddings of 20 and 20 and a 100 px image gives 560 px available and 300 px of emojis.
        // The spacing is (560 - 300) / 2 = 130, shared by the two gaps between three rows.
        this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Spread three rows of emojis evenly over the container height.
                Resources resources = AppConfig.getInstance().getContext().getResources();
                int availableHeight = EmojiPagePresenter.this.container.getHeight() - resources
                        .getDimensionPixelSize(R.dimen.emotion_viewPager_padding_top) - resources
                        .getDimensionPixelSize(R.dimen.emotion_viewPager_padding_bottom);
                int emojiTotalHeight = resources.getDimensionPixelSize(R.dimen.emoji_image_size) * 3;
                int verticalSpacing = (availableHeight - emojiTotalHeight) / 2;
                EmojiPagePresenter.this.gridView.setVerticalSpacing(verticalSpacing);
                EmojiPagePresenter.this.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        this.gridView.setNumColumns(8);
        // The adapter is built only while the grid has none, so a later bind with another
        // emojiList keeps the adapter made from the first list.
        if (this.gridView.getAdapter() == null) {
            EmojiAdapter emojiAdapter = new EmojiAdapter(this.emojiList);
            emojiAdapter.listener = emojiData -> onEmojiClick(emojiData);
            this.gridView.setAdapter(emojiAdapter);
        }
        this.gridView.setOnLongClickPreviewListener(new UnSrollGridView.OnLongClickPreviewListener() {
                    @Override
                    public final void onPreview(int pos) {
                        if (EmojiPagePresenter.this.popup == null)
                            EmojiPagePresenter.this.popup = new EmojiPopup();
                        // Centers the popup horizontally over the cell: a popup width of 200 and
                        // an image size of 100 give an offset of -(200 - 100) / 2 = -50.
                        if (EmojiPagePresenter.this.popupX == 0.0F)
                            EmojiPagePresenter.this
                                    .popupX = -(EmojiPagePresenter.this.getResources().getDimension(R.dimen.emoji_popup_width) - EmojiPagePresenter.this.getResources().getDimension(R.dimen.emoji_image_size)) / 2.0F;
                        // Lifts the popup above the cell: a height of 300, an image of 100 and a
                        // margin of 10 give -410. With a cell top at 1000 and a measured height of
                        // 100, the popup's top lands at 1000 + 100 - 410 = 690, before
                        // anchorOffset is subtracted.
                        if (EmojiPagePresenter.this.popupY == 0.0F)
                            EmojiPagePresenter.this.popupY = -(EmojiPagePresenter.this.getResources().getDimension(R.dimen.emoji_popup_height) + EmojiPagePresenter.this.getResources().getDimension(R.dimen.emoji_image_size) + EmojiPagePresenter.this.getResources().getDimension(R.dimen.popup_item_margin_top));
                        String imageName = ((EmojiData)EmojiPagePresenter.this.emojiList.get(pos)).imageName;
                        // An entry without an image name hides any preview already showing instead
                        // of opening one.
                        if (NumberFormatter.isEmpty(imageName)) {
                            if (EmojiPagePresenter.this.popup != null)
                                EmojiPagePresenter.this.popup.hideContent();
                            return;
                        }
                        String emojiCode = ((EmojiData)EmojiPagePresenter.this.emojiList.get(pos)).code;
                        // Drops the first and last characters of the code for the caption, so
                        // "[abc]" becomes "abc"; codes of two characters or fewer are shown
                        // unchanged.
                        if (!NumberFormatter.isEmpty(emojiCode) && emojiCode.length() > 2)
                            emojiCode = emojiCode.substring(1, emojiCode.length() - 1);
                        List<CDNUrl> urlList = new ArrayList<CDNUrl>();
                        // The preview image is a file URL to imageName plus .png inside the
                        // EmojiResourceCache big directory.
                        String path = "file://" + SingletonManager.get(EmojiResourceCache.class).getBigDir() + File.separator + imageName + ".png";
                        urlList.add(new CDNUrl(null, path));
                        EmojiPopup emojiPopup = EmojiPagePresenter.this.popup;
                        View anchor = EmojiPagePresenter.this.gridView.getChildAt(pos);
                        int offsetX = (int)EmojiPagePresenter.this.popupX;
                        int offsetY = (int)EmojiPagePresenter.this.popupY;
                        FragmentActivity activity = (FragmentActivity) SingletonManager.get(ActivityContext.class).getCurrentActivity();
                        // Without a current activity or a child view at that index nothing is
                        // shown.
                        if (activity == null || anchor == null)
                            return;
                        if (emojiPopup.imageLoader != null)
                            emojiPopup.imageLoader.bindUrls(urlList);
                        if (emojiPopup.textView != null)
                            emojiPopup.textView.setText(emojiCode);
                        // DialogFragment.show commits a fragment transaction, so the dialog may
                        // not exist yet. posX, posY, urls and text are stored on the popup either
                        // way, and the window is moved directly only when its dialog and window
                        // already exist.
                        emojiPopup.show(activity.getSupportFragmentManager(), "emoji");
                        int[] location = new int[2];
                        anchor.getLocationOnScreen(location);
                        emojiPopup.posX = location[0] + offsetX;
                        emojiPopup.posY = location[1] + anchor.getMeasuredHeight() + offsetY - emojiPopup.anchorOffset;
                        emojiPopup.urls = urlList;
                        emojiPopup.text = emojiCode;
                        if (emojiPopup.getDialog() != null && emojiPopup.getDialog().getWindow() != null) {
                            Window window = emojiPopup.getDialog().getWindow();
                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                            // FLAG_NOT_TOUCH_MODAL lets touches outside still reach the grid.
                            // TOP|LEFT gravity makes x and y absolute screen offsets.
                            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                            layoutParams.x = location[0] + offsetX;
                            layoutParams.y = location[1] + anchor.getMeasuredHeight() + offsetY - emojiPopup.anchorOffset;
                            window.setAttributes(layoutParams);
                        }
                    }

                    @Override
                    public final void onPreviewCancel() {
                        if (EmojiPagePresenter.this.popup != null)
                            EmojiPagePresenter.this.popup.hideContent();
                    }

                    // Cancel only hides the content and keeps the popup for the next preview,
                    // while end dismisses the dialog.
                    @Override
                    public final void onPreviewEnd() {
                        if (EmojiPagePresenter.this.popup != null)
                            EmojiPagePresenter.this.popup.dismiss();
                    }
                });
    }

    // Ignores clicks within 100 ms of the previous accepted click and placeholder items.
    private void onEmojiClick(EmojiData emojiData) {
        if (this.clickListener != null) {
            // Example: with clicks at 1000 ms and 1080 ms, the second is ignored and the timestamp
            // stays 1000, so a click at 1150 ms is accepted. Loading and spacing entries still
            // update the timestamp even though they are not forwarded.
            boolean fastDoubleClick = (SystemClock.elapsedRealtime() - lastClickTime <= 100L);
            if (!fastDoubleClick)
                lastClickTime = SystemClock.elapsedRealtime();
            if (!fastDoubleClick && !"[my_loading]".equals(emojiData.code) && !"[my_spacing]".equals(emojiData.code))
                this.clickListener.onClick(emojiData);
        }
    }
}
