package com.velbeno.gifshow.tube2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldero.accountinterface.AccountPlugin;
import com.liulishuo.filedownloader.FileDownloadMessageStation;
import com.liulishuo.filedownloader.FileDownloader;
import com.eldero.accountinterface.PassportService;
import com.eldero.accountinterface.model.LoginResult;
import com.eldero.accountinterface.model.ProfileResponse;
import com.eldero.accountinterface.model.UserProfile;
import com.eldero.login.util.LoginHelper;
import com.velbeno.gifshow.entity.QPhotoConfig;
import com.velbeno.gifshow.recycler.widget.HeaderFooterAdapter;
import com.velbeno.gifshow.tube.RouterActivity;
import com.velbeno.gifshow.tube2.event.FollowStateChangeEvent;
import com.velbeno.gifshow.tube2.feed.TubeFeedFragment;
import com.velbeno.gifshow.tube2.home.TubeHomeFragment;
import com.velbeno.gifshow.tube2.home.TubeMainActivity;
import com.velbeno.gifshow.tube2.profile.me.MeProfileFragment;
import com.velbeno.gifshow.util.FollowHelper;
import com.velbeno.gifshow.util.rx.EventBus;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Shared steps of the home, feed, search, profile and rank tests: the stand-in server, login, waiting for replies. */
public final class TubeTestSupport {
  private TubeTestSupport() {
  }

  public static void startServer() throws Exception {
    QPhotoConfig.setHost("http://127.0.0.1:" + StubServer.start(0) + "/rest/dro/");
  }

