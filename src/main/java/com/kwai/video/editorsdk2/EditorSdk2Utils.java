/*
 * Static helpers that bridge Java callers and the native editing library. Most methods serialize a
 * nano protobuf message to bytes, call a private native method, and parse the returned bytes. A
 * nonzero errorCode becomes an IOException and a parse failure becomes
 * EditorSdk2InternalErrorException. initJniInternal prepares the process: it loads the native
 * libraries in a fixed order, records the beauty flag, hands over the cache path, device memory,
 * context and merged resource paths, and calls initJniNative last. The size helpers share the edge
 * limits chosen by isSingleImageProject and the sample-aspect-ratio rules of getDisplayWidth and
 * getDisplayHeight. The probe helpers reuse an asset's probedAssetFile when it is present and
 * otherwise open the file again.
 */
package com.kwai.video.editorsdk2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.ksaudioprocesslib.AudioProcessorUtils;
import com.kwai.ksvideorendersdk.EditorSDKSoLoader;
import com.kwai.video.editorsdk2.logger.EditorSdkLogger;
import com.kwai.video.editorsdk2.mediacodec.MediaCodecInfoProvider;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2Jni;
import com.kwai.video.ffmpeg.FFmpegLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.wysaid.nativePort.LibCgeAARDistribution;

/**
 * Holds only static members. Its one piece of mutable Java state is beautyLibraryAvailable, which
 * initJniInternal writes and hasBeautyFilterLibrary reads.
 */
public class EditorSdk2Utils {
    /**
     * Shared by every getRandomID call, so ids from all callers come from one random sequence.
     */
    public static final Random mRandom = new Random();
    /**
     * Root asset folder copied by saveAssetsToSdCard; because copyAssetsRecursively names outputs
     * after the last path section, the copies land in fileDir/editorsdk.
     */
    public static final String ANDROID_RESOURCE_PATH_SUBDIR = "editorsdk";
    //单张图片工程分辨率的限制参数
    public static final int PROJECT_MAX_OUTPUT_SHORT_EDGE_1080P = 1080;
    /**
     * getShortEdgeLimit and getLongEdgeLimit pick this 1080/2400 pair only when
     * isSingleImageProject is true.
     */
    public static final int PROJECT_MAX_OUTPUT_LONG_EDGE_1080P = 2400;
    //非单张图片工程分辨率的限制参数
    public static final int PROJECT_MAX_OUTPUT_SHORT_EDGE_720P = 720;
    /**
     * The 720/1600 pair applies to every other project, including null projects and photo-movie
     * projects.
     */
    public static final int PROJECT_MAX_OUTPUT_LONG_EDGE_720P = 1600;
    /**
     * Stays false until an initJni overload runs initJniInternal, which stores its beauty argument
     * here.
     */
    private static boolean beautyLibraryAvailable = false;

    /**
     * CompareSDKVersion maps native codes 0 to 3 onto these constants in declaration order; any
     * other code also yields INVALID_VERSION.
     */
    public enum SdkVersionCompareResult {
        LESS_THAN,
        EQUAL,
        GREATER_THAN,
        INVALID_VERSION
    }


    /**
     * Java code in this class never creates or writes these objects; arrays of them come back from
     * getAllAssetLayoutInfosNative.
     */
    public static final class AssetLayoutInfo
    {
        public double leftInset;
        public double rightInset;
        public double bottomInset;
        public double topInset;
        public double fullScaleY;
        public double fullScaleX;
    }


    /**
     * getValue is the int that getAllAssetLayoutInfos passes to native code; the overload without
     * this enum passes 0, the same value as DEFAULT.
     */
    public enum PreviewSizeLimitation
    {
        PREVIEW_SIZE_LIMITATION_DEFAULT (0),
        PREVIEW_SIZE_LIMITATION_720P (1),
        PREVIEW_SIZE_LIMITATION_1080P(2);

        private int value;
        PreviewSizeLimitation(int value)
        {
            this.value = value;
        }
        public final int getValue(){
            return value;
        }
    }

    /**
     * 是否启用了美颜功能，取决于 initJni 时传入的 beauty 参数
     * @return true if beauty was enabled in initJni.
     */
    public static boolean hasBeautyFilterLibrary() {
        return beautyLibraryAvailable;
    }

    /**
     * 创建Error
     * @param domain 未使用
     * @param code Error的code
     * @param message 对于Error的描述
     */
    public static EditorSdk2.EditorSdkError newError(int domain, int code, String message) {
        // The domain argument is ignored; only code and message are set on the new error.
        EditorSdk2.EditorSdkError error = new EditorSdk2.EditorSdkError();
        error.code = code;
        error.message = message;
        return error;
    }


    /**
     * 通过文件在native侧创建VideoEditorProject
     * @param path 文件地址
     * @return VideoEditorProject的Protobuf对象
     * @exception EditorSdk2InternalErrorException
     * @exception IOException
     */
    public static EditorSdk2.VideoEditorProject createProjectWithFile(String path) throws EditorSdk2InternalErrorException, IOException {
        EditorSdk2Jni.CreateProjectNativeReturnValue returnValue;
        // The native call returns a serialized CreateProjectNativeReturnValue, and the parsed
        // project is returned without further checks once errorCode is 0.
        byte[] data = createProjectWithFileNative(path);
        try {
            returnValue = EditorSdk2Jni.CreateProjectNativeReturnValue.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing project from protobuf!", e);
        }
        // Any nonzero code from native probing is reported as an IOException carrying that code,
        // so callers can tell it apart from a parse failure.
        if (returnValue.errorCode != 0) {
            throw new IOException("Open file failed with error code " + returnValue.errorCode);
        }
        return returnValue.project;
    }

    /**
     * 通过bfr文件地址和bfr帧率创建VideoEditorProject
     * @param path bfr文件地址
     * @param fps bfr文件内图像帧率
     * @param audioAssetPath 音频文件的路径（bfr自身不带音频）
     * @throws EditorSdk2InternalErrorException
     * @throws IOException
     */
    public static EditorSdk2.VideoEditorProject createProjectWithBfrAndAudio(String path, EditorSdk2.Rational fps, String audioAssetPath) throws EditorSdk2InternalErrorException, IOException {
        // The extension test ignores case, so "CLIP.BFR" passes; a null path is rejected before
        // any native call.
        if (null == path || !path.toLowerCase().endsWith(".bfr")) {
            throw new IOException("Invalid bfr path: " + path);
        }

        // fps must not be null; its num and den are copied into a new Rational, so the options do
        // not share the caller's object.
        EditorSdk2.InputFileOptions options = new EditorSdk2.InputFileOptions();
        options.frameRate = new EditorSdk2.Rational();
        options.frameRate.num = fps.num;
        options.frameRate.den = fps.den;

        EditorSdk2Jni.CreateProjectNativeReturnValue returnValue;
        byte[] data = createProjectWithFileAndOptionsNative(path, MessageNano.toByteArray(options));
        try {
            returnValue = EditorSdk2Jni.CreateProjectNativeReturnValue.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing project from protobuf!", e);
        }
        if (returnValue.errorCode != 0) {
            throw new IOException("Open file failed with error code " + returnValue.errorCode);
        }
        EditorSdk2.VideoEditorProject project = returnValue.project;

        // Audio is attached only for a non-empty path and goes onto trackAssets[0], so the native
        // project must hold at least one track asset; openFile can still throw after the project
        // was built.
        if (audioAssetPath != null && !audioAssetPath.equals("")) {
            project.trackAssets[0].assetAudioPath = audioAssetPath;
            project.trackAssets[0].probedAssetAudioFile = openFile(audioAssetPath);
        }
        return project;
    }

    /**
     * 通过bfr文件地址和bfr帧率创建VideoEditorProject
     * @param path bfr文件地址
     * @param fps 帧率按 1000/fps 设置
     * @param audioAssetPath 音频文件的路径（bfr自身不带音频）
     * @throws EditorSdk2InternalErrorException
     * @throws IOException
     */
    public static EditorSdk2.VideoEditorProject createProjectWithBfrAndAudio(String path, int fps, String audioAssetPath) throws EditorSdk2InternalErrorException, IOException {
        // createRational(1000, fps) sets num to 1000 and den to fps; for fps 25 the options get
        // the frame rate 1000/25, which the Rational overload copies.
        return createProjectWithBfrAndAudio(path, createRational(1000, fps), audioAssetPath);
    }

    /**
     * 创建默认的bfr Option, 使用者可进行修改
     */
    public static EditorSdk2.InputFileOptions createDefaultBfrOptions() {
        // The frame rate defaults to 20/1; callers may edit the returned options before passing
        // them on.
        EditorSdk2.InputFileOptions options = new EditorSdk2.InputFileOptions();
        options.frameRate = new EditorSdk2.Rational();
        options.frameRate.num = 20;
        options.frameRate.den = 1;
        return options;
    }

    /**
     * 通过文件数组创建VideoEditorProject
     * @param paths 文件的路径
     * @return 返回一个VideoEditorProject
     * @throws EditorSdk2InternalErrorException
     * @throws IOException
     */
    public static EditorSdk2.VideoEditorProject createProjectWithFileArray(String[] paths) throws EditorSdk2InternalErrorException, IOException {
        EditorSdk2Jni.CreateProjectNativeReturnValue returnValue;
        // All paths go to native code in one call, and a single errorCode covers the whole array.
        byte[] data = createProjectWithFileArrayNative(paths);
        try {
            returnValue = EditorSdk2Jni.CreateProjectNativeReturnValue.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing project from protobuf!", e);
        }
        if (returnValue.errorCode != 0) {
            throw new IOException("Open file failed with error code " + returnValue.errorCode);
        }
        return returnValue.project;
    }


    /**
     * 通过图片生成相册式VideoEditorProject
     *
     * @param assetPaths    String数组类型，存放每个资源的路径
     * @return              返回一个相册式VideoEditorProject对象
     */
    public static EditorSdk2.VideoEditorProject createProjectWithPhotoArray(String[] assetPaths) {
        // Each photo is shown for 2.0 seconds, with no shared input options and no audio track.
        return createProjectWithPhotoArray(assetPaths, 2.0, null, null);
    }

