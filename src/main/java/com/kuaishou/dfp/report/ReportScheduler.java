/*
 * Stores and uploads report events on a single handler thread, using message codes to decide what
 * happens. postMessage hands a Message to ReportHandler. Depending on `what`, it either saves a
 * ReportEvent in EventStore and may trigger report(), runs report() directly, or uploads a raw
 * JSON payload; a failed raw upload is kept in EventCache. report() picks stored events by mode,
 * checks a daily time window, byte budget and run count kept in DfpPreferences, then calls
 * reportBatch. reportBatch groups events by taskId, uploads each group through ReportUploader and
 * deletes only the groups that returned 1. start() separately registers the broadcast receiver.
 */
package com.kuaishou.dfp.report;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.kuaishou.dfp.base.log.LogUtil;
import com.kuaishou.dfp.common.CommonUtils;
import com.kuaishou.dfp.common.DfpPreferences;
import com.kuaishou.dfp.common.TimeProvider;
import com.kuaishou.dfp.report.EventCache;
import com.kuaishou.dfp.report.model.ReportEvent;
import com.kuaishou.dfp.report.model.ReportRequest;
import com.kuaishou.dfp.report.net.upload.ReportUploader;
import com.kuaishou.dfp.report.receiver.ReportReceiver;
import com.kuaishou.dfp.report.store.EventStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ReportScheduler {

    /**
     * Built on the looper from ReportLooper.get(), so everything reached through postMessage runs
     * in order on that looper's thread.
     */
    private ReportHandler handler;

    public Context context;
    public DfpPreferences settings;

    /**
     * Creates the handler, preferences and uploader, but registers no receivers; that only happens
     * once start() is called.
     */
    public ReportScheduler(Context context) {
        this.context = context;
        handler = new ReportHandler(ReportLooper.get());
        settings = new DfpPreferences(this.context);
        reporter = new ReportUploader(this.context);
    }


    /**
     * Repeated calls add nothing once a receiver exists, because registerReceivers checks for null
     * first.
     */
    public final void start() {
            registerReceivers();
    }

    private ReportUploader reporter;

    private ReportReceiver receiver;

    /**
     * Registers one ReportReceiver for a fixed set of actions plus screen-on. The "plc2"
     * preference adds one more action and, from API 21 up, a second filter for package broadcasts.
     * Any Throwable is logged and swallowed. If registerReceiver throws after the field is set,
     * the field stays non-null and later calls will not try again.
     */
    private void registerReceivers() {
        try {
            if (receiver == null) {
                receiver = new ReportReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.kw.r.p");
                intentFilter.addAction("com.kw.pp.action");
                boolean plc_permision = CommonUtils.getBoolean(settings, "plc2", false);
                if (plc_permision) {
                    intentFilter.addAction("com.kw.a.alll");
                }
                intentFilter.addAction("com.kw.wwii.action");
                intentFilter.addAction("com.kw.rr.yy.dd");
                intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                context.registerReceiver(receiver, intentFilter);
                if (Build.VERSION.SDK_INT >= 21 && plc_permision) {
                    IntentFilter packageFilter = new IntentFilter();
                    packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                    packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                    packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                    // Package broadcasts carry a "package:" data URI, and a filter with actions
                    // only does not match intents that have data. That is why these actions get
                    // their own filter with this scheme.
                    packageFilter.addDataScheme("package");
                    context.registerReceiver(receiver, packageFilter);
                }
            }
        } catch (Throwable e) {
            LogUtil.log(e);
        }
    }

    /**
     * The handler reads `what` to pick the action: 1 stores an event, 2 reports, 6 reports
     * everything, 11 uploads a raw JSON payload; the other values are ignored.
     */
    public final void postMessage(Message message) {
        handler.sendMessage(message);
    }

    // Follow-up batches are only loaded for mode 0 on network type 2.
    private List<ReportEvent> loadEvents(int reportFromAlarm, int netType) {
        // Staying null for every other mode or network makes the follow-up loop in report() stop
        // at once.
        List<ReportEvent> events = null;
        if (reportFromAlarm == 0) {
            if (netType == 2) {
                events = EventStore.getInstance(context).queryEvents(netType);
            }
        }
        return events;
    }

    /**
     * Sends the events in list order until their combined size would reach re_net_one_lt megabytes
     * (default 5, which is 5242880). Size is the character length of each built JSON string. For
     * example, with events of 3,000,000 and 2,300,000 characters, the running total reaches
     * 5,300,000 on the second. The loop stops there, so only the first is sent and the rest stay
     * stored, even if a later, smaller event would still fit. Returns the result of the last
     * upload, or 0 if nothing was uploaded.
     */
    private int reportBatch(List<ReportEvent> events, int netType, long dayReportLen, int reason) {
        int re_net_one_lt = settings.prefs.getInt("re_net_one_lt", 5);
        List<Integer> succIdArray = new ArrayList();
        ArrayList<ReportRequest> reportRequests = new ArrayList<ReportRequest>();
        int nextLen = 0;
        for (ReportEvent event : events) {
            JSONObject headerObj;
            try {
                // An event whose jsonData cannot be parsed is skipped but never deleted here, so
                // it stays in the store.
                headerObj = new JSONObject(event.jsonData);
            } catch (Exception e) {
                LogUtil.log(e);
                continue;
            }
            // The built object is turned into a string and parsed again; that string's length is
            // what counts against the size limit.
            String rawJsonStr = CommonUtils.buildReportObject(context, headerObj, reason).toString();

            JSONObject rawJson;
            try {
                rawJson = new JSONObject(rawJsonStr);
            } catch (Exception e) {
                LogUtil.log(e);
                continue;
            }
            int dataSize = rawJsonStr.length();
            int currentLen = nextLen + dataSize;
            int re_net_one_lt_2 = (1024 * 1024) * re_net_one_lt;
            if (currentLen >= re_net_one_lt_2) {
                break;
            }
            nextLen = currentLen;
            succIdArray.add(event.id);
            reportRequests.add(new ReportRequest(rawJson, event.taskId, event.id));
        }
        // Events with an empty taskId are sent together in one upload. Every other taskId gets its
        // own upload. map_b holds the ids under the same key, so only the events actually sent in
        // a group are deleted when that group succeeds.
        HashMap<String, JSONArray> map = new HashMap<String, JSONArray>();
        HashMap<String, ArrayList<Integer>> map_b = new HashMap<String, ArrayList<Integer>>();
        JSONArray errorArray = new JSONArray();
        ArrayList<Integer> errorIds = new ArrayList<Integer>();
        for (int i = 0; i < reportRequests.size(); ++i) {
            ReportRequest report = reportRequests.get(i);
            if (report != null) {
                String key = report.taskId;
                if (TextUtils.isEmpty(key)) {
                    errorArray.put(report.getData());
                    errorIds.add(report.getId());
                } else {
                    JSONArray array;
                    if (map.containsKey(key)) {
                        array = map.get(key);
                        if (array == null) {
                            array = new JSONArray();
                        }
                        array.put(report.getData());
                        map.put(key, array);
                    } else {
                        array = new JSONArray();
                        array.put(report.getData());
                        map.put(key, array);
                    }
                    ArrayList<Integer> ids = map_b.get(key);
                    if (ids == null) {
                        ids = new ArrayList<Integer>();
                    }
                    ids.add(report.getId());
                    map_b.put(key, ids);
                }
            }
        }

        // Each upload overwrites finalResult, so an earlier failure is hidden if a later upload
        // returns something else. A 2 from the last upload is what makes report() stop.
        int finalResult = 0;
        if (errorArray.length() > 0) {
            finalResult = reporter.upload(errorArray.toString(), Integer.toString(reason), false);
            if (finalResult == 1) {
                EventStore.getInstance(context).deleteEvents(errorIds);
            }
        }
        if (map.size() > 0) {
            for (String key : map.keySet()) {
                JSONArray report = map.get(key);
                if (report != null && report.length() > 0) {
                    finalResult = reporter.upload(report.toString(), Integer.toString(reason), false);
                    if (finalResult == 1) {
                        EventStore.getInstance(context).deleteEvents(map_b.get(key));
                    }
                }
            }
        }
        // Runs whatever the upload results were.
        EventStore.getInstance(context).cleanUp();
        // nextLen includes every selected event, even ones whose upload failed. On network type 2
        // nothing is added to the daily total.
        if (2 != netType) {
            settings.setDayReportLength(nextLen + dayReportLen);
        }
        return finalResult;
    }


    /**
     * Network type 0 ends the call straight away. reportFromAlarm picks the query: 1 loads every
     * stored event, 3 and 4 call queryEvents with false or true, and any other value calls
     * queryEvents(netType).
     */
    private void report(int reportFromAlarm, int netType, int reason) {
        if (netType == 0) return;
        List<ReportEvent> events;
        if (reportFromAlarm == 1) {
            events = EventStore.getInstance(context).queryAllEvents();
        } else if (reportFromAlarm == 3) {
            events = EventStore.getInstance(context).queryEvents(false, netType);
        } else if (reportFromAlarm == 4) {
            events = EventStore.getInstance(context).queryEvents(true, netType);
        } else {
            events = EventStore.getInstance(context).queryEvents(netType);
        }
        if (events.size() <= 0) {
            LogUtil.log("tbq none");
            return;
        }
        LogUtil.log("try to report " + events.size() + " " + reason + " " + reportFromAlarm);
        // The daily window starts at re_day_b_t, which is set to now on the first run. Within 24
        // hours, mode 3 may run only 5 times, counted by g_r_d_d_n, and every mode stops once
        // re_day_len exceeds re_net_dy_lt megabytes (default 50, which is 52428800).
        long dayReportLen = settings.prefs.getLong("re_day_len", 0L);
        long currentTimer = TimeProvider.getInstance().currentTime();
        long dayBeginTimer = settings.prefs.getLong("re_day_b_t", 0);
        int re_net_dy_lt = settings.prefs.getInt("re_net_dy_lt", 50);
        if (dayBeginTimer == 0) {
            settings.setDayBeginTime(currentTimer);
            dayBeginTimer = currentTimer;
        }
        if ((currentTimer - dayBeginTimer) < 86400000) {//24 * 3600 * 1000
            // The mode 3 count goes up before the byte check, so a run stopped by the byte limit
            // still uses one of its 5 slots.
            if (reportFromAlarm == 3) {
                int g_r_d_d_n = settings.prefs.getInt("g_r_d_d_n", 0);
                int g_r_d_d_n_lt = 5;
                if (g_r_d_d_n >= g_r_d_d_n_lt) {
                    return;
                } else {
                    settings.setDailyReportCount(g_r_d_d_n + 1);
                }
            }
            if (dayReportLen > 1024 * 1024 * re_net_dy_lt) {
                return;
            }
        } else {
            settings.setDayReportLength(0L);
            dayReportLen = 0L;
            settings.setDayBeginTime(currentTimer);
            if (reportFromAlarm == 3) {
                settings.setDailyReportCount(0);
            }
        }

        // A first batch returning 2 skips the follow-up batches.
        if (reportBatch(events, netType, dayReportLen, reason) == 2) {
            LogUtil.log("sr may failed. break!");
            return;
        }

        // At most three more batches run, and only when loadEvents returns events, which happens
        // for mode 0 on network 2. The dayReportLen passed in is still the value read at the
        // start. On network 2 reportBatch never writes the daily total, so it cannot go stale.
        int reportNum = 3;
        while (true) {
            events = loadEvents(reportFromAlarm, netType);
            if (events == null) {
                break;
            } else if (events.size() == 0) {
                break;
            } else if (reportNum > 0) {
                if (reportBatch(events, netType, dayReportLen, reason) == 2) {
                    LogUtil.log("sr may failed. break!");
                    break;
                }
                reportNum--;
            } else {
                break;
            }
        }
    }

    /**
     * Every action checks isReportEnabled first. Any Throwable, including a bad cast or a JSON
     * error, is logged and ends the message.
     */
    private final class ReportHandler extends Handler {
        public ReportHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                if (!settings.isReportEnabled()) {
                    LogUtil.log("Report service closed");
                    return;
                }
                int next = 0;
                switch (message.what) {
                    case 0:
                    case 7:
                    case 8:
                        return;
                    // message.obj must be a ReportEvent. It is stored before counting, so the
                    // count includes it. On network 2: with at least up_nu_co events (default 50)
                    // it reports with mode 0 and reason 5. Otherwise, if queryEvents(true, 2)
                    // finds anything, it reports with reason 25. On network 1 it reports with mode
                    // 4 and reason 15. On any other network the event is only stored.
                    case 1: {
                        ReportEvent event = (ReportEvent) message.obj;
                        EventStore.getInstance(context).insertEvent(event);
                        LogUtil.log("sendEventUDCImpl " + event.jsonData);
                        next = CommonUtils.getNetworkType(context);
                        if (2 == next) {
                            int eventNumber = EventStore.getInstance(context).getEventCount();
                            int getUploadNumberCondition = settings.prefs.getInt("up_nu_co", 50);
                            LogUtil.log("ACTION_REPORT_TRIGGER " + eventNumber + " " + getUploadNumberCondition);
                            if (eventNumber >= getUploadNumberCondition) {
                                LogUtil.log("getUploadNumberCondition satified!");
                                ReportScheduler.this.report(0, next, 5);
                            } else {
                                List<ReportEvent> events = EventStore.getInstance(context).queryEvents(true, next);
                                if (events.size() > 0) {
                                    LogUtil.log("trigger report delay condition!");
                                    ReportScheduler.this.report(0, next, 25);
                                }
                            }
                        } else if (1 == next) {
                            ReportScheduler.this.report(4, next, 15);
                        }
                        return;
                    }
                    // arg1 is the reason. Reason 1 only reports when at least 20 events are
                    // stored; any other reason always reports. For example, 12 stored events with
                    // reason 1 does nothing, while 12 with reason 3 reports.
                    case 2:
                        next = CommonUtils.getNetworkType(context);
                        int reason = message.arg1;
                        int eventNumber = EventStore.getInstance(context).getEventCount();
                        if (eventNumber >= 20 && reason == 1) {
                            LogUtil.log("ACTION_REPORT_DATA " + eventNumber + " 20");
                            LogUtil.log("getUploadNumberCondition satified!");
                            ReportScheduler.this.report(0, next, reason);
                        } else if (reason != 1) {
                            ReportScheduler.this.report(0, next, reason);
                        }
                        return;
                    // Posts `what` 10, which this handler then ignores.
                    case 5:
                        Message msg = new Message();
                        msg.what = 10;
                        this.sendMessage(msg);
                        return;
                    // Mode 1 reads every stored event, whatever its network filter.
                    case 6:
                        next = CommonUtils.getNetworkType(context);
                        ReportScheduler.this.report(1, next, 7);
                        return;
                    case 9:
                    case 10:
                        return;
                    case 11: {
                        // arg1 of 1 means the payload is sent now with code 12. arg2 of 1 switches
                        // the code from 21 to 20. A null obj turns into "null", which parses to
                        // neither an object nor an array, so nothing is sent.
                        String jsonString = String.valueOf(message.obj);
                        boolean immediately = 1 == message.arg1;
                        boolean realToo = 1 == message.arg2;

                        JSONTokener jsonTokener = new JSONTokener(jsonString);
                        Object value = jsonTokener.nextValue();
                        JSONArray finalSendData = null;
                        JSONObject finalSendObject = null;
                        boolean isSingleData = false;
                        int currentRealFrom = 21;
                        if (value instanceof JSONObject) {
                            isSingleData = true;
                            if (immediately) {
                                finalSendObject = CommonUtils.buildReportObject(context, (JSONObject) value, 12);
                                currentRealFrom = 12;
                            } else {
                                int hRealfrom = 21;
                                if (realToo) {
                                    hRealfrom = 20;
                                    LogUtil.log("from alarm real");
                                }
                                // single objects are always built with 21; only the upload code differs
                                finalSendObject = CommonUtils.buildReportObject(context, (JSONObject) value, 21);
                                currentRealFrom = hRealfrom;
                            }
                            finalSendData = new JSONArray();
                            finalSendData.put(finalSendObject);
                        } else if (value instanceof JSONArray) {
                            if (immediately) {
                                Pair<Boolean, JSONArray> result = CommonUtils.buildReportArray(context, (JSONArray) value, 12);
                                if (result != null) {
                                    finalSendData = result.second;
                                }
                            } else {
                                int hRealfrom = 21;
                                if (realToo) {
                                    hRealfrom = 20;
                                    LogUtil.log("from alarm real");
                                }
                                Pair<Boolean, JSONArray> result = CommonUtils.buildReportArray(context, (JSONArray) value, hRealfrom);
                                if (result != null) {
                                    finalSendData = result.second;
                                    currentRealFrom = hRealfrom;
                                    if (!realToo && result.first.booleanValue()) {
                                        currentRealFrom = 22;
                                    }
                                }
                            }
                        }
                        // A null finalSendData skips the upload. An empty array still gives "[]"
                        // and is uploaded.
                        if (!TextUtils.isEmpty(finalSendData != null ? finalSendData.toString() : null)) {
                            // A failed immediate upload is only logged; the payload is not kept
                            // anywhere.
                            if (immediately) {
                                int result = ReportScheduler.this.reporter.upload(finalSendData.toString(), Integer.toString(12), immediately);
                                if (1 != result) {
                                    LogUtil.log("rep failed " + finalSendData.toString());
                                }
                            } else {
                                String tagId = null;
                                long initualTime = 0;
                                // A non-immediate upload that does not return 1 is kept in
                                // EventCache as eventType 3 with a retry count of 0. Time and tag
                                // come from keys "0" and "1" of "Header_section". If a single
                                // object lacks that section, param is null and the outer catch
                                // drops the payload.
                                if (ReportScheduler.this.reporter.upload(finalSendData.toString(), Integer.toString(currentRealFrom), false) != 1) {//非时实，或失败
                                    if (isSingleData) {
                                        JSONObject json = new JSONObject(jsonString);
                                        JSONObject param = json.optJSONObject("Header_section");
                                        initualTime = param.optLong("0");
                                        tagId = param.optString("1");
                                    } else {
                                        // One cache entry is made for each array element. Each
                                        // gets that element's tag and time, but jsonData holds the
                                        // whole original string. An element that fails is logged
                                        // and the loop moves on to the next one.
                                        JSONArray array = new JSONArray(jsonString);
                                        int len = array.length();

                                        if (len > 0) {
                                            for (int i = 0; i < len; i++) {
                                                try {
                                                    JSONObject json = array.getJSONObject(i);
                                                    JSONObject param = json.optJSONObject("Header_section");
                                                    initualTime = param.optLong("0");
                                                    tagId = param.optString("1");
                                                    ReportEvent event = new ReportEvent();
                                                    event.jsonData = jsonString;  //待客户端上报数据
                                                    event.tagId = tagId;
                                                    event.retryCount = 0;
                                                    event.eventType = 3;
                                                    event.initialTime = initualTime;
                                                    event.status = 1;
                                                    event.uploadState = 0;
                                                    event.priority = 0;
                                                    event.taskId = "";
                                                    EventCache.getInstance(context).add(event);
                                                } catch (Throwable e) {
                                                    LogUtil.log(e);
                                                }


                                            }
                                        }
                                        // Returns here so the single-object cache entry below is
                                        // not also added for an array.
                                        return;
                                    }
                                    ReportEvent event = new ReportEvent();
                                    event.jsonData = jsonString; //待客户端上报数据
                                    event.tagId = tagId;
                                    event.retryCount = 0;
                                    event.eventType = 3;
                                    event.initialTime = initualTime;
                                    event.status = 1;
                                    event.uploadState = 0;
                                    event.priority = 0;
                                    event.taskId = "";
                                    EventCache.getInstance(context).add(event);
                                }
                            }
                        }
                        return;
                    }
                    default:
                        return;
                }
            } catch (Throwable e) {
                LogUtil.log(e);
            }
        }
    }
}
