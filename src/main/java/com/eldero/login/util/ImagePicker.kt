/*
 * Runs an avatar-picking flow. A dialog listener requests camera or storage permission, then
 * launches the camera or the gallery. The chosen image is copied on the IO thread into a temporary
 * JPEG under the app's external files. That copy is handed to a system crop screen, which writes
 * into the receiver's crop file. Each step registers an ActivityCallback on the activity, removes
 * it when a result arrives and checks its own request code. The receiver supplies the camera and
 * crop files and is told when cropping succeeds.
 */
package com.eldero.login.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.eldero.login.R
import com.eldero.login.widget.ChangeAvatarDialog
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.app.callback.ActivityCallback
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.activity.GifshowBaseActivity
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer
import com.velbeno.gifshow.util.PermissionUtils
import com.velbeno.utility.io.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Every entry point into the flow does nothing when activity is null.
 */
class ImagePicker(
        @JvmField val activity: GifshowBaseActivity?, cropWidth: Int, cropHeight: Int, val imagePickReceiver: ImagePickReceiver) {

    // The crop size is fixed; the width and height arguments are not used.
    private val cropWidth: Int = 500
    private val cropHeight: Int = 500

    /**
     * Callbacks the picker needs from its owner. getCameraFile is called both before the camera
     * starts and again after the capture returns, so it must yield the same file both times.
     */
    interface ImagePickReceiver {
        /**
         * 拍照时需要先指定存储目录，用户点击拍照按钮后会被调用
         */
        fun getCameraFile(): File

        /**
         * 裁剪成功后图片会存储在这个指定的目录
         */
        val cropFile: File

        /**
         * 裁剪成功后调用
         */
        fun onCropResult()
    }

    /**
     * Maps the avatar dialog's two choices onto permission requests. Nothing happens if the picker
     * has no activity.
     */
    class PickerOptionsListener(private val imagePicker: ImagePicker) : ChangeAvatarDialog.Listener {

        override fun onTakePhoto() {
            if (imagePicker.activity != null) {
                val activity: GifshowBaseActivity = imagePicker.activity
                // The granted or denied answer goes to CameraPermissionConsumer, and errors from
                // the permission request are shown as a toast.
                val disposable = PermissionUtils.requestPermission(activity, Manifest.permission.CAMERA)
                        .subscribe(CameraPermissionConsumer(imagePicker, activity), ErrorToastConsumer(activity))
                RxUtils.checkNotDisposed(disposable)
            }
        }

        override fun onAlbum() {
            if (imagePicker.activity != null) {
                val activity: GifshowBaseActivity = imagePicker.activity
                val disposable = PermissionUtils.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(GalleryPermissionConsumer(imagePicker, activity), ErrorToastConsumer(activity))
                RxUtils.checkNotDisposed(disposable)
            }
        }
    }

    private class GalleryPermissionConsumer(
            private val imagePicker: ImagePicker, private val activity: GifshowBaseActivity) : Consumer<Boolean> {

        /**
         * An inner class, so it can reach the enclosing consumer's activity and picker.
         */
        private inner class GalleryResultListener : ActivityCallback {

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // Removed first, on every result, so the callback runs at most once even when the
                // pick is cancelled.
                activity.removeActivityCallback(this)

                // Only a successful result for request 2169 that carries data continues. The image
                // path is read from the returned intent.
                if (requestCode == 2169 && resultCode == Activity.RESULT_OK && data != null) {
                    cropImage(imagePicker, SystemMediaActivityUtil.getFilePath(activity, data))
                }
            }
        }

        /**
         * When permission is granted, the gallery opens with a listener for its result. Otherwise
         * a toast reports the missing storage permission.
         */
        override fun accept(isGranted: Boolean) {
            if (isGranted) {
                SystemMediaActivityUtil.startPickImage(activity, GalleryResultListener())
            } else {
                ToastUtil.info(ResourceUtils.getStringById(R.string.login_no_sdcard_permission_toast))
            }
        }

    }

    private class CameraPermissionConsumer(
            private val imagePicker: ImagePicker, private val activity: GifshowBaseActivity) : Consumer<Boolean> {

        override fun accept(isGranted: Boolean) {
            if (isGranted) {
                // The camera is told to write into the receiver's camera file, which is read back
                // after capture.
                SystemMediaActivityUtil.startCameraCapture(activity, imagePicker.imagePickReceiver.getCameraFile(),
                        CameraResultListener())
            } else {
                ToastUtil.info(ResourceUtils.getStringById(R.string.login_no_camera_permission_toast))
            }
        }

        private inner class CameraResultListener : ActivityCallback {

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                activity.removeActivityCallback(this)

                if (requestCode == 2168 && resultCode == Activity.RESULT_OK) {
                    // The photo is read from the same camera file, not from the returned intent,
                    // so data may be null here.
                    cropImage(imagePicker, imagePicker.imagePickReceiver.getCameraFile().absolutePath)
                }
            }
        }
    }

    private class CropConsumer(private val imagePicker: ImagePicker) : Consumer<Any> {

        override fun accept(o: Any) {
            // The only value CopyImageOnSubscribe emits is the temporary copy, so this cast holds.
            val tempFile = o as File
            val activity = imagePicker.activity
            val cropFile = imagePicker.imagePickReceiver.cropFile
            // Any earlier crop output is deleted first, so the crop screen writes a fresh file.
            if (cropFile.exists()) {
                cropFile.delete()
            }
            // The source URI comes from getFileUri for the temporary copy. The output is a file
            // URI to the receiver's crop file, cropped at 500 by 500.
            SystemMediaActivityUtil.startCropImage(activity, imagePicker.cropWidth,
                    imagePicker.cropHeight, SystemMediaActivityUtil.getFileUri(activity, tempFile),
                    Uri.fromFile(imagePicker.imagePickReceiver.cropFile),
                    CropResultListener())
        }

        private inner class CropResultListener : ActivityCallback {

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                // Assumes the activity is still set, since cropping only started when it was
                // non-null.
                imagePicker.activity!!.removeActivityCallback(this)
                if (requestCode == 2176 && resultCode == Activity.RESULT_OK) {
                    imagePicker.imagePickReceiver.onCropResult()
                }
            }

        }

    }

    companion object {

        @JvmStatic
        fun cropImage(imagePicker: ImagePicker, sourceFile: String) {
            if (imagePicker.activity != null) {
                val copyToTempFile = Observable.create<File>(CopyImageOnSubscribe(sourceFile))
                val subscribe = copyToTempFile.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CropConsumer(imagePicker), ToastErrorConsumer)
                RxUtils.checkNotDisposed(subscribe)
            }
        }

    }

    private class CopyImageOnSubscribe(private val path: String) : ObservableOnSubscribe<File> {

        override fun subscribe(emitter: ObservableEmitter<File>) {
            val source = File(path)
            try {
                // Because the name is fixed, each pick replaces the previous temporary copy.
                val dest = File(GifshowApp.getAppContext().getExternalFilesDir("cropImage"), "waitCropImage.jpeg")
                if (dest.exists()) {
                    dest.delete()
                }
                dest.createNewFile()
                FileUtils.copyFile(source, dest)
                emitter.onNext(dest)
                emitter.onComplete()
            } catch (e: Exception) {
                // Any failure, including a missing source file, becomes one generic error, so
                // ToastErrorConsumer shows its toast.
                emitter.onError(RuntimeException("cropImage copyImage filed"))
            }

        }
    }

    /**
     * Error handler for the copy step. It ignores the error itself and always shows the same fixed
     * message.
     */
    private object ToastErrorConsumer : Consumer<Any> {
        override fun accept(o: Any) {
            ToastUtil.info("调起剪裁界面失败")
        }
    }
}
