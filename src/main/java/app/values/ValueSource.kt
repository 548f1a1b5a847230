/*
 * Exposes one read-only integer that implementers supply.
 */
package app.values

interface ValueSource {
    val value: Int
}
