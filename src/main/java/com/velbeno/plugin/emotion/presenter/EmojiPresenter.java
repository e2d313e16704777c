/*
 * Binds one emoji cell: the emotion's code selects the image, and a tap forwards the emotion to
 * the click listener. Three reserved codes get a loading bitmap, a delete icon or a hidden image.
 * Every other code is drawn from the shared EmotionCache bitmap.
 */
package com.velbeno.plugin.emotion.presenter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.AppResourceIds;
import com.velbeno.plugin.emotion.adapter.EmotionAdapter;
import com.velbeno.plugin.emotion.data.EmojiData;
import com.velbeno.plugin.emotion.manager.EmotionCache;
import com.velbeno.utility.singleton.SingletonManager;

public class EmojiPresenter extends PresenterV2 {
    EmotionAdapter.EmotionClickListener clickListener;
    EmojiData emotion;
    @BindView(2131492993)
    ImageView mImageView;

    @Override
    protected final void onBind() {
        super.onBind();
        if (this.emotion != null) {
            // A switch on a String throws NullPointerException when the code is null, so a
            // non-null emotion needs a non-null code.
            switch (this.emotion.code) {
                case "[my_loading]":
                    this.mImageView.setImageBitmap(BitmapFactory.decodeResource(AppEnv.getInstance().getAppContext().getResources(), AppResourceIds.drawable.loading01));
                    break;
                case "[my_delete]":
                    this.mImageView.setImageResource(AppResourceIds.drawable.chat_icon_delete_btn);
                    break;
                case "[my_spacing]":
                    this.mImageView.setVisibility(View.GONE);
                    break;
                default:
                    this.mImageView.setImageBitmap(SingletonManager.get(EmotionCache.class).getBitmap(this.emotion.code));
                    break;
            }
        }
        // The listener is installed even when emotion is null, and then a tap passes null; without
        // a clickListener, taps are ignored.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (EmojiPresenter.this.clickListener != null) {
                    EmojiPresenter.this.clickListener.onEmotionClick(EmojiPresenter.this.emotion);
                }
            }
        });
    }
}
