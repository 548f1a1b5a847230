/*
 * Draws a phone number input as a row with two parts: a tappable prefix box showing a label and
 * dial code, and a labeled text field for the number. PhoneField passes the enabled flag and
 * prefix inputs to PrefixView, and passes the phone value, keyboard settings and focus requester
 * to LabeledEditText. The caller owns both values: edits go out through onPhoneChanged, and taps
 * on the prefix go out through onPrefixClicked. While dialCode is null, the prefix shows a shimmer
 * placeholder in place of the code.
 */
package components.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import design.forms.LabeledEditText
import resources.AppDrawables
import theme4.ThemeAccess

/**
 * Editable phone text field with a clickable dial code prefix.
 *
 * @param phone current value
 * @param onPhoneChanged listener when the value changes
 * @param onPrefixClicked listener when the prefix is clicked
 */
@Composable
fun PhoneField(
    modifier: Modifier = Modifier,
    prefixLabel: String,
    dialCode: String? = null,
    onPrefixClicked: () -> Unit,
    phoneLabel: String,
    phone: String,
    placeholder: String? = null,
    enabled: Boolean = true,
    prefixIcon: (@Composable BoxScope.() -> Unit)? = null,
    onPhoneChanged: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester? = null,
) {
    // The caller's modifier applies to this outer row, not to the text field. Top alignment lines
    // up the fixed 56dp prefix with the top of the field.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        PrefixView(
            enabled = enabled,
            onPrefixClicked = onPrefixClicked,
            prefixLabel = prefixLabel,
            dialCode = dialCode,
            prefixIcon = prefixIcon,
        )

        // Attaches the requester only when one is given. Otherwise the field gets a plain Modifier
        // and cannot be focused through a requester.
        val focusModifier = focusRequester?.let { requester ->
            Modifier.focusRequester(requester)
        } ?: Modifier

        // Uses the phone keyboard type with the caller's IME action. Every edit is passed straight
        // to onPhoneChanged, so the field shows new text only after the caller updates phone.
        LabeledEditText(
            labelText = phoneLabel,
            value = phone,
            placeholder = placeholder,
            enabled = enabled,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = imeAction,
            ),
            keyboardActions = keyboardActions,
            modifier = focusModifier,
            onValueChange = onPhoneChanged
        )
    }
}

@Composable
private fun PrefixView(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onPrefixClicked: () -> Unit,
    prefixLabel: String,
    dialCode: String?,
    prefixIcon: (@Composable BoxScope.() -> Unit)? = null,
) {
    // Clip comes before clickable and background, so both the ripple and the fill keep the 8dp
    // rounded corners. When enabled is false, taps do nothing. The box is always 56dp tall and at
    // least 108dp wide.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ThemeAccess.colors.ripple),
                enabled = enabled,
                onClick = onPrefixClicked
            )
            .background(ThemeAccess.colors.background)
            .height(56.dp)
            .widthIn(min = 108.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // IntrinsicSize.Min sets the column to its children's minimum intrinsic width, and the
        // fillMaxWidth children then stretch to that width. The -2dp spacing pulls the label and
        // code rows 2dp closer together.
        Column(
            verticalArrangement = Arrangement.spacedBy((-2).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.height(56.dp).width(IntrinsicSize.Min),
        ) {

            // The label colour is worked out again on each recomposition, so it follows enabled,
            // with disabledText used when enabled is false.
            val prefixLabelColor by rememberUpdatedState(
                if (enabled) ThemeAccess.colors.primaryText else ThemeAccess.colors.disabledText
            )

            // Together with the matching spacer at the bottom, this splits the spare height of the
            // 56dp column evenly and centres the label and code rows.
            Spacer(Modifier.weight(1f))

            Text(
                text = prefixLabel,
                color = prefixLabelColor,
                style = ThemeAccess.typography.body,
                modifier = Modifier.fillMaxWidth()
            )

            // The 24dp minimum height gives the shimmer a visible size even when the code text is
            // empty. The placeholder shows only while dialCode is null.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 24.dp)
                    .placeholder(
                        visible = dialCode == null,
                        highlight = PlaceholderHighlight.shimmer(highlightColor = ThemeAccess.colors.placeholder),
                        shape = RoundedCornerShape(8.dp),
                        color = ThemeAccess.colors.placeholder.copy(alpha = 0.4f),
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (prefixIcon != null) {
                    // The caller's icon content runs inside a Box anchored at the top start,
                    // before the code text.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        content = prefixIcon,
                    )
                }

                // Dial codes are always shown with a leading "+"
                val dialCodeText = if (dialCode?.startsWith("+") == true) {
                    dialCode
                } else if (dialCode != null) {
                    "+$dialCode"
                } else {
                    // This branch runs only when dialCode is null. The Text below then shows "",
                    // and the shimmer covers it. For example, "44" becomes "+44" and "+1" stays
                    // "+1".
                    null
                }

                // Same rule as the label colour, but secondaryText is used when enabled.
                val dialCodeColor by rememberUpdatedState(
                    if (enabled) ThemeAccess.colors.secondaryText else ThemeAccess.colors.disabledText
                )

                Text(
                    text = dialCodeText ?: "",
                    color = dialCodeColor,
                    style = ThemeAccess.typography.caption,
                )
            }

            // Second weighted spacer, which balances the top one.
            Spacer(Modifier.weight(1f))
        }

        // A decorative selector icon with no content description. Its tint stays primaryText even
        // when the field is disabled.
        Icon(
            painter = painterResource(AppDrawables.prefixSelectorIcon),
            contentDescription = null,
            tint = ThemeAccess.colors.primaryText,
        )
    }
}
