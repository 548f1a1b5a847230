/*
 * Wraps a no-argument Kotlin function as an RxJava 3 Action that calls it when run.
 */
package functional.adapters

import io.reactivex.rxjava3.functions.Action as a_2

class RunnableAdapter(private val action: () -> Unit) : a_2 {
    override fun run() {
        action()
    }
}
