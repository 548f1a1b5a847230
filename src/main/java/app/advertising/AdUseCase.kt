/*
 * Lists the ad contexts, each carrying the string kept in rawValue.
 */
package app.advertising

enum class AdUseCase(val rawValue: String) {
    HOME("home"),
    RIDE_HAILING("ride_hailing"),
    ASSET_SHARING("asset_sharing"),
    LOGISTICS("logistics")
}
