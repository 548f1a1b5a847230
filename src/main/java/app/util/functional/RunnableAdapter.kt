/*
 * Wraps a Kotlin lambda as an RxJava Action, so that run simply invokes it.
 */
package app.util.functional

import io.reactivex.functions.Action as a_2

class RunnableAdapter(private val action: () -> Unit) : a_2 {
    override fun run() {
        action.invoke()
    }
}
