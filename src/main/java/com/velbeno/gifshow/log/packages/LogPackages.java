package com.velbeno.gifshow.log.packages;

/** Builders of the packages a log event carries. */
public final class LogPackages {

    private LogPackages() {
    }

    /** The page a log event happened on: its category and page id. */
    public static final class PageBuilder {
        public final int category;
        public final int page;

        public PageBuilder(int category, int page) {
            this.category = category;
            this.page = page;
        }
    }
}
