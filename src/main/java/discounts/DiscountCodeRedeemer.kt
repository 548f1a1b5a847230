/*
 * Redeems a code through DiscountsResource, which also clears cached discounts after success.
 */
package discounts

import io.reactivex.Completable as b_2

class DiscountCodeRedeemer(
        private val discountsResource: DiscountsResource
) : DiscountCodeSource {
    override fun redeem(code: String): b_2 {
        return discountsResource.redeem(code)
    }
}
