/*
 * Fills a video-on-demand debug overlay from playback statistics. The constructor binds the views
 * with ButterKnife, wires five tab buttons to selectTab and reopens the tab remembered in a static
 * field shared by all holders. resetDisplay puts placeholder text back and creates a new
 * CacheSpeedChartHelper, so it must run before setSampleInterval or a cache-download bind, which
 * both use that helper. bindDebugInfo then copies each snapshot from VodDebugInfo into labels and
 * progress bars, reads totals from AwesomeCache, and adds one normalized sample to a
 * download-speed line chart, rescaling earlier points when either axis grows.
 */
package com.kwai.player.debuginfo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.leafchart.LeafLineChart;
import com.beiing.leafchart.bean.Line;
import com.beiing.leafchart.bean.PointValue;
import com.kwai.cache.AwesomeCache;
import com.kwai.cache.CacheSessionListener;
import com.kwai.player.debuginfo.model.AppVodQosDebugInfoNew;
import com.kwai.player.debuginfo.model.VodDebugInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.player.R;

/**
 * Per-panel state lives in instance fields, while the selected tab and the cache size limit are
 * static and so are shared by every holder in the process.
 */
class VodViewHolder
    extends DebugInfoViewHolder
{

    /**
     * Static, so a newly built holder opens on the tab the last one showed; 0 is the basic tab.
     */
    static int selectedTab = 0;

    public VodViewHolder(Context context, View view)
    {
        this.context = context;
        ButterKnife.bind(this, view);
        mDebugInfoVodConfigDetail.setEnabled(false);
        mDebugInfoVodBasic.setEnabled(false);
        // Tab indices are fixed here and must match selectTab: 0 basic, 1 debugger, 2 net, 3
        // config detail, 4 adaptive.
        mTabBtnBasic.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v)
            {
                selectTab(0);
            }

        });
        mTabBtnDebugger.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v)
            {
                selectTab(1);
            }
        });
        mTabBtnNet.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v)
            {
                selectTab(2);
            }
        });
        mTabBtnConfigDetail.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v)
            {
                selectTab(3);
            }
        });
        mTabBtnVodAdaptive.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View v)
            {
                selectTab(4);
            }
        });
        // Sets selection and panel visibility at once, so the holder never shows several panels
        // before the first click.
        selectTab(selectedTab);
    }

    @Override
    final void setDebugInfoVisible(boolean flag)
    {
        // Kept in a field so isDebugInfoVisible reports the last requested state without reading
        // it back from the view.
        debugInfoVisible = flag;
        View view = mRootDebugInfo;
        int visibility;
        // GONE also frees the layout space.
        if(flag)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        view.setVisibility(visibility);
    }

    @Override
    final boolean isDebugInfoVisible()
    {
        return debugInfoVisible;
    }

    @Override
    public final void resetDisplay()
    {
        // Restores placeholder text on the main labels. Labels it does not touch, such as the SDK
        // version and CPU info, keep their last text.
        mMediaType.setText(R.string.default_na_value);
        mInputUrl.setText(R.string.default_na_value);
        mTvHostIp.setText(R.string.default_na_value);
        mTvPreLoad.setText(R.string.default_na_value);
        mTvDimenFpsKps.setText(R.string.default_na_value);
        mTvVideoCodec.setText(R.string.default_na_value);
        mTvAudioCodec.setText(R.string.default_na_value);
        mTvFirstRender.setText(R.string.default_na_value);
        mTvPlayerStatus.setText(R.string.default_na_value);
        mTvBlockInfo.setText(R.string.default_na_value);
        mTvPosiotionDuration.setText(R.string.default_na_value);
        mAVQueueStatus.setText(R.string.default_na_value);
        mTvDccStatus.setText(R.string.default_na_value);
        mTvStartPlayBlockStatus.setText(R.string.default_na_value);
        mTvFirstScreen.setText(R.string.default_na_value);
        mTvFirstScreenDetail.setText(R.string.default_na_value);
        mTvCacheTotalSpace.setText(R.string.default_na_value);
        mTvCachingInfo.setText(R.string.default_na_value);
        mTvPlayingUri.setText(R.string.default_na_value);
        mTvMetaComment.setText(R.string.default_na_value);
        // Zero on both bars clears the played, buffered and current-download state left by the
        // previous media.
        mPbPlayProgress.setProgress(0);
        mPbCurrentDownloadProgress.setProgress(0);
        mSectionNativeCache.setText(R.string.section_cache_used);
        // A fresh helper drops every earlier point and axis scale. Any sampleInterval set on the
        // old helper is lost too, so setSampleInterval has to be called again afterwards.
        speedHelper = new CacheSpeedChartHelper(context.getResources(), mCacheSpeedChart);
        // Hiding the chart lets the next bind with caching enabled see it as not visible, show it
        // again and call show().
        mCacheSpeedChart.setVisibility(View.GONE);
        mTvDownloadStatus.setVisibility(View.GONE);
        mTvCachingInfo.setVisibility(View.GONE);
    }

    @Override
    public final void selectTab(int tab)
    {
        View view;
        boolean selected;
        int basicVisibility;
        int netVisibility;
        int debuggerVisibility;
        int configDetailVisibility;
        int adaptiveVisibility;
        if(tab == 0)
            selected = true;
        else
            selected = false;
        mTabBtnBasic.setSelected(selected);
        view = mTabBtnNet;
        if(tab == 2)
            selected = true;
        else
            selected = false;
        view.setSelected(selected);
        view = mTabBtnDebugger;
        if(tab == 1)
            selected = true;
        else
            selected = false;
        view.setSelected(selected);
        view = mTabBtnConfigDetail;
        if(tab == 3)
            selected = true;
        else
            selected = false;
        view.setSelected(selected);
        view = mTabBtnVodAdaptive;
        if(tab == 4)
            selected = true;
        else
            selected = false;
        view.setSelected(selected);
        view = mDebugInfoVodBasic;
        if(tab == 0)
            basicVisibility = View.VISIBLE;
        else
            basicVisibility = View.GONE;
        view.setVisibility(basicVisibility);
        view = mDebugInfoVodNet;
        if(tab == 2)
            netVisibility = View.VISIBLE;
        else
            netVisibility = View.GONE;
        view.setVisibility(netVisibility);
        view = mDebugInfoVodDebugger;
        if(tab == 1)
            debuggerVisibility = View.VISIBLE;
        else
            debuggerVisibility = View.GONE;
        view.setVisibility(debuggerVisibility);
        view = mDebugInfoVodConfigDetail;
        if(tab == 3)
            configDetailVisibility = View.VISIBLE;
        else
            configDetailVisibility = View.GONE;
        view.setVisibility(configDetailVisibility);
        view = mDebugInfoVodAdaptive;
        if(tab != 4)
            adaptiveVisibility = View.GONE;
        else
            adaptiveVisibility = View.VISIBLE;
        view.setVisibility(adaptiveVisibility);
        // Written last, so the static value always matches what the views now show.
        selectedTab = tab;
    }

    @Override
    public final void setSampleInterval(long interval)
    {
        // speedHelper is only created in resetDisplay; calling this first throws a
        // NullPointerException.
        speedHelper.sampleInterval = interval;
    }

    @Override
    final void setExtraAppInfo(String info)
    {
        mTvExtraAppInfo.setText(info);
    }

    @Override
    final void setRetryInfo(String info)
    {
        mTvRetryInfo.setText(info);
    }

    @Override
    public final void bindDebugInfo(VodDebugInfo voddebuginfo)
    {
        // Written before the null check, so a snapshot with no QoS data still updates the media
        // type label with a fixed label and nothing else.
        mMediaType.setText("\u666e\u901a\u76f4\u64ad");
        if(voddebuginfo.vodQosInfo == null)
            return;
        AppVodQosDebugInfoNew appvodqosdebuginfonew = voddebuginfo.vodQosInfo;
        mMediaType.setText(String.format(Locale.US, "\u77ED\u89C6\u9891 | \u8F6C\u7801\u7C7B\u578B : %s | \u534F\u8BAE\uFF1A%s", new Object[] {
            appvodqosdebuginfonew.transcodeType, appvodqosdebuginfonew.httpVersion
        }));
        // playerConfig is used here and again at the end without a null check, so when QoS data is
        // present it must be non-null.
        mInputUrl.setText(voddebuginfo.playerConfig.inputUrl);
        mTvSdkVer.setText(voddebuginfo.sdkVersion);
        // Bitrate is divided by 1024 for the kbps figure; 2048000 becomes 2000.
        mTvDimenFpsKps.setText(String.format(Locale.US, "%dx%d | fps:%4.1f | \u603B\u7801\u7387:%d kbps", new Object[] {
            Integer.valueOf(appvodqosdebuginfonew.metaWidth), Integer.valueOf(appvodqosdebuginfonew.metaHeight), Float.valueOf(appvodqosdebuginfonew.metaFps), Long.valueOf(appvodqosdebuginfonew.bitrate / 1024L)
        }));
        mTvVideoCodec.setText(appvodqosdebuginfonew.metaVideoDecoderInfo);
        mTvAudioCodec.setText(appvodqosdebuginfonew.metaAudioDecoderInfo);
        mTvMetaComment.setText(appvodqosdebuginfonew.metaComment);
        mTvFirstRender.setText(String.format(Locale.US, "\u603B\u8017\u65F6:%dms | \u7EAFPlayer\u8017\u65F6:%dms", new Object[] {
            Long.valueOf(appvodqosdebuginfonew.totalCostFirstScreen), Long.valueOf(appvodqosdebuginfonew.firstScreenWithoutAppCost)
        }));
        TextView textview = mTvPlayerStatus;
        Locale locale = Locale.US;
        Object statusArgs[] = new Object[3];
        statusArgs[0] = appvodqosdebuginfonew.currentState;
        String loopCount;
        // A loop count of 0 is shown as a fixed label rather than the number 0.
        if(appvodqosdebuginfonew.ffpLoopCnt == 0L)
            loopCount = "\u65E0\u9650";
        else
            loopCount = String.valueOf(appvodqosdebuginfonew.ffpLoopCnt);
        statusArgs[1] = loopCount;
        statusArgs[2] = appvodqosdebuginfonew.fullErrorMsg;
        textview.setText(String.format(locale, "%s | Loop:%s | %s", statusArgs));
        mTvBlockInfo.setText(appvodqosdebuginfonew.blockStatus);
        int playedPercent;
        int bufferedPercent;
        // A zero or negative duration gives 0 and avoids dividing by zero. For example, position
        // 30000 ms of 120000 ms gives 100 * 30000 / 120000 = 25.
        if(appvodqosdebuginfonew.metaDurationMs <= 0L)
            playedPercent = 0;
        else
            playedPercent = (int)((100L * appvodqosdebuginfonew.currentPositionMs) / appvodqosdebuginfonew.metaDurationMs);
        mPbPlayProgress.setProgress(playedPercent);
        // The buffered share goes in the secondary bar. For example, 60000 ms playable of 120000
        // ms gives 50; if either value is not positive the result is 0.
        if(appvodqosdebuginfonew.playableDurationMs <= 0 || appvodqosdebuginfonew.metaDurationMs <= 0L)
            bufferedPercent = 0;
        else
            bufferedPercent = (int)(appvodqosdebuginfonew.playableDurationMs * 100 / appvodqosdebuginfonew.metaDurationMs);
        mPbPlayProgress.setSecondaryProgress(bufferedPercent);
        // Milliseconds become seconds with two decimals: 30000 ms of 120000 ms prints
        // "30.00s/120.00s".
        mTvPosiotionDuration.setText(String.format(Locale.US, "%3.2fs/%3.2fs", new Object[] {
            Float.valueOf((float)appvodqosdebuginfonew.currentPositionMs / 1000F), Float.valueOf((float)appvodqosdebuginfonew.metaDurationMs / 1000F)
        }));
        Resources resources2;
        // With preload on, the text shows loaded versus target milliseconds, a finished or
        // unfinished label and the live player count, coloured by preLoadFinish. With preload off,
        // only the player count is shown and the colour is left as it was.
        if(appvodqosdebuginfonew.usePreLoad)
        {
            mTvPreLoad.setText(String.format(Locale.US, "%dms/%dms | %s | \u8FD0\u884C\u4E2DPlayer\u4E2A\u6570:%d", new Object[] {
                Integer.valueOf(appvodqosdebuginfonew.preLoadedMsWhenAbort), Integer.valueOf(appvodqosdebuginfonew.preLoadMs), (new StringBuilder()).append(appvodqosdebuginfonew.preLoadFinish ? "\u5B8C\u6210" : "\u672A\u5B8C\u6210").toString(), Integer.valueOf(appvodqosdebuginfonew.alivePlayerCnt)
            }));
            TextView textview1 = mTvPreLoad;
            Resources resources1 = context.getResources();
            int preloadColor;
            if(appvodqosdebuginfonew.preLoadFinish)
                preloadColor = R.color.status_finished;
            else
                preloadColor = R.color.status_fail;
            textview1.setTextColor(resources1.getColor(preloadColor));
        } else
        {
            mTvPreLoad.setText(String.format(Locale.US, "\u672A\u5F00\u542F | \u8FD0\u884C\u4E2DPlayer\u4E2A\u6570:%d", new Object[] {
                Integer.valueOf(appvodqosdebuginfonew.alivePlayerCnt)
            }));
        }
        resources2 = context.getResources();
        int blockStatusColor;
        // The colour reflects whether the start-play block was used; the status text comes
        // straight from the snapshot.
        if(appvodqosdebuginfonew.startPlayBlockUsed)
            blockStatusColor = R.color.debug_info_download_status_finish;
        else
            blockStatusColor = R.color.status_disabled;
        mTvStartPlayBlockStatus.setTextColor(resources2.getColor(blockStatusColor));
        mTvStartPlayBlockStatus.setText(appvodqosdebuginfonew.startPlayBlockStatus);
        // When the DCC algorithm is configured, the colour shows whether it was used. When it is
        // not configured, the text is white.
        if(appvodqosdebuginfonew.dccAlgConfigEnabled)
        {
            TextView textview2 = mTvDccAlgStatus;
            Resources resources = context.getResources();
            int dccAlgColor;
            if(appvodqosdebuginfonew.dccAlgUsed)
                dccAlgColor = R.color.status_finished;
            else
                dccAlgColor = R.color.status_fail;
            textview2.setTextColor(resources.getColor(dccAlgColor));
        } else
        {
            mTvDccAlgStatus.setTextColor(context.getResources().getColor(R.color.text_white));
        }
        mTvDccAlgStatus.setText(appvodqosdebuginfonew.dccAlgStatus);
        mAVQueueStatus.setText(appvodqosdebuginfonew.avQueueStatus);
        mTvMemoryInfo.setText(appvodqosdebuginfonew.memoryInfo);
        mTvCpuInfo.setText(appvodqosdebuginfonew.cpuInfo);
        // Built from the same two values and format as mTvFirstRender, so both labels always
        // match.
        mTvFirstScreen.setText(String.format(Locale.US, "\u603B\u8017\u65F6:%dms | \u7EAFPlayer\u8017\u65F6:%dms", new Object[] {
            Long.valueOf(appvodqosdebuginfonew.totalCostFirstScreen), Long.valueOf(appvodqosdebuginfonew.firstScreenWithoutAppCost)
        }));
        mTvFirstScreenDetail.setText(appvodqosdebuginfonew.firstScreenStepCostInfo);
        mTvDccStatus.setText(appvodqosdebuginfonew.dccStatus);
        TextView textview3 = mTvHostIp;
        Locale locale1 = Locale.US;
        Object hostArgs[] = new Object[3];
        String httpDnsState;
        String serverIp;
        // The first field only tells whether a host is present; its value is not printed.
        if(appvodqosdebuginfonew.host == null)
            httpDnsState = "\u672A\u4F7F\u7528";
        else
            httpDnsState = "\u4F7F\u7528";
        hostArgs[0] = httpDnsState;
        hostArgs[1] = appvodqosdebuginfonew.domain;
        // A null server IP is replaced by an empty string, because String.format would otherwise
        // print the word "null".
        if(appvodqosdebuginfonew.serverIp == null)
            serverIp = "";
        else
            serverIp = appvodqosdebuginfonew.serverIp;
        hostArgs[2] = serverIp;
        textview3.setText(String.format(locale1, "HttpDns:%s | %s | %s", hostArgs));
        long cachedBytes;
        // The limit is fetched only while the static value is not positive, so once AwesomeCache
        // reports a positive limit it is reused for every later bind.
        if(cacheBytesLimit <= 0L)
            cacheBytesLimit = AwesomeCache.getCacheBytesLimit();
        cachedBytes = AwesomeCache.getCachedBytes();
        ProgressBar progressbar = mPbTotalCacheRatio;
        int cacheUsedPercent;
        // A limit that is still not positive gives 0 and avoids dividing by zero. For example, 50
        // MB cached of 200 MB gives 25.
        if(cacheBytesLimit <= 0L)
            cacheUsedPercent = 0;
        else
            cacheUsedPercent = (int)((100L * cachedBytes) / cacheBytesLimit);
        progressbar.setProgress(cacheUsedPercent);
        // 1048576 bytes make one MB here. Cached bytes keep two decimals and the limit is whole
        // MB, so 52428800 bytes of 209715200 prints "50.00MB/200MB".
        mTvCacheTotalSpace.setText(String.format(Locale.US, "%.2fMB/%dMB", new Object[] {
            Float.valueOf((float)cachedBytes * 1.0F / 1048576F), Long.valueOf(cacheBytesLimit / 1048576L)
        }));
        // Current-file progress uses the same zero guard: 3 MB of 12 MB downloaded gives 25.
        mPbCurrentDownloadProgress.setProgress(appvodqosdebuginfonew.cacheTotalBytes <= 0L ? 0 : (int)((100L * appvodqosdebuginfonew.cacheDownloadedBytes) / appvodqosdebuginfonew.cacheTotalBytes));
        mTvCachingInfo.setText(String.format(Locale.US, "%4.2fMB/%4.2fMB", new Object[] {
            Float.valueOf((float)appvodqosdebuginfonew.cacheDownloadedBytes * 1.0F / 1048576F), Float.valueOf((float)appvodqosdebuginfonew.cacheTotalBytes * 1.0F / 1048576F)
        }));
        // When caching is off, the chart and status views keep whatever state they had, hidden
        // after resetDisplay.
        if(appvodqosdebuginfonew.cacheEnabled)
        {
            // The chart is revealed and shown only on the first cached bind after a reset, not on
            // every sample.
            if(mCacheSpeedChart.getVisibility() != View.VISIBLE)
            {
                mCacheSpeedChart.setVisibility(View.VISIBLE);
                mCacheSpeedChart.show();
                mTvDownloadStatus.setVisibility(View.VISIBLE);
                mTvCachingInfo.setVisibility(View.VISIBLE);
            }
            // An error is shown only when the error code is non-zero and the stop reason is not 1.
            // Stop reason 1 drops to the later branches, where it gets the finish colour.
            if(appvodqosdebuginfonew.cacheErrorCode != 0 && appvodqosdebuginfonew.cacheStopReason != 1)
            {
                mTvDownloadStatus.setTextColor(context.getResources().getColor(R.color.debug_info_download_status_fail));
                mTvDownloadStatus.setText(String.format(Locale.US, "\u9519\u8BEF\u7801:%d,\u9519\u8BEF\u539F\u56E0:%s", new Object[] {
                    Integer.valueOf(appvodqosdebuginfonew.cacheErrorCode), CacheSessionListener.Util.stopReasonToString(appvodqosdebuginfonew.cacheStopReason)
                }));
            } else
            if(appvodqosdebuginfonew.cacheIsReadingCachedFile)
            {
                // While cached data is being read, no chart sample is added and a fixed label
                // replaces the speed text.
                mTvDownloadStatus.setTextColor(context.getResources().getColor(R.color.debug_info_download_status_finish));
                mTvDownloadStatus.setText("\u6B63\u5728\u6D88\u8D39\u7F13\u5B58\u6587\u4EF6...");
            } else
            {
                // With stop reason 1, the colour changes but no chart point is added, so the speed
                // chart stops growing.
                if(appvodqosdebuginfonew.cacheStopReason == 1)
                {
                    TextView textview4 = mTvDownloadStatus;
                    Resources resources3 = context.getResources();
                    textview4.setTextColor(resources3.getColor(R.color.debug_info_download_status_finish));
                } else
                {
                    // Only this branch adds a chart sample, and it uses speedHelper, so
                    // resetDisplay must have run first.
                    mTvDownloadStatus.setTextColor(context.getResources().getColor(R.color.debug_info_download_status_downloading));
                    CacheSpeedChartHelper cachespeedcharthelper = speedHelper;
                    int speedKbps = appvodqosdebuginfonew.cacheSpeedCalCurrentSpeedKbps;
                    // Widen the time axis once the next sample would fall beyond it
                    if(cachespeedcharthelper.elapsedTime + cachespeedcharthelper.sampleInterval > cachespeedcharthelper.xScale * 1000F)
                    {
                        // The old scale is kept so existing X values can be moved onto the new
                        // axis further down.
                        float oldXScale = cachespeedcharthelper.xScale;
                        // Growth steps: below 15 s the scale doubles, below 30 s it grows by 10,
                        // and above that by 30. For example, 10 becomes 20, then 30, then 60.
                        if(cachespeedcharthelper.xScale < 15F)
                            cachespeedcharthelper.xScale = 2F * cachespeedcharthelper.xScale;
                        else
                        if(cachespeedcharthelper.xScale < 30F)
                            cachespeedcharthelper.xScale = 10F + cachespeedcharthelper.xScale;
                        else
                            cachespeedcharthelper.xScale = 30F + cachespeedcharthelper.xScale;
                        // Catch-up step: if the elapsed time is already more than 30 s past the
                        // new scale, 30 s is added until it is not. For example, scale 60 with 100
                        // s elapsed becomes 90 and stops there, since 90 + 30 is not below 100.
                        while(cachespeedcharthelper.xScale + 30F < (float)(cachespeedcharthelper.elapsedTime / 1000L))
                            cachespeedcharthelper.xScale = 30F + cachespeedcharthelper.xScale;
                        // X values are fractions of the axis. A point at 5 s on a 10 s axis sits
                        // at 0.5 and moves to 0.25 when the axis becomes 20 s.
                        for(PointValue point : cachespeedcharthelper.points)
                            point.setX(point.getX() * oldXScale / cachespeedcharthelper.xScale);
                        cachespeedcharthelper.chart.setAxisX(cachespeedcharthelper.getAxisXMax());
                    }
                    // Only the peak is tracked here. The axis below follows the current speed, not
                    // this value.
                    if(cachespeedcharthelper.maxSpeedKbps < speedKbps)
                        cachespeedcharthelper.maxSpeedKbps = speedKbps;
                    // Raise the speed axis to the next step that fits the current speed
                    if(cachespeedcharthelper.maxYValue < speedKbps)
                    {
                        // The old maximum is kept so existing Y fractions can be moved onto the
                        // new axis.
                        int oldMaxYValue = cachespeedcharthelper.maxYValue;
                        int steps[] = CacheSpeedChartHelper.AXIS_Y_STEPS;
                        int stepCount = steps.length;
                        int j2 = 0;
                        int step;
                        // Pick the first step in AXIS_Y_STEPS that is at least the current speed.
                        // If the speed exceeds every step, step stays 0 and the fallback below
                        // applies.
                        while(true)
                        {
                            if(j2 >= stepCount)
                            {
                                step = 0;
                                break;
                            }
                            step = steps[j2];
                            if(speedKbps <= step)
                                break;
                            j2++;
                        }
                        // 20480 is the axis top used when the speed exceeds every step.
                        if(step == 0)
                            step = 20480;
                        cachespeedcharthelper.maxYValue = step;
                        // Points are rescaled only when the axis actually grows. If the maximum
                        // went from 10240 to 20480, a point at 0.8 would move to 0.4.
                        if(oldMaxYValue < cachespeedcharthelper.maxYValue)
                        {
                            for(PointValue point : cachespeedcharthelper.points)
                                point.setY((point.getY() * oldMaxYValue) / cachespeedcharthelper.maxYValue);
                            cachespeedcharthelper.chart.setAxisY(cachespeedcharthelper.getAxisYMax());
                        }
                    }
                    // X comes from the point count times the interval, not from elapsedTime. For
                    // example, the sixth sample (index 5) at 1000 ms on a 10 s axis lands at 5 *
                    // 1000 / 1000 / 10 = 0.5.
                    int pointIndex = cachespeedcharthelper.points.size();
                    PointValue point = new PointValue();
                    point.setX(pointIndex * 1.0F * cachespeedcharthelper.sampleInterval / 1000F * 1.0F / cachespeedcharthelper.xScale);
                    // Y is the speed as a fraction of the axis top: 512 kbps against 1024 gives
                    // 0.5.
                    point.setY(speedKbps * 1.0F / cachespeedcharthelper.maxYValue);
                    cachespeedcharthelper.points.add(point);
                    // elapsedTime advances after the point is placed, so the next widening check
                    // at the top of this block sees the new total.
                    cachespeedcharthelper.elapsedTime += cachespeedcharthelper.sampleInterval;
                    LeafLineChart leaflinechart = cachespeedcharthelper.chart;
                    List<PointValue> list = cachespeedcharthelper.points;
                    // The whole line is rebuilt from the shared points list on every sample and
                    // handed to the chart as its only line.
                    Line line = new Line(list);
                    line.lineColor = Color.parseColor("#33B5E5");
                    line.lineWidth = 1.0F;
                    line.pointColor = 0xffffff00;
                    line.hasPoints = true;
                    // A point radius of 0 leaves sample markers invisible even though hasPoints is
                    // true, so only the filled line and labels appear.
                    line.pointRadius = 0;
                    line.isFill = true;
                    line.fillColor = Color.parseColor("#33B5E5");
                    line.setHasLabels(true).setLabelColor(Color.parseColor("#33B5E5"));
                    List<Line> arraylist = new ArrayList<>();
                    arraylist.clear();
                    arraylist.add(line);
                    leaflinechart.setChartData(arraylist);
                    cachespeedcharthelper.chart.show();
                }
                // The speed text is set for both the stop-reason-1 case and the downloading case,
                // after the chart has been updated.
                mTvDownloadStatus.setText(appvodqosdebuginfonew.getPrettyDownloadSpeedInfo());
            }
        }
        // These last labels are written whether or not caching is enabled, whenever QoS data is
        // present.
        mTvPlayingUri.setText(appvodqosdebuginfonew.cacheCurrentReadingUri);
        mTvVodAdaptiveInfo.setText(appvodqosdebuginfonew.vodAdaptiveInfo);
        // The config tab text comes from playerConfig, not from the QoS snapshot.
        mTvPlayerConfigs.setText(voddebuginfo.playerConfig.getPrettySingleText());
    }

    /**
     * Null until resetDisplay runs, then replaced by a new instance on each reset, along with its
     * points and axis scales.
     */
    private CacheSpeedChartHelper speedHelper;
    @BindView(2131623970)
    TextView mAVQueueStatus;
    @BindView(2131624029)
    LeafLineChart mCacheSpeedChart;
    /**
     * Used only to look up colours and to build the chart helper's resources.
     */
    private final Context context;
    @BindView(2131624002)
    View mDebugInfoVodAdaptive;
    @BindView(2131624007)
    View mDebugInfoVodBasic;
    @BindView(2131624010)
    View mDebugInfoVodConfigDetail;
    @BindView(2131624001)
    View mDebugInfoVodDebugger;
    @BindView(2131624005)
    View mDebugInfoVodNet;
    @BindView(2131624013)
    TextView mInputUrl;
    @BindView(2131624006)
    TextView mMediaType;
    @BindView(2131624014)
    ProgressBar mPbCurrentDownloadProgress;
    @BindView(2131624012)
    ProgressBar mPbPlayProgress;
    @BindView(2131624027)
    ProgressBar mPbTotalCacheRatio;
    @BindView(2131623923)
    View mRootDebugInfo;
    @BindView(2131623992)
    TextView mSectionNativeCache;
    @BindView(2131623999)
    View mTabBtnBasic;
    @BindView(2131624004)
    View mTabBtnConfigDetail;
    @BindView(2131624000)
    View mTabBtnDebugger;
    @BindView(2131624003)
    View mTabBtnNet;
    @BindView(2131624008)
    View mTabBtnVodAdaptive;
    @BindView(2131623952)
    TextView mTvAudioCodec;
    @BindView(2131623974)
    TextView mTvBlockInfo;
    @BindView(2131624028)
    TextView mTvCacheTotalSpace;
    @BindView(2131624031)
    TextView mTvCachingInfo;
    @BindView(2131623973)
    TextView mTvCpuInfo;
    @BindView(2131623985)
    TextView mTvDccAlgStatus;
    @BindView(2131623996)
    TextView mTvDccStatus;
    @BindView(2131623948)
    TextView mTvDimenFpsKps;
    @BindView(2131624030)
    TextView mTvDownloadStatus;
    @BindView(2131623944)
    TextView mTvExtraAppInfo;
    @BindView(2131623950)
    TextView mTvFirstRender;
    @BindView(2131623988)
    TextView mTvFirstScreen;
    @BindView(2131623991)
    TextView mTvFirstScreenDetail;
    @BindView(2131623965)
    TextView mTvHostIp;
    @BindView(2131623971)
    TextView mTvMemoryInfo;
    @BindView(2131623953)
    TextView mTvMetaComment;
    @BindView(2131624038)
    TextView mTvPlayerConfigs;
    @BindView(2131623956)
    TextView mTvPlayerStatus;
    @BindView(2131624016)
    TextView mTvPlayingUri;
    @BindView(2131624011)
    TextView mTvPosiotionDuration;
    @BindView(2131623962)
    TextView mTvPreLoad;
    @BindView(2131623945)
    TextView mTvRetryInfo;
    @BindView(2131623942)
    TextView mTvSdkVer;
    @BindView(2131623995)
    TextView mTvStartPlayBlockStatus;
    @BindView(2131623951)
    TextView mTvVideoCodec;
    @BindView(2131624020)
    TextView mTvVodAdaptiveInfo;
    /**
     * Static cache of AwesomeCache's limit in bytes. It stays 0 until a positive value is read,
     * and is then shared by all holders.
     */
    private static long cacheBytesLimit;
    /**
     * Mirrors the last value given to setDebugInfoVisible; it starts false whatever the root
     * view's initial visibility is.
     */
    private boolean debugInfoVisible = false;
}
