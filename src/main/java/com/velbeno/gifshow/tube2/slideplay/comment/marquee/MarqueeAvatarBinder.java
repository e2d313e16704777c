/*
 * Fills a TubePlayBigMarqueeAvatarPresenter from the injection source. The avatar click handler,
 * looked up by a string key, is optional, while the comment and the photo detail parameters are
 * both required. Reset clears all three, so a recycled presenter keeps nothing from its previous
 * item.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.InjectRef;
import com.smile.gifshow.annotation.inject.Injector;
import com.velbeno.gifshow.detail.PhotoDetailActivity;

import java.util.HashSet;
import java.util.Set;

public final class MarqueeAvatarBinder implements Injector {
	private final Set<String> stringKeys = new HashSet<>();
	private final Set<Class> classKeys = new HashSet<>();

	public MarqueeAvatarBinder() {
		this.stringKeys.add("DETAIL_AVATAR_CLICK_HANDLER");
		this.classKeys.add(QComment.class);
		this.classKeys.add(PhotoDetailActivity.PhotoDetailParam.class);
	}

	@Override
	public final void inject(Object object, Object object2) {
		TubePlayBigMarqueeAvatarPresenter avatarPresenter = (TubePlayBigMarqueeAvatarPresenter) object;
		// When the key is absent, the field is left as it is, which after a reset means null.
		if (InjectHelper.has(object2, "DETAIL_AVATAR_CLICK_HANDLER")) {
			avatarPresenter.clickListener = InjectHelper.get(object2, "DETAIL_AVATAR_CLICK_HANDLER", InjectRef.class);
		}
		QComment qComment = (QComment) InjectHelper.get(object2, QComment.class);
		if (qComment == null) {
			// A missing comment or missing detail parameters throw, so the presenter can rely on
			// both being non-null while it is bound.
			throw new IllegalArgumentException("mComment 不能为空");
		}
		avatarPresenter.comment = qComment;
		PhotoDetailActivity.PhotoDetailParam photoDetailParam = (PhotoDetailActivity.PhotoDetailParam) InjectHelper.get(object2, PhotoDetailActivity.PhotoDetailParam.class);
		if (photoDetailParam == null) {
			throw new IllegalArgumentException("mPhotoDetailParam 不能为空");
		}
		avatarPresenter.detailParam = photoDetailParam;
	}

	@Override
	public final void reset(Object object) {
		TubePlayBigMarqueeAvatarPresenter avatarPresenter = (TubePlayBigMarqueeAvatarPresenter) object;
		avatarPresenter.clickListener = null;
		avatarPresenter.comment = null;
		avatarPresenter.detailParam = null;
	}

}
