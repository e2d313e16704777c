/*
 * Edits an existing profile under a limit on how many updates remain. Opening the view records the
 * starting profile in originModel and refreshes the remaining-update count into UserStore. Field
 * edits enable the done button through the bit mask from getTvName, while an avatar change sets
 * hasChanged and keeps the button enabled. Pressing done asks for confirmation showing the
 * remaining count. showAvatarPicker then uploads cropFile if the avatar changed and sends only the
 * changed fields through updateUserInfo. On success an event is posted, the new count is stored
 * and the activity finishes.
 */
package com.eldero.login.edit

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.eldero.accountinterface.AccountPlugin
import com.eldero.accountinterface.model.RemainUpdateResult
import com.eldero.login.R
import com.eldero.login.edit.base.BaseEditProfileFragment
import com.eldero.login.util.LoginHelper
import com.eldero.login.util.RxUtil
import com.eldero.logininterface.LoginEditProfileModel
import com.eldero.logininterface.LoginPlaceholder
import com.ks.ksuploader.KSGateWayInfo
import com.kuaishou.android.toast.ToastAnimations
import com.velbeno.gifshow.entity.UserStore
import com.velbeno.gifshow.retrofit.KwaiExceptionConsumer
import com.velbeno.gifshow.util.DialogUtils
import com.velbeno.gifshow.util.ScreenUtils
import com.velbeno.gifshow.util.rx.EventBus
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.Observable

class ProfileEditFragment : BaseEditProfileFragment() {

    /**
     * Built from mEditUserModel in onViewCreated, and getTvName compares it with the live model to
     * find edited fields. It must be set before getTvName runs.
     */
    private lateinit var originModel: LoginEditProfileModel

