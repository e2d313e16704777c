/*
 * Keeps one process-wide map of notify style configs, which callers replace as a whole and read
 * back through static accessors.
 */
package com.velbeno.gifshow.tube2.message.notify

import com.kwai.middleware.notify.model.NotifyStyleConfig

class NotifyStyleConfigs {
    companion object {
        /**
         * Starts empty, so reads made before any set return no entries.
         */
        private var styleConfigs: Map<String, NotifyStyleConfig> = emptyMap()

        @JvmStatic
        fun getStyleConfigs(): Map<String, NotifyStyleConfig> {
            return styleConfigs
        }

        @JvmStatic
        fun setStyleConfigs(configs: Map<String, NotifyStyleConfig>) {
            styleConfigs = configs
        }
    }
}
