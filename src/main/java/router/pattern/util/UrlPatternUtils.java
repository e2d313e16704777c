package router.pattern.util;

import com.google.code.regexp.Pattern;

/**
 * Compiles a route's path pattern, which may name its groups, as in "^/profile/(?<user_id>\w+)".
 */
public final class UrlPatternUtils {
    private UrlPatternUtils() {
    }

    public static Pattern compile(String url) {
        return Pattern.compile(url);
    }
}
