/*
 * Binds each debug-info view of a VodViewHolder to its field and later clears those references.
 * The constructor looks up every view by id inside the source view and stores it on the target.
 * unbind sets the same fields to null and drops the target, so a holder can be bound once and
 * unbound once.
 */
package com.kwai.player.debuginfo;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beiing.leafchart.LeafLineChart;

import tv.danmaku.ijk.media.player.R;

/**
 * Holds the bound holder until unbind, which uses a null value here to mean the bindings are
 * already cleared.
 */
public class VodViewHolder_ViewBinding implements Unbinder {
  private VodViewHolder target;

  /**
   * Annotated for the UI thread because it reads and stores views. Each lookup throws if its id is
   * absent from source; the quoted field name goes into that error message. Lookups run in order,
   * so the first missing id stops binding and leaves the earlier fields already set.
   */
  @UiThread
  public VodViewHolder_ViewBinding(VodViewHolder target, View source) {
    this.target = target;

    // The root, the five section containers and the five tab buttons are stored as plain View, so
    // no cast check is made for them.
    target.mRootDebugInfo = Utils.findRequiredView(source, R.id.kwai_player_debug_info_vod_root, "field 'mRootDebugInfo'");
    target.mDebugInfoVodBasic = Utils.findRequiredView(source, R.id.kwai_player_debug_info_vod_basic, "field 'mDebugInfoVodBasic'");
    target.mDebugInfoVodDebugger = Utils.findRequiredView(source, R.id.kwai_player_debug_info_vod_debugger, "field 'mDebugInfoVodDebugger'");
    target.mDebugInfoVodNet = Utils.findRequiredView(source, R.id.kwai_player_debug_info_vod_net, "field 'mDebugInfoVodNet'");
    target.mDebugInfoVodConfigDetail = Utils.findRequiredView(source, R.id.kwai_player_debug_info_vod_config_detail, "field 'mDebugInfoVodConfigDetail'");
    target.mDebugInfoVodAdaptive = Utils.findRequiredView(source, R.id.kwai_player_debug_info_vod_adaptive, "field 'mDebugInfoVodAdaptive'");
    target.mTabBtnBasic = Utils.findRequiredView(source, R.id.tab_btn_basic, "field 'mTabBtnBasic'");
    target.mTabBtnDebugger = Utils.findRequiredView(source, R.id.tab_btn_debugger, "field 'mTabBtnDebugger'");
    target.mTabBtnNet = Utils.findRequiredView(source, R.id.tab_btn_net, "field 'mTabBtnNet'");
    target.mTabBtnConfigDetail = Utils.findRequiredView(source, R.id.tab_btn_config_detail, "field 'mTabBtnConfigDetail'");
    target.mTabBtnVodAdaptive = Utils.findRequiredView(source, R.id.tab_btn_vod_adaptive, "field 'mTabBtnVodAdaptive'");
    // From here each lookup also checks the view's class and fails if the layout holds a different
    // type under that id.
    target.mMediaType = Utils.findRequiredViewAsType(source, R.id.tv_val_media_type, "field 'mMediaType'", TextView.class);
    target.mInputUrl = Utils.findRequiredViewAsType(source, R.id.tv_val_input_url, "field 'mInputUrl'", TextView.class);
    target.mTvExtraAppInfo = Utils.findRequiredViewAsType(source, R.id.tv_val_extra_info_of_app, "field 'mTvExtraAppInfo'", TextView.class);
    target.mTvSdkVer = Utils.findRequiredViewAsType(source, R.id.tv_val_sdk_version, "field 'mTvSdkVer'", TextView.class);
    target.mTvDimenFpsKps = Utils.findRequiredViewAsType(source, R.id.tv_val_meta_dimen_fps_kps, "field 'mTvDimenFpsKps'", TextView.class);
    target.mTvVideoCodec = Utils.findRequiredViewAsType(source, R.id.tv_val_meta_video_codec, "field 'mTvVideoCodec'", TextView.class);
    target.mTvAudioCodec = Utils.findRequiredViewAsType(source, R.id.tv_val_meta_audio_codec, "field 'mTvAudioCodec'", TextView.class);
    target.mTvMetaComment = Utils.findRequiredViewAsType(source, R.id.tv_val_meta_comment, "field 'mTvMetaComment'", TextView.class);
    target.mTvPlayerStatus = Utils.findRequiredViewAsType(source, R.id.tv_val_player_status, "field 'mTvPlayerStatus'", TextView.class);
    target.mTvBlockInfo = Utils.findRequiredViewAsType(source, R.id.tv_val_block_info, "field 'mTvBlockInfo'", TextView.class);
    target.mTvFirstRender = Utils.findRequiredViewAsType(source, R.id.tv_val_first_render, "field 'mTvFirstRender'", TextView.class);
    // Progress bars are bound with ProgressBar.class; the later cache-ratio and download-progress
    // bars follow the same rule.
    target.mPbPlayProgress = Utils.findRequiredViewAsType(source, R.id.pb_play_progress, "field 'mPbPlayProgress'", ProgressBar.class);
    // The field name is kept exactly as spelled on the holder, because the assignment and the
    // error text must match that field.
    target.mTvPosiotionDuration = Utils.findRequiredViewAsType(source, R.id.tv_val_position_duration, "field 'mTvPosiotionDuration'", TextView.class);
    target.mAVQueueStatus = Utils.findRequiredViewAsType(source, R.id.tv_val_av_queue_status, "field 'mAVQueueStatus'", TextView.class);
    target.mTvMemoryInfo = Utils.findRequiredViewAsType(source, R.id.tv_val_memory_info, "field 'mTvMemoryInfo'", TextView.class);
    target.mTvCpuInfo = Utils.findRequiredViewAsType(source, R.id.tv_val_cpu_info, "field 'mTvCpuInfo'", TextView.class);
    target.mTvDccStatus = Utils.findRequiredViewAsType(source, R.id.tv_val_dcc_status, "field 'mTvDccStatus'", TextView.class);
    target.mTvFirstScreen = Utils.findRequiredViewAsType(source, R.id.tv_val_first_screen, "field 'mTvFirstScreen'", TextView.class);
    target.mTvFirstScreenDetail = Utils.findRequiredViewAsType(source, R.id.tv_val_first_screen_detail, "field 'mTvFirstScreenDetail'", TextView.class);
    target.mTvPreLoad = Utils.findRequiredViewAsType(source, R.id.tv_val_preload, "field 'mTvPreLoad'", TextView.class);
    target.mTvStartPlayBlockStatus = Utils.findRequiredViewAsType(source, R.id.tv_val_start_play_block_status, "field 'mTvStartPlayBlockStatus'", TextView.class);
    target.mTvDccAlgStatus = Utils.findRequiredViewAsType(source, R.id.tv_val_dcc_alg_status, "field 'mTvDccAlgStatus'", TextView.class);
    target.mSectionNativeCache = Utils.findRequiredViewAsType(source, R.id.tv_section_native_cache, "field 'mSectionNativeCache'", TextView.class);
    target.mTvHostIp = Utils.findRequiredViewAsType(source, R.id.tv_val_host_ip, "field 'mTvHostIp'", TextView.class);
    target.mPbTotalCacheRatio = Utils.findRequiredViewAsType(source, R.id.pb_total_cache_ratio, "field 'mPbTotalCacheRatio'", ProgressBar.class);
    target.mTvCacheTotalSpace = Utils.findRequiredViewAsType(source, R.id.tv_val_cache_total_space_info, "field 'mTvCacheTotalSpace'", TextView.class);
    target.mTvCachingInfo = Utils.findRequiredViewAsType(source, R.id.tv_val_caching_info, "field 'mTvCachingInfo'", TextView.class);
    target.mPbCurrentDownloadProgress = Utils.findRequiredViewAsType(source, R.id.pb_cur_dl_progress, "field 'mPbCurrentDownloadProgress'", ProgressBar.class);
    target.mTvPlayingUri = Utils.findRequiredViewAsType(source, R.id.tv_val_playing_uri, "field 'mTvPlayingUri'", TextView.class);
    target.mTvRetryInfo = Utils.findRequiredViewAsType(source, R.id.tv_val_retry_info, "field 'mTvRetryInfo'", TextView.class);
    target.mTvDownloadStatus = Utils.findRequiredViewAsType(source, R.id.tv_val_download_status, "field 'mTvDownloadStatus'", TextView.class);
    // Bound as LeafLineChart, the same chart type that CacheSpeedChartHelper sets axes on.
    target.mCacheSpeedChart = Utils.findRequiredViewAsType(source, R.id.leaf_chart_cache_speed, "field 'mCacheSpeedChart'", LeafLineChart.class);
    target.mTvVodAdaptiveInfo = Utils.findRequiredViewAsType(source, R.id.tv_val_vod_adaptive_info, "field 'mTvVodAdaptiveInfo'", TextView.class);
    target.mTvPlayerConfigs = Utils.findRequiredViewAsType(source, R.id.tv_val_player_configs, "field 'mTvPlayerConfigs'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, so the fields bound here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the holder's fields are nulled.
    VodViewHolder target = this.target;
    // A second call finds null here and throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even a partial run below still marks the bindings as gone.
    this.target = null;

    // Nulling each field stops the holder from keeping the view tree reachable after unbind. Any
    // field bound in the constructor must also be cleared here, or its view is kept.
    target.mRootDebugInfo = null;
    target.mDebugInfoVodBasic = null;
    target.mDebugInfoVodDebugger = null;
    target.mDebugInfoVodNet = null;
    target.mDebugInfoVodConfigDetail = null;
    target.mDebugInfoVodAdaptive = null;
    target.mTabBtnBasic = null;
    target.mTabBtnDebugger = null;
    target.mTabBtnNet = null;
    target.mTabBtnConfigDetail = null;
    target.mTabBtnVodAdaptive = null;
    target.mMediaType = null;
    target.mInputUrl = null;
    target.mTvExtraAppInfo = null;
    target.mTvSdkVer = null;
    target.mTvDimenFpsKps = null;
    target.mTvVideoCodec = null;
    target.mTvAudioCodec = null;
    target.mTvMetaComment = null;
    target.mTvPlayerStatus = null;
    target.mTvBlockInfo = null;
    target.mTvFirstRender = null;
    target.mPbPlayProgress = null;
    target.mTvPosiotionDuration = null;
    target.mAVQueueStatus = null;
    target.mTvMemoryInfo = null;
    target.mTvCpuInfo = null;
    target.mTvDccStatus = null;
    target.mTvFirstScreen = null;
    target.mTvFirstScreenDetail = null;
    target.mTvPreLoad = null;
    target.mTvStartPlayBlockStatus = null;
    target.mTvDccAlgStatus = null;
    target.mSectionNativeCache = null;
    target.mTvHostIp = null;
    target.mPbTotalCacheRatio = null;
    target.mTvCacheTotalSpace = null;
    target.mTvCachingInfo = null;
    target.mPbCurrentDownloadProgress = null;
    target.mTvPlayingUri = null;
    target.mTvRetryInfo = null;
    target.mTvDownloadStatus = null;
    // Code that reads these fields after unbind sees null, the chart included.
    target.mCacheSpeedChart = null;
    target.mTvVodAdaptiveInfo = null;
    target.mTvPlayerConfigs = null;
  }
}
