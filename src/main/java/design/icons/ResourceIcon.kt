/*
 * Draws a drawable resource as a Material Icon, passing the description, tint and modifier
 * straight through.
 */
package design.icons

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * The tint defaults to the current content color at the current content alpha, so the icon matches
 * the emphasis of the text around it unless a caller overrides it.
 */
@Composable
fun ResourceIcon(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    contentDescription: String? = null,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    Icon(
        painterResource(resId),
        contentDescription = contentDescription,
        tint = tint,
        modifier = modifier
    )
}
