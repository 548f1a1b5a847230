/*
 * Draws a pill-shaped toggle: a track and a sliding thumb circle are painted behind a row of two
 * icons, and one transition keyed on the checked flag drives the thumb offset and both icon tints.
 * The caller owns the state. A click only reports the negated value through the callback, and the
 * visuals move only when the caller passes the new checked value back in. WorkProfileSwitch adds
 * switch semantics and fixes the pair of icons.
 */
package checkout3

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

@Composable
fun Switch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    checkedColor: Color = CydazaThemeAccess.colors.primary,
    uncheckedColor: Color = CydazaThemeAccess.colors.neutral,
    @DrawableRes selectedIcon: Int,
    @DrawableRes unselectedIcon: Int,
    trackColor: Color = CydazaThemeAccess.colors.outline,
    thumbColor: Color = CydazaThemeAccess.colors.onPrimary,
    enabled: Boolean = true,
    onStateChanged: (Boolean) -> Unit
) {
    // A single transition makes the offset and both tint animations start and settle together
    // whenever checked flips.
    val transition = updateTransition(targetState = checked, label = "switch state")

    // The offset is measured from the box centre. In the 64dp-wide box the centre is at 32dp, so
    // the thumb's centre lands at 48dp when checked and at 16dp when unchecked.
    val thumbOffset: Dp by transition.animateDp(
        label = "offset_animation"
    ) { value -> if (value) 16.dp else (-16).dp }

    val unselectedColor: Color by transition.animateColor(
        label = "unselected_color_animation"
    ) { value -> if (value.not()) uncheckedColor else checkedColor }

    // The two tints mirror each other. When checked, the unselected icon takes checkedColor and
    // the selected icon takes uncheckedColor, and the reverse holds when unchecked.
    val selectedColor: Color by transition.animateColor(
        label = "selected_color_animation"
    ) { value -> if (value) uncheckedColor else checkedColor }

    // With indication set to null, taps give no visual ripple, so the sliding thumb is the only
    // feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // Because size comes after clickable, the tap target is the full 64x32dp box.
    val clickableModifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = { onStateChanged(!checked) }
    ).size(64.dp, 32.dp)

    // Rounded track behind the icons, with the thumb circle shifted horizontally by the animated offset
    val backgroundModifier = clickableModifier.drawBehind {
        // The corner radius equals the full track height, so the ends draw fully rounded.
        val radius = 32.dp.toPx()
        drawRoundRect(
            color = trackColor,
            cornerRadius = CornerRadius(radius, radius)
        )
        // No radius is given, so the circle takes half the smaller side, 16dp. drawBehind runs
        // before the padding, so the circle is laid out on the unpadded box.
        drawCircle(
            color = thumbColor,
            center = center.copy(x = center.x + thumbOffset.toPx())
        )
    }.padding(horizontal = 8.dp)

    Row(
        modifier = backgroundModifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(unselectedIcon),
            contentDescription = null,
            tint = unselectedColor
        )

        Icon(
            painter = painterResource(selectedIcon),
            contentDescription = null,
            tint = selectedColor
        )
    }
}

@Composable
fun WorkProfileSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onModeChanged: (Boolean) -> Unit
) {
    // The semantics go on the caller's modifier, so they sit on the same clickable node that
    // Switch builds.
    val semantics = modifier.semantics {
        role = Role.Switch
        toggleableState = ToggleableState(checked)
    }

    Switch(
        modifier = semantics,
        checked = checked,
        selectedIcon = R.drawable.ic_work_profile_case,
        unselectedIcon = R.drawable.ic_work_profile_avatar,
        enabled = enabled,
        onStateChanged = onModeChanged
    )
}
