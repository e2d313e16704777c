/*
 * Starts the security SDK and, once it reports success, asks for an egid and stores it in
 * AppConfig.GLOBLE_ID. The Azeroth config later returns that value as its global id. The flow is
 * asynchronous: GLOBLE_ID is written only from the egid success or failure callback, so anything
 * reading it earlier sees its prior value. A KSException thrown during Initialize is caught, and
 * only its error code is logged.
 */
package com.velbeno.gifshow.init.module.services

import com.velbeno.gifshow.AppConfig
import android.app.Application
import android.util.Log
import com.kuaishou.android.security.KSecurity
import com.kuaishou.android.security.kfree.ISecurityDfpCallback
import com.kuaishou.android.security.ku.KSException
import com.kuaishou.android.security.ku.klog.KSecuritySdkILog
import com.velbeno.gifshow.init.AppInitModule

class KwaiSecurityInitModule : AppInitModule() {
    override fun init(application: Application) {
        super.init(application)
        if (!isEnabled) {
            return
        }
        try {
            // Reports from the SDK are only written to the debug log and go nowhere else.
            KSecurity.Initialize(application, "<KSECURITY_APP_KEY>", "<KSECURITY_SECRET_KEY>", AppConfig.APP_NAME,
                AppConfig.deviceId, object : KSecuritySdkILog {
                    override fun report(key: String, value: String) {
                        Log.d(tag, "安全sdk上报的一些信息: $key $value")
                    }

                    override fun onSecuriySuccess() {
                        KSecurity.getEGidByCallback(AppConfig.APP_NAME, object : ISecurityDfpCallback {
                            override fun onSuccess(egid: String?) {
                                // A null egid is stored as an empty string, so GLOBLE_ID ends up
                                // empty both on failure and on a null success.
                                AppConfig.GLOBLE_ID = egid ?: ""
                                Log.d(tag, "init success ${AppConfig.GLOBLE_ID}")
                            }

                            override fun onFailed(errorCode: Int, errorMsg: String?) {
                                AppConfig.GLOBLE_ID = ""
                                Log.d(tag, "init fail ${AppConfig.GLOBLE_ID}")
                            }

                        })
                    }

                    override fun onSeucrityError(ksException: KSException) {
                        // 初始化失败时不做额外处理
                    }
                })
        } catch (e: KSException) {
            Log.d(tag, "errorCode =${e.errorCode}")
        }
    }

    /**
     * Although declared after init, this is an instance property set during construction, so it is
     * ready before init runs.
     */
    private val tag = "KwsecurityInitModule"
}
