package com.kuaishou.android.vader;

import com.kuaishou.android.vader.channel.LogChannelStats;
import com.kuaishou.android.vader.service.VaderService;
import com.kuaishou.android.vader.stat.ChannelStat;
import com.kuaishou.android.vader.stat.CollectedStat;
import com.kuaishou.android.vader.stat.DetailStat;
import com.kuaishou.android.vader.stat.SourceStat;
import com.kuaishou.android.vader.stat.VaderStat;

import java.util.concurrent.Callable;

// Builds a VaderStat snapshot from the service's current statistics.
public final class VaderClient$6 implements Callable {
  final VaderClient client;

  public VaderClient$6(VaderClient client) {
    this.client = client;
  }

  @Override
  public final Object call() {
    VaderService service = client.core;
    CollectedStat collectedStat =
            service.statCollector.toBuilder().merge(service.cachedStat).build();
    SourceStat sourceStat = service.statSource.currentStat();
    DetailStat detailStat = service.statSource.detailStat;
    // The dropped and failed counts are static, so they are shared by every channel and client.
    int droppedCount = LogChannelStats.droppedCount;
    int failedCount = LogChannelStats.failedCount;
    return VaderStat.create(collectedStat, sourceStat, detailStat, new ChannelStat(droppedCount, failedCount));
  }
}

