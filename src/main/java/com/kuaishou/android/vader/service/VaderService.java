/*
 * Front of the logging path: log counts each incoming message and asks controlMatcher whether to
 * drop it. Otherwise it serializes the message and adds it to the LogChannel of its channel. The
 * constructor wires in the three channels and the uploader the config names once. statCollector is
 * replaced by a new immutable total after every log, while statSource keeps its count and per-path
 * counts in place.
 */
package com.kuaishou.android.vader.service;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.ControlMatcher;
import com.kuaishou.android.vader.RuleMatcher;
import com.kuaishou.android.vader.VaderExecutor;
import com.kuaishou.android.vader.channel.LogChannel;
import com.kuaishou.android.vader.channel.LogChannelStats;
import com.kuaishou.android.vader.config.ControlAction;
import com.kuaishou.android.vader.config.VaderConfig;
import com.kuaishou.android.vader.persistent.LogRecordStore;
import com.kuaishou.android.vader.stat.CollectedStat;
import com.kuaishou.android.vader.stat.DetailStat;
import com.kuaishou.android.vader.stat.SourceStat;
import com.kuaishou.android.vader.upload.LogRecordUploader;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Takes each log: the control rules may drop it, else it goes to the store of its channel, which
 * uploads it. Runs on the Vader client's thread.
 */
public final class VaderService {
  public final Map<Channel, LogChannel> channels = new EnumMap<>(Channel.class);
  public final VaderExecutor errorHandler;
  public ControlMatcher controlMatcher;
  public CollectedStat statCollector = new CollectedStat(0, 0);
  public CollectedStat cachedStat = new CollectedStat(0, 0);
  public final StatSource statSource;

  public VaderService(VaderConfig config, LogRecordStore store, LogRecordUploader uploader,
      LogChannel realTime, LogChannel highFreq, LogChannel normal, String channelName) {
    errorHandler = config.getExceptionHandler();
    // Sets the uploader that this LogRecordUploader calls for each batch it sends.
    uploader.setUploader(config.getUploader());
    channels.put(Channel.REAL_TIME, realTime);
    channels.put(Channel.HIGH_FREQ, highFreq);
    channels.put(Channel.NORMAL, normal);
    controlMatcher = new RuleMatcher("", errorHandler);
    statSource = new StatSource(channelName);
  }

  /** Stores the log on its channel; the future gives its sequence id, or null when dropped. */
  public Future<Long> log(MessageNano log, Channel channel, String path) {
    // Counted before the control rules run, so dropped logs show in statSource and detailStat too.
    statSource.count++;
    statSource.detailStat.count(path);
    ControlAction action = controlMatcher.match(log);
    if (action.isDrop()) {
      LogChannelStats.droppedCount++;
      statCollector = statCollector.toBuilder().merge(new CollectedStat(1, 0)).build();
      return CompletableFuture.completedFuture(null);
    }
    // The channel must be one of the three the constructor put into the map.
    long seqId = channels.get(channel).add(path, MessageNano.toByteArray(log));
    // A failed store gives -1, so logged grows and stored does not. Three logs with one dropped
    // and one failed store give logged=3, stored=1.
    statCollector = statCollector.toBuilder()
        .merge(new CollectedStat(1, seqId < 0 ? 0 : 1)).build();
    return CompletableFuture.completedFuture(seqId < 0 ? null : seqId);
  }

  /** Counts of the logs this client was given. */
  public static final class StatSource {
    private final String channelName;
    int count;
    public final DetailStat detailStat = new DetailStat();

    StatSource(String channelName) {
      this.channelName = channelName;
    }

    public SourceStat currentStat() {
      return new SourceStat(channelName, count);
    }
  }
}
