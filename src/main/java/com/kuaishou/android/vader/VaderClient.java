/*
 * Wraps the logging service behind one single-thread executor. The constructor queues the building
 * of the dependency graph and service, and every other operation is queued after it, so tasks run
 * one at a time in submission order. Each task is wrapped so its exceptions reach the config's
 * exception handler. log, flush and updateConfig return at once, while logSync blocks with a
 * timeout. StatCallable assembles a stats snapshot from the service when called.
 */
package com.kuaishou.android.vader;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.channel.LogChannel;
import com.kuaishou.android.vader.channel.LogChannelStats;
import com.kuaishou.android.vader.di.ConfigHolder;
import com.kuaishou.android.vader.di.ContextModule;
import com.kuaishou.android.vader.di.DaggerVaderComponent;
import com.kuaishou.android.vader.di.VaderComponent;
import com.kuaishou.android.vader.service.VaderService;
import com.kuaishou.android.vader.stat.ChannelStat;
import com.kuaishou.android.vader.stat.CollectedStat;
import com.kuaishou.android.vader.stat.DetailStat;
import com.kuaishou.android.vader.stat.SourceStat;
import com.kuaishou.android.vader.stat.VaderStat;
import com.kuaishou.android.vader.config.VaderConfig;
import com.kuaishou.android.vader.thread.ExceptionReportingCallable;
import com.kuaishou.android.vader.thread.ExceptionReportingRunnable;
import com.kuaishou.android.vader.thread.ExecutorFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class VaderClient {
  private final VaderConfig provider;
  /**
   * Assigned by the constructor's queued task on the executor thread, then read by later tasks and
   * by StatCallable.
   */
  VaderComponent engine;
  VaderService core;
  private final ExecutorService executor;

  public VaderClient(Context context, VaderConfig provider, String controlConfig) {
    this.provider = provider;
    executor = ExecutorFactory.createSingleThreadExecutor("vader");
    post(new Runnable() {
      @Override
      public final void run() {
        engine = DaggerVaderComponent.builder().contextModule(new ContextModule(context)).configHolder(new ConfigHolder(provider, controlConfig)).build();
        core = engine.getService();
      }
    });
  }

  public final void log(final MessageNano log, final Channel channel, final String path) {
    post(new Runnable() {
      @Override
      public final void run() {
        core.log(log, channel, path);
      }
    });
  }

  /**
   * The inner wait runs inside the outer one, so the caller blocks for about timeoutMillis at
   * most, and a timed-out outer wait leaves the task still running on the executor. The method
   * returns true only when core.log gave a future that finished with a non-null value in time.
   */
  public final boolean logSync(final MessageNano log, final Channel channel, final String path, final int timeoutMillis) {
    // Waits at most timeoutMillis for the task and again for the logging future.
    Boolean result = awaitResult(submit(new Callable<Boolean>() {
      @Override
      public final Boolean call() {
        Future future = core.log(log, channel, path);
        return future != null && awaitResult(future, timeoutMillis) != null;
      }
    }), timeoutMillis);
    // A null from a timeout or a failure reads as false.
    return result != null && result;
  }

  public final void flush() {
    post(new Runnable() {
      @Override
      public final void run() {
        // The flush is queued behind earlier tasks, so every log call made before flush has
        // already been handed to the service.
        for (LogChannel channel : core.channels.values()) {
          channel.flush();
        }
      }
    });
  }

  public final void updateConfig(final String config) {
    post(new Runnable() {
      @Override
      public final void run() {
        new StringBuilder("Update log control config with : ").append(config);
        // Swaps in a matcher built from the new JSON with the service's error handler; an
        // unparseable config falls back to a new LogControlConfig.
        core.controlMatcher = new com.kuaishou.android.vader.RuleMatcher(config, core.errorHandler);
      }
    });
  }

  private void post(Runnable task) {
    executor.execute(new ExceptionReportingRunnable(provider.getExceptionHandler(), task));
  }

  public <V> Future<V> submit(Callable<V> task) {
    return executor.submit(new ExceptionReportingCallable<V>(provider.getExceptionHandler(), task));
  }

  <V> V awaitResult(Future<V> future, int timeoutMillis) {
    try {
      // Any exception, a timeout included, is reported to the handler and turned into null, which
      // callers cannot tell apart from a genuine null result.
      return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
    } catch (Exception e) {
      provider.getExceptionHandler().handleException(e);
    }
    return null;
  }

  // Builds a VaderStat snapshot from the service's current statistics.
  public static final class StatCallable implements Callable {
    final VaderClient client;

    public StatCallable(VaderClient client) {
      this.client = client;
    }

    @Override
    public final Object call() {
      VaderService service = client.core;
      CollectedStat collectedStat =
              service.statCollector.toBuilder().merge(service.cachedStat).build();
      SourceStat sourceStat = service.statSource.currentStat();
      DetailStat detailStat = service.statSource.detailStat;
      // These counts come from static fields, so every client in the process shares them.
      int droppedCount = LogChannelStats.droppedCount;
      int failedCount = LogChannelStats.failedCount;
      return VaderStat.create(collectedStat, sourceStat, detailStat, new ChannelStat(droppedCount, failedCount));
    }
  }
}
