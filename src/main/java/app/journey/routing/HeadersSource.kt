/*
 * Contract for a header map whose values may be null.
 */
package app.journey.routing

interface HeadersSource {
    val headers: Map<String, String?>
}
