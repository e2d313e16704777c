/*
 * Tracks the main process's battery-relevant activity while the app is in the background and, once
 * 30 minutes of background time have built up, assembles one battery stat event from it. Process
 * lifecycle ON_STOP and ON_START callbacks start and cancel a delayed summary task on a
 * main-thread Handler, adding each finished background stint to a running total. Meanwhile callers
 * feed in alarm, wake-lock, network and per-process CPU-time records, each tagged foreground or
 * background. The first background CPU record for a pid also starts a sampler that reads
 * /proc/<pid>/stat. Once mHasReported is set, the summary task detaches the observer and every
 * recording method returns early, so the collected data stops changing.
 */
package kuaishou.perf.battery.allprocess.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.utility.NumberFormatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.battery.CpuMonitor;
import kuaishou.perf.battery.NetworkStatSnapshot;
import kuaishou.perf.util.tool.DebugLog;
import kuaishou.perf.util.tool.DoubleMath;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1.记录后台停留时长，后台累计满30分钟后生成电量监控事件，并统计区间内cpu使用率
 * 2.记录闹钟唤醒事件，统计后台的触发次数
 * 3.记录WakeLock的申请与释放，统计后台的次数
 * 4.网络流量统计
 */
public class MainProcessBackgroundBatteryReporter implements LifecycleObserver {
    /**
     * Target background dwell time. The summary is posted with this value minus the background
     * time already banked, so separate stints add up across returns to the foreground.
     */
    private static final long BACKGROUND_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(30);
    /**
     * Held while the summary event is built.
     */
    private final Object mLockObj = new Object();
    /**
     * Guards both wake-lock lists, acquires and releases alike.
     */
    private final Object mWakeLockObj = new Object();
    /**
     * Guards the alarm record list.
     */
    private final Object mAlarmLockObj = new Object();
    /**
     * Number of usage samples each CpuUsageRunnable takes. getCpuUsageInfo sizes each per-process
     * array to twice this value.
     */
    private final int USAGE_SAMPLE_SIZE = 10;
    /**
     * For each pid, the usage percentages as strings, appended in sample order by that pid's
     * CpuUsageRunnable.
     */
    HashMap<Integer, ArrayList<String>> mPidProcCpuUsageList = new HashMap<>();
    /**
     * Holds one sampler per pid, created on the first background onCpuStat for that pid and never
     * removed. A pid therefore gets at most one sampling series.
     */
    HashMap<Integer, CpuUsageRunnable> mPidCpuUsageRunnableMap = new HashMap<>();
    /**
     * Maps a pid to the process name from its latest onCpuStat. Both CPU summary methods skip pids
     * that are missing here.
     */
    HashMap<Integer, String> mPidMaps = new HashMap<>();
    private long mLastTimeSwitchToBackground = 0; //切换到后台的时间
    /**
     * 进程总的后台驻留时长
     */
    private long mTotalBackgroundTime = 0;
    /**
     * 是否已经上报电量监控事件
     */
    private boolean mHasReported = false;
    /**
     * Read by the record methods to tag entries "b" or "f", and by the samplers to decide whether
     * to stop.
     */
    private boolean mIsBackGround = false;
    /**
     * Posted on mUIHandler, so it runs on the main thread as removeObserver needs. Setting
     * mHasReported first makes it one-shot and makes the record methods drop new input before the
     * event is built.
     */
    private Runnable mPowerSummaryRunnable = () -> {
        if (mHasReported) {
            return;
        }
        mHasReported = true;
        //停止UI进程的LifeCycle联动
        removeLifecycleObserver(this);
        synchronized (mLockObj) {
            getBatteryStatEvent();
            if (PerfContext.getInstance().getEventReporter() != null) {
                PerfContext.getInstance();
            }
        }
    };
    /**
     * Shared store for the record lists, the wifi counters and two per-pid CPU maps. onCpuStat
     * keeps the last utime+stime in uidRxBytes and the accumulated spent time in uidTxBytes.
     */
    private NetworkStatSnapshot mBatteryStatus;
    private Handler mUIHandler;

