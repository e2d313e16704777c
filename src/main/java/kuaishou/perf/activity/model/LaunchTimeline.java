/*
 * Holds the timestamps of one activity launch, from the user's click through the outgoing
 * startActivity call, the launch callback and its created, started and resumed points, to the
 * first view tree traversal. The number in each field name gives its place in that sequence, 100
 * first and 190 last, and toString prints the fields in that order under constant-style labels.
 */
package kuaishou.perf.activity.model;

public final class LaunchTimeline {

    /**
     * Plain public fields with no checks: a stage that is never written stays 0, and
     * ActivityLaunchRecord sorts records on t110.
     */
    public long t100UserClickEventTime;
    public long t110StartActivityOutgoingCallBegin;
    public long t120StartActivityOutgoingCallEnd;
    public long t130LaunchActivityCallBackBegin;
    public long t140LaunchActivityCallBackOnCreated;
    public long t150LaunchActivityCallBackOnStarted;
    public long t160LaunchActivityCallBackOnResumed;
    public long t170LaunchActivityCallBackEnd;
    public long t180FirstTimeViewTreeTraversalBegin;
    public long t190FirstTimeViewTreeTraversalEnd;

    @Override
    public String toString() {
        return "LaunchTimeline{" +
                "mT100UserClickEventTime=" + t100UserClickEventTime +
                ", T_110_START_ACTIVITY_OUTGOING_CALL_BEGIN=" +
                t110StartActivityOutgoingCallBegin +
                ", T_120_START_ACTIVITY_OUTGOING_CALL_END=" +
                t120StartActivityOutgoingCallEnd +
                ", T_130_LAUNCH_ACTIVITY_CALL_BACK_BEGIN=" +
                t130LaunchActivityCallBackBegin +
                ", T_140_LAUNCH_ACTIVITY_CALL_BACK_ON_CREATED=" +
                t140LaunchActivityCallBackOnCreated +
                ", T_150_LAUNCH_ACTIVITY_CALL_BACK_ON_STARTED=" +
                t150LaunchActivityCallBackOnStarted +
                ", T_160_LAUNCH_ACTIVITY_CALL_BACK_ON_RESUMED=" +
                t160LaunchActivityCallBackOnResumed +
                ", T_170_LAUNCH_ACTIVITY_CALL_BACK_END=" +
                t170LaunchActivityCallBackEnd +
                ", T_180_FIRST_TIME_VIEW_TREE_TRAVERSAL_BEGIN=" +
                t180FirstTimeViewTreeTraversalBegin +
                ", T_190_FIRST_TIME_VIEW_TREE_TRAVERSAL_END=" +
                t190FirstTimeViewTreeTraversalEnd +
                '}';
    }
}
