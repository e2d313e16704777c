/*
 * Supplies the app key that KanasInitializer.init reads when it builds the logging config.
 */
package com.eldero.tubelog.kanas.config

interface KeyProvider : AppKeyProvider {
    override fun getAppKey(): String
}
