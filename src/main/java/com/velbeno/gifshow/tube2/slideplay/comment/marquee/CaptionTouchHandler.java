/*
 * Finds which character of the caption label a touch lands on. On release, it runs the first
 * clickable span at that character and consumes the event.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import android.text.Layout;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

final class CaptionTouchHandler implements View.OnTouchListener {
	private final TubePlaySuperBigMarqueeCaptionPresenter presenter;

	// forwards taps on clickable spans of the caption label
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		TubePlaySuperBigMarqueeCaptionPresenter caption = presenter;
		int action = motionEvent.getAction();
		// Both down (0) and up (1) work out the offset, but only up clicks; down returns false, so
		// the view still sees the press.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			// Converts the touch to layout coordinates: a touch at x 120 with 20 px of left
			// padding and no scroll gives x 100.
			int x = ((int) motionEvent.getX()) - caption.mLabelTextView.getTotalPaddingLeft();
			int y = ((int) motionEvent.getY()) - caption.mLabelTextView.getTotalPaddingTop();
			x += caption.mLabelTextView.getScrollX();
			y += caption.mLabelTextView.getScrollY();
			Layout layout = caption.mLabelTextView.getLayout();
			int lineForVertical = layout.getLineForVertical(y);
			int offset = layout.getOffsetForHorizontal(lineForVertical, x);
			// Spans are read from captionText, so it must be the same text that is shown in
			// mLabelTextView.
			ClickableSpan[] clickableSpanArr = caption.captionText.getSpans(offset, offset, ClickableSpan.class);
			if (clickableSpanArr.length != 0 && action == MotionEvent.ACTION_UP) {
				clickableSpanArr[0].onClick(caption.mLabelTextView);
				return true;
			}
		}
		return false;
	}

	CaptionTouchHandler(TubePlaySuperBigMarqueeCaptionPresenter captionPresenter) {
		this.presenter = captionPresenter;
	}

}
