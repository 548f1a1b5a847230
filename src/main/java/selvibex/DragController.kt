package selvibex

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * Reorders the rows of a lazy list by dragging: the selected row follows the pointer and swaps
 * places with the row its centre moves over, reporting each swap as (from, to).
 */
class DragController(
    private val listState: LazyListState,
    private val onMove: (Int, Int) -> Unit,
) {
    private var draggedIndex by mutableStateOf<Int?>(null)

    /** Vertical distance the dragged row has moved from its laid-out slot. */
    var dragOffset by mutableFloatStateOf(0f)
        private set

    /** The index of the row being dragged, or null when nothing is dragged. */
    fun currentValue(): Int? = draggedIndex

    fun selectPosition(offset: Offset, index: Int) {
        draggedIndex = index
        dragOffset = 0f
    }

    fun drag(position: Offset) {
        val index = draggedIndex ?: return
        dragOffset += position.y
        val items = listState.layoutInfo.visibleItemsInfo
        val dragged = items.firstOrNull { it.index == index } ?: return
        val centre = dragged.offset + dragOffset + dragged.size / 2f
        val target = items.firstOrNull {
            it.index != index && centre >= it.offset && centre <= it.offset + it.size
        } ?: return
        onMove(index, target.index)
        dragOffset += dragged.offset - target.offset
        draggedIndex = target.index
    }

    fun endDrag() {
        draggedIndex = null
        dragOffset = 0f
    }
}
