/*
 * Link target of a user mentioned in a marquee comment: the presenter's "at_{user_id}" form.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.util.link.LinkRenderer;

final class MarqueeTextProvider implements LinkRenderer.UserClickListener {
	static final MarqueeTextProvider instance = new MarqueeTextProvider();

	@Override
	public final String onUserClick(String uIdForAt, User user) {
		return TubeSuperBigMarqueeAdapter.TubeSuperBigMarqueePresenter.atUserPlaceholder();
	}

	private MarqueeTextProvider() {
	}
}
