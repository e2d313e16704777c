/*
 * Holds one url routing rule; the pattern is compiled from the constructor url only once, so later
 * assignments to url leave the pattern unchanged, and subRoutes starts as an empty list for nested
 * rules.
 */
package com.velbeno.gifshow.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.code.regexp.Pattern
import router.pattern.util.UrlPatternUtils
import java.util.LinkedList

class Route(url: String, val action: Handler) {

    interface Handler {
        fun dispatchPush(context: Context, intent: Intent)
    }

    var url = ""
    val pattern: Pattern
    val activityClass: Class<out Activity>? = null
    val subRoutes: MutableList<Route>

    init {
        this.url = url
        pattern = UrlPatternUtils.compile(url)
        subRoutes = LinkedList()
    }
}