    /**
     * 通过资源生成可配置的相册式VideoEditorProject
     *
     * @param assetPaths    String数组类型，存放每个资源的路径
     * @param duration      每个资源的显示时长，<= 0 时使用 2.0
     * @param assetPathOptions 资源的配置
     * @param audioPath     音频资源的路径
     * @return              返回一个相册式VideoEditorProject对象，assetPaths为空时返回null
     */
    public static EditorSdk2.VideoEditorProject createProjectWithPhotoArray(String[] assetPaths,
                                                                            double duration,
                                                                            EditorSdk2.InputFileOptions assetPathOptions,
                                                                            String audioPath) {
        // A null or empty array yields null rather than an empty project, so callers must check
        // the result.
        if (null == assetPaths || assetPaths.length == 0) {
            return null;
        }

        // Any non-positive duration, for example -1, becomes 2.0 before it is used for both the
        // frame rate and the clipped ranges.
        if (duration <= 0.0) {
            duration = 2.0;
        }

        EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
        project.trackAssets = new EditorSdk2.TrackAsset[assetPaths.length];

        // The frame rate is 1 over the rounded-up duration; for duration 2.5 it is 1/3. The one
        // options object is shared by every track asset, so a change through one asset shows in
        // all of them.
        if (assetPathOptions == null) {
            assetPathOptions = new EditorSdk2.InputFileOptions();
            assetPathOptions.frameRate = createRational(1,(int)(Math.ceil(duration)));
        }

        // Every asset gets speed 1.0, volume 1.0, a clipped range starting at 0 with the chosen
        // duration, and its own random id.
        for (int i = 0; i < assetPaths.length; i++) {
            EditorSdk2.TrackAsset trackAsset = new EditorSdk2.TrackAsset();
            trackAsset.assetPath = assetPaths[i];
            trackAsset.assetSpeed = 1.0;
            trackAsset.volume = 1.0;
            trackAsset.clippedRange = createTimeRange(0.0, duration);
            trackAsset.assetPathOptions = assetPathOptions;
            trackAsset.assetId = getRandomID();
            project.trackAssets[i] = trackAsset;
        }

        // Because isKwaiPhotoMovie is set, isSingleImageProject returns false for these projects
        // even with one photo, so the 720p limits apply to them.
        project.isKwaiPhotoMovie = true;
        project.projectId = getRandomID();

        // A null or empty audio path leaves audioAssets untouched; otherwise one audio asset is
        // created at full volume.
        if (audioPath != null && !audioPath.equals("")) {
            project.audioAssets = new EditorSdk2.AudioAsset[1];
            project.audioAssets[0] = new EditorSdk2.AudioAsset();
            project.audioAssets[0].assetId = getRandomID();
            project.audioAssets[0].assetPath = audioPath;
            project.audioAssets[0].volume = 1.0;
        }
        return project;
    }


    /**
     * probe file
     * @param path 文件路径
     * @exception EditorSdk2InternalErrorException
     * @exception IOException
     */
    public static EditorSdk2.ProbedFile openFile(String path) throws EditorSdk2InternalErrorException, IOException {
        // The native call returns a serialized OpenFileNativeReturnValue holding the probe result
        // and an error code.
        byte[] data = openFileNative(path);
        EditorSdk2.ProbedFile probedFile;
        try {
            EditorSdk2Jni.OpenFileNativeReturnValue returnValue =
                    EditorSdk2Jni.OpenFileNativeReturnValue.parseFrom(data);
            // This IOException is not caught by the catch below, which matches only the parse
            // exception type, so callers receive it unchanged.
            if (returnValue.errorCode != 0) {
                throw new IOException("Open file failed with error code " + returnValue.errorCode);
            }
            probedFile = returnValue.file;
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing file from protobuf!", e);
        }
        return probedFile;
    }

    /**
     * 打开文件作为TrackAsset
     * @param path 文件路径
     * @param assetAudioPath 音频文件路径，不为null时一并probe
     * @param inputFileOptions 打开文件的配置，可为null
     * @exception EditorSdk2InternalErrorException
     * @exception IOException
     */
    public static EditorSdk2.TrackAsset openTrackAsset(String path, String assetAudioPath, EditorSdk2.InputFileOptions inputFileOptions) throws EditorSdk2InternalErrorException, IOException {
        EditorSdk2Jni.OpenTrackAssetNativeReturnValue returnValue;
        // With null options, null is passed instead of bytes; otherwise the options are serialized
        // for the native probe.
        byte[] data = openTrackAssetWithOptionsNative(path, inputFileOptions == null ? null : MessageNano.toByteArray(inputFileOptions));
        try {
            returnValue = EditorSdk2Jni.OpenTrackAssetNativeReturnValue.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing asset from protobuf!", e);
        }
        if (returnValue.errorCode != 0) {
            throw new IOException("Open asset failed with error code " + returnValue.errorCode);
        }

        // Any non-null audio path, even an empty string, is probed with openFile, and its failure
        // propagates as an exception.
        if (assetAudioPath != null) {
            returnValue.asset.assetAudioPath = assetAudioPath;
            returnValue.asset.probedAssetAudioFile = openFile(assetAudioPath);
        }
        return returnValue.asset;
    }

    /**
     * get track asset nb frames
     * @param asset TrackAsset
     * @return nb_frames
     */
    public static int getTrackAssetNbFrames(EditorSdk2.TrackAsset asset) {
        // Returns -1 when no video stream can be found, which also happens when re-probing an
        // unprobed asset fails.
        EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(asset);
        if (videoStream == null) {
            return -1;
        }
        return videoStream.nbFrames;
    }

    /**
     * Picks an even-sized export resolution that fits inside the limits without ever enlarging.
     * For example, a computed size of 999x600 with large limits keeps the factor at or above 1.
     * The odd width then becomes 1000, the height is recomputed as (600*1000+998)/999 = 601, and
     * the final even pass gives 1000x602.
     */
    public static Pair<Integer, Integer> getExportSize(EditorSdk2.VideoEditorProject project,
                                                              final int maxWidth, final int maxHeight) {
        int computedWidth = getComputedWidth(project);
        int computedHeight = getComputedHeight(project);

        // When both output dimensions are set, the raw values replace the limited ones returned by
        // getComputedWidth and getComputedHeight.
        if (project.projectOutputWidth > 0 && project.projectOutputHeight > 0) {
            computedWidth = project.projectOutputWidth;
            computedHeight = project.projectOutputHeight;
        }

        // Long edge is compared with long edge and short with short, so swapping maxWidth and
        // maxHeight gives the same factor; 2000x1000 against 1000x1000 gives 0.5 and 1.0.
        double minLongEdgeFactor = Math.max(maxWidth, maxHeight) * 1.0 / Math.max(computedWidth, computedHeight);
        double minShortEdgeFactor = Math.min(maxWidth, maxHeight) * 1.0 / Math.min(computedWidth, computedHeight);

        double limitFactor = Math.min(minLongEdgeFactor, minShortEdgeFactor);

        int exportWidth = computedWidth;
        int exportHeight = computedHeight;
        // Scaling happens only for a factor below 1. The width is truncated and the height rounded
        // up, so 2000x1000 with factor 0.5 becomes 1000x500.
        if (limitFactor < 1.0) {
            exportWidth = (int) (computedWidth * limitFactor);
            exportHeight = (int) Math.ceil(computedHeight * limitFactor);
        }

        // An odd width grows to the next even value, and the height follows from the original
        // aspect ratio, rounded up with integer arithmetic.
        if (exportWidth % 2 != 0) {
            exportWidth += 2 - exportWidth % 2;
            // 按原宽高比重新计算高度（向上取整）
            exportHeight = (computedHeight * exportWidth + computedWidth - 1) / computedWidth;
        }

        // The final pass adds each remainder, which turns an odd positive value into the next even
        // one and leaves even values unchanged.
        exportWidth = exportWidth + exportWidth % 2;
        exportHeight = exportHeight + exportHeight % 2;

        return new Pair<Integer, Integer>(exportWidth, exportHeight);
    }

    /**
     * 对BitmapFactory.Options对象中的宽和高做出限制
     *
     * @param options
     * @param maxShortEdge 短边上限
     * @param maxLongEdge 长边上限
     * @param evenAlign 为 true 时确保宽与高均为偶数
     */

    public static void limitBitmapOptionsWidthAndHeight(BitmapFactory.Options options, int maxShortEdge, int maxLongEdge, boolean evenAlign) {
        // With evenAlign false, both alignments are 1, so limitWidthAndHeight returns the scaled
        // size unaligned and logs nothing.
        final int heightAlign = evenAlign ? 2 : 1;
        final int widthAlign = evenAlign ? 2 : 1;
        Pair<Integer, Integer> pair =
                limitWidthAndHeight(options.outWidth, options.outHeight, maxShortEdge, maxLongEdge, heightAlign, widthAlign);
        options.outWidth = pair.first;
        options.outHeight = pair.second;
    }

    /**
     * 根据宽高和上限计算实际宽高
     *
     * @param w         原宽
     * @param h         原高
     * @param maxWidth  输出短边上限
     * @param maxHeight 输出长边上限
     * @param widthAlignment    对输出的宽度做出对齐, 为正偶数时生效
     * @param heightAlignment   对输出的高度做出对齐, 为正偶数时生效
     *
     * 如果需要参数确保宽与高均为偶数, 请确认参数 widthAlignment 与 heightAlignment 均为 2
     *
     */
    public static Pair<Integer, Integer> limitWidthAndHeight(int w, int h, int maxWidth, int maxHeight, int widthAlignment, int heightAlignment) {
        // maxWidth caps the shorter edge and maxHeight the longer one, whatever the orientation.
        // For 1920x1080 with caps 720 and 1600, the factors are 0.667 and 0.833. The smaller one
        // gives 1280x720.
        int minValue = Math.min(w, h);
        int maxValue = Math.max(w, h);
        int outWidth = w;
        int outHeight = h;
        // When both edges are already within their caps, the input size passes through unscaled.
        if (minValue > maxWidth || maxValue > maxHeight) {
            double factor = Math.min(maxWidth * 1.0 / minValue, maxHeight * 1.0 / maxValue);
            // Both dimensions are truncated toward zero after scaling, and any evenness is fixed
            // only later.
            outWidth = (int)(w * factor);
            outHeight = (int)(h * factor);
        }

        // An odd or non-positive alignment skips all alignment and returns the scaled size. The
        // error is logged only when neither alignment equals 1.
        if (widthAlignment % 2 != 0 || heightAlignment % 2 != 0 || widthAlignment <= 0 || heightAlignment <= 0) {
            if (widthAlignment != 1 && heightAlignment != 1) {
                EditorSdkLogger.e("EditorSdkUtils", "alignment should be multiple of 2! width align: " + widthAlignment + ", height align: " + heightAlignment);
            }
            //不符合要求则，缩放后的宽高直接返回
            return new Pair<>(outWidth, outHeight);
        }

        // Only width alignments above 2, such as 16, round the width up; 1000 becomes 1008. The
        // height is then recomputed from the original ratio, so (1080*1008+1919)/1920 = 567.
        if (widthAlignment > 2 && outWidth % widthAlignment != 0) {
            outWidth += widthAlignment - outWidth % widthAlignment;
            // 按原宽高比重新计算高度（向上取整）
            outHeight = (h * outWidth + w - 1) / w;
        }

        // The height is never rounded to heightAlignment itself; both values are only made even
        // here, so 567 becomes 568.
        outWidth = outWidth + outWidth % 2;
        outHeight = outHeight + outHeight % 2;
        return new Pair<>(outWidth, outHeight);
    }

