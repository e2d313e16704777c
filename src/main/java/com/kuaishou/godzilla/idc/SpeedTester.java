/*
 * Holds a handle to a native speed tester and the Java types exchanged with it. A caller packs the
 * test type, HTTPS flag, host list, good-IDC threshold and timeout into HostArgs and passes them,
 * with a native handle and a TestCallback, to nativeTestSpeed. TestCallback carries a good-IDC
 * flag, a log text and a list of SpeedTestResult entries. Request objects come from the factory
 * through createTestRequest. Finalization releases the native object and zeroes the handle.
 */
package com.kuaishou.godzilla.idc;

import java.util.List;

public class SpeedTester {
    private SpeedTestRequestFactory requestFactory;

    /**
     * Native handle used by the native calls; finalize passes it to nativeDestroy and then resets
     * it to 0.
     */
    public long nativePointer;

    public static class HostArgs {
        public String type;
        public boolean isHttps;
        public List<String> hosts;
        public long goodIDCThresholdMs;
        public long timeoutMs;

        public HostArgs(String type, boolean isHttps, List<String> hosts, long goodIDCThresholdMs, long timeoutMs) {
            this.type = type;
            this.isHttps = isHttps;
            this.hosts = hosts;
            this.goodIDCThresholdMs = goodIDCThresholdMs;
            this.timeoutMs = timeoutMs;
        }
    }


    public interface TestCallback {
        void onTestFinished(boolean isGoodIDC, String maxIdlePeriodLogCat, List<SpeedTestResult> result);
    }

    public static class SpeedTestResult {
        public final String mHost;
        public final long mDuration;
        public final int mReponseCode;
        public final boolean mSucceed;
        public final long mStart;
        public final long mEnd;
        public final String mTspCode;
        public final String mException;

        /**
         * Arguments come as host, start, end, duration, response code, succeed, tspCode and
         * exception, which is not the field order, so callers must pass start and end before
         * duration.
         */
        public SpeedTestResult(String host, long start, long end,long duration, int responseCode, boolean succeed, String tspCode , String exception){
            this.mHost = host;
            this.mDuration = duration;
            this.mReponseCode = responseCode;
            this.mSucceed = succeed;
            this.mStart = start;
            this.mEnd = end;
            this.mTspCode = tspCode;
            this.mException = exception;
        }

        public java.lang.String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            sb.append("host:").append(mHost).append(", ");
            sb.append("start:").append(mStart).append(", ");
            sb.append("end:").append(mEnd).append(", ");
            sb.append("duration:").append(mDuration).append(", ");
            sb.append("response code:").append(mReponseCode).append(", ");
            sb.append("succeed:").append(mSucceed).append(", ");
            sb.append("tspCode:").append(mTspCode).append(", ");
            sb.append("exception:").append(mException).append("}");
            return sb.toString();
        }
    }

    /**
     * Type, host and isHttps are not forwarded; every request comes from the factory's create()
     * alone.
     */
    private SpeedTestRequest createTestRequest(java.lang.String type, java.lang.String host, boolean isHttps) {
        return requestFactory.create();
    }


    /**
     * Runs when the object is garbage-collected: the native object is freed through nativeDestroy
     * before the handle is zeroed, and super.finalize() runs last.
     */
    @Override
    protected final void finalize() throws Throwable {
        nativeDestroy(nativePointer);
        nativePointer = 0;
        super.finalize();
    }

    // Native method
    private native long nativeInit();
    private native void nativeDestroy(long pointer);

    public native void nativeTestSpeed(long pointer, HostArgs hostArgs, TestCallback callback);
}
