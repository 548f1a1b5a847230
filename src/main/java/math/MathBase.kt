/*
 * Declares an empty open class with no members or state.
 */
package math

open class MathBase
