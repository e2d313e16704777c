/*
 * Forwards each raw frame delivered to this texture-extracting processor into a FrameSyncBuffer,
 * replacing any frame it still holds, so its consumer sees the newest frame.
 */
package com.kwai.video.editorsdk2;

import com.kwai.camerasdk.models.DataExtractType;
import com.kwai.camerasdk.preprocess.DataExtractProcessor;
import com.kwai.camerasdk.video.VideoFrame;

public class TextureFrameProcessor extends DataExtractProcessor {
    private FrameSyncBuffer sink;

    public TextureFrameProcessor(FrameSyncBuffer sink) {
        super(DataExtractType.kDataExtractTypeTexture);
        this.sink = sink;
    }

    public void onReceiveRawData(VideoFrame frame) {
        sink.setFrame(frame);
    }
}
