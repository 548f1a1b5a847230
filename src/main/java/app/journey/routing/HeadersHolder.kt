/*
 * Lets a component expose the HeadersSource that supplies its headers.
 */
package app.journey.routing

interface HeadersHolder {
    val headersSource: HeadersSource
}
