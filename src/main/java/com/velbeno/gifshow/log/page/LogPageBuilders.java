/*
 * Holds page builder state: a page ID and category fixed at construction, an empty extra name, and
 * a scale starting at 1.
 */
package com.velbeno.gifshow.log.page;

public final class LogPageBuilders {

    public static final class PageBuilder {
        private final int page;
        private final int category;
        private final String extraName;
        private float scale = 1;

        public PageBuilder(int page, int category) {
            this.page = page;
            this.category = category;
            this.extraName = "";
        }
    }
}
