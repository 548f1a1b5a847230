/*
 * Contract for redeeming a discount code, completing when redemption finishes.
 */
package discounts

import io.reactivex.Completable as b_2

interface DiscountCodeSource {
    fun redeem(code: String): b_2
}
