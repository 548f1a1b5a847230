package com.alvotia.internal

/**
 * Exception for an internal SDK error.
 */
internal class InternalException(
    override val cause: Throwable? = null,
) : Exception("Reason: SDK Internal error") {
    /**
     * Instances with equal causes are equal, and hashCode likewise depends only on cause.
     */
    override fun equals(other: Any?) = super.equals(other) || (other is InternalException && cause == other.cause)

    override fun hashCode() = cause?.hashCode() ?: 0

    override fun toString() = super.toString()
}
