/*
 * Shows one cell of the emoji grid: onBind picks the image from the entry's code and makes the
 * whole cell report clicks with that entry. Three reserved codes get a loading picture, a hidden
 * view or the delete icon. Any other code is drawn from the bitmap EmotionCache holds for it.
 */
package com.velbeno.plugin.emotion.panel;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppConfig;
import com.velbeno.gifshow.R;
import com.velbeno.plugin.emotion.adapter.EmojiAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.manager.EmotionCache;
import com.velbeno.utility.singleton.SingletonManager;

public class EmojiItemPresenter extends PresenterV2 {
    EmojiData emojiData;

    EmojiAdapter.OnItemClickListener clickListener;

    ImageView imageView;

    @Override
    protected final void onCreate() {
        super.onCreate();
        View view = getRootView();
        this.imageView = (ImageView)view.findViewById(R.id.emoji_item);
    }

    @Override
    protected final void onBind() {
        super.onBind();
        // With no emoji data bound the image is left as it was, but the click handler is still
        // installed.
        if (this.emojiData != null)
            switch (this.emojiData.code) {
                case "[my_loading]":
                    this.imageView.setImageBitmap(BitmapFactory.decodeResource(AppConfig.getInstance().getContext().getResources(), R.drawable.loading01));
                    break;
                case "[my_spacing]":
                    // Nothing here sets visibility back to visible, so a reused view keeps it
                    // hidden after showing a spacer.
                    this.imageView.setVisibility(View.GONE);
                    break;
                case "[my_delete]":
                    this.imageView.setImageResource(R.drawable.chat_icon_delete_btn);
                    break;
                default:
                    this.imageView.setImageBitmap(SingletonManager.get(EmotionCache.class).getBitmap(this.emojiData.code));
                    break;
            }
        getRootView().setOnClickListener(v -> onViewClick(v));
    }

    private void onViewClick(View v) {
        // The click passes the entry bound at click time, which may be null, and with no listener
        // the click is dropped.
        if (this.clickListener != null)
            this.clickListener.onItemClick(this.emojiData);
    }
}
