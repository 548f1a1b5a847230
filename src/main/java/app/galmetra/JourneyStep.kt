package app.galmetra

/**
 * Steps of the journey flow, each identified by [value].
 */
sealed class JourneyStep(val value: String) {
    /**
     * Each step is identified by a fixed [value] string.
     */
    data object Checkout : JourneyStep("checkout")
    data object PupSelection : JourneyStep("pup_selection")
    data object PostCheckout : JourneyStep("post_checkout")
}
