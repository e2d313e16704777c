/*
 * Robolectric tests of the linked-accounts rows. Setup logs in by phone, links WeChat through the
 * passport service and opens the screen. It then waits until the WeChat row shows a linked value
 * and the loading fragment is gone. Each test therefore starts from a settled screen with WeChat
 * linked and QQ not.
 */
package com.eldero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.login.bind.BindThirdPlatformActivity;
import com.kuaishou.android.toast.PopupToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import com.velbeno.gifshow.tube2.TubeTestSupport;

/** The linked-accounts rows: a linked row unlinks and shows unbound again; an unlinked row without its app says so. */
@RunWith(RobolectricTestRunner.class)
public class LinkedAccountBranchesTest {
  private BindThirdPlatformActivity activity;
  /**
   * Text of an unbound row, read from the screen's resources.
   */
  private String unbound;

  @Before
  public void setUp() throws Exception {
    TubeTestSupport.startServer();
    TubeTestSupport.loginByPhone("13800138022");
    TubeTestSupport.reply(LoginTestSupport.passport().bindBySns("WECHAT", "wx-code-22"));
    activity = Robolectric.buildActivity(BindThirdPlatformActivity.class).setup().get();
    unbound = activity.getString(R.string.tube_unbind);
    TextView wechat = activity.findViewById(R.id.tv_wechat);
    TubeTestSupport.waitFor(() -> wechat.getText().length() > 0 && !unbound.equals(wechat.getText().toString())
        && activity.getSupportFragmentManager().findFragmentByTag("loading") == null);
  }

  @After
  public void tearDown() {
    TubeTestSupport.stopServer();
  }

  @Test
  public void unlinkingALinkedRowShowsItUnbound() throws Exception {
    TextView wechat = activity.findViewById(R.id.tv_wechat);
    activity.findViewById(R.id.rl_wechat).performClick();
    // Runs pending main-thread work so the menu's fragment transaction has happened before the
    // menu is looked up by tag.
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment menu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("unbind_dialog");
    RecyclerView items = TubeTestSupport.filledList(menu.requireView());
    // The menu's first row is the remove-bind action.
    View unlink = TubeTestSupport.tapTarget(items.getChildAt(0), R.id.text, R.id.text);
    assertEquals(activity.getString(R.string.tube_remove_bind), ((TextView) unlink).getText().toString());
    unlink.performClick();
    // The row turns unbound only after the unbind request returns.
    TubeTestSupport.waitFor(() -> unbound.equals(wechat.getText().toString()));

    assertEquals(unbound, wechat.getText().toString());
  }

  @Test
  public void anUnlinkedRowWithoutItsAppSaysSo() throws Exception {
    String noApp = activity.getString(R.string.login_auth_no_app_tips);
    // The toast shown before the click, so the wait accepts only a new one.
    PopupToast earlier = PopupToast.getCurrent();
    // QQ is not linked, so a click starts linking it, and without its app the screen shows the
    // no-app tip.
    activity.findViewById(R.id.rl_qq).performClick();
    TubeTestSupport.waitFor(() -> PopupToast.getCurrent() != null && PopupToast.getCurrent() != earlier
        && noApp.equals(PopupToast.getCurrent().getText().toString()));

    assertNotSame(earlier, PopupToast.getCurrent());

    assertEquals(noApp, PopupToast.getCurrent().getText().toString());
    // The failed attempt leaves the row unbound.
    assertEquals(unbound, ((TextView) activity.findViewById(R.id.tv_qq)).getText().toString());
  }
}
