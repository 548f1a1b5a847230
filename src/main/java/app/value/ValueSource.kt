/*
 * Common contract for objects that expose a single string value.
 */
package app.value

interface ValueSource {
    val value: String
}
