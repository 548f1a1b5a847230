/*
 * Holds auction pricing limits read by Gson as cent amounts plus a currency code, and converts
 * them to an AuctionConfig. Equality and hashing cover all five fields.
 */
package app.oob

import com.cydaza.rider.domain.auction.AuctionConfig
import com.google.gson.annotations.SerializedName

class AuctionConfigOob(

    @SerializedName("recommended_price_in_cents")
    private var recommendedPriceInCents: Long,
    @SerializedName("min_price_in_cents")
    private var minPriceInCents: Long,
    @SerializedName("max_price_in_cents")
    private var maxPriceInCents: Long,
    @SerializedName("step_in_cents")
    private var stepInCents: Long,
    @SerializedName("currency")
    private var currency: String
) {

    /**
     * Arguments are passed by position as recommended, min, max, step, currency. The first four
     * are all Long, so a change in AuctionConfig's parameter order would swap values without any
     * compile error.
     */
    fun toDomain(): AuctionConfig {
        return AuctionConfig(recommendedPriceInCents, minPriceInCents, maxPriceInCents, stepInCents, currency)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuctionConfigOob) return false

        // Amounts are compared as exact cent values, so 1500 and 1501 differ. No tolerance is
        // applied.
        if (recommendedPriceInCents != other.recommendedPriceInCents) return false
        if (minPriceInCents != other.minPriceInCents) return false
        if (maxPriceInCents != other.maxPriceInCents) return false
        if (stepInCents != other.stepInCents) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the 64 bits into an Int by XOR-ing the high and low halves. A small
        // value such as 1500 hashes to 1500.
        var result = recommendedPriceInCents.hashCode()
        result = 31 * result + minPriceInCents.hashCode()
        result = 31 * result + maxPriceInCents.hashCode()
        result = 31 * result + stepInCents.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuctionConfigOob(recommendedPriceInCents=$recommendedPriceInCents, minPriceInCents=$minPriceInCents, maxPriceInCents=$maxPriceInCents, stepInCents=$stepInCents, currency=$currency)"
    }

}
