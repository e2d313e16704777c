/*
 * Lets the user choose a camera photo or a gallery image, crops it to a square and reports
 * completion through CropCallback. CropPermissionListener asks for the camera or storage
 * permission. On a grant, a one-shot ActivityCallback waits for the capture or pick result, then
 * passes a path to the companion cropImage. That call copies the image on the io scheduler and
 * hands the copy to CropStartConsumer on the main thread, which launches the crop screen. If no
 * crop screen can be started, CropStartConsumer copies the uncropped image into the output file
 * instead.
 */
package com.eldero.login.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.eldero.login.R as LoginR
import com.eldero.login.util.RxUtil.ConstantFunction
import com.eldero.login.util.RxUtil.CopyFileCallable
import com.eldero.login.util.RxUtil.DeleteFileCallable
import com.eldero.login.widget.ChangeAvatarDialog
import com.kuaishou.android.toast.ToastUtil
import com.velbeno.callback.ActivityCallback
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer
import com.velbeno.gifshow.util.PermissionUtils
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.utility.io.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import java.io.File

/**
 * activity is nullable; cropImage and both CropPermissionListener entry points do nothing when it
 * is null.
 */
class ImageCropper(val activity: BaseActivity?, cropWidth: Int, cropHeight: Int, private val imagePickReceiver: CropCallback) {

    // The crop size is fixed at 500x500; the size arguments are not used.
    private val cropWidth: Int = 500
    private val cropHeight: Int = 500

    /**
     * getCaptureFile is where the camera writes and what is then cropped; getCropOutputFile is
     * deleted before each crop and receives the result; onCropCompleted runs after a finished crop
     * or fallback copy.
     */
    interface CropCallback {
        fun getCropOutputFile(): File

        fun onCropCompleted()

        fun getCaptureFile(): File
    }

    fun getCallback(): CropCallback = imagePickReceiver