  /**
   * Stops the stand-in server once the app has no request on its way and the main thread has
   * handled the replies, and drops this test's delayed work (a page list's cached page comes 2 s
   * late): a reply or page that came later would run among this test's views in the next test's
   * start, before its application is there. FileDownloader's last batch of messages is handed
   * over too: it posts no batch while one waits, so a batch dropped with this test would stall
   * every later download.
   */
  public static void stopServer() {
    for (int quiet = 0, round = 0; quiet < 3 && round < 400; round++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (downloadBatchWaiting()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FileDownloadMessageStation.DEFAULT_INTERVAL));
      }
      quiet = requestsRunning() || downloadBatchWaiting() || !shadowOf(Looper.getMainLooper()).isIdle()
          ? 0 : quiet + 1;
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    Schedulers.computation().shutdown();
    Schedulers.computation().start();
    StubServer.stop();
  }

  /** Whether FileDownloader holds messages for a batch that the main thread has yet to take. */
  private static boolean downloadBatchWaiting() {
    try {
      for (String name : new String[] {"waitingQueue", "disposingList"}) {
        Field field = FileDownloadMessageStation.class.getDeclaredField(name);
        field.setAccessible(true);
        if (!((Collection<?>) field.get(FileDownloadMessageStation.getImpl())).isEmpty()) {
          return true;
        }
      }
      return false;
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Whether a thread other than the JVM's, the test runner's and the stand-in server's is at work. */
  private static boolean requestsRunning() {
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread != Thread.currentThread() && thread.getState() == Thread.State.RUNNABLE
          && !thread.getName().matches("surefire.*|Signal Dispatcher|Reference Handler|Notification Thread"
              + "|Attach Listener|HTTP-Dispatcher|Common-Cleaner|process reaper|RenderThread")) {
        return true;
      }
    }
    return false;
  }

  /**
   * FileDownloader hands download messages to the main looper in delayed batches and posts no batch while one is
   * pending; Robolectric drops the pending one between tests, which would stall later tests' downloads. So the
   * downloads are stopped and their messages handed over (a handed-over completion starts the next download, hence
   * the rounds) until FileDownloader is idle and unbinds; then the server is stopped.
   */
  public static void stopDownloadsAndServer() throws InterruptedException {
    FileDownloader downloader = FileDownloader.getImpl();
    int rounds = 0;
    do {
      downloader.pauseAll();
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    } while (++rounds < 40 && !downloader.unBindServiceIfIdle() && downloader.isServiceConnected());
    stopServer();
  }

  /**
   * Logs in with an SMS code, as the phone login screen does; a new account's profile is saved as the server
   * proposes it, as on the complete-profile screen that such a login opens.
   */
  public static void loginByPhone(String phone) {
    PassportService passport = PluginManager.get(AccountPlugin.class).getPassportService();
    reply(passport.sendSmsCode("+86", phone));
    TestObserver<LoginResult> login = finished(passport.loginBySmsCode("+86", phone, StubServer.lastSmsCode(phone)));
    Throwable error = login.errorCount() > 0 ? login.errors().get(0) : null;
    if (error instanceof KwaiException && ((KwaiException) error).getErrorCode() == 100110044) {
      LoginResult result = (LoginResult) ((KwaiException) error).mResponse.body();
      UserProfile prefill = result.prefillProfile;
      ProfileResponse saved = reply(passport.setUserInfo(prefill.nickName, prefill.gender, prefill.signature,
          prefill.birthday, null));
      LoginHelper.saveLoginUser(result.userId, saved.userProfile);
      return;
    }
    if (error != null) {
      throw new AssertionError(error);
    }
    LoginResult result = login.values().get(0);
    LoginHelper.saveLoginUser(result.userId, result.userProfile);
  }

  /** Has the logged-in viewer follow the user and waits until the server has accepted it. */
  public static void follow(String userId) throws InterruptedException {
    boolean[] done = new boolean[1];
    Disposable watching = EventBus
        .observe(FollowStateChangeEvent.class).subscribe(e -> done[0] = true);
    FollowHelper.followUser(RuntimeEnvironment.getApplication(), userId, true);
    waitFor(() -> done[0]);
    watching.dispose();
  }

  /** Starts the app from the launcher, as a user does, and returns the home screen it opens. */
  public static TubeMainActivity launchHome() {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    RouterActivity router = Robolectric.buildActivity(RouterActivity.class, launch).setup().get();
    return Robolectric.buildActivity(TubeMainActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
  }

  /**
   * The feed of the home screen's shown channel tab, once its first page is in; the home screen has no tab until
   * the server's channels are in.
   */
  public static TubeFeedFragment shownFeed(FragmentActivity home) throws InterruptedException {
    TubeFeedFragment[] feed = new TubeFeedFragment[1];
    waitFor(() -> {
      Object page = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
      ViewPager tabs = page instanceof TubeHomeFragment ? first(((TubeHomeFragment) page).getView(), ViewPager.class) : null;
      feed[0] = tabs != null && tabs.getAdapter() != null && tabs.getAdapter().getCount() > 0
          ? (TubeFeedFragment) ((TubeHomeFragment) page).getCurrentFragment() : null;
      return feed[0] != null && feed[0].getView() != null && feed[0].getPageList().getCount() > 0;
    });
    return feed[0];
  }

  /** The view of a list's row, scrolled into sight. */
  public static View row(RecyclerView list, int position) {
    list.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idle();
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Shows the Mine tab in a bare host as the home screen does (added hidden, then shown) and returns it. */
  public static MeProfileFragment openMineTab() {
    FragmentActivity host =
        Robolectric.buildActivity(FragmentActivity.class).setup().get();
    MeProfileFragment mine = new MeProfileFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).hide(mine).commitNow();
    host.getSupportFragmentManager().beginTransaction().show(mine).commitNow();
    return mine;
  }

  /** Taps a row of the shown Mine tab, checks it starts the screen, builds that screen and returns its filled list. */
  public static RecyclerView openFromMineTab(int rowId, Class<? extends Activity> screen) throws InterruptedException {
    FragmentActivity host = openMineTab().requireActivity();
    View[] row = new View[1];
    waitFor(() -> (row[0] = host.findViewById(rowId)) != null);
    row[0].performClick();
    Intent started = shadowOf(host).getNextStartedActivity();
    Assert.assertEquals(screen.getName(), started.getComponent().getClassName());
    return filledList(Robolectric.buildActivity(screen, started).setup().get().getWindow().getDecorView());
  }

  /**
   * The first reply of a request, waited for while the main thread, where replies come, runs
   * (blockingFirst would stop it); a failed request fails the test.
   */
  public static <T> T reply(Observable<T> request) {
    TestObserver<T> observer = finished(request);
    if (observer.errorCount() > 0) {
      throw new AssertionError(observer.errors().get(0));
    }
    return observer.values().get(0);
  }

  /** The error a request fails with, waited for as {@link #reply}; null if it succeeds. */
  public static Throwable failure(Observable<?> request) {
    TestObserver<?> observer = finished(request);
    return observer.errorCount() > 0 ? observer.errors().get(0) : null;
  }

  private static <T> TestObserver<T> finished(Observable<T> request) {
    TestObserver<T> observer = request.take(1).test();
    try {
      waitFor(observer::isTerminated);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    return observer;
  }

  /** Runs the main looper until the condition holds (network replies arrive on other threads). */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Waits until the first list under root shows a row of its page and returns it; the rows a list's
   * {@link HeaderFooterAdapter} adds after the page (its loading row, its tips) are not the page's.
   */
  public static RecyclerView filledList(View root) throws InterruptedException {
    RecyclerView[] list = new RecyclerView[1];
    waitFor(() -> (list[0] = first(root, RecyclerView.class)) != null && showsPageRow(list[0]));
    Assert.assertTrue("the list shows a row of its page", list[0] != null && showsPageRow(list[0]));
    return list[0];
  }

  private static boolean showsPageRow(RecyclerView list) {
    RecyclerView.Adapter<?> adapter = list.getAdapter();
    int rows = adapter instanceof HeaderFooterAdapter
        ? ((HeaderFooterAdapter) adapter).wrappedAdapter.getItemCount() : adapter == null ? 0 : adapter.getItemCount();
    int shown = list.getChildCount() > 0 ? list.getChildAdapterPosition(list.getChildAt(0)) : RecyclerView.NO_POSITION;
    return shown >= 0 && shown < rows;
  }

  /**
   * The view with clickId in row, checked to be what a user can tap: it has a click listener and a
   * size, and holds the view with contentId (what the user sees there).
   */
  public static View tapTarget(View row, int clickId, int contentId) {
    View target = row.findViewById(clickId);
    Assert.assertTrue("listens for taps", target.hasOnClickListeners());
    Assert.assertTrue("has a size", target.getWidth() > 0 && target.getHeight() > 0);
    View content = row.findViewById(contentId);
    while (content != target && content.getParent() instanceof View) {
      content = (View) content.getParent();
    }
    Assert.assertSame("holds what the user taps", target, content);
    return target;
  }

  /** The first view of the type in root's tree, depth first. */
  public static <T extends View> T first(View root, Class<T> type) {
    if (type.isInstance(root)) {
      return type.cast(root);
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        T found = first(((ViewGroup) root).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
