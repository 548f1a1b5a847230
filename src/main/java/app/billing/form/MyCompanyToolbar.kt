/*
 * Draws a 48dp-high top bar with a circular back button on the left, an optional centered title
 * and an optional clickable action label at the right end. Row weights of 1, 2.6 and 1 split the
 * width among these three slots. Both clickable areas show a theme-colored ripple, and each
 * remembers its own interaction source.
 */
package app.billing.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import theme3.ThemeAccess

/**
 * Only onBackClicked is required; a null title or actionLabel hides that content. With a
 * 360dp-wide bar and a title, the slots get about 78dp, 203dp and 78dp (360 / 4.6 per unit of
 * weight).
 */
@Composable
fun MyCompanyToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    actionLabel: String? = null,
    onActionClicked: (() -> Unit)? = null,
    onBackClicked: () -> Unit,
) {
    // Children line up at the top by default, so the title and action boxes each center themselves
    // vertically with align.
    Row(modifier = modifier
        .fillMaxWidth()
        .height(48.dp), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
        // The outer weighted box reserves the left slot. In the inner box, the 4dp padding comes
        // before the clip, so it sits outside the circular touch and ripple area.
        Box(modifier = Modifier.weight(1f)) {
        Box(modifier = Modifier
            .padding(4.dp)
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = ThemeAccess.colors.ripple
                ),
                onClick = onBackClicked,
            )) {
            // The 12dp padding around the icon enlarges the circle it sits in, and so the tappable
            // area; contentDescription is null.
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(12.dp))
        }}
            // With no title, only the two weight-1 slots remain, and they split the width equally.
            title?.let {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(2.6f))
            {
                    Text(
                        text = title,
                        color = ThemeAccess.colors.title,
                        style = ThemeAccess.typography.title,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
            // This slot is composed even when there is no label, so its width is always reserved.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp)
                    .weight(1f))
            {
                actionLabel?.let {
                    // If a label is given without a callback, a tap still shows the ripple but
                    // does nothing.
                    val action: () -> Unit = onActionClicked ?: {}
                    // The clip comes before clickable, so the ripple follows the 4dp rounded
                    // corners.
                    Text(
                        text = actionLabel,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterEnd)
                            .clip(RoundedCornerShape(4.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    color = ThemeAccess.colors.ripple
                                ),
                                onClick = action,
                            ),
                        color = ThemeAccess.colors.action,
                        style = ThemeAccess.typography.action,
                    )
                }
        }
    }
}