    /**
     * Set when the avatar changes and never cleared here. It decides whether the gateway fetch and
     * the upload happen.
     */
    private var hasChanged: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIvClose.visibility = View.VISIBLE
        mIvClose.setOnClickListener { activity?.finish() }
        originModel = LoginEditProfileModel(mEditUserModel)
        // Errors are ignored, so on failure UserStore keeps whatever count it held before.
        addDisposable(
            RxUtil.subscribeIoObserveMain(PluginManager.get(AccountPlugin::class.java).passportService.userInfo).subscribe(
                {
                    // This count is read again in onNextClicked to block or confirm a save.
                    UserStore.setRemainUpdateProfileTimes2(it.remainUpdateTimes)
                },
                {}
            )
        )
    }

    override fun onProfileChanged() {
        // After an avatar change the button stays enabled whatever the fields say.
        if (hasChanged) {
            return
        }
        // Enabled only if at least one field differs from originModel. Reverting every edit gives
        // a mask of 1 again and disables the button.
        mTvDone.isEnabled = getTvName() != 1
    }

    override fun onAvatarChanged() {
        hasChanged = true
        mTvDone.isEnabled = true
    }

    // Bit mask of the changed fields; 1 means nothing has changed.
    private fun getTvName(): Int {
        // The low bit is always set, so the result is never 0. Example: changing nickname and
        // birthday gives 1 or 0x10 or 0x10000 = 0x10011, and updateUserInfo then sends only those
        // two fields.
        var mask = 1
        if (originModel.nickName != mEditUserModel.nickName) {
            mask = mask or 0x10
        }
        if (originModel.gender != mEditUserModel.gender) {
            mask = mask or 0x100
        }
        if (originModel.signature != mEditUserModel.signature) {
            mask = mask or 0x1000
        }
        // Birthdays are compared after parseBirthday, so two strings that parse to the same value
        // count as unchanged.
        if (LoginHelper.parseBirthday(originModel.birthday) != LoginHelper.parseBirthday(mEditUserModel.birthday)) {
            mask = mask or 0x10000
        }
        return mask
    }

    override fun onNextClicked() {
        val remainUpdateProfileTimes = UserStore.getRemainUpdateProfileTimes2()
        // Zero or fewer remaining updates stops the save before any dialog is shown.
        if (remainUpdateProfileTimes <= 0) {
            ToastAnimations.makeRes(R.string.login_edit_profile_remain_times_zero)
            return
        }
        val ensureSaveMsg = SpannableStringBuilder(ScreenUtils.getString(R.string.login_edit_profile_ensure_save_modify, remainUpdateProfileTimes))
        // applySpan makes the count's text bold inside the message.
        LoginHelper.applySpan(ensureSaveMsg, remainUpdateProfileTimes.toString(), StyleSpan(Typeface.BOLD))
        val dialog = DialogUtils.showDoubleButtonDialog(
            activity,
            null,
            ensureSaveMsg,
            ScreenUtils.getString(R.string.login_bind_auth_yes),
            { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Confirming starts the save in showAvatarPicker; declining only closes the
                // dialog.
                showAvatarPicker(this)
            },
            ScreenUtils.getString(R.string.login_bind_auth_no),
            { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        )
        dialog?.show()
    }

    companion object {

        private fun showAvatarPicker(fragment: ProfileEditFragment) {
            // The mask is taken once here, before the async chain, so edits made during the
            // request do not change what is sent.
            val tvName = fragment.getTvName()
            // With neither an avatar change nor any field change there is nothing to send, so no
            // loading is shown and no request is made.
            if (!fragment.hasChanged && tvName == 1) {
                return
            }
            fragment.showLoading()

            val upProfile = Observable.just(fragment.hasChanged)
                .flatMap {
                    if (it) {
                        // Gateway info is fetched only when the avatar changed; otherwise a pair
                        // of nulls skips the upload.
                        fetchGateWayInfo()
                    } else {
                        Observable.just(Pair(null, null))
                    }
                }
                .flatMap { info ->
                    if (info.first != null && info.second != null) {
                        // The gateway list is stored on the fragment before uploadFile starts on
                        // cropFile, which showBirthdayPicker returns.
                        cacheGatewayInfo(fragment, info.second!!)
                        return@flatMap fragment.uploadFile(info.first!!, showBirthdayPicker(fragment))
                    }
                    // An empty URL becomes a null avatar in updateUserInfo.
                    Observable.just("")
                }
                .flatMap {
                    updateUserInfo(fragment, it, tvName)
                }
                .doOnNext(KwaiExceptionConsumer())
            // The chain is subscribed through RxUtil.subscribeIoObserveMain, and the subscription
            // is tracked with addDisposable.
            fragment.addDisposable(
                RxUtil.subscribeIoObserveMain(
                    upProfile
                )
                    .subscribe(
                        {
                            hideLoading(fragment)
                            // A LoginPlaceholder event is posted on EventBus. The remaining count
                            // from the response then replaces the stored one.
                            EventBus.post(LoginPlaceholder())
                            UserStore.setRemainUpdateProfileTimes2(it.remainUpdateTimes)
                            ToastAnimations.makeRes(R.string.login_edit_profile_modify_success)
                            fragment.activity?.finish()
                        },
                        {
                            hideLoading(fragment)
                            // Server errors show their own message, or an empty string if that
                            // message is null. Other failures show the generic save-failed text.
                            if (it is KwaiException) {
                                ToastAnimations.make(it.mErrorMessage.orEmpty())
                            } else {
                                ToastAnimations.makeRes(R.string.tube_save_failed)
                            }
                        }
                    )
            )
        }

        /**
         * Each bit of i selects one field, and an unset bit sends null for that field. Example: i
         * = 0x1011 sends nickname and signature, with gender and birthday null.
         */
        private fun updateUserInfo(fragment: ProfileEditFragment, url: String, i: Int): Observable<RemainUpdateResult> {
            val userNickName: String?
            userNickName = if ((i and 16) == 16) fragment.mEditUserModel.nickName else null
            val userGender: String? =
                if ((i and 256) == 256) fragment.mEditUserModel.gender else null
            val userSignature: String? =
                if ((i and 4096) == 4096) fragment.mEditUserModel.signature else null
            val userBirthday: String? =
                if ((i and 65536) == 65536) fragment.mEditUserModel.birthday else null

            val updateUserInfo = PluginManager.get(AccountPlugin::class.java).passportService.updateUserInfo(
                userNickName,
                userGender,
                userSignature,
                userBirthday,
                if (url.isEmpty()) null else url
            )

            return updateUserInfo
        }

        /**
         * Stores the fetched gateway list on the fragment before the upload.
         */
        private fun cacheGatewayInfo(fragment: ProfileEditFragment, gateWayInfos: Array<KSGateWayInfo>) {
            fragment.gateWayInfos = gateWayInfos
        }

        /**
         * Returns the fragment's cropFile, the file uploaded as the avatar.
         */
        private fun showBirthdayPicker(fragment: ProfileEditFragment) = fragment.cropFile

        /**
         * Hides the loading view shown by showAvatarPicker.
         */
        private fun hideLoading(fragment: ProfileEditFragment) {
            fragment.dismissLoading()
        }
    }
}
