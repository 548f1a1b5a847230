/*
 * Five single-instance states that drive the auction button's colour, content and clickability.
 */
package auction

sealed class AuctionButtonState {
    object Idle : AuctionButtonState()
    object Enabled : AuctionButtonState()
    object Loading : AuctionButtonState()
    object Success : AuctionButtonState()
    object Error : AuctionButtonState()
}
