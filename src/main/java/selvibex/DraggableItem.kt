package selvibex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

/**
 * A row of a reorderable list: while it is the dragged row it is drawn above the others, moved
 * by the controller's drag offset; the other rows animate into their new places.
 */
@Composable
fun LazyItemScope.DraggableItem(
    dragController: DragController,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (selected: Boolean) -> Unit,
) {
    val selected = dragController.currentValue() == index
    val itemModifier = if (selected) {
        modifier
            .zIndex(1f)
            .graphicsLayer { translationY = dragController.dragOffset }
    } else {
        modifier.animateItem()
    }
    Box(modifier = itemModifier) {
        content(selected)
    }
}
