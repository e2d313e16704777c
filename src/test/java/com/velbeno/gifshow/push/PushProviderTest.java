/*
 * Writes push_is_background through PushConfig, then reads it back three ways. The ways are the
 * preferences PushConfig returns, a query on the provider whose authority is "PUSH_PROVIDER." plus
 * the package name, and PushConfig.getString. Each must give the string "true", so the boolean is
 * stored as text.
 */
package com.velbeno.gifshow.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Outside the push process, push config is written and read back through the provider. */
@RunWith(RobolectricTestRunner.class)
public class PushProviderTest {

  @Test
  public void configGoesThroughTheProvider() {
    Application app = RuntimeEnvironment.getApplication();
    PushConfig config = PushConfig.getInstance(app);
    config.setBackground(true);

    assertEquals("true", config.getPreferences().getString("push_is_background", null));
    Uri uri = Uri.parse("content://PUSH_PROVIDER." + app.getPackageName() + "?key=push_is_background");
    // The key goes in the uri's query, and the value comes back in column 0 of the first row;
    // try-with-resources closes the cursor.
    try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
      assertTrue(cursor.moveToFirst());
      assertEquals("true", cursor.getString(0));
    }
    // The default "false" would come back if the key were not found.
    assertEquals("true", config.getString("push_is_background", "false"));
  }
}
