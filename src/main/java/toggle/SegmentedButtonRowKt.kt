package toggle

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * The segmented button row under the argument names the work profile selectors use: the labels
 * come as tags or options, the inner padding as actionsContentPadding, and the choice goes to
 * onValueChange. The segments share the row's width, so spaceBetweenButtons adds no gap of its own.
 */
@Composable
fun segmentedButtonRow(
    modifier: Modifier = Modifier,
    actionsContentPadding: PaddingValues = PaddingValues(0.dp),
    spaceBetweenButtons: Dp = 0.dp,
    cornerRadius: Dp = 8.dp,
    tags: ImmutableList<String>? = null,
    options: ImmutableList<String>? = null,
    selectedIndex: Int,
    enabled: Boolean = true,
    onValueChange: (Int) -> Unit,
) = SegmentedButtonRow(
    modifier = modifier,
    contentPadding = actionsContentPadding,
    cornerRadius = cornerRadius,
    items = requireNotNull(tags ?: options),
    selectedIndex = selectedIndex,
    enabled = enabled,
    onIndexChanged = onValueChange,
)