    /**
     * Error consumer for the copy step in cropImage; the throwable is ignored and a fixed info
     * toast is shown.
     */
    class ToastErrorConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            ToastUtil.info("调起剪裁界面失败")
        }
    }

    class StoragePermissionConsumer(private val imageCropper: ImageCropper, private val activity: BaseActivity) : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            if (t) {
                ImagePickerUtil.pickImage(activity, PickFileCallbackListener())
            } else {
                ToastUtil.info(ScreenUtils.getString(LoginR.string.login_no_sdcard_permission_toast))
            }
        }

        private inner class PickFileCallbackListener : ActivityCallback {
            override fun onActivityCallback(requestCode: Int, resultCode: Int, data: Intent?) {
                // The listener removes itself before checking the result, so it handles exactly
                // one activity result, even a non-matching one.
                activity.removeActivityCallback(this)
                // Only request code 2169 with RESULT_OK and non-null data continues; a cancelled
                // pick ends the flow with no message.
                if (requestCode == 2169 && resultCode == Activity.RESULT_OK && data != null) {
                    val file = ImagePickerUtil.getFilePath(activity, data)
                    if (file == null) {
                        ToastUtil.info(ScreenUtils.getString(LoginR.string.login_unknown_error))
                    } else {
                        ImageCropper.cropImage(imageCropper, file)
                    }
                }
            }
        }
    }

    /**
     * Success consumer for the fallback copy; the emitted value is ignored.
     */
    class CropCompletedConsumer(private val imageCropper: ImageCropper) : Consumer<Any> {
        override fun accept(t: Any) {
            imageCropper.getCallback().onCropCompleted()
        }
    }

    class CameraPermissionConsumer(private val imageCropper: ImageCropper, private val activity: BaseActivity) : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            if (t) {
                ImagePickerUtil.captureImage(activity, imageCropper.getCallback().getCaptureFile(), CameraCaptureCallbackListener())
            } else {
                ToastUtil.info(ScreenUtils.getString(LoginR.string.login_no_camera_permission_toast))
            }
        }

        private inner class CameraCaptureCallbackListener : ActivityCallback {
            override fun onActivityCallback(requestCode: Int, resultCode: Int, data: Intent?) {
                activity.removeActivityCallback(this)
                // Unlike the gallery path, data is not checked, because the image is read from the
                // capture file the callback supplied and not from the intent.
                if (requestCode == 2168 && resultCode == Activity.RESULT_OK) {
                    val filePath = imageCropper.getCallback().getCaptureFile().absolutePath
                    cropImage(imageCropper, filePath)
                }
            }
        }
    }

    /**
     * Copies the source to waitCropImage.jpeg in the app's external "cropImage" directory, so each
     * run overwrites the previous copy. Any exception is turned into onError, which cropImage
     * routes to ToastErrorConsumer.
     */
    class CopyImageOnSubscribe(private val path: String) : ObservableOnSubscribe<File> {
        override fun subscribe(emitter: ObservableEmitter<File>) {
            val srcFile = File(path)
            try {
                val waitCropFile = File(GifshowApp.getAppContext().getExternalFilesDir("cropImage"), "waitCropImage.jpeg")
                if (waitCropFile.exists()) {
                    waitCropFile.delete()
                }
                waitCropFile.createNewFile()
                FileUtils.copyFile(srcFile, waitCropFile)
                emitter.onNext(waitCropFile)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(RuntimeException("cropImage copyImage filed"))
            }
        }
    }

    class CropStartConsumer(private val imageCropper: ImageCropper) : Consumer<Any> {
        override fun accept(t: Any) {
            // The cast holds because cropImage feeds this consumer from CopyImageOnSubscribe,
            // which emits a File.
            val photoFile = t as File
            val baseActivity = imageCropper.activity
            val callback = imageCropper.getCallback()
            val cropOutputFile = callback.getCropOutputFile()
            // After this, the output file exists only if the crop screen or the fallback copy
            // writes it.
            if (cropOutputFile.exists()) {
                cropOutputFile.delete()
            }
            // Returns whether a crop screen was started; the crop reads the copied image and
            // writes to the output file's URI at the fixed 500x500 size.
            val hasCallCrop = ImagePickerUtil.cropImage(baseActivity,
                    imageCropper.cropWidth,
                    imageCropper.cropHeight,
                    ImagePickerUtil.getFileUri(baseActivity, photoFile),
                    Uri.fromFile(imageCropper.getCallback().getCropOutputFile()),
                    CropCallbackListener(baseActivity))
            // Fallback: on the io scheduler, delete the old output and copy the uncropped image
            // into it, then call onCropCompleted on the main thread; errors go to
            // ErrorToastConsumer.
            if (!hasCallCrop) {
                val srcFilePath = photoFile.absolutePath
                val deleteCallable = DeleteFileCallable(imageCropper.getCallback().getCropOutputFile())

                // ConstantFunction discards the delete result, so the copy runs whether or not
                // anything was deleted.
                val observable = Observable
                        .fromCallable<Boolean>(deleteCallable)
                        .concatMap(ConstantFunction(Observable.fromCallable(CopyFileCallable(File(srcFilePath), imageCropper.getCallback().getCropOutputFile()))))

                val disposable = RxUtil.subscribeIoObserveMainCopy(observable).subscribe(CropCompletedConsumer(imageCropper), ErrorToastConsumer(null))
                RxUtil.checkDisposed(disposable)
            }
        }

        private inner class CropCallbackListener(private val activity: BaseActivity?) : ActivityCallback {
            override fun onActivityCallback(requestCode: Int, resultCode: Int, data: Intent?) {
                activity!!.removeActivityCallback(this)
                // Only request code 2176 with RESULT_OK reports completion; any other result ends
                // the flow silently.
                if (requestCode == 2176 && resultCode == Activity.RESULT_OK) {
                    imageCropper.getCallback().onCropCompleted()
                }
            }
        }
    }

    class CropPermissionListener(private val cropper: ImageCropper) : ChangeAvatarDialog.ChangeAvatarListener {
        override fun onTakePhoto() {
            val activity = cropper.activity
            if (activity != null) {
                RxUtil.checkDisposed(PermissionUtils.requestPermissions(activity, Manifest.permission.CAMERA).subscribe(CameraPermissionConsumer(cropper, activity), ErrorToastConsumer(activity)))
            }
        }

        override fun onPickAlbum() {
            val activity = cropper.activity
            if (activity != null) {
                RxUtil.checkDisposed(PermissionUtils.requestPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(StoragePermissionConsumer(cropper, activity), ErrorToastConsumer(activity)))
            }
        }
    }

    companion object {
        @JvmStatic
        fun cropImage(cropper: ImageCropper, path: String?) {
            val activity = cropper.activity
            if (activity != null && path != null) {
                val disposable = RxUtil.subscribeIoObserveMainCopy(
                        Observable.create(CopyImageOnSubscribe(path)))
                        .subscribe(CropStartConsumer(cropper), ToastErrorConsumer())
                RxUtil.checkDisposed(disposable)
            }
        }
    }
}
