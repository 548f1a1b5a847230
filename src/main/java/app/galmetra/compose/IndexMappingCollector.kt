/*
 * Swaps every Boolean it receives, true or false, for the picker's current index before passing it
 * on.
 */
package app.galmetra.compose

import kotlinx.coroutines.flow.FlowCollector
import picker.PickerState

internal class IndexMappingCollector(
    private val collector: FlowCollector<Int>,
    private val picker: PickerState
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(picker.index)
    }
}
