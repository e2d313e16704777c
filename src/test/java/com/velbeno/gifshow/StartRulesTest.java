package com.velbeno.gifshow;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velbeno.gifshow.entity.CommonPreferences;
import com.velbeno.gifshow.homepage.model.HomepageTabModel;
import com.velbeno.gifshow.init.InitManagerImpl;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.init.InitModuleProvider;
import com.velbeno.gifshow.init.InitModuleProviderFactory;
import com.velbeno.gifshow.init.module.feature.FirstLaunchInitModule;
import com.velbeno.gifshow.tube.RouterActivity;
import com.velbeno.gifshow.tube2.home.guide.GuideDialogs;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.utility.AppDebugFlags;
import com.velbeno.utility.impl.ImplConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Rules of the start: how the init modules are run and their delayed work, the first launch's consent, a link on a running task. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
  private static final StringBuilder calls = new StringBuilder();

  public static class Recorder extends InitModule {
    private final String name;
    Recorder(String name) { this.name = name; }
    @Override public void onActivityCreated(Activity activity) { calls.append(name).append(' '); }
  }

  public static class HomeShown extends InitModule {
    @Override public void onHomeActivityDisplayedOrAfterCreate5s() { calls.append("home "); }
  }

  public static class Failing extends InitModule {
    @Override public void onActivityCreated(Activity activity) { throw new IllegalStateException("init failed"); }
  }

  public static class FailingAtHome extends InitModule {
    @Override public void onHomeActivityDisplayedOrAfterCreate5s() { throw new IllegalStateException("init failed"); }
  }


  /** An InitManagerImpl over the given modules, in that order (the app's own provider is put back). */
  private static InitManagerImpl managerOf(InitModule... modules) {
    calls.setLength(0);
    ImplConfig.register(InitModuleProvider.class, () -> (InitModuleProvider) () -> Arrays.asList(modules), 1);
    try {
      return new InitManagerImpl();
    } finally {
      ImplConfig.register(InitModuleProvider.class, new InitModuleProviderFactory(), 1);
    }
  }

  /** Modules run in order; one that throws is skipped in a release build and stops the phase in a debug build. */
  @Test
  public void aFailingModuleIsSkippedUnlessDebugging() {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    InitManagerImpl manager = managerOf(new Recorder("first"), new Failing(), new Recorder("last"));
    manager.onActivityCreated(activity);
    assertEquals("first last ", calls.toString());

    AppDebugFlags.debug = true;
    try {
      manager.onActivityCreated(activity);
      fail();
    } catch (IllegalStateException expected) {
      assertEquals("first last first ", calls.toString());
    } finally {
      AppDebugFlags.debug = false;
    }
  }

  /** In a debug build a module that throws at an app event stops that phase once: the next home shown runs it again. */
  @Test
  public void aModuleFailingAtAnEventLeavesThePhaseForTheNextEvent() {
    InitManagerImpl manager = managerOf(new HomeShown(), new FailingAtHome());
    AppDebugFlags.debug = true;
    try {
      EventBus.post(new HomepageTabModel());
      shadowOf(Looper.getMainLooper()).idle();
      manager.onActivityCreatedWithState(Robolectric.buildActivity(Activity.class).get(), null);
      EventBus.post(new HomepageTabModel());
      shadowOf(Looper.getMainLooper()).idle();
    } finally {
      AppDebugFlags.debug = false;
    }
    assertEquals("home home ", calls.toString());
  }

  /** The "home displayed" phase runs once per home creation, however often the home reports it. */
  @Test
  public void homeDisplayedRunsOncePerHomeCreation() {
    InitManagerImpl manager = managerOf(new HomeShown());
    EventBus.post(new HomepageTabModel());
    EventBus.post(new HomepageTabModel());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("home ", calls.toString());

    manager.onActivityCreatedWithState(Robolectric.buildActivity(Activity.class).get(), null);
    EventBus.post(new HomepageTabModel());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("home home ", calls.toString());
  }

  /** Delayed start work waits ten seconds on the main thread, then runs on the background thread. */
  @Test
  public void delayedWorkRunsTenSecondsLaterInTheBackground() throws Exception {
    String[] thread = new String[1];
    CountDownLatch ran = new CountDownLatch(1);
    new Recorder("delayed").postDelayed(() -> {
      thread[0] = Thread.currentThread().getName();
      ran.countDown();
    });
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
    assertFalse(ran.await(200, TimeUnit.MILLISECONDS));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertTrue(ran.await(5, TimeUnit.SECONDS));
    assertTrue(thread[0], thread[0].startsWith("background-pool-"));
  }

  /** A first launch withdraws consent, so home asks for it; a later launch keeps the consent given. */
  @Test
  public void firstLaunchAsksForConsentLaterLaunchesKeepIt() {
    CommonPreferences.INSTANCE.setAppInstallTime(0L);
    CommonPreferences.INSTANCE.setHasTriedDspDeeplink(false);
    FirstLaunchInitModule module = new FirstLaunchInitModule();
    module.onAttach(RuntimeEnvironment.getApplication());
    assertFalse(CommonPreferences.INSTANCE.isAcceptPrivateStrategy());
    assertNotNull(showConsent().findFragmentByTag("privateStrategy"));

    CommonPreferences.INSTANCE.setAcceptPrivateStrategy(true);
    module.onAttach(RuntimeEnvironment.getApplication());
    assertTrue(CommonPreferences.INSTANCE.isAcceptPrivateStrategy());
    assertTrue(CommonPreferences.INSTANCE.isHasTriedDspDeeplink());
    assertNull(showConsent().findFragmentByTag("privateStrategy"));
  }

  private static FragmentManager showConsent() {
    FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    GuideDialogs.showPrivateStrategyDialog(fm, null);
    shadowOf(Looper.getMainLooper()).idle();
    return fm;
  }

  /** A link no route takes, opened on top of a running task, closes the router without opening home. */
  @Test
  public void anUnroutedLinkOnARunningTaskOpensNothing() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("eldero://nowhere/1"));
    ActivityController<RouterActivity> controller = Robolectric.buildActivity(RouterActivity.class, link);
    shadowOf(controller.get()).setIsTaskRoot(false);
    RouterActivity router = controller.setup().get();
    assertNull(shadowOf(router).getNextStartedActivity());
    assertTrue(router.isFinishing());
  }
}
