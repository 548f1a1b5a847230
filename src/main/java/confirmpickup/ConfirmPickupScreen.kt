/*
 * Renders the pickup confirmation sheet from a ConfirmPickupState and sends every user action out
 * through callbacks, keeping no state of its own beyond a remembered interaction source.
 * ConfirmPickupScreen chooses between an out-of-area prompt and LocationPrompt. LocationPrompt
 * stacks the title, Subtitle, MockedSearchBar and the confirm button. The state's enabled flag
 * gates each control and switches the subtitle to placeholders, while loading reaches only the
 * confirm button.
 */
package confirmpickup

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import components.feedback.FeedbackPrompt

import app.suggestions.TextWithSuffix

import app.design.buttons.PrimaryButton

import placeholder.Placeholder

import app.imageloader.parseFirstNumber

import theme3.ThemeAccess

/**
 * The caller's modifier is applied only to the outer Box and is not forwarded to either prompt.
 */
@Composable
internal fun ConfirmPickupScreen(
    modifier: Modifier = Modifier,
    state: ConfirmPickupState,
    onEditClicked: (String?) -> Unit,
    onConfirmClicked: () -> Unit,
    pickAnotherLocation: () -> Unit,
) {
    Box(
        modifier
            .fillMaxWidth()
            .background(ThemeAccess.colors.background)
    ) {
        // The whole content fades between the out-of-area prompt and the normal pickup prompt
        // whenever isOutOfBounds flips, so only one of them is shown at a time.
        Crossfade(state.isOutOfBounds, label = "swap_context") { isOutOfBounds ->
            if (isOutOfBounds) {
                // The single action sends the user to pickAnotherLocation, and its button follows
                // state.enabled in the same way as the confirm button.
                FeedbackPrompt(
                    icon = { },
                    title = stringResource(R.string.confirm_pickup_outside_of_operational_area),
                    description = stringResource(R.string.no_service_here_cydaza_not_allow_this_area),
                    actions = {
                        PrimaryButton(
                            text = stringResource(R.string.state_out_of_operation_area_action),
                            onClick = pickAnotherLocation,
                            enabled = state.enabled,
                        )
                    },
                )
            } else {
                LocationPrompt(
                    state = state,
                    onEditClicked = onEditClicked,
                    onConfirmClicked = onConfirmClicked
                )
            }
        }
    }
}

/**
 * Every child reads the same state snapshot, so when enabled is false the search bar and confirm
 * button are both disabled and the subtitle shows placeholders.
 */
@Composable
fun LocationPrompt(
    modifier: Modifier = Modifier,
    state: ConfirmPickupState,
    onEditClicked: (String?) -> Unit,
    onConfirmClicked: () -> Unit,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.confirm_pickup_title),
            style = ThemeAccess.typography.headline,
            color = ThemeAccess.colors.textPrimary,
        )

        // The subtitle shows placeholders while the state is not enabled
        Subtitle(
            subtitle = state.subtitle, loading = !state.enabled,
        )

        Spacer(Modifier.height(16.dp))
        // While state.text is null the bar displays the loading string, but the click still passes
        // the raw state.text, so onEditClicked can receive null.
        MockedSearchBar(
            text = state.text ?: stringResource(R.string.confirm_search_loading),
            enabled = state.enabled
        ) { onEditClicked(state.text) }

        Spacer(Modifier.height(16.dp))

        // The test tag lets UI tests find this button. enabled and loading are independent flags,
        // so the button can be enabled while also showing loading.
        PrimaryButton(
            modifier = Modifier.testTag("cpu_primary_button"),
            text = stringResource(R.string.confirm_pickup_button_title),
            onClick = onConfirmClicked,
            enabled = state.enabled,
            loading = state.loading
        )
    }
}

@Composable
fun MockedSearchBar(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    text: String,
    onClick: () -> Unit
) {
    // Remembered so the ripple keeps the same interaction source across recompositions instead of
    // getting a new one each time.
    val interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() }

    // clip comes before background and clickable, so the surface colour and the ripple both stay
    // inside the 8dp rounded corners. padding comes after clickable, so the padded edge is also
    // tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ThemeAccess.colors.surface)
            .clickable(
                indication = ripple(color = ThemeAccess.colors.ripple),
                interactionSource = interactionSource,
                enabled = enabled,
                onClick = onClick
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null,
            tint = ThemeAccess.colors.textSecondary
        )
        // The suffix is recomputed from the displayed text on each recomposition, including the
        // loading string when state.text is null.
        TextWithSuffix(
            text = text,
            suffix = parseFirstNumber(text),
            style = ThemeAccess.typography.body,
            color = ThemeAccess.colors.textPrimary,
        )
    }
}

@Composable
fun Subtitle(
    modifier: Modifier = Modifier,
    subtitle: String?,
    loading: Boolean
) {
    // The key is true while loading or whenever subtitle is null, so a missing subtitle keeps the
    // placeholders even after loading ends. The fixed 48dp height matches the placeholder stack of
    // 8 + 16 + 8 + 16 = 48dp, so the sheet does not jump between the two states.
    Crossfade(
        loading || subtitle == null,
        label = "loading_subtitle",
        modifier = modifier
            .height(48.dp)
            .animateContentSize(),
    ) { isLoading ->

        if (isLoading) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Spacer(modifier = Modifier.height(8.dp))

                Placeholder(width = 192.dp, height = 16.dp)

                Spacer(modifier = Modifier.height(8.dp))

                Placeholder(width = 216.dp, height = 16.dp)
            }
        } else {
            // During a fade, the outgoing text branch is still drawn with the current subtitle,
            // which may already be null. The elvis then shows an empty string.
            Text(
                text = subtitle ?: "",
                style = ThemeAccess.typography.body,
                color = ThemeAccess.colors.textSecondary,
            )
        }
    }

}
