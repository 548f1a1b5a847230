/*
 * Lays out caller content in a row between an optional start icon and an optional end icon. Both
 * icons use the same tint and sit 8 dp away from the content.
 */
package app.contactlink

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun DrawableWrapper(
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    tint: Color = Color.Unspecified,
    content: @Composable RowScope.() -> Unit
) {
    // The row aligns its children to the top, but each icon overrides this and centres itself
    // against the row's height. Content that grows taller stays top-aligned while the icons stay
    // in the middle.
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        // A null id skips the icon and its padding, so no gap is left before the content.
        startIcon?.let {
            Image(
                painter = painterResource(id = startIcon),
                contentDescription = null, // decorative
                modifier = Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(tint)
            )
        }
        // The content runs in RowScope, so it can use weight or its own alignment just as the
        // icons do.
        content()
        endIcon?.let {
            Image(
                painter = painterResource(id = endIcon),
                contentDescription = null, // decorative
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }
}
