package discounts

import com.cydaza.rider.domain.discounts.Discount
import wl0.a0_2
import wl0.b_2

/**
 * Remote calls behind DiscountsResource; discounts serves as the cache fallback.
 */
interface DiscountsApi {
    fun redeem(code: String): b_2
    val discounts: a0_2<List<Discount>>
}
