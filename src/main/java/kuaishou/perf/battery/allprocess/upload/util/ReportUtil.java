/*
 * Sends one battery event to the battery-stats content provider through ProviderCaller.call. The
 * event is a string map stored as a serializable value under "event_msg", and an int event code
 * chooses which provider method is called.
 */
package kuaishou.perf.battery.allprocess.upload.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;

import kuaishou.perf.core.PerfContext;
import kuaishou.perf.battery.allprocess.awake.AuthorityConstants;
import kuaishou.perf.util.provider.ProviderCaller;

public class ReportUtil {
    private static final int BATTERY_ALARM_COST = 1;
    private static final int BATTERY_CPU_COST = 0;
    private static final int BATTERY_WAKELOCK_ACQUIRE = 2;
    private static final int BATTERY_WAKELOCK_RELEASE = 3;

    private ReportUtil() {
    }

    public static void reportToBatteryStatsProvider(Context context, HashMap<String, String> event, int eventCode) {
        Context ctx = context;
        // A null context falls back to the ErrorReporter's context. If that is also null, the
        // event is dropped silently.
        if (ctx == null) {
            ctx = PerfContext.getInstance().getContext();
            if (ctx == null) {
                return;
            }
        }
        Uri uri = Uri.parse(new StringBuilder("content://").append(AuthorityConstants.authority).toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("event_msg", event);
        // Any other code builds the bundle but makes no call.
        if (eventCode == BATTERY_ALARM_COST) {
            ProviderCaller.callProvider(ctx, uri, "battery:alarm", null, bundle);
        } else if (eventCode == BATTERY_WAKELOCK_ACQUIRE) {
            ProviderCaller.callProvider(ctx, uri, "battery:wlock:set", null, bundle);
        } else if (eventCode == BATTERY_WAKELOCK_RELEASE) {
            ProviderCaller.callProvider(ctx, uri, "battery:wlock:release", null, bundle);
        } else if (eventCode == BATTERY_CPU_COST) {
            ProviderCaller.callProvider(ctx, uri, "battery:cpu", null, bundle);
        }
    }
}
