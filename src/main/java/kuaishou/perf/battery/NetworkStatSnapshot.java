/*
 * Holds Wi-Fi byte and packet counters, per-uid receive and send byte maps and three JSON record
 * lists for comparing network snapshots. toString renders the Wi-Fi counters together with
 * elapsedMillis as a day, hour, minute and second duration.
 */
package kuaishou.perf.battery;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/** 用于快照对比 */
public final class NetworkStatSnapshot {
  public long wifiRxBytes;
  public long wifiTxBytes;
  public long wifiRxPackets;
  public long wifiTxPackets;
  /**
   * Package-private, and the only value toString formats as a duration.
   */
  long elapsedMillis;

  public HashMap<Integer, Long> uidRxBytes;
  public HashMap<Integer, Long> uidTxBytes;
  public ArrayList<JSONObject> pendingRecords;
  public ArrayList<JSONObject> uploadRecords;
  public ArrayList<JSONObject> historyRecords;

  public NetworkStatSnapshot() {
    uidRxBytes = new HashMap<>();
    uidTxBytes = new HashMap<>();
    pendingRecords = new ArrayList<>();
    uploadRecords = new ArrayList<>();
    historyRecords = new ArrayList<>();
  }

  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    // elapsedMillis fills both the baseline line and the elapsed-time line.
    sb.append("对比基准点：")
        .append(formatDuration(elapsedMillis)).append("\n")
        .append("耗时 = ")
        .append(formatDuration(elapsedMillis)).append("\n")
        .append("WifiRxBytes=").append(wifiRxBytes).append("\n")
        .append("WifiTxBytes=").append(wifiTxBytes).append("\n")
        .append("WifiRxPackets=").append(wifiRxPackets).append("\n")
        .append("WifiTxPackets=").append(wifiTxPackets);
    return sb.toString();
  }

  private static String formatDuration(long millis) {
    // Example: 90061000 ms gives "1 days 1 hours 1 minutes 1 seconds"; each unit is the remainder
    // of the next larger one, truncated.
    return millis / 86400000L + " days " +
        millis % 86400000L / 3600000L + " hours " +
        millis % 3600000L / 60000L + " minutes " +
        millis % 60000L / 1000L + " seconds ";
  }
}