    //工程中取最短边限制值
    private static int getShortEdgeLimit(final EditorSdk2.VideoEditorProject project) {
        // The same single-image test drives getLongEdgeLimit, so the two limits always come from
        // the same pair.
        if (isSingleImageProject(project)) {
            return PROJECT_MAX_OUTPUT_SHORT_EDGE_1080P;
        }
        return PROJECT_MAX_OUTPUT_SHORT_EDGE_720P;
    }

    //工程中取最长边限制值
    private static int getLongEdgeLimit(final EditorSdk2.VideoEditorProject project) {
        if (isSingleImageProject(project)) {
            return PROJECT_MAX_OUTPUT_LONG_EDGE_1080P;
        }
        return PROJECT_MAX_OUTPUT_LONG_EDGE_720P;
    }

    /**
     * get computed width
     * @param project VideoEditorProject
     * @return computed width
     */
    public static int getComputedWidth(EditorSdk2.VideoEditorProject project) {
        // When the project sets both output dimensions, the width is recomputed from them under
        // the project's limits, ignoring privateData. For 1920x1080 in a multi-asset project that
        // gives 1280. Otherwise privateData.computedWidth is used, or 0 when it is absent.
        int width =project != null && project.privateData != null ? project.privateData.computedWidth: 0;
        if (project != null && project.projectOutputWidth > 0 && project.projectOutputHeight > 0) {
            return limitWidthAndHeight(project.projectOutputWidth, project.projectOutputHeight,
                    getShortEdgeLimit(project), getLongEdgeLimit(project), 2, 2).first;
        }
        return width;
    }

    /**
     * get computed height
     * @param project VideoEditorProject
     * @return computed height
     */
    public static int getComputedHeight(EditorSdk2.VideoEditorProject project) {
        // Mirrors getComputedWidth; for the same 1920x1080 output in a multi-asset project it
        // returns 720.
        int height =project != null && project.privateData != null ? project.privateData.computedHeight: 0;
        if (project != null && project.projectOutputWidth > 0 && project.projectOutputHeight > 0) {
            return limitWidthAndHeight(project.projectOutputWidth, project.projectOutputHeight,
                    getShortEdgeLimit(project), getLongEdgeLimit(project), 2, 2).second;
        }
        return height;
    }

    /**
     * get VideoEditorProject resolution
     * @param project VideoEditorProject
     * @return EditorSdk2.Size
     *
     * 获取 VideoEditorProject 不做输出尺寸限制的分辨率
     * project 为空或解析失败时返回空的 Size
     *
     *  显示可参考 getComputedWidth 与 getComputedHeight 宽高
     */
    @NonNull
    public static EditorSdk2.Size getProjectResolutionUnlimit(@Nullable EditorSdk2.VideoEditorProject project) {
        // A fresh empty Size is the result for a null project or a parse failure, so callers never
        // receive null.
        EditorSdk2.Size size = new EditorSdk2.Size();

        if (null == project) {
            return size;
        }

        try {
            return EditorSdk2.Size.parseFrom(getProjectResolutionUnlimitNative(MessageNano.toByteArray(project)));
        } catch (InvalidProtocolBufferNanoException e) {
            EditorSdkLogger.e("Unable to parse protobuf object, fatal error!!");
        }

        return size;
    }

    private static native byte[] getProjectResolutionUnlimitNative(byte[] project);

    public static double getComputedDuration(EditorSdk2.VideoEditorProject project) {
        // Reads only the cached privateData and returns 0.0 when the project or privateData is
        // null.
        return project != null && project.privateData != null ? project.privateData.computedDuration : 0.0;
    }


    public static double getComputedFps(EditorSdk2.VideoEditorProject project) {
        // Same rule as getComputedDuration: 0.0 when the project or privateData is missing.
        return project != null && project.privateData != null ? project.privateData.computedFps : 0.0;
    }

    public static double getDisplayDuration(EditorSdk2.VideoEditorProject project) {
        if (project == null) {
            return 0.0;
        }
        // The whole project is serialized on every call, so the cost grows with project size.
        return getDisplayDurationNative(MessageNano.toByteArray(project));
    }

    public static int getTrackAssetIndexByPts(EditorSdk2.VideoEditorProject project, double currrentPlayTime) {
        if (project == null) {
            return -1;
        }

        // Returns -1 for a null project; otherwise the index comes from native code, which may
        // also fall outside the array.
        return getTrackAssetIndexByPtsNative(MessageNano.toByteArray(project), currrentPlayTime);
    }

    public static EditorSdk2.TrackAsset getCurrentTrackAsset(EditorSdk2.VideoEditorProject project, double time) {
        if (project == null || project.trackAssets == null) {
            return null;
        }

        final int trackAssetIndex = getTrackAssetIndexByPts(project, time);
        // An out-of-range index, including the -1 from a null project, yields null instead of an
        // exception.
        if (trackAssetIndex < 0 || trackAssetIndex >= project.trackAssets.length) {
            return null;
        }

        return project.trackAssets[trackAssetIndex];
    }

    /**
     * get track asset fps
     * @param asset TrackAsset
     * @return fps
     */
    public static double getTrackAssetFps(EditorSdk2.TrackAsset asset) {
        if (asset == null) {
            return 0.0;
        }

        // A zero denominator yields 0.0 instead of dividing; for avgFrameRate 30000/1001 the
        // result is about 29.97.
        EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(asset);
        if (videoStream != null && videoStream.avgFrameRate != null && videoStream.avgFrameRate.den != 0) {
            return videoStream.avgFrameRate.num * 1.0 / videoStream.avgFrameRate.den;
        }
        return 0.0;
    }

    public static double getTrackAssetBitrate(EditorSdk2.TrackAsset asset) {
        if (asset == null) {
            return 0.0;
        }

        EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(asset);
        // Returns 0.0 when no video stream is found; otherwise the probed bitRate, widened to
        // double.
        return videoStream != null ? videoStream.bitRate : 0.0;
    }

