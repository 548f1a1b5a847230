/*
 * Copies each collected index into the given picker state's index.
 */
package picker

import kotlinx.coroutines.flow.FlowCollector

internal class IndexCollector(private val state: PickerState) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        state.index = value
    }
}
