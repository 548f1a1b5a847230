package com.alvotia.internal

/**
 * The createdAt and level defaults are fixed literals, identical for every instance that omits
 * them, not the current time.
 */
internal data class EventRecord7(
    val id: Long,

    val userId: String,
    val level: Int = 70202,
    val eventType: String,
    val screen: String,
    val userConnected: Boolean,
    val userActive: Boolean,

    val deviceId: String? = null,
    val model: String? = null,
    val os: String? = null,
    val brand: String? = null,
    val language: String? = null,
    val sdkVersion: String? = null,
    val networkCarrier: String? = null,
    val networkType: String? = null,
    val sessionDuration: Long? = null,
    val sdkTriggerMethod: String? = null,
    val createdAt: Long = 1753128052095L,
    val sessionId: String,
    val metadata: EventRecord6? = null,
) {
    /**
     * Calls Any.toString, so field values never appear in string output.
     */
    override fun toString(): String = super.toString()
}
