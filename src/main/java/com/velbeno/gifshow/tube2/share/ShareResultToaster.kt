/*
 * Turns each share outcome into one toast for success, cancel or failure. The error's throwable is
 * not inspected, so every error shows the same failure message.
 */
package com.velbeno.gifshow.tube2.share

import com.kuaishou.android.toast.ToastUtil
import com.kwai.middleware.sharekit.api.ShareCallback
import com.velbeno.gifshow.tube2.TubeResources

class ShareResultToaster : ShareCallback {
    override fun onSuccess() {
        ToastUtil.show(TubeResources.string.share_success)
    }

    override fun onCancel() {
        ToastUtil.show(TubeResources.string.share_cancel)
    }

    override fun onFailure(throwable: Throwable) {
        ToastUtil.show(TubeResources.string.share_failed)
    }

}
