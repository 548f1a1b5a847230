package app.sliderbanner

/**
 * Each state carries the progress value its animation targets; EXPANDED and HIDDEN share 0, so
 * they differ only in height.
 */
enum class BannerState(val stateTarget: Float) {
    EXPANDED(0f), COLLAPSED(1f), HIDDEN(0f)
}
