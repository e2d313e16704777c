package com.kwai.middleware.azeroth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Turns a link into an intent that opens it inside the app: the app's own activity that handles
 * the link's scheme and path receives it.
 */
public final class AzerothRouter {
  AzerothRouter() {
  }

  public Intent buildIntent(Context context, Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.setPackage(context.getPackageName());
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return intent;
  }
}
