/*
 * Contract for loading the list of discounts as one Single.
 */
package discounts

import com.cydaza.rider.domain.discounts.Discount
import io.reactivex.Single as a0_2

interface DiscountsLoader {
    fun execute() : a0_2<List<Discount>>
}
