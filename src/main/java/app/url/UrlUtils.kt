package app.url

import com.google.code.regexp.Pattern
import java.net.URLDecoder

private val mEncodeString = "UTF-8"

/**
 * Any exception returns the pairs collected so far. A piece without "=" is skipped. A later
 * duplicate key overwrites an earlier one. For example, "a?x=1&y=%20" gives {x=1, y=" "}.
 */
fun parseQuery(url: String): Map<String, String> {
    val query = mutableMapOf<String, String>()
    try {
        val index = url.indexOf("?")
        if (index < 0) {
            return query
        }

        val queryStr = url.substring(index + 1)
        // Drops trailing empty pieces, so "x=1&" splits to just ["x=1"].
        val pairs = queryStr.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        pairs.forEach { pair ->
            val idx = pair.indexOf("=")
            if (idx < 0) return@forEach
            val key = URLDecoder.decode(pair.substring(0, idx), mEncodeString)
            val value = URLDecoder.decode(pair.substring(idx + 1), mEncodeString)
            query[key] = value
        }

        return query
    } catch (e: Exception) {
        return query
    }
}

/**
 * Returns null instead of throwing when the pattern does not compile.
 */
fun compileRegex(url: String): Pattern? {
    return try {
        Pattern.compile(url)

    } catch (e: Exception) {

        null
    }
}
