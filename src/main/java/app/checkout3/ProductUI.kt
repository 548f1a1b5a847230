/*
 * Immutable display model for one checkout product, holding preformatted price strings, subtitles
 * for the selected and unselected states, optional tags and an optional auction price range;
 * nested types carry tag styling and auction amounts in cents.
 */
package app.checkout3
import kotlinx.collections.immutable.ImmutableList


/**
 * Only the trailing fields have defaults, with receivedAtLocalTime at 0 and the rest null or
 * false.
 */
data class ProductUI(
    val id: String,
    val name: String,
    val imageUrl: String,
    val defaultImage: Int,
    val description: String?,
    val formattedPriceWithDiscount: String?,
    val formattedSuperscriptedPart: String?,
    val formattedBasePrice: String,
    val subtitleSelected: String,
    val subtitleSelectedHighlight: String?,
    val subtitleUnselected: String,
    val tags: ImmutableList<Tag>? = null,
    val additionalPriceDescription: String? = null,
    val complianceInfoRemainingTime: Long? = null,
    val receivedAtLocalTime: Long = 0,
    val hasPopupInformation: Boolean = false,
    val auctionConfig: AuctionConfig? = null,
    val onboardingKey: String? = null,
){
    data class Tag(
        val text: String,
        val style: TagStyle
    ){
        enum class TagStyle {
            /**
             * fromName compares input against these constant names, so renaming a constant changes
             * which strings resolve.
             */
            Featured,  Positive, Negative, Promotion, Warning;
            companion object {
                // Case-insensitive lookup by constant name; null when nothing matches
                fun fromName(value: String): TagStyle?  =  entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            }
        }
    }

    /**
     * Amounts are Long cents with currency kept separately, and no ordering of min, recommended
     * and max is enforced here.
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
