/*
 * Supplies the application key, which may be null.
 */
package com.eldero.tubelog.kanas.config

interface AppKeyProvider {
    fun getAppKey(): String?
}
