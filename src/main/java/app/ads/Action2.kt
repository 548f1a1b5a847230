/*
 * Declares a single-method callback that takes no arguments and returns nothing.
 */
package app.ads

fun interface Action2 {
    fun execute()
}
