/*
 * Loads a shadow drawable and a pixel offset from app resources when constructed. The public
 * constructor casts the dimension to int, truncating it, for example 27.5 px becomes 27.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.kuaishou.gifshow.resources.ResourceIds;

public final class NavShadow {
	Drawable shadowDrawable;
	int shadowOffset;

	public NavShadow(Context context) {
		this(context, (int) context.getResources().getDimension(ResourceIds.dimen.dimen_10dp));
	}

	private NavShadow(Context context, int shadowOffset) {
		shadowDrawable = context.getResources().getDrawable(ResourceIds.drawable.image_nav_shadow);
		this.shadowOffset = shadowOffset;
	}
}
