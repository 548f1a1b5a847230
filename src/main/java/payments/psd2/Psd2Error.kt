/*
 * A Throwable that records which challenge step failed, along with its cause. Equality and hashing
 * use only action and cause, so two errors for the same step that wrap an equal cause compare
 * equal.
 */
package payments.psd2

import app.gardafen.AuthChallengeType

class Psd2Error(
    val action: AuthChallengeType,
    override val cause: Throwable?
) : Throwable(cause) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Psd2Error) return false

        if (action != other.action) return false
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // With a null cause, the hash is 31 times action.hashCode(), plus 0.
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "Psd2Error(action=$action, cause=$cause)"
}
