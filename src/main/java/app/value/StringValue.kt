package app.value

/**
 * Equality and hashing depend only on value, so instances holding equal strings match as set
 * members or map keys.
 */
class StringValue(override val value: String): ValueSource {

    /**
     * Checks for equality between this object and another.
     * @param other The object to compare this instance with.
     * @return true if the given object is equal to this instance, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false
        if (value != other.value) return false
        return true
    }

    /**
     * Returns the hash code of this object.
     * @return the hash code value for this object.
     */
    override fun hashCode(): Int = value.hashCode()

    /**
     * Returns a string representation of this object.
     * @return a string representation of the value.
     */
    override fun toString(): String {
        // Returns the bare string with no class name, so it can be interpolated directly.
        return value
    }
}