    /**
     * 获取 track asset video stream
     * @return ProbedStream
     */
    private static EditorSdk2.ProbedStream getTrackAssetVideoStream(EditorSdk2.TrackAsset asset) {
        // Prefers the asset's cached probe. Without one, it re-opens assetPath through native
        // probing on every call and does not store the result back on the asset. Probe failures
        // print a trace and yield null.
        if (asset == null) {
            return null;
        }

        EditorSdk2.ProbedFile probedFile = asset.probedAssetFile;
        if (probedFile == null) {
            try {
                probedFile = openTrackAsset(asset.assetPath).probedAssetFile;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (EditorSdk2InternalErrorException e) {
                e.printStackTrace();
                return null;
            }
        }

        // videoStreamIndex must be non-negative and inside streams; a file with no video stream,
        // such as a pure audio file, returns null here.
        if (probedFile == null || probedFile.streams == null ||
                probedFile.videoStreamIndex < 0 || probedFile.streams.length <= probedFile.videoStreamIndex) {
            return null;
        }

        return probedFile.streams[probedFile.videoStreamIndex];
    }

    /**
     * Same lookup as getTrackAssetVideoStream, but the fallback probe goes through openSubAsset.
     */
    private static EditorSdk2.ProbedStream getSubAssetVideoStream(EditorSdk2.SubAsset asset) {
        if (asset == null) {
            return null;
        }

        EditorSdk2.ProbedFile probedFile = asset.probedAssetFile;
        if (probedFile == null) {
            try {
                probedFile = openSubAsset(asset.assetPath).probedAssetFile;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (EditorSdk2InternalErrorException e) {
                e.printStackTrace();
                return null;
            }
        }

        if (probedFile == null || probedFile.streams == null ||
                probedFile.videoStreamIndex < 0 || probedFile.streams.length <= probedFile.videoStreamIndex) {
            return null;
        }

        return probedFile.streams[probedFile.videoStreamIndex];
    }

    /**
     * Same lookup again, with the fallback probe going through openAnimatedSubAsset.
     */
    private static EditorSdk2.ProbedStream getAnimatedSubAssetVideoStream(EditorSdk2.AnimatedSubAsset asset) {
        if (asset == null) {
            return null;
        }

        EditorSdk2.ProbedFile probedFile = asset.probedAssetFile;
        if (probedFile == null) {
            try {
                probedFile = openAnimatedSubAsset(asset.assetPath).probedAssetFile;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (EditorSdk2InternalErrorException e) {
                e.printStackTrace();
                return null;
            }
        }

        if (probedFile == null || probedFile.streams == null ||
                probedFile.videoStreamIndex < 0 || probedFile.streams.length <= probedFile.videoStreamIndex) {
            return null;
        }

        return probedFile.streams[probedFile.videoStreamIndex];
    }

    public static int getTrackAssetOriginRotation(EditorSdk2.TrackAsset asset) {
        EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(asset);
        // Returns the stream's own rotation without the asset's extra rotationDeg, or 0 when no
        // stream is found.
        return videoStream == null ? 0 : videoStream.rotation;
    }

    public static int getTrackAssetShowRotation(EditorSdk2.TrackAsset asset) {
        EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(asset);
        // Adds the asset's rotationDeg to the stream rotation, so 90 plus 270 gives 0; a null
        // asset never reaches the addition because the stream lookup returns null first.
        return (videoStream == null ? 0 : videoStream.rotation + asset.rotationDeg) % 360;
    }

    public static double getTrackAssetFrameRate(EditorSdk2.TrackAsset asset) {
        EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(asset);
        if (videoStream == null) {
            // Returns the float literal 0.0f, widened to the double 0.0.
            return 0.0f;
        }
        // check if divide by zero
        return videoStream.avgFrameRate.den > 0 ? videoStream.avgFrameRate.num * 1.0 / videoStream.avgFrameRate.den : 0.0;
    }

    /**
     *  判断工程第一个TrackAsset的视频是否需要转码：
     *      在指定的编辑分辨率下，视频的长边或者短边超过了限制，则需要转码。
     * @param project
     * @param width         指定编辑的宽
     * @param height        指定编辑的高
     * @return 是否需要转码
     */
    @Deprecated
    public static boolean shouldBeTranscodedToEditor(EditorSdk2.VideoEditorProject project, int width, int height) {
        // Delegates with longEdgeUnlimited false, so the project's edge limits cap the requested
        // size.
        return shouldBeTranscodedToEditor(project, width, height, /*longEdgeUnlimited*/ false);
    }

    /**
     *  判断工程第一个TrackAsset的视频是否需要转码：
     *      在指定的编辑分辨率下，视频的长边或者短边超过了限制，则需要转码。
     * @param project
     * @param width         指定编辑的宽
     * @param height        指定编辑的高
     * @param longEdgeUnlimited   为 true 时短边与长边的上限均为 5000 px
     * @return 是否需要转码
     */
    public static boolean shouldBeTranscodedToEditor(EditorSdk2.VideoEditorProject project, int width, int height, boolean longEdgeUnlimited) {
        // Only the first track asset is checked. The requested size is sorted into short and long
        // edges and capped by the project limits. A 1920x1080 video checked against 720x1280 in a
        // multi-asset project has short edge 1080, which exceeds 720, so the answer is true.
        if (project == null || project.trackAssets == null || project.trackAssets.length == 0) {
            return false;
        }

        EditorSdk2.TrackAsset asset = project.trackAssets[0];
        if (asset == null || TextUtils.isEmpty(asset.assetPath)) {
            return false;
        }

        // The probe result replaces only the local variable; the project's own asset stays
        // unprobed, and a failed probe yields false instead of an exception.
        if (asset.probedAssetFile == null) {
            try {
                asset = openTrackAsset(asset.assetPath);
            } catch (IOException | EditorSdk2InternalErrorException e) {
                EditorSdkLogger.e("EditorSdk2Utils", "error while opening track asset: " + asset.assetPath, e);
                return false;
            }
        }

        EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(asset);
        if (videoStream == null) {
            return false;
        }

        // Display sizes come from getDisplayWidth and getDisplayHeight, so non-square sample
        // aspect ratios shrink one edge before the comparison.
        final int videoWidth = getDisplayWidth(videoStream);
        final int videoHeight = getDisplayHeight(videoStream);

        int shortEdge = Math.min(videoWidth, videoHeight);
        int longEdge = Math.max(videoWidth, videoHeight);

        int outputWidth = Math.min(width, height);
        int outputHeight = Math.max(width, height);

        int maxOutputWidth = getShortEdgeLimit(project);
        int maxOutputHeight = getLongEdgeLimit(project);
        outputWidth = Math.min(outputWidth, maxOutputWidth);
        outputHeight = Math.min(outputHeight, maxOutputHeight);

        // 长边不受限时, 短边与长边的上限均为 5000
        if (longEdgeUnlimited) {
            // Overrides both the requested size and the project limits, so only videos with an
            // edge above 5000 need transcoding.
            outputHeight = outputWidth = 5000;
        }

        if (shortEdge > outputWidth || longEdge > outputHeight) {
            return true;
        }

        return false;
    }

    /**
     * 判断当前asset是否存在audio stream
     */
    public static boolean hasAudioStreamByTrack(EditorSdk2.TrackAsset preProcessTrackAsset) {
        // Looks only at an existing probe and never probes; an unprobed asset reports no audio
        // even when the file has some.
        if (preProcessTrackAsset == null ||
                preProcessTrackAsset.probedAssetFile == null)
        {
            return false;
        }
        return preProcessTrackAsset.probedAssetFile.audioStreamIndex >= 0;
    }


    public static boolean shouldBeTranscodedToEditor(EditorSdk2.VideoEditorProject project) {
        // The project's own edge limits are passed as the requested size, so the result depends
        // only on whether the video exceeds those limits.
        return shouldBeTranscodedToEditor(project, getShortEdgeLimit(project), getLongEdgeLimit(project));
    }

    /**
     * probe track asset
     * @param path 文件路径
     * @exception EditorSdk2InternalErrorException
     * @exception IOException
     */
    public static EditorSdk2.TrackAsset openTrackAsset(String path) throws EditorSdk2InternalErrorException, IOException {
        // Probes with no separate audio file and no input options.
        return openTrackAsset(path, null, null);
    }

    public static EditorSdk2.AudioAsset openAudioAsset(String path) throws EditorSdk2InternalErrorException, IOException {
        EditorSdk2Jni.OpenAudioAssetNativeReturnValue returnValue;
        // The audio probe follows the same pattern: serialized return value, parse failure as an
        // internal error, nonzero errorCode as an IOException.
        byte[] data = openAudioAssetNative(path);
        try {
            returnValue = EditorSdk2Jni.OpenAudioAssetNativeReturnValue.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing asset from protobuf!", e);
        }
        if (returnValue.errorCode != 0) {
            throw new IOException("Open asset failed with error code " + returnValue.errorCode);
        }

        return returnValue.asset;
    }

    public static EditorSdk2.AudioAsset openAudioAsset(String path, double volume, boolean loop) throws EditorSdk2InternalErrorException, IOException {
        // volume and isRepeat are applied after a successful probe; a failed probe throws before
        // either is set.
        EditorSdk2.AudioAsset asset = openAudioAsset(path);
        asset.volume = volume;
        asset.isRepeat = loop;
        return asset;
    }

    public static EditorSdk2.SubAsset openSubAsset(String path) throws EditorSdk2InternalErrorException, IOException {
        EditorSdk2Jni.OpenSubAssetNativeReturnValue returnValue;
        // The sub-asset probe result carries its own errorCode, which is checked after parsing.
        byte[] data = openSubAssetNative(path);
        try {
            returnValue = EditorSdk2Jni.OpenSubAssetNativeReturnValue.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing asset from protobuf!", e);
        }
        if (returnValue.errorCode != 0) {
            throw new IOException("Open asset failed with error code " + returnValue.errorCode);
        }

        return returnValue.asset;
    }

    /**
     * The probed result is parsed as an OpenAnimatedSubAssetNativeReturnValue, and a nonzero
     * errorCode becomes an IOException.
     */
    public static EditorSdk2.AnimatedSubAsset openAnimatedSubAsset(String path) throws EditorSdk2InternalErrorException, IOException {
        EditorSdk2Jni.OpenAnimatedSubAssetNativeReturnValue returnValue;
        byte[] data = openSubAssetNative(path);
        try {
            returnValue = EditorSdk2Jni.OpenAnimatedSubAssetNativeReturnValue.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing asset from protobuf!", e);
        }
        if (returnValue.errorCode != 0) {
            throw new IOException("Open asset failed with error code " + returnValue.errorCode);
        }
        return returnValue.asset;
    }

    public static void animatedSubAssetReplaceFile(EditorSdk2.AnimatedSubAsset asset, String path) throws EditorSdk2InternalErrorException, IOException {
        // The new file is probed first, so the target asset stays unchanged if opening throws. On
        // success it gets new dataId and assetId values.
        EditorSdk2.AnimatedSubAsset animatedSubAsset = openAnimatedSubAsset(path);
        asset.probedAssetFile = animatedSubAsset.probedAssetFile;
        asset.assetPath = path;
        asset.dataId = getRandomID();
        asset.assetId = getRandomID();
    }

    public static void subAssetReplaceFile(EditorSdk2.SubAsset asset, String path) throws EditorSdk2InternalErrorException, IOException {
        // Unlike the animated variant, only dataId is renewed here and the existing assetId is
        // kept.
        EditorSdk2.SubAsset subAsset = openSubAsset(path);
        asset.probedAssetFile = subAsset.probedAssetFile;
        asset.assetPath = path;
        asset.dataId = getRandomID();
    }


    /**
     * create default export options
     * @return default export options
     * @exception EditorSdk2InternalErrorException
     */
    public static EditorSdk2.ExportOptions createDefaultExportOptions() throws EditorSdk2InternalErrorException {
        // Default export settings come from native code, so the Java side holds no defaults of its
        // own.
        byte[] data = createExportOptionsNative();
        try {
            return EditorSdk2.ExportOptions.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing export options from protobuf!", e);
        }
    }

    /**
     * Each range gets a fresh random id, so two ranges with equal start and duration still differ
     * by id.
     */
    public static EditorSdk2.TimeRange createTimeRange(double start, double duration) {
        EditorSdk2.TimeRange range = new EditorSdk2.TimeRange();
        range.start = start;
        range.duration = duration;
        range.id = EditorSdk2Utils.getRandomID();

        return range;
    }

    public static EditorSdk2.AudioFilterParam createAudioFilterParam(int audioChangeType, int audioEffectType, boolean enableDenoise) {
        // A fresh random id is assigned; the type arguments are stored as given, without range
        // checks.
        EditorSdk2.AudioFilterParam audioFilterParam = new EditorSdk2.AudioFilterParam();
        audioFilterParam.id = getRandomID();
        audioFilterParam.audioChangeType = audioChangeType;
        audioFilterParam.audioEffectType = audioEffectType;
        audioFilterParam.enableDenoise = enableDenoise;
        return audioFilterParam;
    }

    public static EditorSdk2.Color createRGBAColor(float r, float g, float b, float alpha) {
        EditorSdk2.Color color = new EditorSdk2.Color();
        color.red = r;
        color.green = g;
        color.blue = b;
        color.alpha = alpha;
        return color;
    }

    /**
     * 创建滤镜效果使用的ColorFilterParam
     *
     * @param type      滤镜效果的type，对应一种滤镜效果
     * @param intensity 滤镜强度
     * @return ColorFilterParam
     */
    public static EditorSdk2.ColorFilterParam createColorFilterParam(int type, double intensity) {
        // Passes an empty array rather than null, so resourceFiles is set to an empty copy.
        return createColorFilterParam(type, intensity, new String[0]);
    }

    /**
     * 创建滤镜效果使用的ColorFilterParam
     * @param type 滤镜效果的type，对应一种滤镜效果
     * @param intensity 滤镜强度
     * @param resourceFiles 滤镜效果所需的外部资源，可为null
     * @return ColorFilterParam
     */
    public static EditorSdk2.ColorFilterParam createColorFilterParam(int type, double intensity, String[] resourceFiles) {
        EditorSdk2.ColorFilterParam colorFilterParam = new EditorSdk2.ColorFilterParam();
        colorFilterParam.type = type;
        colorFilterParam.intensity = intensity;
        // The caller's array is copied, so later edits to it do not reach the param; null leaves
        // the field at its message default.
        if (resourceFiles != null) {
            colorFilterParam.resourceFiles = Arrays.copyOf(resourceFiles,resourceFiles.length);
        }
        colorFilterParam.id = getRandomID();
        return colorFilterParam;
    }
    /**
     * 创建 westeros美颜滤镜参数
     * @param bright 美白强度
     * @param soft 磨皮强度
     * @param deformParams key 为 DeformParam 的 mode, value 为其 intensity
     * @return WesterosBeautyFilterParam
     */
    public static EditorSdk2.WesterosBeautyFilterParam createWesterosBeautyFilterParam(float bright, float soft, Map<Integer, Float> deformParams){
        // deformParams must be non-null. Each map entry becomes one DeformParam keyed by its mode,
        // and no id is assigned to this param, unlike the other factories.
        EditorSdk2.WesterosBeautyFilterParam westerosBeautyFilterParam = new EditorSdk2.WesterosBeautyFilterParam();
        westerosBeautyFilterParam.brightIntensity = bright;
        westerosBeautyFilterParam.softenIntensity = soft;
        westerosBeautyFilterParam.deformParams = new HashMap<>();
        for (Map.Entry<Integer, Float> entry : deformParams.entrySet()) {
            EditorSdk2.DeformParam deformParam = new EditorSdk2.DeformParam();
            deformParam.mode = entry.getKey();
            deformParam.intensity = entry.getValue();
            westerosBeautyFilterParam.deformParams.put(deformParam.mode, deformParam);
        }
        return westerosBeautyFilterParam;
    }

    /**
     * Sets type, bright and soft with a fresh id, leaving quality at its message default.
     */
    public static EditorSdk2.BeautyFilterParam createBeautyFilterParam(int type, int bright, int soft) {
        EditorSdk2.BeautyFilterParam beautyFilterParam = new EditorSdk2.BeautyFilterParam();
        beautyFilterParam.type = type;
        beautyFilterParam.soft = soft;
        beautyFilterParam.bright = bright;
        beautyFilterParam.id = getRandomID();
        return beautyFilterParam;
    }

    /**
     * Same as the three-argument overload, plus quality.
     */
    public static EditorSdk2.BeautyFilterParam createBeautyFilterParam(int type, int bright, int soft, int quality) {
        EditorSdk2.BeautyFilterParam beautyFilterParam = new EditorSdk2.BeautyFilterParam();
        beautyFilterParam.type = type;
        beautyFilterParam.soft = soft;
        beautyFilterParam.bright = bright;
        beautyFilterParam.quality = quality;
        beautyFilterParam.id = getRandomID();
        return beautyFilterParam;
    }

    public static EditorSdk2.VisualEffectParam createVisualEffectParam(int visualEffectType, EditorSdk2.TimeRange effectTimeRange) {
        // The given range object is stored by reference, not copied, so editing it later changes
        // this param.
        EditorSdk2.VisualEffectParam visualEffectParam = new EditorSdk2.VisualEffectParam();
        visualEffectParam.visualEffectType = visualEffectType;
        visualEffectParam.range = effectTimeRange;
        visualEffectParam.id = getRandomID();
        return visualEffectParam;
    }

    public static EditorSdk2.TouchEffectParam createTouchEffectParam(int touchEffectType, EditorSdk2.TimeRange effectTimeRange) {
        // Like createVisualEffectParam, the range object is shared with the caller.
        EditorSdk2.TouchEffectParam touchEffectParam = new EditorSdk2.TouchEffectParam();
        touchEffectParam.touchEffectType = touchEffectType;
        touchEffectParam.range = effectTimeRange;
        touchEffectParam.id = getRandomID();
        return touchEffectParam;
    }

    public static EditorSdk2.TimeEffectParam createSlowTimeEffectParam(EditorSdk2.TimeRange effectTimeRange, double effectSlowSpeed) {
        // Marks the param as a slow effect with the given speed over the given range.
        EditorSdk2.TimeEffectParam slowTimeEffectParam = new EditorSdk2.TimeEffectParam();
        slowTimeEffectParam.timeEffectType = EditorSdk2.TIME_EFFECT_SLOW;
        slowTimeEffectParam.effectSlowSpeed = effectSlowSpeed;
        slowTimeEffectParam.range = effectTimeRange;
        slowTimeEffectParam.id = getRandomID();
        return slowTimeEffectParam;
    }

    public static EditorSdk2.TimeEffectParam createRepeatTimeEffectParam(EditorSdk2.TimeRange effectTimeRange, int repeatTimes) {
        // Marks the param as a repeat effect that repeats the range repeatTimes times.
        EditorSdk2.TimeEffectParam repeatTimeEffectParam = new EditorSdk2.TimeEffectParam();
        repeatTimeEffectParam.timeEffectType = EditorSdk2.TIME_EFFECT_REPEAT;
        repeatTimeEffectParam.effectRepeatTimes = repeatTimes;
        repeatTimeEffectParam.range = effectTimeRange;
        repeatTimeEffectParam.id = getRandomID();
        return repeatTimeEffectParam;
    }

    public static EditorSdk2.TimeEffectParam createReverseTimeEffectParam() {
        // A reverse effect carries no range, only its type and a fresh id.
        EditorSdk2.TimeEffectParam reverseTimeEffect = new EditorSdk2.TimeEffectParam();
        reverseTimeEffect.timeEffectType = EditorSdk2.TIME_EFFECT_REVERSE;
        reverseTimeEffect.id = getRandomID();
        return reverseTimeEffect;
    }

    /**
     * Copies in 1 KB chunks into a temporary file named after the target plus a millisecond
     * suffix, then renames it, so a half-written copy never sits under the target name.
     */
    private static void copyAssetFile(AssetManager mgr, String fileName, String targetPath) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            String tmpFile = targetPath + "_" + System.currentTimeMillis();
            in = mgr.open(fileName);
            out = new FileOutputStream(new File(tmpFile));

            byte[] buffer = new byte[1024];
            int read = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // out is nulled after a successful close, so the finally block closes only streams
            // left open by an exception, and close errors there are ignored.
            out.close();
            out = null;
            // 先写入临时文件，再重命名为目标文件
            new File(tmpFile).renameTo(new File(targetPath));

        } finally {
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Walks the asset tree depth-first, using depth as a remaining budget that drops by one per
     * directory level. AssetManager.list returns an empty array for a file, which ends the
     * recursion. With maxDepth 0, even files directly inside the root get depth -1 and are
     * skipped.
     */
    private static void copyAssetsRecursively(AssetManager mgr, String asset, String targetDir, boolean replace, int depth) throws IOException {
        String[] lists = mgr.list(asset);
        String[] sections = asset.split("/");
        if (lists.length == 0) {
            if (depth >= 0) {
                String outPath = targetDir + "/" + sections[sections.length - 1];
                boolean needToCopy = true;
                // When replace is false, an existing regular file at the output path is kept and
                // only a warning is logged.
                if (!replace) {
                    File outFile = new File(outPath);
                    if (outFile.exists() && outFile.isFile()) {
                        // 如果已经存在此文件且不需要覆盖，则不需要进行后续的拷贝
                        EditorSdkLogger.w("EditorUtils", "dstFile " + outPath + " already exists, will not overwritten it!");
                        needToCopy = false;
                    }
                }
                if (needToCopy) {
                    copyAssetFile(mgr, asset, outPath);
                }
            } else {
                EditorSdkLogger.w("EditorUtils", "copy assets to sdcard, asset " + targetDir + "/" + sections[sections.length - 1] + " larger than maxDepth! Ignore it");
            }
        } else {
            // A directory is created with mkdir, one level at a time, and its parent must already
            // exist from the previous level. Each child is then visited with depth reduced by one.
            String outPath = targetDir + "/" + sections[sections.length - 1];
            File outFile = new File(outPath);
            if (!outFile.exists()) {
                outFile.mkdir();
            }
            for (int i = 0; i < lists.length; ++i) {
                copyAssetsRecursively(mgr, asset + "/" + lists[i], outPath, replace, depth - 1);
            }
        }
    }

    /**
     * get release version
     * @return version string
     */
    public static String getSDKVersion() {
        return getReleasedVersionNative();
    }

    /**
     * compare current SDK version with target version
     * @param current current sdk version string
     * @param target target version string
     * @return SdkVersionCompareResult
     */
    public static SdkVersionCompareResult CompareSDKVersion(String current, String target) {
        // Native codes 0 to 3 map onto the enum in declaration order, and unknown codes fall back
        // to INVALID_VERSION.
        switch (compareSDKVersionNative(current, target)) {
            case 0:
                return SdkVersionCompareResult.LESS_THAN;
            case 1:
                return SdkVersionCompareResult.EQUAL;
            case 2:
                return SdkVersionCompareResult.GREATER_THAN;
            case 3:
                return SdkVersionCompareResult.INVALID_VERSION;
            default:
                return SdkVersionCompareResult.INVALID_VERSION;
        }
    }


    /**
     * 重新封装视频
     * @param srcFile 原始视频文件
     * @param dstFile 转换完成之后的输出文件
     * @param tmpFile 转换过程中输出的临时文件
     * @return native 侧返回的任务结果
     */
    public static int RemuxVideo(String srcFile, String dstFile, String tmpFile) {
        // Returns the native result code unchanged.
        return remuxVideoNative(srcFile, dstFile, tmpFile);
    }

    /**
     * save the files and dirs under "editorsdk" to a specified dir for
     * later use of EditorSdk
     * @param mgr  mgr to access assets
     * @param fileDir save folder
     * @param replace whether replace existing files
     * @param maxDepth max depth of folders
     * @exception IOException
     */
    public static void saveAssetsToSdCard(AssetManager mgr, String fileDir, boolean replace, int maxDepth) throws IOException {
        // The folder and any missing parents are created first; failure to create them aborts with
        // an IOException before any copying.
        File dir = new File(fileDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new IOException("Unable to create SDK assets folder");
            }
        }
        // A .nomedia entry is created inside the folder with mkdirs, so it is a directory.
        File nomedia = new File(fileDir, ".nomedia");
        nomedia.mkdirs();
        copyAssetsRecursively(mgr, ANDROID_RESOURCE_PATH_SUBDIR, dir.getAbsolutePath(), replace, maxDepth);
    }

    public static void saveAssetsToSdCard(AssetManager mgr, String fileDir) throws IOException {
        // Overwrites existing files and follows folders up to 10 levels deep.
        saveAssetsToSdCard(mgr, fileDir, /*replace*/true, /*maxDepth*/10);
    }


    /**
     * 初始化EditorSdk 环境
     * @param context Android Application Context
     * @param dataDirPath 资源文件基础路径
     * @param handler 如果重新实现了load so 库的方式，需要implement Handler的loadLibrary
     * @param beauty 是否启用美颜功能，见 hasBeautyFilterLibrary
     * @deprecated use {@link #initJni(Context, EditorSDKSoLoader.Handler, EditorSdk2.ResourcePathConfig)} instead
     */
    @Deprecated
    public static void initJni(Context context,
                               String dataDirPath,
                               EditorSDKSoLoader.Handler handler,
                               boolean beauty) {
        // Fills resource paths only from dataDirPath, with no explicit config.
        initJniInternal(context, dataDirPath, null, null, handler, beauty);
    }

    /**
     *
     * @param context Android Application Context
     * @param dataDirPath 资源文件基础路径
     * @param photoMovieThemePath 图片转场效果资源路径
     * @param handler 如果重新实现了load so 库的方式，需要implement Handler的loadLibrary
     * @param beauty 是否启用美颜功能，见 hasBeautyFilterLibrary
     * @deprecated use {@link #initJni(Context, EditorSDKSoLoader.Handler, EditorSdk2.ResourcePathConfig)} instead
     */
    @Deprecated
    public static void initJni(Context context,
                               String dataDirPath,
                               String photoMovieThemePath,
                               EditorSDKSoLoader.Handler handler,
                               boolean beauty) {
        initJniInternal(context, dataDirPath, photoMovieThemePath, null, handler, beauty);
    }

    /**
     * 初始化EditorSdk 环境
     * @param context Android Application Context
     * @param dataDirPath 资源文件基础路径
     * @param handler 如果重新实现了load so 库的方式，需要implement Handler的loadLibrary
     * @deprecated use {@link #initJni(Context, EditorSDKSoLoader.Handler, EditorSdk2.ResourcePathConfig)} instead
     */
    @Deprecated
    public static void initJni(Context context,
                               String dataDirPath,
                               EditorSDKSoLoader.Handler handler) {
        // The beauty flag defaults to true in this overload.
        initJniInternal(context, dataDirPath, null, null, handler, true);
    }


    public static void initJni(Context context,
                               EditorSDKSoLoader.Handler handler,
                               EditorSdk2.ResourcePathConfig config) {
        // Uses only the explicit config, with no dataDirPath fallback, and enables beauty.
        initJniInternal(context, null, null, config, handler, true);
    }

    public static void initJni(Context context,
                               EditorSDKSoLoader.Handler handler,
                               EditorSdk2.ResourcePathConfig config, boolean beauty) {
        initJniInternal(context, null, null, config, handler, beauty);
    }

    /**
     * 更新libEditorSdk使用的资源配置
     *
     * @param config 为null时不做处理
     */
    public static void updateResourcePathConfig(EditorSdk2.ResourcePathConfig config) {
        // A null config is ignored; otherwise it is serialized and replaces the native resource
        // paths.
        if (config != null) {
            setResourcePathConfigNative(MessageNano.toByteArray(config));
        }
    }

    /**
     * 初始化EditorSdk 环境
     * @param context Android Application Context
     * @param dataDirPath 资源文件基础路径
     * @param photoMovieThemePath 图片转场效果资源路径
     * @param handler 如果重新实现了load so 库的方式，需要implement Handler的loadLibrary
     * @deprecated use {@link #initJni(Context, EditorSDKSoLoader.Handler, EditorSdk2.ResourcePathConfig)} instead
     */
    @Deprecated
    public static void initJni(Context context,
                               String dataDirPath,
                               String photoMovieThemePath,
                               EditorSDKSoLoader.Handler handler) {
        initJniInternal(context, dataDirPath, photoMovieThemePath, null, handler, true);
    }

    private static void initJniInternal(Context context,
                                        String dataDirPath,
                                        String photoMovieThemePath,
                                        EditorSdk2.ResourcePathConfig resourcePathConfig,
                                        EditorSDKSoLoader.Handler handler,
                                        boolean beauty) {
        // The handler is installed before any library loads, so every later
        // EditorSDKSoLoader.loadLibrary call, including those from the callbacks below, goes
        // through it. The C++ runtime loads first and the JNI library last.
        EditorSDKSoLoader.setHandler(handler);
        EditorSDKSoLoader.loadLibrary("c++_shared");
        FFmpegLoader.loadFfmpegAbi("cefe07b4d0d878fb9bf55eac707a5d0489606a8c",
                new FFmpegLoader.LibraryLoader() {
            // The callback ignores libName and always loads the fixed library name through
            // EditorSDKSoLoader.
            @Override
            public void loadLibrary(String libName) {
                EditorSDKSoLoader.loadLibrary("ffmpeg");
            }
        });
        LibCgeAARDistribution.checkVersionAndLoadLibcge("e1a7d0c9142a086d32c6c8f7a2d32c9da852b73f", 1);
        AudioProcessorUtils.checkVersionAndLoadSoLibrary("v1.5.0.9", new AudioProcessorUtils.SoLoader() {
            @Override
            public void loadLibrary(String libName) {
                EditorSDKSoLoader.loadLibrary("ksaudioprocesslib");
            }
        });
        EditorSDKSoLoader.loadLibrary("ksvideorendersdkjni");
        // Set only here, so hasBeautyFilterLibrary reflects the last init call.
        beautyLibraryAvailable = beauty;
        Context ctx = null;
        // With a null context, the temp path, memory size and context holder are skipped, and
        // initJniNative receives null.
        if (context != null) {
            setTempPath(context.getCacheDir().getAbsolutePath());
            setDeviceTotalMemoryNative(getDeviceTotalMemory(context));
            ctx = context.getApplicationContext();
            ContextHolder.getInstance().setContext(ctx);
        }

        // dataDirPath fills only empty fields, so explicit config values win. With dataDirPath D,
        // ylabModelDir becomes D/Ycnn/modelA and westerosDeformJsonPath becomes
        // D/deformParams.json.
        if (!TextUtils.isEmpty(dataDirPath)) {
            File dataDir = new File(dataDirPath);
            // 用 dataDirPath 填充未设置的资源路径
            if (resourcePathConfig == null) {
                resourcePathConfig = new EditorSdk2.ResourcePathConfig();
            }

            if (TextUtils.isEmpty(resourcePathConfig.beautyPath)) {
                resourcePathConfig.beautyPath = dataDir.getPath();
            }

            if (TextUtils.isEmpty(resourcePathConfig.colorFilterPath)) {
                resourcePathConfig.colorFilterPath = dataDir.getPath();
            }

            if (TextUtils.isEmpty(resourcePathConfig.visualEffectPath)) {
                resourcePathConfig.visualEffectPath = dataDir.getPath();
            }

            if (TextUtils.isEmpty(resourcePathConfig.magicFingerPath)) {
                resourcePathConfig.magicFingerPath = dataDir.getPath();
            }

            if (TextUtils.isEmpty(resourcePathConfig.ylabModelDir)) {
                resourcePathConfig.ylabModelDir = dataDir.getPath() + "/Ycnn/modelA";
            }

            if (TextUtils.isEmpty(resourcePathConfig.westerosDeformJsonPath)) {
                resourcePathConfig.westerosDeformJsonPath = dataDir.getPath() + "/deformParams.json";
            }

            // The theme path falls back to dataDirPath only when neither the config nor the
            // photoMovieThemePath argument provides one, so the argument handled below takes
            // precedence.
            if (TextUtils.isEmpty(resourcePathConfig.photoMovieThemePath)
                    && TextUtils.isEmpty(photoMovieThemePath)) {
                resourcePathConfig.photoMovieThemePath = dataDir.getPath();
            }
        }

        if (!TextUtils.isEmpty(photoMovieThemePath)) {
            File photoMovieDir = new File(photoMovieThemePath);
            if (resourcePathConfig == null) {
                resourcePathConfig = new EditorSdk2.ResourcePathConfig();
            }

            if (TextUtils.isEmpty(resourcePathConfig.photoMovieThemePath)) {
                resourcePathConfig.photoMovieThemePath = photoMovieDir.getPath();
            }
        }

        // Native resource paths are set only when some path source existed, and always before
        // initJniNative runs.
        if (resourcePathConfig != null) {
            setResourcePathConfigNative(MessageNano.toByteArray(resourcePathConfig));
        }

        initJniNative(ctx);
    }

    private static long getDeviceTotalMemory(Context context) {
        long deviceTotalMemory = 0;
        // ActivityManager.MemoryInfo.totalMem exists from API 16 on; older devices and any failure
        // report 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(memoryInfo);
                deviceTotalMemory = memoryInfo.totalMem;
            } catch (Exception e) {
                EditorSdkLogger.e("EditorSdk2Utils", "Could not getDeviceTotalMemory!");
            }
        }
        return deviceTotalMemory;
    }

