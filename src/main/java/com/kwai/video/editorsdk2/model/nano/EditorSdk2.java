/*
 * Defines the shared integer codes for blur, filter, timing, audio, render-flag, event, encoder,
 * transition, effect and error settings. Each group is marked by a common name prefix, and only
 * values from one group should be compared with each other. Java makes interface fields implicitly
 * public static final. These compile-time constants are copied into the class files of callers, so
 * changing a value has no effect on code that is not recompiled.
 */
package com.kwai.video.editorsdk2.model.nano;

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

}
