package kuaishou.perf.activity.hook;

/**
 * State shared by the activity window hooks. The window callback handler stores here the
 * wall-clock time of the last touch up.
 */
final class ActivityTracker {
    volatile long lastTouchUpTime;
}
