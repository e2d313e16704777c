/*
 * Assembles a ClientStat.BatteryStatEvent from up to five sections. Each nested builder turns
 * plain values into one section message, the section is handed to the matching setter on the outer
 * builder, and build copies the held references into a new event. Sections never set stay null in
 * the event, and numeric fields never set stay zero. No builder validates its input, and each
 * build call creates a fresh message.
 */
package kuaishou.perf.battery.allprocess.upload;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;

public class BatteryStatEventBuilder {

  /**
   * Static factory equivalent to the constructor; each nested builder repeats the same pattern.
   */
  public static BatteryStatEventBuilder newBuilder() {
    return new BatteryStatEventBuilder();
  }

  private ClientStat.CpuTimeInfo mCpuTimeInfo;
  private ClientStat.CpuUsageInfo mCpuUsageInfo;
  private ClientStat.NetworkInfo mNetworkInfo;
  private ClientStat.WakelockInfo mWakelockInfo;
  private ClientStat.AlarmInfo mAlarmInfo;

  public void setAlarmInfo(ClientStat.AlarmInfo mAlarmInfo) {
    this.mAlarmInfo = mAlarmInfo;
  }

  public void setCpuTimeInfo(ClientStat.CpuTimeInfo mCpuTimeInfo) {
    this.mCpuTimeInfo = mCpuTimeInfo;
  }

  public void setCpuUsageInfo(ClientStat.CpuUsageInfo mCpuUsageInfo) {
    this.mCpuUsageInfo = mCpuUsageInfo;
  }

  public void setNetworkInfo(ClientStat.NetworkInfo mNetworkInfo) {
    this.mNetworkInfo = mNetworkInfo;
  }

  public void setWakelockInfo(ClientStat.WakelockInfo mWakelockInfo) {
    this.mWakelockInfo = mWakelockInfo;
  }

  /**
   * Copies references, not messages, so a section object passed to two event builders is shared by
   * both events.
   */
  public ClientStat.BatteryStatEvent build() {
    ClientStat.BatteryStatEvent event = new ClientStat.BatteryStatEvent();
    event.alarmInfo = mAlarmInfo;
    event.cpuTimeInfo = mCpuTimeInfo;
    event.cpuUsageInfo = mCpuUsageInfo;
    event.networkInfo = mNetworkInfo;
    event.wakelockInfo = mWakelockInfo;

    return event;
  }

  public static class AlarmInfoBuilder {

    public static AlarmInfoBuilder newBuilder() {
      return new AlarmInfoBuilder();
    }

    int totalAlarmCnt;
    int backgrondAlarmCnt;

    public void setTotalAlarmCnt(int totalAlarmCnt) {
      this.totalAlarmCnt = totalAlarmCnt;
    }

    public void setBackgrondAlarmCnt(int backgrondAlarmCnt) {
      this.backgrondAlarmCnt = backgrondAlarmCnt;
    }

    public ClientStat.AlarmInfo build() {
      ClientStat.AlarmInfo info = new ClientStat.AlarmInfo();
      info.totalAlarmCnt = this.totalAlarmCnt;
      // The builder field's spelling differs from the message field's, so the setter to call is
      // setBackgrondAlarmCnt.
      info.backgroundAlarmCnt = this.backgrondAlarmCnt;

      return info;
    }
  }

  public static class CpuTimeInfoBuilder {
    public static CpuTimeInfoBuilder newBuilder() {
      return new CpuTimeInfoBuilder();
    }

    private ClientStat.CpuTime[] cpuTimeArray;

    public void setCpuTimeArray(ClientStat.CpuTime[] cpuTimeArray) {
      this.cpuTimeArray = cpuTimeArray;
    }

    public ClientStat.CpuTimeInfo build() {
      ClientStat.CpuTimeInfo cpuTimeInfo = new ClientStat.CpuTimeInfo();

      // Stores the array itself, not a copy, so changing the array after build changes the event's
      // content.
      cpuTimeInfo.cpuTimeArray = this.cpuTimeArray;
      return cpuTimeInfo;
    }
  }

  public static class CpuUsageInfoBuilder {
    public static CpuUsageInfoBuilder newBuilder() {
      return new CpuUsageInfoBuilder();
    }

    private ClientStat.CpuUsage[] cpuUsage;

    public void setCpuUsageArray(ClientStat.CpuUsage[] cpuUsage) {
      this.cpuUsage = cpuUsage;
    }

    public ClientStat.CpuUsageInfo build() {
      ClientStat.CpuUsageInfo cpuUsageInfo = new ClientStat.CpuUsageInfo();
      // As with the CPU time section, the usage array is passed through by reference, and a null
      // array stays null.
      cpuUsageInfo.cpuUsage = this.cpuUsage;

      return cpuUsageInfo;
    }
  }

  public static class NetworkInfoBuilder {
    public static NetworkInfoBuilder newBuilder() {
      return new NetworkInfoBuilder();
    }

    /**
     * Received and transmitted byte counts; each defaults to 0 when its setter is never called.
     */
    private long rxBytes;
    private long txBytes;

    public void setRxBytes(long rxBytes) {
      this.rxBytes = rxBytes;
    }

    public void setTxBytes(long txBytes) {
      this.txBytes = txBytes;
    }

    public ClientStat.NetworkInfo build() {
      ClientStat.NetworkInfo networkInfo = new ClientStat.NetworkInfo();
      networkInfo.rxBytes = this.rxBytes;
      networkInfo.txBytes = this.txBytes;

      return networkInfo;
    }
  }

  public static class WakelockInfoBuilder {
    public static WakelockInfoBuilder newBuilder() {
      return new WakelockInfoBuilder();
    }

    /**
     * Only background acquire and release counts are carried; this section has no foreground
     * figures.
     */
    private int backgroundAcquireCnt;
    private int backgroundReleaseCnt;

    public void setBackgroundAcquireCnt(int backgroundAcquireCnt) {
      this.backgroundAcquireCnt = backgroundAcquireCnt;
    }

    public void setBackgroundReleaseCnt(int backgroundReleaseCnt) {
      this.backgroundReleaseCnt = backgroundReleaseCnt;
    }

    public ClientStat.WakelockInfo build() {
      ClientStat.WakelockInfo wakelockInfo = new ClientStat.WakelockInfo();
      wakelockInfo.backgroundAcquireCnt = this.backgroundAcquireCnt;
      wakelockInfo.backgroundReleaseCnt = this.backgroundReleaseCnt;

      return wakelockInfo;
    }
  }
}
