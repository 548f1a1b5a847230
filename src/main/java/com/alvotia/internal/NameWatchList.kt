package com.alvotia.internal

internal data class NameWatchList(
    val names: List<TimedKey2>,
    val onMissing: (String) -> Unit,
) : Tag2 {
    /** Há entrada com a chave dada? */
    fun contains(email: String): Boolean = names.any { it.key == email }

    /**
     * Uses the default object toString, so field values are never printed.
     */
    override fun toString(): String = super.toString()
}
