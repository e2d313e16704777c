/*
 * Reports tube interactions in two ways. Action events (play, profile click, tag click and
 * refresh) are logged through ActionLogger, with a params bundle for the type and an extra bundle
 * for tube details. A batch of shown tubes is serialized into a TubeShowReport protobuf and
 * uploaded through RetrofitService. The nested consumer objects ignore what they receive.
 */
package com.velbeno.gifshow.tube2.follow

import android.os.Bundle
import com.google.protobuf.nano.MessageNano
import com.eldero.tubelog.kanas.ActionLogger
import com.kuaishou.protobuf.tube.report.TubeReportProto
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.retrofit.RetrofitService
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.retrofit.multipart.MultipartFactory
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object TubeLogHelper {
    @JvmStatic
    fun reportPlayPhoto(tubeInfo: TubeInfo, index: Int, type: String) {
        val params = Bundle()
        val extra = Bundle()
        extra.putString("tube_name", tubeInfo.mName)
        tubeInfo.mTubeId?.let { extra.putString("tube_id", it) }
        extra.putString("index", index.toString())
        tubeInfo.mUser?.id?.let { extra.putString("author_id", it) }
        // Only the last-seen episode is read when one exists. If it has no photo id, photo_id is
        // left out even when the first episode has one.
        if (tubeInfo.mLastSeenEpisode != null) {
            tubeInfo.mLastSeenEpisode?.mPhotoId?.let { extra.putString("photo_id", it) }
        } else {
            tubeInfo.mFirstEpisode?.mPhotoId?.let { extra.putString("photo_id", it) }
        }

        params.putString("type", type)
        ActionLogger.logActionDetailed("PLAY_PHOTO", params, extra)
    }

    @JvmStatic
    fun reportClickProfile(tubeInfo: TubeInfo, index: Int, type: String) {
        val params = Bundle()
        val extra = Bundle()
        extra.putString("tube_name", tubeInfo.mName)
        tubeInfo.mTubeId?.let { extra.putString("tube_id", it) }
        extra.putString("index", index.toString())
        tubeInfo.mUser?.id?.let { extra.putString("author_id", it) }

        params.putString("type", type)
        ActionLogger.logActionDetailed("CLICK_PROFILE", params, extra)
    }

    @JvmStatic
    fun reportClickTag(tubeInfo: TubeInfo, index: Int, type: String) {
        val params = Bundle()
        val extra = Bundle()
        extra.putString("tube_name", tubeInfo.mName)
        tubeInfo.mTubeId?.let { extra.putString("tube_id", it) }
        extra.putString("index", index.toString())

        params.putString("type", type)
        ActionLogger.logActionDetailed("CLICK_TAG", params, extra)
    }

    @JvmStatic
    fun reportRefresh(type: String) {
        val params = Bundle()
        params.putString("action_type", type)
        ActionLogger.logAction("REFRESH", params)
    }

    @JvmStatic
    fun uploadTubeInfos(tubeInfoList: List<TubeInfo?>, position: Int): Disposable? {
        if (tubeInfoList.isEmpty()) {
            return null
        }
        val request = TubeReportProto.TubeShowReport().apply {
            // Null entries and null ids stay as null elements, so the array length and positions
            // match the input list; for example, three items with the middle one null give [id0,
            // null, id2].
            this.tubeIds = tubeInfoList.map { it?.mTubeId }.toTypedArray()
            this.index = position
            // llsid and authorId come only from the first element and default to an empty string
            // when it or its fields are null.
            this.llsid = tubeInfoList.getOrNull(0)?.llsid ?: ""
            this.sourceType = 11
            this.authorId = tubeInfoList.getOrNull(0)?.mUser?.mId ?: ""
        }
        // The report is serialized with MessageNano.toByteArray and wrapped by
        // MultipartFactory.create before the upload; the response is then mapped to a String.
        return SingletonManager.get(RetrofitService::class.java).uploadTubeInfo(
            MultipartFactory.create("content", MessageNano.toByteArray(request), "file", null)
        ).map(ResponseMapper<String>())
            .subscribe(
                TubeSyncSuccessConsumer, TubeSyncErrorConsumer
            )
    }

    /**
     * Ignores the value it receives.
     */
    object PlayLogConsumer : Consumer<String> {
        override fun accept(t: String) {

        }
    }

    /**
     * Ignores the value it receives.
     */
    object ProfileLogConsumer : Consumer<String> {
        override fun accept(t: String) {

        }
    }

    /**
     * The upload result is not used.
     */
    object TubeSyncSuccessConsumer : Consumer<String> {
        override fun accept(t: String) {

        }
    }

    /**
     * Supplying an error consumer keeps a failed upload from reaching RxJava's unhandled-error
     * path; the error is otherwise ignored.
     */
    object TubeSyncErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }
}
