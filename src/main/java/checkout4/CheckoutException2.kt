/*
 * Sealed checkout error type: either unspecified or wrapping an underlying cause.
 */
package checkout4

sealed class CheckoutException2 : Throwable() {
    class Unspecified : CheckoutException2()
    class Wrapped(override val cause : Throwable) : CheckoutException2()
}
