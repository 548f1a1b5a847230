/*
 * Labels a route point's role as origin, intermediate stop or destination.
 */
package app.journey.ui2

enum class RoutePointKind { ORIGIN, INTERMEDIATE, DESTINATION }
