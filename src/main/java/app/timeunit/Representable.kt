/*
 * Types exposing a string representation, which asString returns unchanged.
 */
package app.timeunit

interface Representable {
    val representation: String
    fun asString() = representation
}
