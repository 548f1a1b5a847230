/*
 * Kinds of auction failure; only Custom carries an optional message.
 */
package auction

sealed class AuctionFailure {
    class Custom(val message: String? = null) : AuctionFailure()
    object Timeout : AuctionFailure()
    object Network : AuctionFailure()
    object Unknown : AuctionFailure()
}
