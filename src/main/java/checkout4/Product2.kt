/*
 * Models one selectable product: its display data in VisualData, optional pricing in Price2, and
 * the values Product2 exposes through NordaVanUIInfo. Most interface properties are getters that
 * read price or visualData again on each access. summaryDescription and tracking are read once,
 * when the object is built. When price is null, price-based values fall back to null or false.
 * Every type here gets field-by-field equals, hashCode and toString. The two enums map incoming
 * text to a constant and use a fixed default when nothing matches.
 */
package checkout4

import app.estimation.ComplianceInfo
import app.journey.state2.ServiceType
import com.cydaza.rider.domain.auction.AuctionConfig
import com.cydaza.rider.domain.estimate.EstimatedVehiclePaymentConfig
import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.pricing.Breakdown
import com.cydaza.rider.domain.refinements.PopupDisplay
import journey.creation.NordaVanUIInfo
import java.util.Date

/**
 * Product model with its visual data and price.
 */
public class Product2(
    public override val id: String,
    public override val groupId: String,
    public override val name: String,
    public override val description: String?,
    public val visualData: VisualData,
    public override val ttlInSeconds: Int?,
    public override val auctionConfig: AuctionConfig?,
    private val onboardingKey: String?,
    public override val reserveMinTimeFromRequest: Long?,
    public override val complianceInfo: ComplianceInfo?,
    public override val paymentConfig: EstimatedVehiclePaymentConfig?,
    public override val popupDisplay: PopupDisplay?,
    public override val serviceType: ServiceType,
    public val price: Price2?,
    override val credit: Boolean,
    public val etaForTracking: String,
    override val receivedAtLocalTime: Long
) : NordaVanUIInfo {

    /**
     * The only mutable state in Product2. It starts as null and is left out of equals, hashCode
     * and toString, so setting it never changes equality or the hash of a product already stored
     * in a set or map.
     */
    override var priceDisclaimer: String? = null

    /**
     * Holds the same value for every instance and is set once; no constructor argument feeds it.
     */
    override val distanceFormatted: String = ""
    // Getters
    public fun getOnboardingKey(): String? = onboardingKey
    /**
     * Returns the same reference as the public visualData property, so both give the same
     * VisualData.
     */
    public fun getVisualDataValue(): VisualData = visualData
    // Helpers
    public fun hasPopupDisplay(): Boolean = popupDisplay != null

    // Mapping to extract amount
    override val finalPrice: Int?
        get() = price?.getTotalPriceInCents() ?: this.getTotalAmount()

    /**
     * Read from price on every access; it is null when price is null or price carries no currency.
     */
    override val currency: String?
        get() = price?.getCurrency3()

    /**
     * Declared nullable for the interface, but Summary.getTitle returns a non-null String, so this
     * is non-null in practice.
     */
    override val summaryTitle: String?
        get() = visualData.getSummary().getTitle()

    /**
     * Has no custom getter, unlike its neighbours, so it is read once during construction. Summary
     * fields are vals, so the stored value keeps matching the summary.
     */
    override val summaryDescription: String = visualData.getSummary().getSubtitle()

    /**
     * Null when the summary has no image URL.
     */
    override val summaryImageUrl: String?
        get() = visualData.getSummary().getImageUrl()

    /**
     * Comes from the display summary, not from price, so it is present even when price is null and
     * may not match finalPrice.
     */
    override val formattedPrice: String?
        get() = visualData.getSummary().getPriceFormatted()

    /**
     * Null when price is null or price holds no keepPriceRadio.
     */
    override val keepPriceRadio: Int?
        get() = price?.getKeepPriceRadio2()

    /**
     * Null when price is null or price holds no cancellation window.
     */
    override val freeTimeToCancelInSeconds: Int?
        get() = price?.getFreeTimeToCancelInSeconds2()

    /**
     * Passes price breakdowns through. getTotalAmount also searches this same list.
     */
    override val priceBreakdowns: List<Breakdown>?
        get() = price?.getBreakdowns()

    /**
     * Maps each tag to its text and keeps the order. Null tags give null and an empty list gives
     * an empty list. Style and expiredAt are not used here, so a tag is listed whatever its expiry
     * date.
     */
    override val tagsName: List<String>?
        get() = visualData.getTags()?.map { it.getText() }

    /**
     * Falls back to false when price is null, so a missing price reads the same as an explicit
     * false.
     */
    override val noisyPrice: Boolean
        get() = price?.getNoisyPrice2() ?: false

    /**
     * Same fallback as noisyPrice: false when price is null.
     */
    override val noisyOptimus: Boolean
        get() = price?.getNoisyOptimus2() ?: false

    /**
     * Tests only whether a Surge object exists, so a Surge whose amount and percentage are both
     * null still counts as a surge.
     */
    override val hasSurge: Boolean
        get() = price?.getSurge() != null

    /**
     * Built once in the constructor, so tracking keeps the values present at construction. The
     * surge fields are turned into strings, for example percentage 1.5 gives "1.5" and amount 250
     * gives "250". Each surge field is null when price, surge or that field is missing.
     */
    override val tracking: NordaVanUIInfo.TrackingInfo = NordaVanUIInfo.TrackingInfo(
        etaForTracking,
        price?.getTotalPriceInCents(),
        price?.getCurrency3(),
        price?.getSurge()?.getPercentage()?.toString(),
        price?.getSurge()?.getAmount()?.toString()
    )

    /**
     * Finds the first breakdown whose kind is of type SupplementType.Total and returns its amount.
     * finalPrice uses it as a fallback when totalPriceInCents is null. For example, with
     * totalPriceInCents null and breakdowns [fee, Total amount 1250], finalPrice is 1250. It
     * returns null when price is null, when there are no breakdowns, or when no breakdown is
     * Total.
     */
    public fun getTotalAmount(): Int? {
        return price?.getBreakdowns()
            ?.firstOrNull { it.kind is SupplementType.Total }
            ?.amount
    }

    /**
     * Value equality over all seventeen constructor values. Nested values are compared with their
     * own equals, so visualData and price are compared field by field, not by reference.
     */
    public override fun equals(other: Any?): Boolean {
        // A shortcut for comparing an instance with itself; the field checks below give the same
        // result.
        if (this === other) return true
        // Product2 is final, as Kotlin classes are by default, so this type check also rules out
        // subclasses with a different notion of equality.
        if (other !is Product2) return false

        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (visualData != other.visualData) return false
        if (ttlInSeconds != other.ttlInSeconds) return false
        if (auctionConfig != other.auctionConfig) return false
        if (onboardingKey != other.onboardingKey) return false
        if (reserveMinTimeFromRequest != other.reserveMinTimeFromRequest) return false
        if (complianceInfo != other.complianceInfo) return false
        if (paymentConfig != other.paymentConfig) return false
        if (popupDisplay != other.popupDisplay) return false
        if (serviceType != other.serviceType) return false
        if (price != other.price) return false
        if (credit != other.credit) return false
        if (etaForTracking != other.etaForTracking) return false
        if (receivedAtLocalTime != other.receivedAtLocalTime) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, in the same order, so equal products always
     * give equal hashes. Each step multiplies the running value by 31 before adding the next
     * field, so field order matters, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + visualData.hashCode()
        result = 31 * result + (ttlInSeconds?.hashCode() ?: 0)
        result = 31 * result + (auctionConfig?.hashCode() ?: 0)
        result = 31 * result + (onboardingKey?.hashCode() ?: 0)
        result = 31 * result + (reserveMinTimeFromRequest?.hashCode() ?: 0)
        result = 31 * result + (complianceInfo?.hashCode() ?: 0)
        result = 31 * result + (paymentConfig?.hashCode() ?: 0)
        result = 31 * result + (popupDisplay?.hashCode() ?: 0)
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + credit.hashCode()
        result = 31 * result + etaForTracking.hashCode()
        result = 31 * result + receivedAtLocalTime.hashCode()
        return result
    }

    /**
     * The label is "Product", not the class name. Nested toString methods do the same, for example
     * "Selected", "Tag" and "Price". Values are printed through their own toString, so the nested
     * types show their fields in full.
     */
    public override fun toString(): String {
        return "Product(id=$id, groupId=$groupId, name=$name, description=$description, " +
            "visualData=$visualData, ttlInSeconds=$ttlInSeconds, auctionConfig=$auctionConfig, " +
            "onboardingKey=$onboardingKey, reserveMinTimeFromRequest=$reserveMinTimeFromRequest, " +
            "complianceInfo=$complianceInfo, paymentConfig=$paymentConfig, popupDisplay=$popupDisplay, " +
            "serviceType=$serviceType, price=$price, " +
            "credit=$credit, etaForTracking=$etaForTracking, receivedAtLocalTime=$receivedAtLocalTime)"
    }

    /**
     * Visual data for product display
     */
    public class VisualData(
        private val size: Size2,
        private val selected: SelectedOption,
        private val unselected: Unselected,
        private val summary: Summary,
        private val tags: List<Tag2>?
    ) {
        // Getters
        public fun getSize(): Size2 = size
        /**
         * VisualData exposes its private constructor values only through these getters, which
         * return the stored objects directly.
         */
        public fun getSelected(): SelectedOption = selected
        public fun getUnselected(): Unselected = unselected
        public fun getSummary(): Summary = summary
        public fun getTags(): List<Tag2>? = tags

        /**
         * tags is compared with List equality, so both lists must hold equal Tag2 values in the
         * same order. Both null counts as equal, but null and an empty list do not.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VisualData) return false

            if (size != other.size) return false
            if (selected != other.selected) return false
            if (unselected != other.unselected) return false
            if (summary != other.summary) return false
            if (tags != other.tags) return false

            return true
        }

        /**
         * A null tags list adds 0, the same contribution as any other null field in these hash
         * chains.
         */
        public override fun hashCode(): Int {
            var result = size.hashCode()
            result = 31 * result + selected.hashCode()
            result = 31 * result + unselected.hashCode()
            result = 31 * result + summary.hashCode()
            result = 31 * result + (tags?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "VisualData(size=$size, selected=$selected, unselected=$unselected, summary=$summary, tags=$tags)"
        }

        /**
         * Size enum with a case-insensitive lookup by value, defaulting to Medium
         */
        public enum class Size2(private val value: String) {
            /**
             * Each constant carries a short code that fromValue matches against; the code differs
             * from the constant's name.
             */
            Medium("m"),
            Large("l");

            public fun getValue(): String = value

            public companion object {
                /**
                 * Compares the input with each constant's code, ignoring case, and not with the
                 * constant's name. For example, "L" gives Large, but "Large" gives Medium because
                 * it matches no code. Empty or unknown input also gives Medium.
                 */
                public fun fromValue(value: String): Size2 {
                    return Size2.entries.find { it.getValue().equals(value, ignoreCase = true) } ?: Medium
                }
            }
        }

        /**
         * Selected option
         */
        public class SelectedOption(
            private val headerText: String,
            private val headerDescription: String?,
            private val bodyTextPrimary: String,
            private val bodyTextSecondary: String?,
            private val bodyDescriptionPrimary: String,
            private val bodyDescriptionSecondary: String?,
            private val imageUrl: String?
        ) {
            // Getters
            public fun getHeaderText(): String = headerText
            /**
             * The optional header line; the header text above it is required.
             */
            public fun getHeaderDescription(): String? = headerDescription
            public fun getBodyTextPrimary(): String = bodyTextPrimary
            public fun getBodyTextSecondary(): String? = bodyTextSecondary
            public fun getBodyDescriptionPrimary(): String = bodyDescriptionPrimary
            public fun getBodyDescriptionSecondary(): String? = bodyDescriptionSecondary
            public fun getImageUrl(): String? = imageUrl

            /**
             * Compares all seven display strings; any difference, including null versus a value,
             * makes the options unequal.
             */
            public override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SelectedOption) return false

                if (headerText != other.headerText) return false
                if (headerDescription != other.headerDescription) return false
                if (bodyTextPrimary != other.bodyTextPrimary) return false
                if (bodyTextSecondary != other.bodyTextSecondary) return false
                if (bodyDescriptionPrimary != other.bodyDescriptionPrimary) return false
                if (bodyDescriptionSecondary != other.bodyDescriptionSecondary) return false
                if (imageUrl != other.imageUrl) return false

                return true
            }

            /**
             * Nullable fields add 0 when null, so an option with all optional texts null hashes
             * only its three required strings.
             */
            public override fun hashCode(): Int {
                var result = headerText.hashCode()
                result = 31 * result + (headerDescription?.hashCode() ?: 0)
                result = 31 * result + bodyTextPrimary.hashCode()
                result = 31 * result + (bodyTextSecondary?.hashCode() ?: 0)
                result = 31 * result + bodyDescriptionPrimary.hashCode()
                result = 31 * result + (bodyDescriptionSecondary?.hashCode() ?: 0)
                result = 31 * result + (imageUrl?.hashCode() ?: 0)
                return result
            }

            /**
             * The label is "Selected", which differs from the class name SelectedOption.
             */
            public override fun toString(): String {
                return "Selected(headerText=$headerText, headerDescription=$headerDescription, " +
                    "bodyTextPrimary=$bodyTextPrimary, bodyTextSecondary=$bodyTextSecondary, " +
                    "bodyDescriptionPrimary=$bodyDescriptionPrimary, bodyDescriptionSecondary=$bodyDescriptionSecondary, " +
                    "imageUrl=$imageUrl)"
            }
        }

        /**
         * Unselected option
         */
        public class Unselected(
            private val textPrimary: String,
            private val textSecondary: String?,
            private val description: String
        ) {
            // Getters
            public fun getTextPrimary(): String = textPrimary
            public fun getTextSecondary(): String? = textSecondary
            /**
             * Returns the description field; the name differs from the field.
             */
            public fun getDescription2(): String = description

            /**
             * All three texts must match, including the optional secondary text.
             */
            public override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Unselected) return false

                if (textPrimary != other.textPrimary) return false
                if (textSecondary != other.textSecondary) return false
                if (description != other.description) return false

                return true
            }

            /**
             * Same 31-multiplier scheme as the other types, with textSecondary adding 0 when null.
             */
            public override fun hashCode(): Int {
                var result = textPrimary.hashCode()
                result = 31 * result + (textSecondary?.hashCode() ?: 0)
                result = 31 * result + description.hashCode()
                return result
            }

            public override fun toString(): String {
                return "Unselected(textPrimary=$textPrimary, textSecondary=$textSecondary, description=$description)"
            }
        }

        /**
         * Summary
         */
        public class Summary(
            private val title: String,
            private val subtitle: String,
            private val imageUrl: String?,
            private val priceFormatted: String
        ) {
            // Getters
            public fun getTitle(): String = title
            public fun getSubtitle(): String = subtitle
            public fun getImageUrl(): String? = imageUrl
            public fun getPriceFormatted(): String = priceFormatted

            /**
             * imageUrl is the only nullable field, so two summaries that differ only in a missing
             * versus present image are unequal.
             */
            public override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Summary) return false

                if (title != other.title) return false
                if (subtitle != other.subtitle) return false
                if (imageUrl != other.imageUrl) return false
                if (priceFormatted != other.priceFormatted) return false

                return true
            }

            /**
             * The order title, subtitle, imageUrl, priceFormatted matches equals.
             */
            public override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + subtitle.hashCode()
                result = 31 * result + (imageUrl?.hashCode() ?: 0)
                result = 31 * result + priceFormatted.hashCode()
                return result
            }

            public override fun toString(): String {
                return "Summary(title=$title, subtitle=$subtitle, " +
                    "imageUrl=$imageUrl, priceFormatted=$priceFormatted)"
            }
        }

        /**
         * Tag
         */
        public class Tag2(
            private val text: String,
            private val style: TagStyle,
            private val expiredAt: Date?
        ) {
            // Getters
            public fun getText(): String = text
            /**
             * Non-null: a tag always has a style, and TagStyle.fromName gives a default for
             * unknown names.
             */
            public fun getStyle(): TagStyle = style
            public fun getExpiredAt(): Date? = expiredAt

            /**
             * expiredAt is compared with Date equality, which compares the millisecond instant, so
             * two Date objects for the same moment are equal.
             */
            public override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Tag2) return false

                if (text != other.text) return false
                if (style != other.style) return false
                if (expiredAt != other.expiredAt) return false

                return true
            }

            /**
             * A tag with no expiry adds 0 for that field.
             */
            public override fun hashCode(): Int {
                var result = text.hashCode()
                result = 31 * result + style.hashCode()
                result = 31 * result + (expiredAt?.hashCode() ?: 0)
                return result
            }

            public override fun toString(): String {
                return "Tag(text=$text, style=$style, expiredAt=$expiredAt)"
            }

            /**
             * TagStyle enum with a case-insensitive lookup by name, defaulting to Featured
             */
            public enum class TagStyle {
                /**
                 * The fallback constant returned by fromName when no name matches.
                 */
                Featured,
                Positive,
                Negative,
                Promotion,
                Warning;

                public companion object {
                    /**
                     * Matches the constant name itself, ignoring case, unlike Size2.fromValue,
                     * which matches a code. For example, "warning" gives Warning, while "alert" or
                     * an empty string gives Featured.
                     */
                    public fun fromName(name: String): TagStyle {
                        return TagStyle.entries.find { it.name.equals(name, ignoreCase = true) } ?: Featured
                    }
                }
            }
        }
    }

    /**
     * Price
     */
    public class Price2(
        private val breakdowns: List<Breakdown>?,  // Domain API type
        private val totalPriceInCents: Int?,
        private val currency: String?,
        private val freeTimeToCancelInSeconds: Int?,
        private val keepPriceRadio: Int?,
        private val noisyPrice: Boolean,
        private val noisyOptimus: Boolean,
        private val surge: Surge?
    ) {
        // Getters
        public fun getBreakdowns(): List<Breakdown>? = breakdowns  // Domain API getter
        /**
         * The total in cents; finalPrice reads this first and falls back to the Total breakdown
         * only when it is null.
         */
        public fun getTotalPriceInCents(): Int? = totalPriceInCents
        /**
         * Returns the currency field; the name differs from the field.
         */
        public fun getCurrency3(): String? = currency
        public fun getFreeTimeToCancelInSeconds2(): Int? = freeTimeToCancelInSeconds
        public fun getKeepPriceRadio2(): Int? = keepPriceRadio
        public fun getNoisyPrice2(): Boolean = noisyPrice
        public fun getNoisyOptimus2(): Boolean = noisyOptimus
        public fun getSurge(): Surge? = surge

        /**
         * breakdowns is compared with List equality, so the result depends on Breakdown's own
         * equals and on element order.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price2) return false

            if (breakdowns != other.breakdowns) return false
            if (totalPriceInCents != other.totalPriceInCents) return false
            if (currency != other.currency) return false
            if (freeTimeToCancelInSeconds != other.freeTimeToCancelInSeconds) return false
            if (keepPriceRadio != other.keepPriceRadio) return false
            if (noisyPrice != other.noisyPrice) return false
            if (noisyOptimus != other.noisyOptimus) return false
            if (surge != other.surge) return false

            return true
        }

        /**
         * This chain starts from breakdowns, or 0 when it is null, instead of from a non-null
         * field as the other types do.
         */
        public override fun hashCode(): Int {
            var result = breakdowns?.hashCode() ?: 0
            result = 31 * result + (totalPriceInCents?.hashCode() ?: 0)
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (freeTimeToCancelInSeconds?.hashCode() ?: 0)
            result = 31 * result + (keepPriceRadio?.hashCode() ?: 0)
            result = 31 * result + noisyPrice.hashCode()
            result = 31 * result + noisyOptimus.hashCode()
            result = 31 * result + (surge?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            return "Price(breakdowns=$breakdowns, totalPriceInCents=$totalPriceInCents, " +
                "currency=$currency, freeTimeToCancelInSeconds=$freeTimeToCancelInSeconds, " +
                "keepPriceRadio=$keepPriceRadio, noisyPrice=$noisyPrice, noisyOptimus=$noisyOptimus, surge=$surge)"
        }

        /**
         * Surge
         */
        public class Surge(
            private val amount: Int?,
            private val percentage: Double?
        ) {
            // Getters
            public fun getAmount(): Int? = amount
            /**
             * A Double, so Product2.tracking prints it with Double.toString, for example 1.5 gives
             * "1.5".
             */
            public fun getPercentage(): Double? = percentage

            /**
             * Both fields are optional; two Surge values with both fields null are equal.
             */
            public override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Surge) return false

                if (amount != other.amount) return false
                if (percentage != other.percentage) return false

                return true
            }

            /**
             * A Surge with both fields null hashes to 0.
             */
            public override fun hashCode(): Int {
                var result = amount?.hashCode() ?: 0
                result = 31 * result + (percentage?.hashCode() ?: 0)
                return result
            }

            public override fun toString(): String {
                return "Surge(amount=$amount, percentage=$percentage)"
            }
        }
    }
}
