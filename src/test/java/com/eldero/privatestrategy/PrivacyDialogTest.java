/*
 * Drives the privacy-terms dialog that PrivateStrategyPlugin shows through a FragmentManager,
 * checking its texts and what each button does. Each test builds a bare FragmentActivity host and
 * asks the plugin to show the dialog under the tag privateStrategy. The callback it passes records
 * every onConfirm and onCancel into a shared log. It then idles the main looper so the fragment
 * transaction runs. Accepting must store the consent in CommonPreferences and remove the dialog.
 * Rejecting must swap it for the quit dialog, whose back button reopens the terms.
 */
package com.eldero.privatestrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.eldero.privateinterface.PrivateStrategyCallback;
import com.eldero.privateinterface.PrivateStrategyPlugin;
import com.velbeno.gifshow.entity.CommonPreferences;
import com.velbeno.utility.plugin.PluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The terms and the quit dialog show their texts; accepting stores the consent and tells the caller; rejecting opens the quit dialog. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
  /**
   * Callback log in call order, one word and a space per call, so a test compares the whole
   * sequence at once, e.g. "confirm cancel "; JUnit makes a new instance per test, so each test
   * starts empty.
   */
  private final StringBuilder calls = new StringBuilder();

  private FragmentManager show() {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FragmentManager fm = host.getSupportFragmentManager();
    PluginManager.get(PrivateStrategyPlugin.class).showChooseDialog(fm, "privateStrategy", new PrivateStrategyCallback() {
      @Override public void onConfirm() { calls.append("confirm "); }
      @Override public void onCancel() { calls.append("cancel "); }
    });
    // Showing a DialogFragment commits a transaction that runs on the main looper; without this
    // idle, findFragmentByTag would not yet find the dialog.
    shadowOf(Looper.getMainLooper()).idle();
    return fm;
  }

  @Test
  public void acceptStoresConsent() {
    FragmentManager fm = show();
    PrivateStrategyDialog dialog = (PrivateStrategyDialog) fm.findFragmentByTag("privateStrategy");
    View terms = dialog.requireView();
    assertEquals(dialog.getString(R.string.private_protect_strategy_content), text(terms, R.id.private_content));
    assertEquals(dialog.getString(R.string.disagree), text(terms, R.id.disagree));
    assertEquals(dialog.getString(R.string.agree), text(terms, R.id.agree));
    terms.findViewById(R.id.agree).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(CommonPreferences.INSTANCE.isAcceptPrivateStrategy());
    // Accepting fires both callbacks, onConfirm first and then onCancel.
    assertEquals("confirm cancel ", calls.toString());
    assertNull(fm.findFragmentByTag("privateStrategy"));
  }

  @Test
  public void rejectOpensQuitDialog() {
    FragmentManager fm = show();
    ((PrivateStrategyDialog) fm.findFragmentByTag("privateStrategy")).requireView().findViewById(R.id.disagree).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The quit dialog is added under its own tag, and the terms dialog's tag is gone, as checked
    // below.
    PrivateQuitDialog quit = (PrivateQuitDialog) fm.findFragmentByTag("confirmPrivateStrategy");
    assertNotNull(quit);
    assertEquals(quit.getString(R.string.quit_app), text(quit.requireView(), R.id.quit_app));
    assertEquals(quit.getString(R.string.watch_private_strategy), text(quit.requireView(), R.id.back_private_confirm));
    assertNull(fm.findFragmentByTag("privateStrategy"));
  }

  /**
   * Reads the text of the view with id under root; a missing view ends in a NullPointerException,
   * and a view that is not a TextView in a ClassCastException.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void goingBackFromQuitReopensTheTermsWithTheSameCallback() {
    FragmentManager fm = show();
    ((PrivateStrategyDialog) fm.findFragmentByTag("privateStrategy")).requireView().findViewById(R.id.disagree).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((PrivateQuitDialog) fm.findFragmentByTag("confirmPrivateStrategy")).requireView()
        .findViewById(R.id.back_private_confirm).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The back button closes the quit dialog before the terms reappear.
    assertNull(fm.findFragmentByTag("confirmPrivateStrategy"));

    ((PrivateStrategyDialog) fm.findFragmentByTag("PrivateStrategy")).requireView().findViewById(R.id.agree).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("confirm confirm cancel ", calls.toString()); // each showing confirms, the agree cancels
    assertTrue(CommonPreferences.INSTANCE.isAcceptPrivateStrategy());
  }
}
