/*
 * Lets the user edit avatar, nickname, gender, intro and birthday, all held in one
 * LoginEditProfileModel read from the fragment arguments. Each row opens its own editor. Name and
 * intro launch activities whose results return through onActivityResult. Gender and birthday use
 * pickers created once and then reused. The avatar goes through ImageCropper, which crops
 * into cropFile. Every accepted edit is written into mEditUserModel, shown in its TextView, and
 * reported through onProfileChanged or onAvatarChanged. To upload, a subclass calls
 * fetchGateWayInfo, stores the gateway array in gateWayInfos, then subscribes to uploadFile;
 * onDestroyView releases the uploader.
 */
package com.eldero.login.edit.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eldero.accountinterface.AccountPlugin
import com.eldero.login.R
import com.eldero.login.edit.LoginEditIntroActivity
import com.eldero.login.edit.LoginEditNameActivity
import com.eldero.login.phone.verify.DisposableFragment
import com.eldero.login.util.ImageCropper
import com.eldero.login.util.LoginHelper
import com.eldero.login.util.RxUtil
import com.eldero.login.widget.BirthdayPicker
import com.eldero.login.widget.ChangeAvatarDialog
import com.eldero.login.widget.GenderPicker
import com.eldero.logininterface.LoginEditProfileModel
import com.eldero.logininterface.UserInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.ks.ksuploader.KSGateWayInfo
import com.ks.ksuploader.KSUploader
import com.ks.ksuploader.KSUploaderCloseReason
import com.velbeno.gifshow.GifshowApp
import com.velbeno.gifshow.base.BaseActivity
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.kottor.bindView
import com.velbeno.gifshow.progress.ProgressDialog
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.TimeFormatter
import com.velbeno.utility.DateUtils
import com.velbeno.utility.io.FileUtils
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.Observable
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * The view properties resolve against the layout inflated in onCreateView, so they are usable from
 * onViewCreated onward. Subclasses must implement onNextClicked and may override the two change
 * hooks.
 */
abstract class BaseEditProfileFragment : DisposableFragment() {

    protected val mIvClose: View by bindView(R.id.iv_close)
    private val mAvatarRoot: View by bindView(R.id.avatar_root)
    protected val mIvAvatar: KwaiImageView by bindView(R.id.iv_avatar)
    private val mNameRoot: View by bindView(R.id.name_root)
    private val mTvName: TextView by bindView(R.id.tv_name)
    private val mGenderRoot: View by bindView(R.id.gender_root)
    private val mTvGender: TextView by bindView(R.id.tv_gender)
    private val mIntroRoot: View by bindView(R.id.intro_root)
    private val mTvIntro: TextView by bindView(R.id.tv_intro)
    private val mBirthdayRoot: View by bindView(R.id.birthday_root)
    private val mTvBirthday: TextView by bindView(R.id.tv_birthday)
    protected val mTvDone: TextView by bindView(R.id.tv_edit_profile_next)

    //头像上传相关
    companion object {
        // Returns Pair(null, null), not an error, when the token or the endpoint list is null or
        // empty, so callers must check both parts. Otherwise each endpoint becomes a KSGateWayInfo
        // in the same order, with code 0 when its protocol equals "KTP" and 1 for anything else.
        // For example, endpoints with protocols "KTP" and "HTTP" give codes 0 and 1.
        @JvmStatic
        protected fun fetchGateWayInfo(): Observable<Pair<String?, Array<KSGateWayInfo>?>> {
            val passportService =
                (PluginManager.get(AccountPlugin::class.java) as AccountPlugin).passportService
            return passportService.requestUploadInfo().map { uploadModel ->
                val token = uploadModel.uploadToken
                val endpoints = uploadModel.endpoints
                if (token.isNullOrEmpty() || endpoints.isNullOrEmpty()) {
                    return@map Pair(
                        null,
                        null as Array<KSGateWayInfo>?
                    )
                } else {
                    val array: Array<KSGateWayInfo> = (0 until endpoints.size)
                        .map {
                            KSGateWayInfo(
                                (if ("KTP" == endpoints[it].protocol)
                                    0
                                else
                                    1),
                                endpoints[it].host,
                                endpoints[it].port
                            )
                        }
                        .toTypedArray()
                    return@map Pair(
                        token,
                        array
                    )
                }
            }
        }
    }

