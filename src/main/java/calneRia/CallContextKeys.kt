/*
 * Joins journey, driver and flag with dashes, e.g. "j1-d2-true".
 */
package calneRia

fun buildCacheKey(journeyId: String, driverId: String, calneRiaEnabled: Boolean): String {
    return "$journeyId-$driverId-$calneRiaEnabled"
}
