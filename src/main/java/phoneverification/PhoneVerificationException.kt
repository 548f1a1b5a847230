/*
 * Closed set of failures for phone verification. Each case is a singleton object, so callers can
 * match on it with an exhaustive when.
 */
package phoneverification

sealed class PhoneVerificationException : Throwable() {

    object InvalidCodeError : PhoneVerificationException()
    object RateLimitedError : PhoneVerificationException()
    object UnknownVerificationError : PhoneVerificationException()
}
