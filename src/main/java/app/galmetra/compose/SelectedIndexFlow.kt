/*
 * Collecting this flow collects the wrapped Boolean flow and emits the picker's index once for
 * each Boolean it delivers.
 */
package app.galmetra.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import picker.PickerState

internal class SelectedIndexFlow(
    private val flow: Flow<Boolean>,
    private val picker: PickerState
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        return flow.collect(IndexMappingCollector(collector, picker))
    }
}
