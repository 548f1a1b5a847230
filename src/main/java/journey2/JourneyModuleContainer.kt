/*
 * Lays out the journey content modules top to bottom on the themed background and reports where
 * each one ends. Each module is rendered through RenderComposable with a placement modifier.
 * Whenever placement fires, reportModuleBottom passes the module's type and the bottom edge of its
 * bounds within the Column to onModuleBottom, so a caller can map module types to vertical
 * offsets.
 */
package journey2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import com.cydaza.rider.modifiers.onPlaced
import journey.module.RenderComposable
import theme4.ThemeAccess

@Composable
fun JourneyModuleContainer(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    modules: SnapshotStateList<JourneyContentModule> = mutableStateListOf(),
    onModuleBottom: (type: String, bottom: Float) -> Unit = { _, _ -> },
    onJourneyContentEvent: (AdEvent) -> Unit
) {
    Column(
        modifier = modifier
            .background(ThemeAccess.colors.background)
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        modules.forEach { module ->
            androidx.compose.runtime.key(module.type) {
                RenderComposable(
                    // The placement modifier is created once per module key and callback
                    remember(onModuleBottom) {
                        Modifier
                            .onPlaced {
                                reportModuleBottom(onModuleBottom, module, it)
                            }
                    },
                    onJourneyContentEvent,
                    module
                )
            }
        }
    }
}

private fun reportModuleBottom(
    onModuleBottom: (type: String, bottom: Float) -> Unit,
    module: JourneyContentModule,
    coordinates: LayoutCoordinates
) {
    onModuleBottom(module.type, coordinates.boundsInParent().bottom)
}
