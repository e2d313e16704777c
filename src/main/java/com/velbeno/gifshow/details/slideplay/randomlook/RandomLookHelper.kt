/*
 * Reports a random-look event for a photo to the server and logs a click on the tube entrance.
 * requestRandomLook copies fields from the QPhoto into a protobuf ReportPackage and serializes it
 * to bytes. It uploads those bytes as a multipart "content" part through ApiService and returns
 * the subscription so the caller can dispose it.
 */
package com.velbeno.gifshow.details.slideplay.randomlook

import com.eldero.tubelog.kanas.ActionLogger
import com.google.protobuf.nano.MessageNano
import com.kuaishou.protobuf.randomlook.nano.RandomLookProto
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.retrofit.ApiService
import com.velbeno.retrofit.consumer.ResponseMapper
import com.velbeno.retrofit.multipart.MultipartRequestBody
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.disposables.Disposable

    object RandomLookHelper {
    @JvmStatic
    fun logClickTubeEntrance() {
        ActionLogger.logActionDetailed("CLICK_TUBE_ENTRANCE", null as String?, null)
    }

    @JvmStatic
    fun requestRandomLook(qPhoto: QPhoto, playSchedule: Long, nMonitorType: Int): Disposable? {
        // The caller's nMonitorType becomes the report type, and source is always 12.
        val reportPackage: RandomLookProto.ReportPackage = RandomLookProto.ReportPackage()
        reportPackage.reportType = nMonitorType
        reportPackage.source = 12
        reportPackage.photoId = qPhoto.photoId
        // tubeIds is filled only when tubeMeta, mTubeInfo and mTubeId are all non-null; otherwise
        // it stays at the message's default.
        if (qPhoto.tubeMeta != null && qPhoto.tubeMeta.mTubeInfo != null && qPhoto.tubeMeta.mTubeInfo.mTubeId != null) {
            reportPackage.tubeIds = arrayOf(qPhoto.tubeMeta.mTubeInfo.mTubeId)
        }
        reportPackage.playSchedule = playSchedule
        // userId and sessionId are copied only when present, so missing values leave the protobuf
        // defaults rather than nulls.
        if (qPhoto.userId != null) {
            reportPackage.userId = qPhoto.userId
        }
        if (qPhoto.sessionId != null) {
            reportPackage.sessionId = qPhoto.sessionId
        }
        // Results and errors are ignored
        return SingletonManager.get(ApiService::class.java).reportRandomLook(MultipartRequestBody.create("content", MessageNano.toByteArray(reportPackage), "file", null)).map(ResponseMapper()).subscribe({ }, { })
    }
}
