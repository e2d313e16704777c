/*
 * Serializable record of an activity's local class name and the elapsedRealtime of its last
 * resume.
 */
package kuaishou.perf.mem;

import java.io.Serializable;

public class ActivityRecord implements Serializable {
    private static final long serialVersionUID = -216197472646358325L;
    public String mName;
    public long mResumedElapsed;

    public ActivityRecord(String name) {
        this.mName = name;
    }
}
