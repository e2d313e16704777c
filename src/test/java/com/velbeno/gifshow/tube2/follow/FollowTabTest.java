/*
 * Runs the home activity as a guest against the stub server and switches the bottom tabs to the
 * follow tab. Once the recommended cards fill, it checks the names on the first pair. It then
 * clicks the left cover, waits for a new upload to the log/common endpoint, and parses that
 * upload's multipart "content" part as an IMStatsPackage to check its tube id and action type. The
 * same click must start the detail player, and a guest's tap on Follow must start the login
 * screen. contentPart cuts the raw part bytes out of the multipart body.
 */
package com.velbeno.gifshow.tube2.follow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldero.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.tube.stat.TubeStatProto;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.TubeTestSupport;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.tube2.slideplay.TubeDetailActivity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * A guest's follow tab shows the server's recommended tubes two to a card, and tapping a cover sends the tube's
 * stats and opens its first episode.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowTabTest {

  @Before
  public void startServer() throws Exception {
    TubeTestSupport.startServer();
  }

  @After
  public void stopServer() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void guestSeesRecommendedTubesAndACoverTapSendsItsStats() throws Exception {
    TubeMainActivity home = Robolectric.buildActivity(TubeMainActivity.class).setup().get();
    ((TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(1).select();
    // The one-element array lets the wait lambda hand back the view it found.
    TextView[] left = new TextView[1];
    TubeTestSupport.waitFor(() -> (left[0] = home.findViewById(R.id.left_tube_name)) != null
        && left[0].getText().length() > 0);

    // each recommended author in turn: Ada's first tube, then Ben's
    assertEquals("The Lighthouse Keeper", left[0].getText().toString());
    assertEquals("Ada Reel", ((TextView) home.findViewById(R.id.left_author_name)).getText().toString());
    assertEquals("Office Pranks", ((TextView) home.findViewById(R.id.right_tube_name)).getText().toString());

    // Counting first lets the wait notice the upload this click causes, whatever was logged before
    // it.
    int before = StubServer.keptLogs("log/common").size();
    home.findViewById(R.id.left_cover).performClick();
    TubeTestSupport.waitFor(() -> StubServer.keptLogs("log/common").size() > before);
    List<byte[]> logs = StubServer.keptLogs("log/common");
    // The newest kept upload is taken to be the one caused by the click.
    TubeStatProto.IMStatsPackage stats = MessageNano.mergeFrom(new TubeStatProto.IMStatsPackage(),
        contentPart(logs.get(logs.size() - 1)));
    assertArrayEquals(new String[] {"t1"}, stats.tubeIds);
    assertEquals(4, stats.actionType);
    // The same cover click also started the player, so its intent is checked after the stats.
    Intent player = shadowOf(home).getNextStartedActivity();
    assertEquals(TubeDetailActivity.class.getName(), player.getComponent().getClassName());

    // the two cards sit side by side, each under its portrait cover, and a guest's tap on Follow asks for a login
    View leftGroup = home.findViewById(R.id.left_group);
    View cover = home.findViewById(R.id.left_cover);
    // A cover height at least equal to its width means the cover is portrait or square.
    assertTrue(leftGroup.getRight() <= home.findViewById(R.id.right_group).getLeft() && cover.getHeight() >= cover.getWidth());
    TextView follow = (TextView) TubeTestSupport.tapTarget(leftGroup, R.id.left_follow, R.id.left_follow);
    assertEquals(home.getString(R.string.tube_follow), follow.getText().toString());
    follow.performClick();
    assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  /** The bytes of the upload's "content" part. */
  private static byte[] contentPart(byte[] multipart) {
    // ISO-8859-1 maps each byte to exactly one char, so the indexes found in this string are also
    // byte offsets into multipart.
    String body = new String(multipart, StandardCharsets.ISO_8859_1);
    // The part's headers end at the first blank line after its name, and the +4 skips that CRLF
    // CRLF; for example "name=\"content\"\r\n\r\nABC\r\n--b" makes start point at A.
    int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"content\"")) + 4;
    // The part ends at the CRLF before the next boundary, so in that example the result is just
    // ABC, without the line break.
    return Arrays.copyOfRange(multipart, start, body.indexOf("\r\n--", start));
  }
}
