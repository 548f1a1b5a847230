/*
 * Declares a single-instance object that has no members or state.
 */
package counter

object Singleton2
