/*
 * Supplies the QComment from the injection source to a TubeBigMarqueeAvatarPresenter, and sets it
 * back to null on reset.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import com.kuaishou.android.model.mix.QComment;
import com.smile.gifshow.annotation.inject.InjectHelper;
import com.smile.gifshow.annotation.inject.Injector;

import java.util.HashSet;
import java.util.Set;

public final class CommentBinder implements Injector {
	private final Set<String> stringKeys = new HashSet();
	private final Set<Class> classKeys = new HashSet();
	
	@Override
	public final void reset(java.lang.Object object) {
		((TubeBigMarqueeAvatarPresenter) object).comment = null;
	}
	
	@Override
	public final void inject(java.lang.Object object, java.lang.Object object2) {
		QComment qComment = (QComment) InjectHelper.get(object2, QComment.class);
		if (qComment == null) {
			// A missing comment is an error, not a skipped field, so the presenter never binds
			// without one.
			throw new IllegalArgumentException("mComment 不能为空");
		}
		((TubeBigMarqueeAvatarPresenter) object).comment = qComment;
	}
	
	public CommentBinder() {
		// QComment is the only class key, and no string keys are registered.
		this.classKeys.add(QComment.class);
	}
}