    /**
     * Only Holder calls this constructor, and it may run on whichever thread first calls
     * getInstance. The observer is registered through a post because ProcessLifecycleOwner
     * observers must be added on the main thread.
     */
    private MainProcessBackgroundBatteryReporter() {
        mUIHandler = new Handler(Looper.getMainLooper());
        mBatteryStatus =
                new NetworkStatSnapshot();
        mUIHandler.post(() -> addLifecycleObserver(MainProcessBackgroundBatteryReporter.this));
    }

    @MainThread
    private void addLifecycleObserver(LifecycleObserver observer) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    @MainThread
    private void removeLifecycleObserver(LifecycleObserver observer) {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
    }

    /**
     * The JVM initializes Holder on first access, so the single instance is created lazily and
     * once.
     */
    public static MainProcessBackgroundBatteryReporter getInstance() {
        return MainProcessBackgroundBatteryReporter.Holder.sInstance;
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP when the app as a whole leaves the foreground, not for
     * each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onBackground() {
        onSwitchToBackground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onForeground() {
        onSwitchToForeground();
    }

    /**
     * 处理切后台事件
     */
    public void onSwitchToBackground() {
        DebugLog.debug("onSwitchToBackground");
        mIsBackGround = true;
        mLastTimeSwitchToBackground = System.currentTimeMillis();
        if (!mHasReported) {
            DebugLog.debug("mTotalBackgroundTime: " + mTotalBackgroundTime);
            mUIHandler.postDelayed(mPowerSummaryRunnable, BACKGROUND_DURATION_MILLIS - mTotalBackgroundTime > 0 ? BACKGROUND_DURATION_MILLIS - mTotalBackgroundTime : 0);
        }
    }

    /**
     * 处理恢复到前台的方法
     */
    public void onSwitchToForeground() {
        mIsBackGround = false;
        mUIHandler.removeCallbacks(mPowerSummaryRunnable);
        if (!mHasReported) {
            DebugLog.debug("switch foregournd mTotalBackgroundTime: " + mTotalBackgroundTime);
            if (mLastTimeSwitchToBackground != 0) {
                mTotalBackgroundTime += System.currentTimeMillis() - mLastTimeSwitchToBackground;
            }
        }
    }

    /**
     * 处理闹钟唤醒事件
     */
    public void onAlarmReceived(HashMap<String, String> alarmRecord) {
        if (mHasReported) {
            return;
        }
        alarmRecord.put("fb", mIsBackGround ? "b" : "f");
        JSONObject object = new JSONObject(alarmRecord);
        //将唤醒记录加入列表
        synchronized (mAlarmLockObj) {
            mBatteryStatus.pendingRecords.add(object);
        }
    }

    /**
     * 处理WakeLock申请事务
     */
    public void onPowerWakeLockAcquireEvent(HashMap<String, String> record) {
        if (mHasReported) {
            return;
        }
        record.put("fb", mIsBackGround ? "b" : "f");
        JSONObject object = new JSONObject(record);
        synchronized (mWakeLockObj) {
            mBatteryStatus.uploadRecords.add(object);
        }
    }

    /**
     * 处理WakeLock释放事务
     */
    public void onPowerWakeLockRemoveEvent(HashMap<String, String> record) {
        if (mHasReported) {
            return;
        }
        record.put("fb", mIsBackGround ? "b" : "f");
        JSONObject object = new JSONObject(record);
        synchronized (mWakeLockObj) {
            mBatteryStatus.historyRecords.add(object);
        }
    }

    /**
     * Each call overwrites the previous values rather than adding to them. Only the rx and tx byte
     * counts reach the event; packet counts are stored but not reported.
     */
    public void onNetworkStat(long rxBytes, long rxPackets, long txBytes,
                              long txPackets) {
        if (mHasReported) {
            return;
        }
        DebugLog.debug("rx_bytes: %s rx_packets: %s tx_bytes %s tx_packets %s ", rxBytes, rxPackets, txBytes, txPackets);
        mBatteryStatus.wifiRxBytes = rxBytes;
        mBatteryStatus.wifiRxPackets = rxPackets;
        mBatteryStatus.wifiTxBytes = txBytes;
        mBatteryStatus.wifiTxPackets = txPackets;
    }

    /**
     * Builds one CPU-time entry for each pid in uidTxBytes that has a process name. The entry
     * holds that pid's accumulated spent time, and entries follow the map's iteration order.
     */
    private ClientStat.CpuTimeInfo getCpuTimeInfo() {
        int i = 0;
        ClientStat.CpuTime[] cpuTimeArray = new ClientStat.CpuTime[mBatteryStatus.uidTxBytes.keySet().size()];
        BatteryStatEventBuilder.CpuTimeInfoBuilder cpuTimeInfoBuilder = BatteryStatEventBuilder.CpuTimeInfoBuilder.newBuilder();
        Set<Integer> uidSet = mBatteryStatus.uidTxBytes.keySet();
        for (Integer uid : uidSet) {
            ClientStat.CpuTime cpuTime = new ClientStat.CpuTime();
            if (mPidMaps.get(uid) != null) {
                cpuTime.cputime = mBatteryStatus.uidTxBytes.get(uid);
                cpuTime.process = mPidMaps.get(uid);
                cpuTimeArray[i++] = cpuTime;
            }
        }
        cpuTimeInfoBuilder.setCpuTimeArray(cpuTimeArray);
        return cpuTimeInfoBuilder.build();
    }

    /**
     * For each named pid, copies its usage strings into a fixed array of USAGE_SAMPLE_SIZE*2 = 20
     * slots. A series takes at most 10 samples, so the later slots stay null.
     */
    private ClientStat.CpuUsageInfo getCpuUsageInfo() {
        BatteryStatEventBuilder.CpuUsageInfoBuilder cpuUsageInfoBuilder = BatteryStatEventBuilder.CpuUsageInfoBuilder.newBuilder();
        ClientStat.CpuUsage[] cpuUsageArray = new ClientStat.CpuUsage[mPidProcCpuUsageList.keySet().size()];
        Set<Integer> uidSet = mPidProcCpuUsageList.keySet();
        int index = 0;
        for (Integer uid : uidSet) {
            if (mPidMaps.get(uid) == null) {
                continue;
            }
            ArrayList<String> usageStrList = mPidProcCpuUsageList.get(uid);
            int k = 0;
            String[] usageArray = new String[USAGE_SAMPLE_SIZE * 2];
            Iterator<String> iterator = usageStrList.iterator();
            while (iterator.hasNext()) {
                usageArray[k] = iterator.next();
                k++;
            }
            ClientStat.CpuUsage cpuUsage = new ClientStat.CpuUsage();
            cpuUsage.process = mPidMaps.get(uid);
            cpuUsage.usage = usageArray;
            cpuUsageArray[index++] = cpuUsage;
        }

        cpuUsageInfoBuilder.setCpuUsageArray(cpuUsageArray);
        return cpuUsageInfoBuilder.build();
    }

    private ClientStat.NetworkInfo getNetworkInfo() {
        BatteryStatEventBuilder.NetworkInfoBuilder networkInfoBuilder = BatteryStatEventBuilder.NetworkInfoBuilder.newBuilder();
        networkInfoBuilder.setRxBytes(mBatteryStatus.wifiRxBytes);
        networkInfoBuilder.setTxBytes(mBatteryStatus.wifiTxBytes);
        return networkInfoBuilder.build();
    }

    /**
     * Counts every alarm record and the ones tagged "b". A record without "fb" throws; the
     * exception is printed, and that record still counts toward the total but not toward the
     * background count.
     */
    private ClientStat.AlarmInfo getAlarmInfo() {
        BatteryStatEventBuilder.AlarmInfoBuilder alarmInfoBuilder = BatteryStatEventBuilder.AlarmInfoBuilder.newBuilder();
        int backgroundAlarmCnt = 0;
        int totalAlarmCnt = 0;
        int size = 0;
        if (mBatteryStatus.pendingRecords != null) {
            synchronized (mAlarmLockObj) {
                size = mBatteryStatus.pendingRecords.size();
                for (JSONObject object : mBatteryStatus.pendingRecords) {
                    totalAlarmCnt++;
                    try {
                        if (NumberFormatter.isEqual("b", object.getString("fb"))) {
                            backgroundAlarmCnt++;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        DebugLog.debug("total alarm %s ,background alarm %s ,array size %s", totalAlarmCnt, backgroundAlarmCnt, size);
        alarmInfoBuilder.setTotalAlarmCnt(totalAlarmCnt);
        alarmInfoBuilder.setBackgrondAlarmCnt(backgroundAlarmCnt);
        return alarmInfoBuilder.build();
    }

    /**
     * Counts background-tagged acquires and releases. A single record without "fb" aborts both
     * counts, and the method then returns null.
     */
    private ClientStat.WakelockInfo getWakelockInfo() {
        int backgroundAcquireCnt = 0;
        int backgroundReleaseCnt = 0;
        try {
            if (mBatteryStatus.uploadRecords != null) {
                synchronized (mWakeLockObj) {
                    for (JSONObject object : mBatteryStatus.uploadRecords) {
                        if (TextUtils.equals("b", object.getString("fb"))) {
                            backgroundAcquireCnt++;
                        }
                    }
                }
            }
            if (mBatteryStatus.historyRecords != null) {
                synchronized (mWakeLockObj) {
                    for (JSONObject object : mBatteryStatus.historyRecords) {
                        if (TextUtils.equals("b", object.getString("fb"))) {
                            backgroundReleaseCnt++;
                        }
                    }
                }
            }
            BatteryStatEventBuilder.WakelockInfoBuilder wakelockInfoBuilder = BatteryStatEventBuilder.WakelockInfoBuilder.newBuilder();
            wakelockInfoBuilder.setBackgroundAcquireCnt(backgroundAcquireCnt);
            wakelockInfoBuilder.setBackgroundReleaseCnt(backgroundReleaseCnt);
            return wakelockInfoBuilder.build();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Called from the summary runnable while mLockObj is held. Each section is built first and
     * then set on the event builder.
     */
    private ClientStat.BatteryStatEvent getBatteryStatEvent() {
        BatteryStatEventBuilder batteryStatEventBuilder = BatteryStatEventBuilder.newBuilder();
        ClientStat.AlarmInfo alarmInfo = getAlarmInfo();
        ClientStat.CpuTimeInfo cpuTimeInfo = getCpuTimeInfo();
        ClientStat.CpuUsageInfo cpuUsageInfo = getCpuUsageInfo();
        ClientStat.NetworkInfo networkInfo = getNetworkInfo();
        ClientStat.WakelockInfo wakelockInfo = getWakelockInfo();
        batteryStatEventBuilder.setCpuTimeInfo(cpuTimeInfo);
        batteryStatEventBuilder.setAlarmInfo(alarmInfo);
        batteryStatEventBuilder.setCpuUsageInfo(cpuUsageInfo);
        batteryStatEventBuilder.setNetworkInfo(networkInfo);
        batteryStatEventBuilder.setWakelockInfo(wakelockInfo);
        return batteryStatEventBuilder.build();
    }

    /**
     * 统计进程的cpu时间：后台时累加 utime + stime 的增量，前台时每次计 200
     */
    public synchronized void onCpuStat(String uid, String procName,
                                       long utime, long stime, long cutime, long cstime) {
        //如果上报线程已经进入上报阶段直接返回不再计数
        if (mHasReported) {
            return;
        }
        // 空pid
        if (NumberFormatter.isEmpty(uid)) {
            return;
        }
        // A non-numeric id makes Integer.valueOf throw NumberFormatException, which is not caught
        // here.
        Integer pid = Integer.valueOf(uid);
        if (pid < -1) {
            return;
        }
        // The name is recorded in both foreground and background, so foreground-only pids still
        // show up in the summaries.
        mPidMaps.put(pid, procName);
        long oldCpuTime = 0L;
        if (mBatteryStatus.uidRxBytes.get(pid) != null) {
            oldCpuTime = mBatteryStatus.uidRxBytes.get(pid);
        }
        // Background branch, which measures deltas against a stored baseline. Example: baseline
        // 500, then utime 420 + stime 180 = 600, so 100 is added to uidTxBytes and the baseline
        // becomes 600. A baseline of 0 (first call, or reset in foreground) only stores the new
        // baseline.
        if (mIsBackGround) {
            //进程第一次在后台统计cpu时开始采样cpu使用率
            if (mPidCpuUsageRunnableMap.get(pid) == null) {
                //cpu使用率 统计30S
                CpuUsageRunnable runnable = new CpuUsageRunnable(pid, USAGE_SAMPLE_SIZE);
                mPidCpuUsageRunnableMap.put(pid, runnable);
                // The first sample fires after 10 s and later ones every 3 s, up to 10 samples, so
                // a series spans about 37 s (10000 + 9 × 3000 ms).
                mUIHandler.postDelayed(runnable, 10000); //启动定时执行
            }
            if (oldCpuTime != 0) {
                long newCpuTime = utime + stime;
                long cpuSpent = newCpuTime - oldCpuTime;
                if (mBatteryStatus.uidTxBytes.get(pid) != null) {
                    long txBytes = mBatteryStatus.uidTxBytes.get(pid);
                    mBatteryStatus.uidTxBytes.put(pid, txBytes + cpuSpent);
                } else {
                    mBatteryStatus.uidTxBytes.put(pid, cpuSpent);
                }
                mBatteryStatus.uidRxBytes.put(pid, newCpuTime);
            } else {
                mBatteryStatus.uidRxBytes.put(pid, utime + stime);
            }
        } else {
            // Foreground branch. A pid with a nonzero baseline gets a flat 200 added instead of a
            // measured delta, then its baseline is reset to 0. Later foreground calls therefore
            // add nothing until a background call sets a new baseline.
            if (oldCpuTime != 0) {
                if (mBatteryStatus.uidTxBytes.get(pid) != null) {
                    long txBytes = mBatteryStatus.uidTxBytes.get(pid);
                    mBatteryStatus.uidTxBytes.put(pid, txBytes + 200);
                } else {
                    mBatteryStatus.uidTxBytes.put(pid, 200L);
                }
            }
            mBatteryStatus.uidRxBytes.put(pid, 0L);
        }
    }

    private static class Holder {
        private static MainProcessBackgroundBatteryReporter sInstance = new MainProcessBackgroundBatteryReporter();
    }

    /**
     * Per-pid sampler run on the main thread. Each run compares the process's CPU ticks with total
     * CPU time since the previous run.
     */
    class CpuUsageRunnable implements Runnable {
        final long REFRESH_MILLIS = TimeUnit.SECONDS.toMillis(3);
        /**
         * Readings start at 0, so the first sample measures against zero rather than against a
         * previous interval.
         */
        double procCpuTime = 0;
        double allCpuTime = 0;
        double oldProcCpuTime = 0;
        double oldAllCpuTime = 0;
        int pid;
        int counter;
        int sampleSize;

        CpuUsageRunnable(int pid, int sampleSize) {
            this.pid = pid;
            counter = 0;
            this.sampleSize = sampleSize;
        }

        @Override
        public void run() {
            DebugLog.debug(" run cpu usage for pid %d", pid);
            // Stops for good once reporting has happened or the app is in the foreground. It
            // resets its readings and does not re-post, and because it stays in
            // mPidCpuUsageRunnableMap, onCpuStat never starts another one for this pid.
            if (mHasReported || !mIsBackGround) {
                resetCpuData();
                DebugLog.debug(" run calc usage ret from report already ? %s, isbg ? %s ", mHasReported, mIsBackGround);
                return;
            }
            // May return "" for a negative pid or "0" for an unreadable stat file. Both are stored
            // as samples like any other value.
            String usage = calcCpuUsage(pid);
            ArrayList<String> arrayList = mPidProcCpuUsageList.get(pid);
            if (arrayList != null) {
                DebugLog.debug(" usage %s added for pid %d", usage, pid);
                arrayList.add(usage);
            } else {
                ArrayList<String> usageList = new ArrayList<>();
                usageList.add(usage);
                mPidProcCpuUsageList.put(pid, usageList);
            }
            counter++;
            // Re-posts itself until sampleSize samples are taken. Example: counter reaches 10 on
            // the tenth run, so there is no further post.
            if (counter < sampleSize) {
                mUIHandler.postDelayed(this, REFRESH_MILLIS);
            }
        }

        void resetCpuData() {
            oldProcCpuTime = 0;
            procCpuTime = 0;
            oldAllCpuTime = 0;
            allCpuTime = 0;
        }

        /**
         * Computes usage as 100 × process delta / total delta and clamps it to 0–100. Example:
         * process ticks go from 50 to 80 and total time from 1000 to 2000, giving 100 × 30 / 1000
         * = 3.0.
         */
        String calcCpuUsage(int pid) {
            String usage = "";
            if (pid < 0) {
                return usage;
            }
            String[] cpuInfoArray = getProcessCpuAction(pid);
            if (cpuInfoArray == null || cpuInfoArray[1] == null || cpuInfoArray[2] == null) {
                return "0";
            }
            procCpuTime = Double.parseDouble(cpuInfoArray[1]) + Double.parseDouble(cpuInfoArray[2]);
            allCpuTime = CpuMonitor.getTotalCpuTime();
            double intervalCpuTime = allCpuTime - oldAllCpuTime;
            // When total CPU time has not moved, the sample is 0.0 rather than a division by zero.
            if (intervalCpuTime != 0) {
                double usageRatio = DoubleMath.safeDivide(100 * (procCpuTime - oldProcCpuTime), (allCpuTime - oldAllCpuTime), 2);
                if (usageRatio < 0.0d) {
                    usageRatio = 0.0d;
                } else if (usageRatio > 100.0d) {
                    usageRatio = 100.0d;
                }
                usage = String.valueOf(usageRatio);
            } else {
                usage = String.valueOf(0.0d);
            }
            // The current readings become the baseline afterward, so the next call measures only
            // the following interval.
            oldProcCpuTime = procCpuTime;
            oldAllCpuTime = allCpuTime;
            return usage;
        }

        /**
         * 读取 /proc/[pid]/stat 中的进程名、utime、stime
         *
         * @param pid 进程的pid
         * @return 文件不存在或不可读时返回null
         */
        private String[] getProcessCpuAction(int pid) {
            // Returns null only when the file is missing or unreadable. An empty first line or an
            // IOException yields an array of nulls, which calcCpuUsage treats as "0".
            String path = "/proc/" + pid + "/stat";
            String[] cpuInfoArray = new String[3];
            File statFile = new File(path);
            if (statFile.exists() && statFile.canRead()) {
                // try-with-resources closes the reader even when parsing throws.
                try (BufferedReader reader = new BufferedReader(new FileReader(statFile), 1024 * 8)) {
                    String cpuInfo = reader.readLine();
                    if (cpuInfo != null) {
                        String[] cpuInfoList = cpuInfo.split(" ");
                        cpuInfoArray[0] = cpuInfoList[1];
                        cpuInfoArray[1] = cpuInfoList[13];
                        cpuInfoArray[2] = cpuInfoList[14];
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                return null;
            }
            return cpuInfoArray;
        }
    }
}
