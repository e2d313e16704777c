/*
 * Defines the shared integer codes for blur, filter, timing, audio, render-flag, event, encoder,
 * transition, effect and error settings. Each group is marked by a common name prefix, and only
 * values from one group should be compared with each other. Java makes interface fields implicitly
 * public static final. These compile-time constants are copied into the class files of callers, so
 * changing a value has no effect on code that is not recompiled.
 */
package com.kwai.video.editorsdk2.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public interface EditorSdk2 {

  /**
   * In many groups 0 is the none or default choice, so an int field left at its default value of 0
   * selects that choice without being set.
   */
  int BLUR_TYPE_NONE = 0;
  int BLUR_TYPE_GAUSSIAN = 1;
  int BLUR_TYPE_FADE_BLACK = 2;

  int DEHAZE_FILTER_NONE = 0;
  int DEHAZE_FILTER_ADD = 1;

  /**
   * Here 0 is FILL, not a none value, so an unset field means fill.
   */
  int PADDING_AREA_IMAGE_POSITIONING_FILL = 0;
  int PADDING_AREA_IMAGE_POSITIONING_REPEAT = 1;


  int TRACK_ASSET_POSITIONING_DEFAULT = 0;
  int TRACK_ASSET_POSITIONING_FIT = 1;
  int TRACK_ASSET_POSITIONING_FILL = 2;

  /**
   * Only two values are defined, 0 and 1, so any other number falls outside this set.
   */
  int ASSET_TRANSFORM_FLAG_DEFAULT = 0;
  int ASSET_TRANSFORM_FLAG_OUTPUT_SIZE = 1;

  int FORMAT_DEFAULT = 0;
  int FORMAT_MP4 = 1;
  int FORMAT_FRAGMENTED_MP4 = 2;

  /**
   * Two groups share this block: ASSET_TYPE runs 0 to 2, and ANIMATED_RENDER_TYPE runs 0 to 2 as
   * well.
   */
  int ASSET_TYPE_TRACK = 0;
  int ASSET_TYPE_SUB = 1;
  int ASSET_TYPE_AUDIO = 2;
  int ANIMATED_RENDER_TYPE_DEFAULT = 0;
  int ANIMATED_RENDER_TYPE_EXTERNAL_CALLBACK = 1;

   int ANIMATED_RENDER_TYPE_MV_TEMPLATE = 2;

  /**
   * COLOR_FILTER values run contiguously from 0 to 10, including the LUT and BLEND entries below.
   * A range check of 0 to 10 therefore covers every defined filter.
   */
  int COLOR_FILTER_NONE = 0;
  int COLOR_FILTER_MAP_ONCE = 1;
  int COLOR_FILTER_MAP_LUT = 2;
  int COLOR_FILTER_MAP_DUAL = 3;
  int COLOR_FILTER_MAP_EDGE = 4;
  int COLOR_FILTER_MAP_LUMA = 5;
  int COLOR_FILTER_MAP_SPECIAL_A = 6;

    int COLOR_FILTER_LUT4x4 = 7;
    int COLOR_FILTER_LUT16x16 = 8;
    int COLOR_FILTER_LUT32x1 = 9;
    int COLOR_FILTER_BLEND = 10;

  int TIMING_DEFAULT = 0;
  int TIMING_LINEAR = 1;
  int TIMING_EASE_IN_OUT_QUAD = 2;

  int TIME_EFFECT_NONE = 0;
  int TIME_EFFECT_REPEAT = 1;
  int TIME_EFFECT_SLOW = 2;
  int TIME_EFFECT_REVERSE = 3;

  /**
   * MUTE and AUDIO_STREAM_OPTION are separate groups with overlapping numbers.
   */
  int MUTE_NONE = 0; 
  int MUTE_TRACK_AUDIO = 1; 
  int MUTE_BACKGROUND_MUSIC = 2; 

  /**
   * Unlike most groups, 0 here is ALL and 1 is NONE. A field left at 0 keeps every stream rather
   * than none.
   */
  int AUDIO_STREAM_OPTION_ALL = 0; 
  int AUDIO_STREAM_OPTION_NONE = 1; 

  int AUDIO_FLAG_NONE = 0;
  int AUDIO_FLAG_TRACK_AUDIO = 1;

  /**
   * CPU_DATA_FORMAT uses its own numbering, starting with NONE at 0.
   */
  int CPU_DATA_FORMAT_NONE = 0;
  int CPU_DATA_FORMAT_RGBA = 1;
  int CPU_DATA_FORMAT_NV12 = 2;
  int CPU_DATA_FORMAT_NV21 = 3;
  int CPU_DATA_FORMAT_I420 = 4;

  /**
   * BEAUTIFY_VERSION skips 1 and 2, and the downgrade entry takes 5. Code that loops over versions
   * cannot assume the values are contiguous.
   */
  int BEAUTIFY_VERSION_DEFAULT = 0;
  int BEAUTIFY_VERSION_3 = 3;
  int BEAUTIFY_VERSION_4 = 4;
  int BEAUTIFY_VERSION_4_DOWNGRADE = 5;
  int BEAUTY_FILTER_NONE = 0;
  int BEAUTY_FILTER_DEFAULT = 1;

  /**
   * RENDER_STAGE has two values. REQUEST_TYPE pairs each stage with a config or a data request: 1
   * and 2 are the original frame, and 3 and 4 are the processed frame.
   */
  int RENDER_STAGE_ORIGINAL_FRAME = 0;
  int RENDER_STAGE_PROCESSED_FRAME = 1;
  int REQUEST_TYPE_NONE = 0;
  int REQUEST_TYPE_ORIGINAL_FRAME_CONFIG = 1;
  int REQUEST_TYPE_ORIGINAL_FRAME_DATA = 2;
  int REQUEST_TYPE_PROCESSED_FRAME_CONFIG = 3;
  int REQUEST_TYPE_PROCESSED_FRAME_DATA = 4;

  /**
   * PIXEL_FORMAT numbers the same layouts differently from CPU_DATA_FORMAT. For example, NV21 is 1
   * here but 3 there, and RGBA is 3 here but 1 there, so a value from one group must be converted,
   * not copied, into the other.
   */
  int PIXEL_FORMAT_YUV420P = 0;
  int PIXEL_FORMAT_NV21 = 1;
  int PIXEL_FORMAT_NV12 = 2;
  int PIXEL_FORMAT_RGBA = 3;
  int PIXEL_FORMAT_BGRA = 4;

  /**
   * AUDIO_EFFECT values run contiguously from 0 to 18, and AUDIO_CHANGER values from 0 to 13.
   */
  int AUDIO_EFFECT_NONE = 0; 
  int AUDIO_EFFECT_CHORUS = 1; 
  int AUDIO_EFFECT_CLASSIC = 2; 
  int AUDIO_EFFECT_POP = 3; 
  int AUDIO_EFFECT_HEAVY = 4; 
  int AUDIO_EFFECT_REVERB = 5; 
  int AUDIO_EFFECT_KTV = 6; 
  int AUDIO_EFFECT_BATH_ROOM = 7; 
  int AUDIO_EFFECT_RECORD = 8; 
  int AUDIO_EFFECT_STUDIO = 9; 
  int AUDIO_EFFECT_STAGE = 10; 
  int AUDIO_EFFECT_CONCERT = 11; 
  int AUDIO_EFFECT_LIGHT = 12; 
  int AUDIO_EFFECT_SUPER_STAR = 13; 
  int AUDIO_EFFECT_AMAZING = 14; 
  int AUDIO_EFFECT_AMAZING2 = 15; 
  int AUDIO_EFFECT_OLDTIME_RADIO = 16; 
  int AUDIO_EFFECT_USER_DEFINE = 17; 
  int AUDIO_EFFECT_PROFESSIONAL = 18; 

  int AUDIO_CHANGER_NONE = 0; 
  int AUDIO_CHANGER_ECHO = 1; 
  int AUDIO_CHANGER_THRILLER = 2; 
  int AUDIO_CHANGER_ROBOT = 3; 
  int AUDIO_CHANGER_LORIE = 4; 
  int AUDIO_CHANGER_UNCLE = 5; 
  int AUDIO_CHANGER_FATASS = 6; 
  int AUDIO_CHANGER_BADBOY = 7; 
  int AUDIO_CHANGER_MINIONS = 8; 
  int AUDIO_CHANGER_HEAVY_METAL = 9; 
  int AUDIO_CHANGER_DEMON = 10; 
  int AUDIO_CHANGER_HEAVY_MACHINERY = 11; 
  int AUDIO_CHANGER_POWER_CURRENT = 12; 
  int AUDIO_CHANGER_CUTE = 13; 


  /**
   * RENDER_FLAG values are single bits, so several can be combined with bitwise OR and tested with
   * AND. For example, RENDER_FLAG_FILL | RENDER_FLAG_BLUR_PADDING_AREA gives 0x0010 | 0x0080 =
   * 0x0090. Then (0x0090 & RENDER_FLAG_FIT) is 0, so FIT is not set. NONE is 0 and adds no bit.
   */
  int RENDER_FLAG_NONE = 0x0000;

  int RENDER_FLAG_PADDING_AREA_USE_STRETCH = 0x0001;
  int RENDER_FLAG_NO_VISUAL_EFFECT = 0x0002;
  int RENDER_FLAG_IS_PREVIEW = 0x0004;



  /**
   * Declaration order does not follow bit order. 0x0008 is declared after 0x0080, and 0x0040 comes
   * before 0x0010. Together the flags cover every bit from 0x0001 to 0x1000 exactly once, so a new
   * flag must use 0x2000 or higher.
   */
  int RENDER_FLAG_MARGIN_AREA_USE_STRETCH = 0x0040;
  int RENDER_FLAG_FILL = 0x0010;
  int RENDER_FLAG_FIT = 0x0020;
  int RENDER_FLAG_BLUR_PADDING_AREA = 0x0080;
  int RENDER_FLAG_NO_COLOR_FILTER = 0x0008;
  int RENDER_FLAG_NOT_USE_MIPMAP = 0x0100;
  int RENDER_FLAG_FLIP_VERTICAL = 0x0200;
  int RENDER_FLAG_FORCE_TRACK_ASSET_FILL = 0x0400;
  int RENDER_FLAG_CENTER = 0x0800;
  int RENDER_FLAG_REPEAT = 0x1000;

  int GRAY_FILTER_NONE = 0;
  int GRAY_FILTER_TYPE1 = 1;
  int GRAY_FILTER_TYPE2 = 2;
  int GRAY_FILTER_TYPE3_1 = 3;
  int GRAY_FILTER_TYPE3_2 = 4;
  int GRAY_FILTER_TYPE3_3 = 5;
  int GRAY_FILTER_TOO_FAR = 6;

  
  /**
   * PREVIEW_EVENT codes run contiguously from 0 to 13.
   */
  int PREVIEW_EVENT_PLAYING = 0; 
  int PREVIEW_EVENT_SEEKING = 1; 
  int PREVIEW_EVENT_TIME_UPDATE = 2; 
  int PREVIEW_EVENT_SEEKED = 3; 
  int PREVIEW_EVENT_FRAME_RENDER = 4; 
  int PREVIEW_EVENT_PLAY = 5; 
  int PREVIEW_EVENT_PAUSE = 6; 
  int PREVIEW_EVENT_WAITING = 7; 
  int PREVIEW_EVENT_ERROR = 8; 
  int PREVIEW_EVENT_LOADED_DATA = 9; 
  int PREVIEW_EVENT_ENDED = 10; 
  int PREVIEW_EVENT_SLIDESHOW_READY = 11; 
  int PREVIEW_EVENT_ENHANCE_PARAM_READY = 12; 
  int PREVIEW_EVENT_MV_SERVICE_DID_INITIALIZED = 13; 

  /**
   * VIDEO_ENCODER_TYPE values run from 0 to 5, with 0 as the default.
   */
  int VIDEO_ENCODER_TYPE_DEFAULT = 0; 
  int VIDEO_ENCODER_TYPE_X264 = 1; 

  int VIDEO_ENCODER_TYPE_VIDEOTOOLBOX = 2; 

  int VIDEO_ENCODER_TYPE_FFMPEG_MJPEG = 3; 
  int VIDEO_ENCODER_TYPE_FFMPEG_C264ENC = 4; 
  int VIDEO_ENCODER_TYPE_MEDIACODEC = 5; 



  /**
   * EXPORT_EVENT codes run from 0 to 5. They form a separate numbering from PREVIEW_EVENT, even
   * though the numbers overlap.
   */
  int EXPORT_EVENT_FINISHED = 0; 
  int EXPORT_EVENT_PROGRESS = 1; 
  int EXPORT_EVENT_CANCELLED = 2; 
  int EXPORT_EVENT_ERROR = 3; 
  int EXPORT_EVENT_ENCODED_ONE_SEGMENT = 4; 
  int EXPORT_EVENT_EXPORT_FILE_CREATED = 5; 


  /**
   * For both probed format and probed codec, 0 is the unknown result.
   */
  int PROBED_FILE_FORMAT_UNKNOWN = 0; 
  int PROBED_FILE_FORMAT_MP4 = 1; 

  int PROBED_CODEC_ID_UNKNOWN = 0; 
  int PROBED_CODEC_ID_H264 = 1; 
  int PROBED_CODEC_ID_HEVC = 2; 

  
  
  /**
   * PHOTO_MOVIE_TRAN_TYPE runs contiguously from 0 to 23, with 0 as NONE.
   */
  int PHOTO_MOVIE_TRAN_TYPE_NONE = 0;
  int PHOTO_MOVIE_TRAN_TYPE_CLASSIC = 1;
  int PHOTO_MOVIE_TRAN_TYPE_PIANO = 2;
  int PHOTO_MOVIE_TRAN_TYPE_SHADING = 3;
  int PHOTO_MOVIE_TRAN_TYPE_TRANVERSE = 4;
  int PHOTO_MOVIE_TRAN_TYPE_FADEII = 5;
  int PHOTO_MOVIE_TRAN_TYPE_RHYTHM = 6;
  int PHOTO_MOVIE_TRAN_TYPE_BRISK = 7;
  int PHOTO_MOVIE_TRAN_TYPE_OLD_TIMES = 8;
  int PHOTO_MOVIE_TRAN_TYPE_ONE_DAY = 9;
  int PHOTO_MOVIE_TRAN_TYPE_MEMORY = 10;
  int PHOTO_MOVIE_TRAN_TYPE_LIFE = 11;
  int PHOTO_MOVIE_TRAN_TYPE_TRAVEL_HAPPY = 12;
  int PHOTO_MOVIE_TRAN_TYPE_SWEET_LOVE = 13;
  int PHOTO_MOVIE_TRAN_TYPE_PHOTOGRAPH_POSTURE = 14;
  int PHOTO_MOVIE_TRAN_TYPE_MORNING = 15;
  int PHOTO_MOVIE_TRAN_TYPE_OLD_MEMORY = 16;
  int PHOTO_MOVIE_TRAN_TYPE_MEMORY_STYLE = 17;
  int PHOTO_MOVIE_TRAN_TYPE_MEMORY_JUST_DO_IT = 18;
  int PHOTO_MOVIE_TRAN_TYPE_MEMORY_WORLD = 19;
  int PHOTO_MOVIE_TRAN_TYPE_MOVE_IN = 20;
  int PHOTO_MOVIE_TRAN_TYPE_MOVE_OUT = 21;
  int PHOTO_MOVIE_TRAN_TYPE_SIMPLE_FADE = 22;
  int PHOTO_MOVIE_TRAN_TYPE_LAYERING = 23;

  /**
   * VIDEO_TRANSITION_TYPE runs contiguously from 0 to 38, with 0 as NONE.
   */
  int VIDEO_TRANSITION_TYPE_NONE = 0;
  int VIDEO_TRANSITION_TYPE_FADE_BLACK = 1;
  int VIDEO_TRANSITION_TYPE_FADE_WHITE = 2;
  int VIDEO_TRANSITION_TYPE_MIX = 3;
  int VIDEO_TRANSITION_TYPE_BLUR = 4;
  int VIDEO_TRANSITION_TYPE_SLIDE_LEFT = 5;
  int VIDEO_TRANSITION_TYPE_SLIDE_RIGHT = 6;
  int VIDEO_TRANSITION_TYPE_PURE_BLACK = 7;
  int VIDEO_TRANSITION_TYPE_DEMO = 8;
  int VIDEO_TRANSITION_TYPE_VIBRATE = 9;
  int VIDEO_TRANSITION_TYPE_ROTATE = 10;
  int VIDEO_TRANSITION_TYPE_MOSAIC = 11;
  int VIDEO_TRANSITION_TYPE_FAST_ZOOM_IN = 12;
  int VIDEO_TRANSITION_TYPE_CIRCLE = 13;
  int VIDEO_TRANSITION_TYPE_FAST_DIAGONAL_SLIDE = 14;
  int VIDEO_TRANSITION_TYPE_FAST_ROTATE = 15;
  int VIDEO_TRANSITION_TYPE_NOISE_A1 = 16;
  int VIDEO_TRANSITION_TYPE_NOISE_A2 = 17;
  int VIDEO_TRANSITION_TYPE_NOISE_B1 = 18;
  int VIDEO_TRANSITION_TYPE_NOISE_B2 = 19;
  int VIDEO_TRANSITION_TYPE_NOISE_C1 = 20;
  int VIDEO_TRANSITION_TYPE_NOISE_C2 = 21;
  int VIDEO_TRANSITION_TYPE_NOISE_D1 = 22;
  int VIDEO_TRANSITION_TYPE_NOISE_D2 = 23;
  int VIDEO_TRANSITION_TYPE_EXTERNAL = 24;
  int VIDEO_TRANSITION_TYPE_A1 = 25;
  int VIDEO_TRANSITION_TYPE_A2 = 26;
  int VIDEO_TRANSITION_TYPE_B1 = 27;
  int VIDEO_TRANSITION_TYPE_B2 = 28;
  int VIDEO_TRANSITION_TYPE_C1 = 29;
  int VIDEO_TRANSITION_TYPE_C2 = 30;
  int VIDEO_TRANSITION_TYPE_D1 = 31;
  int VIDEO_TRANSITION_TYPE_D2 = 32;
  int VIDEO_TRANSITION_TYPE_E1 = 33;
  int VIDEO_TRANSITION_TYPE_E2 = 34;
  int VIDEO_TRANSITION_TYPE_F1 = 35;
  int VIDEO_TRANSITION_TYPE_F2 = 36;
  int VIDEO_TRANSITION_TYPE_G1 = 37;
  int VIDEO_TRANSITION_TYPE_G2 = 38;

  
  /**
   * VISUAL_EFFECT values from 0 to 13 are contiguous.
   */
  int VISUAL_EFFECT_NONE = 0; 
  int VISUAL_EFFECT_EXPAND = 1; 
  int VISUAL_EFFECT_DAZZLED = 2; 
  int VISUAL_EFFECT_SPEAKER = 3; 
  int VISUAL_EFFECT_CARNIVAL = 4; 
  int VISUAL_EFFECT_ELECTRIC_FLINT = 5; 
  int VISUAL_EFFECT_GHOST_TRAIL = 6; 
  int VISUAL_EFFECT_SCARY_TV = 7; 
  int VISUAL_EFFECT_BLACK_MAGIC = 8; 
  int VISUAL_EFFECT_ILLUSION = 9; 
  int VISUAL_EFFECT_THE_WAVE = 10; 
  int VISUAL_EFFECT_CAROUSEL = 11; 
  int VISUAL_EFFECT_SPOOKY = 12; 
  int VISUAL_EFFECT_CAMERA_MOVEMENT = 13; 
  /**
   * The TOUCH entries reuse numbers already taken above: 1, 3, 8, 9 and 11. Java rejects duplicate
   * case labels, so one switch statement cannot list, say, both TOUCH_HEART and EXPAND.
   */
  int VISUAL_EFFECT_TOUCH_HEART = 1; 
  int VISUAL_EFFECT_TOUCH_FIRE = 3; 
  int VISUAL_EFFECT_TOUCH_CELEBRATION = 8; 
  int VISUAL_EFFECT_TOUCH_BALLON = 9; 
  int VISUAL_EFFECT_TOUCH_ICE_BEAM = 11; 
  /**
   * The values from 29 upward are not declared in numeric order, and 34 and 35 are not defined.
   */
  int VISUAL_EFFECT_RGBUD = 29;
  int VISUAL_EFFECT_ATTACK = 30;
  int VISUAL_EFFECT_HEATWAVE = 31;
  int VISUAL_EFFECT_NOISELINE = 32;
  int VISUAL_EFFECT_SOULUP = 33;
  int VISUAL_EFFECT_BLOCKTO = 38;
  int VISUAL_EFFECT_MIRROR = 37;
  int VISUAL_EFFECT_FENGE = 36;
  int VISUAL_EFFECT_BLOCKUP = 40;
  int VISUAL_EFFECT_JIAOQUAN = 39;
  int VISUAL_EFFECT_SPECIALCOLOR = 41;
  int VISUAL_EFFECT_RADBLUR = 42;

  
  /**
   * ERROR_TYPE runs from 0 to 9 and names the family that a detail code belongs to.
   */
  int ERROR_TYPE_NO_ERROR = 0;
  int ERROR_TYPE_FFMPEG = 1;
  int ERROR_TYPE_GLES = 2;
  int ERROR_TYPE_OS = 3;
  int ERROR_TYPE_BUG = 4;
  int ERROR_TYPE_MEDIACODEC = 5;
  int ERROR_TYPE_TURBOJPEG = 6;
  int ERROR_TYPE_EDITOR = 7;
  int ERROR_TYPE_COMMAND_LINE = 8;
  int ERROR_TYPE_MV_PROJECT = 9;

  
  
  /**
   * Each detail family uses its own negative range and shares 0 for no error. MEDIACODEC uses
   * -10001 down, EDITOR -20001 down, TURBOJPEG -30001 down, COMMAND_LINE -40001 and MV_PROJECT
   * -50001. Because the ranges do not overlap, a nonzero code alone shows its family: -20004 can
   * only be an EDITOR code.
   */
  int ERROR_TURBOJPEG_NO_ERROR = 0;
  int ERROR_TURBOJPEG_OUT_OF_MEMORY = -30001;
  int ERROR_TURBOJPEG_FILE_IS_NOT_IMAGE = -30002;
  int ERROR_TURBOJPEG_IMAGE_IS_DAMAGED = -30003;
  int ERROR_TURBOJPEG_IMAGE_IS_TOO_LONG = -30004;
  int ERROR_TURBOJPEG_INTERNAL_ERROR = -30005;
  int ERROR_TURBOJPEG_FILE_OPEN_FAILED = -30006;
  int ERROR_TURBOJPEG_FILE_WRITE_FAILED = -30007;
  int ERROR_TURBOJPEG_USER_CANCELLED = -30008;

  
  int ERROR_EDITOR_NO_ERROR = 0;
  int ERROR_EDITOR_PROJECT_INVALID_ERROR = -20001;
  int ERROR_EDITOR_FILE_OPEN_ERROR = -20002;
  int ERROR_EDITOR_USER_CANCELLED_ERROR = -20003;
  int ERROR_EDITOR_REACHED_TIME_LIMIT_ERROR = -20004;
  int ERROR_EDITOR_REACHED_PROJECT_END_ERROR = -20005;
  int ERROR_EDITOR_NOT_SUPPORTED_ERROR = -20006;
  int ERROR_EDITOR_AUDIO_PLAYER_INIT_FAILED = -20007;
  int ERROR_EDITOR_AUDIO_PLAYER_RELEASE_FAILED = -20008;
  int ERROR_EDITOR_AUDIO_PLAYER_WRITE_DATA_FAILED = -20009;
  int ERROR_EDITOR_AlREADY_STOPPED_ERROR = -20010;

  
  
  /**
   * MEDIACODEC encode errors run contiguously from -10001 to -10017.
   */
  int ERROR_MEDIACODEC_ENCODE_NO_ERROR = 0;
  int ERROR_MEDIACODEC_ENCODE_SETTING_ERROR = -10001;
  int ERROR_MEDIACODEC_ENCODE_INIT_ERROR = -10002;
  int ERROR_MEDIACODEC_ENCODE_MAKE_CURRENT_ERROR = -10003;
  int ERROR_MEDIACODEC_ENCODE_SET_TIME_ERROR = -10004;
  int ERROR_MEDIACODEC_ENCODE_SWAP_BUFFERS_ERROR = -10005;
  int ERROR_MEDIACODEC_ENCODE_DRAIN_INPUT_ERROR = -10006;
  int ERROR_MEDIACODEC_ENCODE_DRAIN_EXCEPTION_ERROR = -10007;
  int ERROR_MEDIACODEC_ENCODE_DRAIN_TIMEOUT_ERROR = -10008;
  int ERROR_MEDIACODEC_ENCODE_DRAIN_SAVE_DATA_ERROR = -10009;
  int ERROR_MEDIACODEC_ENCODE_SAVE_CODEC_CONFIG_ERROR = -10010;
  int ERROR_MEDIACODEC_ENCODE_INIT_CODEC_EXTRA_ERROR = -10011;
  int ERROR_MEDIACODEC_ENCODE_RELEASE_BUFFER_ERROR = -10012;
  int ERROR_MEDIACODEC_ENCODE_INNER_BUG_ERROR = -10013;
  int ERROR_MEDIACODEC_ENCODE_GET_BUFFER_INDEX_ERROR = -10014;
  int ERROR_MEDIACODEC_ENCODE_OUT_OF_MEMORY_ERROR = -10015;
  int ERROR_MEDIACODEC_ENCODE_FFMPEG_ERROR = -10016;
  int ERROR_MEDIACODEC_ENCODE_GET_BYTEBUFFER_ERROR = -10017;

  
  
  int ERROR_COMMAND_LINE_TOOLS_NO_ERROR = 0;
  int ERROR_COMMAND_LINE_TOOLS_INVALID_CONFIG = -40001;

  
  
  int ERROR_MV_PROJECT_NO_ERROR = 0;
  int ERROR_MV_PROJECT_INVALID_PARAM = -50001;
  int ERROR_MV_PROJECT_INVALID_JSON = -50002;
  int ERROR_MV_PROJECT_CREATE_FAILED = -50003;
  int ERROR_MV_PROJECT_INITILIZED_FAILED = -50004;

  /**
   * This value is positive and lies outside both the 0 to 9 ERROR_TYPE range and every negative
   * detail range, so it cannot be mistaken for either.
   */
  int PRIVATE_ERROR_TYPE_SIGNAL = 10001;

  /*
   * Defines a nano protobuf message holding a CPU data width, a height and an output type, plus
   * integer constants for touch visual effects and YUV alpha layouts. A new message starts zeroed
   * through clear(). Writing goes through computeSerializedSize and writeTo, which both skip zero
   * fields. Parsing goes through mergeFrom, which reads tags until the input ends, and parseFrom
   * runs mergeFrom on a fresh instance. The only shared state is a lazily created empty array,
   * guarded by the library's init lock.
   */

    public static final class ExternalFilterDataFormatConfigPrivate extends
            MessageNano {

        /**
         * Volatile, so the unlocked first check sees a fully built array once another thread has
         * published it.
         */
        private static volatile ExternalFilterDataFormatConfigPrivate[] _emptyArray;
        public static ExternalFilterDataFormatConfigPrivate[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock so that two racing callers still create a
                    // single array, and every caller gets the same zero-length instance.
                    if (_emptyArray == null) {
                        _emptyArray = new ExternalFilterDataFormatConfigPrivate[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int cpuDataWidth;

        public int cpuDataHeight;

        public int outputType;

        public ExternalFilterDataFormatConfigPrivate() {
            clear();
        }

        public final ExternalFilterDataFormatConfigPrivate clear() {
            cpuDataWidth = 0;
            cpuDataHeight = 0;
            outputType = 0;
            // -1 marks the serialized size as not yet computed, so a later size query recomputes
            // it rather than reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A zero field is omitted because zero is the default. A reader leaves an absent field
            // at zero from clear(), so round trips still preserve it.
            if (cpuDataWidth != 0) {
                output.writeInt32(1, cpuDataWidth);
            }
            if (cpuDataHeight != 0) {
                output.writeInt32(2, cpuDataHeight);
            }
            if (outputType != 0) {
                output.writeInt32(3, outputType);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // Each condition here must mirror writeTo exactly, or a buffer sized from this total
            // would not match the bytes written.
            int size = super.computeSerializedSize();
            if (cpuDataWidth != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, cpuDataWidth);
            }
            if (cpuDataHeight != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, cpuDataHeight);
            }
            if (outputType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, outputType);
            }
            return size;
        }

        @Override
        public final ExternalFilterDataFormatConfigPrivate mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is the field number shifted left three bits plus the wire type. Varint
                // fields have wire type 0, so fields 1, 2 and 3 arrive as 8, 16 and 24, and 0
                // means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped so that data with extra fields still parses.
                        // A false result, for an end-group tag, stops parsing with the fields read
                        // so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        cpuDataWidth = input.readInt32();
                        break;
                    }
                    case 16: {
                        cpuDataHeight = input.readInt32();
                        break;
                    }
                    case 24: {
                        // Only output types 0..4 are accepted; other values are ignored
                        int value = input.readInt32();
                        // For example, reading 7 consumes its bytes but leaves outputType at its
                        // earlier value, which is 0 on a fresh instance.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                outputType = value;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }

        public static ExternalFilterDataFormatConfigPrivate parseFrom(
                byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed bytes surface as InvalidProtocolBufferNanoException rather than as a
            // partly filled message.
            return MessageNano.mergeFrom(new ExternalFilterDataFormatConfigPrivate(), data);
        }

        public static ExternalFilterDataFormatConfigPrivate parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ExternalFilterDataFormatConfigPrivate().mergeFrom(input);
        }
    }

    /**
     * The touch effect ids are not contiguous; values such as 1 and 3 have no named constant here.
     */
    public static final int VISUAL_EFFECT_TOUCH_NONE = 0;
    public static final int VISUAL_EFFECT_TOUCH_PRISM = 2;
    public static final int VISUAL_EFFECT_TOUCH_RICH = 4;
    public static final int VISUAL_EFFECT_TOUCH_LIPS = 5;

    public static final int VISUAL_EFFECT_TOUCH_LOTUS = 6;
    public static final int VISUAL_EFFECT_TOUCH_RAIN = 7;

    public static final int VISUAL_EFFECT_TOUCH_METEOR_SHOWER = 10;

    public static final int VISUAL_EFFECT_TOUCH_MAGIC_STICK = 12;
    public static final int VISUAL_EFFECT_TVSHAKE = 34;
    public static final int VISUAL_EFFECT_TVBLACK = 35;
    public static final int VISUAL_EFFECT_TURNOVER = 43;

    /**
     * These three values, 0 through 2, select the alpha layout; 0 is the value named NONE.
     */
    public static final int YUV_ALPHA_TYPE_NONE = 0;

    public static final int YUV_ALPHA_TYPE_LEFT_RIGHT = 1;

    public static final int YUV_ALPHA_TYPE_TOP_BOTTOM = 2;

  /*
   * Holds one request message as plain public fields and converts it to and from the protocol buffer
   * wire format using the nano runtime. Callers fill the fields, then writeTo emits each non-default
   * field in field-number order. computeSerializedSize must predict exactly the bytes writeTo
   * produces, so the two methods always change together. mergeFrom reads tags until the end of
   * input, overwriting scalar fields and appending to repeated ones, and it accepts repeated numeric
   * fields both one-per-tag and packed. clear resets everything to defaults and is run by the
   * constructor, and the static parseFrom helpers merge into a fresh instance.
   */
  /**
   * Acts as a namespace for nested message classes such as ExternalFilterRequest.
   */

  /**
   * Fields are public and nothing here synchronizes access, so an instance must not be modified by
   * one thread while another serializes or parses it.
   */
  final class ExternalFilterRequest extends
      com.google.protobuf.nano.MessageNano {
    /**
     * Volatile so the double-checked initialization in emptyArray publishes the finished array to
     * every thread that later reads it.
     */
    private static volatile ExternalFilterRequest[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on the first call, which callers can use as an
     * empty value for repeated fields of this type without allocating each time.
     */
    public static ExternalFilterRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Locks on the runtime's shared lazy-init lock. The second null check inside stops two
        // threads that both saw null from each creating and publishing their own array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExternalFilterRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 rendererId = 1;
    public int rendererId;

    // optional double pts = 2;
    public double pts;

    // optional uint32 targetFbo = 3;
    public int targetFbo;

    // repeated uint32 textures = 4;
    public int[] textures;

    // repeated double texturePts = 5;
    public double[] texturePts;

    // repeated int32 widths = 6;
    public int[] widths;

    // repeated int32 heights = 7;
    public int[] heights;

    // repeated int32 trackIndices = 8;
    public int[] trackIndices;

    // repeated double startTimes = 9;
    public double[] startTimes;

    // repeated double durations = 10;
    public double[] durations;

    // optional enum renderStage = 11;
    public int renderStage;

    // optional enum privateRequestType = 12;
    public int privateRequestType;

    // optional bool firstRequestAfterSeek = 13;
    public boolean firstRequestAfterSeek;

    // repeated AnimatedSubAssetExternalRequest animatedSubAssetRequest = 14;
    public AnimatedSubAssetExternalRequest[] animatedSubAssetRequest;

    // repeated uint32 targetFbos = 15;
    public int[] targetFbos;

    /**
     * Runs clear so that every array field starts as a shared empty array rather than null.
     */
    public ExternalFilterRequest() {
      clear();
    }

    /**
     * Resets every field to its protobuf default and returns this for chaining. The array fields
     * receive shared empty arrays, which is harmless because mergeFrom always builds a new array
     * instead of writing into the old one.
     */
    public final ExternalFilterRequest clear() {
      rendererId = 0;
      pts = 0D;
      targetFbo = 0;
      textures = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      texturePts = com.google.protobuf.nano.WireFormatNano.EMPTY_DOUBLE_ARRAY;
      widths = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      heights = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      trackIndices = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      startTimes = com.google.protobuf.nano.WireFormatNano.EMPTY_DOUBLE_ARRAY;
      durations = com.google.protobuf.nano.WireFormatNano.EMPTY_DOUBLE_ARRAY;
      renderStage = 0;
      privateRequestType = 0;
      firstRequestAfterSeek = false;
      animatedSubAssetRequest = AnimatedSubAssetExternalRequest.emptyArray();
      targetFbos = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      // The value -1 marks the cached serialized size as stale, so the next size query recomputes
      // it after the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field number and skips any field that holds its default, so a
     * cleared message adds no field bytes. Repeated fields are always written with one tag per
     * element and never packed, even though mergeFrom reads both forms.
     */
    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (rendererId != 0) {
        output.writeInt32(1, rendererId);
      }
      // Compares bit patterns rather than using ==, so positive zero is skipped while -0.0, whose
      // bits differ from 0.0, and NaN are both written.
      if (java.lang.Double.doubleToLongBits(pts)
          != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(2, pts);
      }
      if (targetFbo != 0) {
        output.writeUInt32(3, targetFbo);
      }
      // The null check is needed because the public field can be set to null after clear; null and
      // an empty array both write nothing.
      if (textures != null && textures.length > 0) {
        for (int i = 0; i < textures.length; i++) {
          output.writeUInt32(4, textures[i]);
        }
      }
      if (texturePts != null && texturePts.length > 0) {
        for (int i = 0; i < texturePts.length; i++) {
          output.writeDouble(5, texturePts[i]);
        }
      }
      if (widths != null && widths.length > 0) {
        for (int i = 0; i < widths.length; i++) {
          output.writeInt32(6, widths[i]);
        }
      }
      if (heights != null && heights.length > 0) {
        for (int i = 0; i < heights.length; i++) {
          output.writeInt32(7, heights[i]);
        }
      }
      if (trackIndices != null && trackIndices.length > 0) {
        for (int i = 0; i < trackIndices.length; i++) {
          output.writeInt32(8, trackIndices[i]);
        }
      }
      if (startTimes != null && startTimes.length > 0) {
        for (int i = 0; i < startTimes.length; i++) {
          output.writeDouble(9, startTimes[i]);
        }
      }
      if (durations != null && durations.length > 0) {
        for (int i = 0; i < durations.length; i++) {
          output.writeDouble(10, durations[i]);
        }
      }
      if (renderStage != 0) {
        output.writeInt32(11, renderStage);
      }
      if (privateRequestType != 0) {
        output.writeInt32(12, privateRequestType);
      }
      // A bool is written only when it is true, since false is its default.
      if (firstRequestAfterSeek) {
        output.writeBool(13, firstRequestAfterSeek);
      }
      if (animatedSubAssetRequest != null && animatedSubAssetRequest.length > 0) {
        for (int i = 0; i < animatedSubAssetRequest.length; i++) {
          AnimatedSubAssetExternalRequest element = animatedSubAssetRequest[i];
          // Null entries are skipped rather than written as empty messages, so a write followed by
          // a parse drops them and yields a shorter array.
          if (element != null) {
            output.writeMessage(14, element);
          }
        }
      }
      if (targetFbos != null && targetFbos.length > 0) {
        for (int i = 0; i < targetFbos.length; i++) {
          output.writeUInt32(15, targetFbos[i]);
        }
      }
      // Lets the base class add its own output after the declared fields.
      super.writeTo(output);
    }

    /**
     * Applies the same default-skipping conditions as writeTo, so the total matches its output
     * byte for byte. Any field added to one method needs the matching change in the other.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (rendererId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, rendererId);
      }
      if (java.lang.Double.doubleToLongBits(pts)
          != java.lang.Double.doubleToLongBits(0D)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(2, pts);
      }
      if (targetFbo != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(3, targetFbo);
      }
      if (textures != null && textures.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < textures.length; i++) {
          // Each element costs its unsigned varint size, and a negative int stored here is treated
          // as a large unsigned value, so it takes 5 bytes.
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32SizeNoTag(textures[i]);
        }
        size += dataSize;
        // Adds one tag byte per element, because field numbers up to 15 need only a single tag
        // byte. For example, textures {1, 300} costs 1 + 2 data bytes plus 2 tag bytes, 5 in all.
        size += 1 * textures.length;
      }
      if (texturePts != null && texturePts.length > 0) {
        // Doubles are fixed at 8 bytes each, so no per-element loop is needed; three values take 3
        // * 8 + 3 tag bytes = 27.
        size += (8 * texturePts.length) + (1 * texturePts.length);
      }
      if (widths != null && widths.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < widths.length; i++) {
          // Unlike the uint32 fields, a negative int32 is sign-extended to 64 bits on the wire, so
          // widths {-1} costs 10 data bytes plus 1 tag byte.
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32SizeNoTag(widths[i]);
        }
        size += dataSize;
        size += 1 * widths.length;
      }
      if (heights != null && heights.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < heights.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32SizeNoTag(heights[i]);
        }
        size += dataSize;
        size += 1 * heights.length;
      }
      if (trackIndices != null && trackIndices.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < trackIndices.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32SizeNoTag(trackIndices[i]);
        }
        size += dataSize;
        size += 1 * trackIndices.length;
      }
      if (startTimes != null && startTimes.length > 0) {
        size += (8 * startTimes.length) + (1 * startTimes.length);
      }
      if (durations != null && durations.length > 0) {
        size += (8 * durations.length) + (1 * durations.length);
      }
      if (renderStage != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(11, renderStage);
      }
      if (privateRequestType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(12, privateRequestType);
      }
      if (firstRequestAfterSeek) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(13, firstRequestAfterSeek);
      }
      if (animatedSubAssetRequest != null && animatedSubAssetRequest.length > 0) {
        for (int i = 0; i < animatedSubAssetRequest.length; i++) {
          AnimatedSubAssetExternalRequest element = animatedSubAssetRequest[i];
          if (element != null) {
            // Each non-null sub-message costs its tag, a length prefix and its own serialized
            // size, all summed by computeMessageSize.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(14, element);
          }
        }
      }
      if (targetFbos != null && targetFbos.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < targetFbos.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeUInt32SizeNoTag(targetFbos[i]);
        }
        size += dataSize;
        size += 1 * targetFbos.length;
      }
      return size;
    }

    /**
     * Reads until readTag returns 0 at the end of input and merges into the current state: a
     * scalar keeps the last value read, and repeated fields grow. Each case label is a wire tag,
     * computed as field number times 8 plus the wire type, so 8 is field 1 as a varint.
     */
    @Override
    public final ExternalFilterRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Tags not matched below are skipped and discarded rather than kept. If the helper
            // returns false, parsing stops here and returns the message as read so far.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            rendererId = input.readInt32();
            break;
          }
          // Field 2 uses wire type 1, a fixed 8-byte value, hence 2 * 8 + 1 = 17.
          case 17: {
            pts = input.readDouble();
            break;
          }
          case 24: {
            targetFbo = input.readUInt32();
            break;
          }
          case 32: {
            // Tag 32 is field 4 in unpacked form. The helper counts how many consecutive tag-32
            // entries follow, starting with the one just read, so the new array can be sized once.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 32);
            // Appends to the existing contents: with 2 textures already present and 3 incoming, a
            // 5-element array is built, the first 2 are copied, and indices 2 to 4 are read from
            // input.
            int i = textures == null ? 0 : textures.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(textures, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readUInt32();
              // Consumes the tag of the next element in the same run; the last element skips this
              // step so the outer loop's readTag sees the following field's tag.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt32();
            textures = newArray;
            break;
          }
          case 34: {
            // Tag 34 is field 4 packed: a byte length followed by bare varints with no tags. The
            // limit confines reads to that length, the first pass only counts the varints, and the
            // rewind lets the second pass store them.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = textures == null ? 0 : textures.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(textures, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readUInt32();
            }
            textures = newArray;
            // Restores the enclosing limit so reading continues with the rest of the message.
            input.popLimit(limit);
            break;
          }
          case 41: {
            // Tag 41 is field 5 as separate fixed 8-byte doubles, handled the same way as unpacked
            // textures.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 41);
            int i = texturePts == null ? 0 : texturePts.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(texturePts, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readDouble();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readDouble();
            texturePts = newArray;
            break;
          }
          case 42: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // Packed doubles are fixed at 8 bytes each, so the count comes straight from the
            // length, with no counting pass: 24 bytes give 3 values.
            int arrayLength = length / 8;
            int i = texturePts == null ? 0 : texturePts.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(texturePts, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readDouble();
            }
            texturePts = newArray;
            input.popLimit(limit);
            break;
          }
          case 48: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 48);
            int i = widths == null ? 0 : widths.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(widths, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            widths = newArray;
            break;
          }
          case 50: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = widths == null ? 0 : widths.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(widths, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readInt32();
            }
            widths = newArray;
            input.popLimit(limit);
            break;
          }
          case 56: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 56);
            int i = heights == null ? 0 : heights.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(heights, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            heights = newArray;
            break;
          }
          case 58: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = heights == null ? 0 : heights.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(heights, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readInt32();
            }
            heights = newArray;
            input.popLimit(limit);
            break;
          }
          case 64: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 64);
            int i = trackIndices == null ? 0 : trackIndices.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(trackIndices, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            trackIndices = newArray;
            break;
          }
          case 66: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = trackIndices == null ? 0 : trackIndices.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(trackIndices, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readInt32();
            }
            trackIndices = newArray;
            input.popLimit(limit);
            break;
          }
          case 73: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 73);
            int i = startTimes == null ? 0 : startTimes.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(startTimes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readDouble();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readDouble();
            startTimes = newArray;
            break;
          }
          case 74: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = length / 8;
            int i = startTimes == null ? 0 : startTimes.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(startTimes, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readDouble();
            }
            startTimes = newArray;
            input.popLimit(limit);
            break;
          }
          case 81: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 81);
            int i = durations == null ? 0 : durations.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(durations, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readDouble();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readDouble();
            durations = newArray;
            break;
          }
          case 82: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = length / 8;
            int i = durations == null ? 0 : durations.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(durations, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readDouble();
            }
            durations = newArray;
            input.popLimit(limit);
            break;
          }
          case 88: {
            int value = input.readInt32();
            // Accepts only the enum numbers 0 and 1; any other number is read and discarded, and
            // renderStage keeps its previous value.
            switch (value) {
              case 0:
              case 1:
                renderStage = value;
                break;
              default:
                break;
            }
            break;
          }
          case 96: {
            int value = input.readInt32();
            // Accepts 0 through 4 for privateRequestType; other numbers are consumed and ignored
            // in the same way.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                privateRequestType = value;
                break;
              default:
                break;
            }
            break;
          }
          case 104: {
            // Tag 104 is field 13 as a varint, and the last occurrence wins when the field repeats
            // in the input.
            firstRequestAfterSeek = input.readBool();
            break;
          }
          case 114: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 114);
            int i = animatedSubAssetRequest == null ? 0 : animatedSubAssetRequest.length;
            AnimatedSubAssetExternalRequest[] newArray = new AnimatedSubAssetExternalRequest[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(animatedSubAssetRequest, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new AnimatedSubAssetExternalRequest();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new AnimatedSubAssetExternalRequest();
            input.readMessage(newArray[i]);
            animatedSubAssetRequest = newArray;
            break;
          }
          case 120: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 120);
            int i = targetFbos == null ? 0 : targetFbos.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(targetFbos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readUInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readUInt32();
            targetFbos = newArray;
            break;
          }
          case 122: {
            int length = input.readRawVarint32();
            // Tag 122 is field 15 packed, and it uses the same count-then-rewind pass as the other
            // packed varint fields.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readUInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = targetFbos == null ? 0 : targetFbos.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(targetFbos, 0, newArray, 0, i);
            }
            for (; i < newArray.length; ++i) {
              newArray[i] = input.readUInt32();
            }
            targetFbos = newArray;
            input.popLimit(limit);
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new instance; malformed or truncated input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static ExternalFilterRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExternalFilterRequest(), data);
    }

    public static ExternalFilterRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads from the stream's current position until readTag returns 0, so it consumes
      // everything up to the stream's current limit rather than stopping after one message.
      return new ExternalFilterRequest().mergeFrom(input);
    }
  }

  /*
   * Copies the public fields of small message classes to and from the protocol buffer wire format
   * through the nano runtime. Every class follows the same cycle: the constructor calls clear to set
   * defaults, and writeTo emits only the fields that differ from those defaults.
   * computeSerializedSize predicts the byte count of exactly those fields, and mergeFrom reads tags
   * until the input ends, overwriting scalars and appending to the one repeated list. Reusing an
   * instance without calling clear merges new input over the old values. Instances are mutable and
   * hold no locks, so sharing one across threads needs outside synchronization.
   */
  /**
   * The interface only groups the message classes. As nested types of an interface they are
   * implicitly public and static, so new EditorSdk2.EditorSdkError() works without an outer
   * instance.
   */

  /**
   * Carries a texture id, its pixel size, a numeric asset id and a string asset id. texture and
   * assetId are unsigned on the wire but live in signed Java int and long, so values at or above
   * 2^31 and 2^63 read back as negative numbers with the same bits.
   */
  final class AnimatedSubAssetExternalRequest extends
      MessageNano {

    private static volatile AnimatedSubAssetExternalRequest[] _emptyArray;

    // optional uint32 texture = 1;
    public int texture;

    // optional int32 width = 2;
    public int width;

    // optional int32 height = 3;
    public int height;

    // optional uint64 assetId = 4;
    public long assetId;

    // optional string externalAssetId = 5;
    public String externalAssetId;

    /**
     * Returns one shared zero-length array, built lazily with double-checked locking. The volatile
     * field makes the array created inside the lock visible to threads that take the fast path and
     * skip the lock.
     */
    public static AnimatedSubAssetExternalRequest[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AnimatedSubAssetExternalRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public AnimatedSubAssetExternalRequest() {
      clear();
    }

    /**
     * Sets every field to its wire default, so a cleared message serializes to zero bytes. A
     * cachedSize of -1 tells the MessageNano base that the size must be recomputed.
     */
    public final AnimatedSubAssetExternalRequest clear() {
      texture = 0;
      width = 0;
      height = 0;
      assetId = 0L;
      externalAssetId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in field-number order and only when non-default, so to a reader a width
      // of 0 looks the same as an absent width. A negative width or height goes out as a ten-byte
      // varint because int32 is sign-extended to 64 bits.
      if (this.texture != 0) {
        output.writeUInt32(1, this.texture);
      }
      if (this.width != 0) {
        output.writeInt32(2, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(3, this.height);
      }
      if (this.assetId != 0L) {
        output.writeUInt64(4, this.assetId);
      }
      // String fields must be non-null here, since equals is called on them. clear stores empty
      // strings and readString returns a string, so parsed or cleared instances meet this rule.
      if (!this.externalAssetId.equals("")) {
        output.writeString(5, this.externalAssetId);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      // Must stay in step with writeTo: each check mirrors one write there, or the count handed to
      // the runtime would not match the bytes written. For example, texture 5, width -1 and
      // externalAssetId "abc" give 2 + 11 + 5 = 18 bytes. That is tag plus one varint byte, tag
      // plus ten bytes, and tag, length byte and three UTF-8 bytes.
      int size = super.computeSerializedSize();
      if (this.texture != 0) {
        size += CodedOutputByteBufferNano
            .computeUInt32Size(1, this.texture);
      }
      if (this.width != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(2, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(3, this.height);
      }
      if (this.assetId != 0L) {
        size += CodedOutputByteBufferNano
            .computeUInt64Size(4, this.assetId);
      }
      if (!this.externalAssetId.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(5, this.externalAssetId);
      }
      return size;
    }

    @Override
    public final AnimatedSubAssetExternalRequest mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Each tag is the field number shifted left three bits plus the wire type. So 8, 16, 24 and
      // 32 are fields 1 to 4 as varints, and 42 is field 5 (5*8+2) as a length-delimited string.
      // Tag 0 marks the end of input, and a field seen twice keeps its last value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Unknown tags are skipped, so input carrying extra fields still parses.
          // parseUnknownField returns false on an end-group tag, which also ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.texture = input.readUInt32();
            break;
          }
          case 16: {
            this.width = input.readInt32();
            break;
          }
          case 24: {
            this.height = input.readInt32();
            break;
          }
          case 32: {
            this.assetId = input.readUInt64();
            break;
          }
          case 42: {
            this.externalAssetId = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete buffer into a fresh instance. Malformed or truncated bytes raise
     * InvalidProtocolBufferNanoException instead of yielding a partial message.
     */
    public static AnimatedSubAssetExternalRequest parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AnimatedSubAssetExternalRequest(), data);
    }

    /**
     * Reads from a stream the caller has positioned. Parsing stops only at a zero tag or
     * end-group, so when this message is embedded in other data the caller must bound the stream
     * with a limit.
     */
    public static AnimatedSubAssetExternalRequest parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new AnimatedSubAssetExternalRequest().mergeFrom(input);
    }
  }

  /**
   * Holds one string under field 1. An empty glesVersion is never written, so a reader cannot tell
   * it apart from a missing one.
   */
  final class EditorSdkExportMeta extends MessageNano {

    private static volatile EditorSdkExportMeta[] _emptyArray;

    // optional string glesVersion = 1;
    public String glesVersion;

    public static EditorSdkExportMeta[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditorSdkExportMeta[0];
          }
        }
      }
      return _emptyArray;
    }

    public EditorSdkExportMeta() {
      clear();
    }

    public final EditorSdkExportMeta clear() {
      glesVersion = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.glesVersion.equals("")) {
        output.writeString(1, this.glesVersion);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.glesVersion.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(1, this.glesVersion);
      }
      return size;
    }

    @Override
    public final EditorSdkExportMeta mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2, the length-prefixed form that strings use.
          case 10: {
            this.glesVersion = input.readString();
            break;
          }
        }
      }
    }

    public static EditorSdkExportMeta parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EditorSdkExportMeta(), data);
    }

    public static EditorSdkExportMeta parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditorSdkExportMeta().mergeFrom(input);
    }
  }

  /**
   * Holds four independent string settings under fields 1 to 4, each written only when non-empty.
   * All four share the length-delimited wire type, which gives tags 10, 18, 26 and 34.
   */
  final class AndroidDecoderConfig extends MessageNano {

    private static volatile AndroidDecoderConfig[] _emptyArray;

    // optional string cvdCacheOn = 1;
    public String cvdCacheOn;

    // optional string cvdType = 2;
    public String cvdType;

    // optional string tvdType = 3;
    public String tvdType;

    // optional string hevcDecoderName = 4;
    public String hevcDecoderName;

    public static AndroidDecoderConfig[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AndroidDecoderConfig[0];
          }
        }
      }
      return _emptyArray;
    }

    public AndroidDecoderConfig() {
      clear();
    }

    public final AndroidDecoderConfig clear() {
      cvdCacheOn = "";
      cvdType = "";
      tvdType = "";
      hevcDecoderName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
      if (!this.cvdCacheOn.equals("")) {
        output.writeString(1, this.cvdCacheOn);
      }
      if (!this.cvdType.equals("")) {
        output.writeString(2, this.cvdType);
      }
      if (!this.tvdType.equals("")) {
        output.writeString(3, this.tvdType);
      }
      if (!this.hevcDecoderName.equals("")) {
        output.writeString(4, this.hevcDecoderName);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // For example, cvdType "ab" on its own costs 4 bytes: one tag byte, one length byte and two
      // characters.
      if (!this.cvdCacheOn.equals("")) {
        size += CodedOutputByteBufferNano
                .computeStringSize(1, this.cvdCacheOn);
      }
      if (!this.cvdType.equals("")) {
        size += CodedOutputByteBufferNano
                .computeStringSize(2, this.cvdType);
      }
      if (!this.tvdType.equals("")) {
        size += CodedOutputByteBufferNano
                .computeStringSize(3, this.tvdType);
      }
      if (!this.hevcDecoderName.equals("")) {
        size += CodedOutputByteBufferNano
                .computeStringSize(4, this.hevcDecoderName);
      }
      return size;
    }

    @Override
    public final AndroidDecoderConfig mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Any tag outside 10, 18, 26 and 34 is skipped here, including a known field number
            // sent with an unexpected wire type.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.cvdCacheOn = input.readString();
            break;
          }
          case 18: {
            this.cvdType = input.readString();
            break;
          }
          case 26: {
            this.tvdType = input.readString();
            break;
          }
          case 34: {
            this.hevcDecoderName = input.readString();
            break;
          }
        }
      }
    }

    public static AndroidDecoderConfig parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AndroidDecoderConfig(), data);
    }

    public static AndroidDecoderConfig parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new AndroidDecoderConfig().mergeFrom(input);
    }
  }

  /**
   * Holds an error code, a message text and a type that only accepts a fixed set of values.
   */
  final class EditorSdkError extends MessageNano {

    private static volatile EditorSdkError[] _emptyArray;

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // type = 3; unknown values are ignored when parsing
    public int type;

    public static EditorSdkError[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditorSdkError[0];
          }
        }
      }
      return _emptyArray;
    }

    public EditorSdkError() {
      clear();
    }

    /**
     * type defaults to 0, which is also an accepted value, so a missing field and an explicit 0
     * parse the same.
     */
    public final EditorSdkError clear() {
      code = 0;
      message = "";
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // type is written as a plain int32. For example, 10001 costs three bytes: one for tag 24 and
      // two varint bytes, since 10001 is below 16384.
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(2, this.message);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano
            .computeInt32Size(3, this.type);
      }
      return size;
    }

    @Override
    public final EditorSdkError mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.code = input.readInt32();
            break;
          }
          case 18: {
            this.message = input.readString();
            break;
          }
          // Only 0 to 9 and 10001 are stored. Any other number is read and dropped, leaving type
          // at whatever it held before this tag, which after clear is 0. The value is still
          // consumed, so parsing continues with the next tag.
          case 24: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10001:
                this.type = value;
                break;
            }
            break;
          }
        }
      }
    }

    public static EditorSdkError parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EditorSdkError(), data);
    }

    public static EditorSdkError parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new EditorSdkError().mergeFrom(input);
    }
  }

  /**
   * Holds a list of video timestamps as doubles, a progress value, a flag and a parameter string.
   * The list is the only field that grows during parsing instead of being overwritten.
   */
  final class PrivateFmp4ExportInfo extends MessageNano {

    private static volatile PrivateFmp4ExportInfo[] _emptyArray;

    // repeated double videoPtsList = 1;
    public double[] videoPtsList;

    // optional double progress = 2;
    public double progress;

    // optional bool receivedNalFramecost = 3;
    public boolean receivedNalFramecost;

    // optional string x264AdaptiveParams = 4;
    public String x264AdaptiveParams;

    public static PrivateFmp4ExportInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PrivateFmp4ExportInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public PrivateFmp4ExportInfo() {
      clear();
    }

    public final PrivateFmp4ExportInfo clear() {
      // Starts from the shared empty array rather than null, so length is always usable. The null
      // checks elsewhere cover callers who assign null themselves.
      videoPtsList = WireFormatNano.EMPTY_DOUBLE_ARRAY;
      progress = 0D;
      receivedNalFramecost = false;
      x264AdaptiveParams = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Writes the list unpacked, with a field-1 tag before each eight-byte value, even though
      // mergeFrom also accepts the packed form.
      if (this.videoPtsList != null && this.videoPtsList.length > 0) {
        for (int i = 0; i < this.videoPtsList.length; i++) {
          output.writeDouble(1, this.videoPtsList[i]);
        }
      }
      // Compares bit patterns instead of using !=. So -0.0, whose bits differ from 0.0, is written
      // and survives a round trip, where a plain comparison would treat it as default and drop it.
      if (Double.doubleToLongBits(this.progress)
          != Double.doubleToLongBits(0D)) {
        output.writeDouble(2, this.progress);
      }
      if (this.receivedNalFramecost != false) {
        output.writeBool(3, this.receivedNalFramecost);
      }
      if (!this.x264AdaptiveParams.equals("")) {
        output.writeString(4, this.x264AdaptiveParams);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.videoPtsList != null && this.videoPtsList.length > 0) {
        // Each element costs eight bytes plus one tag byte, because tag 9 fits in a single varint
        // byte. Three timestamps give 27 bytes, which matches the unpacked loop in writeTo.
        size += (8 * this.videoPtsList.length)
            + (1 * this.videoPtsList.length);
      }
      if (Double.doubleToLongBits(this.progress)
          != Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano
            .computeDoubleSize(2, this.progress);
      }
      if (this.receivedNalFramecost != false) {
        size += CodedOutputByteBufferNano
            .computeBoolSize(3, this.receivedNalFramecost);
      }
      if (!this.x264AdaptiveParams.equals("")) {
        size += CodedOutputByteBufferNano
            .computeStringSize(4, this.x264AdaptiveParams);
      }
      return size;
    }

    @Override
    public final PrivateFmp4ExportInfo mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 9 is field 1 with the 64-bit wire type, one value per tag.
          // getRepeatedFieldArrayLength counts how many of these tags follow in a row, including
          // this one, and rewinds, so the array grows only once. For example, an existing list of
          // 2 and three new tags give an array of 5, with the old values copied first.
          case 9: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                input, 9);
            int i = this.videoPtsList == null ? 0 : this.videoPtsList.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.videoPtsList, 0, newArray, 0, i);
            }
            // Each pass reads one value, then the next tag, which the count guarantees is 9 again.
            // The last value skips readTag because the outer loop reads the following tag itself.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readDouble();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readDouble();
            this.videoPtsList = newArray;
            break;
          }
          // Tag 10 is the packed form: a byte length, then values back to back with no tags.
          // pushLimit stops reads at that length and popLimit restores the outer bound. For
          // example, a length of 24 yields 24/8 = 3 values appended after any existing ones.
          case 10: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = length / 8;
            int i = this.videoPtsList == null ? 0 : this.videoPtsList.length;
            double[] newArray = new double[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.videoPtsList, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readDouble();
            }
            this.videoPtsList = newArray;
            input.popLimit(limit);
            break;
          }
          // Tag 17 is field 2 with the 64-bit wire type: eight raw bytes read as a little-endian
          // double.
          case 17: {
            this.progress = input.readDouble();
            break;
          }
          case 24: {
            this.receivedNalFramecost = input.readBool();
            break;
          }
          case 34: {
            this.x264AdaptiveParams = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Because mergeFrom appends to videoPtsList, parsing into a new instance is what limits the
     * list to the timestamps in data. Merging into a used instance would add them after the old
     * ones.
     */
    public static PrivateFmp4ExportInfo parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PrivateFmp4ExportInfo(), data);
    }

    public static PrivateFmp4ExportInfo parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PrivateFmp4ExportInfo().mergeFrom(input);
    }
  }

  /*
   * Defines three protocol buffer messages on the nano runtime. ExportOptions holds video and audio
   * export settings and can carry two nested option messages: one with a double threshold and an
   * extra x264 parameter string, and one with skip-transcode flags and a byte limit. Each message
   * keeps its fields as public mutable members and resets them to proto defaults in clear(). Each
   * streams them with writeTo, whose byte count computeSerializedSize must predict exactly. Parsing
   * runs the other way through mergeFrom, which dispatches on wire tags and descends into the nested
   * messages through readMessage.
   */
  // Nested protobuf message classes for export options, adaptive x264 settings and
  // skip-transcode settings, with their serialization, size and parsing code.

  /**
   * Top-level export message; its videoFrameRate, skipTranscodeConfig and adaptiveX264Config
   * members are nested messages that are written, sized and parsed through the calls below. Field
   * numbers 4 and 18 have no member here, so they are skipped on input.
   */
  final class ExportOptions extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array cached per class; volatile so a thread that sees it non-null also
     * sees a fully built array.
     */
    private static volatile ExportOptions[] _emptyArray;
    /**
     * Double-checked lazy creation: the unlocked check keeps the common path lock-free, and every
     * caller receives the same instance.
     */
    public static ExportOptions[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Locks on the runtime's shared lazy-init lock, so two first callers cannot each build
        // their own array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock because another thread may have set the field while this
          // one waited.
          if (_emptyArray == null) {
            _emptyArray = new ExportOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 width = 1;
    public int width;

    // optional int32 height = 2;
    public int height;

    // optional int64 video_bitrate = 3;
    public long videoBitrate;

    // optional int32 video_gop_size = 5;
    public int videoGopSize;

    // optional string x264_params = 6;
    public String x264Params;

    // optional string x264_preset = 7;
    public String x264Preset;

    // optional Rational video_frame_rate = 8;
    public Rational videoFrameRate;

    // optional int64 audio_bitrate = 9;
    public long audioBitrate;

    // optional int32 audio_sample_rate = 10;
    public int audioSampleRate;

    // optional int32 audio_sample_fmt = 11;
    public int audioSampleFmt;

    // optional uint64 audio_channel_layout = 12;
    public long audioChannelLayout;

    // optional enum video_encoder_type = 13; accepted values 0..5
    public int videoEncoderType;

    // optional string comment = 14;
    public String comment;

    // optional bool separate_audio_track = 15;
    public boolean separateAudioTrack;

    // optional string separate_audio_track_path = 16;
    public String separateAudioTrackPath;

    // optional int32 single_image_quality = 17;
    public int singleImageQuality;

    // optional ProtoSkipTranscodeConfig skip_transcode_config = 19;
    public ProtoSkipTranscodeConfig skipTranscodeConfig;

    // optional enum output_format = 20; accepted values 0..2
    public int outputFormat;

    // optional bool no_fast_start = 21;
    public boolean noFastStart;

    // optional bool discard_video_track_in_media_file = 22;
    public boolean discardVideoTrackInMediaFile;

    // optional bool enable_open_linux_fd = 23;
    public boolean enableOpenLinuxFd;

    // optional bool enable_adaptive_x264_params = 24;
    public boolean enableAdaptiveX264Params;

    // optional string audio_profile = 25;
    public String audioProfile;

    // optional int32 audio_cutoff = 26;
    public int audioCutoff;

    // optional bool prefer_hardware_decoder = 27;
    public boolean preferHardwareDecoder;

    // optional bool videotoolbox_encode_b_frames = 28;
    public boolean videotoolboxEncodeBFrames;

    // optional AdaptiveX264Config adaptive_x264_config = 29;
    public AdaptiveX264Config adaptiveX264Config;

    /**
     * Running clear() here is what makes the string members non-null and the nested messages null
     * for a new instance.
     */
    public ExportOptions() {
      clear();
    }

    /**
     * Restores every member to its proto default and returns this, so a reset can be chained, for
     * example new ExportOptions().clear().mergeFrom(input).
     */
    public ExportOptions clear() {
      width = 0;
      height = 0;
      videoBitrate = 0L;
      videoGopSize = 0;
      // Strings default to empty, not null: writeTo and computeSerializedSize call equals on them,
      // so a string member set to null makes either method throw a NullPointerException.
      x264Params = "";
      x264Preset = "";
      videoFrameRate = null;
      audioBitrate = 0L;
      audioSampleRate = 0;
      audioSampleFmt = 0;
      audioChannelLayout = 0L;
      videoEncoderType = 0;
      comment = "";
      separateAudioTrack = false;
      separateAudioTrackPath = "";
      singleImageQuality = 0;
      skipTranscodeConfig = null;
      outputFormat = 0;
      noFastStart = false;
      discardVideoTrackInMediaFile = false;
      enableOpenLinuxFd = false;
      enableAdaptiveX264Params = false;
      audioProfile = "";
      audioCutoff = 0;
      preferHardwareDecoder = false;
      videotoolboxEncodeBFrames = false;
      adaptiveX264Config = null;
      // -1 marks the base class's cached serialized size as not yet computed, so the next size
      // query recomputes it from the cleared fields.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes each non-default field as tag plus value, in ascending field-number order. A field
     * equal to its default (0, false, "" or null) is omitted, so a reader cannot tell it from one
     * never set.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only non-zero values are emitted; width 0 writes nothing and parses back as 0.
      if (this.width != 0) {
        output.writeInt32(1, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(2, this.height);
      }
      if (this.videoBitrate != 0L) {
        output.writeInt64(3, this.videoBitrate);
      }
      if (this.videoGopSize != 0) {
        output.writeInt32(5, this.videoGopSize);
      }
      if (!this.x264Params.equals("")) {
        output.writeString(6, this.x264Params);
      }
      if (!this.x264Preset.equals("")) {
        output.writeString(7, this.x264Preset);
      }
      // A non-null nested message is written length-delimited, so its own writeTo runs here, even
      // when all of its fields are default and its body is empty.
      if (this.videoFrameRate != null) {
        output.writeMessage(8, this.videoFrameRate);
      }
      if (this.audioBitrate != 0L) {
        output.writeInt64(9, this.audioBitrate);
      }
      if (this.audioSampleRate != 0) {
        output.writeInt32(10, this.audioSampleRate);
      }
      if (this.audioSampleFmt != 0) {
        output.writeInt32(11, this.audioSampleFmt);
      }
      // The uint64 value lives in a signed long, so layouts above Long.MAX_VALUE read back as
      // negative numbers; the wire bytes are unaffected.
      if (this.audioChannelLayout != 0L) {
        output.writeUInt64(12, this.audioChannelLayout);
      }
      // Any non-zero int is written as is; the 0..5 range is enforced only when parsing.
      if (this.videoEncoderType != 0) {
        output.writeInt32(13, this.videoEncoderType);
      }
      if (!this.comment.equals("")) {
        output.writeString(14, this.comment);
      }
      if (this.separateAudioTrack != false) {
        output.writeBool(15, this.separateAudioTrack);
      }
      // Field numbers from 16 upward produce tags of 128 or more, which take two varint bytes on
      // the wire.
      if (!this.separateAudioTrackPath.equals("")) {
        output.writeString(16, this.separateAudioTrackPath);
      }
      if (this.singleImageQuality != 0) {
        output.writeInt32(17, this.singleImageQuality);
      }
      if (this.skipTranscodeConfig != null) {
        output.writeMessage(19, this.skipTranscodeConfig);
      }
      if (this.outputFormat != 0) {
        output.writeInt32(20, this.outputFormat);
      }
      if (this.noFastStart != false) {
        output.writeBool(21, this.noFastStart);
      }
      if (this.discardVideoTrackInMediaFile != false) {
        output.writeBool(22, this.discardVideoTrackInMediaFile);
      }
      if (this.enableOpenLinuxFd != false) {
        output.writeBool(23, this.enableOpenLinuxFd);
      }
      if (this.enableAdaptiveX264Params != false) {
        output.writeBool(24, this.enableAdaptiveX264Params);
      }
      if (!this.audioProfile.equals("")) {
        output.writeString(25, this.audioProfile);
      }
      if (this.audioCutoff != 0) {
        output.writeInt32(26, this.audioCutoff);
      }
      if (this.preferHardwareDecoder != false) {
        output.writeBool(27, this.preferHardwareDecoder);
      }
      if (this.videotoolboxEncodeBFrames != false) {
        output.writeBool(28, this.videotoolboxEncodeBFrames);
      }
      if (this.adaptiveX264Config != null) {
        output.writeMessage(29, this.adaptiveX264Config);
      }
      // The base class contribution is written after all declared fields.
      super.writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo, field for field. Parents use this number
     * as the length prefix when this message is nested, so any mismatch corrupts the surrounding
     * stream.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.width != 0) {
        // Worked example: width 1920 needs tag 8 (one byte) plus varint 1920, which is two bytes
        // since 1920 >> 7 = 15, so this adds 3.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.width);
      }
      if (this.height != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.height);
      }
      if (this.videoBitrate != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(3, this.videoBitrate);
      }
      if (this.videoGopSize != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(5, this.videoGopSize);
      }
      if (!this.x264Params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.x264Params);
      }
      if (!this.x264Preset.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.x264Preset);
      }
      if (this.videoFrameRate != null) {
        // The message size includes the tag, the length varint and the body size that Rational
        // computes itself.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(8, this.videoFrameRate);
      }
      if (this.audioBitrate != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(9, this.audioBitrate);
      }
      if (this.audioSampleRate != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(10, this.audioSampleRate);
      }
      if (this.audioSampleFmt != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(11, this.audioSampleFmt);
      }
      if (this.audioChannelLayout != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(12, this.audioChannelLayout);
      }
      if (this.videoEncoderType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(13, this.videoEncoderType);
      }
      if (!this.comment.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(14, this.comment);
      }
      if (this.separateAudioTrack != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(15, this.separateAudioTrack);
      }
      if (!this.separateAudioTrackPath.equals("")) {
        // Worked example: path "abc" costs a two-byte tag (130), one length byte and three data
        // bytes, so 6 in total.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(16, this.separateAudioTrackPath);
      }
      if (this.singleImageQuality != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(17, this.singleImageQuality);
      }
      if (this.skipTranscodeConfig != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(19, this.skipTranscodeConfig);
      }
      if (this.outputFormat != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(20, this.outputFormat);
      }
      if (this.noFastStart != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(21, this.noFastStart);
      }
      if (this.discardVideoTrackInMediaFile != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(22, this.discardVideoTrackInMediaFile);
      }
      if (this.enableOpenLinuxFd != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(23, this.enableOpenLinuxFd);
      }
      if (this.enableAdaptiveX264Params != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(24, this.enableAdaptiveX264Params);
      }
      if (!this.audioProfile.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(25, this.audioProfile);
      }
      if (this.audioCutoff != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(26, this.audioCutoff);
      }
      if (this.preferHardwareDecoder != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(27, this.preferHardwareDecoder);
      }
      if (this.videotoolboxEncodeBFrames != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(28, this.videotoolboxEncodeBFrames);
      }
      if (this.adaptiveX264Config != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(29, this.adaptiveX264Config);
      }
      return size;
    }

    /**
     * Reads tags until the input ends and overwrites scalar members with each value read. Because
     * the members are not cleared first, fields absent from the input keep their current values,
     * and a repeated field keeps the last value read.
     */
    @Override
    public ExportOptions mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Each tag is (fieldNumber << 3) | wireType, where wire type 0 is varint, 1 is 64-bit and
        // 2 is length-delimited; the case labels below are those precomputed values.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the end of the input or of the current nested message, so parsing stops
          // normally.
          case 0:
            return this;
          default: {
            // Unrecognized tags, including fields 4 and 18 and known numbers with an unexpected
            // wire type, are skipped. A false return ends the message early and returns what was
            // read so far.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0: field 1 (width) as a varint.
          case 8: {
            this.width = input.readInt32();
            break;
          }
          case 16: {
            this.height = input.readInt32();
            break;
          }
          case 24: {
            this.videoBitrate = input.readInt64();
            break;
          }
          case 40: {
            this.videoGopSize = input.readInt32();
            break;
          }
          case 50: {
            this.x264Params = input.readString();
            break;
          }
          case 58: {
            this.x264Preset = input.readString();
            break;
          }
          // 66 = (8 << 3) | 2: field 8 as a length-delimited nested message.
          case 66: {
            // An existing Rational is kept and merged into rather than replaced, so repeated
            // occurrences of field 8 combine their fields.
            if (this.videoFrameRate == null) {
              this.videoFrameRate = new Rational();
            }
            input.readMessage(this.videoFrameRate);
            break;
          }
          case 72: {
            this.audioBitrate = input.readInt64();
            break;
          }
          case 80: {
            this.audioSampleRate = input.readInt32();
            break;
          }
          case 88: {
            this.audioSampleFmt = input.readInt32();
            break;
          }
          case 96: {
            this.audioChannelLayout = input.readUInt64();
            break;
          }
          case 104: {
            // The varint is always consumed, but only values 0..5 are stored. For example, 7 is
            // read and dropped, and videoEncoderType keeps whatever it held before this tag.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                this.videoEncoderType = value;
                break;
            }
            break;
          }
          case 114: {
            this.comment = input.readString();
            break;
          }
          case 120: {
            this.separateAudioTrack = input.readBool();
            break;
          }
          // 130 = (16 << 3) | 2: the separate audio track path string.
          case 130: {
            this.separateAudioTrackPath = input.readString();
            break;
          }
          case 136: {
            this.singleImageQuality = input.readInt32();
            break;
          }
          case 154: {
            // Like the frame rate, the skip-transcode config is created on first sight and merged
            // into afterwards.
            if (this.skipTranscodeConfig == null) {
              this.skipTranscodeConfig = new ProtoSkipTranscodeConfig();
            }
            input.readMessage(this.skipTranscodeConfig);
            break;
          }
          // 160 = (20 << 3) | 0. Only values 0..2 are accepted; anything else is discarded the
          // same way as the encoder type above.
          case 160: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.outputFormat = value;
                break;
            }
            break;
          }
          case 168: {
            this.noFastStart = input.readBool();
            break;
          }
          case 176: {
            this.discardVideoTrackInMediaFile = input.readBool();
            break;
          }
          case 184: {
            this.enableOpenLinuxFd = input.readBool();
            break;
          }
          case 192: {
            this.enableAdaptiveX264Params = input.readBool();
            break;
          }
          case 202: {
            this.audioProfile = input.readString();
            break;
          }
          case 208: {
            this.audioCutoff = input.readInt32();
            break;
          }
          case 216: {
            this.preferHardwareDecoder = input.readBool();
            break;
          }
          case 224: {
            this.videotoolboxEncodeBFrames = input.readBool();
            break;
          }
          case 234: {
            // 234 = (29 << 3) | 2; this lazily creates the adaptive config so readMessage has a
            // target to fill.
            if (this.adaptiveX264Config == null) {
              this.adaptiveX264Config = new AdaptiveX264Config();
            }
            input.readMessage(this.adaptiveX264Config);
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new instance through the runtime's static mergeFrom,
     * which reports malformed bytes as InvalidProtocolBufferNanoException.
     */
    public static ExportOptions parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExportOptions(), data);
    }

    /**
     * Parses from an already-open buffer into a new instance, stopping at tag 0 or at the end of
     * the current limit.
     */
    public static ExportOptions parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ExportOptions().mergeFrom(input);
    }
  }

  /**
   * Nested message carried by ExportOptions field 29, holding one double and one string; its
   * methods follow the same write, size and merge scheme.
   */
  final class AdaptiveX264Config extends com.google.protobuf.nano.MessageNano {
    private static volatile AdaptiveX264Config[] _emptyArray;
    /**
     * Same double-checked lazy empty array as in ExportOptions, cached separately for this type.
     */
    public static AdaptiveX264Config[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AdaptiveX264Config[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional double inter_threshold = 1;
    public double interThreshold;

    // optional string extra_x264_params = 2;
    public String extraX264Params;

    public AdaptiveX264Config() {
      clear();
    }

    /**
     * Zero threshold and empty string are the defaults that writeTo treats as absent.
     */
    public AdaptiveX264Config clear() {
      interThreshold = 0.0;
      extraX264Params = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Compares raw bit patterns rather than using !=, so -0.0 (sign bit set) and NaN are
      // written, while only positive 0.0 is treated as default and skipped.
      if (Double.doubleToLongBits(this.interThreshold) != Double.doubleToLongBits(0.0)) {
        output.writeDouble(1, this.interThreshold);
      }
      // extraX264Params must be non-null here, for the same equals("") reason as the ExportOptions
      // strings.
      if (!this.extraX264Params.equals("")) {
        output.writeString(2, this.extraX264Params);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors the bit-pattern test in writeTo, so a -0.0 threshold is counted as 9 bytes: a
      // one-byte tag plus 8 fixed bytes.
      if (Double.doubleToLongBits(this.interThreshold) != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(1, this.interThreshold);
      }
      if (!this.extraX264Params.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.extraX264Params);
      }
      return size;
    }

    /**
     * Same merge loop: later values overwrite earlier ones, and unknown or mismatched tags are
     * skipped.
     */
    @Override
    public AdaptiveX264Config mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 9 = (1 << 3) | 1: field 1 as a fixed 64-bit value, the wire type a double uses.
          case 9: {
            this.interThreshold = input.readDouble();
            break;
          }
          // 18 = (2 << 3) | 2: field 2 as a length-delimited string.
          case 18: {
            this.extraX264Params = input.readString();
            break;
          }
        }
      }
    }

    public static AdaptiveX264Config parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AdaptiveX264Config(), data);
    }

    public static AdaptiveX264Config parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AdaptiveX264Config().mergeFrom(input);
    }
  }

  /**
   * Nested message carried by ExportOptions field 19, with two flags and an int32 limit, all
   * omitted from output when false or 0.
   */
  final class ProtoSkipTranscodeConfig extends com.google.protobuf.nano.MessageNano {
    private static volatile ProtoSkipTranscodeConfig[] _emptyArray;
    /**
     * Same lazy empty-array pattern, with its own cached instance.
     */
    public static ProtoSkipTranscodeConfig[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProtoSkipTranscodeConfig[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool enabled = 1;
    public boolean enabled;

    // optional bool support_advanced_colorspace = 2;
    public boolean supportAdvancedColorspace;

    // optional int32 max_bytes = 3;
    public int maxBytes;

    public ProtoSkipTranscodeConfig() {
      clear();
    }

    public ProtoSkipTranscodeConfig clear() {
      enabled = false;
      supportAdvancedColorspace = false;
      maxBytes = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.enabled != false) {
        output.writeBool(1, this.enabled);
      }
      if (this.supportAdvancedColorspace != false) {
        output.writeBool(2, this.supportAdvancedColorspace);
      }
      // A negative maxBytes is still non-zero and is written; as an int32 varint it is
      // sign-extended and takes 10 bytes.
      if (this.maxBytes != 0) {
        output.writeInt32(3, this.maxBytes);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.enabled != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(1, this.enabled);
      }
      if (this.supportAdvancedColorspace != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(2, this.supportAdvancedColorspace);
      }
      // Kept in step with writeTo, so a negative maxBytes is counted as one tag byte plus 10 value
      // bytes.
      if (this.maxBytes != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.maxBytes);
      }
      return size;
    }

    /**
     * Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; anything else is skipped, and tag 0
     * returns.
     */
    @Override
    public ProtoSkipTranscodeConfig mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.enabled = input.readBool();
            break;
          }
          case 16: {
            this.supportAdvancedColorspace = input.readBool();
            break;
          }
          case 24: {
            this.maxBytes = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Convenience entry that builds a fresh instance and fills it from a complete byte array.
     */
    public static ProtoSkipTranscodeConfig parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ProtoSkipTranscodeConfig(), data);
    }

    /**
     * Stream variant: builds a fresh instance and merges from the buffer's current position.
     */
    public static ProtoSkipTranscodeConfig parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ProtoSkipTranscodeConfig().mergeFrom(input);
    }
  }

  /*
   * Holds one snapshot of playback and rendering statistics as a protocol buffer nano message: CPU
   * and memory use, frame rates, buffer levels, pause flags, drop and seek counts, and playing time.
   * Callers set the public fields directly, and the constructor calls clear so every field starts at
   * its default. writeTo and computeSerializedSize go through the same fields in the same order and
   * skip any field still at its default, so a freshly cleared message serializes to zero bytes.
   * mergeFrom reads tags until the input ends, overwriting the fields it recognizes and skipping the
   * rest, and both parseFrom methods run it on a new instance.
   */
  final class RealtimeStats extends MessageNano {

    /**
     * A shared zero-length array that emptyArray creates on first use; volatile so the
     * double-checked lock publishes it to other threads.
     */
    private static volatile RealtimeStats[] _emptyArray;
    public int systemCpuUsage;
    public int processCpuUsage;
    public int processMemorySizeKb;
    public double renderFps;
    public double playFps;
    public double currentTrackFps;
    public int videoBufferedFrameCount;
    public int audioBufferedDataSize;
    public boolean isPlayerPaused;
    public boolean isRenderPaused;
    public int droppedFrameCount;
    public int seekCount;
    public double playingDuration;

    public RealtimeStats() {
      clear();
    }

    /**
     * The second null check inside the lock stops two racing threads from each creating an array,
     * so every caller gets the same instance.
     */
    public static RealtimeStats[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RealtimeStats[0];
          }
        }
      }
      return _emptyArray;
    }

    public final RealtimeStats clear() {
      systemCpuUsage = 0;
      processCpuUsage = 0;
      processMemorySizeKb = 0;
      renderFps = 0;
      playFps = 0;
      currentTrackFps = 0;
      videoBufferedFrameCount = 0;
      audioBufferedDataSize = 0;
      isPlayerPaused = false;
      isRenderPaused = false;
      droppedFrameCount = 0;
      seekCount = 0;
      playingDuration = 0;
      // A cachedSize of -1 marks the serialized size as unknown, so values cached before the reset
      // are not reused.
      cachedSize = -1;
      return this;
    }

    /**
     * A field at its default is not written; these conditions must match computeSerializedSize
     * exactly, or the computed length and the bytes written will disagree.
     */
    public final void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.systemCpuUsage != 0) {
        output.writeUInt32(1, this.systemCpuUsage);
      }
      if (this.processCpuUsage != 0) {
        output.writeUInt32(2, this.processCpuUsage);
      }
      if (this.processMemorySizeKb != 0) {
        output.writeUInt32(3, this.processMemorySizeKb);
      }
      // Comparing bit patterns instead of using == means -0.0 counts as non-default and is
      // written, and NaN, whose bits are nonzero, is written too.
      if (Double.doubleToLongBits(this.renderFps)
              != Double.doubleToLongBits(0)) {
        output.writeDouble(4, this.renderFps);
      }
      if (Double.doubleToLongBits(this.playFps)
              != Double.doubleToLongBits(0)) {
        output.writeDouble(5, this.playFps);
      }
      if (Double.doubleToLongBits(this.currentTrackFps)
              != Double.doubleToLongBits(0)) {
        output.writeDouble(6, this.currentTrackFps);
      }
      if (this.videoBufferedFrameCount != 0) {
        output.writeUInt32(7, this.videoBufferedFrameCount);
      }
      if (this.audioBufferedDataSize != 0) {
        output.writeUInt32(8, this.audioBufferedDataSize);
      }
      if (this.isPlayerPaused != false) {
        output.writeBool(9, this.isPlayerPaused);
      }
      if (this.isRenderPaused != false) {
        output.writeBool(10, this.isRenderPaused);
      }
      if (this.droppedFrameCount != 0) {
        output.writeUInt32(11, this.droppedFrameCount);
      }
      if (this.seekCount != 0) {
        output.writeUInt32(12, this.seekCount);
      }
      if (Double.doubleToLongBits(this.playingDuration)
              != Double.doubleToLongBits(0)) {
        output.writeDouble(13, this.playingDuration);
      }
      super.writeTo(output);
    }

    /**
     * Adds the tag size plus the payload size for each non-default field. Tags for fields 1 to 15
     * take one byte, so a double costs 9 bytes. For example, systemCpuUsage 50 and renderFps 30.0
     * give 2 + 9 = 11 bytes.
     */
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.systemCpuUsage != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, this.systemCpuUsage);
      }
      if (this.processCpuUsage != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, this.processCpuUsage);
      }
      if (this.processMemorySizeKb != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(3, this.processMemorySizeKb);
      }
      if (Double.doubleToLongBits(this.renderFps)
              != Double.doubleToLongBits(0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.renderFps);
      }
      if (Double.doubleToLongBits(this.playFps)
              != Double.doubleToLongBits(0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(5, this.playFps);
      }
      if (Double.doubleToLongBits(this.currentTrackFps)
              != Double.doubleToLongBits(0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(6, this.currentTrackFps);
      }
      if (this.videoBufferedFrameCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(7, this.videoBufferedFrameCount);
      }
      if (this.audioBufferedDataSize != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(8, this.audioBufferedDataSize);
      }
      if (this.isPlayerPaused != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(9, this.isPlayerPaused);
      }
      if (this.isRenderPaused != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, this.isRenderPaused);
      }
      if (this.droppedFrameCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(11, this.droppedFrameCount);
      }
      if (this.seekCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(12, this.seekCount);
      }
      if (Double.doubleToLongBits(this.playingDuration)
              != Double.doubleToLongBits(0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(13, this.playingDuration);
      }
      return size;
    }

    public final RealtimeStats mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // The loop stops only at tag 0, which marks the end of input, or when parseUnknownField
      // declines a tag, such as an end-group marker.
      while (true) {
        int tag = input.readTag();
        // Each case is the field number shifted left by three with the wire type in the low bits.
        // For example, 8 is field 1 as a varint, 33 is (4 << 3) | 1 for the 64-bit double in field
        // 4, and 105 is (13 << 3) | 1.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unmatched tags are skipped rather than rejected, so input with extra fields, or a
            // known field number sent with another wire type, still parses.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // If a field appears more than once, each read overwrites the last, so the final value
            // wins; fields absent from the input keep their prior values.
            this.systemCpuUsage = input.readUInt32();
            break;
          }
          case 16: {
            this.processCpuUsage = input.readUInt32();
            break;
          }
          case 24: {
            this.processMemorySizeKb = input.readUInt32();
            break;
          }
          case 33: {
            this.renderFps = input.readDouble();
            break;
          }
          case 41: {
            this.playFps = input.readDouble();
            break;
          }
          case 49: {
            this.currentTrackFps = input.readDouble();
            break;
          }
          case 56: {
            this.videoBufferedFrameCount = input.readUInt32();
            break;
          }
          case 64: {
            this.audioBufferedDataSize = input.readUInt32();
            break;
          }
          case 72: {
            this.isPlayerPaused = input.readBool();
            break;
          }
          case 80: {
            this.isRenderPaused = input.readBool();
            break;
          }
          case 88: {
            this.droppedFrameCount = input.readUInt32();
            break;
          }
          case 96: {
            this.seekCount = input.readUInt32();
            break;
          }
          case 105: {
            this.playingDuration = input.readDouble();
            break;
          }
        }
      }
    }

    /**
     * Reads until the stream reports end of input, so the stream must end where this message ends.
     */
    public static RealtimeStats parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new RealtimeStats().mergeFrom(input);
    }

    /**
     * Routes through the library helper, which reports malformed or truncated bytes as
     * InvalidProtocolBufferNanoException instead of a plain IOException.
     */
    public static RealtimeStats parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RealtimeStats(), data);
    }
  }

  /*
   * Defines protocol buffer nano message classes that carry statistics from a video export task and
   * from thumbnail generation, and convert them to and from the protobuf wire format. Callers set
   * the public fields directly, and clear() restores every field to its default and marks the cached
   * size stale. Serialization runs through writeTo and computeSerializedSize, which test the same
   * conditions in the same order so the computed size matches the bytes actually written. Parsing
   * runs through mergeFrom, which loops over tags until the input ends, overwriting scalar fields
   * and appending to repeated message fields.
   */
  /**
   * Serves only as a namespace: the interface has no methods, and the message types are static
   * nested classes reached as EditorSdk2.PrivateExportTaskStats and
   * EditorSdk2.PrivateThumbnailStats.
   */

    /**
     * Export statistics message with 29 wire fields, numbered 1 to 29 in the declaration order of
     * the Java fields; fields 20 and 21 are repeated nested messages.
     */
    public static final class PrivateExportTaskStats extends
            MessageNano {
        /**
         * Shared zero-length array, volatile so that a thread that sees it non-null also sees a
         * fully built array under the double-checked locking below.
         */
        private static volatile PrivateExportTaskStats[] _emptyArray;
        /**
         * Returns one shared empty array so that clear() does not allocate a new array per
         * instance; because it has length zero, sharing it cannot leak data between messages.
         */
        public static PrivateExportTaskStats[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the library-wide lazy-init lock and checks again inside, so two threads
                // racing past the first null test create the array only once.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateExportTaskStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 导出总耗时
        public double totalCostSec;

        // 导出准备耗时
        public double startupCostSec;

        // 编码耗时
        public double encodeCostSec;

        // 解码耗时
        public double decodeCostSec;

        // 渲染耗时
        public double renderCostSec;

        // 导出时长
        public double exportDurationSec;

        // 导出时平均帧率
        public double exportFps;

        // 导出码率
        public int exportVideoBitrate;

        // 导出格式
        public java.lang.String exportFormat;

        // 导出宽度
        public int exportWidth;

        // 导出高度
        public int exportHeight;

        // 是否是直接封装
        public boolean skipTranscode;

        // 是否是原画质导出
        public boolean renderPassThrough;

        // 导出丢帧数量
        public int droppedFrameCount;

        // 编码器分类
        public java.lang.String encoderType;

        // 编码器具体信息
        public java.lang.String encoderCodec;

        // 音频预处理耗时
        public double audioPreprocessCostSec;

        // fmp4文件写入的耗时
        public double fmp4WriteFileCostSec;

        // mp4文件remux的耗时
        public double fmp4RemuxCostSec;

        // 解码相关的stats信息
        public PrivateDecoderStats[] decoderStats;

        // 渲染相关的stats信息
        public PrivateRendererStats[] renderStats;

        // PSNR值
        public double psnr;

        /**
         * Field 23 is written as a bool only when true; intraCost and interCost below are fields
         * 24 and 25, and each of the three is written independently, so nothing here keeps the
         * flag and the two costs in step.
         */
        public boolean hasInterIntraCost;

        public double intraCost;

        public double interCost;

        /**
         * Fields 26 and 27 are omitted from the output when false, so a reader cannot tell false
         * from absent.
         */
        public boolean isReTranscode;

        public boolean isKwaiPhotoMovie;

        public double intercostThreshold;

        /**
         * Field 29 is the only field encoded as signed int32; a negative value goes out as a
         * ten-byte sign-extended varint, while the counts and sizes above use uint32.
         */
        public int resetEncoder;

        /**
         * Calls clear() so that a new message starts with empty strings and empty arrays rather
         * than nulls; writeTo and computeSerializedSize rely on this when they call equals on the
         * strings.
         */
        public PrivateExportTaskStats() {
            clear();
        }

        /**
         * Resets every field to the default that writeTo treats as absent, so a cleared message
         * writes no bytes for its known fields; it returns this so calls can be chained.
         */
        public PrivateExportTaskStats clear() {
            totalCostSec = 0.0;
            startupCostSec = 0.0;
            encodeCostSec = 0.0;
            decodeCostSec = 0.0;
            renderCostSec = 0.0;
            exportDurationSec = 0.0;
            exportFps = 0.0;
            exportVideoBitrate = 0;
            exportFormat = "";
            exportWidth = 0;
            exportHeight = 0;
            skipTranscode = false;
            renderPassThrough = false;
            droppedFrameCount = 0;
            encoderType = "";
            encoderCodec = "";
            audioPreprocessCostSec = 0.0;
            fmp4WriteFileCostSec = 0.0;
            fmp4RemuxCostSec = 0.0;
            // Uses the shared empty arrays; mergeFrom never writes into them but replaces the
            // field with a newly allocated array when elements arrive.
            decoderStats = PrivateDecoderStats.emptyArray();
            renderStats = PrivateRendererStats.emptyArray();
            psnr = 0;
            hasInterIntraCost = false;
            intraCost = 0;
            interCost = 0;
            isReTranscode = false;
            isKwaiPhotoMovie = false;
            intercostThreshold = 0;
            resetEncoder = 0;

            // Minus one marks the cached serialized size as unknown, so it is computed again
            // instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the known fields in ascending field number and skips any field equal to its
         * default. Each condition must match the one in computeSerializedSize, because when this
         * message is nested its length prefix comes from the computed size, and a mismatch
         * corrupts the enclosing message.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Compares bit patterns rather than using !=, so only positive zero counts as the
            // default; negative zero and NaN have other bit patterns and are written. For example,
            // -0.0 costs a one-byte tag plus eight bytes.
            if (Double.doubleToLongBits(this.totalCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(1, this.totalCostSec);
            }
            if (Double.doubleToLongBits(this.startupCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.startupCostSec);
            }
            if (Double.doubleToLongBits(this.encodeCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.encodeCostSec);
            }
            if (Double.doubleToLongBits(this.decodeCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(4, this.decodeCostSec);
            }
            if (Double.doubleToLongBits(this.renderCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(5, this.renderCostSec);
            }
            if (Double.doubleToLongBits(this.exportDurationSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.exportDurationSec);
            }
            if (Double.doubleToLongBits(this.exportFps)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(7, this.exportFps);
            }
            // A bitrate of zero is treated as unset: it is not written, and the field reads back
            // as the zero set by clear().
            if (this.exportVideoBitrate != 0) {
                output.writeUInt32(8, this.exportVideoBitrate);
            }
            // The string fields must be non-null here, since equals is called on them; an empty
            // string is treated as unset and omitted.
            if (!this.exportFormat.equals("")) {
                output.writeString(9, this.exportFormat);
            }
            if (this.exportWidth != 0) {
                output.writeUInt32(10, this.exportWidth);
            }
            if (this.exportHeight != 0) {
                output.writeUInt32(11, this.exportHeight);
            }
            if (this.skipTranscode != false) {
                output.writeBool(12, this.skipTranscode);
            }
            if (this.renderPassThrough != false) {
                output.writeBool(13, this.renderPassThrough);
            }
            if (this.droppedFrameCount != 0) {
                output.writeUInt32(14, this.droppedFrameCount);
            }
            if (!this.encoderType.equals("")) {
                output.writeString(15, this.encoderType);
            }
            if (!this.encoderCodec.equals("")) {
                output.writeString(16, this.encoderCodec);
            }
            if (Double.doubleToLongBits(this.audioPreprocessCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(17, this.audioPreprocessCostSec);
            }
            if (Double.doubleToLongBits(this.fmp4WriteFileCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(18, this.fmp4WriteFileCostSec);
            }
            if (Double.doubleToLongBits(this.fmp4RemuxCostSec)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(19, this.fmp4RemuxCostSec);
            }
            // Each element becomes its own length-delimited record with tag 20, repeated once per
            // element rather than packed; the null check on the array covers callers who assign
            // null directly.
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    // Null slots are skipped rather than written as empty messages, so an array of
                    // three with one null produces two records and reads back with two elements.
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }
            if (this.renderStats != null && this.renderStats.length > 0) {
                for (int i = 0; i < this.renderStats.length; i++) {
                    PrivateRendererStats element = this.renderStats[i];
                    if (element != null) {
                        output.writeMessage(21, element);
                    }
                }
            }
            if (Double.doubleToLongBits(this.psnr)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(22, this.psnr);
            }
            if (this.hasInterIntraCost != false) {
                output.writeBool(23, this.hasInterIntraCost);
            }
            if (Double.doubleToLongBits(this.intraCost)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(24, this.intraCost);
            }
            if (Double.doubleToLongBits(this.interCost)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(25, this.interCost);
            }
            if (this.isReTranscode != false) {
                output.writeBool(26, this.isReTranscode);
            }
            if (this.isKwaiPhotoMovie != false) {
                output.writeBool(27, this.isKwaiPhotoMovie);
            }
            if (Double.doubleToLongBits(this.intercostThreshold)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(28, this.intercostThreshold);
            }
            if (this.resetEncoder != 0) {
                output.writeInt32(29, this.resetEncoder);
            }
            // Runs after all known fields, so anything the base class writes comes last in the
            // output.
            super.writeTo(output);
        }

        /**
         * Sums the bytes writeTo would produce, field by field, under the same skip rules. A
         * double costs one tag byte plus eight, so totalCostSec = 1.5 alone gives 9 bytes. Fields
         * 16 to 29 have tags above 127 and need two-byte tags, so audioPreprocessCostSec alone
         * gives 10.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class size so that whatever super.writeTo emits is counted as
            // well.
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.totalCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(1, this.totalCostSec);
            }
            if (Double.doubleToLongBits(this.startupCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(2, this.startupCostSec);
            }
            if (Double.doubleToLongBits(this.encodeCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(3, this.encodeCostSec);
            }
            if (Double.doubleToLongBits(this.decodeCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(4, this.decodeCostSec);
            }
            if (Double.doubleToLongBits(this.renderCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(5, this.renderCostSec);
            }
            if (Double.doubleToLongBits(this.exportDurationSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(6, this.exportDurationSec);
            }
            if (Double.doubleToLongBits(this.exportFps)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(7, this.exportFps);
            }
            if (this.exportVideoBitrate != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(8, this.exportVideoBitrate);
            }
            if (!this.exportFormat.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.exportFormat);
            }
            if (this.exportWidth != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(10, this.exportWidth);
            }
            if (this.exportHeight != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(11, this.exportHeight);
            }
            if (this.skipTranscode != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(12, this.skipTranscode);
            }
            if (this.renderPassThrough != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(13, this.renderPassThrough);
            }
            if (this.droppedFrameCount != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(14, this.droppedFrameCount);
            }
            if (!this.encoderType.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(15, this.encoderType);
            }
            if (!this.encoderCodec.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(16, this.encoderCodec);
            }
            if (Double.doubleToLongBits(this.audioPreprocessCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(17, this.audioPreprocessCostSec);
            }
            if (Double.doubleToLongBits(this.fmp4WriteFileCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(18, this.fmp4WriteFileCostSec);
            }
            if (Double.doubleToLongBits(this.fmp4RemuxCostSec)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(19, this.fmp4RemuxCostSec);
            }
            // Adds one computeMessageSize per non-null element, covering the tag, the length
            // prefix and the element's own encoded size, and skips nulls just as writeTo does.
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(20, element);
                    }
                }
            }
            if (this.renderStats != null && this.renderStats.length > 0) {
                for (int i = 0; i < this.renderStats.length; i++) {
                    PrivateRendererStats element = this.renderStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(21, element);
                    }
                }
            }
            if (Double.doubleToLongBits(this.psnr)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(22, this.psnr);
            }
            if (this.hasInterIntraCost != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(23, this.hasInterIntraCost);
            }
            if (Double.doubleToLongBits(this.intraCost)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(24, this.intraCost);
            }
            if (Double.doubleToLongBits(this.interCost)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(25, this.interCost);
            }
            if (this.isReTranscode != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(26, this.isReTranscode);
            }
            if (this.isKwaiPhotoMovie != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(27, this.isKwaiPhotoMovie);
            }
            if (Double.doubleToLongBits(this.intercostThreshold)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(28, this.intercostThreshold);
            }
            if (this.resetEncoder != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(29, this.resetEncoder);
            }
            // Getting this total wrong would not fail here; it would show up as a corrupt length
            // prefix wherever this message is embedded.
            return size;
        }

        /**
         * Reads fields until readTag returns 0 or an end-group tag stops parsing. Scalar fields
         * take the last value seen, while repeated message fields are appended to what the object
         * already holds, so calling this on a populated object merges rather than replaces.
         */
        @Override
        public PrivateExportTaskStats mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Each tag is the field number shifted left by three, with the wire type in the
                // low bits. The case labels below are therefore field number times eight, plus one
                // for doubles, plus zero for varints and bools, and plus two for strings and
                // messages.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns zero when the buffer or its current limit is exhausted,
                    // which ends this message.
                    case 0:
                        return this;
                    default: {
                        // Skips unknown field numbers, and known numbers that arrive with an
                        // unexpected wire type; parseUnknownField returns false on an end-group
                        // tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 9 is field 1 with wire type 1, an eight-byte double; a repeated
                    // occurrence overwrites the earlier value.
                    case 9: {
                        this.totalCostSec = input.readDouble();
                        break;
                    }
                    case 17: {
                        this.startupCostSec = input.readDouble();
                        break;
                    }
                    case 25: {
                        this.encodeCostSec = input.readDouble();
                        break;
                    }
                    case 33: {
                        this.decodeCostSec = input.readDouble();
                        break;
                    }
                    case 41: {
                        this.renderCostSec = input.readDouble();
                        break;
                    }
                    case 49: {
                        this.exportDurationSec = input.readDouble();
                        break;
                    }
                    case 57: {
                        this.exportFps = input.readDouble();
                        break;
                    }
                    // Tag 64 is field 8 with wire type 0, a varint read into a Java int.
                    case 64: {
                        this.exportVideoBitrate = input.readUInt32();
                        break;
                    }
                    case 74: {
                        this.exportFormat = input.readString();
                        break;
                    }
                    case 80: {
                        this.exportWidth = input.readUInt32();
                        break;
                    }
                    case 88: {
                        this.exportHeight = input.readUInt32();
                        break;
                    }
                    case 96: {
                        this.skipTranscode = input.readBool();
                        break;
                    }
                    case 104: {
                        this.renderPassThrough = input.readBool();
                        break;
                    }
                    case 112: {
                        this.droppedFrameCount = input.readUInt32();
                        break;
                    }
                    case 122: {
                        this.encoderType = input.readString();
                        break;
                    }
                    case 130: {
                        this.encoderCodec = input.readString();
                        break;
                    }
                    case 137: {
                        this.audioPreprocessCostSec = input.readDouble();
                        break;
                    }
                    case 145: {
                        this.fmp4WriteFileCostSec = input.readDouble();
                        break;
                    }
                    case 153: {
                        this.fmp4RemuxCostSec = input.readDouble();
                        break;
                    }
                    // Tag 162 is field 20 with wire type 2; each occurrence holds one
                    // length-delimited decoder stats message.
                    case 162: {
                        // Counts how many consecutive records with this same tag lie ahead,
                        // including the one whose tag was just read, then rewinds the input so
                        // they can be read one by one.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 162);
                        // New elements are appended after any existing ones. For example, two
                        // existing elements and three records on the wire give an array of five,
                        // with indices 2 to 4 filled below.
                        int i = this.decoderStats == null ? 0 : this.decoderStats.length;
                        PrivateDecoderStats[] newArray = new PrivateDecoderStats[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.decoderStats, 0, newArray, 0, i);
                        }
                        // The outer readTag already consumed the first record's tag, so each
                        // readMessage here is followed by readTag to consume the next record's
                        // tag, which the count guarantees is 162 again. In the example, indices 2
                        // and 3 are read here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PrivateDecoderStats();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PrivateDecoderStats();
                        input.readMessage(newArray[i]);
                        // Replaces the field only after every element has been read, so an
                        // IOException partway through leaves the previous array in place.
                        this.decoderStats = newArray;
                        break;
                    }
                    // Uses the same appending scheme as field 20, for field 21 (tag 170, which is
                    // 21 times eight plus two) holding renderer stats.
                    case 170: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 170);
                        int i = this.renderStats == null ? 0 : this.renderStats.length;
                        PrivateRendererStats[] newArray = new PrivateRendererStats[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.renderStats, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PrivateRendererStats();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PrivateRendererStats();
                        input.readMessage(newArray[i]);
                        this.renderStats = newArray;
                        break;
                    }
                    // Tag 177 is field 22 with wire type 1, so psnr arrives as an eight-byte
                    // double.
                    case 177: {
                        this.psnr = input.readDouble();
                        break;
                    }
                    case 184: {
                        this.hasInterIntraCost = input.readBool();
                        break;
                    }
                    case 193: {
                        this.intraCost = input.readDouble();
                        break;
                    }
                    case 201: {
                        this.interCost = input.readDouble();
                        break;
                    }
                    case 208: {
                        this.isReTranscode = input.readBool();
                        break;
                    }
                    case 216: {
                        this.isKwaiPhotoMovie = input.readBool();
                        break;
                    }
                    case 225: {
                        this.intercostThreshold = input.readDouble();
                        break;
                    }
                    // Tag 232 is field 29 as a varint; readInt32 keeps the sign, so a ten-byte
                    // negative value from writeInt32 reads back as the same negative int.
                    case 232: {
                        this.resetEncoder = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh message; malformed or truncated data raises
         * InvalidProtocolBufferNanoException instead of returning a partial object.
         */
        public static PrivateExportTaskStats parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateExportTaskStats(), data);
        }

        /**
         * Reads from the stream's current position until the input or its limit ends; any length
         * limit must be set beforehand, or everything left in the input is consumed as this
         * message.
         */
        public static PrivateExportTaskStats parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivateExportTaskStats().mergeFrom(input);
        }
    }

    //-------------------------------------上面是导出时统计信息--------------------------------//


    public static final class PrivateThumbnailStats extends
            MessageNano {
        /**
         * Shared empty array for this type, using the same double-checked lazy initialization as
         * the export stats type.
         */
        private static volatile PrivateThumbnailStats[] _emptyArray;
        public static PrivateThumbnailStats[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateThumbnailStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1 is the only field of this message: a list of per-thumbnail records, empty but
         * not null right after clear().
         */
        public PrivateThumbnailStatsUnit[] thumbnailStats;

        public PrivateThumbnailStats() {
            clear();
        }

        /**
         * Resets the list to the shared empty array and invalidates the cached size, so a cleared
         * message has no bytes of its own to write.
         */
        public PrivateThumbnailStats clear() {
            thumbnailStats = PrivateThumbnailStatsUnit.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null element as a separate tag 10 record, in array order; an empty list
         * writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.thumbnailStats != null && this.thumbnailStats.length > 0) {
                for (int i = 0; i < this.thumbnailStats.length; i++) {
                    PrivateThumbnailStatsUnit element = this.thumbnailStats[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds one computeMessageSize per non-null element and skips nulls exactly as writeTo
         * does, so the size matches the output.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.thumbnailStats != null && this.thumbnailStats.length > 0) {
                for (int i = 0; i < this.thumbnailStats.length; i++) {
                    PrivateThumbnailStatsUnit element = this.thumbnailStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends thumbnail records to the existing list and skips unknown fields, stopping at the
         * end of input or at an end-group tag.
         */
        @Override
        public PrivateThumbnailStats mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2; a run of consecutive tag 10 records is
                    // read in one pass, using the appending scheme of the export stats arrays.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Starts filling after the existing elements, so merging two inputs into
                        // one message concatenates their lists; with one existing element and two
                        // new records, the array grows to three.
                        int i = this.thumbnailStats == null ? 0 : this.thumbnailStats.length;
                        PrivateThumbnailStatsUnit[] newArray = new PrivateThumbnailStatsUnit[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.thumbnailStats, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new PrivateThumbnailStatsUnit();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new PrivateThumbnailStatsUnit();
                        input.readMessage(newArray[i]);
                        // Assigns only after every record has been parsed, so a failed read keeps
                        // the old list.
                        this.thumbnailStats = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a full byte array into a new message, throwing InvalidProtocolBufferNanoException
         * on malformed input.
         */
        public static PrivateThumbnailStats parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateThumbnailStats(), data);
        }

        /**
         * Reads from the stream's current position until its end or limit into a new message.
         */
        public static PrivateThumbnailStats parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PrivateThumbnailStats().mergeFrom(input);
        }
    }

  /*
   * Defines four nano protocol buffer messages: decoder timing statistics, a repeated list of them,
   * a two-value high frame rate setting, and thumbnail timing statistics. Each message can write
   * itself to a CodedOutputByteBufferNano, compute its encoded size, and read itself back. Writing
   * and sizing follow one rule: a field is emitted only when it differs from its default of zero,
   * false or empty string. For that reason computeSerializedSize must stay in step with writeTo
   * field by field. Reading loops over tags, stores each known field, skips unknown ones and stops
   * at tag 0. Every constructor calls clear, so a new message starts at defaults with its cached
   * size marked unknown.
   */
  /**
   * Serves only as a namespace for the nested message classes and declares no members of its own.
   */
    /**
     * Carries per-decoder timing figures: decode and seek cost averages with 5th, 50th and 95th
     * percentiles, sample counts, frame size, frame rate and decoder description strings. Field
     * numbers 1 to 19 are fixed by writeTo and mergeFrom, and both must change together if one is
     * touched.
     */
    public static final class PrivateDecoderStats extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray; volatile so the double-checked
         * initialisation publishes the finished array to other threads.
         */
        private static volatile PrivateDecoderStats[] _emptyArray;
        public double averageMs = 0.0d;
        public int averageIdrInterval = 0;
        public double averageSeekCostMs = 0.0d;
        /**
         * String fields default to empty rather than null because writeTo and
         * computeSerializedSize call equals on them, so they must hold a non-null value whenever
         * the message is written or sized.
         */
        public String codecName = "";
        public int count = 0;
        public String decoderConfig = "";
        public String decoderType = "";
        public double frameRate = 0.0d;
        public int height = 0;
        public boolean isFieldContent = false;
        public double percentile5 = 0.0d;
        public double percentile50 = 0.0d;
        public double percentile95 = 0.0d;
        public double seekCostMs5 = 0.0d;
        public double seekCostMs50 = 0.0d;
        public double seekCostMs95 = 0.0d;
        public int seekCount = 0;
        /**
         * The only signed integer field here: it uses writeInt32 and readInt32, while count,
         * width, height, seekCount and averageIdrInterval use the uint32 forms.
         */
        public int timeIndex = 0;
        public int width = 0;

        /**
         * Returns one shared array of length 0, so defaults for repeated fields need no fresh
         * allocation. The second null check inside the lock stops two threads that both saw null
         * from each creating an array.
         */
        public static PrivateDecoderStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateDecoderStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so cachedSize starts at -1, the value that marks the size as not yet
         * computed.
         */
        public PrivateDecoderStats() {
            clear();
        }

        /**
         * Restores every field to the same defaults as the declarations and returns this so calls
         * can chain.
         */
        public final PrivateDecoderStats clear() {
            this.averageMs = 0.0d;
            this.percentile5 = 0.0d;
            this.percentile50 = 0.0d;
            this.percentile95 = 0.0d;
            this.count = 0;
            this.width = 0;
            this.height = 0;
            this.timeIndex = 0;
            this.decoderType = "";
            this.frameRate = 0.0d;
            this.codecName = "";
            this.averageSeekCostMs = 0.0d;
            this.seekCostMs5 = 0.0d;
            this.seekCostMs50 = 0.0d;
            this.seekCostMs95 = 0.0d;
            this.seekCount = 0;
            this.decoderConfig = "";
            this.isFieldContent = false;
            this.averageIdrInterval = 0;
            // A size computed before the reset would describe the old field values, so -1 forces
            // the next size request to recompute it.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.percentile95);
            }
            if (this.count != 0) {
                // A negative int here is written as an unsigned 32-bit varint of five bytes, and
                // readUInt32 turns it back into the same int.
                output.writeUInt32(5, this.count);
            }
            if (this.width != 0) {
                output.writeUInt32(6, this.width);
            }
            if (this.height != 0) {
                output.writeUInt32(7, this.height);
            }
            if (this.timeIndex != 0) {
                // writeInt32 sign-extends negative values, so -1 takes ten bytes of varint, unlike
                // the uint32 fields where it takes five.
                output.writeInt32(8, this.timeIndex);
            }
            if (!this.decoderType.equals("")) {
                output.writeString(9, this.decoderType);
            }
            if (Double.doubleToLongBits(this.frameRate) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(10, this.frameRate);
            }
            if (!this.codecName.equals("")) {
                output.writeString(11, this.codecName);
            }
            if (Double.doubleToLongBits(this.averageSeekCostMs) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(12, this.averageSeekCostMs);
            }
            if (Double.doubleToLongBits(this.seekCostMs5) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(13, this.seekCostMs5);
            }
            if (Double.doubleToLongBits(this.seekCostMs50) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(14, this.seekCostMs50);
            }
            if (Double.doubleToLongBits(this.seekCostMs95) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(15, this.seekCostMs95);
            }
            if (this.seekCount != 0) {
                output.writeUInt32(16, this.seekCount);
            }
            if (!this.decoderConfig.equals("")) {
                output.writeString(17, this.decoderConfig);
            }
            // A bool is written only when true, so false costs no bytes and reads back as the
            // default.
            if (this.isFieldContent) {
                output.writeBool(18, this.isFieldContent);
            }
            if (this.averageIdrInterval != 0) {
                output.writeUInt32(19, this.averageIdrInterval);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.count);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.height);
            }
            if (this.timeIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.timeIndex);
            }
            if (!this.decoderType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.decoderType);
            }
            if (Double.doubleToLongBits(this.frameRate) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(10, this.frameRate);
            }
            if (!this.codecName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.codecName);
            }
            if (Double.doubleToLongBits(this.averageSeekCostMs) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(12, this.averageSeekCostMs);
            }
            if (Double.doubleToLongBits(this.seekCostMs5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(13, this.seekCostMs5);
            }
            if (Double.doubleToLongBits(this.seekCostMs50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(14, this.seekCostMs50);
            }
            if (Double.doubleToLongBits(this.seekCostMs95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(15, this.seekCostMs95);
            }
            if (this.seekCount != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(16, this.seekCount);
            }
            if (!this.decoderConfig.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.decoderConfig);
            }
            if (this.isFieldContent) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, this.isFieldContent);
            }
            if (this.averageIdrInterval != 0) {
                // Returning here gives the same total as adding to size and falling through.
                return size + CodedOutputByteBufferNano.computeUInt32Size(19, this.averageIdrInterval);
            }
            return size;
        }

        @Override
        public final PrivateDecoderStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 9:
                        this.averageMs = input.readDouble();
                        break;
                    case 17:
                        this.percentile5 = input.readDouble();
                        break;
                    case 25:
                        this.percentile50 = input.readDouble();
                        break;
                    case 33:
                        this.percentile95 = input.readDouble();
                        break;
                    case 40:
                        this.count = input.readUInt32();
                        break;
                    case 48:
                        this.width = input.readUInt32();
                        break;
                    case 56:
                        this.height = input.readUInt32();
                        break;
                    case 64:
                        this.timeIndex = input.readInt32();
                        break;
                    case 74:
                        this.decoderType = input.readString();
                        break;
                    case 81:
                        this.frameRate = input.readDouble();
                        break;
                    case 90:
                        this.codecName = input.readString();
                        break;
                    case 97:
                        this.averageSeekCostMs = input.readDouble();
                        break;
                    case 105:
                        this.seekCostMs5 = input.readDouble();
                        break;
                    case 113:
                        this.seekCostMs50 = input.readDouble();
                        break;
                    case 121:
                        this.seekCostMs95 = input.readDouble();
                        break;
                    // 16 << 3 = 128 with wire type 0 (varint); from here on tags no longer fit in
                    // one byte, though readTag still returns the plain int.
                    case 128:
                        this.seekCount = input.readUInt32();
                        break;
                    // 17 << 3 | 2 = 138, a length-delimited string.
                    case 138:
                        this.decoderConfig = input.readString();
                        break;
                    case 144:
                        this.isFieldContent = input.readBool();
                        break;
                    case 152:
                        this.averageIdrInterval = input.readUInt32();
                        break;
                    // Any other tag goes to parseUnknownField, which skips its value. This
                    // includes a known field number arriving with an unexpected wire type, such as
                    // 8 for field 1 as a varint. A false result, as for an end-group tag, stops
                    // parsing and keeps the fields read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh message; MessageNano.mergeFrom reports
         * malformed bytes as InvalidProtocolBufferNanoException.
         */
        public static PrivateDecoderStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateDecoderStats(), data);
        }

        /**
         * Reads from an already open stream until its end or a stopping tag; any length limit on
         * the stream is up to the caller.
         */
        public static PrivateDecoderStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateDecoderStats().mergeFrom(input);
        }
    }

    /**
     * Wraps a repeated list of PrivateDecoderStats under field 1, each element encoded as its own
     * length-delimited nested message.
     */
    public static final class PrivateDecoderDetailedStats extends MessageNano {
        private static volatile PrivateDecoderDetailedStats[] _emptyArray;
        /**
         * Starts as the shared empty array. writeTo and computeSerializedSize also accept null
         * here and skip null elements, so neither case adds bytes.
         */
        public PrivateDecoderStats[] decoderStats = PrivateDecoderStats.emptyArray();

        public static PrivateDecoderDetailedStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateDecoderDetailedStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateDecoderDetailedStats() {
            clear();
        }

        public final PrivateDecoderDetailedStats clear() {
            // Resets to the shared empty array instead of allocating a new one, so cleared
            // messages all point at the same instance.
            this.decoderStats = PrivateDecoderStats.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes a separate field-1 entry in array order, so the reader
            // rebuilds the list in the same order minus any nulls.
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // Uses the same null checks as writeTo so the size matches what is written; each
            // element adds its tag, a length varint and its own serialized size.
            int size = super.computeSerializedSize();
            if (this.decoderStats != null && this.decoderStats.length > 0) {
                for (int i = 0; i < this.decoderStats.length; i++) {
                    PrivateDecoderStats element = this.decoderStats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public final PrivateDecoderDetailedStats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Looks ahead to count how many consecutive field-1 tags follow, starting with
                    // the current one, then rewinds the input, so the whole run is read into a
                    // single allocation.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // i begins at the count already held, so new elements land after them; a null
                    // array is treated as empty.
                    int i = this.decoderStats == null ? 0 : this.decoderStats.length;
                    PrivateDecoderStats[] newArray = new PrivateDecoderStats[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.decoderStats, 0, newArray, 0, i);
                    }
                    // Example: with 2 existing and 3 incoming, newArray has 5 slots. The loop
                    // fills slots 2 and 3, reading the next tag after each. The read below then
                    // fills slot 4 without consuming a tag, leaving the outer loop to read
                    // whatever follows.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PrivateDecoderStats();
                        input.readMessage(newArray[i]);
                        // The look-ahead count guarantees this tag is another 10, so its value is
                        // discarded.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PrivateDecoderStats();
                    input.readMessage(newArray[i]);
                    // The field is replaced only after every element in the run has been read.
                    this.decoderStats = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PrivateDecoderDetailedStats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateDecoderDetailedStats(), data);
        }

        public static PrivateDecoderDetailedStats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateDecoderDetailedStats().mergeFrom(input);
        }
    }

    /**
     * Holds two doubles, field 1 highFpsLowerLimit and field 2 targetDecodingFps, both omitted
     * from output when exactly 0.0.
     */
    public static final class PrivateHighFpsDegradationConfig extends MessageNano {
        private static volatile PrivateHighFpsDegradationConfig[] _emptyArray;
        public double highFpsLowerLimit = 0.0d;
        public double targetDecodingFps = 0.0d;

        public static PrivateHighFpsDegradationConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateHighFpsDegradationConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateHighFpsDegradationConfig() {
            clear();
        }

        /**
         * Same reset pattern as the other messages: defaults restored and cachedSize set to -1.
         */
        public final PrivateHighFpsDegradationConfig clear() {
            this.highFpsLowerLimit = 0.0d;
            this.targetDecodingFps = 0.0d;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Bit-pattern comparison means -0.0 and NaN are written while positive zero is not.
            if (Double.doubleToLongBits(this.highFpsLowerLimit) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.highFpsLowerLimit);
            }
            if (Double.doubleToLongBits(this.targetDecodingFps) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.targetDecodingFps);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.highFpsLowerLimit) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.highFpsLowerLimit);
            }
            if (Double.doubleToLongBits(this.targetDecodingFps) != Double.doubleToLongBits(0.0d)) {
                // Returning here equals adding to size and falling through; each present field
                // costs 1 tag byte plus 8 value bytes.
                return size + CodedOutputByteBufferNano.computeDoubleSize(2, this.targetDecodingFps);
            }
            return size;
        }

        @Override
        public final PrivateHighFpsDegradationConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 9) {
                    if (tag != 17) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.targetDecodingFps = input.readDouble();
                    }
                } else {
                    this.highFpsLowerLimit = input.readDouble();
                }
            }
        }

        public static PrivateHighFpsDegradationConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateHighFpsDegradationConfig(), data);
        }

        public static PrivateHighFpsDegradationConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateHighFpsDegradationConfig().mergeFrom(input);
        }
    }

    /**
     * Holds thumbnail timing figures with the same field numbers 1 to 7 as PrivateDecoderStats,
     * but a different layout from field 8 on. Here decoderType is 8, codecName 9, cacheOn 10 and
     * decoderConfig 11. Parsed as this type, PrivateDecoderStats bytes would skip timeIndex, since
     * tag 64 is unknown here. Its decoderType string would land in codecName, because both use tag
     * 74.
     */
    public static final class PrivateThumbnailStatsUnit extends MessageNano {
        private static volatile PrivateThumbnailStatsUnit[] _emptyArray;
        public double averageMs = 0.0d;
        public boolean cacheOn = false;
        public String codecName = "";
        public int count = 0;
        public String decoderConfig = "";
        public String decoderType = "";
        public int height = 0;
        public double percentile5 = 0.0d;
        public double percentile50 = 0.0d;
        public double percentile95 = 0.0d;
        public int width = 0;

        /**
         * Same lazily created shared zero-length array as in the other messages, guarded by
         * InternalNano.LAZY_INIT_LOCK.
         */
        public static PrivateThumbnailStatsUnit[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateThumbnailStatsUnit[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateThumbnailStatsUnit() {
            clear();
        }

        /**
         * Resets the eleven fields to their declared defaults and sets cachedSize to -1 so a stale
         * size is not reused.
         */
        public final PrivateThumbnailStatsUnit clear() {
            this.averageMs = 0.0d;
            this.percentile5 = 0.0d;
            this.percentile50 = 0.0d;
            this.percentile95 = 0.0d;
            this.count = 0;
            this.width = 0;
            this.height = 0;
            this.decoderType = "";
            this.codecName = "";
            this.cacheOn = false;
            this.decoderConfig = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.percentile95);
            }
            if (this.count != 0) {
                output.writeUInt32(5, this.count);
            }
            if (this.width != 0) {
                output.writeUInt32(6, this.width);
            }
            if (this.height != 0) {
                output.writeUInt32(7, this.height);
            }
            if (!this.decoderType.equals("")) {
                output.writeString(8, this.decoderType);
            }
            if (!this.codecName.equals("")) {
                output.writeString(9, this.codecName);
            }
            if (this.cacheOn) {
                output.writeBool(10, this.cacheOn);
            }
            if (!this.decoderConfig.equals("")) {
                output.writeString(11, this.decoderConfig);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.averageMs);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(5, this.count);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(6, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, this.height);
            }
            if (!this.decoderType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.decoderType);
            }
            if (!this.codecName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.codecName);
            }
            if (this.cacheOn) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.cacheOn);
            }
            if (!this.decoderConfig.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(11, this.decoderConfig);
            }
            return size;
        }

        @Override
        public final PrivateThumbnailStatsUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 9:
                        this.averageMs = input.readDouble();
                        break;
                    case 17:
                        this.percentile5 = input.readDouble();
                        break;
                    case 25:
                        this.percentile50 = input.readDouble();
                        break;
                    case 33:
                        this.percentile95 = input.readDouble();
                        break;
                    case 40:
                        this.count = input.readUInt32();
                        break;
                    case 48:
                        this.width = input.readUInt32();
                        break;
                    case 56:
                        this.height = input.readUInt32();
                        break;
                    case 66:
                        this.decoderType = input.readString();
                        break;
                    case 74:
                        this.codecName = input.readString();
                        break;
                    case 80:
                        this.cacheOn = input.readBool();
                        break;
                    case 90:
                        this.decoderConfig = input.readString();
                        break;
                    // Unrecognised tags are skipped; a false result from parseUnknownField ends
                    // parsing and keeps the fields read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance, with malformed input reported as
         * InvalidProtocolBufferNanoException.
         */
        public static PrivateThumbnailStatsUnit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateThumbnailStatsUnit(), data);
        }

        /**
         * Builds a new instance and fills it from the stream until its end or a stopping tag.
         */
        public static PrivateThumbnailStatsUnit parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateThumbnailStatsUnit().mergeFrom(input);
        }
    }

  /*
   * Defines protobuf-nano messages that carry renderer performance statistics. A
   * PrivateRenderDetailedStats holds a repeated list of PrivateRendererStats records. Each record
   * holds counters, sizes, timings and up to eight nested PrivatePerfData timing summaries. Every
   * class follows the same cycle: the constructor calls clear() to reset fields and cachedSize,
   * mergeFrom reads tagged fields until end of input, and computeSerializedSize and writeTo walk the
   * fields in field-number order, skipping default values. Nested messages are parsed through
   * readMessage, which calls into the child's mergeFrom, so parsing the outer message builds the
   * whole tree in one pass.
   */
  /**
   * Holds no members of its own and serves only as an enclosing scope for the static message
   * classes, so they are referred to as EditorSdk2.PrivateRendererStats and so on.
   */
  /**
   * Message with a single field, number 1, which is a repeated embedded PrivateRendererStats with
   * wire type 2 (length-delimited).
   */
  public static final class PrivateRenderDetailedStats extends MessageNano
  {
    /**
     * Shared zero-length array that is created once on first request; it is volatile so that the
     * double-checked locking in emptyArray publishes it to all threads.
     */
    private static volatile PrivateRenderDetailedStats[] _emptyArray;
    /**
     * The constructor and clear() set this to the shared empty array. Callers may still assign
     * null, or arrays with null slots, and both serialization paths skip them.
     */
    public EditorSdk2.PrivateRendererStats[] renderStats;

    public PrivateRenderDetailedStats()
    {
      // Calling clear() here is what makes renderStats start as an empty array rather than null,
      // and cachedSize start at -1.
      clear();
    }

    /**
     * The unsynchronized first check keeps the common path lock-free, and the lock is taken only
     * while the array is still unset.
     */
    public static PrivateRenderDetailedStats[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          // A second check inside the lock stops two racing threads from each allocating and
          // publishing a different instance.
          if (_emptyArray == null)
            _emptyArray = new PrivateRenderDetailedStats[0];
        }
      }
      return _emptyArray;
    }

    public static PrivateRenderDetailedStats parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      // Parses the whole byte array into a fresh instance; malformed or truncated input raises
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new PrivateRenderDetailedStats(), data);
    }

    public static PrivateRenderDetailedStats parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      // Reads from the stream's current position until readTag returns 0 or an unparseable tag
      // ends the loop, so the caller must bound the input to this one message.
      return new PrivateRenderDetailedStats().mergeFrom(input);
    }

    public final PrivateRenderDetailedStats clear()
    {
      // Sharing the empty array is possible because a zero-length array has no slots to change.
      this.renderStats = EditorSdk2.PrivateRendererStats.emptyArray();
      // A value of -1 marks any cached size as stale, so the next size query recomputes it.
      this.cachedSize = -1;
      return this;
    }

    @Override
    protected final int computeSerializedSize()
    {
      // Starts from whatever the base class accounts for and then adds each present field.
      int size = super.computeSerializedSize();
      if ((this.renderStats != null) && (this.renderStats.length > 0))
        for (int j = 0; j < this.renderStats.length; j++)
        {
          EditorSdk2.PrivateRendererStats stats = this.renderStats[j];
          // Null elements are skipped here exactly as in writeTo, so the computed size matches the
          // bytes written.
          if (stats != null)
            size += CodedOutputByteBufferNano.computeMessageSize(1, stats);
        }
      return size;
    }

    @Override
    public final PrivateRenderDetailedStats mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        // readTag returns 0 at end of input, which ends parsing through case 0.
        int tag = input.readTag();
        switch (tag)
        {
        // Unknown tags are skipped by parseUnknownField. When it returns false, control falls
        // through into case 0 and parsing stops, so this case must stay directly above case 0.
        default:
          if (WireFormatNano.parseUnknownField(input, tag))
            break;
        case 0:
          return this;
        // 10 is field 1 shifted left 3 with wire type 2: (1 << 3) | 2.
        case 10:
          // Counts how many tag-10 entries follow in a row and then returns to the starting
          // position, so the array can be sized once for the whole run.
          int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          // Repeated fields append: elements already present from an earlier merge are kept and
          // copied to the front.
          int j = (this.renderStats == null) ? 0 : this.renderStats.length;
          // For example, with 2 existing and 3 incoming entries, the new array has 5 slots and
          // filling starts at index 2.
          EditorSdk2.PrivateRendererStats[] newStats = new EditorSdk2.PrivateRendererStats[j + length];
          if (j != 0)
            System.arraycopy(this.renderStats, 0, newStats, 0, j);
          // every element but the last is followed by a repeated tag that is skipped here
          for (; j < newStats.length - 1; j++)
          {
            // Each slot gets a fresh message, so no incoming data merges into an existing element.
            newStats[j] = new EditorSdk2.PrivateRendererStats();
            input.readMessage(newStats[j]);
            input.readTag();
          }
          // The last entry is read without consuming a following tag, so the next readTag in the
          // outer loop sees the next field. With j = 2 and 5 slots, the loop fills slots 2 and 3
          // and this line fills slot 4.
          newStats[j] = new EditorSdk2.PrivateRendererStats();
          input.readMessage(newStats[j]);
          // The field is replaced only after every element has been read. If readMessage throws
          // partway through, renderStats still refers to the previous array.
          this.renderStats = newStats;
        }
      }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Writes one tag-10 record per non-null element, in array order, which is the order that
      // mergeFrom rebuilds.
      if ((this.renderStats != null) && (this.renderStats.length > 0))
        for (int i = 0; i < this.renderStats.length; i++)
        {
          EditorSdk2.PrivateRendererStats stats = this.renderStats[i];
          if (stats != null)
            output.writeMessage(1, stats);
        }
      // The base class output is written after the declared fields.
      super.writeTo(output);
    }
  }

  /**
   * Message with 26 fields. Fields 1 to 18 are doubles (wire type 1, fixed 8 bytes) or uint32
   * varints (wire type 0), and fields 19 to 26 are embedded PrivatePerfData messages.
   */
  public static final class PrivateRendererStats extends MessageNano
  {
    private static volatile PrivateRendererStats[] _emptyArray;
    /**
     * Fields are declared alphabetically and not in field-number order; the number of each is the
     * one passed in writeTo, for example droppedFrameCount is field 12.
     */
    public int droppedFrameCount;
    /**
     * Nested timing messages stay null until they are assigned or read; null means the field is
     * absent and is not written.
     */
    public EditorSdk2.PrivatePerfData externalFilterCost;
    public EditorSdk2.PrivatePerfData externalFilterOriginalFrameConfigCost;
    public EditorSdk2.PrivatePerfData externalFilterOriginalFrameDataCost;
    public EditorSdk2.PrivatePerfData externalFilterProcessedFrameConfigCost;
    public EditorSdk2.PrivatePerfData externalFilterProcessedFrameDataCost;
    public EditorSdk2.PrivatePerfData externalFilterRawCost;
    public double firstFrameRenderMs;
    public EditorSdk2.PrivatePerfData mvCost;
    public double percentile50;
    public double percentile5;
    public double percentile95;
    public int projectHeight;
    public int projectWidth;
    /**
     * The uint32 values are held in Java ints, so a wire value above Integer.MAX_VALUE reads back
     * as negative.
     */
    public int renderFrameCount;
    public int renderHeight;
    public int renderModuleFlags;
    public int renderWidth;
    public int seekCacheHit;
    public int seekCacheMiss;
    public double statsDurationMs;
    public double totalAverageMs;
    public double waitingDurationMs;
    public int waitingCount;
    public double distinctFrameCountPerSec;
    public EditorSdk2.PrivatePerfData westerosFilterCost;


    /**
     * Runs clear() so that every scalar starts at zero and every nested message starts as null.
     */
    public PrivateRendererStats()
    {
      clear();
    }

    public static PrivateRendererStats[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new PrivateRendererStats[0];
        }
      }
      return _emptyArray;
    }

    public static PrivateRendererStats parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new PrivateRendererStats(), data);
    }

    public static PrivateRendererStats parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new PrivateRendererStats().mergeFrom(input);
    }

    /**
     * Nested messages are reset to null and not to new empty instances, so a cleared record
     * serializes with no sub-message fields.
     */
    public final PrivateRendererStats clear()
    {
      this.totalAverageMs = 0.0D;
      this.percentile5 = 0.0D;
      this.percentile50 = 0.0D;
      this.percentile95 = 0.0D;
      this.renderFrameCount = 0;
      this.renderWidth = 0;
      this.renderHeight = 0;
      this.renderModuleFlags = 0;
      this.projectWidth = 0;
      this.projectHeight = 0;
      this.firstFrameRenderMs = 0.0D;
      this.droppedFrameCount = 0;
      this.distinctFrameCountPerSec = 0.0D;
      this.seekCacheHit = 0;
      this.seekCacheMiss = 0;
      this.waitingCount = 0;
      this.waitingDurationMs = 0.0D;
      this.statsDurationMs = 0.0D;
      this.externalFilterCost = null;
      this.westerosFilterCost = null;
      this.externalFilterOriginalFrameConfigCost = null;
      this.externalFilterOriginalFrameDataCost = null;
      this.externalFilterProcessedFrameConfigCost = null;
      this.externalFilterProcessedFrameDataCost = null;
      this.externalFilterRawCost = null;
      this.mvCost = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      // Compares bit patterns and not values, so +0.0 is skipped but -0.0 (whose sign bit differs)
      // and NaN are still written; each written double costs 1 tag byte plus 8 data bytes.
      if (Double.doubleToLongBits(this.totalAverageMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.totalAverageMs);
      if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5);
      if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50);
      if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95);
      // Uint32 fields are varints: renderWidth 1920 needs 2 value bytes plus 1 tag byte, 3 bytes
      // in total, and zero is omitted entirely.
      if (this.renderFrameCount != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(5, this.renderFrameCount);
      if (this.renderWidth != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(6, this.renderWidth);
      if (this.renderHeight != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(7, this.renderHeight);
      if (this.renderModuleFlags != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(8, this.renderModuleFlags);
      if (this.projectWidth != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(9, this.projectWidth);
      if (this.projectHeight != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(10, this.projectHeight);
      if (Double.doubleToLongBits(this.firstFrameRenderMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(11, this.firstFrameRenderMs);
      if (this.droppedFrameCount != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(12, this.droppedFrameCount);
      if (Double.doubleToLongBits(this.distinctFrameCountPerSec) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(13, this.distinctFrameCountPerSec);
      if (this.seekCacheHit != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(14, this.seekCacheHit);
      if (this.seekCacheMiss != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(15, this.seekCacheMiss);
      // From field 16 onward the tag itself needs two varint bytes, because (16 << 3) = 128 no
      // longer fits in seven bits.
      if (this.waitingCount != 0)
        size += CodedOutputByteBufferNano.computeUInt32Size(16, this.waitingCount);
      if (Double.doubleToLongBits(this.waitingDurationMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(17, this.waitingDurationMs);
      if (Double.doubleToLongBits(this.statsDurationMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(18, this.statsDurationMs);
      // Each present sub-message adds its two-byte tag, a length varint and its own computed size.
      if (this.externalFilterCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(19, this.externalFilterCost);
      if (this.westerosFilterCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(20, this.westerosFilterCost);
      if (this.externalFilterOriginalFrameConfigCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(21, this.externalFilterOriginalFrameConfigCost);
      if (this.externalFilterOriginalFrameDataCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(22, this.externalFilterOriginalFrameDataCost);
      if (this.externalFilterProcessedFrameConfigCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(23, this.externalFilterProcessedFrameConfigCost);
      if (this.externalFilterProcessedFrameDataCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(24, this.externalFilterProcessedFrameDataCost);
      if (this.externalFilterRawCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(25, this.externalFilterRawCost);
      if (this.mvCost != null)
        size += CodedOutputByteBufferNano.computeMessageSize(26, this.mvCost);
      return size;
    }

    @Override
    public final PrivateRendererStats mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        // Same loop shape as in the outer message: a zero tag or an unknown tag that cannot be
        // skipped ends the parse.
        int tag = input.readTag();
        switch (tag)
        {
        // The default case must fall through to case 0 when parseUnknownField returns false;
        // moving cases between them would break that.
        default:
          if (WireFormatNano.parseUnknownField(input, tag))
            break;
        case 0:
          return this;
        // Tag 9 is (1 << 3) | 1, which is field 1 as a fixed 64-bit double.
        case 9:
          this.totalAverageMs = input.readDouble();
          break;
        case 17:
          this.percentile5 = input.readDouble();
          break;
        case 25:
          this.percentile50 = input.readDouble();
          break;
        case 33:
          this.percentile95 = input.readDouble();
          break;
        // Tag 40 is (5 << 3) | 0, which is field 5 as a varint; the other uint32 cases follow the
        // same formula.
        case 40:
          this.renderFrameCount = input.readUInt32();
          break;
        case 48:
          this.renderWidth = input.readUInt32();
          break;
        case 56:
          this.renderHeight = input.readUInt32();
          break;
        case 64:
          this.renderModuleFlags = input.readUInt32();
          break;
        case 72:
          this.projectWidth = input.readUInt32();
          break;
        case 80:
          this.projectHeight = input.readUInt32();
          break;
        case 89:
          this.firstFrameRenderMs = input.readDouble();
          break;
        case 96:
          this.droppedFrameCount = input.readUInt32();
          break;
        case 105:
          this.distinctFrameCountPerSec = input.readDouble();
          break;
        case 112:
          this.seekCacheHit = input.readUInt32();
          break;
        case 120:
          this.seekCacheMiss = input.readUInt32();
          break;
        // Tag 128 is (16 << 3) | 0, the first tag in this message that takes two bytes on the
        // wire.
        case 128:
          this.waitingCount = input.readUInt32();
          break;
        case 137:
          this.waitingDurationMs = input.readDouble();
          break;
        case 145:
          this.statsDurationMs = input.readDouble();
          break;
        // Tag 154 is (19 << 3) | 2. An existing sub-message is reused, so a repeated occurrence
        // merges into it field by field instead of replacing it.
        case 154:
          if (this.externalFilterCost == null)
            this.externalFilterCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterCost);
          break;
        case 162:
          if (this.westerosFilterCost == null)
            this.westerosFilterCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.westerosFilterCost);
          break;
        case 170:
          if (this.externalFilterOriginalFrameConfigCost == null)
            this.externalFilterOriginalFrameConfigCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterOriginalFrameConfigCost);
          break;
        case 178:
          if (this.externalFilterOriginalFrameDataCost == null)
            this.externalFilterOriginalFrameDataCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterOriginalFrameDataCost);
          break;
        case 186:
          if (this.externalFilterProcessedFrameConfigCost == null)
            this.externalFilterProcessedFrameConfigCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterProcessedFrameConfigCost);
          break;
        case 194:
          if (this.externalFilterProcessedFrameDataCost == null)
            this.externalFilterProcessedFrameDataCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterProcessedFrameDataCost);
          break;
        case 202:
          if (this.externalFilterRawCost == null)
            this.externalFilterRawCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.externalFilterRawCost);
          break;
        // Tag 210 is (26 << 3) | 2. As the last case it needs no break; control leaves the switch
        // and the loop reads the next tag.
        case 210:
          if (this.mvCost == null)
            this.mvCost = new EditorSdk2.PrivatePerfData();
          input.readMessage(this.mvCost);
        }
      }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Must apply exactly the same presence tests in the same order as computeSerializedSize, or
      // the reported size will not match the bytes written.
      if (Double.doubleToLongBits(this.totalAverageMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(1, this.totalAverageMs);
      if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0D))
        output.writeDouble(2, this.percentile5);
      if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0D))
        output.writeDouble(3, this.percentile50);
      if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0D))
        output.writeDouble(4, this.percentile95);
      if (this.renderFrameCount != 0)
        output.writeUInt32(5, this.renderFrameCount);
      if (this.renderWidth != 0)
        output.writeUInt32(6, this.renderWidth);
      if (this.renderHeight != 0)
        output.writeUInt32(7, this.renderHeight);
      if (this.renderModuleFlags != 0)
        output.writeUInt32(8, this.renderModuleFlags);
      if (this.projectWidth != 0)
        output.writeUInt32(9, this.projectWidth);
      if (this.projectHeight != 0)
        output.writeUInt32(10, this.projectHeight);
      if (Double.doubleToLongBits(this.firstFrameRenderMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(11, this.firstFrameRenderMs);
      if (this.droppedFrameCount != 0)
        output.writeUInt32(12, this.droppedFrameCount);
      if (Double.doubleToLongBits(this.distinctFrameCountPerSec) != Double.doubleToLongBits(0.0D))
        output.writeDouble(13, this.distinctFrameCountPerSec);
      if (this.seekCacheHit != 0)
        output.writeUInt32(14, this.seekCacheHit);
      if (this.seekCacheMiss != 0)
        output.writeUInt32(15, this.seekCacheMiss);
      if (this.waitingCount != 0)
        output.writeUInt32(16, this.waitingCount);
      if (Double.doubleToLongBits(this.waitingDurationMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(17, this.waitingDurationMs);
      if (Double.doubleToLongBits(this.statsDurationMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(18, this.statsDurationMs);
      // Sub-messages are written with writeMessage, which emits the tag, then the child's size,
      // then the child's fields.
      if (this.externalFilterCost != null)
        output.writeMessage(19, this.externalFilterCost);
      if (this.westerosFilterCost != null)
        output.writeMessage(20, this.westerosFilterCost);
      if (this.externalFilterOriginalFrameConfigCost != null)
        output.writeMessage(21, this.externalFilterOriginalFrameConfigCost);
      if (this.externalFilterOriginalFrameDataCost != null)
        output.writeMessage(22, this.externalFilterOriginalFrameDataCost);
      if (this.externalFilterProcessedFrameConfigCost != null)
        output.writeMessage(23, this.externalFilterProcessedFrameConfigCost);
      if (this.externalFilterProcessedFrameDataCost != null)
        output.writeMessage(24, this.externalFilterProcessedFrameDataCost);
      if (this.externalFilterRawCost != null)
        output.writeMessage(25, this.externalFilterRawCost);
      if (this.mvCost != null)
        output.writeMessage(26, this.mvCost);
      // The base class output follows all 26 declared fields.
      super.writeTo(output);
    }
  }

  /**
   * Timing summary with four double fields, numbered 1 to 4 in the order averageMs, percentile5Ms,
   * percentile50Ms, percentile95Ms, as the writeTo calls show.
   */
  public static final class PrivatePerfData extends MessageNano
  {
    private static volatile PrivatePerfData[] _emptyArray;
    public double averageMs;
    public double percentile50Ms;
    public double percentile5Ms;
    public double percentile95Ms;

    /**
     * The constructor's clear() leaves all four doubles at 0.0 and cachedSize at -1.
     */
    public PrivatePerfData()
    {
      clear();
    }

    /**
     * Same lock-guarded lazy creation of a shared zero-length array as in the other two classes.
     */
    public static PrivatePerfData[] emptyArray()
    {
      if (_emptyArray == null)
      {
        synchronized (InternalNano.LAZY_INIT_LOCK)
        {
          if (_emptyArray == null)
            _emptyArray = new PrivatePerfData[0];
        }
      }
      return _emptyArray;
    }

    public static PrivatePerfData parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException
    {
      return MessageNano.mergeFrom(new PrivatePerfData(), data);
    }

    public static PrivatePerfData parseFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      return new PrivatePerfData().mergeFrom(input);
    }

    /**
     * Setting all values to 0.0 means a cleared instance writes no fields, although it still costs
     * a tag and a zero length when embedded in a parent.
     */
    public final PrivatePerfData clear()
    {
      this.averageMs = 0.0D;
      this.percentile5Ms = 0.0D;
      this.percentile50Ms = 0.0D;
      this.percentile95Ms = 0.0D;
      this.cachedSize = -1;
      return this;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      // The bit-pattern test means only +0.0 is treated as absent; a value of -0.0 still costs 9
      // bytes.
      if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.averageMs);
      if (Double.doubleToLongBits(this.percentile5Ms) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percentile5Ms);
      if (Double.doubleToLongBits(this.percentile50Ms) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.percentile50Ms);
      if (Double.doubleToLongBits(this.percentile95Ms) != Double.doubleToLongBits(0.0D))
        size += CodedOutputByteBufferNano.computeDoubleSize(4, this.percentile95Ms);
      return size;
    }

    @Override
    public final PrivatePerfData mergeFrom(CodedInputByteBufferNano input)
      throws IOException
    {
      while (true)
      {
        int tag = input.readTag();
        // Tags 9, 17, 25 and 33 are fields 1 to 4 with wire type 1, which are the same tags
        // PrivateRendererStats uses for its first four doubles.
        switch (tag)
        {
        // An unskippable unknown tag falls through to case 0 and ends the parse, just as in the
        // other two messages.
        default:
          if (WireFormatNano.parseUnknownField(input, tag))
            break;
        case 0:
          return this;
        case 9:
          this.averageMs = input.readDouble();
          break;
        case 17:
          this.percentile5Ms = input.readDouble();
          break;
        case 25:
          this.percentile50Ms = input.readDouble();
          break;
        // The last case has no break and simply leaves the switch, so the loop continues with the
        // next tag.
        case 33:
          this.percentile95Ms = input.readDouble();
        }
      }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException
    {
      // Writes fields in number order with the same zero tests as computeSerializedSize, which
      // keeps the size and the output in agreement.
      if (Double.doubleToLongBits(this.averageMs) != Double.doubleToLongBits(0.0D))
        output.writeDouble(1, this.averageMs);
      if (Double.doubleToLongBits(this.percentile5Ms) != Double.doubleToLongBits(0.0D))
        output.writeDouble(2, this.percentile5Ms);
      if (Double.doubleToLongBits(this.percentile50Ms) != Double.doubleToLongBits(0.0D))
        output.writeDouble(3, this.percentile50Ms);
      if (Double.doubleToLongBits(this.percentile95Ms) != Double.doubleToLongBits(0.0D))
        output.writeDouble(4, this.percentile95Ms);
      super.writeTo(output);
    }
  }

  /*
   * Defines a protocol buffer nano message that holds performance statistics for one tag: a label,
   * the average, minimum and maximum, the 5th, 50th and 95th percentiles, and a sample count. clear
   * sets every field to its default. writeTo and computeSerializedSize skip any field still at that
   * default, and mergeFrom reads fields back by wire tag, so an omitted field reads back as its
   * default. writeTo and computeSerializedSize must apply the same condition to each field, because
   * the computed size is used to size the buffer before writing.
   */
  /**
   * Serves only as a namespace for the nested message class.
   */
    
    /**
     * Performance statistics for one tag, with its own serialization and parsing.
     */
    final class PerfEntry extends MessageNano {
        /**
         * Shared zero-length array, created lazily once and reused so callers needing an empty
         * PerfEntry[] don't allocate one each time; volatile lets the double-checked locking in
         * emptyArray publish it correctly.
         */
        private static volatile PerfEntry[] _emptyArray;
        public double average;
        public int count;
        public double maxValue;
        public double minValue;
        public double percentile5;
        public double percentile50;
        public double percentile95;
        public String tag;

        public static PerfEntry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating an array.
                    if (_emptyArray == null) {
                        _emptyArray = new PerfEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PerfEntry() {
            // Running clear guarantees tag is non-null, which writeTo and computeSerializedSize
            // rely on when they call tag.equals.
            this.clear();
        }

        public final PerfEntry clear() {
            this.tag = "";
            this.average = 0.0;
            this.minValue = 0.0;
            this.maxValue = 0.0;
            this.percentile5 = 0.0;
            this.percentile50 = 0.0;
            this.percentile95 = 0.0;
            this.count = 0;
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // after the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.tag.equals("")) {
                output.writeString(1, this.tag);
            }
            // Comparing raw bits instead of using != means only positive zero is skipped; -0.0 has
            // different bits and is written, and so is NaN.
            if (Double.doubleToLongBits(this.average) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.average);
            }
            if (Double.doubleToLongBits(this.minValue) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.minValue);
            }
            if (Double.doubleToLongBits(this.maxValue) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(4, this.maxValue);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(5, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(7, this.percentile95);
            }
            // A zero count is omitted, and reading back a message without field 8 leaves count at
            // its cleared value of 0.
            if (this.count != 0) {
                output.writeUInt32(8, this.count);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // Each added term counts the tag byte plus the payload, so a non-zero double field
            // adds 1 + 8 = 9 bytes.
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.tag.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.tag);
            }
            if (Double.doubleToLongBits(this.average) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(2, this.average);
            }
            if (Double.doubleToLongBits(this.minValue) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(3, this.minValue);
            }
            if (Double.doubleToLongBits(this.maxValue) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(4, this.maxValue);
            }
            if (Double.doubleToLongBits(this.percentile5) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(5, this.percentile5);
            }
            if (Double.doubleToLongBits(this.percentile50) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(6, this.percentile50);
            }
            if (Double.doubleToLongBits(this.percentile95) != Double.doubleToLongBits(0.0)) {
                computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(7, this.percentile95);
            }
            // Mirrors the count check in writeTo, so the computed size always matches the bytes
            // written.
            return this.count != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeUInt32Size(8, this.count) : computeSerializedSize;
        }

        @Override
        public final PerfEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag packs (field number << 3) | wire type: 10 is field 1 as a
                // length-delimited string, 17 through 57 are fields 2 to 7 as 64-bit doubles, and
                // 64 is field 8 as a varint; 0 means end of input.
                int readTag = input.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Fields absent from the input keep their current values, and a field number seen
                // twice is overwritten, so the last value wins.
                if (readTag != 10) {
                    if (readTag != 17) {
                        if (readTag != 25) {
                            if (readTag != 33) {
                                if (readTag != 41) {
                                    if (readTag != 49) {
                                        if (readTag != 57) {
                                            if (readTag != 64) {
                                                // Unknown fields are skipped rather than kept; a
                                                // false return means an end-group tag was read,
                                                // which ends this message.
                                                if (!WireFormatNano.parseUnknownField(input, readTag)) {
                                                    return this;
                                                }
                                            } else {
                                                this.count = input.readUInt32();
                                            }
                                        } else {
                                            this.percentile95 = input.readDouble();
                                        }
                                    } else {
                                        this.percentile50 = input.readDouble();
                                    }
                                } else {
                                    this.percentile5 = input.readDouble();
                                }
                            } else {
                                this.maxValue = input.readDouble();
                            }
                        } else {
                            this.minValue = input.readDouble();
                        }
                    } else {
                        this.average = input.readDouble();
                    }
                } else {
                    this.tag = input.readString();
                }
            }
        }

        public static PerfEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array into a fresh entry, so all absent fields come out at their
            // defaults.
            return MessageNano.mergeFrom(new PerfEntry(), data);
        }

        public static PerfEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position until end of input or an end-group tag.
            return new PerfEntry().mergeFrom(input);
        }
    }

  /*
   * Holds an editing project as a protocol buffer nano message and converts it to and from the wire
   * format. The constructor calls clear(), so a new instance starts with every field at its default
   * and its size cache marked invalid. writeTo and computeSerializedSize walk the same fields in the
   * same ascending field-number order under the same presence tests, so the reported byte count
   * matches what gets written. mergeFrom reads tags until end of input, appending repeated entries
   * to existing arrays and merging nested messages into existing instances. The static parseFrom
   * helpers run mergeFrom on a fresh object.
   */
  /**
   * Declares no methods of its own and only groups the message classes as nested static types.
   */

    /**
     * Each field maps to a fixed protobuf field number that writeTo, computeSerializedSize and
     * mergeFrom must all agree on. Changing a number in one method without the other two breaks
     * round-tripping.
     */
    public static final class VideoEditorProject extends MessageNano {
        /**
         * Zero-length array shared through emptyArray(). It is volatile so the double-checked lazy
         * initialization publishes the fully built array to other threads.
         */
        private static volatile VideoEditorProject[] _emptyArray;
        /**
         * clear() sets repeated fields to shared empty arrays rather than null. writeTo and
         * computeSerializedSize still accept a null array and skip null elements.
         */
        public AnimatedSubAsset[] animatedSubAssets;
        public AudioAsset[] audioAssets;
        /**
         * Singular message fields use null for absent. mergeFrom creates the instance the first
         * time the field appears and merges later occurrences into it.
         */
        public BeautyFilterParam beautyFilter;
        public boolean blurPaddingArea;
        public ColorFilterParam colorFilter;
        public boolean curveSpeedChange;
        public TimeRange[] deletedRanges;
        public EnhanceFilterParam enhanceFilter;
        public GlobalTrackVolumeParam[] globalTrackVolume;
        public boolean isKwaiMv;
        public boolean isKwaiPhotoMovie;
        public KwaiMvParam kwaiMvParam;
        public KwaiPhotoMovieParam kwaiPhotoMovieParam;
        public Color marginColor;
        /**
         * Written as an unsigned 32-bit varint under field 13. A negative int is therefore encoded
         * as its unsigned bit pattern, and readUInt32 reads it back unchanged.
         */
        public int muteFlags;
        public Color paddingColor;
        public boolean pitchShifts;
        public VideoEditorProjectPrivate privateData;
        /**
         * Encoded as a signed 64-bit varint under field 1. Zero is never written, so a zero id and
         * an unset id read back the same.
         */
        public long projectId;
        /**
         * Output dimensions are int32 fields 21 and 22. Negative values can be stored, but under
         * protobuf's int32 varint encoding each one takes ten bytes.
         */
        public int projectOutputHeight;
        public int projectOutputWidth;
        public SubAsset[] subAssets;
        public TimeEffectParam timeEffect;
        public MagicTouchOverall[] touchData;
        public TouchEffectParam touchEffects;
        public TrackAsset[] trackAssets;
        public TransitionParam transitionHead;
        public VisualEffectParam[] visualEffects;

        /**
         * Returns one shared zero-length array, created lazily under the library's global
         * lazy-init lock. The second null check inside the lock stops two threads that both saw
         * null from each creating an array. Sharing is harmless because a zero-length array has no
         * elements to change.
         */
        public static VideoEditorProject[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoEditorProject[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the defaults set by clear(), so a new message has empty arrays, null
         * sub-messages and an invalid size cache.
         */
        public VideoEditorProject() {
            clear();
        }

        /**
         * Resets every field to its proto default and returns this for chaining. Arrays get the
         * shared empty arrays, sub-messages become null, and numbers and booleans become zero or
         * false.
         */
        public final VideoEditorProject clear() {
            this.projectId = 0;
            this.trackAssets = TrackAsset.emptyArray();
            this.subAssets = SubAsset.emptyArray();
            this.audioAssets = AudioAsset.emptyArray();
            this.deletedRanges = TimeRange.emptyArray();
            this.visualEffects = VisualEffectParam.emptyArray();
            this.timeEffect = null;
            this.colorFilter = null;
            this.beautyFilter = null;
            this.muteFlags = 0;
            this.globalTrackVolume = GlobalTrackVolumeParam.emptyArray();
            this.isKwaiPhotoMovie = false;
            this.marginColor = null;
            this.paddingColor = null;
            this.touchEffects = null;
            this.privateData = null;
            this.projectOutputWidth = 0;
            this.projectOutputHeight = 0;
            this.touchData = MagicTouchOverall.emptyArray();
            this.blurPaddingArea = false;
            this.kwaiPhotoMovieParam = null;
            this.enhanceFilter = null;
            this.animatedSubAssets = AnimatedSubAsset.emptyArray();
            this.transitionHead = null;
            this.pitchShifts = false;
            this.curveSpeedChange = false;
            this.isKwaiMv = false;
            this.kwaiMvParam = null;
            // Setting cachedSize to -1 marks the cached byte size as stale. The next size query
            // then recomputes it instead of reporting the size of the previous content.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes each set field in ascending field-number order, skipping scalars equal to 0 or
         * false and null sub-messages, so defaults cost no bytes. The presence tests and field
         * numbers here must match computeSerializedSize exactly, or the computed size will
         * disagree with the written bytes.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.projectId != 0) {
                output.writeInt64(1, this.projectId);
            }
            // Each non-null element is written as its own length-delimited record under field 5,
            // so array order becomes wire order. Null slots are dropped silently: an array of
            // length 3 with one null writes two records.
            if (this.trackAssets != null && this.trackAssets.length > 0) {
                for (int i = 0; i < this.trackAssets.length; i++) {
                    TrackAsset element = this.trackAssets[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                for (int i2 = 0; i2 < this.subAssets.length; i2++) {
                    SubAsset element2 = this.subAssets[i2];
                    if (element2 != null) {
                        output.writeMessage(6, element2);
                    }
                }
            }
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                for (int i3 = 0; i3 < this.audioAssets.length; i3++) {
                    AudioAsset element3 = this.audioAssets[i3];
                    if (element3 != null) {
                        output.writeMessage(7, element3);
                    }
                }
            }
            if (this.deletedRanges != null && this.deletedRanges.length > 0) {
                for (int i4 = 0; i4 < this.deletedRanges.length; i4++) {
                    TimeRange element4 = this.deletedRanges[i4];
                    if (element4 != null) {
                        output.writeMessage(8, element4);
                    }
                }
            }
            if (this.visualEffects != null && this.visualEffects.length > 0) {
                for (int i5 = 0; i5 < this.visualEffects.length; i5++) {
                    VisualEffectParam element5 = this.visualEffects[i5];
                    if (element5 != null) {
                        output.writeMessage(9, element5);
                    }
                }
            }
            // A sub-message is written whenever it is non-null, even if all of its own fields are
            // defaults. That still costs a tag and a zero length byte.
            if (this.timeEffect != null) {
                output.writeMessage(10, this.timeEffect);
            }
            if (this.colorFilter != null) {
                output.writeMessage(11, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                output.writeMessage(12, this.beautyFilter);
            }
            // writeUInt32 writes the int's 32 bits as an unsigned varint. For example, 3 takes one
            // byte after the tag, while -1 takes five.
            if (this.muteFlags != 0) {
                output.writeUInt32(13, this.muteFlags);
            }
            if (this.globalTrackVolume != null && this.globalTrackVolume.length > 0) {
                for (int i6 = 0; i6 < this.globalTrackVolume.length; i6++) {
                    GlobalTrackVolumeParam element6 = this.globalTrackVolume[i6];
                    if (element6 != null) {
                        output.writeMessage(14, element6);
                    }
                }
            }
            // Booleans are written only when true. On reading, an absent field leaves clear()'s
            // false in place.
            if (this.isKwaiPhotoMovie) {
                output.writeBool(16, this.isKwaiPhotoMovie);
            }
            if (this.marginColor != null) {
                output.writeMessage(17, this.marginColor);
            }
            if (this.paddingColor != null) {
                output.writeMessage(18, this.paddingColor);
            }
            if (this.touchEffects != null) {
                output.writeMessage(19, this.touchEffects);
            }
            if (this.privateData != null) {
                output.writeMessage(20, this.privateData);
            }
            if (this.projectOutputWidth != 0) {
                output.writeInt32(21, this.projectOutputWidth);
            }
            if (this.projectOutputHeight != 0) {
                output.writeInt32(22, this.projectOutputHeight);
            }
            // touchData uses field 23. Like every repeated field here, it writes one record per
            // non-null element.
            if (this.touchData != null && this.touchData.length > 0) {
                for (int i7 = 0; i7 < this.touchData.length; i7++) {
                    MagicTouchOverall element7 = this.touchData[i7];
                    if (element7 != null) {
                        output.writeMessage(23, element7);
                    }
                }
            }
            // Like the other booleans, field 24 is emitted only when true.
            if (this.blurPaddingArea) {
                output.writeBool(24, this.blurPaddingArea);
            }
            if (this.kwaiPhotoMovieParam != null) {
                output.writeMessage(25, this.kwaiPhotoMovieParam);
            }
            if (this.enhanceFilter != null) {
                output.writeMessage(26, this.enhanceFilter);
            }
            if (this.animatedSubAssets != null && this.animatedSubAssets.length > 0) {
                for (int i8 = 0; i8 < this.animatedSubAssets.length; i8++) {
                    AnimatedSubAsset element8 = this.animatedSubAssets[i8];
                    if (element8 != null) {
                        output.writeMessage(27, element8);
                    }
                }
            }
            // Field 28 is written only when non-null, so absent and present-but-empty stay
            // distinct on the wire.
            if (this.transitionHead != null) {
                output.writeMessage(28, this.transitionHead);
            }
            if (this.pitchShifts) {
                output.writeBool(29, this.pitchShifts);
            }
            if (this.curveSpeedChange) {
                output.writeBool(30, this.curveSpeedChange);
            }
            if (this.isKwaiMv) {
                output.writeBool(31, this.isKwaiMv);
            }
            if (this.kwaiMvParam != null) {
                output.writeMessage(32, this.kwaiMvParam);
            }
            super.writeTo(output);
        }

        /**
         * Returns the exact encoded length, counting each field's tag and, for messages, the
         * length prefix. Example: with only projectId = 300 set, this gives 1 tag byte plus 2
         * varint bytes = 3.
         */
        @Override
        protected final int computeSerializedSize() {
            // Starts from the superclass size so anything the base class contributes is counted.
            int size = super.computeSerializedSize();
            if (this.projectId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.projectId);
            }
            // The total is summed in a local copy and stored back, which gives the same result as
            // adding to size directly. Null elements add nothing, matching writeTo.
            if (this.trackAssets != null && this.trackAssets.length > 0) {
                int i = size;
                for (int i2 = 0; i2 < this.trackAssets.length; i2++) {
                    TrackAsset element = this.trackAssets[i2];
                    if (element != null) {
                        // computeMessageSize counts the tag, the length varint and the element's
                        // own serialized size. For example, a 10-byte element under field 5 costs
                        // 1 + 1 + 10 = 12 bytes.
                        i += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
                size = i;
            }
            if (this.subAssets != null && this.subAssets.length > 0) {
                int i3 = size;
                for (int i4 = 0; i4 < this.subAssets.length; i4++) {
                    SubAsset element2 = this.subAssets[i4];
                    if (element2 != null) {
                        i3 += CodedOutputByteBufferNano.computeMessageSize(6, element2);
                    }
                }
                size = i3;
            }
            if (this.audioAssets != null && this.audioAssets.length > 0) {
                int i5 = size;
                for (int i6 = 0; i6 < this.audioAssets.length; i6++) {
                    AudioAsset element3 = this.audioAssets[i6];
                    if (element3 != null) {
                        i5 += CodedOutputByteBufferNano.computeMessageSize(7, element3);
                    }
                }
                size = i5;
            }
            if (this.deletedRanges != null && this.deletedRanges.length > 0) {
                int i7 = size;
                for (int i8 = 0; i8 < this.deletedRanges.length; i8++) {
                    TimeRange element4 = this.deletedRanges[i8];
                    if (element4 != null) {
                        i7 += CodedOutputByteBufferNano.computeMessageSize(8, element4);
                    }
                }
                size = i7;
            }
            if (this.visualEffects != null && this.visualEffects.length > 0) {
                int i9 = size;
                for (int i10 = 0; i10 < this.visualEffects.length; i10++) {
                    VisualEffectParam element5 = this.visualEffects[i10];
                    if (element5 != null) {
                        i9 += CodedOutputByteBufferNano.computeMessageSize(9, element5);
                    }
                }
                size = i9;
            }
            if (this.timeEffect != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.timeEffect);
            }
            if (this.colorFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.colorFilter);
            }
            if (this.beautyFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.beautyFilter);
            }
            // Must use the same unsigned 32-bit sizing as writeUInt32 in writeTo. With it, -1
            // counts as a one-byte tag plus five value bytes.
            if (this.muteFlags != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, this.muteFlags);
            }
            if (this.globalTrackVolume != null && this.globalTrackVolume.length > 0) {
                int i11 = size;
                for (int i12 = 0; i12 < this.globalTrackVolume.length; i12++) {
                    GlobalTrackVolumeParam element6 = this.globalTrackVolume[i12];
                    if (element6 != null) {
                        i11 += CodedOutputByteBufferNano.computeMessageSize(14, element6);
                    }
                }
                size = i11;
            }
            // Field numbers 16 and above need a two-byte tag: (16 << 3) | 0 = 128 no longer fits
            // in one varint byte. A true bool here therefore costs 3 bytes, against 2 for fields
            // below 16.
            if (this.isKwaiPhotoMovie) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, this.isKwaiPhotoMovie);
            }
            if (this.marginColor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.marginColor);
            }
            if (this.paddingColor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, this.paddingColor);
            }
            if (this.touchEffects != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, this.touchEffects);
            }
            if (this.privateData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(20, this.privateData);
            }
            if (this.projectOutputWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, this.projectOutputWidth);
            }
            if (this.projectOutputHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, this.projectOutputHeight);
            }
            if (this.touchData != null && this.touchData.length > 0) {
                int i13 = size;
                for (int i14 = 0; i14 < this.touchData.length; i14++) {
                    MagicTouchOverall element7 = this.touchData[i14];
                    if (element7 != null) {
                        i13 += CodedOutputByteBufferNano.computeMessageSize(23, element7);
                    }
                }
                size = i13;
            }
            if (this.blurPaddingArea) {
                size += CodedOutputByteBufferNano.computeBoolSize(24, this.blurPaddingArea);
            }
            if (this.kwaiPhotoMovieParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(25, this.kwaiPhotoMovieParam);
            }
            if (this.enhanceFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(26, this.enhanceFilter);
            }
            // Field 27 repeats the same per-element sum as the other repeated fields, skipping
            // nulls to match writeTo.
            if (this.animatedSubAssets != null && this.animatedSubAssets.length > 0) {
                int i15 = size;
                for (int i16 = 0; i16 < this.animatedSubAssets.length; i16++) {
                    AnimatedSubAsset element8 = this.animatedSubAssets[i16];
                    if (element8 != null) {
                        i15 += CodedOutputByteBufferNano.computeMessageSize(27, element8);
                    }
                }
                size = i15;
            }
            if (this.transitionHead != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, this.transitionHead);
            }
            if (this.pitchShifts) {
                size += CodedOutputByteBufferNano.computeBoolSize(29, this.pitchShifts);
            }
            if (this.curveSpeedChange) {
                size += CodedOutputByteBufferNano.computeBoolSize(30, this.curveSpeedChange);
            }
            if (this.isKwaiMv) {
                size += CodedOutputByteBufferNano.computeBoolSize(31, this.isKwaiMv);
            }
            // The last field returns its total directly instead of falling through to the final
            // return.
            if (this.kwaiMvParam != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(32, this.kwaiMvParam);
            }
            return size;
        }

        /**
         * Reads fields until readTag returns 0 at end of input, or until an end-group tag stops
         * unknown-field skipping. Each case value is the wire tag, (field number << 3) | wire
         * type: 8 is field 1 as a varint, and 42 is field 5 length-delimited (5 * 8 + 2). On a
         * populated instance this combines both inputs rather than replacing them.
         */
        @Override
        public final VideoEditorProject mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Scratch variables for the array-append cases are declared up front and reused across
            // iterations of the tag loop.
            int arrayLength;
            int i;
            TrackAsset[] newArray;
            int arrayLength2;
            int i2;
            SubAsset[] newArray2;
            int arrayLength3;
            int i3;
            AudioAsset[] newArray3;
            int arrayLength4;
            int i4;
            TimeRange[] newArray4;
            int arrayLength5;
            int i5;
            VisualEffectParam[] newArray5;
            int arrayLength6;
            int i6;
            GlobalTrackVolumeParam[] newArray6;
            int arrayLength7;
            int i7;
            MagicTouchOverall[] newArray7;
            int arrayLength8;
            int i8;
            AnimatedSubAsset[] newArray8;
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, and the message is returned as merged so
                    // far.
                    case 0:
                        return this;
                    // Scalars overwrite, so if the same field appears twice the later value wins.
                    case 8:
                        this.projectId = input.readInt64();
                        break;
                    case 42:
                        // getRepeatedFieldArrayLength counts the consecutive records carrying tag
                        // 42, starting with the one just read. It then restores the read position,
                        // so the whole run is allocated at once.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        if (this.trackAssets == null) {
                            i = 0;
                        } else {
                            i = this.trackAssets.length;
                        }
                        // Example: two tracks already present and three consecutive records on the
                        // wire give a new array of 5, with the first 2 copied from the old one.
                        newArray = new TrackAsset[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.trackAssets, 0, newArray, 0, i);
                        }
                        // All but the last element also consume the following tag, which the count
                        // guarantees repeats this field. The last element leaves the next tag for
                        // readTag at the top of the outer loop. In the example, slots 2 and 3 are
                        // read here and slot 4 after the loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new TrackAsset();
                            input.readMessage(newArray[i]);
                            // The tag read here is discarded, because getRepeatedFieldArrayLength
                            // already established that it equals 42.
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new TrackAsset();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every element has parsed. A failure
                        // throws before this point and leaves the previous array in place.
                        this.trackAssets = newArray;
                        break;
                    case 50:
                        // Field 6 (6 * 8 + 2 = 50) is appended with the same count, copy and read
                        // scheme as tag 42.
                        arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        if (this.subAssets == null) {
                            i2 = 0;
                        } else {
                            i2 = this.subAssets.length;
                        }
                        newArray2 = new SubAsset[(i2 + arrayLength2)];
                        if (i2 != 0) {
                            System.arraycopy(this.subAssets, 0, newArray2, 0, i2);
                        }
                        while (i2 < newArray2.length - 1) {
                            newArray2[i2] = new SubAsset();
                            input.readMessage(newArray2[i2]);
                            input.readTag();
                            i2++;
                        }
                        newArray2[i2] = new SubAsset();
                        input.readMessage(newArray2[i2]);
                        this.subAssets = newArray2;
                        break;
                    case 58:
                        // Field 7 (tag 58) is appended the same way, keeping existing audio
                        // entries first.
                        arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        if (this.audioAssets == null) {
                            i3 = 0;
                        } else {
                            i3 = this.audioAssets.length;
                        }
                        newArray3 = new AudioAsset[(i3 + arrayLength3)];
                        if (i3 != 0) {
                            System.arraycopy(this.audioAssets, 0, newArray3, 0, i3);
                        }
                        while (i3 < newArray3.length - 1) {
                            newArray3[i3] = new AudioAsset();
                            input.readMessage(newArray3[i3]);
                            input.readTag();
                            i3++;
                        }
                        newArray3[i3] = new AudioAsset();
                        input.readMessage(newArray3[i3]);
                        this.audioAssets = newArray3;
                        break;
                    case 66:
                        // Field 8 (tag 66) is appended the same way, so repeated merges accumulate
                        // ranges rather than replacing them.
                        arrayLength4 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        if (this.deletedRanges == null) {
                            i4 = 0;
                        } else {
                            i4 = this.deletedRanges.length;
                        }
                        newArray4 = new TimeRange[(i4 + arrayLength4)];
                        if (i4 != 0) {
                            System.arraycopy(this.deletedRanges, 0, newArray4, 0, i4);
                        }
                        while (i4 < newArray4.length - 1) {
                            newArray4[i4] = new TimeRange();
                            input.readMessage(newArray4[i4]);
                            input.readTag();
                            i4++;
                        }
                        newArray4[i4] = new TimeRange();
                        input.readMessage(newArray4[i4]);
                        this.deletedRanges = newArray4;
                        break;
                    case 74:
                        // Field 9 (tag 74) is appended the same way as the other repeated
                        // messages.
                        arrayLength5 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        if (this.visualEffects == null) {
                            i5 = 0;
                        } else {
                            i5 = this.visualEffects.length;
                        }
                        newArray5 = new VisualEffectParam[(i5 + arrayLength5)];
                        if (i5 != 0) {
                            System.arraycopy(this.visualEffects, 0, newArray5, 0, i5);
                        }
                        while (i5 < newArray5.length - 1) {
                            newArray5[i5] = new VisualEffectParam();
                            input.readMessage(newArray5[i5]);
                            input.readTag();
                            i5++;
                        }
                        newArray5[i5] = new VisualEffectParam();
                        input.readMessage(newArray5[i5]);
                        this.visualEffects = newArray5;
                        break;
                    case 82:
                        // An existing instance is reused, so a second occurrence of field 10
                        // merges into the first rather than replacing it, per protobuf merge
                        // rules.
                        if (this.timeEffect == null) {
                            this.timeEffect = new TimeEffectParam();
                        }
                        input.readMessage(this.timeEffect);
                        break;
                    case 90:
                        if (this.colorFilter == null) {
                            this.colorFilter = new ColorFilterParam();
                        }
                        input.readMessage(this.colorFilter);
                        break;
                    case 98:
                        if (this.beautyFilter == null) {
                            this.beautyFilter = new BeautyFilterParam();
                        }
                        input.readMessage(this.beautyFilter);
                        break;
                    case 104:
                        // readUInt32 returns the raw 32 bits as an int, mirroring writeUInt32 in
                        // writeTo.
                        this.muteFlags = input.readUInt32();
                        break;
                    case 114:
                        // Field 14 is length-delimited: 14 * 8 + 2 = 114.
                        arrayLength6 = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        if (this.globalTrackVolume == null) {
                            i6 = 0;
                        } else {
                            i6 = this.globalTrackVolume.length;
                        }
                        newArray6 = new GlobalTrackVolumeParam[(i6 + arrayLength6)];
                        if (i6 != 0) {
                            System.arraycopy(this.globalTrackVolume, 0, newArray6, 0, i6);
                        }
                        while (i6 < newArray6.length - 1) {
                            newArray6[i6] = new GlobalTrackVolumeParam();
                            input.readMessage(newArray6[i6]);
                            input.readTag();
                            i6++;
                        }
                        newArray6[i6] = new GlobalTrackVolumeParam();
                        input.readMessage(newArray6[i6]);
                        this.globalTrackVolume = newArray6;
                        break;
                    // Field 16 as a varint gives tag 128, the first case whose tag needs two bytes
                    // on the wire.
                    case 128:
                        this.isKwaiPhotoMovie = input.readBool();
                        break;
                    case 138:
                        if (this.marginColor == null) {
                            this.marginColor = new Color();
                        }
                        input.readMessage(this.marginColor);
                        break;
                    case 146:
                        if (this.paddingColor == null) {
                            this.paddingColor = new Color();
                        }
                        input.readMessage(this.paddingColor);
                        break;
                    case 154:
                        if (this.touchEffects == null) {
                            this.touchEffects = new TouchEffectParam();
                        }
                        input.readMessage(this.touchEffects);
                        break;
                    // Field 20 is merged like the other sub-messages, and its contents are parsed
                    // by its own class.
                    case 162:
                        if (this.privateData == null) {
                            this.privateData = new VideoEditorProjectPrivate();
                        }
                        input.readMessage(this.privateData);
                        break;
                    // int32 values are read back sign-extended, so a negative width written by
                    // writeInt32 returns unchanged.
                    case 168:
                        this.projectOutputWidth = input.readInt32();
                        break;
                    case 176:
                        this.projectOutputHeight = input.readInt32();
                        break;
                    case 186:
                        // Tag 186 is field 23 length-delimited (23 * 8 + 2), appended like the
                        // other repeated messages.
                        arrayLength7 = WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                        if (this.touchData == null) {
                            i7 = 0;
                        } else {
                            i7 = this.touchData.length;
                        }
                        newArray7 = new MagicTouchOverall[(i7 + arrayLength7)];
                        if (i7 != 0) {
                            System.arraycopy(this.touchData, 0, newArray7, 0, i7);
                        }
                        while (i7 < newArray7.length - 1) {
                            newArray7[i7] = new MagicTouchOverall();
                            input.readMessage(newArray7[i7]);
                            input.readTag();
                            i7++;
                        }
                        newArray7[i7] = new MagicTouchOverall();
                        input.readMessage(newArray7[i7]);
                        this.touchData = newArray7;
                        break;
                    case 192:
                        this.blurPaddingArea = input.readBool();
                        break;
                    case 202:
                        if (this.kwaiPhotoMovieParam == null) {
                            this.kwaiPhotoMovieParam = new KwaiPhotoMovieParam();
                        }
                        input.readMessage(this.kwaiPhotoMovieParam);
                        break;
                    case 210:
                        if (this.enhanceFilter == null) {
                            this.enhanceFilter = new EnhanceFilterParam();
                        }
                        input.readMessage(this.enhanceFilter);
                        break;
                    case 218:
                        // Field 27 (27 * 8 + 2 = 218) is appended the same way.
                        arrayLength8 = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
                        if (this.animatedSubAssets == null) {
                            i8 = 0;
                        } else {
                            i8 = this.animatedSubAssets.length;
                        }
                        newArray8 = new AnimatedSubAsset[(i8 + arrayLength8)];
                        if (i8 != 0) {
                            System.arraycopy(this.animatedSubAssets, 0, newArray8, 0, i8);
                        }
                        while (i8 < newArray8.length - 1) {
                            newArray8[i8] = new AnimatedSubAsset();
                            input.readMessage(newArray8[i8]);
                            input.readTag();
                            i8++;
                        }
                        newArray8[i8] = new AnimatedSubAsset();
                        input.readMessage(newArray8[i8]);
                        this.animatedSubAssets = newArray8;
                        break;
                    case 226:
                        if (this.transitionHead == null) {
                            this.transitionHead = new TransitionParam();
                        }
                        input.readMessage(this.transitionHead);
                        break;
                    case 232:
                        this.pitchShifts = input.readBool();
                        break;
                    case 240:
                        this.curveSpeedChange = input.readBool();
                        break;
                    case 248:
                        this.isKwaiMv = input.readBool();
                        break;
                    // Tag 258 is field 32 length-delimited (32 * 8 + 2), which needs a two-byte
                    // tag.
                    case 258:
                        if (this.kwaiMvParam == null) {
                            this.kwaiMvParam = new KwaiMvParam();
                        }
                        input.readMessage(this.kwaiMvParam);
                        break;
                    // parseUnknownField skips unknown tags and discards them, so fields this class
                    // does not know are lost on re-serialization. It returns false on an end-group
                    // tag, which ends parsing of this message.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a new message. Malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static VideoEditorProject parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoEditorProject(), data);
        }

        /**
         * Parses from an existing stream into a new message, reading until tag 0 or an end-group
         * tag. Stream errors propagate as IOException.
         */
        public static VideoEditorProject parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VideoEditorProject().mergeFrom(input);
        }
    }

  /*
   * Defines protocol-buffer message classes, nested in one interface, that hold editing settings as
   * plain public fields and convert them to and from the protobuf wire format through the nano
   * runtime. Each class follows the same cycle: the constructor calls clear() to set defaults,
   * writeTo emits only fields that differ from their defaults, computeSerializedSize must count
   * exactly the bytes writeTo emits, and mergeFrom reads tags until end of input and assigns
   * matching fields. Messages nest: GlobalTrackVolumeParam and MagicTouchOverall hold a TimeRange,
   * EnhanceFilterParam holds an EnhanceFilterParamPrivate, and MagicTouchOverall holds repeated
   * MagicTouchPoint entries. The cachedSize that clear() sets to -1 is state shared with the
   * runtime, which fills it in when the size is first requested.
   */
    /**
     * Seven string fields, numbered 1 to 7 in declaration order, each holding a path or directory.
     * An empty string means unset and is never put on the wire.
     */
    public static final class ResourcePathConfig extends MessageNano {
        /**
         * Shared zero-length array returned by emptyArray(). It is volatile so the double-checked
         * lazy init publishes a fully built array to other threads.
         */
        private static volatile ResourcePathConfig[] _emptyArray;
        public String colorFilterPath;
        public String beautyPath;
        public String visualEffectPath;
        public String magicFingerPath;
        public String photoMovieThemePath;
        public String westerosDeformJsonPath;
        public String ylabModelDir;

        /**
         * Checks the field once without the lock and again inside it, so at most one array is
         * built even when threads race. Every caller gets the same instance, which can be shared
         * because a zero-length array holds nothing to change.
         */
        public static ResourcePathConfig[] emptyArray() {
            if (ResourcePathConfig._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ResourcePathConfig._emptyArray == null) {
                        ResourcePathConfig._emptyArray = new ResourcePathConfig[0];
                    }
                }
            }
            return ResourcePathConfig._emptyArray;
        }

        /**
         * Calling clear() gives every new instance the defaults that writeTo treats as absent, so
         * a fresh object serializes to zero bytes.
         */
        public ResourcePathConfig() {
            this.clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Setting cachedSize to
         * -1 marks the size as not yet computed, so a size cached before the reset is not reused
         * for the changed content.
         */
        public final ResourcePathConfig clear() {
            this.colorFilterPath = "";
            this.beautyPath = "";
            this.visualEffectPath = "";
            this.magicFingerPath = "";
            this.photoMovieThemePath = "";
            this.westerosDeformJsonPath = "";
            this.ylabModelDir = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order and skips empty strings, so a message with
         * only beautyPath set emits just field 2. Every string field must be non-null here,
         * because equals is called on each one.
         */
        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (!this.colorFilterPath.equals("")) {
                codedOutputByteBufferNano.writeString(1, this.colorFilterPath);
            }
            if (!this.beautyPath.equals("")) {
                codedOutputByteBufferNano.writeString(2, this.beautyPath);
            }
            if (!this.visualEffectPath.equals("")) {
                codedOutputByteBufferNano.writeString(3, this.visualEffectPath);
            }
            if (!this.magicFingerPath.equals("")) {
                codedOutputByteBufferNano.writeString(4, this.magicFingerPath);
            }
            if (!this.photoMovieThemePath.equals("")) {
                codedOutputByteBufferNano.writeString(5, this.photoMovieThemePath);
            }
            if (!this.westerosDeformJsonPath.equals("")) {
                codedOutputByteBufferNano.writeString(6, this.westerosDeformJsonPath);
            }
            if (!this.ylabModelDir.equals("")) {
                codedOutputByteBufferNano.writeString(7, this.ylabModelDir);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Mirrors writeTo condition by condition. Each string costs one tag byte, a length varint
         * and its UTF-8 bytes, so "abc" in field 1 counts 1 + 1 + 3 = 5 bytes. If this method and
         * writeTo disagree, any writer that prefixes this message with its length writes a wrong
         * prefix.
         */
        protected final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (!this.colorFilterPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.colorFilterPath);
            }
            if (!this.beautyPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.beautyPath);
            }
            if (!this.visualEffectPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.visualEffectPath);
            }
            if (!this.magicFingerPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.magicFingerPath);
            }
            if (!this.photoMovieThemePath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.photoMovieThemePath);
            }
            if (!this.westerosDeformJsonPath.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.westerosDeformJsonPath);
            }
            if (!this.ylabModelDir.equals("")) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.ylabModelDir);
            }
            return computeSerializedSize;
        }

        /**
         * Reads one tag at a time, and readTag returns 0 at end of input, which ends the loop. A
         * tag is the field number shifted left by three plus the wire type, so 10, 18, and so on
         * up to 58 are fields 1 to 7 with wire type 2 (length-delimited). A repeated occurrence of
         * a field overwrites the earlier value, so the last one wins. Absent fields keep their
         * current values, which is why parseFrom starts from a fresh instance.
         */
        public final ResourcePathConfig mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 34) {
                                if (readTag != 42) {
                                    if (readTag != 50) {
                                        if (readTag != 58) {
                                            // Any other tag is skipped and its content is not
                                            // kept. parseUnknownField returns false on an
                                            // end-group tag, which ends this message.
                                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                                return this;
                                            }
                                        } else {
                                            this.ylabModelDir = codedInputByteBufferNano.readString();
                                        }
                                    } else {
                                        this.westerosDeformJsonPath = codedInputByteBufferNano.readString();
                                    }
                                } else {
                                    this.photoMovieThemePath = codedInputByteBufferNano.readString();
                                }
                            } else {
                                this.magicFingerPath = codedInputByteBufferNano.readString();
                            }
                        } else {
                            this.visualEffectPath = codedInputByteBufferNano.readString();
                        }
                    } else {
                        this.beautyPath = codedInputByteBufferNano.readString();
                    }
                } else {
                    this.colorFilterPath = codedInputByteBufferNano.readString();
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. MessageNano.mergeFrom reports
         * malformed input as InvalidProtocolBufferNanoException.
         */
        public static ResourcePathConfig parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResourcePathConfig(), byteArray);
        }

        /**
         * Reads until the stream's end or current limit, so a caller reading an embedded message
         * must first limit the stream to that message's bytes.
         */
        public static ResourcePathConfig parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new ResourcePathConfig().mergeFrom(codedInputByteBufferNano);
        }
    }
    
    /**
     * Pairs an optional TimeRange (field 1, null when absent) with a double volume (field 2).
     */
    public static final class GlobalTrackVolumeParam extends MessageNano {
        private static volatile GlobalTrackVolumeParam[] _emptyArray;
        public TimeRange range;
        public double volume;

        /**
         * Same lazily built, shared zero-length array scheme as ResourcePathConfig.emptyArray().
         */
        public static GlobalTrackVolumeParam[] emptyArray() {
            if (GlobalTrackVolumeParam._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (GlobalTrackVolumeParam._emptyArray == null) {
                        GlobalTrackVolumeParam._emptyArray = new GlobalTrackVolumeParam[0];
                    }
                }
            }
            return GlobalTrackVolumeParam._emptyArray;
        }

        public GlobalTrackVolumeParam() {
            this.clear();
        }

        /**
         * A null range means absent, and writeTo skips it, as it skips a volume of 0.0.
         */
        public final GlobalTrackVolumeParam clear() {
            this.range = null;
            this.volume = 0.0;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.range != null) {
                codedOutputByteBufferNano.writeMessage(1, this.range);
            }
            // Compares bit patterns, not values. 0.0 is skipped, but -0.0 has a different bit
            // pattern and is written, as is NaN, so parsing returns -0.0 rather than 0.0.
            if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0.0)) {
                codedOutputByteBufferNano.writeDouble(2, this.volume);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * Uses the same conditions as writeTo. The nested range counts its tag, its length varint
         * and its own serialized size, and a set volume adds one tag byte plus eight data bytes. A
         * message with only volume 0.5 is therefore 9 bytes.
         */
        protected final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.range != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.range);
            }
            if (Double.doubleToLongBits(this.volume) != Double.doubleToLongBits(0.0)) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeDoubleSize(2, this.volume);
            }
            return computeSerializedSize;
        }

        public final GlobalTrackVolumeParam mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                // Tag 10 is field 1, length-delimited. Tag 17 is field 2 with wire type 1
                // (64-bit), the encoding used for a double.
                if (readTag != 10) {
                    if (readTag != 17) {
                        if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                            return this;
                        }
                    } else {
                        this.volume = codedInputByteBufferNano.readDouble();
                    }
                } else {
                    // An existing range is merged into rather than replaced, so two occurrences of
                    // field 1 combine, with later values of its fields overriding earlier ones.
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    codedInputByteBufferNano.readMessage(this.range);
                }
            }
        }

        public static GlobalTrackVolumeParam parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GlobalTrackVolumeParam(), byteArray);
        }

        public static GlobalTrackVolumeParam parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new GlobalTrackVolumeParam().mergeFrom(codedInputByteBufferNano);
        }
    }
    
    /**
     * Holds two enum-valued ints (fields 1 and 2) and a flag (field 3). Defaults of 0 and false
     * are never written.
     */
    public static final class EnhanceFilterParamPrivate extends MessageNano {
        private static volatile EnhanceFilterParamPrivate[] _emptyArray;
        public int dehazeFilterType;
        public int grayFilterType;
        public boolean enableCorrection;

        public static EnhanceFilterParamPrivate[] emptyArray() {
            if (EnhanceFilterParamPrivate._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EnhanceFilterParamPrivate._emptyArray == null) {
                        EnhanceFilterParamPrivate._emptyArray = new EnhanceFilterParamPrivate[0];
                    }
                }
            }
            return EnhanceFilterParamPrivate._emptyArray;
        }

        public EnhanceFilterParamPrivate() {
            this.clear();
        }

        public final EnhanceFilterParamPrivate clear() {
            this.dehazeFilterType = 0;
            this.grayFilterType = 0;
            this.enableCorrection = false;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.dehazeFilterType != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.dehazeFilterType);
            }
            if (this.grayFilterType != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.grayFilterType);
            }
            if (this.enableCorrection) {
                codedOutputByteBufferNano.writeBool(3, this.enableCorrection);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * A value from 1 to 127 takes one varint byte plus one tag byte, so dehazeFilterType 1 and
         * enableCorrection true give 2 + 2 = 4 bytes. Uses the same conditions as writeTo.
         */
        protected final int computeSerializedSize() {
            int computeSerializedSize = super.computeSerializedSize();
            if (this.dehazeFilterType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.dehazeFilterType);
            }
            if (this.grayFilterType != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.grayFilterType);
            }
            if (this.enableCorrection) {
                return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, this.enableCorrection);
            }
            return computeSerializedSize;
        }

        /**
         * Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. Enum fields are assigned only when
         * the value read is in the accepted set.
         */
        public final EnhanceFilterParamPrivate mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            int readTag;
            while (true) {
                readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 16) {
                        if (readTag != 24) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                        } else {
                            this.enableCorrection = codedInputByteBufferNano.readBool();
                        }
                    } else {
                        // Accepts values 0 through 6, which fall through to the assignment below.
                        // Any other value reaches default, whose continue moves on to the next tag
                        // and leaves grayFilterType unchanged, so reading 9 keeps the previous
                        // value (0 on a fresh instance).
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // Unknown enum values are ignored.
                        switch (readInt32) {
                            default: {
                                continue;
                            }
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                        }
                        this.grayFilterType = readInt32;
                    }
                } else {
                    // Only 0 and 1 are accepted for dehazeFilterType. Reading 2, for example,
                    // leaves the field unchanged.
                    int readInt32 = codedInputByteBufferNano.readInt32();
                    switch (readInt32) {
                        default: {
                            continue;
                        }
                        case 0:
                        case 1:
                    }
                    this.dehazeFilterType = readInt32;
                }
            }
        }

        public static EnhanceFilterParamPrivate parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnhanceFilterParamPrivate(), byteArray);
        }

        public static EnhanceFilterParamPrivate parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new EnhanceFilterParamPrivate().mergeFrom(codedInputByteBufferNano);
        }
    }
    
    /**
     * Holds a flag (field 1), an optional nested EnhanceFilterParamPrivate (field 2), a float
     * (field 3) and a repeated list of strings (field 4).
     */
    public static final class EnhanceFilterParam extends MessageNano {
        private static volatile EnhanceFilterParam[] _emptyArray;
        public boolean enableEnhanceFilter;
        /**
         * Null means absent. writeTo then skips field 2, and mergeFrom creates the object on first
         * use.
         */
        public EnhanceFilterParamPrivate privateData;
        public float sigmaNoiseVariance;
        /**
         * Starts as the shared empty string array from WireFormatNano. mergeFrom never writes into
         * the current array; it replaces it with a new, larger one.
         */
        public String[] resourceFiles;

        public static EnhanceFilterParam[] emptyArray() {
            if (EnhanceFilterParam._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EnhanceFilterParam._emptyArray == null) {
                        EnhanceFilterParam._emptyArray = new EnhanceFilterParam[0];
                    }
                }
            }
            return EnhanceFilterParam._emptyArray;
        }

        public EnhanceFilterParam() {
            this.clear();
        }

        public final EnhanceFilterParam clear() {
            this.enableEnhanceFilter = false;
            this.privateData = null;
            this.sigmaNoiseVariance = 0.0f;
            this.resourceFiles = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.enableEnhanceFilter) {
                codedOutputByteBufferNano.writeBool(1, this.enableEnhanceFilter);
            }
            if (this.privateData != null) {
                codedOutputByteBufferNano.writeMessage(2, this.privateData);
            }
            // As with doubles, the float is compared by bit pattern, so -0.0f is written and 0.0f
            // is not.
            if (Float.floatToIntBits(this.sigmaNoiseVariance) != Float.floatToIntBits(0.0f)) {
                codedOutputByteBufferNano.writeFloat(3, this.sigmaNoiseVariance);
            }
            // Each non-null entry becomes its own field-4 record, in array order. Null entries are
            // skipped, so {"a", null, "b"} writes two records and reads back as {"a", "b"}.
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                int i = 0;
                while (i < this.resourceFiles.length) {
                    String resourceFile = this.resourceFiles[i];
                    if (resourceFile != null) {
                        codedOutputByteBufferNano.writeString(4, resourceFile);
                    }
                    ++i;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.enableEnhanceFilter) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.enableEnhanceFilter);
            }
            if (this.privateData != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.privateData);
            }
            if (Float.floatToIntBits(this.sigmaNoiseVariance) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.sigmaNoiseVariance);
            }
            // Returns early when there are no entries. Otherwise it sums each non-null string's
            // length prefix and bytes, without the tag.
            if (this.resourceFiles == null || this.resourceFiles.length <= 0) {
                return size;
            }
            // For a null entry, newCount and newDataSize carry the old totals forward, so only
            // non-null strings are counted, matching writeTo. For {"ab", null}, dataSize ends at 3
            // (one length byte plus two) and count at 1, adding 4 bytes.
            int count = 0;
            int index = 0;
            int dataSize = 0;
            while (index < this.resourceFiles.length) {
                String resourceFile = this.resourceFiles[index];
                int newCount = count;
                int newDataSize = dataSize;
                if (resourceFile != null) {
                    newCount = count + 1;
                    newDataSize = dataSize + CodedOutputByteBufferNano.computeStringSizeNoTag(resourceFile);
                }
                ++index;
                dataSize = newDataSize;
                count = newCount;
            }
            // One tag byte per non-null entry.
            return size + dataSize + count * 1;
        }

        /**
         * Tag 29 is field 3 with wire type 5 (32-bit), the encoding used for a float. Tag 34 is
         * field 4, length-delimited.
         */
        public final EnhanceFilterParam mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 29) {
                            if (readTag != 34) {
                                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                    return this;
                                }
                                continue;
                            }
                            // getRepeatedFieldArrayLength counts how many field-4 records follow
                            // back to back, starting with the current one, and leaves the stream
                            // position where it was. New strings go after the existing ones: with
                            // 2 entries held and 3 consecutive records, the new array has 5 slots
                            // and the loop fills indexes 2 to 4.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                            int i = this.resourceFiles == null ? 0 : this.resourceFiles.length;
                            String[] stringArray = new String[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(this.resourceFiles, 0, stringArray, 0, i);
                            }
                            // Every entry except the last is followed by readTag, which consumes
                            // the next field-4 tag that the count already showed is there. The
                            // last entry is read without it, so the outer loop reads the following
                            // tag itself.
                            while (i < stringArray.length - 1) {
                                stringArray[i] = codedInputByteBufferNano.readString();
                                codedInputByteBufferNano.readTag();
                                ++i;
                            }
                            stringArray[i] = codedInputByteBufferNano.readString();
                            this.resourceFiles = stringArray;
                            continue;
                        }
                        this.sigmaNoiseVariance = codedInputByteBufferNano.readFloat();
                        continue;
                    }
                    // An existing privateData is merged into rather than replaced, so its fields
                    // accumulate across repeated occurrences of field 2.
                    if (this.privateData == null) {
                        this.privateData = new EnhanceFilterParamPrivate();
                    }
                    codedInputByteBufferNano.readMessage(this.privateData);
                    continue;
                }
                this.enableEnhanceFilter = codedInputByteBufferNano.readBool();
            }
        }

        /**
         * Parses a complete byte array into a fresh instance, so fields absent from the input keep
         * the defaults from clear().
         */
        public static EnhanceFilterParam parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EnhanceFilterParam(), byteArray);
        }

        public static EnhanceFilterParam parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new EnhanceFilterParam().mergeFrom(codedInputByteBufferNano);
        }
    }

    /**
     * Holds an enum-valued int (field 1), an optional TimeRange (field 2) and a repeated list of
     * MagicTouchPoint messages (field 3).
     */
    public static final class MagicTouchOverall extends MessageNano {
        private static volatile MagicTouchOverall[] _emptyArray;
        public int touchFilter;
        public TimeRange range;
        public MagicTouchPoint[] points;

        /**
         * Same lazily built, shared zero-length array scheme as the other message classes.
         */
        public static MagicTouchOverall[] emptyArray() {
            if (MagicTouchOverall._emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (MagicTouchOverall._emptyArray == null) {
                        MagicTouchOverall._emptyArray = new MagicTouchOverall[0];
                    }
                }
            }
            return MagicTouchOverall._emptyArray;
        }

        public MagicTouchOverall() {
            this.clear();
        }

        public final MagicTouchOverall clear() {
            this.touchFilter = 0;
            this.range = null;
            // Starts from MagicTouchPoint's shared empty array. mergeFrom never writes into it; it
            // builds a larger array instead.
            this.points = MagicTouchPoint.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            if (this.touchFilter != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.touchFilter);
            }
            if (this.range != null) {
                codedOutputByteBufferNano.writeMessage(2, this.range);
            }
            // Each non-null point becomes its own length-delimited field-3 record. Null entries
            // are dropped and do not come back on parse.
            if (this.points != null && this.points.length > 0) {
                int i = 0;
                while (i < this.points.length) {
                    MagicTouchPoint magicTouchPoint = this.points[i];
                    if (magicTouchPoint != null) {
                        codedOutputByteBufferNano.writeMessage(3, magicTouchPoint);
                    }
                    ++i;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.touchFilter != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.touchFilter);
            }
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.range);
            }
            if (this.points != null && this.points.length > 0) {
                // Each pass adds the size of a non-null point (tag, length prefix and body) to
                // size. newSize equals size after every pass, so returning newSize returns the
                // full total. Points with bodies of 4 and 6 bytes add 1 + 1 + 4 and 1 + 1 + 6, for
                // 14 in all.
                int newSize = size;
                for (int i = 0; i < this.points.length; ++i) {
                    MagicTouchPoint magicTouchPoint = this.points[i];
                    newSize = size;
                    if (magicTouchPoint != null) {
                        newSize = size + CodedOutputByteBufferNano.computeMessageSize(3, magicTouchPoint);
                    }
                    size = newSize;
                }
                return newSize;
            }
            return size;
        }

        public final MagicTouchOverall mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            while (true) {
                int readTag = codedInputByteBufferNano.readTag();
                if (readTag == 0) {
                    return this;
                }
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                return this;
                            }
                            continue;
                        }
                        // Uses the same append scheme as resourceFiles: count consecutive field-3
                        // records, copy the existing points, then read the new ones. Each slot
                        // gets a new MagicTouchPoint that readMessage fills within its record's
                        // length. With no points held and one record, the array has one slot, the
                        // loop is skipped and that point is read directly.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                        int i = this.points == null ? 0 : this.points.length;
                        MagicTouchPoint[] magicTouchPointArray = new MagicTouchPoint[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.points, 0, magicTouchPointArray, 0, i);
                        }
                        while (i < magicTouchPointArray.length - 1) {
                            magicTouchPointArray[i] = new MagicTouchPoint();
                            codedInputByteBufferNano.readMessage(magicTouchPointArray[i]);
                            codedInputByteBufferNano.readTag();
                            ++i;
                        }
                        magicTouchPointArray[i] = new MagicTouchPoint();
                        codedInputByteBufferNano.readMessage(magicTouchPointArray[i]);
                        this.points = magicTouchPointArray;
                        continue;
                    }
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    codedInputByteBufferNano.readMessage(this.range);
                    continue;
                }
                // Tag 8 is field 1 as a varint. Values 0 to 12 fall through to the assignment,
                // while any other value takes the default branch, whose continue skips the
                // assignment and leaves touchFilter unchanged.
                int readInt32 = codedInputByteBufferNano.readInt32();
                // Unknown enum values are ignored.
                switch (readInt32) {
                    default: {
                        continue;
                    }
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                }
                this.touchFilter = readInt32;
            }
        }

        /**
         * Parses a complete byte array into a new instance. The points array is built only from
         * the field-3 records present.
         */
        public static MagicTouchOverall parseFrom(byte[] byteArray) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MagicTouchOverall(), byteArray);
        }

        /**
         * Reads from a stream already positioned and limited by the caller, into a fresh instance.
         */
        public static MagicTouchOverall parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return new MagicTouchOverall().mergeFrom(codedInputByteBufferNano);
        }
    }

  /*
   * Defines protocol buffer (nano runtime) message classes that turn small groups of settings into
   * bytes and back: a timed touch point, a time-effect entry with a nested range, three float
   * thresholds, three seek flags, and a block of computed project values with a nested configuration
   * message. Every class follows one cycle. clear() resets fields to zero defaults and marks the
   * cached size stale. computeSerializedSize() sums the bytes of each non-default field, and
   * writeTo() emits those same fields in field-number order. mergeFrom() reads tags until end of
   * input and dispatches on field number plus wire type.
   */
  /**
   * Serves only as a container for the nested static message classes; it declares no methods of its
   * own.
   */

    /**
     * Carries field 1 as a double, fields 2 and 3 as floats and field 4 as an int32, each omitted
     * from the output when it holds its zero default.
     */
    public static final class MagicTouchPoint extends MessageNano {
        /**
         * One shared zero-length array per class, so callers needing an empty array of this type
         * never allocate a new one.
         */
        private static volatile MagicTouchPoint[] _emptyArray;
        public double time;
        public float touchX;
        public float touchY;
        public int touchEvent;

        public static MagicTouchPoint[] emptyArray() {
            // Double-checked locking: the volatile field lets the unlocked first check see a fully
            // built array, and the second check inside the lock stops two racing threads from each
            // creating one.
            if (_emptyArray == null) {
                // The lock object is shared by every nano message class, so this lazy creation
                // briefly contends with the same step in the other classes.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MagicTouchPoint[0];
                    }
                }
            }
            return _emptyArray;
        }


        public MagicTouchPoint() {
            // Starting from clear() gives a new instance the same state as a reset one, so
            // parseFrom always merges into all-default fields.
            clear();
        }

        public MagicTouchPoint clear() {
            time = 0.0;
            touchX = 0F;
            touchY = 0F;
            touchEvent = 0;
            // Setting -1 marks the cached serialized size as unknown, so the library recomputes it
            // instead of reusing a length measured before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Comparing raw bits instead of using == means only positive zero is skipped: -0.0 has
            // different bits and is written, and NaN, which never equals itself under ==, is also
            // written.
            if (Double.doubleToLongBits(this.time)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(1, this.time);
            }

            if (Float.floatToIntBits(this.touchX)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(2, this.touchX);
            }

            if (Float.floatToIntBits(this.touchY)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(3, this.touchY);
            }

            // A negative event code is sign-extended to 64 bits on the wire, so it costs a 10-byte
            // varint plus the tag byte.
            if (this.touchEvent != 0) {
                output.writeInt32(4, this.touchEvent);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This method must test exactly the same conditions as writeTo, because a parent
            // message writes this length before the bytes. Example: time=1.5, touchX=0, touchY=2,
            // touchEvent=1 gives 1+8 for the double, 0 for touchX, 1+4 for touchY and 1+1 for the
            // event, 16 bytes in all.
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.time)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(1, this.time);
            }

            if (Float.floatToIntBits(this.touchX)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(2, this.touchX);
            }

            if (Float.floatToIntBits(this.touchY)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(3, this.touchY);
            }

            if (this.touchEvent != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.touchEvent);
            }

            return size;
        }

        @Override
        public MagicTouchPoint mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is the field number shifted left by three, OR'd with the wire type;
                // readTag returns 0 once the buffer or the current length limit is exhausted,
                // which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped and dropped, because this class keeps no
                        // unknown-field storage, so re-serializing a parsed message loses them; a
                        // false result, as for an end-group tag, stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 9 is field 1 with wire type 1 (fixed 64-bit). If field 1 arrives with any
                    // other wire type it falls to the default branch and is skipped rather than
                    // read.
                    case 9: {
                        this.time = input.readDouble();
                        break;
                    }
                    // 21 is field 2 with wire type 5 (fixed 32-bit); 29 below is field 3 with the
                    // same wire type.
                    case 21: {
                        this.touchX = input.readFloat();
                        break;
                    }
                    case 29: {
                        this.touchY = input.readFloat();
                        break;
                    }
                    // 32 is field 4 as a varint. When a field appears more than once, each read
                    // overwrites the last, so the final occurrence wins.
                    case 32: {
                        this.touchEvent = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static MagicTouchPoint parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Malformed or truncated bytes raise InvalidProtocolBufferNanoException; fields absent
            // from the data keep the zero defaults set by the constructor.
            return MessageNano.mergeFrom(new MagicTouchPoint(), data);
        }

        public static MagicTouchPoint parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until the stream ends or reaches its current limit, so a caller reading an
            // embedded message must set that limit first.
            return new MagicTouchPoint().mergeFrom(input);
        }
    }

    /**
     * Holds a nested range in field 1, an enumerated type in field 2, a double in field 3, an
     * int32 in field 4 and an unsigned 64-bit value in field 5.
     */
    public static final class TimeEffectParam extends MessageNano {
        private static volatile TimeEffectParam[] _emptyArray;
        /**
         * Null means the range is absent and nothing is written for field 1; a non-null range is
         * always written, even if all its own fields are defaults.
         */
        public TimeRange range;
        public int timeEffectType;
        public int effectRepeatTimes;
        public double effectSlowSpeed;
        public long id;

        public static TimeEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }


        public TimeEffectParam() {
            clear();
        }

        public TimeEffectParam clear() {
            range = null;
            timeEffectType = 0;
            // Resets fields in a different order from their declaration; the order has no effect,
            // but every field must be listed here or a reused instance would carry old values into
            // mergeFrom.
            effectSlowSpeed = 0.0;
            effectRepeatTimes = 0;
            id = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.range != null) {
                // Writes the tag, the nested message's length and then its body. An all-default
                // range still costs the tag byte plus a zero-length byte, two bytes in all.
                output.writeMessage(1, this.range);
            }

            if (this.timeEffectType != 0) {
                output.writeInt32(2, this.timeEffectType);
            }

            if (Double.doubleToLongBits(this.effectSlowSpeed)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.effectSlowSpeed);
            }

            if (this.effectRepeatTimes != 0) {
                output.writeInt32(4, this.effectRepeatTimes);
            }

            // id is written as unsigned: a negative long becomes a 10-byte varint and reads back
            // with the same bits through readUInt64.
            if (this.id != 0) {
                output.writeUInt64(5, this.id);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.range);
            }

            if (this.timeEffectType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.timeEffectType);
            }

            if (Double.doubleToLongBits(this.effectSlowSpeed)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(3, this.effectSlowSpeed);
            }

            if (this.effectRepeatTimes != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.effectRepeatTimes);
            }

            // Example: id=300 needs nine bits, so its varint takes 2 bytes, plus 1 tag byte,
            // giving 3.
            if (this.id != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(5, this.id);
            }

            return size;
        }

        @Override
        public TimeEffectParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing range is merged into, not replaced, so a second field-1
                        // entry combines with the first, and merging into a reused instance keeps
                        // its old range values unless clear() ran first.
                        if (this.range == null) {
                            this.range = new TimeRange();
                        }
                        input.readMessage(this.range);
                        break;
                    }
                    case 16: {
                        // 16 is field 2 as a varint; the value is read in full before being
                        // checked against the accepted set.
                        int value = input.readInt32();
                        // Unknown enum values are ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // Only 0 through 3 are stored; any other value leaves
                                // timeEffectType as it was (0 on a fresh instance) and is not kept
                                // for re-serialization.
                                this.timeEffectType = value;
                                break;
                        }
                        break;
                    }
                    // 25 is field 3 as fixed 64-bit, 32 below is field 4 as a varint, and 40 is
                    // field 5 as a varint.
                    case 25: {
                        this.effectSlowSpeed = input.readDouble();
                        break;
                    }
                    case 32: {
                        this.effectRepeatTimes = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.id = input.readUInt64();
                        break;
                    }
                }
            }
        }

        public static TimeEffectParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeEffectParam(), data);
        }

        public static TimeEffectParam parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TimeEffectParam().mergeFrom(input);
        }
    }

    /**
     * Three float thresholds in fields 1 to 3, each omitted when it is positive zero.
     */
    public static final class CorrectionConfig extends MessageNano {
        private static volatile CorrectionConfig[] _emptyArray;
        public float sigmaNoiseVariance;
        public float correctionThresholdLow;
        public float correctionThresholdHigh;

        public static CorrectionConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CorrectionConfig[0];
                    }
                }
            }
            return _emptyArray;
        }


        public CorrectionConfig() {
            clear();
        }

        public CorrectionConfig clear() {
            sigmaNoiseVariance = 0F;
            correctionThresholdLow = 0F;
            correctionThresholdHigh = 0F;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // As with the doubles above, -0.0F and NaN differ in bits from 0.0F and are therefore
            // written.
            if (Float.floatToIntBits(this.sigmaNoiseVariance)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(1, this.sigmaNoiseVariance);
            }

            if (Float.floatToIntBits(this.correctionThresholdLow)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(2, this.correctionThresholdLow);
            }

            if (Float.floatToIntBits(this.correctionThresholdHigh)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(3, this.correctionThresholdHigh);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-zero float costs one tag byte plus four data bytes, so this message is at
            // most 15 bytes.
            if (Float.floatToIntBits(this.sigmaNoiseVariance)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(1, this.sigmaNoiseVariance);
            }

            if (Float.floatToIntBits(this.correctionThresholdLow)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(2, this.correctionThresholdLow);
            }

            if (Float.floatToIntBits(this.correctionThresholdHigh)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano
                        .computeFloatSize(3, this.correctionThresholdHigh);
            }

            return size;
        }

        @Override
        public CorrectionConfig mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 13 is field 1 with wire type 5; 21 and 29 are fields 2 and 3 with the same
                    // wire type.
                    case 13: {
                        this.sigmaNoiseVariance = input.readFloat();
                        break;
                    }
                    case 21: {
                        this.correctionThresholdLow = input.readFloat();
                        break;
                    }
                    case 29: {
                        this.correctionThresholdHigh = input.readFloat();
                        break;
                    }
                }
            }
        }

        public static CorrectionConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CorrectionConfig(), data);
        }

        public static CorrectionConfig parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CorrectionConfig().mergeFrom(input);
        }
    }

    /**
     * Three boolean flags in fields 1 to 3; all default to false.
     */
    public static final class FastSeekOption extends MessageNano {
        private static volatile FastSeekOption[] _emptyArray;
        public boolean disableContinuousForwardFastSeek;
        public boolean disableContinuousBackwardFastSeek;
        public boolean continuousBackwardSeekAllowPriorFrames;

        public static FastSeekOption[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FastSeekOption[0];
                    }
                }
            }
            return _emptyArray;
        }


        public FastSeekOption() {
            clear();
        }

        public FastSeekOption clear() {
            disableContinuousForwardFastSeek = false;
            disableContinuousBackwardFastSeek = false;
            continuousBackwardSeekAllowPriorFrames = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only true is written; a missing field reads back as false, so false and absent
            // cannot be told apart on the wire.
            if (this.disableContinuousForwardFastSeek != false) {
                output.writeBool(1, this.disableContinuousForwardFastSeek);
            }

            if (this.disableContinuousBackwardFastSeek != false) {
                output.writeBool(2, this.disableContinuousBackwardFastSeek);
            }

            if (this.continuousBackwardSeekAllowPriorFrames != false) {
                output.writeBool(3, this.continuousBackwardSeekAllowPriorFrames);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each true flag costs a tag byte and a one-byte value, so the message is 0 to 6
            // bytes.
            if (this.disableContinuousForwardFastSeek != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, this.disableContinuousForwardFastSeek);
            }

            if (this.disableContinuousBackwardFastSeek != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(2, this.disableContinuousBackwardFastSeek);
            }

            if (this.continuousBackwardSeekAllowPriorFrames != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, this.continuousBackwardSeekAllowPriorFrames);
            }

            return size;
        }

        @Override
        public FastSeekOption mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8, 16 and 24 are fields 1, 2 and 3 as varints. readBool treats any non-zero
                    // varint as true.
                    case 8: {
                        this.disableContinuousForwardFastSeek = input.readBool();
                        break;
                    }
                    case 16: {
                        this.disableContinuousBackwardFastSeek = input.readBool();
                        break;
                    }
                    case 24: {
                        this.continuousBackwardSeekAllowPriorFrames = input.readBool();
                        break;
                    }
                }
            }
        }

        public static FastSeekOption parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FastSeekOption(), data);
        }

        public static FastSeekOption parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FastSeekOption().mergeFrom(input);
        }
    }

    /**
     * Holds computed width, height, frame rate and duration, an asset count, two seek flags, a
     * nested configuration message, and two export edge lengths.
     */
    public static final class VideoEditorProjectPrivate extends MessageNano {
        private static volatile VideoEditorProjectPrivate[] _emptyArray;
        public int computedWidth;
        public int computedHeight;
        public double computedFps;
        public double computedDuration;
        public int inputTrackAssetsNumber;
        public boolean disableSeekOptDiscardNonRef;
        public boolean disableSeekOptDiscardMediacodecOutput;
        /**
         * Null means absent; when non-null it is written as a length-delimited field 9, even if
         * its own fields are all defaults.
         */
        public PrivateHighFpsDegradationConfig highFpsDowngradingConfig;
        public int exportLongEdge;
        public int exportShortEdge;

        public static VideoEditorProjectPrivate[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoEditorProjectPrivate[0];
                    }
                }
            }
            return _emptyArray;
        }


        public VideoEditorProjectPrivate() {
            clear();
        }

        public VideoEditorProjectPrivate clear() {
            computedWidth = 0;
            computedHeight = 0;
            computedFps = 0.0;
            computedDuration = 0.0;
            inputTrackAssetsNumber = 0;
            disableSeekOptDiscardNonRef = false;
            disableSeekOptDiscardMediacodecOutput = false;
            highFpsDowngradingConfig = null;
            exportLongEdge = 0;
            exportShortEdge = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order, 1 through 11, matching the order
            // used by computeSerializedSize.
            if (this.computedWidth != 0) {
                output.writeInt32(1, this.computedWidth);
            }

            if (this.computedHeight != 0) {
                output.writeInt32(2, this.computedHeight);
            }

            if (Double.doubleToLongBits(this.computedFps)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.computedFps);
            }

            if (Double.doubleToLongBits(this.computedDuration)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(4, this.computedDuration);
            }

            if (this.inputTrackAssetsNumber != 0) {
                output.writeInt32(5, this.inputTrackAssetsNumber);
            }

            // Booleans use field numbers 7 and 8 and are written only when true.
            if (this.disableSeekOptDiscardNonRef != false) {
                output.writeBool(7, this.disableSeekOptDiscardNonRef);
            }

            if (this.disableSeekOptDiscardMediacodecOutput != false) {
                output.writeBool(8, this.disableSeekOptDiscardMediacodecOutput);
            }

            if (this.highFpsDowngradingConfig != null) {
                output.writeMessage(9, this.highFpsDowngradingConfig);
            }

            if (this.exportLongEdge != 0) {
                output.writeInt32(10, this.exportLongEdge);
            }

            if (this.exportShortEdge != 0) {
                output.writeInt32(11, this.exportShortEdge);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Int32 sizes depend on value: a width of 1920 is a 2-byte varint plus 1 tag byte,
            // while any negative value costs 11 bytes.
            if (this.computedWidth != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.computedWidth);
            }

            if (this.computedHeight != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.computedHeight);
            }

            if (Double.doubleToLongBits(this.computedFps)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(3, this.computedFps);
            }

            if (Double.doubleToLongBits(this.computedDuration)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(4, this.computedDuration);
            }

            if (this.inputTrackAssetsNumber != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, this.inputTrackAssetsNumber);
            }

            if (this.disableSeekOptDiscardNonRef != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, this.disableSeekOptDiscardNonRef);
            }

            if (this.disableSeekOptDiscardMediacodecOutput != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(8, this.disableSeekOptDiscardMediacodecOutput);
            }

            if (this.highFpsDowngradingConfig != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(9, this.highFpsDowngradingConfig);
            }

            if (this.exportLongEdge != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(10, this.exportLongEdge);
            }

            if (this.exportShortEdge != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(11, this.exportShortEdge);
            }

            return size;
        }

        @Override
        public VideoEditorProjectPrivate mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.computedWidth = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.computedHeight = input.readInt32();
                        break;
                    }
                    // 25 is field 3 and 33 is field 4, both fixed 64-bit, each taking 8 data bytes
                    // whatever the value.
                    case 25: {
                        this.computedFps = input.readDouble();
                        break;
                    }
                    case 33: {
                        this.computedDuration = input.readDouble();
                        break;
                    }
                    case 40: {
                        this.inputTrackAssetsNumber = input.readInt32();
                        break;
                    }
                    // 56 is field 7 and 64 is field 8, both varints.
                    case 56: {
                        this.disableSeekOptDiscardNonRef = input.readBool();
                        break;
                    }
                    case 64: {
                        this.disableSeekOptDiscardMediacodecOutput = input.readBool();
                        break;
                    }
                    // 74 is field 9, length-delimited; an existing config is merged into rather
                    // than replaced, as with the range in TimeEffectParam.
                    case 74: {
                        if (this.highFpsDowngradingConfig == null) {
                            this.highFpsDowngradingConfig = new PrivateHighFpsDegradationConfig();
                        }
                        input.readMessage(this.highFpsDowngradingConfig);
                        break;
                    }
                    // 80 is field 10 and 88 is field 11, both varints; negative edge values are
                    // accepted as read.
                    case 80: {
                        this.exportLongEdge = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.exportShortEdge = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static VideoEditorProjectPrivate parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Any field left out of the bytes keeps the zero or null default set by the
            // constructor's clear().
            return MessageNano.mergeFrom(new VideoEditorProjectPrivate(), data);
        }

        public static VideoEditorProjectPrivate parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // The new instance starts cleared, so the result holds only what this stream supplies,
            // up to its end or current limit.
            return new VideoEditorProjectPrivate().mergeFrom(input);
        }
    }

  /*
   * Protocol buffer nano message classes for touch effects, visual effects, camera movement
   * parameters and RGBA colors, each able to reset itself, serialize, report its encoded size and
   * parse from bytes. Every class follows the same cycle: clear sets every field to its default,
   * writeTo and computeSerializedSize walk the same fields in field-number order and skip default
   * values, and mergeFrom reads tags until end of input, folding values into the current object.
   * VisualEffectParam adds a one-of slot that holds a camera movement message only while its case
   * number is 4. The only shared state is each class's lazily created empty array, guarded by the
   * library's common init lock.
   */
  /**
   * Groups the message classes as nested types; an interface holding them makes each class
   * implicitly public and static, so callers write EditorSdk2.Color and so on.
   */

    /**
     * Message with an optional time range (field 1), an effect type stored as a plain int (field
     * 2) and an unsigned 64-bit id (field 3).
     */
    final class TouchEffectParam extends MessageNano {
        /**
         * Volatile so the double-checked creation in emptyArray publishes a fully built array to
         * other threads.
         */
        private static volatile TouchEffectParam[] _emptyArray;
        public long id;
        public TimeRange range;
        public int touchEffectType;

        /**
         * Returns one shared zero-length array; the second null check inside the lock stops two
         * racing threads from each creating their own.
         */
        public static TouchEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TouchEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TouchEffectParam() {
            clear();
        }

        /**
         * Returns this so calls can be chained; a message reused after clear encodes to zero bytes
         * until a field is set again.
         */
        public TouchEffectParam clear() {
            this.range = null;
            this.touchEffectType = 0;
            this.id = 0;
            // The value -1 marks the cached encoded size as unknown, so a later size query
            // recomputes it rather than reusing a stale value.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Fields left at default (null range, type 0, id 0) are not written, so a freshly cleared
         * message encodes to nothing.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.range != null) {
                output.writeMessage(1, this.range);
            }
            // For example type 3 writes the tag byte 16 and then the value byte 3, two bytes in
            // all; a negative type would still be written, as a ten-byte varint.
            if (this.touchEffectType != 0) {
                output.writeInt32(2, this.touchEffectType);
            }
            // The id is written as an unsigned varint, so a negative long is written as a large
            // unsigned value and always takes ten bytes after the tag.
            if (this.id != 0) {
                output.writeUInt64(3, this.id);
            }
            super.writeTo(output);
        }

        /**
         * Must test the same conditions as writeTo, or the size reported ahead of a nested write
         * would disagree with the bytes actually written.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.range);
            }
            if (this.touchEffectType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.touchEffectType);
            }
            if (this.id != 0) {
                // Returning early on the last field adds the same amount as the other branches;
                // any field added later must go before this return.
                return size + CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
            }
            return size;
        }

        /**
         * Each tag packs the field number shifted left by three with the wire type, so 10 is field
         * 1 length-delimited, 16 is field 2 varint and 24 is field 3 varint.
         */
        public TouchEffectParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A zero tag means the input is exhausted, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // An existing range is reused, so a second field-1 entry merges into the first
                    // rather than replacing it; scalar fields instead take the last value read.
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                } else if (tag == 16) {
                    // The varint is consumed before the check, so a rejected value still advances
                    // the input correctly.
                    int value = input.readInt32();
                    // Values outside the known enum range are ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                            this.touchEffectType = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 24) {
                    this.id = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Builds a new message and fills it from the whole byte array through the library's static
         * merge helper.
         */
        public static TouchEffectParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TouchEffectParam(), data);
        }

        /**
         * Reads from the given stream position until its end or a stopping tag, leaving the stream
         * positioned after what was consumed.
         */
        public static TouchEffectParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TouchEffectParam().mergeFrom(input);
        }
    }

    /**
     * Start and target positions and box sizes, all 32-bit floats in fields 1 to 8, each sent as a
     * fixed four-byte value.
     */
    final class VisualEffectCameraMovementParams extends MessageNano {
        private static volatile VisualEffectCameraMovementParams[] _emptyArray;
        public float startBoxH;
        public float startBoxW;
        public float startX;
        public float startY;
        public float targetBoxH;
        public float targetBoxW;
        public float targetX;
        public float targetY;

        public static VisualEffectCameraMovementParams[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisualEffectCameraMovementParams[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VisualEffectCameraMovementParams() {
            clear();
        }

        public VisualEffectCameraMovementParams clear() {
            this.startX = 0.0f;
            this.startY = 0.0f;
            this.startBoxW = 0.0f;
            this.startBoxH = 0.0f;
            this.targetX = 0.0f;
            this.targetY = 0.0f;
            this.targetBoxW = 0.0f;
            this.targetBoxH = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Bit patterns are compared rather than values, so negative zero and NaN differ from
         * positive zero and are written, while only positive zero is skipped.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Float.floatToIntBits(this.startX) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(1, this.startX);
            }
            if (Float.floatToIntBits(this.startY) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(2, this.startY);
            }
            if (Float.floatToIntBits(this.startBoxW) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.startBoxW);
            }
            if (Float.floatToIntBits(this.startBoxH) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, this.startBoxH);
            }
            if (Float.floatToIntBits(this.targetX) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(5, this.targetX);
            }
            if (Float.floatToIntBits(this.targetY) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(6, this.targetY);
            }
            if (Float.floatToIntBits(this.targetBoxW) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(7, this.targetBoxW);
            }
            if (Float.floatToIntBits(this.targetBoxH) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(8, this.targetBoxH);
            }
            super.writeTo(output);
        }

        /**
         * Each present float costs five bytes, one tag byte and four data bytes; with startX and
         * targetX both set to 0.5 the result is 10.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.startX) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.startX);
            }
            if (Float.floatToIntBits(this.startY) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.startY);
            }
            if (Float.floatToIntBits(this.startBoxW) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.startBoxW);
            }
            if (Float.floatToIntBits(this.startBoxH) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.startBoxH);
            }
            if (Float.floatToIntBits(this.targetX) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.targetX);
            }
            if (Float.floatToIntBits(this.targetY) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.targetY);
            }
            if (Float.floatToIntBits(this.targetBoxW) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.targetBoxW);
            }
            if (Float.floatToIntBits(this.targetBoxH) != Float.floatToIntBits(0.0f)) {
                return size + CodedOutputByteBufferNano.computeFloatSize(8, this.targetBoxH);
            }
            return size;
        }

        /**
         * Float fields use wire type 5, so field n has tag n times eight plus five: 13 for field 1
         * up to 69 for field 8.
         */
        public VisualEffectCameraMovementParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 13) {
                    this.startX = input.readFloat();
                } else if (tag == 21) {
                    this.startY = input.readFloat();
                } else if (tag == 29) {
                    this.startBoxW = input.readFloat();
                } else if (tag == 37) {
                    this.startBoxH = input.readFloat();
                } else if (tag == 45) {
                    this.targetX = input.readFloat();
                } else if (tag == 53) {
                    this.targetY = input.readFloat();
                } else if (tag == 61) {
                    this.targetBoxW = input.readFloat();
                } else if (tag == 69) {
                    this.targetBoxH = input.readFloat();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static VisualEffectCameraMovementParams parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisualEffectCameraMovementParams(), data);
        }

        public static VisualEffectCameraMovementParams parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VisualEffectCameraMovementParams().mergeFrom(input);
        }
    }

    /**
     * RGBA color with four float channels in fields 1 to 4; an all-zero color encodes to no bytes.
     */
    final class Color extends MessageNano {
        private static volatile Color[] _emptyArray;
        public float alpha;
        public float blue;
        public float green;
        public float red;

        public static Color[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Color[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Color() {
            clear();
        }

        public Color clear() {
            this.red = 0.0f;
            this.green = 0.0f;
            this.blue = 0.0f;
            this.alpha = 0.0f;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Channels are written in red, green, blue, alpha order, and any channel whose bits equal
         * positive zero is left out.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (Float.floatToIntBits(this.red) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(1, this.red);
            }
            if (Float.floatToIntBits(this.green) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(2, this.green);
            }
            if (Float.floatToIntBits(this.blue) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(3, this.blue);
            }
            if (Float.floatToIntBits(this.alpha) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(4, this.alpha);
            }
            super.writeTo(output);
        }

        /**
         * Opaque red, red 1.0 and alpha 1.0, gives two five-byte fields, so 10 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.red) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.red);
            }
            if (Float.floatToIntBits(this.green) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.green);
            }
            if (Float.floatToIntBits(this.blue) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.blue);
            }
            if (Float.floatToIntBits(this.alpha) != Float.floatToIntBits(0.0f)) {
                return size + CodedOutputByteBufferNano.computeFloatSize(4, this.alpha);
            }
            return size;
        }

        /**
         * Tags 13, 21, 29 and 37 are fields 1 to 4 with the fixed 32-bit wire type; a channel
         * missing from the input keeps its current value.
         */
        public Color mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 13) {
                    this.red = input.readFloat();
                } else if (tag == 21) {
                    this.green = input.readFloat();
                } else if (tag == 29) {
                    this.blue = input.readFloat();
                } else if (tag == 37) {
                    this.alpha = input.readFloat();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Color parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Color(), data);
        }

        public static Color parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Color().mergeFrom(input);
        }
    }

    /**
     * Message with a time range, effect type and id like TouchEffectParam, plus a one-of slot
     * whose only member is the camera movement message in field 4.
     */
    final class VisualEffectParam extends MessageNano {
        /**
         * Field number of the camera movement member; it is also the case value stored when that
         * member is set.
         */
        public static final int CAMERA_MOVEMENT_PARAMS_FIELD_NUMBER = 4;
        private static volatile VisualEffectParam[] _emptyArray;
        public long id;
        public TimeRange range;
        /**
         * Holds the one-of member object; its meaning is given only by the case value beside it.
         */
        private Object visualEffectParams_;
        /**
         * Zero means no member is set; 4 means the slot holds a VisualEffectCameraMovementParams.
         */
        private int visualEffectParamsCase_;
        public int visualEffectType;

        public VisualEffectParam() {
            this.visualEffectParamsCase_ = 0;
            clear();
        }

        public int getVisualEffectParamsCase() {
            return this.visualEffectParamsCase_;
        }

        /**
         * Resets only the one-of slot and leaves range, type and id untouched, unlike clear.
         */
        public VisualEffectParam clearVisualEffectParams() {
            this.visualEffectParamsCase_ = 0;
            this.visualEffectParams_ = null;
            return this;
        }

        public static VisualEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VisualEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public boolean hasCameraMovementParams() {
            return this.visualEffectParamsCase_ == 4;
        }

        /**
         * Returns null whenever the case is not 4, so callers must check for null or call
         * hasCameraMovementParams first.
         */
        public VisualEffectCameraMovementParams getCameraMovementParams() {
            if (this.visualEffectParamsCase_ == 4) {
                return (VisualEffectCameraMovementParams) this.visualEffectParams_;
            }
            return null;
        }

        /**
         * Null is rejected so the case can never be 4 with an empty slot, which writeTo relies on
         * when it casts and writes the member.
         */
        public VisualEffectParam setCameraMovementParams(VisualEffectCameraMovementParams value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.visualEffectParamsCase_ = 4;
            this.visualEffectParams_ = value;
            return this;
        }

        public VisualEffectParam clear() {
            this.range = null;
            this.visualEffectType = 0;
            this.id = 0;
            // Clearing goes through clearVisualEffectParams so the case and the slot are reset
            // together.
            clearVisualEffectParams();
            this.cachedSize = -1;
            return this;
        }

        /**
         * The one-of member is written last, after the plain fields, still in field-number order.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.range != null) {
                output.writeMessage(1, this.range);
            }
            if (this.visualEffectType != 0) {
                output.writeInt32(2, this.visualEffectType);
            }
            if (this.id != 0) {
                output.writeUInt64(3, this.id);
            }
            // Writing is driven by the case value; the slot object alone is never checked.
            if (this.visualEffectParamsCase_ == 4) {
                output.writeMessage(4, (MessageNano) this.visualEffectParams_);
            }
            super.writeTo(output);
        }

        /**
         * Shares its conditions with writeTo; the one-of branch adds the member's own size plus
         * its tag and length prefix.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.range != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.range);
            }
            if (this.visualEffectType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.visualEffectType);
            }
            if (this.id != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
            }
            if (this.visualEffectParamsCase_ == 4) {
                return size + CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) this.visualEffectParams_);
            }
            return size;
        }

        public VisualEffectParam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.range == null) {
                        this.range = new TimeRange();
                    }
                    input.readMessage(this.range);
                } else if (tag == 16) {
                    // Accepted types run from 0 to 13 and from 29 to 43; a value such as 20 falls
                    // to default and leaves the current type unchanged.
                    int value = input.readInt32();
                    // Values outside the known enum ranges are ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                            this.visualEffectType = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 24) {
                    this.id = input.readUInt64();
                } else if (tag == 34) {
                    // An existing camera movement member is merged into; when the slot held
                    // nothing, a new object replaces it.
                    if (this.visualEffectParamsCase_ != 4) {
                        this.visualEffectParams_ = new VisualEffectCameraMovementParams();
                    }
                    input.readMessage((MessageNano) this.visualEffectParams_);
                    // The case is set only after the nested message has been read.
                    this.visualEffectParamsCase_ = 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Same helper as the other classes; the new message starts cleared, so absent fields keep
         * their defaults.
         */
        public static VisualEffectParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VisualEffectParam(), data);
        }

        public static VisualEffectParam parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new VisualEffectParam().mergeFrom(input);
        }
    }

  /*
   * Defines protocol buffer nano messages that describe sub-assets placed over a video edit:
   * animated assets with keyframe lists, plain sub-assets, and chroma-key settings, each serialized
   * through the nano runtime. Every message follows the same cycle. clear() sets proto3-style
   * defaults, computeSerializedSize() and writeTo() skip fields still at those defaults and must
   * test the same conditions in the same field order, and mergeFrom() reads tags until the input
   * ends. AnimatedSubAsset owns an array of SubAssetAnimationKeyFrame and may hold a
   * ChromaKeyConfig, while other nested types such as TimeRange or AssetTransform are only
   * referenced by field. Instances are mutable and have no synchronization apart from the shared
   * lazy empty-array caches.
   */
  /**
   * Member classes declared inside an interface are implicitly public and static, so each message is
   * used as EditorSdk2.AnimatedSubAsset and so on, with no outer instance.
   */

  /**
   * 一个动图资产
   */
  final class AnimatedSubAsset extends
      MessageNano {
    /**
     * Shared zero-length array, published through a volatile field so that a thread seeing it
     * non-null also sees a fully built array.
     */
    private static volatile AnimatedSubAsset[] _emptyArray;
    /**
     * Double-checked lazy creation under the runtime-wide lock. The unlocked first test avoids
     * locking after the first call, and the second test inside the lock stops two racing threads
     * from each storing a different array. Every caller gets the same instance.
     */
    public static AnimatedSubAsset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AnimatedSubAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * 动图媒体ID
     */
    public long assetId;

    /**
     * 动图资产路径
     */
    public String assetPath;

    /**
     * 动图资产探查信息
     */
    public ProbedFile probedAssetFile;

    /**
     * 关键帧列表
     */
    public SubAssetAnimationKeyFrame[] keyFrames;

    /**
     * 动图在视频中的显示时间范围
     */
    public TimeRange displayRange;

    /**
     * 动图相关自定义信息
     */
    public String opaque;

    /**
     * 动图资源ID
     */
    public long dataId;

    /**
     * 透明度信息
     */
    public int alphaInfo;

    /**
     * 渲染方式
     */
    public int renderType;

    /**
     * 输出宽度（像素）
     */
    public int outputWidth;

    /**
     * 输出高度（像素）
     */
    public int outputHeight;

    /**
     * 动图在外部业务id
     */
    public String externalAssetId;

    /**
     * 动图资产的裁剪范围
     */
    public TimeRange clippedRange;

    /**
     * 动图对应的抠图配置
     */
    public ChromaKeyConfig chromakeyConfig;

    /**
     * 动图裁剪配置
     */
    public CropOptions cropOptions;

    /**
     * 文件解析选项
     */
    public InputFileOptions fileDecodeOptions;

    /**
     * 动图资产是否为变换后的资产
     */
    public int assetTransformFlag;

    /**
     * Starts from the defaults set by clear(), so a new instance writes none of its own fields.
     */
    public AnimatedSubAsset() {
      clear();
    }

    /**
     * Resets every field to the value writeTo treats as absent: 0, empty string, null, or the
     * shared empty keyframe array. Setting cachedSize to -1 drops any size remembered by an
     * earlier getSerializedSize, which would be stale once fields change. Returns this so a reset
     * can be chained.
     */
    public final AnimatedSubAsset clear() {
      assetId = 0L;
      assetPath = "";
      probedAssetFile = null;
      // After a reset keyFrames is an empty array, not null, although a caller may still assign
      // null, which both writers tolerate.
      keyFrames = SubAssetAnimationKeyFrame.emptyArray();
      displayRange = null;
      opaque = "";
      dataId = 0L;
      alphaInfo = 0;
      renderType = 0;
      outputWidth = 0;
      outputHeight = 0;
      externalAssetId = "";
      clippedRange = null;
      chromakeyConfig = null;
      cropOptions = null;
      fileDecodeOptions = null;
      assetTransformFlag = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field-number order and skips any at its default, so a stored 0 or
     * "" cannot be told apart on the wire from an unset field. The tests here must match
     * computeSerializedSize exactly, or the length prefix of any enclosing message would disagree
     * with the bytes actually written.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A long is written as uint64, so a negative assetId still round-trips but takes the full
      // ten varint bytes.
      if (this.assetId != 0L) {
        output.writeUInt64(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        output.writeMessage(3, this.probedAssetFile);
      }
      // Each keyframe becomes its own field-4 record. Null slots are skipped here and in the size
      // count, so they disappear after a round trip.
      if (this.keyFrames != null && this.keyFrames.length > 0) {
        for (int i = 0; i < this.keyFrames.length; i++) {
          SubAssetAnimationKeyFrame element = this.keyFrames[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.displayRange != null) {
        output.writeMessage(5, this.displayRange);
      }
      if (!this.opaque.equals("")) {
        output.writeString(6, this.opaque);
      }
      if (this.dataId != 0L) {
        output.writeUInt64(7, this.dataId);
      }
      if (this.alphaInfo != 0) {
        output.writeInt32(8, this.alphaInfo);
      }
      if (this.renderType != 0) {
        output.writeInt32(9, this.renderType);
      }
      if (this.outputWidth != 0) {
        output.writeInt32(10, this.outputWidth);
      }
      if (this.outputHeight != 0) {
        output.writeInt32(11, this.outputHeight);
      }
      if (!this.externalAssetId.equals("")) {
        output.writeString(12, this.externalAssetId);
      }
      if (this.clippedRange != null) {
        output.writeMessage(13, this.clippedRange);
      }
      if (this.chromakeyConfig != null) {
        output.writeMessage(14, this.chromakeyConfig);
      }
      if (this.cropOptions != null) {
        output.writeMessage(15, this.cropOptions);
      }
      if (this.fileDecodeOptions != null) {
        output.writeMessage(16, this.fileDecodeOptions);
      }
      if (this.assetTransformFlag != 0) {
        output.writeInt32(17, this.assetTransformFlag);
      }
      // Lets the base class append its own part after all declared fields.
      super.writeTo(output);
    }

    /**
     * Sums tag-plus-payload sizes for exactly the fields writeTo emits. Example: with only assetId
     * = 5 set, field 1 costs one tag byte (8) plus one varint byte, giving 2 on top of the base
     * size.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.probedAssetFile);
      }
      if (this.keyFrames != null && this.keyFrames.length > 0) {
        for (int i = 0; i < this.keyFrames.length; i++) {
          SubAssetAnimationKeyFrame element = this.keyFrames[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (this.displayRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.displayRange);
      }
      if (!this.opaque.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, this.opaque);
      }
      if (this.dataId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(7, this.dataId);
      }
      if (this.alphaInfo != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.alphaInfo);
      }
      if (this.renderType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.renderType);
      }
      if (this.outputWidth != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(10, this.outputWidth);
      }
      if (this.outputHeight != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(11, this.outputHeight);
      }
      if (!this.externalAssetId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(12, this.externalAssetId);
      }
      if (this.clippedRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(13, this.clippedRange);
      }
      if (this.chromakeyConfig != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(14, this.chromakeyConfig);
      }
      if (this.cropOptions != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(15, this.cropOptions);
      }
      if (this.fileDecodeOptions != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(16, this.fileDecodeOptions);
      }
      if (this.assetTransformFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(17, this.assetTransformFlag);
      }
      return size;
    }

    /**
     * Reads tags until the input reports 0 or the skipping of unknown fields signals a stop. Each
     * tag is the field number times 8 plus the wire type, so case 18 is field 2 (2*8) with type 2,
     * length-delimited. Scalars and strings overwrite, nested messages merge into an existing
     * instance, and keyframes append, so merging onto an object that was not cleared combines
     * both.
     */
    @Override
    public final AnimatedSubAsset mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // 0 is never a valid tag, so it marks the end of the buffer or of the enclosing
          // length-limited message.
          case 0:
            return this;
          default: {
            // Unknown field numbers are skipped rather than kept. parseUnknownField returns false
            // on an end-group tag, which also ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.assetId = input.readUInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          case 26: {
            // Reusing an existing ProbedFile means a second field-3 record merges into the first
            // instead of replacing it.
            if (this.probedAssetFile == null) {
              this.probedAssetFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetFile);
            break;
          }
          case 34: {
            // Counts how many field-4 records follow back to back without consuming them, so the
            // array grows once per run instead of once per element. Example: two existing
            // keyframes and a run of three tags give i = 2 and a new array of length 5, and slots
            // 2 to 4 are then filled.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.keyFrames == null ? 0 : this.keyFrames.length;
            SubAssetAnimationKeyFrame[] newArray =
                new SubAssetAnimationKeyFrame[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.keyFrames, 0, newArray, 0, i);
            }
            // The outer loop has already read the tag of the current record. Every iteration
            // except the last reads one message and then consumes the next field-4 tag, which the
            // count guarantees is there.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SubAssetAnimationKeyFrame();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SubAssetAnimationKeyFrame();
            // The final element leaves the following tag unread, so the outer loop's readTag sees
            // it and dispatches it normally.
            input.readMessage(newArray[i]);
            // Assigns a new array and never writes into the old one, which keeps the shared empty
            // array untouched.
            this.keyFrames = newArray;
            break;
          }
          case 42: {
            if (this.displayRange == null) {
              this.displayRange = new TimeRange();
            }
            input.readMessage(this.displayRange);
            break;
          }
          case 50: {
            this.opaque = input.readString();
            break;
          }
          case 56: {
            this.dataId = input.readUInt64();
            break;
          }
          case 64: {
            // Only 0 to 2 are accepted. Any other number is read and dropped, leaving alphaInfo at
            // its previous value.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              this.alphaInfo = value;
              break;
            }
            break;
          }
          case 72: {
            // Same rule as alphaInfo: a renderType outside 0 to 2 is ignored.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              this.renderType = value;
              break;
            }
            break;
          }
          case 80: {
            // Width and height accept any int, including negatives, with no range check at parse
            // time.
            this.outputWidth = input.readInt32();
            break;
          }
          case 88: {
            this.outputHeight = input.readInt32();
            break;
          }
          case 98: {
            this.externalAssetId = input.readString();
            break;
          }
          case 106: {
            if (this.clippedRange == null) {
              this.clippedRange = new TimeRange();
            }
            input.readMessage(this.clippedRange);
            break;
          }
          case 114: {
            if (this.chromakeyConfig == null) {
              this.chromakeyConfig = new ChromaKeyConfig();
            }
            input.readMessage(this.chromakeyConfig);
            break;
          }
          case 122: {
            if (this.cropOptions == null) {
              this.cropOptions = new CropOptions();
            }
            input.readMessage(this.cropOptions);
            break;
          }
          // Field 16 has tag 130 and field 17 has tag 136. Both exceed 127, so these tags take two
          // varint bytes on the wire.
          case 130: {
            if (this.fileDecodeOptions == null) {
              this.fileDecodeOptions = new InputFileOptions();
            }
            input.readMessage(this.fileDecodeOptions);
            break;
          }
          case 136: {
            // Only 0 or 1 is kept. Other values leave assetTransformFlag as it was.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              this.assetTransformFlag = value;
              break;
            }
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a fresh instance. MessageNano.mergeFrom reports malformed
     * or truncated data as InvalidProtocolBufferNanoException.
     */
    public static AnimatedSubAsset parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AnimatedSubAsset(), data);
    }

    /**
     * Consumes the stream until tag 0, so the input must end where this message ends or be limited
     * by the caller; otherwise later bytes are merged in.
     */
    public static AnimatedSubAsset parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AnimatedSubAsset().mergeFrom(input);
    }
  }

  /**
   * One keyframe of an animated sub-asset: a duration, a timing choice from 0 to 2, and an
   * optional AssetTransform. AnimatedSubAsset stores these as a repeated field.
   */
  final class SubAssetAnimationKeyFrame extends
      MessageNano {
    private static volatile SubAssetAnimationKeyFrame[] _emptyArray;
    public static SubAssetAnimationKeyFrame[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SubAssetAnimationKeyFrame[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Written as a fixed 8-byte double (wire type 1), not as a varint.
     */
    public double duration;

    /**
     * Parsing keeps only 0, 1 or 2.
     */
    public int timing;

    /**
     * Null means absent. Parsing creates it the first time field 3 appears.
     */
    public AssetTransform assetTransformation;

    public SubAssetAnimationKeyFrame() {
      clear();
    }

    public final SubAssetAnimationKeyFrame clear() {
      duration = 0.0;
      timing = 0;
      assetTransformation = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Compares bit patterns instead of using !=. -0.0 has different bits from 0.0 and is
      // therefore written, and so is any NaN; only positive zero is treated as the default.
      if (Double.doubleToLongBits(this.duration)
              != Double.doubleToLongBits(0.0)) {
        output.writeDouble(1, this.duration);
      }
      if (this.timing != 0) {
        output.writeInt32(2, this.timing);
      }
      if (this.assetTransformation != null) {
        output.writeMessage(3, this.assetTransformation);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (Double.doubleToLongBits(this.duration)
              != Double.doubleToLongBits(0.0)) {
        // Each present double costs 9 bytes: one tag byte plus eight fixed bytes.
        size += CodedOutputByteBufferNano.computeDoubleSize(1, this.duration);
      }
      if (this.timing != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.timing);
      }
      if (this.assetTransformation != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.assetTransformation);
      }
      return size;
    }

    @Override
    public final SubAssetAnimationKeyFrame mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 9 is field 1 with wire type 1 (1*8+1), the fixed 64-bit form used for doubles.
          case 9: {
            this.duration = input.readDouble();
            break;
          }
          case 16: {
            // Unrecognized timing values are discarded silently.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              this.timing = value;
              break;
            }
            break;
          }
          case 26: {
            if (this.assetTransformation == null) {
              this.assetTransformation = new AssetTransform();
            }
            input.readMessage(this.assetTransformation);
            break;
          }
        }
      }
    }

    public static SubAssetAnimationKeyFrame parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SubAssetAnimationKeyFrame(), data);
    }

    public static SubAssetAnimationKeyFrame parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SubAssetAnimationKeyFrame().mergeFrom(input);
    }
  }

  /**
   * 一个子资产
   */
  final class SubAsset extends
      MessageNano {
    private static volatile SubAsset[] _emptyArray;
    public static SubAsset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SubAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * 媒体ID
     */
    public long assetId;

    /**
     * 资产路径
     */
    public String assetPath;

    /**
     * 资产探查信息
     */
    public ProbedFile probedAssetFile;

    /**
     * 在视频中的变换方式
     */
    public AssetTransform assetTransform;

    /**
     * 默认为 false
     * 当为 true 时，子资产在预览时不显示。
     */
    public boolean hiddenInPreview;

    /**
     * 在视频中的显示时间范围
     */
    public TimeRange displayRange;

    /**
     * 相关自定义信息
     */
    public String opaque;

    /**
     * 资源ID
     */
    public long dataId;

    /**
     * 资产是否为变换后的资产
     */
    public int assetTransformFlag;

    /**
     * Unlike AnimatedSubAsset, this message carries one fixed AssetTransform instead of a keyframe
     * list, plus a flag that hides it in preview. Its field numbers also differ, so displayRange
     * is field 6 here but field 5 there.
     */
    public SubAsset() {
      clear();
    }

    /**
     * Same reset rule as AnimatedSubAsset.clear: every field goes to its omitted default and the
     * cached size is invalidated.
     */
    public final SubAsset clear() {
      assetId = 0L;
      assetPath = "";
      probedAssetFile = null;
      assetTransform = null;
      hiddenInPreview = false;
      displayRange = null;
      opaque = "";
      dataId = 0L;
      assetTransformFlag = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.assetId != 0L) {
        output.writeUInt64(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        output.writeMessage(3, this.probedAssetFile);
      }
      if (this.assetTransform != null) {
        output.writeMessage(4, this.assetTransform);
      }
      // false is the default, so only true is ever written. A parse without field 5 leaves
      // hiddenInPreview false after clear().
      if (this.hiddenInPreview != false) {
        output.writeBool(5, this.hiddenInPreview);
      }
      if (this.displayRange != null) {
        output.writeMessage(6, this.displayRange);
      }
      if (!this.opaque.equals("")) {
        output.writeString(7, this.opaque);
      }
      if (this.dataId != 0L) {
        output.writeUInt64(8, this.dataId);
      }
      if (this.assetTransformFlag != 0) {
        output.writeInt32(9, this.assetTransformFlag);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.probedAssetFile);
      }
      if (this.assetTransform != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.assetTransform);
      }
      // A present bool costs two bytes: the tag plus a one-byte varint.
      if (this.hiddenInPreview != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.hiddenInPreview);
      }
      if (this.displayRange != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.displayRange);
      }
      if (!this.opaque.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, this.opaque);
      }
      if (this.dataId != 0L) {
        size += CodedOutputByteBufferNano.computeUInt64Size(8, this.dataId);
      }
      if (this.assetTransformFlag != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(9, this.assetTransformFlag);
      }
      return size;
    }

    /**
     * Same loop as AnimatedSubAsset.mergeFrom, but the same tags map to different fields. Tag 34
     * here is the single assetTransform message, not a keyframe run, and tag 64 is dataId rather
     * than alphaInfo.
     */
    @Override
    public final SubAsset mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.assetId = input.readUInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          case 26: {
            if (this.probedAssetFile == null) {
              this.probedAssetFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetFile);
            break;
          }
          case 34: {
            // Repeated field-4 records merge into one AssetTransform instead of building a list.
            if (this.assetTransform == null) {
              this.assetTransform = new AssetTransform();
            }
            input.readMessage(this.assetTransform);
            break;
          }
          case 40: {
            // readBool treats any nonzero varint as true.
            this.hiddenInPreview = input.readBool();
            break;
          }
          case 50: {
            if (this.displayRange == null) {
              this.displayRange = new TimeRange();
            }
            input.readMessage(this.displayRange);
            break;
          }
          case 58: {
            this.opaque = input.readString();
            break;
          }
          case 64: {
            this.dataId = input.readUInt64();
            break;
          }
          case 72: {
            // Values other than 0 and 1 are dropped, keeping the previous flag.
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              this.assetTransformFlag = value;
              break;
            }
            break;
          }
        }
      }
    }

    /**
     * Whole-array parse into a new SubAsset. Bad bytes raise InvalidProtocolBufferNanoException.
     */
    public static SubAsset parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SubAsset(), data);
    }

    /**
     * Reads until tag 0, so the caller must bound the input to this message.
     */
    public static SubAsset parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SubAsset().mergeFrom(input);
    }
  }

  final class ChromaKeyConfig extends
      MessageNano {
    private static volatile ChromaKeyConfig[] _emptyArray;
    public static ChromaKeyConfig[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChromaKeyConfig[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Color to key out. Null means nothing is written, and parsing creates a Color the first time
     * field 1 appears.
     */
    public Color colorToReplace;

    /**
     * 抠绿的颜色容忍度
     */
    public double sensitive;

    /**
     * 抠绿的平滑度
     */
    public double smoothing;

    /**
     * Chroma-key settings referenced by AnimatedSubAsset.chromakeyConfig. This class enforces no
     * range on sensitive or smoothing.
     */
    public ChromaKeyConfig() {
      clear();
    }

    public final ChromaKeyConfig clear() {
      colorToReplace = null;
      sensitive = 0.0;
      smoothing = 0.0;
      cachedSize = -1;
      return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.colorToReplace != null) {
        output.writeMessage(1, this.colorToReplace);
      }
      // Bit comparison as in SubAssetAnimationKeyFrame: a -0.0 sensitivity is written, while
      // positive zero is omitted.
      if (Double.doubleToLongBits(this.sensitive)
              != Double.doubleToLongBits(0.0)) {
        output.writeDouble(2, this.sensitive);
      }
      if (Double.doubleToLongBits(this.smoothing)
              != Double.doubleToLongBits(0.0)) {
        output.writeDouble(3, this.smoothing);
      }
      super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.colorToReplace != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.colorToReplace);
      }
      if (Double.doubleToLongBits(this.sensitive)
              != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(2, this.sensitive);
      }
      if (Double.doubleToLongBits(this.smoothing)
              != Double.doubleToLongBits(0.0)) {
        size += CodedOutputByteBufferNano.computeDoubleSize(3, this.smoothing);
      }
      return size;
    }

    /**
     * Tags 17 and 25 are fields 2 and 3 with wire type 1, the fixed 64-bit form that writeDouble
     * produces. A double sent with another wire type arrives as a different tag, falls to the
     * default branch, and is skipped.
     */
    @Override
    public final ChromaKeyConfig mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (this.colorToReplace == null) {
              this.colorToReplace = new Color();
            }
            input.readMessage(this.colorToReplace);
            break;
          }
          case 17: {
            this.sensitive = input.readDouble();
            break;
          }
          case 25: {
            this.smoothing = input.readDouble();
            break;
          }
        }
      }
    }

    /**
     * Whole-array parse into a new ChromaKeyConfig. Bad bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ChromaKeyConfig parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ChromaKeyConfig(), data);
    }

    /**
     * Reads until tag 0, so the caller must bound the input to this message.
     */
    public static ChromaKeyConfig parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ChromaKeyConfig().mergeFrom(input);
    }
  }

  /*
   * Holds two protobuf nano message types describing media assets: an audio-only asset and a fuller
   * track asset with filters, transforms and a repeated list of visual effects. Each class keeps
   * public fields that clear() resets to protobuf defaults, and the constructor calls clear() so a
   * new instance starts empty. writeTo emits only fields that differ from their default, and
   * computeSerializedSize adds up exactly the same fields, so the two must be changed together.
   * mergeFrom reads wire tags in a loop and dispatches on each one, while parseFrom runs mergeFrom
   * on a fresh instance. Nested messages are created only when their tag first appears in the input.
   */

  /**
   * Data struct for audio assets.
   **/
  public static final class AudioAsset extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array, built at most once; volatile so that a thread reading it outside
     * the lock sees a fully published array.
     */
    private static volatile AudioAsset[] _emptyArray;
    /**
     * Double-checked locking: the unlocked check avoids taking the library-wide lock once the
     * array exists, and the second check inside the lock stops two racing threads from each
     * creating one.
     */
    public static AudioAsset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AudioAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Unique id of the asset.
     **/
    public long assetId;

    /**
     * Path to the asset.
     **/
    public java.lang.String assetPath;

    /**
     * Probed information of the asset file.
     **/
    public ProbedFile probedAssetFile;

    /**
     * Clip the asset.
     **/
    public TimeRange clippedRange;

    /**
     * Playback speed of the asset.
     **/
    public double assetSpeed;

    /**
     * Volume adjustment.
     **/
    public double volume;

    /**
     * Display asset at this range in media timeline.
     **/
    public TimeRange displayRange;

    /**
     * Whether the asset is repeated.
     **/
    public boolean isRepeat;

    /**
     * Flag of audio asset.
     **/
    public int assetAudioFlag;

    /**
     * Audio filter parameters.
     **/
    public AudioFilterParam audioFilterParam;

    /**
     * Calls clear() so every field starts at its wire default (0, empty string, false or null)
     * rather than the plain Java defaults, which would leave assetPath null.
     */
    public AudioAsset() {
      clear();
    }

    /**
     * Resets the instance in place and returns it for chaining; nested messages are dropped to
     * null rather than cleared, so a message shared elsewhere is not modified.
     */
    public AudioAsset clear() {
      assetId = 0L;
      assetPath = "";
      probedAssetFile = null;
      clippedRange = null;
      assetSpeed = 0.0;
      volume = 0.0;
      displayRange = null;
      isRepeat = false;
      assetAudioFlag = 0;
      audioFilterParam = null;
      // -1 marks the cached serialized size as unknown, so the library recomputes it on the next
      // size request instead of reusing a value from before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Fields are written in ascending field number and only when non-default, so a freshly cleared
     * asset serializes to zero bytes apart from whatever super.writeTo adds.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.assetId != 0L) {
        output.writeUInt64(1, this.assetId);
      }
      // assetPath must be non-null here, because equals is called on it; clear() and parsing
      // always leave it as a string, never null.
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        output.writeMessage(3, this.probedAssetFile);
      }
      if (this.clippedRange != null) {
        output.writeMessage(4, this.clippedRange);
      }
      // Compares bit patterns instead of using ==, so -0.0 (bits differ from 0.0) is written while
      // 0.0 is skipped, and NaN is written even though NaN != 0.0 would also hold.
      if (Double.doubleToLongBits(this.assetSpeed)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(5, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(6, this.volume);
      }
      if (this.displayRange != null) {
        output.writeMessage(7, this.displayRange);
      }
      // A false flag is the default and is omitted; only true reaches the output.
      if (this.isRepeat != false) {
        output.writeBool(8, this.isRepeat);
      }
      if (this.assetAudioFlag != 0) {
        output.writeUInt32(9, this.assetAudioFlag);
      }
      if (this.audioFilterParam != null) {
        output.writeMessage(10, this.audioFilterParam);
      }
      // The superclass writes anything it holds after the known fields, keeping the output
      // consistent with what super.computeSerializedSize counted.
      super.writeTo(output);
    }

    /**
     * Must mirror writeTo field for field, under the same non-default conditions; if one method
     * writes a field the other does not count, the stored size will not match the bytes actually
     * written.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the superclass size so its contribution is counted once, matching the
      // super.writeTo call at the end of writeTo.
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, this.probedAssetFile);
      }
      if (this.clippedRange != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.clippedRange);
      }
      if (Double.doubleToLongBits(this.assetSpeed)
          != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(5, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume)
          != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(6, this.volume);
      }
      if (this.displayRange != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(7, this.displayRange);
      }
      if (this.isRepeat != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(8, this.isRepeat);
      }
      if (this.assetAudioFlag != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt32Size(9, this.assetAudioFlag);
      }
      if (this.audioFilterParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(10, this.audioFilterParam);
      }
      return size;
    }

    /**
     * Merges into this instance rather than replacing it: scalars and strings are overwritten by
     * later occurrences, and nested messages are merged into any instance already present.
     */
    @Override
    public AudioAsset mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Each tag is (fieldNumber << 3) | wireType from the protobuf wire format; for example
        // assetId, field 1 as varint (type 0), arrives as 8, and assetPath, field 2
        // length-delimited (type 2), as 18.
        int tag = input.readTag();
        switch (tag) {
          // A tag of 0 means the input is exhausted, which ends the merge normally.
          case 0:
            return this;
          default: {
            // Unrecognized tags are skipped by the library; a false return, given for an end-group
            // tag, ends this message.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Field 1 uses the unsigned varint encoding, so values above Long.MAX_VALUE read back as
          // negative longs.
          case 8: {
            this.assetId = input.readUInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          // The nested message is allocated only on first sight, so a repeated field 3 in the same
          // input merges into the same ProbedFile instead of replacing it.
          case 26: {
            if (this.probedAssetFile == null) {
              this.probedAssetFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetFile);
            break;
          }
          case 34: {
            if (this.clippedRange == null) {
              this.clippedRange = new TimeRange();
            }
            input.readMessage(this.clippedRange);
            break;
          }
          // Tag 41 is field 5 with wire type 1 (5 << 3 | 1), a fixed eight-byte value, matching
          // writeDouble on the output side; tag 49 below is field 6 in the same way.
          case 41: {
            this.assetSpeed = input.readDouble();
            break;
          }
          case 49: {
            this.volume = input.readDouble();
            break;
          }
          case 58: {
            if (this.displayRange == null) {
              this.displayRange = new TimeRange();
            }
            input.readMessage(this.displayRange);
            break;
          }
          case 64: {
            this.isRepeat = input.readBool();
            break;
          }
          case 72: {
            this.assetAudioFlag = input.readUInt32();
            break;
          }
          case 82: {
            if (this.audioFilterParam == null) {
              this.audioFilterParam = new AudioFilterParam();
            }
            input.readMessage(this.audioFilterParam);
            break;
          }
        }
      }
    }

    /**
     * Wraps the byte array through the library helper, which reports malformed input as
     * InvalidProtocolBufferNanoException rather than a general IOException.
     */
    public static AudioAsset parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AudioAsset(), data);
    }

    /**
     * Reads from the stream's current position until a zero tag or end-group, so the caller
     * controls where the message ends.
     */
    public static AudioAsset parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AudioAsset().mergeFrom(input);
    }
  }

  /**
   * Data struct for track assets.
   **/
  public static final class TrackAsset extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Same lazily built shared empty array as in AudioAsset, for arrays of TrackAsset.
     */
    private static volatile TrackAsset[] _emptyArray;
    public static TrackAsset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TrackAsset[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Unique id of the asset.
     **/
    public long assetId;

    /**
     * Path to the asset.
     **/
    public java.lang.String assetPath;

    /**
     * Probed information of the asset file.
     **/
    public ProbedFile probedAssetFile;

    /**
     * Clip the asset.
     **/
    public TimeRange clippedRange;

    /**
     * Playback speed of the asset.
     **/
    public double assetSpeed;

    /**
     * Volume adjustment.
     **/
    public double volume;

    /**
     * Color filter of the asset.
     **/
    public ColorFilterParam colorFilter;

    /**
     * Beauty filter of the asset.
     **/
    public BeautyFilterParam beautyFilter;

    /**
     * Path of a separate audio file for the asset.
     **/
    public java.lang.String assetAudioPath;

    /**
     * Probed information of the separate audio file.
     **/
    public ProbedFile probedAssetAudioFile;

    /**
     * Input options for asset_path.
     **/
    public InputFileOptions assetPathOptions;

    /**
     * Additional rotation in degrees.
     **/
    public int rotationDeg;

    /**
     * Audio filter parameters.
     **/
    public AudioFilterParam audioFilterParam;

    /**
     * Positioning method of the asset; parsing accepts only values 0 to 2.
     **/
    public int positioningMethod;

    /**
     * Playing asset content back reverse to original.
     **/
    public boolean isReversed;

    /**
     * Transition parameters.
     **/
    public TransitionParam transitionParam;

    /**
     * Transform.
     **/
    public AssetTransform assetTransform;

    /**
     * Alpha info of asset; parsing accepts only values 0 to 2.
     **/
    public int alphaInfo;

    /**
     * Optional parameter to control how to append padding area to the asset.
     **/
    public PaddingAreaOptions paddingAreaOptions;

    /**
     * Optional parameter to control how to crop the asset.
     **/
    public CropOptions cropOptions;

    /**
     * Optional parameter to control adjustment effects of the asset.
     **/
    public PictureAdjustmentParam pictureAdjustmentParam;

    /**
     * Westeros beauty filter parameters.
     **/
    public WesterosBeautyFilterParam westerosBeautyFilterParam;

    /**
     * Transform flag of the asset; parsing accepts only values 0 and 1.
     **/
    public int assetTransformFlag;

    /**
     * Westeros face magic filter parameters.
     **/
    public WesterosFaceMagicParam westerosFaceMagicParam;

    /**
     * Parameter list of the visual effects.
     **/
    public VisualEffectParam[] visualEffects;

    /**
     * Starts from cleared defaults, including an empty (not null) visualEffects array.
     */
    public TrackAsset() {
      clear();
    }

    /**
     * visualEffects is reset to the shared empty array instead of null, so code iterating it right
     * after clear() sees zero elements.
     */
    public TrackAsset clear() {
      assetId = 0L;
      assetPath = "";
      probedAssetFile = null;
      clippedRange = null;
      assetSpeed = 0.0;
      volume = 0.0;
      colorFilter = null;
      beautyFilter = null;
      assetAudioPath = "";
      probedAssetAudioFile = null;
      assetPathOptions = null;
      rotationDeg = 0;
      audioFilterParam = null;
      positioningMethod = 0;
      isReversed = false;
      transitionParam = null;
      assetTransform = null;
      alphaInfo = 0;
      paddingAreaOptions = null;
      cropOptions = null;
      pictureAdjustmentParam = null;
      westerosBeautyFilterParam = null;
      assetTransformFlag = 0;
      westerosFaceMagicParam = null;
      // Every cleared TrackAsset points at the same zero-length array, which is safe to share only
      // because an empty array has no slots to write into.
      visualEffects = VisualEffectParam.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Field numbers are written in ascending order; any field number with no branch here (for
     * example 12) is never produced by this class.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.assetId != 0L) {
        output.writeUInt64(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        output.writeString(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        output.writeMessage(3, this.probedAssetFile);
      }
      if (this.clippedRange != null) {
        output.writeMessage(4, this.clippedRange);
      }
      if (Double.doubleToLongBits(this.assetSpeed)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(5, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume)
          != Double.doubleToLongBits(0.0)) {
        output.writeDouble(6, this.volume);
      }
      if (this.colorFilter != null) {
        output.writeMessage(7, this.colorFilter);
      }
      if (this.beautyFilter != null) {
        output.writeMessage(8, this.beautyFilter);
      }
      if (!this.assetAudioPath.equals("")) {
        output.writeString(9, this.assetAudioPath);
      }
      if (this.probedAssetAudioFile != null) {
        output.writeMessage(10, this.probedAssetAudioFile);
      }
      if (this.assetPathOptions != null) {
        output.writeMessage(11, this.assetPathOptions);
      }
      // rotationDeg uses the signed int32 encoding, so a negative angle costs ten bytes on the
      // wire, as the int32 encoding always sign-extends negatives.
      if (this.rotationDeg != 0) {
        output.writeInt32(13, this.rotationDeg);
      }
      if (this.audioFilterParam != null) {
        output.writeMessage(14, this.audioFilterParam);
      }
      if (this.positioningMethod != 0) {
        output.writeInt32(15, this.positioningMethod);
      }
      if (this.isReversed != false) {
        output.writeBool(16, this.isReversed);
      }
      if (this.transitionParam != null) {
        output.writeMessage(17, this.transitionParam);
      }
      if (this.assetTransform != null) {
        output.writeMessage(18, this.assetTransform);
      }
      if (this.alphaInfo != 0) {
        output.writeInt32(21, this.alphaInfo);
      }
      if (this.paddingAreaOptions != null) {
        output.writeMessage(22, this.paddingAreaOptions);
      }
      if (this.cropOptions != null) {
        output.writeMessage(23, this.cropOptions);
      }
      if (this.pictureAdjustmentParam != null) {
        output.writeMessage(24, this.pictureAdjustmentParam);
      }
      if (this.westerosBeautyFilterParam != null) {
        output.writeMessage(25, this.westerosBeautyFilterParam);
      }
      if (this.assetTransformFlag != 0) {
        output.writeInt32(26, this.assetTransformFlag);
      }
      if (this.westerosFaceMagicParam != null) {
        output.writeMessage(27, this.westerosFaceMagicParam);
      }
      // Writes each effect as its own field 28 entry in array order; null slots are skipped rather
      // than written, so an array like [a, null, b] round-trips as [a, b].
      if (this.visualEffects != null && this.visualEffects.length > 0) {
        for (int i = 0; i < this.visualEffects.length; i++) {
          VisualEffectParam element = this.visualEffects[i];
          if (element != null) {
            output.writeMessage(28, element);
          }
        }
      }
      // Extra data the superclass holds is written last, after the repeated effects.
      super.writeTo(output);
    }

    /**
     * Field-for-field mirror of TrackAsset.writeTo, with the same skip rules for defaults, null
     * nested messages and null array slots.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.assetId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeUInt64Size(1, this.assetId);
      }
      if (!this.assetPath.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.assetPath);
      }
      if (this.probedAssetFile != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, this.probedAssetFile);
      }
      if (this.clippedRange != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.clippedRange);
      }
      if (Double.doubleToLongBits(this.assetSpeed)
          != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(5, this.assetSpeed);
      }
      if (Double.doubleToLongBits(this.volume)
          != Double.doubleToLongBits(0.0)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeDoubleSize(6, this.volume);
      }
      if (this.colorFilter != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(7, this.colorFilter);
      }
      if (this.beautyFilter != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(8, this.beautyFilter);
      }
      if (!this.assetAudioPath.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(9, this.assetAudioPath);
      }
      if (this.probedAssetAudioFile != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(10, this.probedAssetAudioFile);
      }
      if (this.assetPathOptions != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(11, this.assetPathOptions);
      }
      if (this.rotationDeg != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(13, this.rotationDeg);
      }
      if (this.audioFilterParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(14, this.audioFilterParam);
      }
      if (this.positioningMethod != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(15, this.positioningMethod);
      }
      if (this.isReversed != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(16, this.isReversed);
      }
      if (this.transitionParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(17, this.transitionParam);
      }
      if (this.assetTransform != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(18, this.assetTransform);
      }
      if (this.alphaInfo != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(21, this.alphaInfo);
      }
      if (this.paddingAreaOptions != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(22, this.paddingAreaOptions);
      }
      if (this.cropOptions != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(23, this.cropOptions);
      }
      if (this.pictureAdjustmentParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(24, this.pictureAdjustmentParam);
      }
      if (this.westerosBeautyFilterParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(25, this.westerosBeautyFilterParam);
      }
      if (this.assetTransformFlag != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(26, this.assetTransformFlag);
      }
      if (this.westerosFaceMagicParam != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(27, this.westerosFaceMagicParam);
      }
      // Null array elements add nothing, matching the skip in writeTo so the computed size equals
      // the bytes written.
      if (this.visualEffects != null && this.visualEffects.length > 0) {
        for (int i = 0; i < this.visualEffects.length; i++) {
          VisualEffectParam element = this.visualEffects[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(28, element);
          }
        }
      }
      return size;
    }

    /**
     * Same merge rules as AudioAsset.mergeFrom, plus range checks on the enum-like int fields and
     * append semantics for the repeated effects list.
     */
    @Override
    public TrackAsset mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.assetId = input.readUInt64();
            break;
          }
          case 18: {
            this.assetPath = input.readString();
            break;
          }
          case 26: {
            if (this.probedAssetFile == null) {
              this.probedAssetFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetFile);
            break;
          }
          case 34: {
            if (this.clippedRange == null) {
              this.clippedRange = new TimeRange();
            }
            input.readMessage(this.clippedRange);
            break;
          }
          case 41: {
            this.assetSpeed = input.readDouble();
            break;
          }
          case 49: {
            this.volume = input.readDouble();
            break;
          }
          case 58: {
            if (this.colorFilter == null) {
              this.colorFilter = new ColorFilterParam();
            }
            input.readMessage(this.colorFilter);
            break;
          }
          case 66: {
            if (this.beautyFilter == null) {
              this.beautyFilter = new BeautyFilterParam();
            }
            input.readMessage(this.beautyFilter);
            break;
          }
          case 74: {
            this.assetAudioPath = input.readString();
            break;
          }
          case 82: {
            if (this.probedAssetAudioFile == null) {
              this.probedAssetAudioFile = new ProbedFile();
            }
            input.readMessage(this.probedAssetAudioFile);
            break;
          }
          case 90: {
            if (this.assetPathOptions == null) {
              this.assetPathOptions = new InputFileOptions();
            }
            input.readMessage(this.assetPathOptions);
            break;
          }
          case 104: {
            this.rotationDeg = input.readInt32();
            break;
          }
          case 114: {
            if (this.audioFilterParam == null) {
              this.audioFilterParam = new AudioFilterParam();
            }
            input.readMessage(this.audioFilterParam);
            break;
          }
          // Tag 120 is field 15 as varint (15 << 3). Values other than 0, 1 or 2 are read and
          // discarded, leaving positioningMethod at whatever it held before, for example 0 after
          // clear().
          case 120: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.positioningMethod = value;
                break;
            }
            break;
          }
          case 128: {
            this.isReversed = input.readBool();
            break;
          }
          case 138: {
            if (this.transitionParam == null) {
              this.transitionParam = new TransitionParam();
            }
            input.readMessage(this.transitionParam);
            break;
          }
          case 146: {
            if (this.assetTransform == null) {
              this.assetTransform = new AssetTransform();
            }
            input.readMessage(this.assetTransform);
            break;
          }
          // Tag 168 is field 21 as varint; an out-of-range alphaInfo such as 5 is consumed from
          // the input but ignored, so the previous value stays.
          case 168: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
                this.alphaInfo = value;
                break;
            }
            break;
          }
          case 178: {
            if (this.paddingAreaOptions == null) {
              this.paddingAreaOptions = new PaddingAreaOptions();
            }
            input.readMessage(this.paddingAreaOptions);
            break;
          }
          case 186: {
            if (this.cropOptions == null) {
              this.cropOptions = new CropOptions();
            }
            input.readMessage(this.cropOptions);
            break;
          }
          case 194: {
            if (this.pictureAdjustmentParam == null) {
              this.pictureAdjustmentParam = new PictureAdjustmentParam();
            }
            input.readMessage(this.pictureAdjustmentParam);
            break;
          }
          case 202: {
            if (this.westerosBeautyFilterParam == null) {
              this.westerosBeautyFilterParam = new WesterosBeautyFilterParam();
            }
            input.readMessage(this.westerosBeautyFilterParam);
            break;
          }
          // Tag 208 is field 26 as varint; only 0 and 1 are stored, so a value of 2 is dropped
          // even though the two fields above accept it.
          case 208: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
                this.assetTransformFlag = value;
                break;
            }
            break;
          }
          case 218: {
            if (this.westerosFaceMagicParam == null) {
              this.westerosFaceMagicParam = new WesterosFaceMagicParam();
            }
            input.readMessage(this.westerosFaceMagicParam);
            break;
          }
          // Tag 226 is field 28 with wire type 2 (28 << 3 | 2), one length-delimited
          // VisualEffectParam per occurrence.
          case 226: {
            // The library counts how many field 28 tags follow back to back, this one included,
            // and rewinds the input, so the array can be grown once for the whole run.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 226);
            // Parsed effects are appended to any already present: with one existing effect and a
            // run of two in the input, i starts at 1 and newArray has length 3.
            int i = this.visualEffects == null ? 0 : this.visualEffects.length;
            VisualEffectParam[] newArray = new VisualEffectParam[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.visualEffects, 0, newArray, 0, i);
            }
            // Every element except the last reads its message and then consumes the next tag,
            // which the counting step showed is another 226; continuing the example, i = 1 is
            // filled here and i = 2 is left for after the loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new VisualEffectParam();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new VisualEffectParam();
            // Leaving the tag after the final element unread lets the outer loop's readTag pick it
            // up and dispatch it normally.
            input.readMessage(newArray[i]);
            this.visualEffects = newArray;
            break;
          }
        }
      }
    }

    /**
     * Byte-array entry point; a malformed buffer surfaces as InvalidProtocolBufferNanoException.
     */
    public static TrackAsset parseFrom(
            byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TrackAsset(), data);
    }

    /**
     * Stream entry point that builds a fresh TrackAsset, so nothing is merged with earlier data.
     */
    public static TrackAsset parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TrackAsset().mergeFrom(input);
    }
  }

  /*
   * Defines five protocol buffer nano message classes. One holds three asset paths for face magic,
   * one holds beauty intensities plus a version and an int-keyed map of DeformParam, and crop and
   * padding-area settings nest AssetTransform, Color, PaddingAreaImageOptions and BlurOptions
   * messages. Every class follows the same cycle: the constructor calls clear() to set defaults,
   * writeTo emits only fields that differ from their default, and computeSerializedSize repeats
   * those exact checks so the base class can size length prefixes. mergeFrom reads tags until the
   * input ends. Nested messages are parsed into instances the parent creates and then owns.
   */
  // Nested nano message classes for the face magic, beauty filter, deform, crop and padding area options.

  /**
   * Three string fields, each written only when non-empty, so an empty string and an absent field
   * read back the same.
   */
  public static final class WesterosFaceMagicParam extends
      com.google.protobuf.nano.MessageNano {

    /**
     * The volatile field lets emptyArray use double-checked locking, so no thread sees a
     * half-published array.
     */
    private static volatile WesterosFaceMagicParam[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on first call and reused after that, so
     * callers need not allocate an empty result each time.
     */
    public static WesterosFaceMagicParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock is the library's shared lazy-init lock, so only one thread allocates while
        // others wait.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Checked again inside the lock because another thread may have assigned the array
          // between the first check and taking the lock.
          if (_emptyArray == null) {
            _emptyArray = new WesterosFaceMagicParam[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * These strings must stay non-null: writeTo and computeSerializedSize call equals on them, and
     * a null would throw NullPointerException there.
     */
    public String assetDir;
    public String indexFile;
    public String indexFile720;

    public WesterosFaceMagicParam() {
      clear();
    }

    /**
     * Resets every field to its wire default and returns this, so calls can be chained and a
     * reused instance starts empty before a new mergeFrom.
     */
    public WesterosFaceMagicParam clear() {
      assetDir = "";
      indexFile = "";
      indexFile720 = "";
      // Minus one marks the cached size as not yet computed, so the next size query calls
      // computeSerializedSize again instead of returning a stale length.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field numbers here must match the tags in mergeFrom: field 1 with wire type 2
      // (length-delimited) gives tag (1 << 3) | 2 = 10.
      if (!this.assetDir.equals("")) {
        output.writeString(1, this.assetDir);
      }
      if (!this.indexFile.equals("")) {
        output.writeString(2, this.indexFile);
      }
      if (!this.indexFile720.equals("")) {
        output.writeString(3, this.indexFile720);
      }
      // The base call comes last so any extra bytes it writes follow the known fields.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each branch must test the same condition as writeTo, or the length prefix a parent writes
      // for this message would not match the bytes actually emitted.
      int size = super.computeSerializedSize();
      if (!this.assetDir.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.assetDir);
      }
      if (!this.indexFile.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.indexFile);
      }
      if (!this.indexFile720.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.indexFile720);
      }
      return size;
    }

    @Override
    public WesterosFaceMagicParam mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Loops one field at a time, and a field repeated on the wire overwrites the earlier value.
      // This method does not clear first, so merging into a filled instance keeps any field the
      // input leaves out.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // A tag of zero means the input is used up, which ends the message normally.
          case 0:
            return this;
          // Unknown tags are skipped and their data is dropped. parseUnknownField returns false on
          // an end-group tag, which also stops parsing. Java matches case values regardless of
          // order, so placing default first changes nothing.
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tags 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2, as in (2 << 3) | 2 =
          // 18.
          case 10: {
            this.assetDir = input.readString();
            break;
          }
          case 18: {
            this.indexFile = input.readString();
            break;
          }
          case 26: {
            this.indexFile720 = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a new instance; malformed input raises
     * InvalidProtocolBufferNanoException instead of returning a partial object.
     */
    public static WesterosFaceMagicParam parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new WesterosFaceMagicParam(), data);
    }

    /**
     * Reads from an already open stream into a fresh instance, so no earlier state carries over.
     */
    public static WesterosFaceMagicParam parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new WesterosFaceMagicParam().mergeFrom(input);
    }
  }

  /**
   * Eleven fields: float intensities, a flag, a version number and an int-keyed map of
   * DeformParam. Zero, false and null are never written, so they cannot be told apart from absent
   * fields.
   */
  public static final class WesterosBeautyFilterParam extends
      com.google.protobuf.nano.MessageNano {

    private static volatile WesterosBeautyFilterParam[] _emptyArray;
    public static WesterosBeautyFilterParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new WesterosBeautyFilterParam[0];
          }
        }
      }
      return _emptyArray;
    }

    public float brightIntensity;
    public float softenIntensity;
    /**
     * The map starts null after clear and is written only when non-null, using field 3 with int32
     * keys and message values.
     */
    public java.util.Map<Integer, DeformParam> deformParams;
    public boolean forceEnable;
    public float wrinkleRemoveIntensity;
    public float eyeBagRemoveIntensity;
    public float eyeBrightenIntensity;
    public float teethBrightenIntensity;
    public float beautifyLipsIntensity;
    public float noseShadowIntensity;
    /**
     * mergeFrom keeps only the values 0, 3, 4 and 5 here, but a caller can assign any int and
     * writeTo will send it.
     */
    public int beautifyVersion;

    public WesterosBeautyFilterParam() {
      clear();
    }

    public WesterosBeautyFilterParam clear() {
      brightIntensity = 0F;
      softenIntensity = 0F;
      deformParams = null;
      forceEnable = false;
      wrinkleRemoveIntensity = 0F;
      eyeBagRemoveIntensity = 0F;
      eyeBrightenIntensity = 0F;
      teethBrightenIntensity = 0F;
      beautifyLipsIntensity = 0F;
      noseShadowIntensity = 0F;
      beautifyVersion = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Comparing bit patterns instead of using != separates negative zero from zero: -0.0F has
      // different bits, so it is written, while 0.0F is skipped. A NaN is always written.
      if (java.lang.Float.floatToIntBits(this.brightIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(1, this.brightIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.softenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.softenIntensity);
      }
      // Each map entry is written as its own field-3 record holding key and value.
      if (this.deformParams != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(output,
            this.deformParams, 3, com.google.protobuf.nano.InternalNano.TYPE_INT32,
                           com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      // A false flag is the default and is skipped, so only true reaches the output.
      if (this.forceEnable != false) {
        output.writeBool(4, this.forceEnable);
      }
      if (java.lang.Float.floatToIntBits(this.wrinkleRemoveIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(5, this.wrinkleRemoveIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.eyeBagRemoveIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(6, this.eyeBagRemoveIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.eyeBrightenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(7, this.eyeBrightenIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.teethBrightenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(8, this.teethBrightenIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.beautifyLipsIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(9, this.beautifyLipsIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.noseShadowIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(10, this.noseShadowIntensity);
      }
      // Field 11 is a varint, so small versions such as 5 take one byte after the tag.
      if (this.beautifyVersion != 0) {
        output.writeInt32(11, this.beautifyVersion);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (java.lang.Float.floatToIntBits(this.brightIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(1, this.brightIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.softenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(2, this.softenIntensity);
      }
      if (this.deformParams != null) {
        // Sized with the same field number and key and value types as serializeMapField, so the
        // two agree byte for byte.
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(this.deformParams, 3, com.google.protobuf.nano.InternalNano.TYPE_INT32,
                           com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      if (this.forceEnable != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(4, this.forceEnable);
      }
      if (java.lang.Float.floatToIntBits(this.wrinkleRemoveIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(5, this.wrinkleRemoveIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.eyeBagRemoveIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(6, this.eyeBagRemoveIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.eyeBrightenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(7, this.eyeBrightenIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.teethBrightenIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(8, this.teethBrightenIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.beautifyLipsIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(9, this.beautifyLipsIntensity);
      }
      if (java.lang.Float.floatToIntBits(this.noseShadowIntensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(10, this.noseShadowIntensity);
      }
      if (this.beautifyVersion != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(11, this.beautifyVersion);
      }
      return size;
    }

    @Override
    public WesterosBeautyFilterParam mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // One factory is taken per call and shared by every map entry read during that call.
      com.google.protobuf.nano.MapFactories.MapFactory deformParamsMapFactory = com.google.protobuf.nano.MapFactories.getMapFactory();
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Float fields use wire type 5 (fixed 32 bits): field 1 gives (1 << 3) | 5 = 13, and
          // field 2 gives 21.
          case 13: {
            this.brightIntensity = input.readFloat();
            break;
          }
          case 21: {
            this.softenIntensity = input.readFloat();
            break;
          }
          // Each tag-26 record adds or replaces one key in deformParams, so entries spread across
          // the input build one map. A new DeformParam is passed in for each entry to receive the
          // value.
          case 26: {
            // Map entry: key tag 8 (int32), value tag 18 (message)
            this.deformParams = com.google.protobuf.nano.InternalNano.mergeMapEntry(input, this.deformParams, deformParamsMapFactory, com.google.protobuf.nano.InternalNano.TYPE_INT32,
                           com.google.protobuf.nano.InternalNano.TYPE_MESSAGE, new DeformParam(), 8, 18);
            break;
          }
          // Tag 32 is field 4 with wire type 0 (varint): (4 << 3) | 0 = 32.
          case 32: {
            this.forceEnable = input.readBool();
            break;
          }
          // Tags 45 through 85 step by 8 because each is the next field number with wire type 5,
          // as in (5 << 3) | 5 = 45 and (10 << 3) | 5 = 85.
          case 45: {
            this.wrinkleRemoveIntensity = input.readFloat();
            break;
          }
          case 53: {
            this.eyeBagRemoveIntensity = input.readFloat();
            break;
          }
          case 61: {
            this.eyeBrightenIntensity = input.readFloat();
            break;
          }
          case 69: {
            this.teethBrightenIntensity = input.readFloat();
            break;
          }
          case 77: {
            this.beautifyLipsIntensity = input.readFloat();
            break;
          }
          case 85: {
            this.noseShadowIntensity = input.readFloat();
            break;
          }
          // Tag 88 is field 11 with wire type 0 (varint).
          case 88: {
            int value = input.readInt32();
            // Only known versions are accepted; others are ignored
            switch (value) {
              case 0:
              case 3:
              case 4:
              case 5:
                // A value outside the list leaves the field as it was. For example, reading 4 and
                // then 7 leaves beautifyVersion at 4, and a fresh instance reading only 7 stays at
                // 0.
                this.beautifyVersion = value;
                break;
            }
            break;
          }
        }
      }
    }

    public static WesterosBeautyFilterParam parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new WesterosBeautyFilterParam(), data);
    }

    public static WesterosBeautyFilterParam parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new WesterosBeautyFilterParam().mergeFrom(input);
    }
  }

  /**
   * One map value of two numbers. Both are skipped on write while zero, so a decoded DeformParam
   * with mode 0 and intensity 0 serializes to no bytes.
   */
  public static final class DeformParam extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeformParam[] _emptyArray;
    public static DeformParam[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeformParam[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * int32 is written as a varint, so a negative mode is sign-extended and takes ten bytes on the
     * wire.
     */
    public int mode;
    public float intensity;

    public DeformParam() {
      clear();
    }

    public DeformParam clear() {
      mode = 0;
      intensity = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.mode != 0) {
        output.writeInt32(1, this.mode);
      }
      if (java.lang.Float.floatToIntBits(this.intensity)
          != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.intensity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.mode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.mode);
      }
      if (java.lang.Float.floatToIntBits(this.intensity)
          != java.lang.Float.floatToIntBits(0F)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeFloatSize(2, this.intensity);
      }
      return size;
    }

    @Override
    public DeformParam mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 as a varint, and tag 21 below is field 2 as a fixed 32-bit float.
          case 8: {
            this.mode = input.readInt32();
            break;
          }
          case 21: {
            this.intensity = input.readFloat();
            break;
          }
        }
      }
    }

    public static DeformParam parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeformParam(), data);
    }

    public static DeformParam parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new DeformParam().mergeFrom(input);
    }
  }

  /**
   * Crop settings: an optional transform message, integer width and height, and an optional
   * overlay color message. Null message fields are left out of the output.
   */
  public static final class CropOptions extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CropOptions[] _emptyArray;
    public static CropOptions[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CropOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * A null transform or overlayColor means the field is absent. Any instance present is written
     * even if all its own fields are default, so presence survives a round trip.
     */
    public AssetTransform transform;
    public int width;
    public int height;
    public Color overlayColor;

    public CropOptions() {
      clear();
    }

    public CropOptions clear() {
      transform = null;
      width = 0;
      height = 0;
      overlayColor = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.transform != null) {
        output.writeMessage(1, this.transform);
      }
      // A width or height of zero is not written, so zero and unset read back the same.
      if (this.width != 0) {
        output.writeInt32(2, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(3, this.height);
      }
      if (this.overlayColor != null) {
        output.writeMessage(4, this.overlayColor);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize includes the nested message's length prefix, which is why the nested
      // message's own computeSerializedSize must be accurate.
      if (this.transform != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.transform);
      }
      if (this.width != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.width);
      }
      if (this.height != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.height);
      }
      if (this.overlayColor != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.overlayColor);
      }
      return size;
    }

    @Override
    public CropOptions mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // The nested instance is created only on first sight. A second tag-10 record is merged
            // into the same object rather than replacing it, so its fields combine with the
            // earlier ones.
            if (this.transform == null) {
              this.transform = new AssetTransform();
            }
            input.readMessage(this.transform);
            break;
          }
          // Tags 16 and 24 are fields 2 and 3 as varints: (2 << 3) | 0 = 16.
          case 16: {
            this.width = input.readInt32();
            break;
          }
          case 24: {
            this.height = input.readInt32();
            break;
          }
          // Tag 34 is field 4 with wire type 2: (4 << 3) | 2 = 34.
          case 34: {
            if (this.overlayColor == null) {
              this.overlayColor = new Color();
            }
            input.readMessage(this.overlayColor);
            break;
          }
        }
      }
    }

    public static CropOptions parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CropOptions(), data);
    }

    public static CropOptions parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new CropOptions().mergeFrom(input);
    }
  }

  /**
   * Padding-area settings: a color, an image options message, a flag for using the current frame
   * and blur options for that frame. Each is written independently, and nothing here stops several
   * being set at once.
   */
  public static final class PaddingAreaOptions extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PaddingAreaOptions[] _emptyArray;
    public static PaddingAreaOptions[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PaddingAreaOptions[0];
          }
        }
      }
      return _emptyArray;
    }

    public Color color;
    public PaddingAreaImageOptions image;
    /**
     * Written only when true; false is the default and is never emitted.
     */
    public boolean useCurrentFrame;
    public BlurOptions currentFrameBlurOptions;

    public PaddingAreaOptions() {
      clear();
    }

    public PaddingAreaOptions clear() {
      color = null;
      image = null;
      useCurrentFrame = false;
      currentFrameBlurOptions = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in field-number order 1 to 4, the same order computeSerializedSize sums
      // them.
      if (this.color != null) {
        output.writeMessage(1, this.color);
      }
      if (this.image != null) {
        output.writeMessage(2, this.image);
      }
      if (this.useCurrentFrame != false) {
        output.writeBool(3, this.useCurrentFrame);
      }
      if (this.currentFrameBlurOptions != null) {
        output.writeMessage(4, this.currentFrameBlurOptions);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.color != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(1, this.color);
      }
      if (this.image != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(2, this.image);
      }
      if (this.useCurrentFrame != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(3, this.useCurrentFrame);
      }
      if (this.currentFrameBlurOptions != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(4, this.currentFrameBlurOptions);
      }
      return size;
    }

    @Override
    public PaddingAreaOptions mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Like the other nested fields, color is created on first read and merged into on
            // later reads of the same tag.
            if (this.color == null) {
              this.color = new Color();
            }
            input.readMessage(this.color);
            break;
          }
          case 18: {
            if (this.image == null) {
              this.image = new PaddingAreaImageOptions();
            }
            input.readMessage(this.image);
            break;
          }
          // Tag 24 is field 3 as a varint; readBool treats any nonzero value as true.
          case 24: {
            this.useCurrentFrame = input.readBool();
            break;
          }
          // Blur options are read into their own instance under tag 34, which is field 4,
          // length-delimited.
          case 34: {
            if (this.currentFrameBlurOptions == null) {
              this.currentFrameBlurOptions = new BlurOptions();
            }
            input.readMessage(this.currentFrameBlurOptions);
            break;
          }
        }
      }
    }

    /**
     * Byte-array entry point; it delegates to MessageNano.mergeFrom on a new instance so parsing
     * starts from cleared defaults.
     */
    public static PaddingAreaOptions parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PaddingAreaOptions(), data);
    }

    public static PaddingAreaOptions parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new PaddingAreaOptions().mergeFrom(input);
    }
  }

  /*
   * Nano protobuf message classes for editor settings and export reporting: blur and padding-image
   * options, input file options, encoded segment details, preview player statistics and export
   * events. Every class follows the same cycle. clear resets each field to its default. writeTo and
   * computeSerializedSize emit only the fields that differ from that default. mergeFrom reads tags
   * until end of input, overwriting scalars and merging into nested messages. Messages nest:
   * PaddingAreaImageOptions holds a BlurOptions, and ExportEvent holds an EncodedSegmentInfo and a
   * run of RenderRange elements, which mergeFrom creates the first time it sees them. The only
   * shared state is each class's lazily built empty array.
   */
  /**
   * Classes declared inside an interface are implicitly public and static, so callers create them as
   * EditorSdk2.BlurOptions and so on without an outer instance.
   */
	
    /**
     * Blur settings: an enum-like type that keeps only 0, 1 or 2 when parsed, plus two double
     * parameters.
     */
    final class BlurOptions extends MessageNano {

        /**
         * One zero-length array shared by every caller. It is volatile so that the double-checked
         * locking in emptyArray publishes the finished array to other threads.
         */
        private static volatile BlurOptions[] _emptyArray;

        public static BlurOptions[] emptyArray() {
            // The first check skips the lock once the array exists. The second check, inside the
            // lock, makes sure two racing threads still end up with a single shared instance.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BlurOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * writeTo emits any nonzero value. mergeFrom keeps only 0 to 2, so a value such as 7 set
         * in code is written, but it is dropped when read back by this class.
         */
        public int type;
        public double gaussianBlurRadius;
        public double blackAlpha;

        public BlurOptions() {
            clear();
        }

        /**
         * Returns this so calls can be chained, for example new BlurOptions().clear(). Setting
         * cachedSize to -1 marks the stored size as stale, so the next size query recomputes it.
         */
        public final BlurOptions clear() {
            type = 0;
            gaussianBlurRadius = 0.0;
            blackAlpha = 0.0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field equal to its default is not written at all. A reader gets that value back
            // from clear, so 0 and "absent" cannot be told apart.
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // Comparing raw bits instead of using == means -0.0, whose bits differ from 0.0, is
            // still written and survives a round trip. NaN is also always written.
            if (Double.doubleToLongBits(this.gaussianBlurRadius) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.gaussianBlurRadius);
            }
            if (Double.doubleToLongBits(this.blackAlpha) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(3, this.blackAlpha);
            }
            // The base class's contribution is appended after the known fields, in field-number
            // order.
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // This must test exactly the same conditions as writeTo. When this message is nested,
            // writeMessage uses this size as the length prefix, so any mismatch would corrupt the
            // enclosing message.
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                // Example: type = 1 costs 2 bytes (1 tag byte and 1 varint byte). Each nonzero
                // double costs 9 bytes (1 tag byte and 8 fixed bytes). With all three fields set,
                // the size is 2 + 9 + 9 = 20.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (Double.doubleToLongBits(this.gaussianBlurRadius) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.gaussianBlurRadius);
            }
            if (Double.doubleToLongBits(this.blackAlpha) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.blackAlpha);
            }
            return size;
        }

        @Override
        public final BlurOptions mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Each pass reads one tag. A tag of 0 means the input or the current nested-message
            // limit is exhausted, which ends the merge normally.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 shifted left three bits with wire type 0 (varint).
                    case 8: {
                        int value = input.readInt32();
                        // A value outside 0 to 2 is consumed and discarded, so type keeps whatever
                        // it held before: 0 after clear, or an earlier valid value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.type = value;
                                break;
                        }
                        break;
                    }
                    // Tag 17 is field 2 with wire type 1 (fixed 64-bit). Tag 25 below is field 3
                    // with the same wire type.
                    case 17: {
                        this.gaussianBlurRadius = input.readDouble();
                        break;
                    }
                    case 25: {
                        this.blackAlpha = input.readDouble();
                        break;
                    }
                    // Unrecognised tags are skipped. This includes a known field number arriving
                    // with a different wire type: field 2 sent as a varint (tag 16) does not match
                    // case 17, so it is skipped rather than read.
                    default: {
                        // When the library reports it cannot skip the tag, parsing stops and
                        // returns the message as filled so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * The whole array must hold one message. Malformed bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partial object.
         */
        public static BlurOptions parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlurOptions(), data);
        }

        /**
         * Reads into a fresh, cleared instance until the stream's end or its current limit.
         */
        public static BlurOptions parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new BlurOptions().mergeFrom(input);
        }
    }

    /**
     * Options for the image that fills padding: a path, an optional nested BlurOptions, and a
     * positioning enum that keeps only 0 or 1 when parsed.
     */
    final class PaddingAreaImageOptions extends MessageNano {

        private static volatile PaddingAreaImageOptions[] _emptyArray;

        public static PaddingAreaImageOptions[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PaddingAreaImageOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * writeTo and computeSerializedSize call equals on this string, so it is expected never to
         * be null. clear gives it the empty default, which is omitted from output.
         */
        public String path;
        /**
         * Null means absent. A non-null instance is written even when all of its own fields are
         * default; it then costs 2 bytes, a tag and a zero length.
         */
        public BlurOptions blurOptions;
        public int positioningMethod;

        public PaddingAreaImageOptions() {
            clear();
        }

        public final PaddingAreaImageOptions clear() {
            path = "";
            blurOptions = null;
            positioningMethod = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.path.equals("")) {
                output.writeString(1, this.path);
            }
            if (this.blurOptions != null) {
                // Writes tag 18, then a length taken from blurOptions' serialized size, then its
                // fields.
                output.writeMessage(2, this.blurOptions);
            }
            if (this.positioningMethod != 0) {
                output.writeInt32(3, this.positioningMethod);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.path);
            }
            if (this.blurOptions != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.blurOptions);
            }
            if (this.positioningMethod != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.positioningMethod);
            }
            return size;
        }

        @Override
        public final PaddingAreaImageOptions mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited).
                    case 10: {
                        this.path = input.readString();
                        break;
                    }
                    // An existing object is reused, so a repeated field-2 record merges into the
                    // earlier one. Values present in the later record overwrite, and fields
                    // missing from it keep their earlier values.
                    case 18: {
                        if (this.blurOptions == null) {
                            this.blurOptions = new BlurOptions();
                        }
                        input.readMessage(this.blurOptions);
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // Only 0 and 1 are kept; anything else is read and dropped.
                        switch (value) {
                            case 0:
                            case 1:
                                this.positioningMethod = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PaddingAreaImageOptions parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PaddingAreaImageOptions(), data);
        }

        public static PaddingAreaImageOptions parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PaddingAreaImageOptions().mergeFrom(input);
        }
    }

    /**
     * Options for loading an input file: an optional nested Rational frame rate, a flag word, and
     * an audio stream option that keeps only 0 or 1 when parsed.
     */
    final class InputFileOptions extends MessageNano {

        private static volatile InputFileOptions[] _emptyArray;

        public static InputFileOptions[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InputFileOptions[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means no frame rate is sent. mergeFrom creates the Rational on first sight.
         */
        public Rational frameRate;
        /**
         * Any int is accepted here, negatives included. A negative int32 is sign-extended on the
         * wire, so computeInt32Size counts 10 value bytes plus the tag for it.
         */
        public int loadImageFlags;
        public int audioStreamOption;

        public InputFileOptions() {
            clear();
        }

        public final InputFileOptions clear() {
            frameRate = null;
            loadImageFlags = 0;
            audioStreamOption = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.frameRate != null) {
                output.writeMessage(1, this.frameRate);
            }
            if (this.loadImageFlags != 0) {
                output.writeInt32(2, this.loadImageFlags);
            }
            if (this.audioStreamOption != 0) {
                output.writeInt32(3, this.audioStreamOption);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.frameRate != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.frameRate);
            }
            if (this.loadImageFlags != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.loadImageFlags);
            }
            if (this.audioStreamOption != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.audioStreamOption);
            }
            return size;
        }

        @Override
        public final InputFileOptions mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.frameRate == null) {
                            this.frameRate = new Rational();
                        }
                        input.readMessage(this.frameRate);
                        break;
                    }
                    // Tag 16 is field 2 as a varint. Unlike field 3, it is stored without a range
                    // check.
                    case 16: {
                        this.loadImageFlags = input.readInt32();
                        break;
                    }
                    case 24: {
                        // Values other than 0 and 1 are discarded, leaving audioStreamOption
                        // unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.audioStreamOption = value;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static InputFileOptions parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InputFileOptions(), data);
        }

        public static InputFileOptions parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new InputFileOptions().mergeFrom(input);
        }
    }

    /**
     * Describes one encoded segment: where it starts and how long it is in bytes, its duration,
     * whether it is video, and a checksum.
     */
    final class EncodedSegmentInfo extends MessageNano {

        private static volatile EncodedSegmentInfo[] _emptyArray;

        public static EncodedSegmentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EncodedSegmentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The byte offset and the byte length are both limited to the int32 range.
         */
        public int startByte;
        public int byteLength;
        public double segmentDuration;
        public boolean isVideoSegment;
        /**
         * Stored as a long and written as an int64 varint. Example: 4294967295, which needs 32
         * bits, takes 5 varint bytes plus 1 tag byte, 6 in all.
         */
        public long crc32;

        public EncodedSegmentInfo() {
            clear();
        }

        public final EncodedSegmentInfo clear() {
            startByte = 0;
            byteLength = 0;
            segmentDuration = 0.0;
            isVideoSegment = false;
            crc32 = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.startByte != 0) {
                output.writeInt32(1, this.startByte);
            }
            if (this.byteLength != 0) {
                output.writeInt32(2, this.byteLength);
            }
            if (Double.doubleToLongBits(this.segmentDuration) != Double
                    .doubleToLongBits(0.0)) {
                output.writeDouble(3, this.segmentDuration);
            }
            // Only true is written, as tag 32 followed by a single byte.
            if (this.isVideoSegment != false) {
                output.writeBool(4, this.isVideoSegment);
            }
            if (this.crc32 != 0L) {
                output.writeInt64(5, this.crc32);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.startByte != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1,
                        this.startByte);
            }
            if (this.byteLength != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        this.byteLength);
            }
            if (Double.doubleToLongBits(this.segmentDuration) != Double
                    .doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3,
                        this.segmentDuration);
            }
            if (this.isVideoSegment != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4,
                        this.isVideoSegment);
            }
            if (this.crc32 != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.crc32);
            }
            return size;
        }

        @Override
        public final EncodedSegmentInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.startByte = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.byteLength = input.readInt32();
                        break;
                    }
                    // Tag 25 is field 3 fixed64. Tag 32 below is field 4 varint, and tag 40 is
                    // field 5 varint, read back into the long.
                    case 25: {
                        this.segmentDuration = input.readDouble();
                        break;
                    }
                    case 32: {
                        this.isVideoSegment = input.readBool();
                        break;
                    }
                    case 40: {
                        this.crc32 = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static EncodedSegmentInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EncodedSegmentInfo(), data);
        }

        public static EncodedSegmentInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EncodedSegmentInfo().mergeFrom(input);
        }
    }
	
    /**
     * Statistics from preview playback: an optional nested PerfEntry for frame rate, the
     * start-playing time in seconds, and a decoder type string.
     */
    final class PreviewPlayerStats extends MessageNano {

        private static volatile PreviewPlayerStats[] _emptyArray;

        public static PreviewPlayerStats[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PreviewPlayerStats[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PerfEntry fpsStats;
        public double startPlayingTimeSec;
        /**
         * Like path above, this must stay non-null for writeTo and computeSerializedSize. The
         * empty default set by clear is not written.
         */
        public String decoderType;

        public PreviewPlayerStats() {
            clear();
        }

        public final PreviewPlayerStats clear() {
            fpsStats = null;
            startPlayingTimeSec = 0.0;
            decoderType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.fpsStats != null) {
                output.writeMessage(1, this.fpsStats);
            }
            if (Double.doubleToLongBits(this.startPlayingTimeSec) != Double
                    .doubleToLongBits(0.0)) {
                output.writeDouble(2, this.startPlayingTimeSec);
            }
            if (!this.decoderType.equals("")) {
                output.writeString(3, this.decoderType);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.fpsStats != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.fpsStats);
            }
            if (Double.doubleToLongBits(this.startPlayingTimeSec) != Double
                    .doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2,
                        this.startPlayingTimeSec);
            }
            if (!this.decoderType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.decoderType);
            }
            return size;
        }

        @Override
        public final PreviewPlayerStats mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. The PerfEntry is created only when
                    // absent, and later records merge into it.
                    case 10: {
                        if (this.fpsStats == null) {
                            this.fpsStats = new PerfEntry();
                        }
                        input.readMessage(this.fpsStats);
                        break;
                    }
                    case 17: {
                        this.startPlayingTimeSec = input.readDouble();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited; a later occurrence replaces the earlier
                    // string.
                    case 26: {
                        this.decoderType = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static PreviewPlayerStats parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PreviewPlayerStats(), data);
        }

        public static PreviewPlayerStats parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PreviewPlayerStats().mergeFrom(input);
        }
    }
    /**
     * An event reported during export. It carries an event type (0 to 5 kept when parsed), a
     * progress value, repeated RenderRange entries, an optional segment description, a psnr value
     * and an integer file descriptor.
     */
    final class ExportEvent extends MessageNano {

        private static volatile ExportEvent[] _emptyArray;

        public static ExportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int eventType;
        /**
         * clear sets this to RenderRange.emptyArray() rather than null. writeTo and
         * computeSerializedSize still accept null or an empty array and then emit nothing for
         * field 3.
         */
        public RenderRange[] renderRanges;
        public double percent;
        public boolean isTranscodeSkipped;
        public EncodedSegmentInfo segmentInfo;
        public double psnr;
        /**
         * Only the integer value is serialized. Nothing here opens, duplicates or closes a
         * descriptor.
         */
        public int linuxFileDescriptor;

        public ExportEvent() {
            clear();
        }

        public final ExportEvent clear() {
            eventType = 0;
            percent = 0.0;
            renderRanges = RenderRange.emptyArray();
            isTranscodeSkipped = false;
            segmentInfo = null;
            psnr = 0.0;
            linuxFileDescriptor = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in number order. percent (field 2) comes before the renderRanges
            // records (field 3).
            if (this.eventType != 0) {
                output.writeInt32(1, this.eventType);
            }
            if (Double.doubleToLongBits(this.percent) != Double
                    .doubleToLongBits(0.0)) {
                output.writeDouble(2, this.percent);
            }
            // Each non-null element becomes its own field-3 record. Null slots are skipped, so a
            // reader rebuilds a shorter array with no gaps.
            if (this.renderRanges != null && this.renderRanges.length > 0) {
                for (int i = 0; i < this.renderRanges.length; i++) {
                    RenderRange element = this.renderRanges[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.isTranscodeSkipped != false) {
                output.writeBool(4, this.isTranscodeSkipped);
            }
            if (this.segmentInfo != null) {
                output.writeMessage(5, this.segmentInfo);
            }
            if (Double.doubleToLongBits(this.psnr) != Double.doubleToLongBits(0.0)) {
                output.writeDouble(6, this.psnr);
            }
            if (this.linuxFileDescriptor != 0) {
                output.writeInt32(7, this.linuxFileDescriptor);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eventType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.eventType);
            }
            if (Double.doubleToLongBits(this.percent) != Double
                    .doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.percent);
            }
            // This skips null elements exactly as writeTo does, so the computed size matches the
            // bytes actually written.
            if (this.renderRanges != null && this.renderRanges.length > 0) {
                for (int i = 0; i < this.renderRanges.length; i++) {
                    RenderRange element = this.renderRanges[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.isTranscodeSkipped != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4,
                        this.isTranscodeSkipped);
            }
            if (this.segmentInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.segmentInfo);
            }
            if (Double.doubleToLongBits(this.psnr) != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.psnr);
            }
            if (this.linuxFileDescriptor != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7,
                        this.linuxFileDescriptor);
            }
            return size;
        }

        @Override
        public final ExportEvent mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // Event types outside 0 to 5 are read and dropped, leaving eventType
                        // unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.eventType = value;
                                break;
                        }
                        break;
                    }
                    case 17: {
                        this.percent = input.readDouble();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. Consecutive records with this tag are
                    // read as one run.
                    case 26: {
                        // Counts this record plus any immediately following tag-26 records without
                        // consuming them, giving the number of elements to read now.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // New elements are appended after existing ones rather than replacing
                        // them, matching merge behaviour for repeated fields.
                        int i = this.renderRanges == null ? 0
                                : this.renderRanges.length;
                        RenderRange[] newArray = new RenderRange[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.renderRanges, 0, newArray, 0, i);
                        }
                        // Reads all but the last element, consuming the tag 26 that the count
                        // showed comes next. Example: with 2 existing and 3 incoming, newArray has
                        // 5 slots, 0 and 1 are copied, the loop fills 2 and 3, and it stops at 4.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RenderRange();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without reading a tag after it, because the
                        // outer loop's readTag must see whatever follows the run.
                        newArray[i] = new RenderRange();
                        input.readMessage(newArray[i]);
                        // The array is replaced only after every element has been read. If
                        // readMessage throws partway through, renderRanges still holds the old
                        // array.
                        this.renderRanges = newArray;
                        break;
                    }
                    case 32: {
                        this.isTranscodeSkipped = input.readBool();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited, and it merges into any existing
                    // EncodedSegmentInfo. Tag 49 below is field 6 fixed64, and tag 56 is field 7
                    // varint.
                    case 42: {
                        if (this.segmentInfo == null) {
                            this.segmentInfo = new EncodedSegmentInfo();
                        }
                        input.readMessage(this.segmentInfo);
                        break;
                    }
                    case 49: {
                        this.psnr = input.readDouble();
                        break;
                    }
                    case 56: {
                        this.linuxFileDescriptor = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh event from a complete byte array. Unknown fields in it are skipped, as in
         * mergeFrom.
         */
        public static ExportEvent parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExportEvent(), data);
        }

        public static ExportEvent parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ExportEvent().mergeFrom(input);
        }
    }

  /*
   * Defines three protocol-buffer messages in the nano runtime: a frame description holding an
   * optional nested BeautyFilterParam plus a width and height, a preview event with a type, a play
   * time and a list of asset ids, and a render-position record of three doubles and an index. Each
   * message follows the same cycle. clear() resets every field to its default. writeTo and
   * computeSerializedSize skip fields still at that default. mergeFrom reads tags until the input
   * ends. The static parseFrom helpers start from a fresh cleared instance, so nothing carries over
   * from earlier data.
   */
  /**
   * Holds no members of its own and only groups the nested message classes under one name.
   */
    /**
     * Wire fields are 1 for beautyFilter (length-delimited message), 2 for width and 3 for height
     * (both varints).
     */
    public static final class FrameBeautyDesc extends MessageNano {
        /**
         * Volatile so that the double-checked locking in emptyArray publishes a fully built array
         * to other threads.
         */
        private static volatile FrameBeautyDesc[] _emptyArray;
        public BeautyFilterParam beautyFilter;
        public int height;
        public int width;

        /**
         * Returns one zero-length array shared by all callers, created at most once under the
         * library's lazy-init lock.
         */
        public static FrameBeautyDesc[] emptyArray() {
            // Lazily creates the shared empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FrameBeautyDesc[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FrameBeautyDesc() {
            clear();
        }

        public final FrameBeautyDesc clear() {
            this.beautyFilter = null;
            this.width = 0;
            this.height = 0;
            // A cachedSize of -1 marks the size as not yet computed, so the next size query
            // recomputes it rather than using a stale value.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only non-null or non-zero fields are written. A zero width is therefore absent from
            // the bytes and reads back as the default 0.
            if (this.beautyFilter != null) {
                output.writeMessage(1, this.beautyFilter);
            }
            if (this.width != 0) {
                output.writeUInt32(2, this.width);
            }
            if (this.height != 0) {
                output.writeUInt32(3, this.height);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // The conditions here must match writeTo exactly. Otherwise the length prefix of an
            // enclosing message would disagree with the bytes actually written.
            int size = super.computeSerializedSize();
            if (this.beautyFilter != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.beautyFilter);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.width);
            }
            if (this.height != 0) {
                return size + CodedOutputByteBufferNano.computeUInt32Size(3, this.height);
            }
            return size;
        }

        @Override
        public final FrameBeautyDesc mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of the buffer or of the current pushed limit, which
                // ends this message.
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). An existing beautyFilter is
                // reused, so a repeated occurrence merges into it instead of replacing it.
                if (tag == 10) {
                    if (this.beautyFilter == null) {
                        this.beautyFilter = new BeautyFilterParam();
                    }
                    input.readMessage(this.beautyFilter);
                } else if (tag == 16) {
                    this.width = input.readUInt32();
                } else if (tag == 24) {
                    this.height = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static FrameBeautyDesc parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FrameBeautyDesc(), data);
        }

        public static FrameBeautyDesc parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FrameBeautyDesc().mergeFrom(input);
        }
    }

    /**
     * Wire fields are 1 for eventType (varint), 2 for playSec (64-bit double) and 3 for assetIds
     * (repeated unsigned 64-bit varints).
     */
    public static final class PreviewEvent extends MessageNano {
        private static volatile PreviewEvent[] _emptyArray;
        public long[] assetIds;
        public int eventType;
        public double playSec;

        public static PreviewEvent[] emptyArray() {
            // Lazily creates the shared empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PreviewEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PreviewEvent() {
            clear();
        }

        public final PreviewEvent clear() {
            this.eventType = 0;
            this.playSec = 0.0d;
            // Uses the shared empty array rather than null, so a cleared event serializes no asset
            // ids and a merge appends from length 0.
            this.assetIds = WireFormatNano.EMPTY_LONG_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.eventType != 0) {
                output.writeInt32(1, this.eventType);
            }
            // Compares raw bits, not values. For example, -0.0 has a sign bit set and is written,
            // while +0.0 is omitted. A NaN is also always written.
            if (Double.doubleToLongBits(this.playSec) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.playSec);
            }
            // Each id is emitted unpacked, as its own tag-3 varint. mergeFrom accepts both this
            // form and the packed form.
            if (this.assetIds != null && this.assetIds.length > 0) {
                for (long element : this.assetIds) {
                    output.writeUInt64(3, element);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eventType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.eventType);
            }
            if (Double.doubleToLongBits(this.playSec) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.playSec);
            }
            if (this.assetIds == null || this.assetIds.length <= 0) {
                return size;
            }
            int dataSize = 0;
            for (long element : this.assetIds) {
                dataSize += CodedOutputByteBufferNano.computeUInt64SizeNoTag(element);
            }
            // Every field-3 tag (24) takes one varint byte. For ids {1, 300} the data is 1 + 2 = 3
            // bytes, plus 2 tag bytes, for 5 in total.
            return (size + dataSize) + (this.assetIds.length * 1);
        }

        @Override
        public final PreviewEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = input.readInt32();
                    // Only values 0 through 13 are accepted. Any other value is silently dropped,
                    // and eventType keeps whatever it held before.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            this.eventType = value;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 17) {
                    this.playSec = input.readDouble();
                } else if (tag == 24) {
                    // Counts the run of consecutive tag-24 entries starting at the current one, so
                    // the array is grown once for the whole run.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    // Starts at the current length so that new ids are appended after those
                    // already merged, not written over them.
                    int i = this.assetIds == null ? 0 : this.assetIds.length;
                    long[] newArray = new long[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.assetIds, 0, newArray, 0, i);
                    }
                    // Every value except the last is followed by reading its next tag, which is
                    // the next tag-24 entry. For a run of 3 it reads a value, a tag, a value, a
                    // tag and a value. The tag after the run is left for the outer readTag.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readUInt64();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readUInt64();
                    this.assetIds = newArray;
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The length prefix bounds the block. pushLimit makes getBytesUntilLimit count
                    // down to the block's end.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts the varints, then rewinds to startPos so the
                    // array can be sized exactly before the second pass fills it.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readUInt64();
                        arrayLength++;
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.assetIds == null ? 0 : this.assetIds.length;
                    long[] newArray2 = new long[(i2 + arrayLength)];
                    if (i2 != 0) {
                        System.arraycopy(this.assetIds, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length) {
                        newArray2[i2] = input.readUInt64();
                        i2++;
                    }
                    this.assetIds = newArray2;
                    // Restores the enclosing limit so that reading continues with the tags after
                    // the packed block.
                    input.popLimit(limit);
                }
            }
        }

        public static PreviewEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PreviewEvent(), data);
        }

        public static PreviewEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PreviewEvent().mergeFrom(input);
        }
    }

    /**
     * Wire fields are 1, 2 and 4 as 64-bit doubles and 3 (trackAssetIndex) as a varint.
     */
    public static final class PrivateRenderPosDetail extends MessageNano {
        private static volatile PrivateRenderPosDetail[] _emptyArray;
        public double playbackPtsSec;
        public double renderPosSec;
        public int trackAssetIndex;
        public double trackAssetOriginalPtsSec;

        public static PrivateRenderPosDetail[] emptyArray() {
            // Lazily creates the shared empty array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PrivateRenderPosDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PrivateRenderPosDetail() {
            clear();
        }

        public final PrivateRenderPosDetail clear() {
            this.renderPosSec = 0.0d;
            this.playbackPtsSec = 0.0d;
            this.trackAssetIndex = 0;
            this.trackAssetOriginalPtsSec = 0.0d;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Uses the same bit-level zero test as PreviewEvent, so only a positive zero counts as
            // the default and is skipped.
            if (Double.doubleToLongBits(this.renderPosSec) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(1, this.renderPosSec);
            }
            if (Double.doubleToLongBits(this.playbackPtsSec) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(2, this.playbackPtsSec);
            }
            if (this.trackAssetIndex != 0) {
                output.writeInt32(3, this.trackAssetIndex);
            }
            if (Double.doubleToLongBits(this.trackAssetOriginalPtsSec) != Double.doubleToLongBits(0.0d)) {
                output.writeDouble(4, this.trackAssetOriginalPtsSec);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.renderPosSec) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.renderPosSec);
            }
            if (Double.doubleToLongBits(this.playbackPtsSec) != Double.doubleToLongBits(0.0d)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.playbackPtsSec);
            }
            if (this.trackAssetIndex != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.trackAssetIndex);
            }
            if (Double.doubleToLongBits(this.trackAssetOriginalPtsSec) != Double.doubleToLongBits(0.0d)) {
                return size + CodedOutputByteBufferNano.computeDoubleSize(4, this.trackAssetOriginalPtsSec);
            }
            return size;
        }

        @Override
        public final PrivateRenderPosDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 9 is field 1 as a 64-bit value (1 << 3 | 1). Tag 33 is field 4 the same way
                // (4 << 3 | 1).
                if (tag == 9) {
                    this.renderPosSec = input.readDouble();
                } else if (tag == 17) {
                    this.playbackPtsSec = input.readDouble();
                } else if (tag == 24) {
                    this.trackAssetIndex = input.readInt32();
                } else if (tag == 33) {
                    this.trackAssetOriginalPtsSec = input.readDouble();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Data that is not a valid encoding of this message raises
         * InvalidProtocolBufferNanoException instead of returning a partly filled object.
         */
        public static PrivateRenderPosDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PrivateRenderPosDetail(), data);
        }

        public static PrivateRenderPosDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PrivateRenderPosDetail().mergeFrom(input);
        }
    }

  /*
   * Holds one message of picture adjustment settings in the protobuf nano runtime: for each
   * adjustment, a boolean enable flag and a double intensity, plus nine color-balance intensities
   * split into highlights, midtones and shadows. writeTo emits only the fields that differ from
   * their defaults. computeSerializedSize predicts the exact byte count of that output, and
   * mergeFrom reads the same fields back by tag. Field numbers 1 to 34 and the skip conditions must
   * agree across all three methods, and clear sets the defaults those conditions test for. The
   * parseFrom helpers start from a fresh instance and then merge.
   */
  /**
   * Serves as a container for nested message classes. A class declared inside an interface is
   * implicitly public and static, so it is referenced as EditorSdk2.PictureAdjustmentParam without
   * any outer instance.
   */

    // a picture adjustment param
    final class PictureAdjustmentParam extends MessageNano {
        /**
         * Volatile so that the double-checked locking in emptyArray publishes the fully built
         * array to other threads. Without it, a thread could see a non-null reference before the
         * array's construction is visible to it.
         */
        private static volatile PictureAdjustmentParam[] _emptyArray;
        /**
         * Returns one shared zero-length array, built on the first call. Sharing it is harmless
         * because an array of length zero has no slots that any caller could modify.
         */
        public static PictureAdjustmentParam[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the runtime-wide InternalNano.LAZY_INIT_LOCK, so lazy initialization in
                // every message class contends on the same monitor. This happens only while the
                // array has not yet been created.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array while this one waited. Without the recheck, two arrays could be built
                    // and callers could receive different instances.
                    if (_emptyArray == null) {
                        _emptyArray = new PictureAdjustmentParam[0];
                    }
                }
            }
            // Read after the block, so a thread that found the field already set never takes the
            // lock at all.
            return _emptyArray;
        }

        // The brightness adjustment
        public boolean brightnessAdjustmentEnabled;

        // The intensity of the brightness adjustment
        public double brightnessIntensity;

        // The contrast adjustment
        public boolean contrastAdjustmentEnabled;

        // The intensity of the contrast adjustment
        public double contrastIntensity;

        // The temperature adjustment
        public boolean temperatureAdjustmentEnabled;

        // The intensity of the temperature adjustment
        public double temperatureIntensity;

        // The tint adjustment
        public boolean tintAdjustmentEnabled;

        // The intensity of the tint adjustment
        public double tintIntensity;

        // The saturation adjustment
        public boolean saturationAdjustmentEnabled;

        // The intensity of the saturation adjustment
        public double saturationIntensity;

        // The shadow adjustment
        public boolean shadowAdjustmentEnabled;

        // The intensity of the shadow adjustment
        public double shadowIntensity;

        // The highlight adjustment
        public boolean highlightAdjustmentEnabled;

        // The intensity of the highlight adjustment
        public double highlightIntensity;

        // The sharpness adjustment
        public boolean sharpenAdjustmentEnabled;

        // The intensity of the sharpness adjustment
        public double sharpenIntensity;

        // The vignette adjustment
        public boolean vignetteAdjustmentEnabled;

        // The intensity of the vignette adjustment
        public double vignetteIntensity;

        // The texture adjustment
        public boolean textureAdjustmentEnabled;

        // The intensity of the texture adjustment
        public double textureAdjustmentIntensity;

        // The color fading adjustment
        public boolean colorFadingEnabled;

        // The intensity of the color fading adjustment
        public double colorFadingIntensity;

        // Whether the extended tint adjustment is enabled or not
        public boolean tintMoreAdjustmentEnabled;


        // The intensity of the extended tint adjustment
        public double tintMoreAdjustmentIntensity;

        // Whether will the advance color balance be enabled or not
        public boolean advanceColorBalanceEnabled;

        // The advance balance intensity for red in Highlights
        public double advanceColorBalanceHighlightsRedIntensity;

        // The advance balance intensity for green in Highlights
        public double advanceColorBalanceHighlightsGreenIntensity;

        // The advance balance intensity for blue in Highlights
        public double advanceColorBalanceHighlightsBlueIntensity;

        // The advance balance intensity for red in Midtones
        public double advanceColorBalanceMidtonesRedIntensity;

        // The advance balance intensity for green in Midtones
        public double advanceColorBalanceMidtonesGreenIntensity;

        // The advance balance intensity for blue in Midtones
        public double advanceColorBalanceMidtonesBlueIntensity;

        // The advance balance intensity for red in Shadows
        public double advanceColorBalanceShadowsRedIntensity;

        // The advance balance intensity for green in Shadows
        public double advanceColorBalanceShadowsGreenIntensity;

        // The advance balance intensity for blue in Shadows
        public double advanceColorBalanceShadowsBlueIntensity;

        /**
         * Calls clear so that a new instance starts with every field at its default and cachedSize
         * at -1, the same state an explicit clear produces.
         */
        public PictureAdjustmentParam() {
            clear();
        }

        /**
         * Resets every field to the value that writeTo and computeSerializedSize treat as absent,
         * so a cleared instance contributes no bytes of its own. Returns this so calls can be
         * chained, for example new PictureAdjustmentParam().clear(). Reusing an instance for
         * mergeFrom without calling this keeps old values for any field the new input omits.
         */
        public final PictureAdjustmentParam clear() {
            brightnessAdjustmentEnabled = false;
            brightnessIntensity = 0D;
            contrastAdjustmentEnabled = false;
            contrastIntensity = 0D;
            temperatureAdjustmentEnabled = false;
            temperatureIntensity = 0D;
            tintAdjustmentEnabled = false;
            tintIntensity = 0D;
            saturationAdjustmentEnabled = false;
            saturationIntensity = 0D;
            shadowAdjustmentEnabled = false;
            shadowIntensity = 0D;
            highlightAdjustmentEnabled = false;
            highlightIntensity = 0D;
            sharpenAdjustmentEnabled = false;
            sharpenIntensity = 0D;
            vignetteAdjustmentEnabled = false;
            vignetteIntensity = 0D;
            textureAdjustmentEnabled = false;
            textureAdjustmentIntensity = 0D;
            colorFadingEnabled = false;
            colorFadingIntensity = 0D;
            tintMoreAdjustmentEnabled = false;
            tintMoreAdjustmentIntensity = 0D;
            advanceColorBalanceEnabled = false;
            advanceColorBalanceHighlightsRedIntensity = 0D;
            advanceColorBalanceHighlightsGreenIntensity = 0D;
            advanceColorBalanceHighlightsBlueIntensity = 0D;
            advanceColorBalanceMidtonesRedIntensity = 0D;
            advanceColorBalanceMidtonesGreenIntensity = 0D;
            advanceColorBalanceMidtonesBlueIntensity = 0D;
            advanceColorBalanceShadowsRedIntensity = 0D;
            advanceColorBalanceShadowsGreenIntensity = 0D;
            advanceColorBalanceShadowsBlueIntensity = 0D;
            // -1 marks the cached size as unknown, so the next size lookup in MessageNano reruns
            // computeSerializedSize instead of reusing a value computed for the old field
            // contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes present fields in ascending field number, each as a tag followed by its value. A
         * bool counts as present only when true, and a double only when its bits differ from
         * positive zero. The output length must equal what computeSerializedSize returns for the
         * same state, because that size is used to allocate the buffer before writing.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Field 1 has tag (1 << 3) | 0 = 8, so an enabled flag costs 2 bytes: one tag byte and
            // one varint byte holding 1.
            if (brightnessAdjustmentEnabled != false) {
                output.writeBool(1, brightnessAdjustmentEnabled);
            }
            // Compares raw bits instead of using ==. -0.0 has bits that differ from 0.0, so it is
            // still written and its sign survives a round trip, whereas the numeric test -0.0 ==
            // 0.0 would drop it. NaN also has nonzero bits and is written.
            if (Double.doubleToLongBits(brightnessIntensity)
                    != Double.doubleToLongBits(0D)) {
                // A double is written as its tag plus 8 fixed little-endian bytes. For field 2 the
                // tag (2 << 3) | 1 = 17 fits in one byte, giving 9 bytes in all.
                output.writeDouble(2, brightnessIntensity);
            }
            if (contrastAdjustmentEnabled != false) {
                output.writeBool(3, contrastAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(contrastIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(4, contrastIntensity);
            }
            if (temperatureAdjustmentEnabled != false) {
                output.writeBool(5, temperatureAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(temperatureIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(6, temperatureIntensity);
            }
            if (tintAdjustmentEnabled != false) {
                output.writeBool(7, tintAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(tintIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(8, tintIntensity);
            }
            if (saturationAdjustmentEnabled != false) {
                output.writeBool(9, saturationAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(saturationIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(10, saturationIntensity);
            }
            if (shadowAdjustmentEnabled != false) {
                output.writeBool(11, shadowAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(shadowIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(12, shadowIntensity);
            }
            if (highlightAdjustmentEnabled != false) {
                output.writeBool(13, highlightAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(highlightIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(14, highlightIntensity);
            }
            // Field 15 is the last field whose tag fits in one varint byte: (15 << 3) | 0 = 120,
            // which is below 128.
            if (sharpenAdjustmentEnabled != false) {
                output.writeBool(15, sharpenAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(sharpenIntensity)
                    != Double.doubleToLongBits(0D)) {
                // From field 16 on, the tag needs two varint bytes: (16 << 3) | 1 = 129. This
                // double therefore costs 10 bytes, and every later bool costs 3.
                output.writeDouble(16, sharpenIntensity);
            }
            if (vignetteAdjustmentEnabled != false) {
                output.writeBool(17, vignetteAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(vignetteIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(18, vignetteIntensity);
            }
            if (textureAdjustmentEnabled != false) {
                output.writeBool(19, textureAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(textureAdjustmentIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(20, textureAdjustmentIntensity);
            }
            if (colorFadingEnabled != false) {
                output.writeBool(21, colorFadingEnabled);
            }
            if (Double.doubleToLongBits(colorFadingIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(22, colorFadingIntensity);
            }
            if (tintMoreAdjustmentEnabled != false) {
                output.writeBool(23, tintMoreAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(tintMoreAdjustmentIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(24, tintMoreAdjustmentIntensity);
            }
            // Only the flag is tied to field 25. The nine intensities that follow are written on
            // their own conditions, whatever the flag holds, so a disabled color balance with
            // nonzero intensities still carries them.
            if (advanceColorBalanceEnabled != false) {
                output.writeBool(25, advanceColorBalanceEnabled);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsRedIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(26, advanceColorBalanceHighlightsRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsGreenIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(27, advanceColorBalanceHighlightsGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsBlueIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(28, advanceColorBalanceHighlightsBlueIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesRedIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(29, advanceColorBalanceMidtonesRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesGreenIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(30, advanceColorBalanceMidtonesGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesBlueIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(31, advanceColorBalanceMidtonesBlueIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsRedIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(32, advanceColorBalanceShadowsRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsGreenIntensity)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(33, advanceColorBalanceShadowsGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsBlueIntensity)
                    != Double.doubleToLongBits(0D)) {
                // Field 34 is the highest number here. Its tag (34 << 3) | 1 = 273 matches the
                // last case in mergeFrom.
                output.writeDouble(34, advanceColorBalanceShadowsBlueIntensity);
            }
            // Runs after this class's own fields, so anything the base class writes follows them
            // in the output.
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo branch for branch. Any field added to one must be added to the other
         * with the same number and condition, or the computed size and the written bytes disagree.
         * Example: brightness enabled with intensity 0.5 and everything else at default gives 2 +
         * 9 = 11 bytes.
         */
        @Override
        protected final int computeSerializedSize() {
            // Starts from the base class's size so that the total matches writeTo, which also
            // calls the base method.
            int size = super.computeSerializedSize();
            // computeBoolSize counts the tag and the one-byte value together, which is 2 bytes for
            // field 1.
            if (brightnessAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(1, brightnessAdjustmentEnabled);
            }
            // Uses the same bit test as writeTo, so -0.0 is counted here because it is also
            // written there.
            if (Double.doubleToLongBits(brightnessIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(2, brightnessIntensity);
            }
            if (contrastAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, contrastAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(contrastIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(4, contrastIntensity);
            }
            if (temperatureAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, temperatureAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(temperatureIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(6, temperatureIntensity);
            }
            if (tintAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(7, tintAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(tintIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(8, tintIntensity);
            }
            if (saturationAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(9, saturationAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(saturationIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(10, saturationIntensity);
            }
            if (shadowAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(11, shadowAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(shadowIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(12, shadowIntensity);
            }
            if (highlightAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(13, highlightAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(highlightIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(14, highlightIntensity);
            }
            if (sharpenAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(15, sharpenAdjustmentEnabled);
            }
            // Tag 129 takes two bytes, so computeDoubleSize returns 10 here instead of the 9 that
            // fields 2 to 14 cost.
            if (Double.doubleToLongBits(sharpenIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(16, sharpenIntensity);
            }
            if (vignetteAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(17, vignetteAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(vignetteIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(18, vignetteIntensity);
            }
            // Field 19 has tag (19 << 3) | 0 = 152, so this bool costs two tag bytes plus one
            // value byte, 3 in all.
            if (textureAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(19, textureAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(textureAdjustmentIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(20, textureAdjustmentIntensity);
            }
            if (colorFadingEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(21, colorFadingEnabled);
            }
            if (Double.doubleToLongBits(colorFadingIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(22, colorFadingIntensity);
            }
            if (tintMoreAdjustmentEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(23, tintMoreAdjustmentEnabled);
            }
            if (Double.doubleToLongBits(tintMoreAdjustmentIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(24, tintMoreAdjustmentIntensity);
            }
            if (advanceColorBalanceEnabled != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(25, advanceColorBalanceEnabled);
            }
            // Counted independently of advanceColorBalanceEnabled, matching the conditions in
            // writeTo.
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsRedIntensity)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(26, advanceColorBalanceHighlightsRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsGreenIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(27, advanceColorBalanceHighlightsGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceHighlightsBlueIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(28, advanceColorBalanceHighlightsBlueIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesRedIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(29, advanceColorBalanceMidtonesRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesGreenIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(30, advanceColorBalanceMidtonesGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceMidtonesBlueIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(31, advanceColorBalanceMidtonesBlueIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsRedIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(32, advanceColorBalanceShadowsRedIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsGreenIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(33, advanceColorBalanceShadowsGreenIntensity);
            }
            if (Double.doubleToLongBits(advanceColorBalanceShadowsBlueIntensity) !=
                    Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(34, advanceColorBalanceShadowsBlueIntensity);
            }
            // MessageNano's size lookup stores this result in cachedSize, which clear later resets
            // to -1.
            return size;
        }

        /**
         * Reads tag after tag until the input ends and assigns each known field. Fields absent
         * from the input keep their current values, and a field that appears twice ends with the
         * last value read. It does not clear first, so calling it on a used instance merges rather
         * than replaces.
         */
        @Override
        public final PictureAdjustmentParam mergeFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // readTag returns 0 when the input has no more bytes, and the first case uses that
                // value to stop.
                int tag = input.readTag();
                switch (tag) {
                    // Zero is never a valid tag because field numbers start at 1, so it can only
                    // mean the end of the input.
                    case 0:
                        return this;
                    // Declared first, but Java matches switch cases by value, so it still handles
                    // only tags that have no case of their own. parseUnknownField skips over the
                    // field's bytes, discarding them, and returns false on an end-group tag, which
                    // ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags are (field number << 3) | wire type, so 8 is field 1 with type 0, the
                    // varint type used for every bool. A field 1 value sent with another wire type
                    // produces a different tag and is skipped by the default case.
                    case 8: {
                        brightnessAdjustmentEnabled = input.readBool();
                        break;
                    }
                    // 17 is field 2 with wire type 1, the fixed 64-bit type used for every double;
                    // readDouble consumes exactly 8 bytes.
                    case 17: {
                        brightnessIntensity = input.readDouble();
                        break;
                    }
                    case 24: {
                        contrastAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 33: {
                        contrastIntensity = input.readDouble();
                        break;
                    }
                    case 40: {
                        temperatureAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 49: {
                        temperatureIntensity = input.readDouble();
                        break;
                    }
                    case 56: {
                        tintAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 65: {
                        tintIntensity = input.readDouble();
                        break;
                    }
                    case 72: {
                        saturationAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 81: {
                        saturationIntensity = input.readDouble();
                        break;
                    }
                    case 88: {
                        shadowAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 97: {
                        shadowIntensity = input.readDouble();
                        break;
                    }
                    case 104: {
                        highlightAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 113: {
                        highlightIntensity = input.readDouble();
                        break;
                    }
                    case 120: {
                        sharpenAdjustmentEnabled = input.readBool();
                        break;
                    }
                    // 129 is field 16 with type 1, the first tag here that takes two varint bytes
                    // on the wire. readTag returns the decoded number, so the case matches that
                    // number, not the raw bytes.
                    case 129: {
                        sharpenIntensity = input.readDouble();
                        break;
                    }
                    case 136: {
                        vignetteAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 145: {
                        vignetteIntensity = input.readDouble();
                        break;
                    }
                    case 152: {
                        textureAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 161: {
                        textureAdjustmentIntensity = input.readDouble();
                        break;
                    }
                    case 168: {
                        colorFadingEnabled = input.readBool();
                        break;
                    }
                    case 177: {
                        colorFadingIntensity = input.readDouble();
                        break;
                    }
                    case 184: {
                        tintMoreAdjustmentEnabled = input.readBool();
                        break;
                    }
                    case 193: {
                        tintMoreAdjustmentIntensity = input.readDouble();
                        break;
                    }
                    // 200 is field 25, the advanced color balance flag. The nine doubles after it
                    // follow the same numbering, with tags 209 through 273 in steps of 8.
                    case 200: {
                        advanceColorBalanceEnabled = input.readBool();
                        break;
                    }
                    case 209: {
                        advanceColorBalanceHighlightsRedIntensity = input.readDouble();
                        break;
                    }
                    case 217: {
                        advanceColorBalanceHighlightsGreenIntensity = input.readDouble();
                        break;
                    }
                    case 225: {
                        advanceColorBalanceHighlightsBlueIntensity = input.readDouble();
                        break;
                    }
                    case 233: {
                        advanceColorBalanceMidtonesRedIntensity = input.readDouble();
                        break;
                    }
                    case 241: {
                        advanceColorBalanceMidtonesGreenIntensity = input.readDouble();
                        break;
                    }
                    case 249: {
                        advanceColorBalanceMidtonesBlueIntensity = input.readDouble();
                        break;
                    }
                    // 257 is (32 << 3) | 1. Each field number adds 8 to the tag because the low
                    // three bits hold the wire type.
                    case 257: {
                        advanceColorBalanceShadowsRedIntensity = input.readDouble();
                        break;
                    }
                    case 265: {
                        advanceColorBalanceShadowsGreenIntensity = input.readDouble();
                        break;
                    }
                    // 273 is field 34, the highest tag this parser recognizes; any higher tag is
                    // skipped by the default case.
                    case 273: {
                        advanceColorBalanceShadowsBlueIntensity = input.readDouble();
                        break;
                    }
                }
            }
        }

        /**
         * Fills a fresh instance, so no earlier values leak in. The base helper raises
         * InvalidProtocolBufferNanoException for malformed input such as truncated data.
         */
        public static PictureAdjustmentParam parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PictureAdjustmentParam(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag. Because the
         * instance is fresh, the result holds only what the input supplies plus defaults.
         */
        public static PictureAdjustmentParam parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new PictureAdjustmentParam().mergeFrom(input);
        }
    }

  /*
   * Holds message classes for the protocol buffer nano runtime: TransitionParam, AudioFilterParam,
   * BeautyFilterParam and KwaiMvParam, each a set of public fields with binary encode and decode
   * logic. clear() resets every field to its default. writeTo and computeSerializedSize then skip
   * any field still at that default and handle the rest in ascending field number. The two must test
   * the same conditions, or a length prefix written for a nested copy will not match its bytes.
   * mergeFrom loops over wire tags until tag 0 and skips tags it does not know. The parseFrom
   * factories build a fresh instance and merge the input into it.
   */
  /**
   * Serves only as a namespace for the static nested message classes; it declares no methods of its
   * own.
   */
    /**
     * Carries an int code and a double duration for a transition. On the wire these are field 1
     * (varint) and field 2 (64-bit double).
     */
    public static final class TransitionParam extends
            MessageNano {

        /**
         * Starts null and is created on first call to emptyArray(). It is volatile so that another
         * thread never sees a half-published reference under the double-checked lock.
         */
        private static volatile TransitionParam[] _emptyArray;

        /**
         * Returns one shared zero-length array. Callers can use it as the default for repeated
         * TransitionParam fields without allocating each time. The first null check skips locking
         * once the array exists. The second check, inside the lock, stops two racing threads from
         * each creating one.
         */
        public static TransitionParam[] emptyArray() {
            if (_emptyArray == null) {
                // Locks on the runtime's single lazy-init lock, which the emptyArray methods of
                // all four classes share, rather than on this class.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TransitionParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Decoding accepts only values 0 to 38 here. Any value can still be assigned directly, and
         * writeTo sends whatever is held.
         */
        public int type;

        public double duration;

        /**
         * Runs clear() so a new instance starts with every field at its default and with no cached
         * size.
         */
        public TransitionParam() {
            clear();
        }

        /**
         * Resets all fields and returns this so calls can be chained. Setting cachedSize to -1
         * marks the cached size as stale, so the runtime calls computeSerializedSize again the
         * next time it needs the length.
         */
        public final TransitionParam clear() {
            type = 0;
            duration = 0D;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only non-default fields, in field-number order, then lets the base class append
         * its share. For example, type 5 with duration 0.5 gives a 2-byte field 1 (tag plus one
         * varint byte) and a 9-byte field 2 (tag plus eight bytes).
         */
        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // Compares raw bit patterns, not values with ==. So -0.0 counts as non-zero and is
            // written, and NaN is written as well; only a true positive zero is skipped.
            if (Double.doubleToLongBits(this.duration) != Double
                    .doubleToLongBits(0D)) {
                output.writeDouble(2, this.duration);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo field for field. With type 5 and duration 0.5 it returns 2 + 9 = 11
         * plus the base size. A negative int32 would add a 10-byte varint, because
         * computeInt32Size sign-extends.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.type);
            }
            if (Double.doubleToLongBits(this.duration) != Double
                    .doubleToLongBits(0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeDoubleSize(2, this.duration);
            }
            return size;
        }

        /**
         * Does not clear first. Fields missing from the input keep their current values, and
         * fields that appear more than once end with the last value read.
         */
        @Override
        public final TransitionParam mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Each tag is the field number shifted left by three, ORed with the wire type. Field 1
            // as a varint gives 8 and field 2 as a 64-bit value gives 1 << 3 | 1 = 17.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input or the current length limit is exhausted, so decoding
                    // ends normally here.
                    case 0:
                        return this;
                    default: {
                        // Skips the bytes of any unrecognised field, including a known field
                        // number sent with another wire type. A false result ends parsing early,
                        // which happens on a group-end tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // Values outside the known enum range are ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 17 is field 2 with wire type 1, read as eight little-endian bytes into a
                    // double.
                    case 17: {
                        this.duration = input.readDouble();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete byte array into a new instance. The runtime helper throws
         * InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static TransitionParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TransitionParam(), data);
        }

        /**
         * Reads from an already-positioned stream until tag 0. Any enclosing length limit must be
         * set by the caller.
         */
        public static TransitionParam parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new TransitionParam().mergeFrom(input);
        }
    }

    /**
     * Holds audio processing settings under field numbers 1 to 16: enum-like codes, AGC and
     * denoise switches, fade timing, quality, an id and an optional nested AudioEffectParam.
     */
    public static final class AudioFilterParam extends
            MessageNano {

        private static volatile AudioFilterParam[] _emptyArray;

        public static AudioFilterParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioFilterParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * mergeFrom accepts only codes 0 to 13 for this field and 0 to 18 for audioEffectType.
         * Other codes leave the old value in place.
         */
        public int audioChangeType;
        public int audioEffectType;
        public int pitch;     //音高
        public int timbre;    //音色
        public double dspPitch;

        public boolean enableRealtimeAgc;

        public boolean enableDenoise;

        public boolean enableAgc;

        public int qualityLevel;

        /**
         * Sent as an unsigned 64-bit varint, so a negative long goes out as its two's-complement
         * bit pattern and reads back the same.
         */
        public long id;

        /**
         * Null means absent. It is written as a length-delimited field 11 only when non-null.
         */
        public AudioEffectParam userDefineAudioEffectParam;

        public int agcTargetEnergy;

        public int originAudioMaxValue;

        /**
         * The fade flag and fadeTime are separate fields (8 and 9). Each is written only when set:
         * false and a bit-exact 0.0 are both skipped.
         */
        public boolean enableFade;
        public double fadeTime;

        public int noiseLevel;

        public AudioFilterParam() {
            clear();
        }

        /**
         * Resets every field, including the nested message reference to null, so clear() fully
         * replaces an instance's contents.
         */
        public final AudioFilterParam clear() {
            audioChangeType = 0;
            audioEffectType = 0;
            enableDenoise = false;
            enableAgc = false;
            id = 0L;
            agcTargetEnergy = 0;
            originAudioMaxValue = 0;
            enableFade = false;
            fadeTime = 0D;
            noiseLevel = 0;
            userDefineAudioEffectParam = null;
            pitch = 0;
            timbre = 0;
            enableRealtimeAgc = false;
            qualityLevel = 0;
            dspPitch = 0D;
            // Invalidates the cached encoded size, since every field may have changed.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the sixteen fields in ascending field number and skips each that holds its
         * default. Booleans are written only when true, so false never takes space on the wire.
         */
        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.audioChangeType != 0) {
                output.writeInt32(1, this.audioChangeType);
            }
            if (this.audioEffectType != 0) {
                output.writeInt32(2, this.audioEffectType);
            }
            if (enableDenoise) {
                output.writeBool(3, this.enableDenoise);
            }
            if (enableAgc) {
                output.writeBool(4, this.enableAgc);
            }
            if (this.id != 0L) {
                output.writeUInt64(5, this.id);
            }
            // Written as an unsigned 32-bit varint, which must match the computeUInt32Size call in
            // computeSerializedSize and readUInt32 in mergeFrom.
            if (agcTargetEnergy != 0) {
                output.writeUInt32(6, this.agcTargetEnergy);
            }
            if (this.originAudioMaxValue != 0) {
                output.writeInt32(7, this.originAudioMaxValue);
            }
            if (enableFade) {
                output.writeBool(8, this.enableFade);
            }
            if (Double.doubleToLongBits(this.fadeTime) != Double
                    .doubleToLongBits(0D)) {
                output.writeDouble(9, this.fadeTime);
            }
            if (this.noiseLevel != 0) {
                output.writeInt32(10, this.noiseLevel);
            }
            // Writes the nested message with a length prefix, and that prefix comes from the
            // nested object's own serialized size.
            if (this.userDefineAudioEffectParam != null) {
                output.writeMessage(11, this.userDefineAudioEffectParam);
            }
            if (this.pitch != 0) {
                output.writeInt32(12, this.pitch);
            }
            if (this.timbre != 0) {
                output.writeInt32(13, this.timbre);
            }
            if (enableRealtimeAgc) {
                output.writeBool(14, this.enableRealtimeAgc);
            }
            if (this.qualityLevel != 0) {
                output.writeInt32(15, this.qualityLevel);
            }
            // The dspPitch check uses the same bit comparison as fadeTime, so -0.0 is written as
            // field 16.
            if (Double.doubleToLongBits(this.dspPitch) != Double
                    .doubleToLongBits(0D)) {
                output.writeDouble(16, this.dspPitch);
            }
            super.writeTo(output);
        }

        /**
         * Adds one size term per condition in writeTo, with the same field numbers and encodings.
         * If they ever differ, a length prefix for a nested AudioFilterParam would not match the
         * bytes that follow it.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.audioChangeType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.audioChangeType);
            }
            if (this.audioEffectType != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(2, this.audioEffectType);
            }
            if (enableDenoise) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(3, this.enableDenoise);
            }
            if (enableAgc) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(4, this.enableAgc);
            }
            if (this.id != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(5, this.id);
            }
            // Size is computed as UInt32 to match the writeUInt32 call for field 6.
            if (agcTargetEnergy != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(6, agcTargetEnergy);
            }
            if (this.originAudioMaxValue != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(7, this.originAudioMaxValue);
            }
            if (enableFade) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(8, this.enableFade);
            }
            if (Double.doubleToLongBits(this.fadeTime) != Double
                    .doubleToLongBits(0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeDoubleSize(9, this.fadeTime);
            }
            if (this.noiseLevel != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(10, this.noiseLevel);
            }
            // computeMessageSize includes the tag, the length varint and the nested message's own
            // size.
            if (this.userDefineAudioEffectParam != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(11, this.userDefineAudioEffectParam);
            }
            if (this.pitch != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(12, this.pitch);
            }
            if (this.timbre != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(13, this.timbre);
            }
            if (enableRealtimeAgc) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeBoolSize(14, this.enableRealtimeAgc);
            }
            if (this.qualityLevel != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(15, this.qualityLevel);
            }
            if (Double.doubleToLongBits(this.dspPitch) != Double
                    .doubleToLongBits(0D)) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeDoubleSize(16, this.dspPitch);
            }
            return size;
        }

        /**
         * Merges into the current state rather than replacing it. A repeated field 11 merges into
         * the existing AudioEffectParam instead of creating a new one.
         */
        @Override
        public final AudioFilterParam mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint. For example, 13 is stored, while 14 is read
                    // and dropped.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 12:
                            case 11:
                            case 10:
                            case 9:
                            case 8:
                            case 7:
                            case 6:
                            case 5:
                            case 4:
                            case 3:
                            case 2:
                            case 1:
                            case 0:
                            case 13:
                                audioChangeType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 16 is field 2, with the same rule as field 1 but an accepted range of 0
                    // to 18.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 18:
                            case 17:
                            case 16:
                            case 15:
                            case 14:
                            case 13:
                            case 12:
                            case 11:
                            case 10:
                            case 9:
                            case 8:
                            case 7:
                            case 6:
                            case 5:
                            case 4:
                            case 3:
                            case 2:
                            case 1:
                            case 0:
                                audioEffectType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 24: {
                        enableDenoise = input.readBool();
                        break;
                    }

                    case 32: {
                        enableAgc = input.readBool();
                        break;
                    }
                    // Tag 40 is field 5 as a varint, read back into the long id.
                    case 40: {
                        id = input.readUInt64();
                        break;
                    }
                    case 48: {
                        agcTargetEnergy = input.readUInt32();
                        break;
                    }
                    case 56: {
                        originAudioMaxValue = input.readInt32();
                        break;
                    }
                    case 64: {
                        enableFade = input.readBool();
                        break;
                    }
                    // Tag 73 is field 9 with wire type 1: 9 << 3 | 1 = 73.
                    case 73: {
                        fadeTime = input.readDouble();
                        break;
                    }
                    case 80: {
                        noiseLevel = input.readInt32();
                        break;
                    }
                    // Tag 90 is field 11 as length-delimited: 11 << 3 | 2 = 90. The nested object
                    // is created only when absent, so repeated occurrences merge into one
                    // instance.
                    case 90: {
                        if (userDefineAudioEffectParam == null) {
                            userDefineAudioEffectParam = new AudioEffectParam();
                        }
                        input.readMessage(userDefineAudioEffectParam);
                        break;
                    }
                    case 96: {
                        pitch = input.readInt32();
                        break;
                    }
                    case 104: {
                        timbre = input.readInt32();
                        break;
                    }
                    case 112: {
                        enableRealtimeAgc = input.readBool();
                        break;
                    }
                    case 120: {
                        qualityLevel = input.readInt32();
                        break;
                    }
                    // Tag 129 is field 16 with wire type 1: 16 << 3 | 1 = 129. This is the first
                    // tag here that needs two varint bytes.
                    case 129: {
                        dspPitch = input.readDouble();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new AudioFilterParam from a whole encoded buffer. Fields not present keep the
         * defaults set by the constructor.
         */
        public static AudioFilterParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioFilterParam(), data);
        }

        public static AudioFilterParam parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new AudioFilterParam().mergeFrom(input);
        }
    }

    /**
     * Holds a small set of beauty-filter settings: an enum-like type, soft, bright, quality and a
     * 64-bit id.
     */
    public static final class BeautyFilterParam extends
            MessageNano {

        private static volatile BeautyFilterParam[] _emptyArray;

        public static BeautyFilterParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BeautyFilterParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * mergeFrom stores only 0 or 1 here, but writeTo sends any non-zero value it holds.
         */
        public int type;

        public int soft;

        public int bright;

        public int quality;

        public long id;

        public BeautyFilterParam() {
            clear();
        }

        /**
         * Resets all five fields and the cached size, returning this for chaining.
         */
        public final BeautyFilterParam clear() {
            type = 0;
            soft = 0;
            bright = 0;
            id = 0L;
            quality = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes type as int32 and soft, bright and quality as unsigned 32-bit varints. The
         * unsigned forms must stay the same in computeSerializedSize and mergeFrom.
         */
        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.soft != 0) {
                output.writeUInt32(2, this.soft);
            }
            if (this.bright != 0) {
                output.writeUInt32(3, this.bright);
            }
            if (this.id != 0L) {
                output.writeUInt64(4, this.id);
            }
            if (this.quality != 0) {
                output.writeUInt32(5, this.quality);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(1, this.type);
            }
            if (this.soft != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(2, this.soft);
            }
            if (this.bright != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(3, this.bright);
            }
            if (this.id != 0L) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt64Size(4, this.id);
            }
            if (this.quality != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeUInt32Size(5, this.quality);
            }
            return size;
        }

        /**
         * Reads tags 8, 16, 24, 32 and 40 for fields 1 to 5, all varints. Anything else is skipped
         * through the unknown-field handler.
         */
        @Override
        public final BeautyFilterParam mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A type code other than 0 or 1 is consumed from the stream but leaves
                    // this.type unchanged.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // soft and bright are read as unsigned 32-bit values into signed ints. A large
                    // unsigned value therefore appears negative but round-trips unchanged.
                    case 16: {
                        soft = input.readUInt32();
                        break;
                    }
                    case 24: {
                        bright = input.readUInt32();
                        break;
                    }
                    case 32: {
                        this.id = input.readUInt64();
                        break;
                    }
                    case 40: {
                        this.quality = input.readUInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a full byte array into a new BeautyFilterParam.
         */
        public static BeautyFilterParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BeautyFilterParam(), data);
        }

        public static BeautyFilterParam parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new BeautyFilterParam().mergeFrom(input);
        }
    }

    /**
     * Holds template settings: two strings, three ints and a repeated list of MvPhotoInfo messages
     * under field 6.
     */
    public static final class KwaiMvParam extends
            MessageNano {

        private static volatile KwaiMvParam[] _emptyArray;

        public static KwaiMvParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KwaiMvParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Empty means absent, so an empty string is never written. Both strings must be non-null
         * when writeTo or computeSerializedSize runs, because both call equals on them.
         */
        public String templateDirectory;
        public String configJsonPath;
        public int blendMode;
        public int encyptedMethod;
        public int renderOrder;
        /**
         * Defaults to the shared empty array, not null. writeTo and computeSerializedSize accept
         * either, and they skip null elements.
         */
        public MvPhotoInfo[] mvPhotoInfos;

        public KwaiMvParam() {
            clear();
        }

        /**
         * Sets mvPhotoInfos to the shared zero-length array, so clearing never allocates.
         */
        public final KwaiMvParam clear() {
            templateDirectory = "";
            configJsonPath = "";
            blendMode = 0;
            encyptedMethod = 0;
            renderOrder = 0;
            mvPhotoInfos = MvPhotoInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the strings as fields 1 and 2 and the ints as fields 3 to 5. It then writes each
         * non-null MvPhotoInfo as its own length-delimited field 6 entry, in array order.
         */
        @Override
        public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.templateDirectory.equals("")) {
                output.writeString(1, this.templateDirectory);
            }
            if (!this.configJsonPath.equals("")) {
                output.writeString(2, this.configJsonPath);
            }
            if (this.blendMode != 0) {
                output.writeInt32(3, this.blendMode);
            }
            if (this.encyptedMethod != 0) {
                output.writeInt32(4, this.encyptedMethod);
            }
            if (this.renderOrder != 0) {
                output.writeInt32(5, this.renderOrder);
            }
            // Each element gets its own tag and length, so an array of three non-null items
            // produces three field 6 records. Null slots are simply left out.
            if (this.mvPhotoInfos != null && this.mvPhotoInfos.length > 0) {
                for (int i = 0; i < this.mvPhotoInfos.length; i++) {
                    com.kwai.video.editorsdk2.model.nano.EditorSdk2.MvPhotoInfo element =
                            this.mvPhotoInfos[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Sums the same fields as writeTo. In the loop, each non-null element adds its own tag,
         * length and body size, matching the records writeTo emits.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.templateDirectory.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.templateDirectory);
            }
            if (!this.configJsonPath.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.configJsonPath);
            }
            if (this.blendMode != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, this.blendMode);
            }
            if (this.encyptedMethod != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, this.encyptedMethod);
            }
            if (this.renderOrder != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(5, this.renderOrder);
            }
            if (this.mvPhotoInfos != null && this.mvPhotoInfos.length > 0) {
                for (int i = 0; i < this.mvPhotoInfos.length; i++) {
                    com.kwai.video.editorsdk2.model.nano.EditorSdk2.MvPhotoInfo element =
                            this.mvPhotoInfos[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends to mvPhotoInfos rather than replacing it. Scalar and string fields are
         * overwritten by the last occurrence.
         */
        @Override
        public final KwaiMvParam mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 10 and 18 are fields 1 and 2 as length-delimited UTF-8 strings.
                    case 10: {
                        this.templateDirectory = input.readString();
                        break;
                    }
                    case 18: {
                        this.configJsonPath = input.readString();
                        break;
                    }
                    case 24: {
                        this.blendMode = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.encyptedMethod = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.renderOrder = input.readInt32();
                        break;
                    }
                    // Tag 50 is field 6 as length-delimited: 6 << 3 | 2 = 50.
                    case 50: {
                        // Counts how many field 6 records follow one another from the current
                        // position, including this one. It then rewinds, so the loop below can
                        // size the array once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                                50);
                        // Starts writing after any elements already held. For example, with 2
                        // existing and 3 incoming, the new array has length 5 and filling begins
                        // at index 2.
                        int i = this.mvPhotoInfos == null ? 0 : this.mvPhotoInfos.length;
                        MvPhotoInfo[] newArray =
                                new MvPhotoInfo[i + arrayLength];
                        // Copies existing elements only when there are any, which also avoids
                        // touching a null array.
                        if (i != 0) {
                            System.arraycopy(this.mvPhotoInfos, 0, newArray, 0, i);
                        }
                        // Reads every record except the last one counted. After each, it consumes
                        // the next tag, which is known to be another 50 because of the count.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MvPhotoInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MvPhotoInfo();
                        // After the last counted record, the following tag is left unread so the
                        // outer loop can read and dispatch it.
                        input.readMessage(newArray[i]);
                        // Swaps in the combined array only after every element has been read. A
                        // read that throws leaves the previous array in place.
                        this.mvPhotoInfos = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete buffer into a new KwaiMvParam, whose mvPhotoInfos starts empty before
         * merging.
         */
        public static KwaiMvParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KwaiMvParam(), data);
        }

        /**
         * Reads from a positioned stream until tag 0, appending any field 6 records to the fresh
         * instance's empty list.
         */
        public static KwaiMvParam parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new KwaiMvParam().mergeFrom(input);
        }
    }

  /*
   * Defines a tree of protocol buffer nano messages: a top-level list of entries, each holding a
   * list of area records (a string id, an int layer and a four-float rectangle) plus an optional
   * photo record with an int time and a list of string-to-int rules. Every class follows one
   * pattern. clear() resets fields to defaults and marks the cached size stale. writeTo and
   * computeSerializedSize walk the fields in the same order and skip the same default values, so the
   * computed length matches the bytes written. mergeFrom reads tags until end of input, dispatching
   * on the combined field number and wire type, and parseFrom builds a fresh instance and merges
   * into it.
   */
  /**
   * Serves only as a namespace; each nested static class is an independent message that the others
   * reference by type.
   */

    /**
     * Top-level message holding one repeated field 1 of MvReplaceableAreaDetail entries, kept in
     * an array that is never null after clear().
     */
    public static final class AllMvReplaceableAreaDetail extends
            MessageNano {

        /**
         * Shared zero-length array created once on first use under the library-wide lazy-init
         * lock; volatile so the unlocked first check in emptyArray() sees a fully published value.
         */
        private static volatile AllMvReplaceableAreaDetail[] _emptyArray;
        public MvReplaceableAreaDetail[] details;

        /**
         * Returns the shared zero-length array, so every cleared message can use it as its default
         * repeated value without allocating; the second null check inside the lock stops two
         * racing threads from each creating one.
         */
        public static AllMvReplaceableAreaDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AllMvReplaceableAreaDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from the cleared state, so details is an empty array rather than null.
         */
        public AllMvReplaceableAreaDetail() {
            clear();
        }

        /**
         * Resets to defaults and returns this for chaining; setting cachedSize to -1 marks any
         * earlier computed size as stale, so the next size query recomputes it.
         */
        public AllMvReplaceableAreaDetail clear() {
            details = MvReplaceableAreaDetail.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each non-null element goes out as its own field-1 record in array order; null slots
            // are skipped here and in computeSerializedSize alike, so the two stay in agreement.
            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; i++) {
                    MvReplaceableAreaDetail element = this.details[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // The base class is called last here, mirroring computeSerializedSize, which starts
            // from the base size.
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            // Per non-null element, computeMessageSize adds the tag byte, the length prefix and
            // the nested message's own size; any change to which elements writeTo emits must be
            // mirrored here.
            int size = super.computeSerializedSize();
            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; i++) {
                    MvReplaceableAreaDetail element = this.details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }
        @Override
        public AllMvReplaceableAreaDetail mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // One tag is read per pass; a tag packs the field number in its high bits and the wire
            // type in its low three, so 10 means field 1 with type 2, length-delimited.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge with
                    // whatever has been read so far.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised fields are skipped rather than rejected; a false result
                        // from the skip ends this message's parse early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Counts how many consecutive field-1 records follow, starting with the
                        // one whose tag was just read, so the array grows once per run instead of
                        // once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Merging appends rather than replaces. Example: with 2 existing details
                        // and 3 consecutive incoming records, newArray gets 5 slots, indices 0 and
                        // 1 are copied and 2 to 4 are parsed.
                        int i = this.details == null ? 0 : this.details.length;
                        MvReplaceableAreaDetail[] newArray = new MvReplaceableAreaDetail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.details, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MvReplaceableAreaDetail();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next record, which the count above already
                            // showed is another field 1; the final record skips this so the outer
                            // loop reads the next unrelated tag itself.
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MvReplaceableAreaDetail();
                        input.readMessage(newArray[i]);
                        // The grown array is stored only after every record has parsed; if
                        // readMessage throws, details keeps its previous array.
                        this.details = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance; malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static AllMvReplaceableAreaDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AllMvReplaceableAreaDetail(), data);
        }

        /**
         * Reads from the given stream until readTag returns 0 or an unknown field cannot be
         * skipped, leaving the stream positioned there.
         */
        public static AllMvReplaceableAreaDetail parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AllMvReplaceableAreaDetail().mergeFrom(input);
        }
    }

    /**
     * One entry of the top-level list: repeated field 1 of ReplaceableAreaInfo records and an
     * optional MvPhotoInfo in field 2.
     */
    public static final class MvReplaceableAreaDetail extends
            MessageNano {

        private static volatile MvReplaceableAreaDetail[] _emptyArray;
        public ReplaceableAreaInfo[] replaceableAreaDetail;
        /**
         * Null means absent; field 2 is written and counted only when this is set.
         */
        public MvPhotoInfo info;

        public static MvReplaceableAreaDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MvReplaceableAreaDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MvReplaceableAreaDetail() {
            clear();
        }

        public MvReplaceableAreaDetail clear() {
            replaceableAreaDetail = ReplaceableAreaInfo.emptyArray();
            // info has no shared default instance, so clearing drops the reference; an MvPhotoInfo
            // handed out earlier is left untouched.
            info = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Areas are written before info, keeping field numbers ascending in the output.
            if (this.replaceableAreaDetail != null && this.replaceableAreaDetail.length > 0) {
                for (int i = 0; i < this.replaceableAreaDetail.length; i++) {
                    ReplaceableAreaInfo element = this.replaceableAreaDetail[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.info != null) {
                output.writeMessage(2, this.info);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.replaceableAreaDetail != null && this.replaceableAreaDetail.length > 0) {
                for (int i = 0; i < this.replaceableAreaDetail.length; i++) {
                    ReplaceableAreaInfo element = this.replaceableAreaDetail[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.info);
            }
            return size;
        }
        @Override
        public MvReplaceableAreaDetail mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Field 1, length-delimited: the same append-on-merge handling as the
                    // top-level list, growing the area array by the number of consecutive records.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = this.replaceableAreaDetail == null ? 0 : this.replaceableAreaDetail.length;
                        ReplaceableAreaInfo[] newArray = new ReplaceableAreaInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.replaceableAreaDetail, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ReplaceableAreaInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ReplaceableAreaInfo();
                        input.readMessage(newArray[i]);
                        this.replaceableAreaDetail = newArray;
                        break;
                    }
                    // 18 is field 2 with type 2. An existing info is reused, so a second
                    // occurrence merges into it: its time is overwritten and its rules array
                    // grows, instead of the whole object being replaced.
                    case 18: {
                        if (this.info == null) {
                            this.info = new MvPhotoInfo();
                        }
                        input.readMessage(this.info);
                        break;
                    }
                }
            }
        }

        public static MvReplaceableAreaDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MvReplaceableAreaDetail(), data);
        }

        public static MvReplaceableAreaDetail parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new MvReplaceableAreaDetail().mergeFrom(input);
        }
    }

    /**
     * One replaceable area: string field 1, int32 field 2 and an optional nested rectangle in
     * field 3.
     */
    public static final class ReplaceableAreaInfo extends
            MessageNano {

        private static volatile ReplaceableAreaInfo[] _emptyArray;
        /**
         * Defaults to an empty string after clear(); writeTo and computeSerializedSize call equals
         * on it, so it must be non-null whenever the message is serialized.
         */
        public String refId;
        public RectF rect;
        /**
         * Goes out as field 2 even though it is declared after rect, which is field 3.
         */
        public int layerId;

        public static ReplaceableAreaInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReplaceableAreaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReplaceableAreaInfo() {
            clear();
        }

        public ReplaceableAreaInfo clear() {
            refId = "";
            layerId = 0;
            rect = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Defaults are omitted: an empty refId, a zero layerId and a null rect produce no
            // bytes, so after a round trip an explicit zero or empty string cannot be told from an
            // unset field.
            if (!this.refId.equals("")) {
                output.writeString(1, this.refId);
            }
            if (this.layerId != 0) {
                output.writeInt32(2, this.layerId);
            }
            if (this.rect != null) {
                output.writeMessage(3, this.rect);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.refId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.refId);
            }
            if (this.layerId != 0) {
                // A negative layerId is still counted and written; computeInt32Size charges ten
                // data bytes for it because int32 is sign-extended to 64 bits as a varint.
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.layerId);
            }
            if (this.rect != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.rect);
            }
            return size;
        }
        @Override
        public ReplaceableAreaInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 as a string, 16 is field 2 as a varint and 26 is field 3
                    // length-delimited; a scalar tag seen twice simply overwrites, so the last
                    // value read wins.
                    case 10: {
                        this.refId = input.readString();
                        break;
                    }
                    case 16: {
                        this.layerId = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Reusing an existing rect means coordinates missing from a later record
                        // keep their earlier values instead of resetting to zero.
                        if (this.rect == null) {
                            this.rect = new RectF();
                        }
                        input.readMessage(this.rect);
                        break;
                    }
                }
            }
        }

        public static ReplaceableAreaInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReplaceableAreaInfo(), data);
        }

        public static ReplaceableAreaInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ReplaceableAreaInfo().mergeFrom(input);
        }
    }

    /**
     * Rectangle of four floats whose field numbers 1 to 4 go to bottom, left, right and top; no
     * ordering between the edges is enforced here.
     */
    public static final class RectF extends
            MessageNano {

        private static volatile RectF[] _emptyArray;
        public float bottom;
        public float left;
        public float right;
        public float top;

        public static RectF[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RectF[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RectF() {
            clear();
        }

        public RectF clear() {
            bottom = 0;
            left = 0;
            right = 0;
            top = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Compares raw bits rather than values, so -0.0f, whose bits differ from +0.0f, and
            // NaN are still written; only positive zero counts as the default and is omitted.
            if (Float.floatToIntBits(this.bottom)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(1, this.bottom);
            }
            if (Float.floatToIntBits(this.left)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(2, this.left);
            }
            if (Float.floatToIntBits(this.right)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(3, this.right);
            }
            if (Float.floatToIntBits(this.top)
                    != Float.floatToIntBits(0)) {
                output.writeFloat(4, this.top);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.bottom)
                    != Float.floatToIntBits(0)) {
                // Each present float costs a fixed five bytes here: one tag byte, since field
                // numbers 1 to 4 fit in it, plus four data bytes.
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.bottom);
            }
            if (Float.floatToIntBits(this.left)
                    != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.left);
            }
            if (Float.floatToIntBits(this.right)
                    != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.right);
            }
            if (Float.floatToIntBits(this.top)
                    != Float.floatToIntBits(0)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.top);
            }
            return size;
        }
        @Override
        public RectF mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Wire type 5 marks fixed32 floats: 13, 21, 29 and 37 are fields 1 to 4, for
                    // example 37 = (4 << 3) | 5; a float field arriving with another wire type
                    // does not match and is skipped through the unknown-field path.
                    case 13: {
                        this.bottom = input.readFloat();
                        break;
                    }
                    case 21: {
                        this.left = input.readFloat();
                        break;
                    }
                    case 29: {
                        this.right = input.readFloat();
                        break;
                    }
                    case 37: {
                        this.top = input.readFloat();
                        break;
                    }
                }
            }
        }

        public static RectF parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RectF(), data);
        }

        public static RectF parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RectF().mergeFrom(input);
        }
    }

    /**
     * Photo record: int32 time in field 1 and repeated MvReplaceAreaRule entries in field 2.
     */
    public static final class MvPhotoInfo extends
            MessageNano {

        private static volatile MvPhotoInfo[] _emptyArray;
        public int time;
        public MvReplaceAreaRule[] rules;

        public static MvPhotoInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MvPhotoInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MvPhotoInfo() {
            clear();
        }

        public MvPhotoInfo clear() {
            time = 0;
            // Rules default to the shared empty array, so writeTo's length check skips them
            // without a null case in normal use.
            rules = MvReplaceAreaRule.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // time is skipped when zero, so zero and unset read back identically.
            if (this.time != 0) {
                output.writeInt32(1, this.time);
            }
            if (this.rules != null && this.rules.length > 0) {
                for (int i = 0; i < this.rules.length; i++) {
                    MvReplaceAreaRule element = this.rules[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.time != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.time);
            }
            if (this.rules != null && this.rules.length > 0) {
                for (int i = 0; i < this.rules.length; i++) {
                    MvReplaceAreaRule element = this.rules[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }
        @Override
        public MvPhotoInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 with varint type, the int32 time.
                    case 8: {
                        this.time = input.readInt32();
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        // Example: rules holds 1 entry and two field-2 records follow; newArray
                        // gets 3 slots, slot 0 is copied, slots 1 and 2 are parsed, and only after
                        // slot 1 is the intervening tag consumed.
                        int i = this.rules == null ? 0 : this.rules.length;
                        MvReplaceAreaRule[] newArray = new MvReplaceAreaRule[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.rules, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new MvReplaceAreaRule();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new MvReplaceAreaRule();
                        input.readMessage(newArray[i]);
                        this.rules = newArray;
                        break;
                    }
                }
            }
        }

        public static MvPhotoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MvPhotoInfo(), data);
        }

        public static MvPhotoInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new MvPhotoInfo().mergeFrom(input);
        }
    }

    /**
     * A single string-to-int pair; nothing here enforces unique keys, so a rules array may hold
     * several entries with the same key, kept in the order they were read.
     */
    public static final class MvReplaceAreaRule extends
            MessageNano {

        private static volatile MvReplaceAreaRule[] _emptyArray;
        public String key;
        public int val;

        public static MvReplaceAreaRule[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MvReplaceAreaRule[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MvReplaceAreaRule() {
            clear();
        }

        /**
         * A cleared rule has an empty key and zero val, both omitted by writeTo, so it serializes
         * to zero bytes.
         */
        public MvReplaceAreaRule clear() {
            key = "";
            val = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (this.val != 0) {
                output.writeInt32(2, this.val);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test exactly the same conditions as writeTo, or the size reported by
            // computeSerializedSize would not match the bytes actually written.
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (this.val != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.val);
            }
            return size;
        }
        @Override
        public MvReplaceAreaRule mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is the string key and 16 the int32 val; a repeated tag overwrites the
                    // earlier value.
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 16: {
                        this.val = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static MvReplaceAreaRule parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Used for standalone bytes; when a rule is nested, MvPhotoInfo.mergeFrom reads it
            // through readMessage instead.
            return MessageNano.mergeFrom(new MvReplaceAreaRule(), data);
        }

        public static MvReplaceAreaRule parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new MvReplaceAreaRule().mergeFrom(input);
        }
    }

  /*
   * Defines three protocol buffer nano message types holding parameters for a color filter, a
   * photo-movie transition and an audio effect, each encoding and decoding the protobuf wire format
   * by hand. Every type follows the same cycle: clear() restores defaults, writeTo emits only fields
   * that differ from their defaults, computeSerializedSize must count exactly the bytes writeTo
   * emits, and mergeFrom reads tagged records until the input ends. Merging overwrites scalar fields
   * and appends to repeated ones, so parsing into a fresh instance gives a plain decode while
   * reusing an instance accumulates list entries. The MessageNano base caches the computed size, and
   * clear() resets that cache.
   */
  /**
   * Serves only as a namespace for the nested message classes; because it is an interface, those
   * nested classes are implicitly public and static.
   */

    /**
     * Message with five fields numbered 1 to 5: an enum-like int, a double, an unsigned 64-bit id,
     * a repeated string list and a single string.
     */
    final class ColorFilterParam extends MessageNano {

        /**
         * Shared zero-length array created lazily by emptyArray(); volatile so the double-checked
         * locking there publishes it to every thread.
         */
        private static volatile ColorFilterParam[] _emptyArray;

        /**
         * Field 1; mergeFrom stores only values 0 through 10 and silently keeps the previous value
         * for anything else.
         */
        public int type;

        public double intensity;

        /**
         * Field 3, written as uint64, so a negative long is encoded as a large unsigned value
         * taking ten varint bytes.
         */
        public long id;

        /**
         * Field 4, repeated; null elements are skipped both when writing and when sizing, so they
         * never reach the wire.
         */
        public String[] resourceFiles;

        /**
         * Field 5; writeTo and computeSerializedSize call equals on it, so it must be non-null
         * before serializing.
         */
        public String opaque;

        /**
         * Returns one shared empty array so callers can use it as a default without allocating;
         * the second null check inside the lock stops two threads that both saw null from creating
         * separate arrays.
         */
        public static ColorFilterParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ColorFilterParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ColorFilterParam() {
            clear();
        }

        /**
         * Restores every field to the value writeTo treats as absent, so a cleared message
         * serializes to zero bytes of its own; returns this for chaining and is also what the
         * constructor runs.
         */
        public final ColorFilterParam clear() {
            type = 0;
            intensity = 0.0;
            id = 0L;
            resourceFiles = WireFormatNano.EMPTY_STRING_ARRAY;
            opaque = "";
            // Marks the base class's cached serialized size as unknown so the next size request
            // recomputes it from the reset fields.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in field-number order and skips any whose value equals its default,
         * matching proto3 presence rules.
         */
        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            // Compares bit patterns rather than values, so -0.0 and NaN differ from 0.0 and are
            // written, while only positive zero is omitted.
            if (Double.doubleToLongBits(this.intensity)
                    != Double.doubleToLongBits(0.0)) {
                output.writeDouble(2, this.intensity);
            }
            if (this.id != 0L) {
                output.writeUInt64(3, this.id);
            }
            // Each non-null string becomes its own tag-34 record; the list is never packed.
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                for (int i = 0; i < this.resourceFiles.length; i++) {
                    String element = this.resourceFiles[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if (!this.opaque.equals("")) {
                output.writeString(5, this.opaque);
            }
            // Lets the base class append anything it carries after the known fields.
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo byte for byte: any field written there but not counted here, or the
         * reverse, would corrupt the length prefix of an enclosing message.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
            }
            if (Double.doubleToLongBits(this.intensity)
                    != Double.doubleToLongBits(0.0)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.intensity);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
            }
            if (this.resourceFiles != null && this.resourceFiles.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.resourceFiles.length; i++) {
                    String element = this.resourceFiles[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Every tag for field 4 fits in one byte, so the tag cost is one byte per non-null
                // element; for example, strings "a" and "bc" cost (2 + 3) data bytes plus 2 tag
                // bytes, or 7.
                size += 1 * dataCount;
            }
            if (!this.opaque.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.opaque);
            }
            return size;
        }

        /**
         * Loops over tagged records until the input is exhausted, dispatching on the full tag,
         * which is the field number shifted left by three with the wire type in the low bits.
         */
        @Override
        public final ColorFilterParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A zero tag means the end of the input, so parsing stops normally.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        int value = input.readInt32();
                        // Out-of-range values are read and discarded rather than stored, leaving
                        // type at whatever it held before.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                this.type = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 17 is field 2 with the 64-bit fixed wire type, matching writeDouble.
                    case 17: {
                        this.intensity = input.readDouble();
                        break;
                    }
                    case 24: {
                        this.id = input.readUInt64();
                        break;
                    }
                    case 34: {
                        // Counts how many consecutive tag-34 records start here, including the one
                        // whose tag was just read, so the array can be grown once instead of once
                        // per string.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.resourceFiles == null ? 0 : this.resourceFiles.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.resourceFiles, 0, newArray, 0, i);
                        }
                        // Reads all but the last string, each followed by a readTag that consumes
                        // the next repeated tag; for example, 2 existing files plus 3 records give
                        // an array of 5 where indexes 2 and 3 are read here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last string is read without consuming a tag, so the outer loop's
                        // readTag sees whichever field follows.
                        newArray[i] = input.readString();
                        this.resourceFiles = newArray;
                        break;
                    }
                    case 42: {
                        this.opaque = input.readString();
                        break;
                    }
                    default: {
                        // Skips the unknown field's payload; a false result means a group-end tag
                        // was reached, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Decodes a complete byte array into a new instance, throwing
         * InvalidProtocolBufferNanoException if the bytes are malformed.
         */
        public static ColorFilterParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ColorFilterParam(), data);
        }

        public static ColorFilterParam parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ColorFilterParam().mergeFrom(input);
        }
    }

    /**
     * Message with two fields: an enum-like int (field 1) and a string (field 2), following the
     * same write, size and merge cycle as ColorFilterParam.
     */
    final class KwaiPhotoMovieParam extends MessageNano {

        private static volatile KwaiPhotoMovieParam[] _emptyArray;

        /**
         * Field 1; mergeFrom keeps only values 0 through 23 and ignores others.
         */
        public int transitionType;

        /**
         * Field 2; must be non-null when writing or sizing because equals is called on it.
         */
        public String transitionConfigJson;

        public static KwaiPhotoMovieParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KwaiPhotoMovieParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KwaiPhotoMovieParam() {
            clear();
        }

        public final KwaiPhotoMovieParam clear() {
            transitionType = 0;
            transitionConfigJson = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.transitionType != 0) {
                output.writeInt32(1, this.transitionType);
            }
            if (!this.transitionConfigJson.equals("")) {
                output.writeString(2, this.transitionConfigJson);
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.transitionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.transitionType);
            }
            if (!this.transitionConfigJson.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.transitionConfigJson);
            }
            return size;
        }

        @Override
        public final KwaiPhotoMovieParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        int value = input.readInt32();
                        // Values outside 0 to 23 are consumed from the stream but not stored, so
                        // transitionType keeps its prior value.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                                this.transitionType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 18 is field 2 with the length-delimited wire type.
                    case 18: {
                        this.transitionConfigJson = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static KwaiPhotoMovieParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KwaiPhotoMovieParam(), data);
        }

        public static KwaiPhotoMovieParam parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new KwaiPhotoMovieParam().mergeFrom(input);
        }
    }

    /**
     * Message of nine float parameters (fields 1 to 9) and a repeated float list (field 10), all
     * using the 32-bit fixed wire type.
     */
    final class AudioEffectParam extends MessageNano {

        private static volatile AudioEffectParam[] _emptyArray;

        public float reverbSpace;

        public float predelay;

        public float reverbTime;

        public float reverbDamping;

        public float drylevel;

        public float earlylevel;

        public float taillevel;

        public float compressorThreshold;

        public float compressorGain;

        /**
         * Field 10; written as one tag-85 record per element, but mergeFrom also accepts the
         * packed tag-82 form.
         */
        public float[] equalizerGain;

        public static AudioEffectParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioEffectParam[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudioEffectParam() {
            clear();
        }

        public final AudioEffectParam clear() {
            reverbSpace = 0.0F;
            predelay = 0.0F;
            reverbTime = 0.0F;
            reverbDamping = 0.0F;
            drylevel = 0.0F;
            earlylevel = 0.0F;
            taillevel = 0.0F;
            compressorThreshold = 0.0F;
            compressorGain = 0.0F;
            equalizerGain = WireFormatNano.EMPTY_FLOAT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Bit-pattern comparison means -0.0 and NaN are written, and only positive zero is
            // treated as absent.
            if (Float.floatToIntBits(this.reverbSpace)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(1, this.reverbSpace);
            }
            if (Float.floatToIntBits(this.predelay)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(2, this.predelay);
            }
            if (Float.floatToIntBits(this.reverbTime)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(3, this.reverbTime);
            }
            if (Float.floatToIntBits(this.reverbDamping)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(4, this.reverbDamping);
            }
            if (Float.floatToIntBits(this.drylevel)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(5, this.drylevel);
            }
            if (Float.floatToIntBits(this.earlylevel)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(6, this.earlylevel);
            }
            if (Float.floatToIntBits(this.taillevel)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(7, this.taillevel);
            }
            if (Float.floatToIntBits(this.compressorThreshold)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(8, this.compressorThreshold);
            }
            if (Float.floatToIntBits(this.compressorGain)
                    != Float.floatToIntBits(0.0F)) {
                output.writeFloat(9, this.compressorGain);
            }
            // Elements are written individually with no zero check, so zeros inside the list are
            // kept and positions are preserved.
            if (this.equalizerGain != null && this.equalizerGain.length > 0) {
                for (int i = 0; i < this.equalizerGain.length; i++) {
                    output.writeFloat(10, this.equalizerGain[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (Float.floatToIntBits(this.reverbSpace)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, this.reverbSpace);
            }
            if (Float.floatToIntBits(this.predelay)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.predelay);
            }
            if (Float.floatToIntBits(this.reverbTime)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.reverbTime);
            }
            if (Float.floatToIntBits(this.reverbDamping)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.reverbDamping);
            }
            if (Float.floatToIntBits(this.drylevel)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, this.drylevel);
            }
            if (Float.floatToIntBits(this.earlylevel)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.earlylevel);
            }
            if (Float.floatToIntBits(this.taillevel)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(7, this.taillevel);
            }
            if (Float.floatToIntBits(this.compressorThreshold)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(8, this.compressorThreshold);
            }
            if (Float.floatToIntBits(this.compressorGain)
                    != Float.floatToIntBits(0.0F)) {
                size += CodedOutputByteBufferNano.computeFloatSize(9, this.compressorGain);
            }
            // Each element costs 4 data bytes plus a one-byte tag, matching the unpacked form
            // writeTo uses; for example, 3 gains add 15 bytes.
            if (this.equalizerGain != null && this.equalizerGain.length > 0) {
                int dataSize = 4 * this.equalizerGain.length;
                size += dataSize;
                size += 1 * this.equalizerGain.length;
            }
            return size;
        }

        @Override
        public final AudioEffectParam mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Java matches a case by value regardless of position, so the default placed here
                // still applies only to tags not listed below.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 13, 21, ... 77 are fields 1 to 9 with the 32-bit fixed wire type, each
                    // eight apart because the field number sits above three type bits.
                    case 13: {
                        this.reverbSpace = input.readFloat();
                        break;
                    }
                    case 21: {
                        this.predelay = input.readFloat();
                        break;
                    }
                    case 29: {
                        this.reverbTime = input.readFloat();
                        break;
                    }
                    case 37: {
                        this.reverbDamping = input.readFloat();
                        break;
                    }
                    case 45: {
                        this.drylevel = input.readFloat();
                        break;
                    }
                    case 53: {
                        this.earlylevel = input.readFloat();
                        break;
                    }
                    case 61: {
                        this.taillevel = input.readFloat();
                        break;
                    }
                    case 69: {
                        this.compressorThreshold = input.readFloat();
                        break;
                    }
                    case 77: {
                        this.compressorGain = input.readFloat();
                        break;
                    }
                    // Packed form of field 10: a byte length followed by raw floats with no
                    // per-element tags.
                    case 82: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // Each float occupies exactly 4 bytes, so a 12-byte payload yields 3 new
                        // elements, appended after any existing ones.
                        int arrayLength = length / 4;
                        int i = this.equalizerGain == null ? 0 : this.equalizerGain.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.equalizerGain, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readFloat();
                        }
                        this.equalizerGain = newArray;
                        // Restores the outer limit that pushLimit saved, so reading resumes
                        // against the enclosing message's bounds.
                        input.popLimit(limit);
                        break;
                    }
                    // Unpacked form of field 10; read like the string list in ColorFilterParam,
                    // consuming every repeated tag except after the last element.
                    case 85: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 85);
                        int i = this.equalizerGain == null ? 0 : this.equalizerGain.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.equalizerGain, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readFloat();
                            input.readTag();
                        }
                        newArray[i] = input.readFloat();
                        this.equalizerGain = newArray;
                        break;
                    }
                }
            }
        }

        public static AudioEffectParam parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioEffectParam(), data);
        }

        /**
         * Parses from an existing stream, reading until a zero tag or a group-end tag stops
         * mergeFrom.
         */
        public static AudioEffectParam parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AudioEffectParam().mergeFrom(input);
        }
    }

  /*
   * Defines protocol buffer nano messages that describe a probed media file, each of its streams, a
   * stream's color properties, and a frame range tied to an asset id. Every class follows one
   * pattern: clear() sets proto3-style defaults, writeTo() emits only fields that differ from those
   * defaults, computeSerializedSize() adds up exactly the bytes writeTo() would emit, and
   * mergeFrom() reads tags until the end of input. ProbedFile holds an array of ProbedStream, and
   * ProbedStream holds Rational and VideoColorProperties children, so serializing or parsing a file
   * walks down through these nested messages. Instances are mutable and carry no locking; only the
   * lazily built empty arrays are guarded.
   */
  /**
   * Serves only as a namespace for the nested message classes; it declares no methods of its own.
   */

    /**
     * Holds the top-level probe result for one file, with its streams kept as nested ProbedStream
     * messages under field 5.
     */
    public static final class ProbedFile extends
            MessageNano {

        /**
         * Shared zero-length array, created once and then reused as the default for repeated
         * fields of this type; volatile so a thread that sees it non-null also sees the finished
         * array.
         */
        private static volatile ProbedFile[] _emptyArray;

        /**
         * Uses double-checked locking on the library's shared lazy-init lock, so at most one
         * instance is ever published even when threads race on the first call; later calls return
         * without taking the lock.
         */
        public static ProbedFile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProbedFile[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProbedFile() {
            // Every default is set through clear(), so a fresh instance and a cleared instance
            // serialize to the same bytes, which is zero bytes when nothing else is set.
            clear();
        }

        /**
         * Resets every field to its wire default and returns this so calls can be chained; it must
         * be kept in step with the skip conditions in writeTo().
         */
        public ProbedFile clear() {
            path = "";
            formatName = "";
            probeScore = 0;
            nbStreams = 0;
            // Uses the shared empty array rather than null, so the length check in writeTo() and
            // the copy in mergeFrom() both see a length of 0 without allocating.
            streams = ProbedStream.emptyArray();
            duration = 0D;
            videoStreamIndex = 0;
            audioStreamIndex = 0;
            videoComment = "";
            fileFormat = 0;
            // A cachedSize of -1 marks the serialized size as unknown, so the next size request
            // calls computeSerializedSize() again instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        /**
         * Skips each field that holds its default, so a value of 0, an empty string or an empty
         * array costs no bytes, and a reader cannot tell "absent" from "default". Fields go out in
         * ascending field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.path.equals("")) {
                output.writeString(1, this.path);
            }
            if (!this.formatName.equals("")) {
                output.writeString(2, this.formatName);
            }
            if (this.probeScore != 0) {
                output.writeInt32(3, this.probeScore);
            }
            if (this.nbStreams != 0) {
                output.writeInt32(4, this.nbStreams);
            }
            // Null slots in streams are skipped rather than written as empty messages, so the
            // number of stream entries on the wire can be smaller than streams.length.
            if (this.streams != null && this.streams.length > 0) {
                for (int i = 0; i < this.streams.length; i++) {
                    ProbedStream element = this.streams[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            // Compares raw bit patterns instead of using ==, so only positive zero is treated as
            // the default. For example, -0.0 has bits 0x8000000000000000, not 0, so it is written
            // and survives a round trip; NaN is written as well.
            if (Double.doubleToLongBits(this.duration)
                    != Double.doubleToLongBits(0D)) {
                output.writeDouble(6, this.duration);
            }
            if (this.videoStreamIndex != 0) {
                output.writeInt32(7, this.videoStreamIndex);
            }
            if (this.audioStreamIndex != 0) {
                output.writeInt32(8, this.audioStreamIndex);
            }
            if (!this.videoComment.equals("")) {
                output.writeString(9, this.videoComment);
            }
            if (this.fileFormat != 0) {
                output.writeInt32(10, this.fileFormat);
            }
            // The base class adds nothing by itself, but the call is kept so the output stays
            // consistent with super.computeSerializedSize() below.
            super.writeTo(output);
        }

        /**
         * Must test the same conditions in the same way as writeTo(), null stream slots and the
         * bit-pattern test on duration included. A length prefix for a nested message comes from
         * this sum, so any mismatch would put the wrong length on the wire and make the stream
         * unreadable.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.path.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.path);
            }
            if (!this.formatName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.formatName);
            }
            if (this.probeScore != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.probeScore);
            }
            if (this.nbStreams != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.nbStreams);
            }
            if (this.streams != null && this.streams.length > 0) {
                for (int i = 0; i < this.streams.length; i++) {
                    ProbedStream element = this.streams[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(5, element);
                    }
                }
            }
            if (Double.doubleToLongBits(this.duration)
                    != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano
                        .computeDoubleSize(6, this.duration);
            }
            if (this.videoStreamIndex != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.videoStreamIndex);
            }
            if (this.audioStreamIndex != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(8, this.audioStreamIndex);
            }
            if (!this.videoComment.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.videoComment);
            }
            if (this.fileFormat != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(10, this.fileFormat);
            }
            return size;
        }

        /**
         * Merges into the current object instead of replacing it: scalar and string fields are
         * overwritten by the last value read, while stream entries are appended after any already
         * held. Call clear() first when the object must reflect only the new input.
         */
        @Override
        public ProbedFile mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // Each tag is (fieldNumber << 3) | wireType. For example, 10 is field 1 with wire
                // type 2 (length-delimited), and 24 is field 3 with wire type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted, which is the normal way this loop
                    // ends.
                    case 0:
                        return this;
                    case 10: {
                        this.path = input.readString();
                        break;
                    }
                    case 18: {
                        this.formatName = input.readString();
                        break;
                    }
                    case 24: {
                        this.probeScore = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.nbStreams = input.readInt32();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited (5 << 3 | 2). Consecutive entries are
                    // read as one batch so the array grows only once for the whole run.
                    case 42: {
                        // Counts how many consecutive field-5 entries follow, starting with the
                        // one whose tag was just read, and then rewinds the input, so the reads
                        // below begin again at the first entry's body.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 42);
                        // For example, with 2 streams already held and 3 consecutive entries in
                        // the input, newArray has length 5, slots 0 and 1 are copied, and slots 2
                        // to 4 are filled from the input.
                        int i = this.streams == null ? 0 : this.streams.length;
                        ProbedStream[] newArray =
                                new ProbedStream[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.streams, 0, newArray, 0, i);
                        }
                        // Each pass reads one message and then consumes the next tag, which is
                        // known to be 42 because of the count taken above; without that readTag()
                        // the next readMessage() would start on a tag instead of a length.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProbedStream();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        // The last entry is read without consuming the tag after it, so the outer
                        // loop's readTag() sees that following tag and dispatches it normally.
                        newArray[i] = new ProbedStream();
                        input.readMessage(newArray[i]);
                        this.streams = newArray;
                        break;
                    }
                    // Tag 49 is field 6 with wire type 1, an 8-byte little-endian double (6 << 3 |
                    // 1).
                    case 49: {
                        this.duration = input.readDouble();
                        break;
                    }
                    case 56: {
                        this.videoStreamIndex = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.audioStreamIndex = input.readInt32();
                        break;
                    }
                    case 74: {
                        this.videoComment = input.readString();
                        break;
                    }
                    // Only 0 and 1 are taken as fileFormat. Any other number is read and dropped,
                    // so fileFormat keeps whatever value it had before this entry, not a value of
                    // 0.
                    case 80: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.fileFormat = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Fields this class does not know are skipped and not stored, so they are lost
                    // if the object is written out again. A false return ends the loop on an
                    // end-group tag.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh instance and parses the whole array into it. Malformed bytes raise
         * InvalidProtocolBufferNanoException rather than returning a partly filled object.
         */
        public static ProbedFile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProbedFile(), data);
        }

        /**
         * Reads from the current position until a zero tag or an end-group tag, so a caller
         * parsing a nested or delimited message must first limit the input itself.
         */
        public static ProbedFile parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ProbedFile().mergeFrom(input);
        }

        public int audioStreamIndex;

        public double duration;

        public int fileFormat;

        public String formatName;

        /**
         * Read and written on its own; nothing here keeps nbStreams equal to streams.length.
         */
        public int nbStreams;

        public String path;

        public int probeScore;

        /**
         * Never null after clear() or construction, but public code can still set it to null;
         * writeTo() and mergeFrom() both accept null as empty.
         */
        public ProbedStream[] streams;

        public int videoStreamIndex;

        public String videoComment;
    }

    /**
     * Describes one stream of a probed file. Frame rates, time base and aspect ratio are held as
     * nested Rational messages, and color information as a nested VideoColorProperties.
     */
    public static final class ProbedStream extends
            MessageNano {

        private static volatile ProbedStream[] _emptyArray;

        public static ProbedStream[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProbedStream[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProbedStream() {
            clear();
        }

        public ProbedStream clear() {
            width = 0;
            height = 0;
            codecType = "";
            // Nested messages default to null rather than to empty instances, so "not set" stays
            // distinct from "set with all-default contents".
            avgFrameRate = null;
            timeBase = null;
            durationTs = 0L;
            rotation = 0;
            sampleAspectRatio = null;
            videoColorProperties = null;
            pixFmt = 0;
            nbFrames = 0;
            colorSpace = 0;
            colorRange = 0;
            bitRate = 0L;
            guessedFrameRate = null;
            privateCodecId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.width != 0) {
                output.writeInt32(1, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(2, this.height);
            }
            if (!this.codecType.equals("")) {
                output.writeString(3, this.codecType);
            }
            // Writes any non-null child, even one whose own fields are all defaults; such a child
            // costs two bytes (tag and a zero length) and parses back as a non-null object.
            if (this.avgFrameRate != null) {
                output.writeMessage(4, this.avgFrameRate);
            }
            if (this.timeBase != null) {
                output.writeMessage(5, this.timeBase);
            }
            // durationTs and bitRate go out as int64 varints, so a negative value takes the full
            // ten bytes.
            if (this.durationTs != 0L) {
                output.writeInt64(6, this.durationTs);
            }
            if (this.rotation != 0) {
                output.writeInt32(7, this.rotation);
            }
            if (this.sampleAspectRatio != null) {
                output.writeMessage(8, this.sampleAspectRatio);
            }
            if (this.videoColorProperties != null) {
                output.writeMessage(9, this.videoColorProperties);
            }
            if (this.pixFmt != 0) {
                output.writeInt32(10, this.pixFmt);
            }
            if (this.nbFrames != 0) {
                output.writeInt32(11, this.nbFrames);
            }
            if (this.colorSpace != 0) {
                output.writeInt32(12, this.colorSpace);
            }
            if (this.colorRange != 0) {
                output.writeInt32(13, this.colorRange);
            }
            if (this.bitRate != 0L) {
                output.writeInt64(14, this.bitRate);
            }
            if (this.guessedFrameRate != null) {
                output.writeMessage(15, this.guessedFrameRate);
            }
            if (this.privateCodecId != 0) {
                output.writeInt32(16, this.privateCodecId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.width != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.height);
            }
            if (!this.codecType.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.codecType);
            }
            if (this.avgFrameRate != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, this.avgFrameRate);
            }
            if (this.timeBase != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(5, this.timeBase);
            }
            if (this.durationTs != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(6, this.durationTs);
            }
            if (this.rotation != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.rotation);
            }
            if (this.sampleAspectRatio != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(8, this.sampleAspectRatio);
            }
            if (this.videoColorProperties != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(9, this.videoColorProperties);
            }
            if (this.pixFmt != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(10, this.pixFmt);
            }
            if (this.nbFrames != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(11, this.nbFrames);
            }
            if (this.colorSpace != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(12, this.colorSpace);
            }
            if (this.colorRange != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(13, this.colorRange);
            }
            if (this.bitRate != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(14, this.bitRate);
            }
            if (this.guessedFrameRate != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(15, this.guessedFrameRate);
            }
            if (this.privateCodecId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(16, this.privateCodecId);
            }
            return size;
        }

        @Override
        public ProbedStream mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.width = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.height = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.codecType = input.readString();
                        break;
                    }
                    // Parses into the existing Rational when one is already present, so repeated
                    // occurrences merge field by field instead of the last one replacing the
                    // object; a new Rational is created only when the field is null.
                    case 34: {
                        if (this.avgFrameRate == null) {
                            this.avgFrameRate = new Rational();
                        }
                        input.readMessage(this.avgFrameRate);
                        break;
                    }
                    case 42: {
                        if (this.timeBase == null) {
                            this.timeBase = new Rational();
                        }
                        input.readMessage(this.timeBase);
                        break;
                    }
                    case 48: {
                        this.durationTs = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.rotation = input.readInt32();
                        break;
                    }
                    case 66: {
                        if (this.sampleAspectRatio == null) {
                            this.sampleAspectRatio = new Rational();
                        }
                        input.readMessage(this.sampleAspectRatio);
                        break;
                    }
                    // Tag 74 is field 9, length-delimited; the child is merged in the same way as
                    // the Rational fields above.
                    case 74: {
                        if (this.videoColorProperties == null) {
                            this.videoColorProperties
                                    = new VideoColorProperties();
                        }
                        input.readMessage(this.videoColorProperties);
                        break;
                    }
                    case 80: {
                        this.pixFmt = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.nbFrames = input.readInt32();
                        break;
                    }
                    case 96: {
                        this.colorSpace = input.readInt32();
                        break;
                    }
                    case 104: {
                        this.colorRange = input.readInt32();
                        break;
                    }
                    case 112: {
                        this.bitRate = input.readInt64();
                        break;
                    }
                    case 122: {
                        if (this.guessedFrameRate == null) {
                            this.guessedFrameRate = new Rational();
                        }
                        input.readMessage(this.guessedFrameRate);
                        break;
                    }
                    // Tag 128 is field 16 with wire type 0 (16 << 3), the first tag here that
                    // needs two varint bytes. Only 0, 1 and 2 are kept; other numbers are dropped
                    // and the previous privateCodecId stays.
                    case 128: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.privateCodecId = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static ProbedStream parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProbedStream(), data);
        }

        public static ProbedStream parseFrom(CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ProbedStream().mergeFrom(input);
        }

        public int width;

        public int height;

        public String codecType;

        /**
         * Left null until it is set directly or read from input; code that reads the fields of
         * avgFrameRate, timeBase, sampleAspectRatio or guessedFrameRate has to check for null
         * first.
         */
        public Rational avgFrameRate;

        public Rational timeBase;

        public long durationTs;

        public int rotation;

        public Rational sampleAspectRatio;

        public VideoColorProperties videoColorProperties;

        public int pixFmt;

        public int nbFrames;

        /**
         * colorSpace and colorRange also exist inside videoColorProperties; the two copies are
         * read and written independently, and nothing here keeps them in agreement.
         */
        public int colorSpace;

        public int colorRange;

        public long bitRate;

        public Rational guessedFrameRate;

        public int privateCodecId;
    }

    /**
     * Holds four integer color attributes as plain int32 fields numbered 1 to 4. No range
     * filtering is done on read, so any int32 value is kept.
     */
    public static final class VideoColorProperties extends
            MessageNano {

        private static volatile VideoColorProperties[] _emptyArray;

        public static VideoColorProperties[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoColorProperties[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoColorProperties() {
            clear();
        }

        /**
         * Has no nested or repeated fields, so clearing only zeroes the four ints and drops the
         * cached size.
         */
        public VideoColorProperties clear() {
            colorSpace = 0;
            colorTrc = 0;
            colorPrimaries = 0;
            colorRange = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes at most four varint fields, so an instance with all fields at 0 serializes to
         * zero bytes.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.colorSpace != 0) {
                output.writeInt32(1, this.colorSpace);
            }
            if (this.colorTrc != 0) {
                output.writeInt32(2, this.colorTrc);
            }
            if (this.colorPrimaries != 0) {
                output.writeInt32(3, this.colorPrimaries);
            }
            if (this.colorRange != 0) {
                output.writeInt32(4, this.colorRange);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.colorSpace != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.colorSpace);
            }
            if (this.colorTrc != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.colorTrc);
            }
            if (this.colorPrimaries != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.colorPrimaries);
            }
            if (this.colorRange != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.colorRange);
            }
            return size;
        }

        @Override
        public VideoColorProperties mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0; every other tag is
            // skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.colorSpace = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.colorTrc = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.colorPrimaries = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.colorRange = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static VideoColorProperties parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoColorProperties(), data);
        }

        public static VideoColorProperties parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new VideoColorProperties().mergeFrom(input);
        }

        public int colorSpace;

        public int colorTrc;

        public int colorPrimaries;

        public int colorRange;
    }

    /**
     * Pairs an asset id with a start and end frame. The id is encoded as an unsigned 64-bit
     * varint, and the frames as signed int32.
     */
    public static final class RenderRange extends
            MessageNano {

        private static volatile RenderRange[] _emptyArray;

        public static RenderRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RenderRange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RenderRange() {
            clear();
        }

        /**
         * All three fields default to zero, so a cleared range serializes to zero bytes and parses
         * back with assetId 0.
         */
        public RenderRange clear() {
            assetId = 0L;
            startFrame = 0;
            endFrame = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output) throws java.io.IOException {
            // Java has no unsigned long, so the 64 bits are written as an unsigned varint and read
            // back by readUInt64() into the same bit pattern. A negative long round-trips exactly,
            // but it takes ten bytes and reads as a very large value in unsigned terms.
            if (this.assetId != 0L) {
                output.writeUInt64(1, this.assetId);
            }
            if (this.startFrame != 0) {
                output.writeInt32(2, this.startFrame);
            }
            // endFrame is written even when it is smaller than startFrame; no ordering between the
            // two is enforced here.
            if (this.endFrame != 0) {
                output.writeInt32(3, this.endFrame);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.assetId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeUInt64Size(1, this.assetId);
            }
            if (this.startFrame != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.startFrame);
            }
            if (this.endFrame != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.endFrame);
            }
            return size;
        }

        @Override
        public RenderRange mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // A later occurrence of a field overwrites the earlier one; since there are no nested
            // messages, nothing is merged.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.assetId = input.readUInt64();
                        break;
                    }
                    case 16: {
                        this.startFrame = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.endFrame = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static RenderRange parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RenderRange(), data);
        }

        public static RenderRange parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new RenderRange().mergeFrom(input);
        }

        public long assetId;

        /**
         * Signed int32; a negative frame number is accepted on both read and write and costs ten
         * bytes as a varint.
         */
        public int startFrame;

        /**
         * Has the same encoding as startFrame, and the two fields are independent of each other.
         */
        public int endFrame;
    }

  /*
   * Protocol buffer nano message classes for editing values: a time span with an id, a 2D placement
   * transform, an integer width and height, and a fraction. Every class works the same way. The
   * constructor calls clear() to zero all fields. writeTo emits only fields that differ from their
   * zero default, and computeSerializedSize counts the same fields so the two always agree.
   * mergeFrom reads tags until input ends and dispatches on tag = (field number << 3) | wire type.
   * The static parseFrom helpers build a fresh instance and merge into it, and emptyArray lazily
   * shares one zero-length array per class.
   */
  /**
   * The interface has no members of its own and only groups the message classes as static nested
   * types.
   */
    public static final class TimeRange extends MessageNano {
        /**
         * Created at most once and then shared; volatile together with the double-checked lock on
         * InternalNano.LAZY_INIT_LOCK lets every thread see the same fully built array.
         */
        private static volatile TimeRange[] _emptyArray;

        public long id;
        public double start;
        public double duration;

        /**
         * Returns the same zero-length instance on every call, so callers can use it in place of a
         * new empty array without allocating.
         */
        public static TimeRange[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TimeRange[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TimeRange() {
            clear();
        }

        /**
         * Sets cachedSize to -1 so a size cached before the reset is not reused; returns this so
         * calls can be chained after construction or reuse.
         */
        public TimeRange clear() {
            start = 0D;
            duration = 0D;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The bit patterns are compared instead of using ==, so -0.0 is written while +0.0 is
            // skipped, and NaN is written. Field numbers follow start=1, duration=2, id=3, not the
            // order the fields are declared.
            if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0D)) {
                output.writeDouble(1, this.start);
            }
            if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
                output.writeDouble(2, this.duration);
            }
            if (this.id != 0L) {
                output.writeUInt64(3, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test exactly the same conditions as writeTo, or the size the library reports
            // would not match the bytes written. Example: with only start=1.5 set,
            // computeDoubleSize(1, 1.5) is 1 tag byte plus 8 data bytes, giving 9.
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.start) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.start);
            }
            if (Double.doubleToLongBits(this.duration) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.duration);
            }
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, this.id);
            }
            return size;
        }

        /**
         * Fields missing from the input keep their current values, and a field seen twice keeps
         * the last value read; call clear() first to get a pure parse.
         */
        @Override
        public TimeRange mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tag 9 is field 1 with wire type 1 (fixed 64-bit), 17 is field 2 with type 1, and 24
            // is field 3 with type 0 (varint). A tag of 0 means the input is used up.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 9: {
                        this.start = input.readDouble();
                        break;
                    }
                    case 17: {
                        this.duration = input.readDouble();
                        break;
                    }
                    case 24: {
                        // The unsigned 64-bit value is stored in a signed long, so values above
                        // Long.MAX_VALUE read back as negative; writeTo still sends them because
                        // they are non-zero.
                        this.id = input.readUInt64();
                        break;
                    }
                    default: {
                        // Unknown field numbers, and known numbers arriving with an unexpected
                        // wire type, are skipped here. A false result, which the library returns
                        // for an end-group tag, ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Merges the whole array into a new instance; malformed bytes raise
         * InvalidProtocolBufferNanoException instead of returning a partly filled object.
         */
        public static TimeRange parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimeRange(), data);
        }

        /**
         * Reads from the stream's current position; because mergeFrom stops only at tag 0 or an
         * end-group tag, it consumes everything up to the stream's current limit.
         */
        public static TimeRange parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimeRange().mergeFrom(input);
        }
    }

    /**
     * Holds anchor, position, scale, rotate and opacity as doubles plus two flip flags. On the
     * wire these are numbered anchorX=1 through flipY=10 in the order writeTo uses.
     */
    public static final class AssetTransform extends MessageNano {
        private static volatile AssetTransform[] _emptyArray;

        public boolean flipX;
        public boolean flipY;
        public double opacity;
        public double positionX;
        public double positionY;
        public double rotate;
        public double scaleX;
        public double scaleY;
        public double anchorX;
        public double anchorY;

        public static AssetTransform[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AssetTransform[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AssetTransform() {
            clear();
        }

        /**
         * Every double resets to 0, including scaleX, scaleY and opacity, so a fresh or cleared
         * transform has zero scale and zero opacity unless the caller sets them.
         */
        public AssetTransform clear() {
            anchorX = 0D;
            anchorY = 0D;
            positionX = 0D;
            positionY = 0D;
            scaleX = 0D;
            scaleY = 0D;
            rotate = 0D;
            opacity = 0D;
            flipX = false;
            flipY = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero fields are left out, so after a round trip a value set to exactly 0.0 cannot be
            // told apart from one that was never set.
            if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0D)) {
                output.writeDouble(1, this.anchorX);
            }
            if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0D)) {
                output.writeDouble(2, this.anchorY);
            }
            if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0D)) {
                output.writeDouble(3, this.positionX);
            }
            if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0D)) {
                output.writeDouble(4, this.positionY);
            }
            if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0D)) {
                output.writeDouble(5, this.scaleX);
            }
            if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0D)) {
                output.writeDouble(6, this.scaleY);
            }
            if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0D)) {
                output.writeDouble(7, this.rotate);
            }
            if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0D)) {
                output.writeDouble(8, this.opacity);
            }
            // Booleans are written only when true, as field 9 or 10 with varint wire type, which
            // gives tags 72 and 80.
            if (this.flipX != false) {
                output.writeBool(9, this.flipX);
            }
            if (this.flipY != false) {
                output.writeBool(10, this.flipY);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field. Example: with all eight doubles non-zero and both
            // flips true, the size is 8 × 9 + 2 × 2 = 76 bytes.
            int size = super.computeSerializedSize();
            if (Double.doubleToLongBits(this.anchorX) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(1, this.anchorX);
            }
            if (Double.doubleToLongBits(this.anchorY) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(2, this.anchorY);
            }
            if (Double.doubleToLongBits(this.positionX) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, this.positionX);
            }
            if (Double.doubleToLongBits(this.positionY) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.positionY);
            }
            if (Double.doubleToLongBits(this.scaleX) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, this.scaleX);
            }
            if (Double.doubleToLongBits(this.scaleY) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.scaleY);
            }
            if (Double.doubleToLongBits(this.rotate) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(7, this.rotate);
            }
            if (Double.doubleToLongBits(this.opacity) != Double.doubleToLongBits(0D)) {
                size += CodedOutputByteBufferNano.computeDoubleSize(8, this.opacity);
            }
            if (this.flipX != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.flipX);
            }
            if (this.flipY != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.flipY);
            }
            return size;
        }

        @Override
        public AssetTransform mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 9 to 65 in steps of 8 are fields 1 to 8 with the fixed 64-bit type; 72 and 80
            // are fields 9 and 10 as varints.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 9: {
                        this.anchorX = input.readDouble();
                        break;
                    }
                    case 17: {
                        this.anchorY = input.readDouble();
                        break;
                    }
                    case 25: {
                        this.positionX = input.readDouble();
                        break;
                    }
                    case 33: {
                        this.positionY = input.readDouble();
                        break;
                    }
                    case 41: {
                        this.scaleX = input.readDouble();
                        break;
                    }
                    case 49: {
                        this.scaleY = input.readDouble();
                        break;
                    }
                    case 57: {
                        this.rotate = input.readDouble();
                        break;
                    }
                    case 65: {
                        this.opacity = input.readDouble();
                        break;
                    }
                    case 72: {
                        // Any non-zero varint decodes as true, so an encoded 2 also sets the flag.
                        this.flipX = input.readBool();
                        break;
                    }
                    case 80: {
                        this.flipY = input.readBool();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Gives a new instance built from the full byte array; fields absent from the data stay at
         * the zero values set by clear().
         */
        public static AssetTransform parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AssetTransform(), data);
        }

        public static AssetTransform parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AssetTransform().mergeFrom(input);
        }
    }

    /**
     * Field 1 is height and field 2 is width, the reverse of the usual width-then-height order, so
     * check the numbering before mapping the fields elsewhere.
     */
    public static final class Size extends MessageNano {
        private static volatile Size[] _emptyArray;

        public int height;
        public int width;

        public static Size[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Size[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Size() {
            clear();
        }

        public Size clear() {
            height = 0;
            width = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Int32 values are varint-encoded, so a positive width or height up to 127 takes 1
            // data byte, while a negative value is sign-extended and takes 10.
            if (this.height != 0) {
                output.writeInt32(1, this.height);
            }
            if (this.width != 0) {
                output.writeInt32(2, this.width);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Uses computeInt32Size with the same non-zero tests as writeTo. Example: height 1080
            // gives 1 tag byte plus 2 varint bytes, 3 in total.
            if (this.height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.height);
            }
            if (this.width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.width);
            }
            return size;
        }

        @Override
        public Size mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 (height) and tag 16 is field 2 (width), both with varint
                    // wire type 0.
                    case 8: {
                        this.height = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.width = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Size parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Size(), data);
        }

        public static Size parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Size().mergeFrom(input);
        }
    }

    /**
     * Holds a numerator and a denominator as signed 64-bit values; nothing here checks them, and a
     * fresh or cleared instance has den equal to 0.
     */
    public static final class Rational extends MessageNano {
        private static volatile Rational[] _emptyArray;

        public long num;
        public long den;

        public static Rational[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Rational[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Rational() {
            clear();
        }

        public Rational clear() {
            num = 0L;
            den = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero parts are omitted, so a Rational of 0/0 serializes to zero bytes. A negative
            // num is sign-extended and takes 10 varint bytes.
            if (this.num != 0L) {
                output.writeInt64(1, this.num);
            }
            if (this.den != 0L) {
                output.writeInt64(2, this.den);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must skip the same zero fields as writeTo. Example: num=30, den=1 costs 2 + 2 = 4
            // bytes.
            int size = super.computeSerializedSize();
            if (this.num != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.num);
            }
            if (this.den != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.den);
            }
            return size;
        }

        @Override
        public Rational mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 carries num and tag 16 carries den. A stream that never contains tag
                    // 16 leaves den at whatever value the object already held.
                    case 8: {
                        this.num = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.den = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new Rational from the whole array; if den is absent from the data, it stays 0.
         */
        public static Rational parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Rational(), data);
        }

        public static Rational parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Rational().mergeFrom(input);
        }
    }

}
