/*
 * Drives one page of the emoji grid: eight columns, row spacing fitted to the container after
 * layout, and a long-press preview popup. onBind sets an adapter only if the grid has none, and
 * routes its clicks to EmojiPageClickListener. The preview callbacks share one lazily created
 * EmojiPopupFragment and two cached pixel offsets. onPreview fills the popup and positions it at
 * the pressed item, onPreviewEnd dismisses it, and onPreviewHide only hides it.
 */
package com.velbeno.plugin.emotion.presenter;

import android.content.res.Resources;
import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.kuaishou.gifshow.context.ActivityContextHolder;
import com.kuaishou.gifshow.storage.StorageDirectory;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.AppResourceIds;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.plugin.emotion.adapter.EmotionAdapter;
import com.velbeno.plugin.emotion.adapter.helper.EmotionLayoutHelper;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.widget.EmojiPopupFragment;
import com.velbeno.utility.NumberFormatter;
import com.velbeno.utility.singleton.SingletonManager;
import com.velbeno.widget.UnSrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EmojiPagePresenter extends PresenterV2 {
    static long lastShownTime = 0;
    List<EmojiData> emotions;
    ViewGroup container;
    EmotionLayoutHelper layoutHelper;
    @BindView(2131492996)
    UnSrollGridView mGridView;
    private EmojiPopupFragment popup;
    private float popupOffsetX;
    private float popupOffsetY;

    @Override
    protected final void onBind() {
        super.onBind();
        // The spacing needs the container's measured height, so it is set on the first global
        // layout, and the listener then removes itself.
        this.mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Example: container 300 px, paddings 10 and 10, emoji size 40: (300 - 10 - 10 -
                // 120) / 2 gives 80 px spacing.
                Resources resources = AppEnv.getInstance().getAppContext().getResources();
                // Space left after padding and three rows of emoji is split between the two row gaps.
                EmojiPagePresenter.this.mGridView.setVerticalSpacing((EmojiPagePresenter.this.container.getHeight() - resources.getDimensionPixelSize(AppResourceIds.dimen.emotion_viewPager_padding_top) - resources.getDimensionPixelSize(AppResourceIds.dimen.emotion_viewPager_padding_bottom) - resources.getDimensionPixelSize(AppResourceIds.dimen.emoji_image_size) * 3) / 2);
                EmojiPagePresenter.this.mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        this.mGridView.setNumColumns(8);
        if (this.mGridView.getAdapter() == null) {
            EmotionAdapter adapter = new EmotionAdapter(this.emotions);
            adapter.clickListener = new EmojiPageClickListener(this);
            this.mGridView.setAdapter(adapter);
        }
        this.mGridView.setOnLongClickPreviewListener(new UnSrollGridView.OnLongClickPreviewListener() {
            @Override
            public final void onPreview(int position) {
                if (EmojiPagePresenter.this.popup == null) {
                    EmojiPagePresenter.this.popup = new EmojiPopupFragment();
                }
                // 0.0 means not yet computed, so a zero result is recalculated on every preview.
                // The offset shifts the popup left by half the width difference, centring it on
                // the item: popup width 60 and image 40 give -10.
                if (EmojiPagePresenter.this.popupOffsetX == 0.0f) {
                    EmojiPagePresenter.this.popupOffsetX = -(EmojiPagePresenter.this.getResources().getDimension(AppResourceIds.dimen.emoji_popup_width) - EmojiPagePresenter.this.getResources().getDimension(AppResourceIds.dimen.emoji_image_size)) / 2.0f;
                }
                if (EmojiPagePresenter.this.popupOffsetY == 0.0f) {
                    // Example: item top 500, item height 40, popup height 80, image 40, margin 8,
                    // itemMargin 4: y = 500 + 40 - 128 - 4 = 408.
                    EmojiPagePresenter.this.popupOffsetY = -(((EmojiPagePresenter.this.getResources().getDimension(AppResourceIds.dimen.emoji_popup_height) + EmojiPagePresenter.this.getResources().getDimension(AppResourceIds.dimen.emoji_image_size)) + EmojiPagePresenter.this.getResources().getDimension(AppResourceIds.dimen.popup_item_margin_top)));
                }
                String code = EmojiPagePresenter.this.emotions.get(position).resourceName;
                // An item without a resource name gets no preview, and any popup left from an
                // earlier item is dismissed.
                if (NumberFormatter.isEmpty(code)) {
                    if (EmojiPagePresenter.this.popup != null) {
                        EmojiPagePresenter.this.popup.dismiss();
                    }
                    return;
                }
                String emotionCode = EmojiPagePresenter.this.emotions.get(position).code;
                // Strips the first and last characters, so "[smile]" becomes "smile"; codes of two
                // characters or fewer are shown unchanged.
                if (!NumberFormatter.isEmpty(emotionCode) && emotionCode.length() > 2) {
                    emotionCode = emotionCode.substring(1, emotionCode.length() - 1);
                }
                List<CDNUrl> list = new ArrayList();
                // The preview image is a local PNG named after the resource name, in the big emoji
                // folder under the emotion images directory.
                list.add(new CDNUrl(null, "file://" + SingletonManager.get(StorageDirectory.class).getDirectory(".emotion_images").getAbsolutePath() + File.separator + "message_emoji_resource" + File.separator + "big" + File.separator + code + ".png"));
                EmojiPopupFragment fragment = EmojiPagePresenter.this.popup;
                View item = EmojiPagePresenter.this.mGridView.getChildAt(position);
                int offsetX = (int) EmojiPagePresenter.this.popupOffsetX;
                int offsetY = (int) EmojiPagePresenter.this.popupOffsetY;
                // The current activity must be a FragmentActivity, or the cast throws; with no
                // activity or no child view at that position, nothing is shown.
                FragmentActivity activity = (FragmentActivity) SingletonManager.get(ActivityContextHolder.class).getCurrentActivity();
                if (activity != null && item != null) {
                    // The popup's views may not exist before its first show, so they are filled
                    // only when present; urls and emojiText are also stored on the fragment below.
                    if (fragment.imageView != null) {
                        fragment.imageView.bindUrls(list);
                    }
                    if (fragment.textView != null) {
                        fragment.textView.setText(emotionCode);
                    }
                    // show commits a fragment transaction, so the dialog may not exist yet. popupX
                    // and popupY keep the position on the fragment, and the window is moved
                    // directly only when a dialog and window already exist.
                    fragment.show(activity.getSupportFragmentManager(), "emoji");
                    int[] loc = new int[2];
                    item.getLocationOnScreen(loc);
                    fragment.popupX = loc[0] + offsetX;
                    fragment.popupY = (loc[1] + item.getMeasuredHeight()) + offsetY - fragment.itemMargin;
                    fragment.urls = list;
                    fragment.emojiText = emotionCode;
                    if (fragment.getDialog() != null && fragment.getDialog().getWindow() != null) {
                        Window window = fragment.getDialog().getWindow();
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                        params.gravity = Gravity.TOP | Gravity.LEFT;
                        params.x = loc[0] + offsetX;
                        params.y = (loc[1] + item.getMeasuredHeight()) + offsetY - fragment.itemMargin;
                        window.setAttributes(params);
                    }
                }
            }

            @Override
            public final void onPreviewEnd() {
                if (EmojiPagePresenter.this.popup != null) {
                    EmojiPagePresenter.this.popup.dismiss();
                }
            }

            @Override
            public final void onPreviewHide() {
                if (EmojiPagePresenter.this.popup != null) {
                    EmojiPagePresenter.this.popup.hide();
                }
            }
        });
    }
}
