/*
 * Functional interface, so a Kotlin lambda returning Boolean can implement execute.
 */
package app.action

fun interface Executable {
    fun execute(): Boolean
}