    public static void setAndroidDecoderConfig(EditorSdk2.AndroidDecoderConfig androidDecoderConfig) {
        // The config is serialized and passed on without a null check.
        setAndroidDecoderConfigNative(MessageNano.toByteArray(androidDecoderConfig));
    }

    public static void deleteAllTempFiles(Context context) {
        // Uses the same cache directory that initJniInternal gave to setTempPath.
        deleteAllTempFilesNative(context.getCacheDir().getAbsolutePath());
    }

    private static void setTempPath(String tempPath) {
        setTempPathNative(tempPath);
    }

    // get display width of track asset
    public static int getTrackAssetWidth(EditorSdk2.TrackAsset asset) {
        // The combined rotation is normalized to 0..359 even when negative. For example, 90 plus
        // -180 gives -90, which becomes 270; since that is not a multiple of 180, width and height
        // swap.
        EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(asset);
        if (videoStream == null) {
            return 0;
        }
        final int rotationDeg = (videoStream.rotation + asset.rotationDeg);
        int adjustedRotationDeg = ((rotationDeg % 360) + 360) % 360;
        if (adjustedRotationDeg % 180 == 0) {
            return getDisplayWidth(videoStream);
        }
        return getDisplayHeight(videoStream);
    }

    /**
     * 基于 ProbedStream 的 sampleAspectRatio 来获取当前显示的宽高
     * 这里 Width 可能不是实际的 width 属性，Height 依此类推
     * ProbedStream 为空时返回 0
     **/
    private static int getDisplayWidth(EditorSdk2.ProbedStream videoStream) {
        // Only a sample aspect ratio below 1 (den > num) narrows the width, and a wider ratio is
        // handled by getDisplayHeight instead. The product is computed in int before dividing, so
        // width 1001 with ratio 2/3 gives 667, which the even step turns into 668.
        if (videoStream == null) {
            return 0;
        }

        int w = videoStream.width;
        if (
            videoStream.sampleAspectRatio != null &&
            videoStream.sampleAspectRatio.den != 0 && videoStream.sampleAspectRatio.num != 0 &&
            videoStream.sampleAspectRatio.den > videoStream.sampleAspectRatio.num
        ) {
            w = (int)(w * videoStream.sampleAspectRatio.num / videoStream.sampleAspectRatio.den);
            w += w % 2;
        }

        return w;
    }

