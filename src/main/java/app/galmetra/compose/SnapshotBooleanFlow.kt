/*
 * Passes on only the false values of the wrapped flow; every collect starts a new collection of
 * that source.
 */
package app.galmetra.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SnapshotBooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return flow.collect(TrueValueCollector(collector))
    }
}
