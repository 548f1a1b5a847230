/*
 * Renders a single-line input row with a numbered leading badge, a text area, a clear button and
 * caller-supplied trailing content. SelviBex reads focus from the interaction source, combines it
 * with isSafe and isPasswordHeld to choose border, background and badge colors, and picks an
 * editable BasicTextField or a click-only MockTextField. LeadingIcon gets its drawable from
 * drawableForPosition and fills its circle with the brand color while focused. Focus-driven
 * styling and the clear button only react when the same interactionSource reaches BasicTextField.
 */
package selvibex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import design.forms.RiderTextFieldDefaults
import design.forms.TrailIcon
import resources.AppDrawables
import resources.Strings
import theme4.AppTheme

/**
 * enabled picks between editable and click-only text, while isPasswordHeld is called directly
 * during composition at several points, so a change in its result is seen only when this
 * composable recomposes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelviBex(
    modifier: Modifier = Modifier,
    value: TextFieldValue = TextFieldValue(),
    onValueChange: (TextFieldValue) -> Unit = {},
    onClick: () -> Unit = {},
    position: Int,
    enabled: Boolean,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() },
    placeholder: String,
    textStyle: TextStyle = AppTheme.typography.body(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    size: Dp = 48.dp,
    trailingIcon: @Composable RowScope.() -> Unit = {},
    showClearCta: Boolean = true,
    onFocusChanged: (FocusState) -> Unit = {},
    isSafe: Boolean = false,
    isPasswordHeld: () -> Boolean = { false },
) {
    // Focus state handling
    val focused by interactionSource.collectIsFocusedAsState()
    // Transparent background colors, used both as the fallback text color and for the decoration
    // box.
    val colors = RiderTextFieldDefaults.textFieldColors(Color.Transparent)

    // Focus wins over the held state, and the held state only counts when isSafe is false; for
    // example focused=true with a held password still gives brandPrimary, while unfocused, unsafe
    // and held gives held().
    val atomicState: Color = when {
        focused -> AppTheme.colors.brandPrimary()
        !isSafe && isPasswordHeld() -> AppTheme.colors.held()
        else -> Color.Transparent
    }
    // The border modifier reads this State, so it always sees the color from the latest
    // composition.
    val borderColor by rememberUpdatedState(atomicState)

    // Both the focused and the unsafe-held cases use focusedBorder; this value fills the
    // background rather than the outline.
    val focusColor = when {
        focused -> AppTheme.colors.focusedBorder()
        !isSafe && isPasswordHeld() -> AppTheme.colors.focusedBorder()
        else -> AppTheme.colors.unfocusedBorder()
    }
    // Read inside the drawBehind lambda, so the draw phase picks up the newest fill color.
    val focusBackgroundColor by rememberUpdatedState(focusColor)
    // Border width
    val borderWidth = if (focused) 2.dp else 1.dp

    // Modifier order matters: the border and the drawBehind fill cover the full height and width
    // before the horizontal padding is applied, so the rounded fill also spans the 8dp padding;
    // the 8dp corner radius matches the border shape.
    Row(
        modifier = modifier
            .border(borderWidth, borderColor, RoundedCornerShape(8.dp))
            .height(size.value.dp)
            .fillMaxWidth()
            .drawBehind {
                drawRoundRect(
                    color = focusBackgroundColor,
                    cornerRadius = CornerRadius(8.dp.toPx()),
                )
            }
            .padding(horizontal = 8.dp)
            .semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge highlights on focus, not on the enabled parameter.
        LeadingIcon(
            position = position,
            enabled = focused
        )
        Spacer(Modifier.width(8.dp))
        // The caller's text style keeps its own color; only an unspecified color is replaced by
        // the enabled text color from colors.
        val finalTextStyle = textStyle.merge(
            TextStyle(
                color = if (textStyle.color == Color.Unspecified) {
                    colors.textColor(true).value
                } else {
                    textStyle.color
                }
            )
        )
        // When enabled is false the interactionSource is not attached to any text field here, so
        // focus-based colors and the clear button do not respond to this row.
        if (enabled) {
            // Editing is switched off while the password is held; focusRequester lets the caller
            // move focus in, and focus changes are forwarded through onFocusChanged. The
            // decoration box passes null as its trailing icon because this row draws its own clear
            // button and trailing content.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .height(size.value.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged(onFocusChanged),
                enabled = !isPasswordHeld(),
                textStyle = finalTextStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                cursorBrush = SolidColor(AppTheme.colors.cursor()),
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = value.text,
                        innerTextField = innerTextField,
                        enabled = !isPasswordHeld(),
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        placeholder = {
                            Text(
                                text = placeholder,
                                color = AppTheme.colors.textPlaceholder(),
                                style = textStyle
                            )
                        },
                        trailingIcon = null,
                        colors = colors,
                        contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 4.dp,
                            bottom = 0.dp
                        )
                    )
                }
            )
        } else {
            // Shows the text without editing it; onClick only fires when the password is not held.
            MockTextField(
                modifier = Modifier
                    .weight(1f)
                    .height(size.value.dp),
                text = value.text,
                textStyle = finalTextStyle,
                placeholder = placeholder,
                enabled = !isPasswordHeld(),
                onClick = onClick,
            )
        }
        // Clears the current text
        TrailIcon(
            modifier = Modifier
                .clickable(
                    indication = ripple(false),
                    interactionSource = remember { MutableInteractionSource() },
                    role = null,
                    onClickLabel = stringResource(Strings.clear_text_label),
                    onClick = { onValueChange(TextFieldValue("")) }
                ),
            visible = showClearCta && focused && value.text.isNotEmpty(),
            iconRes = AppDrawables.clearIcon,
            tint = AppTheme.colors.textPlaceholder(),
            size = 32.dp,
            padding = 8.dp
        )
        // Gap between the clear button and the caller's trailing content.
        Spacer(Modifier.width(8.dp))
        // Runs in the Row's scope, so the caller may use RowScope modifiers such as weight.
        trailingIcon()
    }
}

/**
 * Positions 1 to 4 each get their own drawable; anything else, such as 0, 5 or a negative number,
 * falls back to the default icon.
 */
