/*
 * Reports tube playback, tab switches and DSP resource plays through ActionLogger, and posts tube
 * list and detail reports to TubeApiService as a protobuf multipart body. The action methods build
 * a params object plus an optional Bundle or JsonObject of extras and send them in one call. The
 * network methods fill a TubeReportRequest, serialize it with MessageNano and subscribe with
 * private consumers that discard both results and errors. The object keeps no state, so its
 * methods can be called in any order.
 */
package com.velbeno.gifshow.log

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.ParamsBuilder
import com.google.gson.JsonObject
import com.google.protobuf.nano.MessageNano
import com.kuaishou.android.model.feed.BaseFeed
import com.kuaishou.protobuf.tube.report.TubeReportProto
import com.velbeno.gifshow.retrofit.TubeApiService
import com.velbeno.gifshow.tube.TubeEpisodeInfo
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.util.TubeUtils
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.retrofit.multipart.MultipartUtils
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object TubeLogger {

    @JvmStatic
    fun reportPlayPhoto(type: String, baseFeed: BaseFeed) {
        val params = ParamsBuilder()
            .putString("content_type", type)
            .build()
        val extra = Bundle()
        // Episode and tube fields are added only when present; a missing tube meta or a null field
        // just leaves that key out of the Bundle.
        TubeUtils.getTubeMeta(baseFeed)?.mTubeEpisodeInfo?.run {
            mPhotoId?.let {
                extra.putString("photo_id", it)
            }
            mEpisodeName?.let {
                extra.putString("episode", it)
            }
        }
        TubeUtils.getTubeMeta(baseFeed)?.mTubeInfo?.run {
            mName?.let {
                extra.putString("tube_name", it)
            }
            mTubeId?.let {
                extra.putString("tube_id", it)
            }
        }
        ActionLogger.logActionDetailed("PLAY_PHOTO", params, extra)
    }

    @JvmStatic
    fun reportPlayTube(type: String, tubeInfo: TubeInfo) {
        val params = ParamsBuilder()
            .putString("content_type", type)
            .build()
        val extra = Bundle()
        tubeInfo.mName?.let {
            extra.putString("tube_name", it)
        }
        tubeInfo.mTubeId?.let {
            extra.putString("tube_id", it)
        }
        // Picks the episode to report: the last-seen one if it has covers, else the recommended
        // one if it has covers, else the first episode whatever its covers. For example, a
        // last-seen episode with an empty cover list and a recommended one with one cover reports
        // the recommended episode.
        val tubeEpisodeInfo: TubeEpisodeInfo? = if (tubeInfo.mLastSeenEpisode?.mCoverUrls?.isNotEmpty() == true) {
            tubeInfo.mLastSeenEpisode
        } else if (tubeInfo.mRecoEpisode?.mCoverUrls?.isNotEmpty() == true) {
            tubeInfo.mRecoEpisode
        } else {
            tubeInfo.mFirstEpisode
        }
        tubeEpisodeInfo?.run {
            mEpisodeName?.let {
                extra.putString("episode", it)
            }
            mPhotoId?.let {
                extra.putString("photo_id", it)
            }
        }
        ActionLogger.logActionDetailed("PLAY_PHOTO", params, extra)
    }

    @JvmStatic
    fun reportSwitchTab(name: String) {
        val params = ParamsBuilder()
            .putString("name", name)
            .build()
        ActionLogger.logAction("SWITCH_TAB", params)
    }

    /**
     * Returns the subscription so the caller can dispose it, or null when the list is empty and
     * nothing is sent.
     */
    @JvmStatic
    fun reportTubeList(tubeInfoList: List<TubeInfo?>, page: Int): Disposable? {
        if (tubeInfoList.isEmpty()) {
            return null
        }
        val qParam = TubeReportProto.TubeReportRequest()
        // Null entries keep their slot and add a null id, so the array length always equals the
        // list size.
        qParam.tubeIds = tubeInfoList.map { it?.mTubeId }.toTypedArray()
        qParam.page = page
        // llsid and userId are taken only from the first entry, and default to empty when that
        // entry or its field is null.
        qParam.llsid = tubeInfoList.getOrNull(0)?.llsid ?: ""
        qParam.bizType = 10
        qParam.userId = tubeInfoList.getOrNull(0)?.mUser?.mId ?: ""
        val bytes = MessageNano.toByteArray(qParam)
        // Supplying an error consumer means a failed request is dropped here rather than reaching
        // RxJava's global error handler.
        return SingletonManager.get(TubeApiService::class.java)
            .reportTubeLog(MultipartUtils.createBytePart("content", bytes, "file", null))
            .map(ResponseMapper())
            .subscribe(SilentListSuccessConsumer, SilentListErrorConsumer)
    }

    /**
     * Sends a detail report with a fixed page value and no tube ids; a null userId sends nothing
     * and returns null.
     */
    @JvmStatic
    fun reportTubeDetail(userId: String?): Disposable? {
        if (userId == null) {
            return null
        }
        val qParam = TubeReportProto.TubeReportRequest()
        qParam.page = 5
        qParam.bizType = 10
        qParam.userId = userId
        val bytes = MessageNano.toByteArray(qParam)
        return SingletonManager.get(TubeApiService::class.java)
            .reportTubeLog(MultipartUtils.createBytePart("content", bytes, "file", null))
            .map(ResponseMapper())
            .subscribe(SilentSuccessConsumer, SilentErrorConsumer)
    }

    /**
     * 上报DSP资源播放情况
     */
    @JvmStatic
    fun reportDspResource(dspResource: String?, isPlay: Boolean) {
        ActionLogger.logActionWithExtra("play_dsp_resource", JsonObject().apply {
            // A null resource is logged as an empty string, so the property is always present.
            addProperty("dsp_resource", dspResource ?: "")
            addProperty("is_play", isPlay)
        })
    }

    /**
     * 上报DSP资源播放异常退出
     */
    @JvmStatic
    fun reportDspUnexpectedExit(reason: String) {
        ActionLogger.logActionWithExtra("play_dsp_resource_unexpected_exit", JsonObject().apply {
            addProperty("reason", reason)
        })
    }

    // 只接收响应，不对响应数据做处理
    private object SilentSuccessConsumer : Consumer<Any> {
        override fun accept(t: Any) {}
    }

    // 忽略错误
    private object SilentErrorConsumer : Consumer<Any> {
        override fun accept(t: Any) {}
    }

    // 只接收响应，不对响应数据做处理
    private object SilentListSuccessConsumer : Consumer<Any> {
        override fun accept(t: Any) {}
    }

    // 忽略错误
    private object SilentListErrorConsumer : Consumer<Any> {
        override fun accept(t: Any) {}
    }
}
