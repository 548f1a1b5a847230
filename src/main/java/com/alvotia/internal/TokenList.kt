/*
 * Names an optional list of strings and compares two instances by name and list contents. A null
 * list hashes as 0.
 */
package com.alvotia.internal

internal class TokenList(
    val name: String,
    val items: List<String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenList) return false
        if (name != other.name) return false
        // List equality checks elements in order, so the same strings in a different order are not
        // equal.
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var hashCode = name.hashCode()
        hashCode = 31 * hashCode + (items?.hashCode() ?: 0)
        return hashCode
    }

    override fun toString(): String {
        return super.toString()
    }
}
