package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

/** kotlinx.coroutines' flow operators in call form, with the flow as first argument. */
object g {
    /** Keeps only the latest value while the collector is busy. */
    fun <T> k(flow: Flow<T>): Flow<T> = flow.conflate()

    /** Drops a value equal to the one before it. */
    fun <T> m(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Lets the producer run ahead of the collector by capacity values. */
    fun <T> o(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)
}
