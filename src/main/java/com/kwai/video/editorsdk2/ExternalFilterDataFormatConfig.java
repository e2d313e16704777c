/*
 * Data formats an external filter can ask frames in.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class ExternalFilterDataFormatConfig {

    /**
     * CPU pixel layouts; intValue is the matching EditorSdk2.CPU_DATA_FORMAT_* number.
     */
    public enum CpuDataFormat {
        CPU_DATA_FORMAT_NONE(EditorSdk2.CPU_DATA_FORMAT_NONE),
        CPU_DATA_FORMAT_RGBA(EditorSdk2.CPU_DATA_FORMAT_RGBA),
        CPU_DATA_FORMAT_NV12(EditorSdk2.CPU_DATA_FORMAT_NV12),
        CPU_DATA_FORMAT_NV21(EditorSdk2.CPU_DATA_FORMAT_NV21),
        CPU_DATA_FORMAT_I420(EditorSdk2.CPU_DATA_FORMAT_I420);

        public final int intValue;

        CpuDataFormat(int intValue) {
            this.intValue = intValue;
        }
    }
}
