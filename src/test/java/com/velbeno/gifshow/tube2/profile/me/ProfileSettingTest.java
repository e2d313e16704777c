/*
 * Checks the settings screen's rows. For a logged-in user the list holds eleven items, and the row
 * at position 8 is bound by hand to read its version title. A second test grants storage
 * permission and launches home, then waits for home's upgrade dialog. It scrolls through every
 * settings row and records which of four optional views are visible, expecting only the upgrade
 * mark on row 8.
 */
package com.velbeno.gifshow.tube2.profile.me;

import static com.velbeno.gifshow.tube2.TubeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velbeno.gifshow.tube2.TubeTestSupport;
import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.tube2.R;
import com.velbeno.utility.build.BuildInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The settings screen of a logged-in user lists its eleven setting rows; the version row shows the version App sets. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingTest {

  @Before
  public void setUp() throws Exception {
    startServer();
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void settingsListTheRows() throws Exception {
    loginByPhone("13800000003");
    Activity activity = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
    RecyclerView list = filledList(activity.getWindow().getDecorView());
    assertEquals(11, list.getAdapter().getItemCount());
    RecyclerView.Adapter adapter = list.getAdapter();
    // A new view holder is created and bound for position 8, so its text can be read without
    // scrolling the list to a row that may be off screen.
    RecyclerView.ViewHolder versionRow = adapter.createViewHolder(list, adapter.getItemViewType(8));
    adapter.bindViewHolder(versionRow, 8);
    TextView title = versionRow.itemView.findViewById(R.id.profile_setting_item_textView);
    // The expected title is the current_version string followed directly by
    // BuildInfo.VERSION_NAME, with no separator.
    assertEquals(activity.getString(R.string.current_version) + BuildInfo.VERSION_NAME, title.getText().toString());
  }

  /** No row shows a switch or a cache label: only the version row says a newer version, found at start, is there. */
  @Test
  public void rowsShowOnlyTheExtrasTheirTypeAsksFor() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    launchHome();
    // A non-null latest dialog means home has shown its upgrade prompt, so the newer version is
    // known before the settings screen opens.
    waitFor(() -> ShadowDialog.getLatestDialog() != null); // the home screen's upgrade prompt
    Activity activity = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
    RecyclerView list = filledList(activity.getWindow().getDecorView());
    StringBuilder shown = new StringBuilder();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Scrolling and then running the looper lays out row i; without that,
      // findViewHolderForAdapterPosition returns null for rows not yet laid out.
      list.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      View row = list.findViewHolderForAdapterPosition(i).itemView;
      for (int id : new int[] {R.id.notice_btn, R.id.clear_memory, R.id.version_state, R.id.upgrade}) {
        if (row.findViewById(id).getVisibility() == View.VISIBLE) {
          // Each row must contain all four views, or findViewById returns null and this throws;
          // every visible one adds "position:name ", so a visible upgrade view on row 8 alone
          // gives "8:upgrade ".
          shown.append(i).append(':').append(activity.getResources().getResourceEntryName(id)).append(' ');
        }
      }
    }
    assertEquals("8:upgrade ", shown.toString());
  }
}