fun drawableForPosition(position: Int) =
    when (position) {
        1 -> AppDrawables.firstPositionIcon
        2 -> AppDrawables.secondPositionIcon
        3 -> AppDrawables.thirdPositionIcon
        4 -> AppDrawables.fourthPositionIcon
        else -> AppDrawables.defaultPositionIcon
    }

/**
 * size(32dp) then padding(7dp) leaves an 18dp area, and the circular background is drawn after the
 * padding, so the colored circle is 18dp inside a 32dp slot.
 */
@Composable
fun LeadingIcon(
    modifier: Modifier = Modifier,
    position: Int,
    enabled: Boolean,
) {
    val drawableLeading = drawableForPosition(position)

    Box(
        modifier = modifier
            .size(32.dp)
            .padding(7.dp)
            .background(if (enabled) AppTheme.colors.brandPrimary() else AppTheme.colors.neutral(),
                shape = CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The position number is the content description, and an unspecified tint keeps the
        // drawable's own colors.
        Icon(
            painterResource(id = drawableLeading),
            position.toString(),
            tint = Color.Unspecified
        )
    }
}

/**
 * Fills the slot it is given and reacts to taps without a ripple; taps are ignored while enabled
 * is false.
 */
@Composable
fun MockTextField(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    placeholder: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // An empty text shows the placeholder in the placeholder color; otherwise the text is
        // shown in the primary color on one line, ellipsized when too long.
        Text(
            text = if (text.isNotEmpty()) text else placeholder,
            color = if (text.isNotEmpty()) AppTheme.colors.textPrimary() else AppTheme.colors.textPlaceholder(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}
