/*
 * Filters a Boolean stream before the wrapped collector sees it; here that leaves only the moments
 * the picker stops scrolling.
 */
package app.galmetra.compose

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the false values
internal class TrueValueCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            collector.emit(value)
        }
    }
}
