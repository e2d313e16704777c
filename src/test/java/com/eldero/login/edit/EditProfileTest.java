package com.eldero.login.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.eldero.accountinterface.AccountPlugin;
import com.eldero.login.R;
import com.eldero.login.widget.ChangeAvatarDialog;
import com.eldero.logininterface.UserInfo;
import com.kuaishou.android.model.user.User;
import com.velbeno.gifshow.entity.UserStore;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.profile.me.MeProfileFragment;
import com.velbeno.utility.plugin.PluginManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * A nickname and an intro typed in their screens are saved to the server after the user confirms; so are an avatar
 * taken from the avatar row of the screen the Mine tab opens and a birthday picked on its wheels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileTest {

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void newNicknameAndIntroAreSaved() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800138016");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
        .putExtra("extra_edit_profile_model", new UserInfo("Nova", "F", "1990-05-17", null, null, "hi"));
    EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();

    typeInEditor(activity, R.id.name_root, LoginEditNameActivity.class, R.id.et_name, "Vega");
    typeInEditor(activity, R.id.intro_root, LoginEditIntroActivity.class, R.id.et_intro, "Short dramas");
    // The screen asks the server how many profile edits are left before it offers to save.
    TubeTestSupport.waitFor(() -> UserStore.INSTANCE.getRemainUpdateProfileTimes2() > 0);
    activity.findViewById(R.id.tv_edit_profile_next).performClick();
    ShadowDialog.getLatestDialog().findViewById(com.velbeno.gifshow.R.id.tv_left_button).performClick(); // "yes"
    TubeTestSupport.waitFor(activity::isFinishing);

    String me = PluginManager.get(AccountPlugin.class).getCurrentUserId();
    assertEquals("Vega", StubServer.userField(me, "nickName"));
    assertEquals("Short dramas", StubServer.userField(me, "signature"));
    assertEquals("U", StubServer.userField(me, "gender")); // only changed fields are sent
  }

  /** Taps a profile row, types into the screen it opens, taps Done there and hands its result back. */
  private static void typeInEditor(EditProfileActivity profile, int rowId, Class<? extends Activity> screen, int fieldId,
      String text) {
    profile.findViewById(rowId).performClick();
    Intent toEditor = shadowOf(profile).getNextStartedActivityForResult().intent;
    assertEquals(screen.getName(), toEditor.getComponent().getClassName());
    Activity editor = Robolectric.buildActivity(screen, toEditor).setup().get();
    ((EditText) editor.findViewById(fieldId)).setText(text);
    View done = editor.findViewById(R.id.tv_done);
    assertTrue(done.getGlobalVisibleRect(new Rect())); // the field does not push Done off the screen
    done.performClick();
    shadowOf(profile).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
  }

  /**
   * From the Mine tab's edit button: a photo taken for the avatar (through the app's capture path, the camera's result
   * handed back as the system does) and a birthday picked on its wheels are saved; the server keeps the uploaded bytes
   * as the user's avatar and the birthday, and the Mine tab shows the user it sends back with them.
   */
  @Test
  public void takenAvatarAndPickedBirthdayAreSaved() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800138016");
    MeProfileFragment mine = TubeTestSupport.openMineTab();
    FragmentActivity host = mine.requireActivity();
    host.findViewById(com.velbeno.gifshow.tube2.R.id.profile_edit_button).performClick();
    Intent toEdit = shadowOf(host).getNextStartedActivity();
    EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, toEdit).setup().get();

    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    activity.findViewById(R.id.avatar_root).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("change_avatar_dialog");
    assertTrue(picker instanceof ChangeAvatarDialog);
    picker.getDialog().findViewById(R.id.tv_take_photo).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    byte[] photo = photo();
    try (OutputStream out = activity.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
      out.write(photo); // the camera app writes where the app asked
    }
    shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    TextView done = activity.findViewById(R.id.tv_edit_profile_next);
    TubeTestSupport.waitFor(done::isEnabled); // the photo is the new avatar (no crop app is installed here)

    activity.findViewById(R.id.birthday_root).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    WheelView year = TubeTestSupport.first(activity.getWindow().getDecorView(), WheelView.class);
    drag(year, -3f * year.getHeight() / 7); // up three of its seven rows: three years on
    View finish = activity.findViewById(R.id.finish);
    assertTrue(finish.isEnabled());
    finish.performClick();
    String birthday = ((TextView) activity.findViewById(R.id.tv_birthday)).getText().toString().split(" ")[0];
    assertEquals("2003-01-01", birthday); // the account's profile had none: the wheels started at 2000-01-01

    TubeTestSupport.waitFor(() -> UserStore.INSTANCE.getRemainUpdateProfileTimes2() > 0);
    done.performClick();
    ShadowDialog.getLatestDialog().findViewById(com.velbeno.gifshow.R.id.tv_left_button).performClick(); // "yes"
    TubeTestSupport.waitFor(activity::isFinishing);

    String me = PluginManager.get(AccountPlugin.class).getCurrentUserId();
    assertEquals(birthday, StubServer.userField(me, "birthday"));
    User[] user = new User[1];
    TubeTestSupport.waitFor(() -> (user[0] = mine.getUserViewModel().getUserLiveData().getValue()) != null
        && birthday.equals(user[0].mBirthday));
    assertEquals(birthday, user[0].mBirthday);
    try (InputStream avatar = new URL(user[0].mAvatars[0].mUrl).openStream()) {
      assertArrayEquals(photo, avatar.readAllBytes());
    }
    KwaiImageView shown = host.findViewById(com.velbeno.gifshow.tube2.R.id.avatar);
    TubeTestSupport.waitFor(() -> shown.getHierarchy().hasImage());
    assertTrue(shown.getHierarchy().hasImage());
  }

  /** A small JPEG, as a camera writes. */
  private static byte[] photo() {
    Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.rgb(230, 120, 30));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    return out.toByteArray();
  }

  /** Drags a view by dy with a finger, as a user turns a wheel. */
  private static void drag(View view, float dy) {
    float x = view.getWidth() / 2f;
    float y = view.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, y + dy, 0));
  }
}
