/*
 * Implements DiscountsApi over the remote API definition. Redeeming wraps the code in a
 * DiscountVoucher and claims it. Reading discounts fetches the list, logs any failure and unwraps
 * the response model into domain objects.
 */
package app.discounts

import com.cydaza.rider.data.discounts.DiscountException
import com.cydaza.rider.data.discounts.DiscountsApiDefinition
import com.cydaza.rider.data.discounts.extractDiscountApiError
import com.cydaza.rider.domain.discounts.Discount
import discounts.DiscountsApi
import logging3.loggerOf
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

internal class DiscountsRepository(
        private val api: DiscountsApiDefinition
) : DiscountsApi {

    /**
     * Errors that carry a structured API error become DiscountException. All other errors pass
     * through unchanged.
     */
    override fun redeem(code: String): b_2 = api.claimDiscount(DiscountVoucher(code)).onErrorResumeNext(::toDiscountError)

    /**
     * This is a getter, so each read calls getDiscounts() again and returns a new Single.
     */
    override val discounts: a0_2<List<Discount>>
            get() = api.getDiscounts().doOnError { loggerOf(this).error("Error getting discounts") }.map { it.model.toDiscounts() }

    companion object {
        private fun toDiscountError(throwable: Throwable): b_2 {
            // Builds the exception from the error's detail code and constraint. It falls back to
            // the original throwable when extraction yields null.
            return throwable.extractDiscountApiError()?.let { error ->
                b_2.error(DiscountException(error.detail.code, error.detail.constraint))
            } ?: b_2.error(throwable)
        }
    }
}
