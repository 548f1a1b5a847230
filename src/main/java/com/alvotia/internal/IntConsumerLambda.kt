/*
 * Converts any Number with toInt and passes the result to CallStateHandler.handle.
 */
package com.alvotia.internal

internal class IntConsumerLambda(
    private val consumer: CallStateHandler,
) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        p1.toInt()
            .also(consumer::handle)
    }
}
