package com.velbeno.gifshow.log;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Logging state of one page of a slide-play pager. Each page fragment has its own logger, kept
 * only as long as the fragment lives; a pager with no current fragment gets a fresh, unattached one.
 */
public class SlidePlayLogger {

    private static final Map<Fragment, SlidePlayLogger> LOGGERS = new WeakHashMap<>();

    public static synchronized SlidePlayLogger getLogger(Fragment fragment) {
        if (fragment == null) {
            return new SlidePlayLogger();
        }
        SlidePlayLogger logger = LOGGERS.get(fragment);
        if (logger == null) {
            logger = new SlidePlayLogger();
            LOGGERS.put(fragment, logger);
        }
        return logger;
    }
}
