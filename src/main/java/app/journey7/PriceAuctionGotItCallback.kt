/*
 * Got-it click handler that ignores its String and calls onAccepted.
 */
package app.journey7

class PriceAuctionGotItCallback(private val onAccepted: () -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onAccepted()
    }
}
