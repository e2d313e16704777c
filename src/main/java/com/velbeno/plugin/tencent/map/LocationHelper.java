package com.velbeno.plugin.tencent.map;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.GifshowApp;

/**
 * The last position the device knows, for the latitude and longitude request parameters. The app
 * asks for no location itself, so this is null unless location permission was granted and a
 * provider holds a fix.
 */
public final class LocationHelper {
  private LocationHelper() {
  }

  @Nullable
  public static LastLocation getLocation() {
    Context context = GifshowApp.getAppContext();
    if (context == null || (context.checkCallingOrSelfPermission(
        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED)) {
      return null;
    }
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    if (manager == null) {
      return null;
    }
    Location best = null;
    for (String provider : manager.getProviders(true)) {
      try {
        Location location = manager.getLastKnownLocation(provider);
        if (location != null && (best == null || location.getTime() > best.getTime())) {
          best = location;
        }
      } catch (SecurityException e) {
        // permission withdrawn meanwhile: this provider gives nothing
      }
    }
    return best == null ? null : new LastLocation(best.getLatitude(), best.getLongitude());
  }

  /** A known position; the strings are the plain decimal degrees. */
  public static final class LastLocation {
    private final double mLatitude;
    private final double mLongitude;

    LastLocation(double latitude, double longitude) {
      mLatitude = latitude;
      mLongitude = longitude;
    }

    public String getLatitudeString() {
      return String.valueOf(mLatitude);
    }

    public String getLongitudeString() {
      return String.valueOf(mLongitude);
    }
  }
}
