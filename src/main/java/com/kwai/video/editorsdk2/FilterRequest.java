/*
 * Turns a native external-filter request into the Java ExternalFilterRequest view handed to
 * filters. fromRequest builds one FilterFrameData per input texture, copies the parallel per-frame
 * arrays into them by index, and maps the numeric renderer id and render stage onto enum
 * constants. Animated sub-assets are loaded only when the request carries them. The caller
 * supplies two CpuFrameData objects that become the frames' CPU data, so those objects are shared
 * with the caller rather than owned by the request.
 */
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.util.ArrayList;
import java.util.List;

class FilterRequest implements ExternalFilterRequest {
    private ExternalFilterRequestType rendererId;
    private double renderPos;
    private int targetFbo;
    private boolean firstRequestAfterSeek;
    private List<ExternalFilterFrameData> frameData = new ArrayList<ExternalFilterFrameData>();

    private ExternalRequestRenderStage renderStage;

    /**
     * Stays null unless fromRequest finds sub-asset requests, so readers must handle null as well
     * as an empty list.
     */
    private List<ExternalAnimatedSubAssetData> animatedSubAssetData;

    @Override
    public ExternalFilterRequestType getRendererId() {
        return rendererId;
    }

    @Override
    public double getRenderPos() {
        return renderPos;
    }

    @Override
    public int getTargetFbo() {
        return targetFbo;
    }

    @Override
    public ExternalRequestRenderStage getRenderStage() {
        return renderStage;
    }

    @Override
    public boolean isFirstRequestAfterSeek() {
        return firstRequestAfterSeek;
    }

    @Override
    public List<ExternalFilterFrameData> getFrameData() {
        return frameData;
    }

    @Override
    public List<ExternalAnimatedSubAssetData> getAnimatedSubAssetData() {
        return animatedSubAssetData;
    }

    /**
     * Non-static inner class, so each instance is tied to the FilterRequest that created it.
     */
    public class FilterFrameData implements ExternalFilterFrameData {
        private int targetFbo;
        private int texture;
        private double textureOriginalPts;
        private int textureWidth;
        private int textureHeight;
        private int trackIndex;
        private double trackStartRenderPos;
        private double trackRenderPosDuration;

        /**
         * This default object is replaced in fromRequest by one of the caller's CpuFrameData
         * instances.
         */
        private CpuFrameData frameCpuData = new CpuFrameData();

        FilterFrameData() {
        }

        @Override
        public int getTargetFbo() {
            return targetFbo;
        }

        @Override
        public int getTexture() {
            return texture;
        }

        @Override
        public double getTextureOriginalPts() {
            return textureOriginalPts;
        }

        @Override
        public int getTextureWidth() {
            return textureWidth;
        }

        @Override
        public int getTextureHeight() {
            return textureHeight;
        }

        @Override
        public int getTrackIndex() {
            return trackIndex;
        }

        @Override
        public double getTrackStartRenderPos() {
            return trackStartRenderPos;
        }

        @Override
        public double getTrackRenderPosDuration() {
            return trackRenderPosDuration;
        }

        @Override
        public FrameCpuData getFrameCpuData() {
            return frameCpuData;
        }
    }

    public class AnimatedSubAssetData implements ExternalAnimatedSubAssetData {
        int texture;
        int textureWidth;
        int textureHeight;
        long assetId;
        String externalAssetId;

        @Override
        public int getTexture() {return texture;}

        @Override
        public int getTextureWidth() {return textureWidth;}

        @Override
        public int getTextureHeight() {return textureHeight;}

        @Override
        public long getAssetId() {return assetId;}

        @Override
        public String getExternalAssetId() {return externalAssetId;}

    }

    /**
     * Pre-fills frameData with exactly frameCount empty frames, so fromRequest can fetch them by
     * index and cast them back to FilterFrameData.
     */
    FilterRequest(int frameCount) {
        for (int i = 0; i < frameCount; i += 1) {
            frameData.add(new FilterFrameData());
        }
    }

    /**
     * Replaces any earlier list and copies each sub-asset's texture, size and both ids in array
     * order.
     */
    private void loadAnimatedSubAssets(EditorSdk2.AnimatedSubAssetExternalRequest[] subAssetRequests) {
        animatedSubAssetData = new ArrayList<ExternalAnimatedSubAssetData>();
        for (int i = 0; i < subAssetRequests.length; i++) {
            AnimatedSubAssetData data = new AnimatedSubAssetData();
            data.texture = subAssetRequests[i].texture;
            data.textureWidth = subAssetRequests[i].width;
            data.textureHeight = subAssetRequests[i].height;
            data.assetId = subAssetRequests[i].assetId;
            data.externalAssetId = subAssetRequests[i].externalAssetId;
            animatedSubAssetData.add(data);
        }
    }

    public static FilterRequest fromRequest(EditorSdk2.ExternalFilterRequest request, CpuFrameData cpuData1, CpuFrameData cpuData2, ExternalFilterDataFormatConfig.CpuDataFormat cpuDataFormat) {
        // The textures array sets the frame count. durations, trackIndices, widths, heights,
        // startTimes and texturePts are all read at the same indices, so each must be at least
        // this long.
        int frameCount = request.textures.length;
        FilterRequest res = new FilterRequest(frameCount);

        // The native id is one-based. For example, rendererId 1 maps to the first
        // ExternalFilterRequestType constant, and 0 would give index -1 and throw.
        res.rendererId = ExternalFilterRequestType.values()[request.rendererId - 1];
        res.renderPos = request.pts;
        res.targetFbo = request.targetFbo;
        // renderStage is used directly as a zero-based ordinal, unlike rendererId.
        res.renderStage = ExternalRequestRenderStage.values()[request.renderStage];
        res.firstRequestAfterSeek = request.firstRequestAfterSeek;

        if (request.animatedSubAssetRequest != null) {
            res.loadAnimatedSubAssets(request.animatedSubAssetRequest);
        }

        for (int i = 0; i < frameCount; i += 1) {
            FilterFrameData data = (FilterFrameData) res.frameData.get(i);

            data.trackRenderPosDuration = request.durations[i];
            data.trackIndex = request.trackIndices[i];
            data.textureWidth = request.widths[i];
            data.textureHeight = request.heights[i];
            data.trackStartRenderPos = request.startTimes[i];
            data.texture = request.textures[i];
            data.textureOriginalPts = request.texturePts[i];

            // targetFbos may be shorter than textures. Frames past its end keep a targetFbo of 0.
            if (i < request.targetFbos.length) {
                data.targetFbo = request.targetFbos[i];
            }

            // Only frame 0 gets cpuData1. Every later frame gets the same cpuData2 object, so with
            // three textures, frames 1 and 2 share one CpuFrameData. Both objects have their
            // format overwritten with cpuDataFormat.
            if (i == 0) {
                cpuData1.setFormat(cpuDataFormat);
                data.frameCpuData = cpuData1;
            }
            else {
                cpuData2.setFormat(cpuDataFormat);
                data.frameCpuData = cpuData2;
            }
        }

        return res;
    }
}
