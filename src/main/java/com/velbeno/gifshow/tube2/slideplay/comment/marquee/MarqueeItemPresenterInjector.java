/*
 * Fills a marquee comment row's presenter: the comment (required) and the photo by type, the
 * long-press flag, the marquee pause events and the comment-panel requests by name. reset nulls
 * them again.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.smile.gifshow.annotation.injector.FieldInjector;
import com.smile.gifshow.annotation.injector.Injector;
import com.velbeno.gifshow.entity.QPhoto;

import io.reactivex.subjects.PublishSubject;

public final class MarqueeItemPresenterInjector implements FieldInjector {
	@Override
	public final void reset(Object target) {
		// Clears all five injected fields, so a recycled presenter keeps no comment, photo, like
		// flag or subjects from its previous row.
		TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter t = (TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter) target;
		t.comment = null;
		t.photo = null;
		t.likeFlag = null;
		t.eventSubject = null;
		t.positionSubject = null;
	}

	@Override
	public final void inject(Object target, Object source) {
		TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter t = (TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter) target;
		// The comment is checked before any field is written, so a source without a QComment makes
		// inject throw IllegalArgumentException and leaves the target unchanged.
		Object value = Injector.getByType(source, QComment.class);
		if (value == null) {
			throw new IllegalArgumentException("mComment 不能为空");
		}
		t.comment = (QComment) value;
		// Set only when the source has a QPhoto field; otherwise photo keeps its current value,
		// which is null after reset.
		if (Injector.hasFieldType(source, QPhoto.class)) {
			t.photo = Injector.getByType(source, QPhoto.class);
		}
		if (Injector.hasFieldName(source, "SLIDE_PLAY_BIG_MARQUEE_LONG_CLICK")) {
			// Taken as an InjectRef holder rather than a plain value, so the presenter can write
			// to it, as MarqueeTouchListener does with set(false) on release.
			t.likeFlag = Injector.getHolder(source, "SLIDE_PLAY_BIG_MARQUEE_LONG_CLICK", InjectRef.class);
		}
		// For both named subjects, a null lookup leaves the field as it was, and listeners check
		// them for null before calling onNext.
		value = Injector.getByName(source, "SLIDE_PLAY_BIG_MARQUEE_SCROLL_STATE");
		if (value != null) {
			t.eventSubject = (PublishSubject) value;
		}
		value = Injector.getByName(source, "SLIDE_PLAY_SHOW_COMMENT_DIALOG");
		if (value != null) {
			t.positionSubject = (PublishSubject) value;
		}
	}
}
