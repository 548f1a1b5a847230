package creditstate

/**
 * One-off events the credit history screen shows.
 */
sealed class CreditViewEvent {
    data class ShowMessage(val message: String) : CreditViewEvent()
}
