/*
 * Stores a promo code through the saved promo code data source, with no validation.
 */
package invitations

internal class SavedPromoCodeWriter(invitationSavedPromoCodeDataSource: SavedPromoCodeDataSource) : PromoCodeWriter {

    private val dataSource = invitationSavedPromoCodeDataSource

    override fun execute(promoCode: String) {
        dataSource.setPromoCode(promoCode)
    }
}
