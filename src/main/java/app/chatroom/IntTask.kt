/*
 * Single-method contract for a task that runs and returns an Int.
 */
package app.chatroom

interface IntTask {
    fun execute():Int
}
