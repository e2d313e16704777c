/*
 * A shared, stateless formatter that ignores both the text and the user and returns the same
 * getAtUserTag() value for every mention.
 */
package com.velbeno.gifshow.tube2.slideplay.comment.marquee;

import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.widget.mention.SelectionCallback;

final class CaptionUserNameFormatter implements SelectionCallback {
	static final SelectionCallback instance = new CaptionUserNameFormatter();
	
	@Override
	public final String format(String str, User user) {
		return TubePlaySuperBigMarqueeCaptionPresenter.getAtUserTag();
	}
	
	private CaptionUserNameFormatter() {
	}
}
