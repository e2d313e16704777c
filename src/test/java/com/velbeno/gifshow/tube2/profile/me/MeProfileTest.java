package com.velbeno.gifshow.tube2.profile.me;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The Mine tab, shown to a logged-in user, loads that user's profile and shows the name. */
@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void mineTabShowsTheUsersName() throws Exception {
    loginByPhone("13800000003");
    FragmentActivity activity = openMineTab().requireActivity();
    TextView[] name = new TextView[1];
    waitFor(() -> (name[0] = activity.findViewById(R.id.tv_profile_title_username)) != null
        && "Cleo Viewer".contentEquals(name[0].getText()));
    assertEquals("Cleo Viewer", name[0].getText().toString());
  }
}