    /**
     * 基于 ProbedStream 的 sampleAspectRatio 来获取当前显示的宽高
     * 这里 Height 可能不是实际的 Height 属性，Width 依此类推
     * ProbedStream 为空时返回 0
     **/
    private static int getDisplayHeight(EditorSdk2.ProbedStream videoStream) {
        // Only a sample aspect ratio above 1 (num > den) shortens the height; height 1080 with
        // ratio 4/3 becomes 1080*3/4 = 810, already even.
        if (videoStream == null) {
            return 0;
        }

        int h = videoStream.height;
        if (
                videoStream.sampleAspectRatio != null &&
                videoStream.sampleAspectRatio.den != 0 && videoStream.sampleAspectRatio.num != 0 &&
                videoStream.sampleAspectRatio.den < videoStream.sampleAspectRatio.num
        ) {
            h = (int)(h * videoStream.sampleAspectRatio.den / videoStream.sampleAspectRatio.num);
            h += h % 2;
        }

        return h;
    }

    // get display height of track asset
    public static int getTrackAssetHeight(EditorSdk2.TrackAsset asset) {
        EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(asset);
        if (videoStream == null) {
            return 0;
        }
        // Same rotation normalization as getTrackAssetWidth, so a quarter turn swaps width and
        // height.
        final int rotationDeg = (videoStream.rotation + asset.rotationDeg);
        int adjustedRotationDeg = ((rotationDeg % 360) + 360) % 360;
        if (adjustedRotationDeg % 180 == 0) {
            return getDisplayHeight(videoStream);
        }
        return getDisplayWidth(videoStream);
    }

