/*
 * A sink that accepts debug values and keeps none of them: every setter and reset is empty.
 */
package com.kwai.player.debuginfo;

import com.kwai.player.debuginfo.model.VodDebugInfo;

public class DebugInfoSink {

    /**
     * Always false, because this sink holds no state.
     */
    boolean isReady() {
        return false;
    }

    void reset() {
    }

    void setTitle(String title) {
    }

    void setText(String text) {
    }

    void setFlag(boolean flag) {
    }

    void setIntValue(int value) {
    }

    void setLongValue(long value) {
    }

    void setModel(VodDebugInfo model) {
    }

}
