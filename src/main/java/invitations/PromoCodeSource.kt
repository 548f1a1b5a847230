/*
 * Contract for reading a promo code; the result may be null.
 */
package invitations

interface PromoCodeSource {
    fun execute(): String?
}
