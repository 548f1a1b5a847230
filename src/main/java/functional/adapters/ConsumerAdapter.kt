/*
 * Wraps a Kotlin function as an RxJava 3 Consumer that forwards each accepted value to it.
 */
package functional.adapters

import io.reactivex.rxjava3.functions.Consumer as c_2

class ConsumerAdapter(private val consumer: (Any) -> Unit) : c_2<Any> {
    override fun accept(t: Any) {
        consumer(t)
    }
}
