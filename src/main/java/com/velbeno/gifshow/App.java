/*
 * Application entry point that fills the static BuildInfo fields and installs MultiDex before
 * handing over to GifshowApp's attach logic.
 */
package com.velbeno.gifshow;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.smile.gifmaker.BuildChannel;
import com.velbeno.utility.build.BuildInfo;

@Keep
public class App extends GifshowApp {
  @Override
  protected void attachBaseContext(Context base) {
    // Runs before super.attachBaseContext because GifshowApp copies BuildInfo.PACKAGE_NAME into
    // PACKAGE there.
    attachBuildConfig();
    MultiDex.install(base);
    super.attachBaseContext(base);
  }

  private void attachBuildConfig() {
    BuildInfo.BUILD_TYPE = "release";
    BuildInfo.DEBUG = false;
    BuildInfo.FLAVOR = "dev";
    BuildInfo.VERSION_CODE = 156;
    BuildInfo.VERSION_NAME = "1.0.1.156";
    BuildInfo.CHANNEL = BuildChannel.CHANNEL;
    BuildInfo.PACKAGE_NAME = "com.muyuanapp.android.eldero";
  }
}
