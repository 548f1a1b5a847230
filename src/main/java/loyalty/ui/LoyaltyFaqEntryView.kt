/*
 * Renders a full-width, tappable row with a question-mark icon, the loyalty FAQ title and a
 * trailing chevron, inside a bordered card with 16 dp rounded corners. The caller supplies the tap
 * action through onClick, which does nothing by default. Any modifiers the caller passes are
 * applied before the card styling.
 */
package loyalty.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.modifiers.systemBorder
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

@Composable
fun LoyaltyFaqEntryView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Remembered so the same interaction source is reused across recompositions, instead of a new
    // one being created each time.
    val interactionSource = remember { MutableInteractionSource() }

    // Order matters here: clip comes before clickable, so the ripple is cut to the rounded
    // corners. Padding comes last, so the whole padded card, not just its content, responds to
    // taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .systemBorder(radius = 16.dp)
            .clip(shape = RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_question_mark),
            contentDescription = null,
            tint = CydazaThemeAccess.getColors().iconColor
        )

        // weight(1f) gives the title all the width left between the two icons, which pushes the
        // chevron to the end edge.
        Text(
            text = stringResource(R.string.loyalty_program_faq_title),
            modifier = Modifier
                .padding(start = 12.dp, end = 8.dp)
                .weight(weight = 1f),
            color = CydazaThemeAccess.getColors().textColor,
            style = CydazaThemeAccess.getTypography().bodyStyle
        )

        Icon(
            painter = painterResource(R.drawable.ic_chevron_right_16),
            contentDescription = null,
            tint = CydazaThemeAccess.getColors().iconColor
        )
    }
}