    // 1：资料来自第三方，2：已重新裁剪头像，其余为 0
    protected var fromThirdStatus: Int = 0

    /**
     * Read by uploadFile when it builds the KSUploader, so it must be assigned before subscribing,
     * typically from the second element of fetchGateWayInfo's pair.
     */
    protected var gateWayInfos: Array<KSGateWayInfo>? = null
    /**
     * Holds the uploader from the most recent uploadFile subscription; onDestroyView releases it.
     */
    protected var uploader: KSUploader? = null

    //生日 & 性别 选择器
    private var birthdayPicker: BirthdayPicker? = null
    private var genderPicker: GenderPicker? = null

    /**
     * At most one dialog is tracked, because showLoading dismisses the previous one first.
     */
    private var loadingDialog: ProgressDialog? = null

    //头像裁剪
    protected val cropFile = File(
        GifshowApp.getAppContext().getExternalFilesDir("avatar"),
        "/crop_${System.currentTimeMillis()}.jpeg"
    )

    /**
     * Created on the first avatar tap. The host is cast with as?, so it becomes null when the
     * activity is not a BaseActivity, and showAvatarPicker checks for that. Camera captures go to
     * cameraFile and crop output to cropFile.
     */
    private val mModifyAvatarManager: ImageCropper by lazy {
        ImageCropper(activity as? BaseActivity, 500, 500,
            object : ImageCropper.CropCallback {
                override fun getCaptureFile(): File = cameraFile

                override fun getCropOutputFile(): File = cropFile

                // The same cropFile path is reused for every crop in this fragment instance. The
                // Fresco cache entry for its URI is therefore evicted before rebinding; otherwise
                // a second crop could show the earlier cached image.
                override fun onCropCompleted() {
                    fromThirdStatus = 2
                    Fresco.getImagePipeline().evictFromCache(Uri.fromFile(cropFile))
                    mIvAvatar.bindFile(cropFile, 100, 100)
                    onAvatarChanged()
                }
            })
    }

    /**
     * The file name is fixed, so each new camera capture overwrites the previous one.
     */
    protected val cameraFile = File(GifshowApp.getAppContext().getExternalFilesDir("avatar"), "/camera.jpg")

    /**
     * Built lazily from the UserInfo the hosting activity puts under "extra_edit_profile_model", or
     * a fresh empty model if that argument is absent. All edits mutate this single instance.
     */
    protected val mEditUserModel: LoginEditProfileModel by lazy {
        arguments?.getParcelable<UserInfo>("extra_edit_profile_model")
            ?.let { LoginEditProfileModel(it.name, it.gender, it.birthday, it.avatars, it.location, it.bio) }
            ?: LoginEditProfileModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_edit_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAvatarRoot.setOnClickListener { showAvatarPicker() }
        mNameRoot.setOnClickListener {
            val name = mEditUserModel.nickName
            activity?.apply {
                val intent = Intent(this, LoginEditNameActivity::class.java)
                intent.putExtra("extra_name", name)
                // Inside apply, "this" is the activity, so the qualifier is needed to start from
                // the fragment. That way the result reaches this fragment's onActivityResult with
                // code 1000.
                this@BaseEditProfileFragment.startActivityForResult(intent, 1000)
            }
        }
        mGenderRoot.setOnClickListener { showGenderPicker() }
        mIntroRoot.setOnClickListener {
            val intro = mEditUserModel.signature
            activity?.apply {
                val intent = Intent(this, LoginEditIntroActivity::class.java)
                intent.putExtra("extra_intro", intro)
                // Started from the fragment for the same reason; the result comes back with code
                // 1001.
                this@BaseEditProfileFragment.startActivityForResult(intent, 1001)
            }
        }
        mBirthdayRoot.setOnClickListener { showBirthdayPicker() }
        mTvDone.setOnClickListener { onNextClicked() }

        mIvAvatar.setPlaceHolderImage(R.drawable.login_ic_edit_profile_avatar_placeholder)
        // When the model has no icons, the placeholder set just above stays visible.
        mEditUserModel.icons?.let {
            mIvAvatar.bindUrls(it.toCollection(ArrayList()))
        }

        mTvName.text = mEditUserModel.nickName
        mTvIntro.text = mEditUserModel.signature

        showGender(mEditUserModel.gender)
        showBirthdayText(LoginHelper.parseBirthday(mEditUserModel.birthday))

        // Recomputed from the model each time the view is created; a completed crop later raises
        // it to 2.
        fromThirdStatus = if (mEditUserModel.isFromThird) 1 else 0
    }

