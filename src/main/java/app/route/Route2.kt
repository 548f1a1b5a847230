/*
 * A fetched route: its path as a String and an ETA in minutes.
 */
package app.route

data class Route(val path: String, val etaInMinutes: Int)
