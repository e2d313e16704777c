// Stand-in for the router's UrlPatternUtils (router.pattern.util), which is not public.
// Route patterns are already named-group regular expressions, so they compile as they are.
package router.pattern.util;

import com.google.code.regexp.Pattern;

public final class UrlPatternUtils {
    private UrlPatternUtils() {
    }

    public static Pattern compile(String url) {
        return Pattern.compile(url);
    }
}
