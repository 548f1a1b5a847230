/*
 * Holds an optional name and version with value equality: two instances are equal when both fields
 * match, nulls included.
 */
package com.alvotia.internal

class DeviceSignals {
    val name: String?
    val version: Int?
    public constructor(name: String? = null, version: Int? = null) {
        this.name = name
        this.version = version
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSignals) return false
        if (name != other.name) return false
        if (version != other.version) return false
        return true
    }
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // Null fields count as 0, so a default instance hashes to 0 and one with only version 3
        // hashes to 3.
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return super.toString()
    }

}
