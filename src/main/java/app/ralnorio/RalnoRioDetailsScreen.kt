/*
 * Renders a form screen for entering a name and phone number, driven by RalnoRioState and
 * reporting every edit and tap through callbacks rather than holding field values itself.
 * RalnoRioDetailsScreen stacks a toolbar, the name field, the phone field, a terms line and a
 * confirm button, with the two private composables supplying the toolbar and the tappable terms
 * text. Focus goes to the name field when the screen first composes, and moves to the phone field
 * when the state's requestPhoneFocus flag turns true. While state.isLoading is true, both inputs
 * are disabled and the button shows its loading form.
 */
package app.ralnorio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import components.phone.PhoneField
import design.forms.LabeledEditText
import app.toolbar.Toolbar
import image.RemoteImage
import semantics.setLoading
import theme.AppTheme
import guestriderstate.RalnoRioState
import com.cydaza.rider.R

@Composable
fun RalnoRioDetailsScreen(
    modifier: Modifier = Modifier,
    state: RalnoRioState,
    onNameChange: (String) -> Unit = {},
    onPhoneChange: (String) -> Unit = {},
    onCloseClick: () -> Unit = {},
    onPhoneClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
) {
    // Shared by the background tap and both IME Done actions, so each of them drops focus and
    // hides the keyboard the same way.
    val focusManager = LocalFocusManager.current
    // remember keeps one FocusRequester per field across recompositions, so the object attached to
    // the field is the same one the effects below call.
    val nameFocusRequester = remember { FocusRequester() }
    val phoneNumberFocusRequester = remember { FocusRequester() }
    // The key is a remembered object that never changes, so this runs once when the screen enters
    // composition, after the requester has been attached to the name field.
    LaunchedEffect(nameFocusRequester) {
        nameFocusRequester.requestFocus()
    }
    // Keyed on the flag's value, so the effect reruns only when it changes; if it stays true while
    // the user moves focus back to the name field, the phone field is not refocused until the flag
    // goes false and then true again.
    LaunchedEffect(state.requestPhoneFocus) {
        if (state.requestPhoneFocus) {
            phoneNumberFocusRequester.requestFocus()
        }
    }

    // Paired with indication = null below, so background taps clear focus without drawing a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping anywhere outside the fields clears the current focus
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { focusManager.clearFocus() },
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RiderDetailsToolbar(modifier = Modifier.testTag("grd_header"), onCloseClick = onCloseClick)
        Spacer(Modifier.height(16.dp))
        LabeledEditText(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("gdr_name_input_field")
                    .semantics {
                        // Marks the field disabled in semantics only while loading, matching
                        // enabled = !state.isLoading for accessibility and UI tests.
                        if (state.isLoading) disabled()
                    }.focusRequester(nameFocusRequester),
            value = state.name ?: "",
            labelText = stringResource(R.string.profile_name),
            enabled = !state.isLoading,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            onValueChange = onNameChange,
        )
        Spacer(Modifier.height(16.dp))
        // The phone requester is passed as a parameter rather than through a focusRequester
        // modifier as on the name field.
        PhoneField(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .semantics {
                        if (state.isLoading) disabled()
                    }.testTag("gdr_phone_view"),
            prefixLabel = stringResource(id = R.string.profile_phone_prefix),
            dialCode = state.prefix,
            onPrefixClicked = onPhoneClick,
            phone = state.phoneNumber ?: "",
            phoneLabel = stringResource(id = R.string.delivery_contact_number_label),
            onPhoneChanged = onPhoneChange,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            enabled = !state.isLoading,
            focusRequester = phoneNumberFocusRequester,
            prefixIcon = {
                if (state.countryFlagUrl != null) {
                    // The flag is drawn only when a URL is present; with a null URL the prefix
                    // icon slot stays empty.
                    RemoteImage(
                        url = state.countryFlagUrl,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(14.dp)
                                .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }
            },
        )
        Spacer(Modifier.height(12.dp))
        TermsAndConditionsView(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("gdr_terms_and_conditions_view"),
            onClick = onTermsClick,
        )
        // Takes all leftover height in the Column, which pushes the confirm button to the bottom
        // of the screen.
        Spacer(Modifier.weight(1f))

        // Whether the button is enabled comes only from state.isConfirmEnabled, while its loading
        // look follows state.isLoading.
        PrimaryButton(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .semantics {
                        if (state.isLoading) setLoading()
                    }.testTag("gdr_confirm_button"),
            text = stringResource(R.string.guest_rider_details_confirm_button),
            onClick = onConfirmClick,
            enabled = state.isConfirmEnabled,
            loading = state.isLoading,
        )

        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun RiderDetailsToolbar(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    // Zero elevation keeps the toolbar flat against the form, and the navigation icon slot holds
    // the close button that calls onCloseClick.
    Toolbar(
        modifier = modifier,
        title = stringResource(id = R.string.guest_rider_details_title),
        style = AppTheme.typography.titleStyle(),
        elevation = 0.dp,
        navigationIcon = {
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.testTag("grd_close_button"),
                content = {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.navigation_close),
                        contentDescription = stringResource(id = R.string.common_action_close),
                    )
                },
            )
        },
    )
}

@Composable
private fun TermsAndConditionsView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The trailing space keeps the disclaimer from running into the terms text that follows it.
    val disclaimerText = stringResource(id = R.string.guest_rider_details_disclaimer) + " "
    val tAndCText = stringResource(id = R.string.guest_rider_details_terms_and_conditions)
    val tAndCAnnotation = "TermsAndConditions"
    val prefixText =
        buildAnnotatedString {
            append(disclaimerText)
            // Tag and value are the same string, and the click handler looks the span up by tag
            // alone.
            pushStringAnnotation(
                tag = tAndCAnnotation,
                annotation = tAndCAnnotation,
            )
            withStyle(
                style =
                    SpanStyle(
                        color = AppTheme.colors.accentColor(),
                    ),
            ) {
                append(tAndCText)
            }
            // Closing the annotation here keeps the final period outside the tappable range.
            pop()
            // For example, with a 20-character disclaimer plus space and a 10-character terms
            // text, the annotation covers offsets 20 to 29, so a tap at offset 30 on the period
            // finds nothing.
            append(".")
        }
    ClickableText(
        modifier = modifier,
        text = prefixText,
        style =
            AppTheme.typography.bodyStyle().copy(
                color = AppTheme.colors.secondaryTextColor(),
            ),
        onClick = { offset ->
            // Only taps on the annotated terms span trigger the callback
            prefixText
                .getStringAnnotations(
                    tag = tAndCAnnotation,
                    start = offset,
                    end = offset,
                ).firstOrNull()
                ?.let {
                    // The annotation's content is ignored; finding any matching span is enough to
                    // fire the callback once per tap.
                    onClick()
                }
        },
    )
}
