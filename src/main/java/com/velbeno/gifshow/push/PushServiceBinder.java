/*
 * A Binder that holds its PushSdkService only through a WeakReference, so the binder does not keep
 * the service reachable.
 */
package com.velbeno.gifshow.push;

import android.os.Binder;

import java.lang.ref.WeakReference;

final class PushServiceBinder extends Binder {
  WeakReference<PushSdkService> serviceRef;
}
