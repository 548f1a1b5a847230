/*
 * Contract for a verification session that reports whether it is enabled and can be reset.
 */
package phone.verification

interface VerificationSession {
    fun isEnabled(): Boolean
    fun reset()
}
