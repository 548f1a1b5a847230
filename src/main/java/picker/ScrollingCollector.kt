package picker

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollingCollector(private val state: PickerState) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each emission overwrites the flag, so the latest value wins.
        state.isScrolling = value
    }
}
