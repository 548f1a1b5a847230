package app.sliderbanner

/**
 * Enumerates six banner expand states, including user-prefixed expand and collapse variants, plus
 * HIDDEN and KEEP.
 */
enum class BannerExpandState {
    EXPANDED, COLLAPSED, USER_EXPANDED, USER_COLLAPSED, HIDDEN, KEEP
}
