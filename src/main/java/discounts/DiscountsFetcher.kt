/*
 * Loads discounts through DiscountsResource, which reads the cache and falls back to the API's
 * Single.
 */
package discounts

import com.cydaza.rider.domain.discounts.Discount
import io.reactivex.Single as a0_2

class DiscountsFetcher(
        private val discountsResource: DiscountsResource
) : DiscountsLoader {
    override fun execute(): a0_2<List<Discount>> {
        return discountsResource.fetchDiscounts()
    }
}
