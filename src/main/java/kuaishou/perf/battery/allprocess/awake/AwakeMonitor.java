/*
 * Battery monitor that wires the CPU and network samplers into the app's lifecycle and shares one
 * on/off switch across processes through a content provider. initMonitorInternal must run before
 * the provider is called, because it builds sUri from the package-qualified authority and hands
 * the context to AwakeReporter and AppContextHolder. In the main process isMonitorEnabled decides
 * the switch and publishes it; other processes read it back. startMonitor starts network polling
 * only in the main process and CPU polling in every process, and stopMonitor cancels both pending
 * callbacks.
 */
package kuaishou.perf.battery.allprocess.awake;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.velbeno.utility.SystemUtil;

import kuaishou.perf.core.MonitorRegistry;
import kuaishou.perf.core.monitor.BaseMonitor;
import kuaishou.perf.core.monitor.MonitorAttachParams;
import kuaishou.perf.battery.CpuMonitor;
import kuaishou.perf.battery.NetworkMonitor;
import kuaishou.perf.battery.allprocess.context.AppContextHolder;
import kuaishou.perf.util.provider.ProviderCaller;

public class AwakeMonitor extends BaseMonitor {

  /**
   * Process-wide guard, so the authority is prefixed and the contexts are set only once, even with
   * several instances.
   */
  private static boolean sIsInited;
  private static Uri sUri;
  private static NetworkMonitor mNetworkMonitor;
  private static CpuMonitor mCpuMonitor;

  public static boolean sIsHooked = false;
  Context mContext;


  public AwakeMonitor(Context context) {
    mContext = context;
  }

  @Override
  protected boolean attach(MonitorAttachParams attachParams) {
    // The stored flag is what initMonitor later returns.
    attachParams.enabled = isMonitorEnabled();
    return attachParams.enabled;
  }

  @Override
  protected boolean monitorHandle() {
    return false;
  }

  public static void initMonitorInternal(Context context) {
    if (sIsInited) return;
    sIsInited = true;
    // Running this twice would prefix the package name twice; the sIsInited check prevents that.
    AuthorityConstants.authority = context.getPackageName() + AuthorityConstants.authority;
    sUri = Uri.parse("content://" + AuthorityConstants.authority);
    AwakeReporter.getInstance().context = context;
    AppContextHolder.getInstance().context = context;
  }

  @Override
  public boolean initMonitor(MonitorAttachParams attachParams) {
    initMonitorInternal(mContext);
    super.initMonitor(attachParams);
    return attachParams.enabled;
  }

  @Override
  public void startMonitor() {
    // Network stats are per uid, so only the main process polls them; CPU stats are per process,
    // so every process polls.
    if (SystemUtil.isInMainProcess(mContext)) {
      mNetworkMonitor = new NetworkMonitor();
      mNetworkMonitor.handler.postDelayed(mNetworkMonitor.pollTask, mNetworkMonitor.startDelayMillis);
    }
    mCpuMonitor = new CpuMonitor(mContext);
    mCpuMonitor.handler.postDelayed(mCpuMonitor.snapshot, CpuMonitor.pollIntervalMillis);
    MonitorRegistry.init();
  }

  @Override
  public void stopMonitor() {
    // Null when startMonitor never ran, or for the network monitor when not in the main process.
    if (mNetworkMonitor != null) {
      mNetworkMonitor.handler.removeCallbacks(mNetworkMonitor.pollTask);
    }
    if (mCpuMonitor != null) {
      mCpuMonitor.handler.removeCallbacks(mCpuMonitor.snapshot);
    }
  }

  @Override
  public String getName() {
    return getClass().getSimpleName();
  }

  @Override
  protected boolean isMonitorEnabled() {
    // Non-main processes follow the main process's decision and return false when the provider
    // gives no bundle.
    if (!SystemUtil.isInMainProcess(mContext)) {
      Bundle bundle = ProviderCaller.callProvider(mContext, sUri, "switch:getter", null, null);
      if (bundle != null) {
        return bundle.getBoolean("switch:key");
      }
      return false;
    } else {
      // The main process computes the switch and stores it through the provider so that other
      // processes can read it with "switch:getter".
      boolean monitorEnabled = super.isMonitorEnabled();
      ProviderCaller.callProvider(mContext, sUri, "switch:setter", String.valueOf(monitorEnabled), null);
      return monitorEnabled;
    }
  }
}
