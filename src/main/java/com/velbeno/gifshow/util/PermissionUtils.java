/*
 * Wraps a runtime permission request for an activity in an RxJava Observable of Boolean results.
 */
package com.velbeno.gifshow.util;

import android.app.Activity;

import com.permissions.rx.PermissionRequester;

import io.reactivex.Observable;

public final class PermissionUtils
{
	public static Observable<Boolean> requestPermissions(Activity activity, String... permissions)
	{
		PermissionRequester requester = new PermissionRequester(activity);
		// Starts a one-item stream with TRIGGER and composes it with the requester's
		// ensurePermissions transformer, whose output becomes the returned stream.
		return Observable.just(PermissionRequester.TRIGGER).compose(requester.ensurePermissions(permissions));
	}
}
