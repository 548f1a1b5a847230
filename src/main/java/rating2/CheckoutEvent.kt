package rating2

/**
 * One-off events the isolated rating sheet receives from RatingViewModel.
 */
sealed class CheckoutEvent {
    object ShowMessageEvent : CheckoutEvent()
}
