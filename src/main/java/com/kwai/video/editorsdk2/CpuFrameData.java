/*
 * Holds one frame's pixel data in CPU memory: a list of plane buffers with matching row strides, a
 * pixel format, a size and a rotation. Callers fill it through the setters and the mutable lists
 * that the getters return, and read it back through the FrameCpuData interface. reset() returns it
 * to an empty state so the same object can be reused for later frames.
 */
package com.kwai.video.editorsdk2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class CpuFrameData implements FrameCpuData {

    private List<ByteBuffer> videoData = new ArrayList<ByteBuffer>();

    private List<Integer> linesize = new ArrayList<Integer>();

    private ExternalFilterDataFormatConfig.CpuDataFormat format = ExternalFilterDataFormatConfig.CpuDataFormat.CPU_DATA_FORMAT_NONE;

    private int width;

    private  int height;

    private int rotation;

    /**
     * Rejects the whole call if either side is zero or negative, so width and height keep their
     * earlier values rather than taking a partial or invalid size.
     */
    public void setSize(int w, int h) {
        if (w <=0 || h <= 0) {
            return;
        }
        width = w;
        height = h;
    }


    public void setRotation(int r) {
        rotation = r;
    }

    public void setFormat(ExternalFilterDataFormatConfig.CpuDataFormat f) {
        format = f;
    }

    /**
     * Clears planes, strides, format and size, but leaves rotation as it was.
     */
    public void reset() {
        videoData.clear();
        linesize.clear();
        format = ExternalFilterDataFormatConfig.CpuDataFormat.CPU_DATA_FORMAT_NONE;
        width = 0;
        height = 0;
    }

    @Override
    public List<ByteBuffer> getVideoData() {
        return videoData;
    }

    @Override
    public List<Integer> getLinesize() {
        return linesize;
    }

    @Override
    public ExternalFilterDataFormatConfig.CpuDataFormat getFormat() {
        return format;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }
}
