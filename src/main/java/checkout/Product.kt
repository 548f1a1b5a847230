/*
 * Immutable checkout product model: selected and unselected display texts plus optional auction
 * price settings; data-class equality and copy cover every field, nested ones included.
 */
package checkout

import app.ui.tag.TagData
import kotlinx.collections.immutable.ImmutableList

/**
 * A null auctionConfig, description or onboardingKey means the product lacks that data.
 */
data class Product(
    val id: String,
    val name: String,
    val description: String?,
    val visualData: VisualData,
    val auctionConfig: AuctionConfig?,
    val onboardingKey: String?,
    val isSpecial: Boolean,
    val receivedAtLocalTime: Long,
    val complianceInfoRemainingTime: Long?,
) {

    /**
     * tags may be null, and otherwise cannot be modified through this ImmutableList reference.
     */
    data class VisualData(
        val imageUrl: String?,
        val selected: Selected,
        val tags: ImmutableList<TagData>?,
        val unselected: Unselected,
        val large: Boolean,
    ) {
        /**
         * Only the header, primary body text and primary body description are required here.
         */
        data class Selected(
            val headerText: String,
            val headerDescription: String?,
            val bodyTextPrimary: String,
            val bodyTextSecondary: String?,
            val bodyDescriptionPrimary: String,
            val bodyDescriptionSecondary: String?,
        )

        data class Unselected(
            val textPrimary: String,
            val textSecondary: String?,
            val description: String,
        )
    }

    /**
     * Amounts are whole cents as Long, with currency kept separately.
     */
    data class AuctionConfig(
        val recommendedPriceInCents: Long,
        val minPriceInCents: Long,
        val maxPriceInCents: Long,
        val stepInCents: Long,
        val currency: String,
        val currentAmountInCents: Long,
    )
}
