/*
 * Starts the security SDK at app creation. Once the SDK reports success, it requests an eGid
 * asynchronously and stores it in AppConfig.GLOBLE_ID, which AzerothAppConfig reads later. A
 * failed eGid request sets GLOBLE_ID to empty. An SDK init error, or a KSException thrown by
 * Initialize, is only logged and leaves GLOBLE_ID unchanged.
 */
package com.velbeno.gifshow.init.module.feature

import com.velbeno.gifshow.AppConfig
import android.app.Application
import android.util.Log
import com.kuaishou.android.security.KSecurity
import com.kuaishou.android.security.kfree.ISecurityDfpCallback
import com.kuaishou.android.security.ku.KSException
import com.kuaishou.android.security.ku.klog.KSecuritySdkILog
import com.velbeno.gifshow.init.InitModule

class KwaiSecurityInitModule : InitModule() {
    private val tag = "KwsecurityInitModule"
    override fun onAppCreate(application: Application) {
        super.onAppCreate(application)
        if (!isEnabled) return
        try {
            KSecurity.Initialize(application, "YOUR_KSECURITY_APP_ID", "YOUR_KSECURITY_APP_SECRET",
                AppConfig.APP_NAME, AppConfig.DEBUG, object : KSecuritySdkILog {
                    override fun onSecuriySuccess() {
                        Log.d(tag, "security sdk init finished")
                        // The eGid request is nested in the success callback, so it only runs
                        // after the SDK has finished initializing.
                        KSecurity.getEGidByCallback(AppConfig.APP_NAME, object : ISecurityDfpCallback {
                            override fun onSuccess(eGid: String?) {
                                // A null eGid is stored as an empty string, the same value a
                                // failure leaves.
                                AppConfig.GLOBLE_ID = eGid ?: ""
                                Log.d(tag, "init success ${AppConfig.GLOBLE_ID}")
                            }

                            override fun onFailed(errorCode: Int, message: String?) {
                                AppConfig.GLOBLE_ID = ""
                                Log.d(tag, "init fail ${AppConfig.GLOBLE_ID}")
                            }
                        })
                    }

                    override fun onSeucrityError(e: KSException) {
                        Log.d(tag,"security sdk init finished")
                    }

                    override fun report(info: String?, detail: String?) {
                        Log.d(tag,"安全sdk上报的一些信息: ${info} $detail")
                    }
                })
        } catch (e: KSException) {
            Log.d(tag, "errorCode =" + e.errorCode)
        }
    }

}
