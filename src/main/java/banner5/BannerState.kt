package banner5

import app.sliderbanner.BannerState as BannerExpandState

/**
 * The explicit movement the banner allows at a slider stop, together with the [BannerExpandState] it refers to.
 * [Allowed] is used for the stops set by the user, [AllowedToShow] for the stops set by the system.
 */
sealed class BannerState(open val initialState: BannerExpandState) {
    /**
     * The banner does not (currently) have to show any state
     */
    data class Disallowed(override val initialState: BannerExpandState) : BannerState(initialState)

    /**
     * The banner can be a target for a state that the system wants to show
     */
    data class AllowedToShow(override val initialState: BannerExpandState) : BannerState(initialState)

    /**
     * Adds the information that the banner can be a target of a user interaction.
     */
    data class Allowed(override val initialState: BannerExpandState) : BannerState(initialState)
}
