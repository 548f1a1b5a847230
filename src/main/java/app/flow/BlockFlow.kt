package app.flow

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Một implementation cụ thể của [AbstractFlow] mà không trang trí thêm một cái gì khác ngoại trừ một lambda.
 */
class BlockFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    /**
     * Runs the block with the collector as receiver, so emits reach it directly.
     */
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        block(collector)
    }
}
