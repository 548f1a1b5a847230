/*
 * Lists the two actions that can be sent for an offer.
 */
package counteroffer2

enum class OfferAction {
    Accept, Reject
}
