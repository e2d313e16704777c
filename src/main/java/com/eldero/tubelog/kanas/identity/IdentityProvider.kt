package com.eldero.tubelog.kanas.identity

/**
 * Provides the identity values reported to Kanas.
 */
interface IdentityProvider {
    /**
     * The current user ID, or null if there is none.
     * A null value is reported as an empty string.
     */
    fun getUserId(): String?

    /**
     * The global ID passed to Kanas.
     */
    fun getGlobalId(): String
}
