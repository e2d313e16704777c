// Stand-in for the Huawei EMUI HiExperience performance SDK (com.huawei.emui.hiexperience.hwperf), which is not public.
package com.huawei.emui.hiexperience.hwperf.thumbnailmanager;

public class HwPerfThumbnailManager {
}
