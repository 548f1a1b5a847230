/*
 * Returns the data source's saved promo code, or null when none is saved.
 */
package invitations

internal class SavedPromoCodeReader(invitationSavedPromoCodeDataSource: SavedPromoCodeDataSource) : PromoCodeSource {

    private val dataSource = invitationSavedPromoCodeDataSource

    override fun execute(): String? = dataSource.getSavedPromoCode()
}
