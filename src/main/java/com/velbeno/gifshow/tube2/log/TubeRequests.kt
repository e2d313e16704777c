/*
 * Builds TubeLog protobuf messages, serializes them with MessageNano and uploads them as a
 * multipart file part through TubeApi2's uploadLog. Success and error results are both ignored,
 * and the subscription is returned so callers can dispose it. A play-photo action tagged with a
 * content type is also logged here.
 */
package com.velbeno.gifshow.tube2.log

import com.eldero.tubelog.kanas.ActionLogger
import com.eldero.tubelog.kanas.BundleBuilder
import com.google.protobuf.nano.MessageNano
import com.kuaishou.protobuf.tube.log.TubeLogProto
import com.velbeno.gifshow.tube.TubeInfo
import com.velbeno.gifshow.tube2.network.TubeApi2
import com.velbeno.retrofit.consumer.ResponseDataMapper
import com.velbeno.retrofit.multipart.MultipartFactory
import com.velbeno.utility.singleton.SingletonManager
import io.reactivex.disposables.Disposable

object TubeRequests {
  
  /**
   * Uploader
   */
  @JvmStatic fun uploadTubeInfos(
    tubeInfoList: List<TubeInfo?>,
    source: Int
  ): Disposable? {
    // An empty list uploads nothing and returns null; a list whose first item is null still
    // uploads, with empty author id and llsid.
    if (tubeInfoList.isEmpty()) {
      return null
    }
    
    val query = TubeLogProto.TubeLog().apply {
      // A null item or id becomes a null entry in tubeIds.
      tubeIds = tubeInfoList.map { it?.mTubeId }.toTypedArray()
      type = source
      clientType = 10
      authorId = tubeInfoList.getOrNull(0)?.mUser?.mId ?: ""
      llsid = tubeInfoList.getOrNull(0)?.llsid ?: ""
    }
    
    val bytes: ByteArray = MessageNano.toByteArray(query)
    val part = MultipartFactory.create("content", bytes, "file", null)
    
    return SingletonManager.get(TubeApi2::class.java)
      .uploadLog(part)
      .map(ResponseDataMapper())
      .subscribe(
        { },
        { }
      )
  }
  
  @JvmStatic fun sendTubeQuery(text: String?): Disposable? {
    // A null text sends nothing; otherwise the text is carried in the authorId field of a type 5
    // message.
    if (text == null) {
      return null
    }
    
    val query = TubeLogProto.TubeLog().apply {
      type = 5
      clientType = 10
      authorId = text
    }
    
    val bytes: ByteArray = MessageNano.toByteArray(query)
    val part = MultipartFactory.create("content", bytes, "file", null)
    
    return SingletonManager.get(TubeApi2::class.java)
      .uploadLog(part)
      .map(ResponseDataMapper())
      .subscribe(
        { },
        { }
      )
  }
  
  /**
   * Logger
   */
  @JvmStatic fun logPlayPhotoContentType(type: String) {
    val extra = BundleBuilder().putString("content_type", type).build()
    ActionLogger.logAction("PLAY_PHOTO", extra)
  }
}
