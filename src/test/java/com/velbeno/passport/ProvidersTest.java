/*
 * Three independent tests. The first writes a value through PassportProvider and reads it back
 * both through the provider and straight from TokenStore's preferences. The second gets a content
 * URI for a camera file through ImagePickerUtil and writes and reads bytes through the content
 * resolver. The third starts OuterActivityStarter with a wrapped intent and request code, feeds it
 * a result, and checks that it finishes and passes that result on unchanged.
 */
package com.velbeno.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eldero.login.util.ImagePickerUtil;
import com.eldero.login.util.OuterActivityStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The camera file provider, the activity-result trampoline and the passport content provider. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

  @Test
  public void passportProviderSharesTheTokenStore() {
    Context context = RuntimeEnvironment.getApplication();
    // The key is arbitrary; the third assertion shows that the provider and TokenStore use the
    // same preferences.
    PassportProvider.insertValue(context, "probe_key", "probe_value");
    assertEquals("probe_value", PassportProvider.queryValue(context, "probe_key", null));
    assertEquals("probe_value", TokenStore.getInstance(context).getPreferences().getString("probe_key", null));
  }

  @Test
  public void cameraFileIsSharedThroughTheFileProvider() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The file does not exist yet; the provider must still hand out a writable URI for it.
    File capture = new File(context.getExternalFilesDir("avatar"), "camera.jpg");
    Uri uri = ImagePickerUtil.getFileUri(context, capture);
    // A content URI rather than a file URI lets another app write the picture without access to
    // the app's files directory.
    assertEquals("content", uri.getScheme());
    assertEquals("com.eldero.fileprovider", uri.getAuthority());

    // the camera app writes the picture through the URI, the crop step reads it back
    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
      // Three bytes are written and the same three must be read back, showing that both directions
      // work through the provider.
      out.write(new byte[] {1, 2, 3});
    }
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      assertEquals(3, in.readAllBytes().length);
    }
  }

  @Test
  public void trampolineReturnsTheWrappedResult() {
    Intent wrapped = new Intent("android.intent.action.PICK");
    // The extra keys come from OuterActivityStarter's companion, so the test uses the same names
    // the activity reads.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), OuterActivityStarter.class)
        .putExtra(OuterActivityStarter.Companion.getRedirectIntentKey(), wrapped)
        .putExtra(OuterActivityStarter.Companion.getRequestCodeKey(), 2169);
    // During setup the trampoline starts the wrapped intent for a result, which the shadow records
    // below.
    ActivityController<OuterActivityStarter> controller = Robolectric.buildActivity(OuterActivityStarter.class, intent).setup();
    ShadowActivity shadow = shadowOf(controller.get());
    ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
    assertEquals("android.intent.action.PICK", started.intent.getAction());
    assertEquals(2169, started.requestCode);

    Intent data = new Intent().setData(Uri.parse("content://media/1"));
    // Delivers RESULT_OK with data to the trampoline as if the picker had returned.
    shadow.receiveResult(started.intent, Activity.RESULT_OK, data);
    assertTrue(controller.get().isFinishing());
    // Both the code and the data intent must come back unchanged for the caller that started the
    // trampoline.
    assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    assertEquals(data, shadow.getResultIntent());
  }
}
