package auction

/**
 * What the auction price input shows. Default puts the input back to its starting price, as after
 * a bid that failed.
 */
sealed class PriceInputState {
    class Default : PriceInputState()
}
