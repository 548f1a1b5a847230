/*
 * A Compose text field that draws its own rounded background and border behind a row and puts a
 * BasicTextField with a Material decoration box inside it. RiderTextField works out focus,
 * password and label state first, then lays out, in order, an optional leading icon, the text,
 * several conditional trailing icons, an optional caller icon and a password toggle. Every
 * trailing icon goes through TrailIcon and AnimatedIcon, so icons fade and shrink in and out
 * instead of appearing at once. The password toggle keeps its own remembered flag, so it does not
 * depend on any caller state.
 */
package design.forms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.ThemeAccess
import resources.IconResources

/**
 * Only isError drives the border and error icon, while valid only gates the disabled icon. The
 * label and placeholder are composables that the decoration box places.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun RiderTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    textStyle: TextStyle = ThemeAccess.typography.body,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    valid: Boolean = true,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    clearable: Boolean = false,
    isInformational: Boolean = false,
    colors: TextFieldColors = RiderTextFieldDefaults.textFieldColors(),
    horizontalPadding: Dp = 16.dp,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true,
    isLabelActive: Boolean = false,
    overridePlaceholder: Boolean = false,
    isCompact: Boolean = false,
) {
    // A color set on textStyle wins, and the theme colors for the enabled state are used only when
    // that color is unspecified.
    val textColor = textStyle.color.takeOrElse {
        colors.textColor(enabled).value
    }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The background fades out while the field is focused
    val duration by animateFloatAsState(if (isFocused) 0f else 1f)
    // The animated value is used as alpha. Focusing animates it from 1 to 0, so a focused field
    // shows only its border.
    val background = colors.backgroundColor(enabled).value.copy(alpha = duration)
    // The border color comes from indicatorColor with isError and the live interaction source, so
    // it can change with focus.
    val borderColor = colors.indicatorColor(enabled, isError, interactionSource).value
    // Keyed on visualTransformation so that swapping the transformation recomputes it. Only
    // PasswordVisualTransformation counts, so any other masking gets no toggle.
    val isPassword by remember(visualTransformation) {
        derivedStateOf { visualTransformation is PasswordVisualTransformation }
    }
    // Not keyed, so the revealed state survives value changes and stays while this composable is
    // in composition.
    var isVisiblePassword by remember { mutableStateOf(false) }
    // The same transformation goes to both BasicTextField and the decoration box so that they
    // agree on the displayed text.
    var visualTransformation1 = if (isPassword && isVisiblePassword) VisualTransformation.None else visualTransformation
    // These colors go only to the decoration box. The row's own fill and border are drawn from
    // colors in drawBehind.
    val colors2 = RiderTextFieldDefaults.textFieldColors(Color.Transparent)
    // overridePlaceholder shows the placeholder in the label's place. Without alwaysShowLabel the
    // label goes once the field holds text, unless the caller marks it active.
    val shownLabel = if (overridePlaceholder || (!alwaysShowLabel && value.isNotEmpty() && !isLabelActive)) null else label
    // Shadows the parameter. The fill is drawn first and the 2dp stroke second, both with 8dp
    // corners, so the border sits on top of the fill.
    val modifier = modifier.fillMaxWidth().drawBehind {
        val cornerSizePx = 8.dp.toPx()
        drawRoundRect(
            color = background,
            cornerRadius = CornerRadius(cornerSizePx, cornerSizePx),
        )
        val cornerSizePx2 = 8.dp.toPx()
        drawRoundRect(
            color = borderColor,
            cornerRadius = CornerRadius(cornerSizePx2, cornerSizePx2),
            style = Stroke(2.dp.toPx()),
        )
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingIcon != null) {
            Spacer(Modifier.width(8.dp))
            leadingIcon()
        }
        // weight(1f) gives the text all width left after the fixed-size icons. The cursor color is
        // requested with isError false, and isError false also goes to the decoration box, so
        // error shows only through the border and icons.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            readOnly = false,
            textStyle = mergedTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation1,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor(false).value),
            modifier = Modifier.weight(1f),
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation1,
                    interactionSource = interactionSource,
                    isError = false,
                    label = shownLabel,
                    placeholder = placeholder,
                    shape = RoundedCornerShape(8.dp),
                    colors = colors2,
                    contentPadding = if (shownLabel != null) {
                        // With a label the padding is top 20dp and bottom 4dp, or 12dp and 2dp
                        // when compact. For example, if alwaysShowLabel is false and the value is
                        // "abc", the label is null and the unlabeled 8dp/8dp (or 4dp/4dp) padding
                        // applies.
                        TextFieldDefaults.textFieldWithLabelPadding(
                            start = horizontalPadding,
                            top = if (isCompact) 12.dp else 20.dp,
                            bottom = if (isCompact) 2.dp else 4.dp,
                        )
                    } else {
                        TextFieldDefaults.textFieldWithoutLabelPadding(
                            start = horizontalPadding,
                            top = if (isCompact) 4.dp else 8.dp,
                            bottom = if (isCompact) 4.dp else 8.dp,
                        )
                    },
                )
            },
        )
        // This info icon is not clickable and is hidden for password fields.
        AnimatedVisibility(visible = isInformational && enabled && !isPassword) {
            Icon(
                painter = painterResource(IconResources.info),
                contentDescription = null,
            )
        }
        // The status icon needs an unfocused field with no error and no info icon, so it never
        // shows together with the clear, error or info icons.
        TrailIcon(
            visible = clearable && enabled && !isFocused && !isError && !isInformational && !isPassword,
            iconRes = IconResources.status,
            tint = ThemeAccess.colors.iconTint,
        )
        // Clear button, only while the field is focused and has text
        TrailIcon(
            Modifier.clip(CircleShape).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
            ) {
                // Only reports the empty value. The field and this button update once the caller
                // passes the new value back.
                onValueChange("")
            },
            visible = enabled && isFocused && value.isNotEmpty() && !isPassword,
            iconRes = IconResources.clear,
            tint = colors.trailingIconColor(true, isError && !isFocused).value,
        )
        // Shown only while unfocused. With isInformational set, the info icon replaces it.
        TrailIcon(
            visible = enabled && !isFocused && isError && !isInformational && !isPassword,
            iconRes = IconResources.error,
            tint = colors.trailingIconColor(true, true).value,
        )
        // Shown only when the field is disabled and valid is true, so it never overlaps the
        // enabled-only icons.
        TrailIcon(
            visible = !enabled && valid && !isPassword,
            iconRes = IconResources.disabled,
            tint = colors.trailingIconColor(false, false).value,
        )
        // The caller's icon sits after the built-in icons and before the password toggle.
        if (trailingIcon != null) {
            Spacer(Modifier.width(8.dp))
            trailingIcon()
        }
        // Toggles whether the password is shown in plain text
        TrailIcon(
            Modifier.clip(CircleShape).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
            ) {
                isVisiblePassword = !isVisiblePassword
            },
            visible = enabled && isPassword,
            iconRes = if (isVisiblePassword) IconResources.passwordVisible else IconResources.passwordHidden,
            tint = colors.trailingIconColor(true, isError).value,
            size = 40.dp,
            padding = 8.dp
        )
        // The toggle already carries 8dp of inner padding, so the end gap shrinks from 12dp to 4dp
        // when it is shown.
        if (enabled && isPassword) {
            Spacer(Modifier.width(4.dp))
        } else {
            Spacer(Modifier.width(12.dp))
        }
    }
}

/**
 * size is applied before padding, so the default 24dp box with 4dp padding leaves a 16dp glyph,
 * and the toggle's 40dp with 8dp leaves 24dp. The caller's modifier comes first, so its clip and
 * click area cover the whole box.
 */
@Composable
internal fun TrailIcon(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    iconRes: Int,
    tint: Color,
    size: Dp = 24.dp,
    padding: Dp = 4.dp,
) {
    AnimatedIcon(visible) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier.size(size).padding(padding),
            tint = tint,
        )
    }
}

/**
 * The enter fade waits 150ms and then runs for 300ms. On exit the default fade runs alongside a
 * delayed 300ms shrink toward the end edge, so neighbouring row content slides over as the icon's
 * width collapses.
 */
@Composable
private fun AnimatedIcon(
    visible: Boolean = true,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(durationMillis = 300, delayMillis = 150)),
        exit = fadeOut() + shrinkOut(
            tween(durationMillis = 300, delayMillis = 150),
            shrinkTowards = Alignment.CenterEnd,
        ),
        content = content,
    )
}
