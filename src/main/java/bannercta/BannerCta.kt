package bannercta

/**
 * A banner's call to action: whether it is anchored to the banner itself, and what a tap on it
 * does.
 */
class BannerCta(
    val anchored: Boolean,
    val onClick: () -> Unit,
)
