/*
 * Adapts an export task statistics message to the ExportTaskStatsUnit interface, reading each
 * field from the wrapped message on every call. Durations in seconds, PSNR and the encoding cost
 * values are truncated toward zero at four decimal places, while counts, sizes, flags, strings,
 * frame rate and bitrate pass through as stored. serializeToMap turns the getters into a flat
 * snake_case map, adding the fmp4-only timings just when the export format is fmp4.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

class ExportTaskStatsUnitWrapper implements ExportTaskStatsUnit {
    private EditorSdk2.PrivateExportTaskStats stats;

    ExportTaskStatsUnitWrapper(EditorSdk2.PrivateExportTaskStats stats) {
        this.stats = stats;
    }

    /**
     * BigDecimal with ROUND_DOWN drops digits past the fourth decimal place instead of rounding,
     * so 3.99999 seconds reports as 3.9999 and never becomes 4.0.
     */
    @Override
    public double getTotalCostSec() {
        return new BigDecimal(stats.totalCostSec).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getStartupCostSec() {
        return new BigDecimal(stats.startupCostSec).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getEncodeCostSec() {
        return new BigDecimal(stats.encodeCostSec).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getDecodeCostSec() {
        return new BigDecimal(stats.decodeCostSec).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getRenderCostSec() {
        return new BigDecimal(stats.renderCostSec).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getExportDurationSec() {
        return new BigDecimal(stats.exportDurationSec).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * Frame rate and bitrate are returned untruncated, unlike the timing getters.
     */
    @Override
    public double getExportFps() {
        return stats.exportFps;
    }

    @Override
    public double getExportVideoBitrate() {
        return stats.exportVideoBitrate;
    }

    @Override
    public String getExportFormat() {
        return stats.exportFormat;
    }

    @Override
    public int getExportWidth() {
        return stats.exportWidth;
    }

    @Override
    public int getExportHeight() {
        return stats.exportHeight;
    }

    @Override
    public boolean isSkipTranscode() {
        return stats.skipTranscode;
    }

    @Override
    public boolean isRenderPassthrough() {
        return stats.renderPassThrough;
    }

    @Override
    public String getEncoderType() {
        return stats.encoderType;
    }

    @Override
    public String getEncoderCodec() {
        return stats.encoderCodec;
    }

    /**
     * These three fmp4 timings are readable for any format, but serializeToMap only includes them
     * for fmp4 exports.
     */
    @Override
    public double getAudioPreProcessSec() {
        return new BigDecimal(stats.audioPreprocessCostSec).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getFmp4WriteFileSec() {
        return new BigDecimal(stats.fmp4WriteFileCostSec).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getFmp4RemuxSec() {
        return new BigDecimal(stats.fmp4RemuxCostSec).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public int getDroppedFrameCount() {
        return stats.droppedFrameCount;
    }

    /**
     * PSNR and the intra, inter and threshold cost values below use the same four-place truncation
     * as the timings.
     */
    @Override
    public double getPsnr() {
        return new BigDecimal(stats.psnr).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public boolean hasInterIntraCost() {
        return stats.hasInterIntraCost;
    }

    @Override
    public double getIntraCost() {
        return new BigDecimal(stats.intraCost).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public double getInterCost() {
        return new BigDecimal(stats.interCost).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    public boolean isReTranscode() {
        return stats.isReTranscode;
    }

    @Override
    public boolean isKwaiPhotoMovie() {
        return stats.isKwaiPhotoMovie;
    }

    @Override
    public double getIntercostThreshold() {
        return new BigDecimal(stats.intercostThreshold).setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * Returned as the raw integer stored in the message.
     */
    @Override
    public int getResetEncoder() {
        return stats.resetEncoder;
    }

    @Override
    public Map<String, Object> serializeToMap() {
        // With no wrapped message the result is null rather than an empty map.
        if (this.stats == null) {
            return null;
        }
        // Each call builds a new map, so changes a caller makes to it do not affect later calls.
        Map<String, Object> exportMap = new HashMap<>();
        exportMap.put("total_cost_sec", getTotalCostSec());
        exportMap.put("startup_cost_sec", getStartupCostSec());
        exportMap.put("decode_cost_sec", getDecodeCostSec());
        exportMap.put("encode_cost_sec", getEncodeCostSec());
        exportMap.put("render_cost_sec", getRenderCostSec());
        exportMap.put("export_duration_sec", getExportDurationSec());
        exportMap.put("export_fps", getExportFps());
        exportMap.put("export_video_bitrate", getExportVideoBitrate());
        exportMap.put("export_format", getExportFormat());
        exportMap.put("export_width", getExportWidth());
        exportMap.put("export_height", getExportHeight());
        exportMap.put("skip_transcode", isSkipTranscode());
        exportMap.put("render_pass_through", isRenderPassthrough());
        exportMap.put("encoder_type", getEncoderType());
        exportMap.put("encoder_codec", getEncoderCodec());
        // Keys are written in a fixed order, but HashMap does not keep insertion order when the
        // map is iterated.
        exportMap.put("dropped_frame_count", getDroppedFrameCount());
        exportMap.put("psnr", getPsnr());
        exportMap.put("has_inter_intra_cost", hasInterIntraCost());
        exportMap.put("intra_cost", getIntraCost());
        exportMap.put("inter_cost", getInterCost());
        exportMap.put("is_re_transcode", isReTranscode());
        exportMap.put("is_kwai_photo_movie", isKwaiPhotoMovie());
        exportMap.put("intercost_threshold", getIntercostThreshold());
        exportMap.put("reset_encoder", getResetEncoder());

        // The comparison is exact and case sensitive, so a format of FMP4 or fmp4 with extra text
        // omits the three fmp4 keys; calling equals on a null format throws NullPointerException.
        if (getExportFormat().equals("fmp4")) {
            exportMap.put("audio_preprocess_cost_sec", getAudioPreProcessSec());
            exportMap.put("fmp4_write_file_cost_sec", getFmp4WriteFileSec());
            exportMap.put("fmp4_remux_cost_sec", getFmp4RemuxSec());
        }

        return exportMap;
    }
}
