/*
 * Saves a profile whose avatar comes either from a third-party account image or from a cropped
 * local file. On the done button, onNextClicked runs an Rx chain on the IO scheduler. The chain
 * may download the first icon of mEditUserModel into cropFile, then fetches gateway info, uploads
 * cropFile, and sends nickname, gender, signature, birthday and the uploaded URL through
 * setUserInfo. The companion helpers take the fragment as an argument and write into its
 * gateWayInfos. Results come back on the main thread, where the user is stored and the activity
 * finishes, or a toast shows the error.
 */
package com.eldero.login.edit

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.eldero.accountinterface.AccountPlugin
import com.eldero.accountinterface.model.ProfileResponse
import com.eldero.login.R
import com.eldero.login.edit.base.BaseEditProfileFragment
import com.eldero.login.util.LoginHelper
import com.eldero.login.util.RxUtil
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ks.ksuploader.KSGateWayInfo
import com.kuaishou.android.toast.ToastAnimations
import com.velbeno.gifshow.image.KeyedImageRequest
import com.velbeno.gifshow.retrofit.KwaiExceptionConsumer
import com.velbeno.gifshow.util.BitmapUtils
import com.velbeno.image.ImageCallback
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

class AvatarEditFragment : BaseEditProfileFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The done button starts enabled, so the profile can be submitted without any edit.
        mTvDone.isEnabled = true
    }

    override fun onNextClicked() {
        showLoading()
        // The subscription goes to addDisposable. Loading is shown first and is hidden in both the
        // success and the error branch.
        addDisposable(
            Observable.just(fromThirdStatus)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap {
                    val icons = mEditUserModel.icons
                    val firstIcon = icons?.getOrNull(0)?.getUrl()
                    // Only status 1 with an icon URL downloads the remote image into cropFile. Any
                    // other non-zero status goes on to upload the existing cropFile, and 0 skips
                    // the upload. For example, status 1 with no icons emits true and still uploads
                    // cropFile.
                    if (it == 1 && firstIcon != null) {
                        // Emits false when the image could not be loaded as a bitmap, which makes
                        // the next step skip the gateway fetch and the upload.
                        uploadAvatarFile(this, firstIcon, cropFile)
                    } else {
                        Observable.just(it != 0)
                    }
                }
                .flatMap {
                    if (it) {
                        fetchGateWayInfo()
                    } else {
                        // A pair of nulls marks the no-upload path for the next step.
                        Observable.just(Pair(null, null))
                    }
                }
                .flatMap {
                    // Both the upload target and the gateway list must be present; otherwise the
                    // chain carries an empty URL forward.
                    if (it.first != null && it.second != null) {
                        // The gateway list is stored on the fragment before the upload is started.
                        cacheGatewayInfo(this, it.second!!)
                        return@flatMap uploadAvatar(this, it.first!!, cropFile)
                    }
                    // updatePassport turns this empty string into a null avatar, so the profile is
                    // saved without changing the avatar.
                    Observable.just("")
                }
                .flatMap { updatePassport(this, it) }
                .doOnNext(KwaiExceptionConsumer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        hideLoading(this)
                        // The returned userProfile is stored under the current user id from
                        // AccountPlugin before the screen closes.
                        LoginHelper.saveLoginUser(PluginManager.get(AccountPlugin::class.java).getCurrentUserId(), it.userProfile)
                        activity?.finish()
                    },
                    {
                        hideLoading(this)
                        // Server errors show their own message, or an empty string if that message
                        // is null. Other failures show the generic save-failed text.
                        if (it is KwaiException) {
                            ToastAnimations.make(it.mErrorMessage.orEmpty())
                        } else {
                            ToastAnimations.makeRes(R.string.tube_save_failed)
                        }
                    }
                )
        )
    }

    companion object {

        /**
         * Reads the current edited fields straight from the fragment's model and passes all four
         * of them with the avatar URL; an empty url becomes null.
         */
        private fun updatePassport(fragment: AvatarEditFragment, url: String): Observable<ProfileResponse> {
            val nickName = fragment.mEditUserModel.nickName
            val gender = fragment.mEditUserModel.gender
            val birthday = fragment.mEditUserModel.birthday
            val signature = fragment.mEditUserModel.signature
            val passportService = PluginManager.get(AccountPlugin::class.java).passportService
            val passport2 = passportService.setUserInfo(
                nickName,
                gender,
                signature,
                birthday,
                if (url.isEmpty()) null else url
            )

            return passport2
        }

        /**
         * Stores the fetched gateway list on the fragment.
         */
        private fun cacheGatewayInfo(fragment: AvatarEditFragment, gateWayInfos: Array<KSGateWayInfo>) {
            fragment.gateWayInfos = gateWayInfos
        }

        /**
         * do upload avatar file
         */
        private fun uploadAvatar(fragment: AvatarEditFragment, url: String, cropFile: File) =
            fragment.uploadFile(url, cropFile)

        /**
         * Loads the image at localUrl and writes it as a bitmap to file. Emits true when it was
         * saved and false when the result was not a BitmapDrawable.
         */
        private fun uploadAvatarFile(fragment: AvatarEditFragment, localUrl: String, file: File): Observable<Boolean> {
            return Observable.create<Pair<Boolean, Bitmap?>> { emitter ->
                val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(localUrl)).setRequestPriority(Priority.HIGH)
                BitmapUtils.fetchImage(
                    KeyedImageRequest(request, ""),
                    object : ImageCallback {
                        override fun onCompleted(drawable: Drawable?) {
                            val imageDrawable = drawable as? BitmapDrawable
                            // A null drawable, or any drawable that is not a BitmapDrawable,
                            // counts as a missing bitmap. The chain then still completes with
                            // false instead of failing.
                            if (imageDrawable == null) {
                                // Emission happens only when RxUtil.isActive returns true for the
                                // emitter.
                                if (RxUtil.isActive(emitter)) {
                                    emitter.onNext(Pair(false, null))
                                    emitter.onComplete()
                                }
                            } else {
                                if (RxUtil.isActive(emitter)) {
                                    emitter.onNext(Pair(true, imageDrawable.bitmap))
                                    emitter.onComplete()
                                }
                            }
                        }
                    }
                )
            }
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map {
                    // The observeOn above runs this map and the disk write on the IO scheduler,
                    // whatever thread the callback used. Only the bitmap decides the result.
                    val bitmap = it.second
                    if (bitmap == null) {
                        false
                    } else {
                        // Written at quality 100 to file's path. In onNextClicked that path is
                        // cropFile, so the later upload sends this image.
                        BitmapUtils.saveBitmap(bitmap, file.absolutePath, 100)
                        true
                    }
                }
        }

        /**
         * Hides the loading view shown at the start of onNextClicked.
         */
        private fun hideLoading(fragment: AvatarEditFragment) {
            fragment.dismissLoading()
        }
    }
}
