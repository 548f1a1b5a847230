/*
 * Draws a 48 dp circle filled with the account avatar background colour, with the add icon in the
 * accent colour at its centre. Taps go to onClick with a ripple, and the element is given the
 * button role.
 */
package presentation.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

/**
 * Round add button of the header's account row, the size of an account avatar. The title is what
 * accessibility services read for it.
 */
@Composable
fun MenuButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first and size second. clip comes before background and
    // clickable, so both the fill and the ripple stay inside the circle instead of the square
    // bounds. The interaction source is remembered, so it survives recomposition.
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(CydazaThemeAccess.colors.accountAvatarBackground)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Only the tint follows the theme; the drawable is always the same add icon.
        Icon(
            painter = painterResource(R.drawable.ic_add_24),
            contentDescription = title,
            tint = CydazaThemeAccess.colors.accent,
        )
    }
}