    public static int getSubAssetWidth(EditorSdk2.SubAsset asset) {
        // Only the stream rotation is considered, and it is used without normalization; -90 % 180
        // is -90, which is nonzero, so the edges swap.
        EditorSdk2.ProbedStream videoStream = getSubAssetVideoStream(asset);
        if (videoStream == null) {
            return 0;
        }

        if (videoStream.rotation % 180 == 0) {
            return getDisplayWidth(videoStream);
        }
        return getDisplayHeight(videoStream);
    }

    public static int getSubAssetHeight(EditorSdk2.SubAsset asset) {
        // Swaps in the same cases as getSubAssetWidth.
        EditorSdk2.ProbedStream videoStream = getSubAssetVideoStream(asset);
        if (videoStream == null) {
            return 0;
        }

        if (videoStream.rotation % 180 == 0) {
            return getDisplayHeight(videoStream);
        }
        return getDisplayWidth(videoStream);
    }

    public static int getAnimatedSubAssetWidth(EditorSdk2.AnimatedSubAsset asset) {
        // Same rule as the sub-asset helpers, applied to an animated sub asset's probe.
        EditorSdk2.ProbedStream videoStream = getAnimatedSubAssetVideoStream(asset);
        if (videoStream == null) {
            return 0;
        }

        if (videoStream.rotation % 180 == 0) {
            return getDisplayWidth(videoStream);
        }
        return getDisplayHeight(videoStream);
    }

    public static int getAnimatedSubAssetHeight(EditorSdk2.AnimatedSubAsset asset) {
        // Mirrors getAnimatedSubAssetWidth.
        EditorSdk2.ProbedStream videoStream = getAnimatedSubAssetVideoStream(asset);
        if (videoStream == null) {
            return 0;
        }

        if (videoStream.rotation % 180 == 0) {
            return getDisplayHeight(videoStream);
        }
        return getDisplayWidth(videoStream);
    }

