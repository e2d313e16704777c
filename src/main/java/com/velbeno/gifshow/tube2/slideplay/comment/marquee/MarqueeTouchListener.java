/*
 * Records where a press on a marquee comment starts, so the like animation is placed there, and
 * pauses the marquee while the finger is down (type 4 off on down, on again on up or cancel). On
 * release the like flag drops and a pressed frame returns to full size and opacity.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.detail.event.PlayerFlagEvent;

final class MarqueeTouchListener implements View.OnTouchListener {
	private final TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter;

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			presenter.touchX = event.getRawX();
			presenter.touchY = event.getRawY();
			if (presenter.eventSubject != null) {
				presenter.eventSubject.onNext(new PlayerFlagEvent(4, false));
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (presenter.likeFlag != null) {
				presenter.likeFlag.set(false);
			}
			presenter.touchX = 0;
			presenter.touchY = 0;
			if (presenter.mFrame.getScaleX() != 1.0f) {
				presenter.animateFrame(1.0f, 1.0f);
			}
			if (presenter.eventSubject != null) {
				presenter.eventSubject.onNext(new PlayerFlagEvent(4, true));
			}
		}
		return false;
	}

	MarqueeTouchListener(TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter presenter) {
		this.presenter = presenter;
	}
}
