/*
 * A single-method contract that answers a yes-or-no question about the app build.
 */
package app.chatroom

fun interface AppBuildChecker {
    fun execute(): Boolean
}
