/*
 * Runs a skin-smoothing filter over a GL texture and draws the result into a given framebuffer.
 * The filter is created lazily by init and freed by destroy. The three slider setters scale 0–100
 * values into filter parameters and forward them only when they change. render applies a frame's
 * beauty settings, keeps the filter's output size in sync, binds the target framebuffer, sets the
 * viewport and draws a full-screen quad. It issues GL calls directly, so it must run on a thread
 * with a current GL context.
 */
package com.kwai.video.editorsdk2;

import android.opengl.GLES20;

import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.viktorpih.VPCFiltersPlatform.android.FaceColorFilter.FCSkinSmootherFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SkinSmootherWrapper {

    private static String TAG = "FCSkinSmootherFilterWrap";

    private FCSkinSmootherFilter filter = null;

    /**
     * Corners ordered bottom-left, bottom-right, top-left, top-right. They are paired index for
     * index with textureCoords, so the whole input texture maps onto the whole viewport.
     */
    private final float vertexCoords[] = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };
    /**
     * Field initializers run in textual order, so vertexCoords must stay declared above this line.
     * Otherwise createFloatBuffer would receive null.
     */
    private final FloatBuffer vertexBuffer = createFloatBuffer(vertexCoords);

    private final float textureCoords[] = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    };
    private final FloatBuffer textureBuffer = createFloatBuffer(textureCoords);

    private float bright = 1.0f;      // 磨皮[0.0f,1.0f] default 1.0
    private float soften = 0.6f;        // 美白[0.0f,0.6f] default 0.6
    private float quality = 0.5f;

    private int previewWidth = 0;
    private int previewHeight = 0;

    public SkinSmootherWrapper () {
    }

    /**
     * The slider value is divided by 100, so 50 gives 0.5. The filter is only updated if it exists
     * and the value differs.
     */
    public void setBright(int sliderValue) {
        float newValue = (float) sliderValue / 100.0f;
        if (newValue != bright) {
            bright = newValue;
            if (filter != null) {
                filter.setBright(bright);
            }
        }
    }

    /**
     * The slider maps onto 0 to 0.6, so 100 gives 0.6 and 50 gives 0.3.
     */
    public void setSoften(int sliderValue) {
        float newValue = (float) sliderValue / 100.0f * 0.6f;
        if (newValue != soften) {
            soften = newValue;
            if (filter != null) {
                filter.setSoften(soften);
            }
        }
    }

    public void setQuality(int sliderValue) {
        float newValue = (float) sliderValue / 100.0f;
        if (newValue != quality) {
            quality = newValue;
            if (filter != null) {
                filter.setQuality(quality);
            }
        }
    }

    public void render(final int inputTextureId, final int outputFboId, EditorSdk2.FrameBeautyDesc desc) {
        init();

        // The frame's bright value goes through setSoften's 0.6 scaling, and its soft value
        // through setBright.
        setSoften(desc.beautyFilter.bright);
        setBright(desc.beautyFilter.soft);
        setQuality(desc.beautyFilter.quality);

        filter.onInit();
        updatePreviewSize(desc.width, desc.height);
        // Binding outputFboId and sizing the viewport to the frame before onDraw makes the draw
        // land in that framebuffer at desc.width by desc.height.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFboId);
        GLES20.glViewport(0, 0, desc.width, desc.height);

        filter.onDraw(inputTextureId, vertexBuffer, textureBuffer);
    }

    /**
     * Creates the filter only once and pushes the current field values into it, so settings made
     * before creation still take effect.
     */
    public void init() {
        if (filter == null) {
            EditorSdkLogger.d(TAG, "init FCSkinSmootherFilter");
            filter = new FCSkinSmootherFilter();
            filter.setSoften(soften);
            filter.setQuality(quality);
            filter.setBright(bright);

            filter.loadLookupFromPath("lookup_fc.png");
        }
    }

    /**
     * Resets the cached preview size so that, after a new filter is created, the next render sends
     * its output size again.
     */
    public void destroy() {
        if (filter != null) {
            EditorSdkLogger.d(TAG, "destroy FCSkinSmootherFilter");
            filter.onDestroy();
            previewWidth = 0;
            previewHeight = 0;
            filter = null;
        }
    }

    /**
     * 更新渲染尺寸。
     *
     * @param width 宽
     * @param height 高
     */
    private void updatePreviewSize(int width, int height) {
        // A zero width or height is ignored, and the last valid size stays in force.
        if (width == 0 || height == 0) {
            return;
        }
        // Skips the call when the size is unchanged, so onOutputSizeChanged only runs on a real
        // change.
        if (width == previewWidth && height == previewHeight) {
            return;
        }
        EditorSdkLogger.d(TAG, "setPreviewSize: update size to w=" + width + " h=" + height);
        previewWidth = width;
        previewHeight = height;
        if (filter != null) {
            filter.onOutputSizeChanged(previewWidth, previewHeight);
        }
    }

    /**
     * Uses a direct buffer in native byte order at 4 bytes per float, so the data can be handed to
     * native GL code. The position is reset to 0 so reads start at the first coordinate.
     */
    private static FloatBuffer createFloatBuffer(float[] coords) {
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        bb.order(ByteOrder.nativeOrder());

        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        ((Buffer) fb).position(0);
        return fb;
    }
}
