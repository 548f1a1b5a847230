/*
 * Three kinds of journey stop: origin, destination and intermediate.
 */
package app.analytics.journey5

internal enum class StopType {
    ORIGIN, DESTINATION, INTERMEDIATE
}
