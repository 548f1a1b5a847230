package com.cydaza.rider.domain.calneria

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate
import calneRia.buildCacheKey

@DontObfuscate
data class CallContext(
    val type: CallType,
    val context: CallInAppContextInfo?,
    val journeyId: String,
    val driverId: String,
    val calneRiaEnabled: Boolean
) : Keyed<String> {
    @DontObfuscate
    data class CallInAppContextInfo(
        val callerId: String,
        val receiverId: String,
        val token: String
    )

    /**
     * Only journeyId, driverId and calneRiaEnabled make up the key, so contexts differing only in
     * type or context share a cache entry.
     */
    override val key: String = buildCacheKey(journeyId, driverId, calneRiaEnabled)

    @DontObfuscate
    enum class CallType(val type: String) {
        PHONE("phone"),
        IN_APP_VOICE("in_app");

        companion object {
            /**
             * Throws IllegalArgumentException for any string other than "phone" or "in_app";
             * matching is exact and case-sensitive.
             */
            fun fromType(type: String): CallType {
                return entries.firstOrNull { it.type == type }
                    ?: throw IllegalArgumentException("Unknown Call Type: $type")
            }
        }
    }
}
