/*
 * Checks, under Robolectric, what a CrashHandler built on the test application does with a Java
 * crash. Its message must land in the Java-crash log file, and the throwable must still go on to
 * the default handler that was set when the CrashHandler was built. A second crash through the
 * same handler must be passed on but not logged. Each test puts a recording lambda in as the
 * default handler, and the field and the @After method put the earlier handler back.
 */
package warpper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.io.Files;
import com.kwai.breakpad.JavaCrashHandler;
import com.kwai.breakpad.util.CrashDirUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The handler the start installs writes a Java crash to its dump and log files, in the app's crash
 * folder where the next start looks for them, and then hands the crash on to the handler it
 * replaced.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {
  /**
   * JUnit makes a fresh instance for each test method, so this captures the default handler before
   * that test replaces it.
   */
  private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

  @After
  public void restoreHandler() {
    // Without this, the recording lambda would stay the default for later tests, and the
    // instanceof check in the first test would fail if that test ran after another.
    Thread.setDefaultUncaughtExceptionHandler(original);
  }

  @Test
  public void aJavaCrashIsWrittenAndPassedOn() throws Exception {
    assertTrue(original instanceof CrashHandler);
    // A one-element array lets the lambda store the throwable, since it can only capture
    // effectively final locals.
    Throwable[] passedOn = new Throwable[1];
    // This is set before the CrashHandler is built, because the assertion expects the crash to
    // reach whatever default was set at that moment.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn[0] = e);
    IllegalStateException crash = new IllegalStateException("player state lost");

    new CrashHandler(RuntimeEnvironment.getApplication()).uncaughtException(Thread.currentThread(), crash);

    assertSame(crash, passedOn[0]);
    File dump = CrashDirUtils.getDir(CrashType.JAVA_CRASH, DirType.DUMP, RuntimeEnvironment.getApplication(), null);
    String log = Files.asCharSource(new File(dump, JavaCrashHandler.FILE_NAME_BASE + ".log"), StandardCharsets.UTF_8).read();
    // The log text is the failure message, so a failed run shows what was written.
    assertTrue(log, log.contains("player state lost"));
  }

  @Test
  public void aCrashWhileHandlingIsOnlyPassedOn() throws Exception {
    // This counter is an array for the same reason as above; each crash passed on adds one.
    int[] passedOn = new int[1];
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn[0]++);
    CrashHandler handler = new CrashHandler(RuntimeEnvironment.getApplication());
    handler.uncaughtException(Thread.currentThread(), new IllegalStateException("first crash"));
    handler.uncaughtException(Thread.currentThread(), new IllegalStateException("second crash"));

    assertEquals(2, passedOn[0]);
    // The path comes from the JavaCrashHandler singleton's log file rather than being built from
    // the dump folder.
    String log = Files.asCharSource(JavaCrashHandler.getInstance().mLogFile, StandardCharsets.UTF_8).read();
    // The second crash is counted as passed on, but its message must not reach the log.
    assertTrue(log, log.contains("first crash") && !log.contains("second crash"));
  }
}
