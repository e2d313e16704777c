/*
 * Holds one shared map of notify style configs in a companion object; setStyleConfigs replaces the
 * whole map, starting empty.
 */
package com.velbeno.gifshow.tube2.message.style

import com.kwai.middleware.notify.model.NotifyStyleConfig

class StyleConfigs {
    companion object {
        private var styleConfigs: Map<String, NotifyStyleConfig> = emptyMap()

        fun getStyleConfigs(): Map<String, NotifyStyleConfig> = styleConfigs

        fun setStyleConfigs(value: Map<String, NotifyStyleConfig>) {
            styleConfigs = value
        }
    }
}
