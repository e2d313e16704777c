/*
 * Web view activity built on the Yoda base activity, plus a static launcher that builds its launch
 * model. launch reads the page configs from the bundled config.json, finds the first entry whose
 * page URL equals the requested one and has a query, and copies that query's hyId and title plus a
 * fixed top-bar style into the builder. The built model then goes into the intent that starts this
 * activity.
 */
package com.velbeno.gifshow.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.kwai.yoda.YodaWebViewActivity
import com.kwai.yoda.model.LaunchModel
import com.kwai.yoda.models.InitConfigParams
import com.kwai.yoda.util.ColorUtil
import com.kwai.yoda.util.JsonUtil
import com.kwai.yoda.util.TextFileUtil
import com.velbeno.gifshow.webview.bridge.LoginFunction
import com.velbeno.gifshow.webview.bridge.OpenPageFunction
import com.velbeno.utility.NumberFormatter
import java.io.Serializable

class TubeWebViewActivity: YodaWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root: View = findViewById(android.R.id.content)
        ContentViewHelper(root)
        // The app's own bridge functions, next to the system ones YodaWebView registers.
        webView.addFunction("tube", "login", LoginFunction(this, webView))
        webView.addFunction("tube", "openPage", OpenPageFunction(this, webView))
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, url: String) {
            // config.json is read and parsed on every launch; the cast throws if parsing yields
            // null.
            val initConfigParams =
                JsonUtil.fromJson(TextFileUtil.readAssetFile(context, "config.json"), InitConfigParams::class.java) as InitConfigParams
            val builder = LaunchModel.Builder(url)
            val configList = initConfigParams.mYodaConfig.mPageConfigs
            for (config in configList) {
                // Every entry is dereferenced with !!, so an entry without a page throws even when
                // it would not match.
                if (url != config.mPage!!.mUrl) {
                    continue
                }

                if (!NumberFormatter.isEmpty(config.mPage!!.mQuery)) {
                    // The configured query is appended to the URL only so Uri can parse it, e.g.
                    // query hyId=h1&title=Home gives hyId h1 and title Home.
                    val uri = Uri.parse("$url?${config.mPage!!.mQuery}")
                    builder.setHyId(uri.getQueryParameter("hyId"))
                    builder.setTitle(uri.getQueryParameter("title"))
                    builder.setTopBarPosition("default")
                    builder.setTitleColor(ColorUtil.toHexColor(Color.RED))
                    builder.setTopBarBgColor(ColorUtil.toHexColor(Color.GRAY))
                    builder.setTopBarBorderColor(ColorUtil.toHexColor(Color.GREEN))
                    builder.setStatusBarColorType("default")
                    // Only a matching entry with a non-empty query ends the search; a match with
                    // an empty query is skipped and later entries are still checked.
                    break
                }
            }

            val launchModel = builder.build()
            startLaunchActivity(context, launchModel)
        }

        private fun startLaunchActivity(context: Context, launchModel: LaunchModel) {
            val intent = Intent(context, TubeWebViewActivity::class.java)
            intent.putExtra("model", launchModel as Serializable)
            // NEW_TASK lets a non-activity context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
