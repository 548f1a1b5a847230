/*
 * Routes each NordaVanException case to its own hook. Every hook does nothing by default, so
 * implementers override only the cases they handle, and the rest pass silently.
 */
package app.journey7

import app.journey3.NordaVanException

interface GarraNexHandler {

    /**
     * Hook names do not match the case names. MessageError goes to onRetryableError, CodeError
     * goes to onDismissedError, and TimeoutError goes to onCancelError, so check this mapping
     * before overriding.
     */
    fun handleError(error: NordaVanException) {
        // Psd2AuthenticationError and ActionError reach no hook here and are dropped.
        when (error) {
            is NordaVanException.MessageError -> onRetryableError(error)
            is NordaVanException.MessagePopUpError -> onPaymentMethodUnavailable(error)
            is NordaVanException.CodesError -> onEstimateError(error)
            is NordaVanException.InfoError -> onAlertError(error)
            is NordaVanException.PopUpError -> onPopupError(error)
            is NordaVanException.CodeError -> onDismissedError(error)
            is NordaVanException.TimeoutError -> onCancelError(error)
            is NordaVanException.AuthenticationError.Psd2AuthenticationError,
            is NordaVanException.ActionError -> Unit
        }
    }

    fun onEstimateError(error: NordaVanException.CodesError) = Unit

    fun onPaymentMethodUnavailable(error: NordaVanException.MessagePopUpError) = Unit

    fun onRetryableError(error: NordaVanException.MessageError) = Unit

    fun onAlertError(error: NordaVanException.InfoError) = Unit

    fun onDismissedError(error: NordaVanException.CodeError) = Unit

    fun onPopupError(error: NordaVanException.PopUpError) = Unit

    fun onCancelError(error: NordaVanException.TimeoutError) = Unit
}
