/*
 * Registers the tube app's deep-link routes with Router, each pairing a path regex with a handler
 * that opens a screen. Every handler extends PushRouteHandler and calls its dispatchPush, so a
 * push click is reported along with the navigation. Most handlers then read an intent extra named
 * like the pattern's capture group and launch the matching activity. registerRoutes has to run
 * before the router receives these paths.
 */
package com.velbeno.gifshow.tube2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.velbeno.gifshow.push.PushManager
import com.velbeno.gifshow.push.PushChannel
import com.velbeno.gifshow.push.TubePushMessageData
import com.velbeno.gifshow.push.model.PushMessageData
import com.velbeno.gifshow.router.Route
import com.velbeno.gifshow.router.Router
import com.velbeno.gifshow.tube2.home.TubeMainActivity
import com.velbeno.gifshow.tube2.message.MessageActivity
import com.velbeno.gifshow.tube2.profile.follower.FollowerActivity
import com.velbeno.gifshow.tube2.profile.user.UserProfileActivity
import com.velbeno.gifshow.tube2.slideplay.TubeDetailLauncher
import com.velbeno.gifshow.tube2.utils.TubeUtils
import com.velbeno.gifshow.webview.TubeWebViewActivity
import com.velbeno.utility.NumberFormatter
object TubeRouter {
  @JvmStatic
  fun registerRoutes() {
    // Patterns are anchored only at the start, and \w+ takes letters, digits and underscores. So
    // "/profile/ab_1" captures "ab_1", while for "/profile/ab-1" only "ab" becomes the id.
    Router.register(Route(
      "^/profile/(?<user_id>\\w+)",
      object: PushRouteHandler() {
        override fun dispatchPush(ctx: Context, intent: Intent) {
          super.dispatchPush(ctx, intent)
          val userId = intent.getStringExtra("user_id")

          // Profile, video and series screens are launched only from an Activity context. With
          // another context the push is still reported, but nothing opens.
          if (ctx is Activity) {
            UserProfileActivity.launch(ctx, userId)
          }
        }
      }
    ))
    Router.register(Route("^/video/(?<video_id>\\w+)", object: PushRouteHandler() {
      override fun dispatchPush(ctx: Context, intent: Intent) {
        val videoId: String? = intent.getStringExtra("video_id")
        super.dispatchPush(ctx, intent)

        if (ctx is Activity) {
          TubeDetailLauncher.launchWithId(ctx, videoId)
        }
      }
    }))
    Router.register(Route("^/series/(?<tube_id>\\w+)", object: PushRouteHandler() {
      override fun dispatchPush(ctx: Context, intent: Intent) {
        super.dispatchPush(ctx, intent)
        val tubeId: String? = intent.getStringExtra("tube_id")

        if (ctx is Activity) {
          TubeUtils.openSeriesDetail(ctx, tubeId)
        }
      }
    }))
    Router.register(Route("^/webview", object: PushRouteHandler() {
      override fun dispatchPush(ctx: Context, intent: Intent) {
        super.dispatchPush(ctx, intent)
        // Both the full URL extra and its url query parameter must be present, otherwise the
        // handler returns without opening a page. A full URL ending in ?url=abc launches "abc".
        val fullUrl: String = intent.getStringExtra("key_full_url") ?: return
        val url = Uri.parse(fullUrl).getQueryParameter("url") ?: return
        TubeWebViewActivity.launch(ctx, url)
      }
    }))
    Router.register(Route("^/message", object: PushRouteHandler() {
      override fun dispatchPush(ctx: Context, intent: Intent) {
        super.dispatchPush(ctx, intent)
        ctx.startActivity(Intent(ctx, MessageActivity::class.java))
      }
    }))
    Router.register(Route("^/follower", object: PushRouteHandler() {
      override fun dispatchPush(ctx: Context, intent: Intent) {
        super.dispatchPush(ctx, intent)
        ctx.startActivity(Intent(ctx, FollowerActivity::class.java))
      }
    }))
    Router.register(Route("^/home", object: PushRouteHandler() {
      override fun dispatchPush(ctx: Context, intent: Intent) {
        super.dispatchPush(ctx, intent)
        ctx.startActivity(Intent(ctx, TubeMainActivity::class.java))
      }
    }))
  }

  /**
   * Base handler for every route: when the intent carries a push provider,
   * its TubePushMessageData is passed on to the push manager.
   * */
  open class PushRouteHandler : Route.Handler {
    override fun dispatchPush(ctx: Context, intent: Intent) {
      val bundle: Bundle = intent.extras
      // A missing provider becomes an empty string, which marks the intent as not coming from a
      // push.
      var provider: String = bundle.getString("provider") ?: ""
      // 推送消息
      if (!NumberFormatter.isEmpty(provider)) {
        // The payload is cast to TubePushMessageData and passed to the push API service as
        // PushMessageData. This happens after the provider string is parsed.
        val model = bundle.getSerializable("PUSH_MSG_DATA") as TubePushMessageData
        PushChannel.parsePushChannel(provider)
        val pushManager = PushManager.getInstance()
        pushManager.getPushApiService().onMessageClicked(model as PushMessageData)
      }
    }
  }
}
