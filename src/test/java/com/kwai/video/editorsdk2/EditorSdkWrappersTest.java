/*
 * Builds nano protobuf messages by hand and passes them through FilterRequest.fromRequest,
 * ExportTaskStatsUnitWrapper and EditorSdkErrorStats, then checks the Java objects and maps they
 * return. The filter test uses two textures with differing sizes and a single target FBO, so it
 * can see which per-frame value comes from which array index. The stats test reuses one message
 * and changes only exportFormat, so any difference between the two maps comes from that field.
 */
package com.kwai.video.editorsdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor SDK's wrappers turn native requests and statistics into their Java form. */
@RunWith(RobolectricTestRunner.class)
public class EditorSdkWrappersTest {

  @Test
  public void filterRequestGivesTheFirstFrameTheFirstCpuBufferAndOnlyListedFbos() {
    EditorSdk2.ExternalFilterRequest request = new EditorSdk2.ExternalFilterRequest();
    request.rendererId = 1;
    request.renderStage = 1;
    // Index 0 and index 1 of each parallel array describe frame0 and frame1; every array has two
    // entries except targetFbos.
    request.textures = new int[] {11, 12};
    request.texturePts = new double[] {0.5, 0.5};
    request.widths = new int[] {640, 320};
    request.heights = new int[] {360, 180};
    request.trackIndices = new int[] {0, 1};
    request.startTimes = new double[] {0, 2};
    request.durations = new double[] {4, 1};
    // Only one FBO is listed: frame0 gets 7, and frame1, which has no entry, gets 0.
    request.targetFbos = new int[] {7};
    CpuFrameData first = new CpuFrameData();
    CpuFrameData second = new CpuFrameData();

    // first and second are handed out by frame index, and the format argument is set on the
    // buffers, as the check on second shows.
    FilterRequest filterRequest = FilterRequest.fromRequest(request, first, second,
        ExternalFilterDataFormatConfig.CpuDataFormat.CPU_DATA_FORMAT_NV21);

    // rendererId 1 maps to the first enum constant, while renderStage 1 maps to the second.
    assertSame(ExternalFilterRequestType.values()[0], filterRequest.getRendererId());
    assertSame(ExternalRequestRenderStage.values()[1], filterRequest.getRenderStage());
    ExternalFilterFrameData frame0 = filterRequest.getFrameData().get(0);
    ExternalFilterFrameData frame1 = filterRequest.getFrameData().get(1);
    assertEquals(7, frame0.getTargetFbo());
    assertEquals(0, frame1.getTargetFbo());
    assertEquals(320, frame1.getTextureWidth());
    assertSame(first, frame0.getFrameCpuData());
    assertSame(second, frame1.getFrameCpuData());
    assertEquals(ExternalFilterDataFormatConfig.CpuDataFormat.CPU_DATA_FORMAT_NV21, second.getFormat());
  }

  @Test
  public void exportStatsRoundDownAndListFmp4CostsOnlyForFmp4() {
    EditorSdk2.PrivateExportTaskStats stats = new EditorSdk2.PrivateExportTaskStats();
    // 1.23456789 is serialized as 1.2345: cut to four decimals, not rounded to 1.2346.
    stats.totalCostSec = 1.23456789;
    stats.exportFormat = "mp4";
    Map<String, Object> mp4 = new ExportTaskStatsUnitWrapper(stats).serializeToMap();
    stats.exportFormat = "fmp4";
    Map<String, Object> fmp4 = new ExportTaskStatsUnitWrapper(stats).serializeToMap();

    assertEquals(1.2345, (Double) mp4.get("total_cost_sec"), 0);
    assertFalse(mp4.containsKey("fmp4_remux_cost_sec"));
    assertTrue(fmp4.containsKey("fmp4_remux_cost_sec"));
    // Error statistics are nested one level down, and absent without an error.
    EditorSdk2.EditorSdkError error = new EditorSdk2.EditorSdkError();
    error.code = 5;
    Map<?, ?> errorMap = (Map<?, ?>) new EditorSdkErrorStats(error).serializeToMap().get("editor_sdk_error");
    assertEquals(5, errorMap.get("error_code"));
    // A null error yields a null map rather than an empty one.
    assertNull(new EditorSdkErrorStats(null).serializeToMap());
  }
}
