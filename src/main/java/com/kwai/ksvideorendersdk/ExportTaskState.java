/*
 * Holds the progress, cancellation flag and error message of an export task shared between
 * threads; every getter and setter locks mLockObj, which is public so callers can synchronize on
 * the same lock.
 */
package com.kwai.ksvideorendersdk;

public class ExportTaskState {
    public Object mLockObj = new Object();
    private boolean cancelled = false;
    private String errorMsg;
    private int percent = 0;

    public void cancelRun() {
        synchronized (this.mLockObj) {
            this.cancelled = true;
        }
    }

    public boolean isCancel() {
        boolean result;
        synchronized (this.mLockObj) {
            result = this.cancelled;
        }
        return result;
    }

    public void setPercent(int i) {
        synchronized (this.mLockObj) {
            // Progress never goes backwards: with percent at 60, setPercent(40) keeps 60 and
            // setPercent(75) stores 75.
            this.percent = Math.max(i, this.percent);
        }
    }

    public int getPercent() {
        int result;
        synchronized (this.mLockObj) {
            result = this.percent;
        }
        return result;
    }

    public void setErrorMsg(String str) {
        synchronized (this.mLockObj) {
            this.errorMsg = str;
        }
    }

    public String getErrorMsg() {
        String result;
        synchronized (this.mLockObj) {
            result = this.errorMsg;
        }
        return result;
    }

    public String getRunInfo() {
        return "";
    }
}
