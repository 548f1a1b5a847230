package analytics2

/**
 * The constructor string is the propertyName that gets reported. Being data objects, these keys
 * are singletons with stable equality, which suits them as map keys.
 */
sealed class AnalyticsPropertyKey(private val value: String) : AnalyticsPropertyName(value) {
    /**
     * Identifier of the ad campaign.
     */
    data object CampaignId : AnalyticsPropertyKey("campaign_id")

    /**
     * Slug of the ad campaign.
     */
    data object Slug : AnalyticsPropertyKey("campaign_slug")

    /**
     * Current journey identifier.
     */
    data object JourneyId : AnalyticsPropertyKey("journey_id")

    /**
     * Screen where the ad is displayed.
     */
    data object ScreenDisplayed : AnalyticsPropertyKey("screen_displayed")

    /**
     * Whether the ad has an action.
     */
    data object IsInteractive : AnalyticsPropertyKey("is_interactive")

    /**
     * Identifier of the creative used in the ad campaign.
     */
    data object Creative : AnalyticsPropertyKey("creative")
}
