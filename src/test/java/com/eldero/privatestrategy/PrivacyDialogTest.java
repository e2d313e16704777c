package com.eldero.privatestrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

/** Accepting the terms stores the consent and tells the caller; rejecting opens the quit dialog. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
  private final StringBuilder calls = new StringBuilder();

  private FragmentManager show() {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FragmentManager fm = host.getSupportFragmentManager();
    PluginManager.get(PrivateStrategyPlugin.class).showChooseDialog(fm, "privateStrategy", new PrivateStrategyCallback() {
      @Override public void onConfirm() { calls.append("confirm "); }
      @Override public void onCancel() { calls.append("cancel "); }
    });
    shadowOf(Looper.getMainLooper()).idle();
    return fm;
  }

  @Test
  public void acceptStoresConsent() {
    FragmentManager fm = show();
    PrivateStrategyDialog dialog = (PrivateStrategyDialog) fm.findFragmentByTag("privateStrategy");
    dialog.requireView().findViewById(R.id.agree).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(CommonPreferences.INSTANCE.isAcceptPrivateStrategy());
    assertEquals("confirm cancel ", calls.toString());
    assertNull(fm.findFragmentByTag("privateStrategy"));
  }

  @Test
  public void rejectOpensQuitDialog() {
    FragmentManager fm = show();
    ((PrivateStrategyDialog) fm.findFragmentByTag("privateStrategy")).requireView().findViewById(R.id.disagree).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(fm.findFragmentByTag("confirmPrivateStrategy"));
    assertNull(fm.findFragmentByTag("privateStrategy"));
  }

  @Test
  public void goingBackFromQuitReopensTheTermsWithTheSameCallback() {
    FragmentManager fm = show();
    ((PrivateStrategyDialog) fm.findFragmentByTag("privateStrategy")).requireView().findViewById(R.id.disagree).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((PrivateQuitDialog) fm.findFragmentByTag("confirmPrivateStrategy")).requireView()
        .findViewById(R.id.back_private_confirm).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(fm.findFragmentByTag("confirmPrivateStrategy"));

    ((PrivateStrategyDialog) fm.findFragmentByTag("PrivateStrategy")).requireView().findViewById(R.id.agree).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("confirm confirm cancel ", calls.toString()); // each showing confirms, the agree cancels
    assertTrue(CommonPreferences.INSTANCE.isAcceptPrivateStrategy());
  }
}
