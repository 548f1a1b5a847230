/*
 * Contract for saving a promo code; null cannot be passed.
 */
package invitations

interface PromoCodeWriter {
    fun execute(promoCode: String)
}
