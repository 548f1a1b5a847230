package banner5

/**
 * The banner state at the current slider position
 */
data class BannerTransitionState(
    /** The banner's current height */
    val bannerTransitionHeight: Float,
    /** The banner's state progress at the current slider position */
    val bannerStateProgress: Float,
    /** The possible target state for the banner */
    val bannerExplicitMovement: BannerState)