    public static EditorSdk2.ResourcePathConfig getResourcePathConfig() {
        try {
            // Returns null when the native bytes cannot be parsed, so callers must check the
            // result.
            return EditorSdk2.ResourcePathConfig.parseFrom(getResourcePathConfigNative());
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static EditorSdk2.AssetTransform createIdentityTransform() throws EditorSdk2InternalErrorException {
        // The identity transform is defined by native code; a parse failure becomes
        // EditorSdk2InternalErrorException.
        byte[] data = createIdentityTransformNative();
        try {
            return EditorSdk2.AssetTransform.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Unable to parse protobuf object", e);
        }
    }

    /*
    获取第 index 个 TrackAsset 在 VideoEditorProject 时间轴上的位置
     */

    public static EditorSdk2.TimeRange getTrackAssetDisplayRangeByIndex(EditorSdk2.VideoEditorProject projct, int index) {
        // The start is the sum of the earlier assets' display durations; with durations 2.0 and
        // 3.5, index 2 starts at 5.5. Only indexes past the end are rejected here.
        if (index >= projct.trackAssets.length) {
            throw new IllegalArgumentException("Index out of project track asset range.");
        }
        double startPos = 0.0;
        for (int i = 0; i < index; i++) {
            startPos += getTrackAssetDisplayDuration(projct.trackAssets[i]);
        }

        return EditorSdk2Utils.createTimeRange(startPos, getTrackAssetDisplayDuration(projct.trackAssets[index]));
    }

    /**
     * Stores num and den as given, without reducing them or checking for a zero denominator.
     */
    public static EditorSdk2.Rational createRational(int num, int den) {
        EditorSdk2.Rational rational = new EditorSdk2.Rational();
        rational.num = num;
        rational.den = den;

        return rational;
    }

    public static EditorSdk2.KwaiPhotoMovieParam createKwaiPhotoMovieParam(int transitionType) {
        // Only transitionType is set; the other fields keep their message defaults.
        EditorSdk2.KwaiPhotoMovieParam photoMovieParam = new EditorSdk2.KwaiPhotoMovieParam();
        photoMovieParam.transitionType = transitionType;

        return photoMovieParam;
    }

    public static double getTrackAssetDisplayDuration(EditorSdk2.TrackAsset asset) {
        // clippedRange.duration wins when present; otherwise the probed file duration is used.
        // assetSpeed is not applied in either case.
        if (asset.clippedRange != null) {
            return asset.clippedRange.duration;
        } else {
            return asset.probedAssetFile.duration;
        }
    }

    // get an id mixed from the current time and random numbers
    public static long getRandomID() {
        // Mixes wall-clock milliseconds, nanoTime and two random ints. The products are computed
        // in int and then added to the long sum.
        return System.currentTimeMillis() + System.nanoTime() + mRandom.nextInt() * 129 + mRandom.nextInt() * 5;
    }


    /**
     * 创建默认的EditorSession
     */
    public static void newDefaultEditSession() {
        // Starts a native session; releaseCurrentEditSession ends it.
        newDefaultEditSessionNative();
    }

    /**
     * 释放当前的EditorSession
     */
    public static void releaseCurrentEditSession() {
        releaseCurrentEditSessionNative();
    }

    /**
     * The extension is the text after the last dot, lowercased, or the whole name when there is no
     * dot. "IMG.JPG" is an image, but any path containing "%d" is rejected even with an image
     * extension.
     */
    private static boolean isImageFile(String file) {
        File f = new File(file);

        String filename = f.getName();
        String extensionName = filename.substring(filename.lastIndexOf('.') + 1).toLowerCase();
        if ((extensionName.equals("jpg") || extensionName.equals("png")
                || extensionName.equals("gif") || extensionName.equals("jpeg")
                || extensionName.equals("bmp") || extensionName.equals("webp")
                || extensionName.equals("heic") || extensionName.equals("heif")
            ) &&
            !file.contains("%d")) {
            return true;
        }
        return false;
    }

    /**
     * True only for exactly one track asset, in a project that is not a photo movie, whose path
     * passes isImageFile. This test decides the 1080p versus 720p limits used throughout.
     */
    public static boolean isSingleImageProject(EditorSdk2.VideoEditorProject project) {
        if (project == null || project.trackAssets == null) {
            return false;
        }

        if (project.trackAssets.length != 1 || project.isKwaiPhotoMovie
            || !isImageFile(project.trackAssets[0].assetPath)
            ) {
            return false;
        }

        return true;
    }


    /**
     * 判断是否有带有转场效果的图集工程
     * @param project VideoEditorProject
     * @return true or false
     */
    public static boolean projectHasPhotoMovieTransition(EditorSdk2.VideoEditorProject project) {
        // Requires a photo-movie project with a param whose transitionType is nonzero.
        if (project != null && project.isKwaiPhotoMovie
                && project.kwaiPhotoMovieParam != null &&
                project.kwaiPhotoMovieParam.transitionType != 0) {
            return true;
        }

        return false;
    }

    static void deleteNativeContext(long deleteContext) {
        // Package-private pass-through that frees the native context identified by the given
        // handle.
        deleteNativeContextNative(deleteContext);
    }

    public static String getFileNameExtensionName(String filename) {
        String extension = "";
        // Uses the last dot, so "a.B.MP4" gives "mp4"; no dot, or a trailing dot, gives an empty
        // string.
        int idx = filename.lastIndexOf(".");
        if(idx!=-1){
            extension = filename.substring(idx+1).toLowerCase();
        }
        return extension;
    }

    public static Map<String, String> convertEnhanceFilterParamToStringMap(EditorSdk2.EnhanceFilterParam param) {
        Map<String, String> filterOptions = new HashMap<>();
        // A null param yields an empty map, with no "enable" key at all.
        if (param == null) {
            return filterOptions;
        }

        // When disabled, the map holds only enable=0, and the other options are dropped.
        if (!param.enableEnhanceFilter) {
            filterOptions.put("enable", "0");
            return filterOptions;
        }

        filterOptions.put("enable", "1");
        // The gray and dehaze values are strings looked up natively from the type ints; wb is "1"
        // or "0" from enableCorrection.
        if (param.privateData != null) {
            filterOptions.put("g_type", getGrayFromType(param.privateData.grayFilterType));
            filterOptions.put("h_type", getDehazeFromType(param.privateData.dehazeFilterType));
            filterOptions.put("wb", param.privateData.enableCorrection ? "1" : "0");
        }

        return filterOptions;
    }

    /**
     * 在native侧加载VideoEditorProject，返回加载后的工程
     * @param project VideoEditorProject
     * @return VideoEditorProject
     * @exception EditorSdk2InternalErrorException
     */
    public static EditorSdk2.VideoEditorProject loadProject(EditorSdk2.VideoEditorProject project)
            throws EditorSdk2InternalErrorException {
        // The project is serialized, processed natively, and returned as a newly parsed object;
        // the argument object is not updated by this method.
        byte[] data = loadProjectNative(MessageNano.toByteArray(project));
        try {
            return EditorSdk2.VideoEditorProject.parseFrom(data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Unable to parse protobuf object", e);
        }
    }

    /**
     * 获取编码器支持的输出大小
     * @param idealWidth
     * @param idealHeight
     * @return 不支持时返回null
     */
    public static android.util.Size getSupportedExportSize(int idealWidth, int idealHeight) {
        // VideoCapabilities requires API 21, so older devices, a missing AVC codec or missing
        // capabilities all return null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }

        MediaCodecInfo codecInfo = MediaCodecInfoProvider.getCodecInfo("video/avc");
        if (codecInfo == null) {
            return null;
        }

        MediaCodecInfo.CodecCapabilities cap;
        cap = codecInfo.getCapabilitiesForType("video/avc");
        if (cap == null) {
            return null;
        }

        MediaCodecInfo.VideoCapabilities vcap = cap.getVideoCapabilities();
        if (vcap == null) {
            return null;
        }

        if (vcap.isSizeSupported(idealWidth, idealHeight))
        {
            return new android.util.Size(idealWidth, idealHeight);
        }
        // 不支持则对齐到最接近的支持的大小。
        int widthAlignment = vcap.getWidthAlignment();
        int heightAlignment = vcap.getHeightAlignment();
        int maxSupportedWidth = vcap.getSupportedWidths().getUpper();
        // Off-size requests are snapped to the codec's alignment. For 1080x1920 with 16-pixel
        // alignment, the width rounds up to 1088 and the height is computed as 1934. The candidate
        // 1936 gives a ratio closer to 0.5625 than 1920 does, so 1088x1936 is tried first and
        // 1088x1920 second.
        float ratio = idealWidth / (float)idealHeight;
        int newWidth;
        // A width above the codec maximum is aligned down instead of up.
        if (idealWidth > maxSupportedWidth) {
            newWidth = alignDown(idealWidth, widthAlignment);
        }
        else {
            newWidth = alignUp(idealWidth, widthAlignment);
        }
        // The height keeps the ideal aspect ratio with integer division, which truncates before
        // alignment.
        int newHeight = (newWidth * idealHeight) / idealWidth;
        int heightUp = alignUp(newHeight, heightAlignment);
        int heightDown = alignDown(newHeight, heightAlignment);
        boolean checkUp = Math.abs(ratio - newWidth / (float)heightUp) < Math.abs(ratio - newWidth / (float)heightDown);
        if (vcap.isSizeSupported(newWidth, checkUp?heightUp:heightDown)) {
            return new android.util.Size(newWidth, checkUp?heightUp:heightDown);
        }

        if (vcap.isSizeSupported(newWidth, checkUp?heightDown:heightUp)) {
            return new android.util.Size(newWidth, checkUp?heightDown:heightUp);
        }

        return null;
    }

    public static boolean willTranscodeSkip(EditorSdk2.VideoEditorProject project, EditorSdk2.ExportOptions options) {
        // Both messages are serialized and the decision is made entirely in native code.
        return willTranscodeSkipNative(MessageNano.toByteArray(project), MessageNano.toByteArray(options));
    }

    private native static byte[] loadProjectNative(byte[] projectData);

    public static boolean isMediaCodecConfig(String configString) {
        // Matches only the prefixes "mcs" and "mcbb"; null is false.
        return configString != null
                && (configString.startsWith("mcs")
                || configString.startsWith("mcbb"));
    }

    // 使用canvas进行bitmap的缩放
    static Bitmap resizeBitmap(final Bitmap source, int dstWidth, int dstHeight) {
        // Defaults to ARGB_8888 output.
        return resizeBitmap(source, dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
    }

    static Bitmap resizeBitmap(final Bitmap source, int dstWidth, int dstHeight, Bitmap.Config config) {
        if (source == null) {
            return null;
        }

        // Returns the same instance when size and config already match, so callers must not
        // recycle the source while still using the result.
        if (source.getWidth() == dstWidth &&
                source.getHeight() == dstHeight &&
                source.getConfig() == config) {
            return source;
        }
        Bitmap outputImageBitmap = Bitmap.createBitmap(dstWidth, dstHeight, config);
        Canvas canvas = new Canvas(outputImageBitmap);
        // The whole source is drawn into the destination rectangle with no Paint, which stretches
        // it when the aspect ratio differs.
        canvas.drawBitmap(source, null, new Rect(0, 0, dstWidth, dstHeight), null);
        return outputImageBitmap;
    }

    /**
     * 获取视频轨道时长
     * @param path
     */
    public static double getVideoTrackDuration(String path) {
        // Returns the native result unchanged.
        return getVideoTrackDurationNative(path);
    }

    public static AssetLayoutInfo[] getAllAssetLayoutInfos(EditorSdk2.VideoEditorProject project) {
        // A null result from native code is replaced by an empty array, so callers never get null.
        AssetLayoutInfo[] layoutInfos = getAllAssetLayoutInfosNative(MessageNano.toByteArray(project), 0);
        if (layoutInfos != null) {
            return layoutInfos;
        }
        return new AssetLayoutInfo[0];
    }

    public static AssetLayoutInfo[] getAllAssetLayoutInfos(EditorSdk2.VideoEditorProject project,
                                                           PreviewSizeLimitation previewSizeLimitation) {
        // previewSizeLimitation must be non-null, because its int value is read directly.
        AssetLayoutInfo[] layoutInfos = getAllAssetLayoutInfosNative(MessageNano.toByteArray(project),
                previewSizeLimitation.getValue());
        if (layoutInfos != null) {
            return layoutInfos;
        }
        return new AssetLayoutInfo[0];
    }

    /**
     * 获取视频的cache目录
     * @return 目录名字
     */
    public static String getVideoCacheDirectory() {
        return getVideoCacheDirectoryNative();
    }

    /**
     * 判断转场类型是否带有 overlay duration
     * @param trantionType
     */
    public static boolean transitionTypeHasOverlayDuration(int trantionType) {
        return transitionTypeHasOverlayDurationNative(trantionType);
    }

    /**
     * 计算视频的GOP size
     * @param inputVideoPath
     * @return 文件名为空时返回 -2，否则返回 native 侧的计算结果
     */
    public static int calcVideoGopSize(String inputVideoPath) {
        // A null or empty path returns -2 without calling native code.
        if (TextUtils.isEmpty(inputVideoPath)) {
            EditorSdkLogger.e("Empty filename!!!");
            return -2;
        }
        return calcVideoGopSizeNative(inputVideoPath);
    }


    /**
     * convert cpuDataFrame to bitmap
     *
     * @param cpuData
     */
    public static Bitmap convertCpuDataFrameToBitmap(FrameCpuData cpuData) {
        // The plane buffers and line sizes are copied from the lists into arrays in list order.
        // The native converter writes into a new ARGB_8888 bitmap of the frame's width and height.
        List<ByteBuffer> videoData = cpuData.getVideoData();
        List<Integer> linesizeDataList = cpuData.getLinesize();
        final int width = cpuData.getWidth();
        final int height = cpuData.getHeight();
        cpuData.getRotation();
        final int pixelFormatValue = cpuData.getFormat()
                                            .intValue;
        ByteBuffer[] videoDataArray = new ByteBuffer[videoData.size()];
        int videoDataIndex = 0;
        for (ByteBuffer data: videoData) {
            videoDataArray[videoDataIndex++] = data;
        }

        int linesizeIndex = 0;
        int[] linesizeArray = new int[linesizeDataList.size()];
        for (Integer linesize: linesizeDataList) {
            linesizeArray[linesizeIndex++] = linesize;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        convertCpuDataFrameToBitmapNative(pixelFormatValue, videoDataArray, linesizeArray, bitmap);

        return bitmap;
    }

    /**
     * convert cpuDataFrame to bitmap
     *
     * @param videoDataArray
     * @param linesizeArray
     */
    public static Bitmap convertCpuDataFrameToBitmap(int width, int height, int pixelFormat,
                                                     ByteBuffer[] videoDataArray, int[] linesizeArray) {
        // Same conversion for callers that already hold arrays; the pixel format int is passed
        // through unchanged.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        convertCpuDataFrameToBitmapNative(pixelFormat, videoDataArray, linesizeArray, bitmap);
        return bitmap;
    }

    // 向上对齐到 alignment 的整数倍
    private static int alignUp(int value, int alignment) {
        // Addition binds tighter than &, so this computes (value + alignment - 1) & ~(alignment -
        // 1); 1934 aligned to 16 gives 1936. This holds only for power-of-two alignments.
        return value + alignment - 1 & ~(alignment - 1);
    }

    // 向下对齐到 alignment 的整数倍
    private static int alignDown(int value, int alignment) {
        // Clears the low bits, so 1934 aligned to 16 gives 1920; like alignUp, it needs a
        // power-of-two alignment.
        return value & ~(alignment - 1);
    }

    /**
     * Native entry points. The byte arrays passed and returned are serialized nano protobuf
     * messages matching the types the callers above build or parse.
     */
    private native static int compareSDKVersionNative(String current, String target);
    private native static String getReleasedVersionNative();
    private native static int remuxVideoNative(String srcFile, String dstFile, String tmpFile);
    private native static void setAndroidDecoderConfigNative(byte[] androidDecoderConfigNative);
    private native static byte[] createExportOptionsNative();
    private native static byte[] openFileNative(String path);
    private native static byte[] createProjectWithFileNative(String path);
    private native static byte[] createProjectWithFileArrayNative(String[] path);

    private native static byte[] openTrackAssetWithOptionsNative(String path, byte[] options);
    private native static byte[] createProjectWithFileAndOptionsNative(String path, byte[] options);
    private native static byte[] openAudioAssetNative(String path);
    private native static byte[] openSubAssetNative(String path);
    private native static void newDefaultEditSessionNative();
    private native static void releaseCurrentEditSessionNative();
    private native static byte[] getResourcePathConfigNative();
    private native static void setResourcePathConfigNative(byte[] bytes);
    private native static void deleteAllTempFilesNative(String path);
    private native static void initJniNative(Context context);
    private native static void setTempPathNative(String tempPath);
    private native static void setDeviceTotalMemoryNative(long memory);
    private native static byte[] createIdentityTransformNative();
    private native static void deleteNativeContextNative(long nativeContext);
    /**
     * These two return the strings stored as g_type and h_type by
     * convertEnhanceFilterParamToStringMap.
     */
    private native static String getGrayFromType(int type);
    private native static String getDehazeFromType(int type);
    private native static boolean willTranscodeSkipNative(byte[] projectData, byte[] optionsData);
    private native static int getTrackAssetIndexByPtsNative(byte[] newInstance, double currrentPlayTime);
    private native static double getDisplayDurationNative(byte[] project);
    private native static double getVideoTrackDurationNative(String path);
    private native static String getVideoCacheDirectoryNative();

    private native static int calcVideoGopSizeNative(String inputVideoPath);

    /**
     * May return null, which both getAllAssetLayoutInfos overloads turn into an empty array.
     */
    private native static AssetLayoutInfo[] getAllAssetLayoutInfosNative(byte[] newInstance, int previewSizeLimitation);

    private native static void convertCpuDataFrameToBitmapNative(int pixelFormatValue,
                                                                 ByteBuffer[] videoDataArray, int[] linesizeArray, Bitmap bitmap);

    private native static boolean transitionTypeHasOverlayDurationNative(int transitionType);
}
