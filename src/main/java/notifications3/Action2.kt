/*
 * Declares a parameterless action that is invoked as a function.
 */
package notifications3

interface Action2 {

    operator fun invoke()
}
