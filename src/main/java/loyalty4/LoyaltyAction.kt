/*
 * Action tied to a loyalty element; active is false only for None.
 */
package loyalty4

sealed class LoyaltyAction {
    val active: Boolean = this !is None

    data object Loyalty : LoyaltyAction()

    data class WebLink(val url: String) : LoyaltyAction()

    data object None : LoyaltyAction()
}
