/*
 * Runs the child mode setup page from end to end. It subscribes to ChildModeChangedEvent and opens
 * ChildModelActivity while the mode is off. It taps the action, enters 1234, confirms, enters the
 * same digits again and confirms. It then checks the stored password, that the event was posted,
 * and that TubeMainActivity was started. The after method clears the password because
 * CommonPreferences keeps its state from one test to the next.
 */
package com.velbeno.gifshow.tube2.profile.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbeno.gifshow.entity.CommonPreferences;
import com.velbeno.gifshow.tube2.R;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.util.rx.EventBus;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page says child mode is off and offers to turn it on; entering a four-digit password twice turns it on. */
@RunWith(RobolectricTestRunner.class)
public class ChildModeTest {

  /** CommonPreferences keeps its preferences object across tests: leave child mode off for the others. */
  @After
  public void turnOff() {
    CommonPreferences.INSTANCE.setChildModelPassWord("");
  }

  @Test
  public void passwordTwiceTurnsChildModeOn() {
    boolean[] posted = new boolean[1];
    // The subscription exists before the page opens, so an event posted at any point while the
    // page runs is caught; the one-element array lets the lambda set the flag.
    Disposable watching = EventBus.observe(TubeMainActivity.ChildModeChangedEvent.class).subscribe(e -> posted[0] = true);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildModelActivity.class);
    ChildModelActivity page = Robolectric.buildActivity(ChildModelActivity.class, intent).setup().get();
    // Running the queued main-thread work fills in the state and action texts before they are
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(page.getString(R.string.child_mode_closed), textOf(page, R.id.child_model_state_text));
    assertEquals("Turn on child mode", textOf(page, R.id.child_model_action));
    page.findViewById(R.id.child_model_action).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    EditText field = page.findViewById(R.id.child_model_edit_text);
    field.setText("1234");
    // the digits are hidden, one dot shows per digit, and the confirm button says what it does
    assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
    // With four digits typed, the fourth dot, choose_img_4, is visible and has a drawable, which
    // shows one dot per digit.
    assertEquals(View.VISIBLE, page.findViewById(R.id.choose_img_4).getVisibility());
    assertNotNull(((ImageView) page.findViewById(R.id.choose_img_4)).getDrawable());
    assertEquals(page.getString(R.string.child_mode_next), textOf(page, R.id.child_model_confirm_btn));
    page.findViewById(R.id.child_model_confirm_btn).performClick();
    // The first confirm moves on to the second entry; typing the same four digits again makes them
    // match, so the second confirm turns the mode on.
    field.setText("1234");
    page.findViewById(R.id.child_model_confirm_btn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The subscription is disposed before the asserts, and posted keeps whatever value it reached.
    watching.dispose();
    assertEquals("1234", CommonPreferences.INSTANCE.getChildModelPassWord());
    assertTrue(posted[0]);
    assertEquals(TubeMainActivity.class.getName(),
        shadowOf(page).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Returns the view's text as a String; the id must name a TextView, or the cast throws.
   */
  private static String textOf(ChildModelActivity page, int id) {
    return ((TextView) page.findViewById(id)).getText().toString();
  }
}
