/*
 * Sends tube interaction stats by two routes. The log methods put TubeInfo fields into a content
 * Bundle, put an optional type into a params Bundle, and pass both to ActionLogger under a fixed
 * action name. The send methods instead fill an IMStatsPackage, serialize it with MessageNano and
 * upload the bytes through TubeApi2.uploadLog. They return the Disposable, or null when nothing is
 * sent. Across the log methods, tube_name is always put, while tube_id and author_id are added
 * only when non-null, and index is stored as a string.
 */
package com.velbeno.gifshow.tube2.follow

import android.os.Bundle
import com.eldero.tubelog.kanas.ActionLogger
import com.google.protobuf.nano.MessageNano
import com.kuaishou.protobuf.tube.stat.TubeStatProto.IMStatsPackage
import com.velbeno.gifshow.tube.TubeEpisodeInfo
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.network.TubeApi2
import com.velbeno.retrofit.consumer.ResponseDataMapper
import com.velbeno.retrofit.multipart.MultipartUtils
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object TubeStatLogger {
    @JvmStatic
    fun logFollowUser(tubeInfo: TubeInfo, idx: Int) {
        val content = Bundle()
        content.putString("tube_name", tubeInfo.mName)
        if (tubeInfo.mTubeId != null) {
            content.putString("tube_id", tubeInfo.mTubeId)
        }
        content.putString("index", idx.toString())
        if (tubeInfo.mUser != null) {
            if (tubeInfo!!.mUser!!.getId() != null) {
                content.putString("author_id", tubeInfo!!.mUser!!.getId())
            }
        }
        ActionLogger.logActionWithDetail("FOLLOW_USER", null, content)
    }

    @JvmStatic
    fun logPlayPhoto(tubeInfo: TubeInfo, idx: Int, type: String) {
        val content = Bundle()
        // The type goes into params, kept apart from the tube fields in content.
        val params = Bundle()
        params.putString("type", type)
        content.putString("tube_name", tubeInfo.mName)
        if (tubeInfo.mTubeId != null) {
            content.putString("tube_id", tubeInfo.mTubeId)
        }
        content.putString("index", idx.toString())
        if (tubeInfo.mUser != null) {
            if (tubeInfo.mUser!!.getId() != null) {
                content.putString("author_id", tubeInfo.mUser!!.getId())
            }
        }
        // Prefers the last seen episode and falls back to the first; photo_id is omitted when
        // neither exists or the chosen one has no photo id.
        val episode: TubeEpisodeInfo? = tubeInfo.mLastSeenEpisode ?: tubeInfo.mFirstEpisode
        if (episode != null) {
            if (episode.mPhotoId != null) {
                content.putString("photo_id", episode.mPhotoId)
            }
        }
        ActionLogger.logActionWithDetail("PLAY_PHOTO", params, content)
    }

    @JvmStatic
    fun logClickProfile(tubeInfo: TubeInfo, idx: Int, type: String) {
        val params = Bundle()
        val content: Bundle = Bundle()
        content.putString("tube_name", tubeInfo.mName)
        if (tubeInfo.mTubeId != null) {
            content.putString("tube_id", tubeInfo.mTubeId)
        }
        content.putString("index", idx.toString())
        if (tubeInfo.mUser != null) {
            if (tubeInfo.mUser!!.getId() != null) {
                content.putString("author_id", tubeInfo.mUser!!.getId())
            }
        }
        params.putString("type", type)
        ActionLogger.logActionWithDetail("CLICK_PROFILE", params, content)
    }

    @JvmStatic
    fun logClickTag(tubeInfo: TubeInfo, idx: Int, type: String) {
        val params = Bundle()
        val content: Bundle = Bundle()
        content.putString("tube_name", tubeInfo.mName)
        if (tubeInfo.mTubeId != null) {
            content.putString("tube_id", tubeInfo.mTubeId)
        }
        content.putString("index", idx.toString())
        params.putString("type", type)
        ActionLogger.logActionWithDetail("CLICK_TAG", params, content)
    }

    @JvmStatic
    fun logRefresh(type: String) {
        val params = Bundle()
        params.putString("action_type", type)
        ActionLogger.logAction("REFRESH", params)
    }

    @JvmStatic
    fun sendTubeInfoList(tubeInfoList: List<TubeInfo?>, origin: Int): Disposable? {
        if (tubeInfoList.isEmpty()) {
            return null
        } else {
            val iMStatsPackage: IMStatsPackage = IMStatsPackage()
            iMStatsPackage.tubeIds = tubeInfoList.map { it?.mTubeId }.toTypedArray()
            iMStatsPackage.actionType = origin
            iMStatsPackage.llsid = tubeInfoList.getOrNull(0)?.llsid ?: ""
            iMStatsPackage.source = 11
            iMStatsPackage.authorId = tubeInfoList.getOrNull(0)?.mUser?.mId ?: ""
            val buffer: ByteArray = MessageNano.toByteArray(iMStatsPackage)
            // The bytes go as the multipart part "content" with file name "file"; the reply is
            // mapped and then ignored by empty consumers.
            return SingletonManager.get(TubeApi2::class.java).uploadLog(
                    MultipartUtils.createPart("content", buffer, "file", null))
                    .map(ResponseDataMapper())
                    .subscribe(TubeRequestSuccessConsumer(), TubeRequestErrorConsumer())
        }
    }

    @JvmStatic
    fun sendUserReport(targetId: String?): Disposable? {
        if (targetId != null) {
            val iMStatsPackage: IMStatsPackage = IMStatsPackage()
            iMStatsPackage.actionType = 5
            iMStatsPackage.source = 11
            iMStatsPackage.authorId = targetId
            val buffer: ByteArray = MessageNano.toByteArray(iMStatsPackage)
            val disposable: Disposable = SingletonManager.get(TubeApi2::class.java).uploadLog(
                    MultipartUtils.createPart("content", buffer, "file", null))
                    .map(ResponseDataMapper())
                    .subscribe(ReportSuccessConsumer(), ReportErrorConsumer())
            return disposable
        } else {
            return null
        }
    }

    /**
     * These consumers ignore both results and errors, so upload failures are not reported
     * anywhere.
     */
    class TubeRequestSuccessConsumer: Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }

    class TubeRequestErrorConsumer: Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }

    class ReportSuccessConsumer: Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }

    class ReportErrorConsumer: Consumer<Any> {
        override fun accept(t: Any?) {

        }
    }
}
