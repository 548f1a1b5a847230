/*
 * Maps a domain Discount to a DiscountUI, turning its details into an immutable list.
 */
package vouchers

import com.cydaza.rider.domain.discounts.Discount
import kotlinx.collections.immutable.toImmutableList

fun Discount.toDiscountUI(): DiscountUI =
    DiscountUI(id, title, subtitle, details.toImmutableList())
