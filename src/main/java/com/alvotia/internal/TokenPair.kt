package com.alvotia.internal

internal class TokenPair(
    @JvmField val first: SensorReading,
    @JvmField val second: DeviceProperties?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TokenPair) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    /**
     * Combines 31 * first hash plus second hash, counting a null second as 0, matching equals.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()

        result = 31 * result + (second?.hashCode() ?: 0)

        return result
    }

}