    private fun showGender(gender: String?) {
        // Only "M" and "F" are recognised; null or any other value shows the unknown label.
        when (gender) {
            "M" -> mTvGender.text = ScreenUtils.getString(R.string.login_gender_male)
            "F" -> mTvGender.text = ScreenUtils.getString(R.string.login_gender_female)
            else -> mTvGender.text = ScreenUtils.getString(R.string.login_gender_unknown)
        }
    }

    private fun showBirthdayText(time: Long) {
        // DateUtils.getDateLabel needs a context, so while detached the text is simply left
        // unchanged.
        if (context == null) return
        // The text is the date formatted with "-" as separator, a space, and then the date label.
        mTvBirthday.text = TimeFormatter.formatDate(time, "-") + " " + DateUtils.getDateLabel(context, time)
    }

    //编辑项更新回调
    open fun onAvatarChanged() {

    }

    /**
     * Called after every accepted name, intro, gender or birthday edit, even when the value did
     * not change; the default does nothing.
     */
    open fun onProfileChanged() {}

    //点击完成按钮时回调
    abstract fun onNextClicked()

    /**
     * A null token fails immediately. Otherwise nothing runs until subscription, and each
     * subscription builds a new KSUploader from gateWayInfos. Success emits the token itself and
     * completes; any other close reason errors with that reason's ordinal.
     */
    protected fun uploadFile(token: String?, file: File): Observable<String> {
        if (token == null)
            return Observable.error(Throwable("upload oauthToken is null"))
        return Observable.create { emitter ->
            val current =
                KSUploader(context, gateWayInfos, KSUploader.KSUploaderMode.KSUploaderMode_Whole)
            uploader?.release()
            uploader = current
            emitter.setCancellable {
                current.release()
                if (uploader === current) uploader = null
            }
            val fileInfo = KSUploader.FileInfo()
            fileInfo.token = token
            // If hashing throws, the exception is swallowed and the upload proceeds without that
            // value.
            try {
                fileInfo.fileHash = FileUtils.getFileHash(file)
            } catch (ignore: Exception) {

            }
            uploader?.fileInfoArray = arrayOf(fileInfo)
            uploader?.setEventListener(object : com.ks.ksuploader.KSUploaderEventListener {
                override fun onComplete(reason: KSUploaderCloseReason) {
                    if (reason === KSUploaderCloseReason.KSUploaderCloseReason_UploadSucceeded) {
                        // The active check stops a callback that arrives after disposal from
                        // emitting into a dead emitter.
                        if (RxUtil.isActive(emitter)) {
                            emitter.onNext(token)
                            emitter.onComplete()
                        }
                    } else {
                        if (RxUtil.isActive(emitter)) {
                            emitter.onError(Throwable("upload error code: " + reason.ordinal))
                        }
                    }
                }
            })
            // The calls run in this order: ready, send the whole file at file.path under the
            // token, mark the file finished, then finish the session. The Observable's outcome
            // comes only from the listener callback.
            uploader?.onUploadReady()
            uploader?.startUploadFragment(token, file.path, 0, -1, -1, null)
            uploader?.onFileFinished(token)
            uploader?.onFinished(null)
        }
    }

    override fun onDestroyView() {
        uploader?.release()
        super.onDestroyView()
    }

    /**
     * Dismissing first keeps a single dialog, which is shown in the child fragment manager.
     */
    protected fun showLoading() {
        dismissLoading()
        loadingDialog = ProgressDialog()
        loadingDialog?.show(childFragmentManager, "loading")
    }

