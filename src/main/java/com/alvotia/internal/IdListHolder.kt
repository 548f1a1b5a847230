package com.alvotia.internal

/**
 * Every field defaults to null, so IdListHolder() holds no list.
 */
internal data class IdListHolder(val ids: List<Long>? = null) {
    // Keeps the default object representation instead of the generated one.
    override fun toString(): String = super.toString()
}
