package com.alvotia.internal

/**
 * One rule of [PolicyLists]: a key, its value and a flag, each null when the JSON lacks it.
 * (The time-window fields this class held first stand in [SessionRecord3].)
 */
internal data class SessionInfo(
    @JvmField val key: String? = null,
    @JvmField val value: String? = null,
    @JvmField val flag: Boolean? = null,
)
