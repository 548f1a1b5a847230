/*
 * Declares code redemption as a Completable and the discount list as a Single.
 */
package discounts

import com.cydaza.rider.domain.discounts.Discount
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface DiscountsApi {
    fun redeem(code: String): b_2
    val discounts: a0_2<List<Discount>>
}
