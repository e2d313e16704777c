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
        val paramPackage: RandomLookProto.ReportPackage = RandomLookProto.ReportPackage()
        paramPackage.reportType = nMonitorType
        paramPackage.source = 12
        paramPackage.photoId = qPhoto.photoId
        // The tube id is added only when the whole meta chain is present; otherwise tubeIds keeps
        // its default.
        if (qPhoto.tubeMeta != null && qPhoto.tubeMeta.mTubeInfo != null && qPhoto.tubeMeta.mTubeInfo.mTubeId != null) {
            paramPackage.tubeIds = arrayOf(qPhoto.tubeMeta.mTubeInfo.mTubeId)
        }
        paramPackage.playSchedule = playSchedule
        // userId and sessionId are set only when non-null, so null values never overwrite the
        // proto defaults.
        if (qPhoto.userId != null) {
            paramPackage.userId = qPhoto.userId
        }
        if (qPhoto.sessionId != null) {
            paramPackage.sessionId = qPhoto.sessionId
        }
        // Results and errors are ignored
        return SingletonManager.get(ApiService::class.java).reportRandomLook(MultipartRequestBody.create("content", MessageNano.toByteArray(paramPackage), "file", null)).map(ResponseMapper()).subscribe({ }, { })
    }
}
