package app.mibenix.journey

/**
 * Every rating event sent by MibeNixRatingPresenter passes ASSET_SHARING as its origin.
 */
enum class MibeNixOrigin(val value: String) {
    ASSET_SHARING("asset_sharing")
}
