/*
 * Mutable record of one activity launch: its LaunchTimeline, named timings, the starting intent
 * snapshot, call stack, target and class names, and a closed flag.
 */
package kuaishou.perf.activity.model;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ActivityLaunchRecord implements Comparable {

    public LaunchTimeline launchTimeline = new LaunchTimeline();
    public boolean clickAndStartSameThread;
    public String callStartStack;
    public HashMap<String, Long> timings = new HashMap<>();
    public int activityHashCode = 0;
    /**
     * Being transient, it is left out of Java serialization.
     */
    public transient boolean closed = false;
    public IntentMirror intentMirror;
    public String targetActivityName;
    public long createdAt;
    public String className;

    /**
     * Orders records by t110StartActivityOutgoingCallBegin ascending, e.g. 100 sorts before 250
     * and equal values compare as 0; passing anything other than an ActivityLaunchRecord throws
     * ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        ActivityLaunchRecord another = (ActivityLaunchRecord)o;
        if (launchTimeline.t110StartActivityOutgoingCallBegin >
                another.launchTimeline.t110StartActivityOutgoingCallBegin) {
            return 1;
        } else if (launchTimeline.t110StartActivityOutgoingCallBegin <
                another.launchTimeline.t110StartActivityOutgoingCallBegin) {
            return -1;
        }
        return 0;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public String toString() {
        // The string omits timings, intentMirror, createdAt and className.
        return "ActivityLaunchRecord{" +
                "mCallStartStack='" + callStartStack + '\'' +
                ", mTargetActivityName='" + targetActivityName + '\'' +
                ", mIsClickAndStartCallSameThreadContext=" + clickAndStartSameThread +
                ", mLaunchTimeline=" + launchTimeline +
                ", mActivityHashCode=" + activityHashCode +
                ", mClosed=" + closed +
                '}';
    }
}
