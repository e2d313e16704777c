/*
 * The app's link routes, in registration order. TubeRouter registers them at start (through
 * RouterInitModule); UrlDispatcher asks for the first route whose pattern matches a link's path.
 */
package com.velbeno.gifshow.router

import com.google.code.regexp.Matcher
import java.util.concurrent.CopyOnWriteArrayList

object Router {
    private val routes = CopyOnWriteArrayList<Route>()

    @JvmStatic
    fun register(route: Route) {
        routes.add(route)
    }

    /**
     * The first route whose pattern is found in path, with the matcher positioned on the match,
     * or null.
     */
    internal fun match(path: String): Pair<Route, Matcher>? {
        for (route in routes) {
            val matcher = route.pattern.matcher(path)
            if (matcher.find()) {
                return route to matcher
            }
        }
        return null
    }
}
