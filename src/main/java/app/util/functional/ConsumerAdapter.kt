/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each accepted item to it.
 */
package app.util.functional

import io.reactivex.functions.Consumer as g

class ConsumerAdapter<T>(private val function: (T) -> Unit) : g<T> {
    override fun accept(item: T) {
        function.invoke(item)
    }
}
