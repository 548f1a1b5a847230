/*
 * Compose helpers that report inspection (preview) mode and load a drawable as a Painter only in
 * that mode.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

@Composable
fun isPreview(): Boolean = LocalInspectionMode.current

@Deprecated("Use string resources instead to keep it multi language and uniform.")
@Composable
fun previewPlaceholder(@DrawableRes drawableId: Int?): Painter? {
    // Returns null at runtime or when the id is null, so callers must handle a missing painter.
    return if (isPreview() && drawableId != null) painterResource(drawableId) else null
}
