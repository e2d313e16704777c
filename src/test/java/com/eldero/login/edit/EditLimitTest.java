/*
 * Checks that once the server's count of profile edits left reaches zero, tapping save on the edit
 * screen only shows the zero-edits message and opens no dialog. The test logs in against the stub
 * server and makes three profile updates through the passport service. It opens the edit screen
 * with a prepared profile and waits for UserStore to read zero edits left. It then clicks save and
 * waits for a new toast carrying that message.
 */
package com.eldero.login.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.eldero.accountinterface.AccountPlugin;
import com.eldero.accountinterface.PassportService;
import com.eldero.login.R;
import com.eldero.logininterface.UserInfo;
import com.kuaishou.android.toast.PopupToast;
import com.velbeno.gifshow.entity.UserStore;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** With no profile edits left (the server's count), saving is refused with a message and asks nothing. */
@RunWith(RobolectricTestRunner.class)
public class EditLimitTest {

  @After
  public void tearDown() {
    // Runs after the test even when an assertion fails, so the stub server started inside the test
    // is always stopped.
    TubeTestSupport.stopServer();
  }

  @Test
  public void noEditsLeftRefusesToSave() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800138023");
    PassportService passport = PluginManager.get(AccountPlugin.class).getPassportService();
    // Each update changes only the nickname (Name0, Name1, Name2) and hands its result to
    // TubeTestSupport.reply before the next one starts.
    for (int i = 0; i < 3; i++) {
      TubeTestSupport.reply(passport.updateUserInfo("Name" + i, null, null, null, null));
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
        .putExtra("extra_edit_profile_model", new UserInfo("Nova", "F", "1990-05-17", null, null, "hi"));
    EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
    // The count lands in UserStore asynchronously, so the click below would otherwise meet a count
    // not yet loaded instead of zero.
    TubeTestSupport.waitFor(() -> UserStore.INSTANCE.getRemainUpdateProfileTimes2() == 0);

    // The toast showing before the click is kept so the wait below accepts only a toast made by
    // this click.
    PopupToast earlier = PopupToast.getCurrent();
    activity.findViewById(R.id.tv_edit_profile_next).performClick();
    String zero = activity.getString(R.string.login_edit_profile_remain_times_zero);
    TubeTestSupport.waitFor(() -> PopupToast.getCurrent() != null && PopupToast.getCurrent() != earlier
        && zero.equals(PopupToast.getCurrent().getText().toString()));
    assertNotSame(earlier, PopupToast.getCurrent());
    assertEquals(zero, PopupToast.getCurrent().getText().toString());
    // With edits left a confirm dialog appears on save; here no dialog may exist at all.
    assertNull(ShadowDialog.getLatestDialog());
  }
}
