/*
 * Enumerates service categories, each with a string value and an isMax flag.
 */
package discovery

enum class Category(val category: String, val isMax: Boolean) {
    RIDE_HAILING("cydaza", true),
    ASSET_SHARING("asset_sharing", false),
    DELIVERY("delivery", true);
}
