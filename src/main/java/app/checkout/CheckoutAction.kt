/*
 * Every variant is a singleton except Custom, whose track id, action id and deeplink may each be
 * null.
 */
package app.checkout

/**
 * What the checkout's primary button does.
 */
sealed class CheckoutAction {
    data object Order : CheckoutAction()
    data object WaitForTos : CheckoutAction()

    /**
     * Nested sealed, so a when can match all errors at once.
     */
    sealed class Error : CheckoutAction() {
        data object ReservationOnly : Error()
        data object NoVehicles : Error()
        data object ReservationUnavailable : Error()
        data object NoService : Error()
        data object Generic : Error()
        data class Custom(val trackId: String?, val actionId: String?, val deeplink: String?) : Error()
    }
}