    protected fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Results other than RESULT_OK are ignored. A missing extra is stored in the model as "", but
     * the TextView gets null for empty text, so the row shows nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    val name = data?.getStringExtra("extra_name") ?: ""
                    mEditUserModel.nickName = name
                    mTvName.text = if (name.isEmpty()) null else name
                    onProfileChanged()
                }
                1001 -> {
                    val intro = data?.getStringExtra("extra_intro") ?: ""
                    mEditUserModel.signature = intro
                    mTvIntro.text = if (intro.isEmpty()) null else intro
                    onProfileChanged()
                }
            }
        }
    }

    //头像选择
    private fun showAvatarPicker() {
        // Returns silently when the manager has no BaseActivity host.
        val hostActivity = mModifyAvatarManager.activity ?: return
        val dialog = ChangeAvatarDialog()
        // The crop flow started from this dialog ends in the manager's onCropCompleted callback.
        dialog.listener = ImageCropper.CropPermissionListener(mModifyAvatarManager)
        dialog.show(hostActivity.supportFragmentManager, "change_avatar_dialog")
    }

    //性别选择
    private fun showGenderPicker() {
        // Created and given its listener only once; later taps reuse the same picker.
        if (genderPicker == null) {
            genderPicker = GenderPicker()
            genderPicker?.listener = object : GenderPicker.GenderListener {
                override fun onGenderSelected(selectedGender: String) {
                    mEditUserModel.gender = selectedGender
                    showGender(mEditUserModel.gender)
                    onProfileChanged()
                }
            }
        }
        // "F" maps to index 1; "M", null and unknown values all map to 0.
        genderPicker?.selectedIndex = if (mEditUserModel.gender == "F") 1 else 0
        activity?.let {
            val picker = genderPicker ?: return@let
            // 首次展示时创建选择器视图
            if (picker.callback == null) {
                val builder = com.bigkoo.pickerview.builder.OptionsPickerBuilder(it, GenderPicker.GenderSelectListener(picker))
                    .setLayoutRes(R.layout.dialog_pick_gender, GenderPicker.CustomLayoutHandler(picker))
                    .setContentTextSize(GenderPicker.itemTextSize).setTextColorCenter(GenderPicker.minValue)
                    .setTextColorOut(GenderPicker.selectedColor).setDividerColor(GenderPicker.unselectedColor).setTextXOffset(0, 0, 0)
                    .setLineSpacingMultiplier(GenderPicker.lineSpacing)
                picker.callback = builder.setDecorView(it.window.decorView.findViewById<ViewGroup>(android.R.id.content))
                    .setOptionsSelectChangeListener(GenderPicker.EmptyPickerCallback).build()
                picker.callback?.findViewById(R.id.optionspicker)?.setBackgroundResource(R.drawable.picker_view_common_bg)
                picker.callback?.setPicker(picker.genderStringList)
                picker.callback?.setOnDismissListener(GenderPicker.DismissListener)
            }
            picker.callback?.setSelectOptions(picker.selectedIndex)
            picker.callback?.show()
        }
    }

    //生日选择
    private fun showBirthdayPicker() {
        // On first creation the picker starts at the model's birthday, or 1 January 2000 when
        // there is none (Calendar months start at 0). The type flags enable the first three fields
        // and disable the last three.
        if (birthdayPicker == null) {
            birthdayPicker = BirthdayPicker()
            val calendar = Calendar.getInstance()
            val birthday = mEditUserModel.birthday
            if (!birthday.isNullOrEmpty()) {
                calendar.timeInMillis = LoginHelper.parseBirthday(birthday)
            } else {
                calendar.set(2000, 0, 1)
            }
            birthdayPicker?.setCalendar(calendar)
            birthdayPicker?.setTypeFlags(booleanArrayOf(true, true, true, false, false, false))
            birthdayPicker?.setListener(object : BirthdayPicker.DateChosenListener {
                override fun onDateChosen(date: Date?) {
                    if (date != null) {
                        // Stored as a "-"-separated string, which LoginHelper.parseBirthday later
                        // turns back into a time.
                        mEditUserModel.birthday = TimeFormatter.formatDate(date.time, "-")
                        showBirthdayText(date.time)
                        onProfileChanged()
                    }
                }
            })
        }
        // Because the picker is reused, its date is resynced on each show. When the model birthday
        // is empty, the picker keeps whatever date it last held.
        val birthday = mEditUserModel.birthday
        if (!birthday.isNullOrEmpty()) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = LoginHelper.parseBirthday(birthday)
            birthdayPicker?.setCalendar(calendar)
        }

        birthdayPicker?.setBackgroundRes(R.drawable.picker_view_common_bg)
        birthdayPicker?.show(activity)
    }

}
