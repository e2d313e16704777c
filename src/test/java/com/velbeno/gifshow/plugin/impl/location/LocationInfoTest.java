package com.velbeno.gifshow.plugin.impl.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.plugin.impl.location.cache.LocationCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A location gives its coordinates as short text, an unknown one reads as 0, and with no
 * location provider registered (the app registers none) no last location is restored.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationInfoTest {

  static final class Place extends LocationInfo {
    Place(double latitude, double longitude, String address) {
      super(latitude, longitude, address);
    }

    @Override
    public void updateAddress() {
    }
  }

  @Test
  public void coordinatesAndTheLastLocation() {
    Place place = new Place(39.9087654, 116.4, "Dongcheng");
    assertEquals("39.908765", place.getLatitudeString());
    assertEquals("116.4", place.getLongitudeString());
    assertEquals("RG9uZ2NoZW5n", place.getAddressBase64ForUrl(0));

    Place unknown = new Place(Double.NaN, 116.4, "");
    assertTrue(unknown.isIllegalLocation());
    assertEquals("0", unknown.getLatitudeString());

    assertNull(LocationCache.loadLastLocation(Place::new));
  }
}
