/*
 * Holds the 4 dp tooltip gap and one Mutex that default tooltip states share.
 */
package app.dravatec.stops

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.sync.Mutex

internal object TooltipDefaults {
    val spacing: Dp = 4.dp

    val persistence: Mutex = Mutex()
}
