/*
 * Renders the tip prompt: a FeedbackPrompt with the driver's avatar as its icon, a title naming
 * the driver, a wrapping grid of tip chips as its content, and a single button as its action.
 * These composables keep no state of their own. Selection and loading arrive as parameters, and
 * each tap goes straight out through onTipClicked or onSendTipClicked. The caller must pass the
 * updated selectedAmount and isLoading back in before the chips or the button change.
 */
package presentation.states.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.design.buttons.PrimaryButton
import chip.ChipItem
import components.feedback.FeedbackPrompt
import image.RemoteImage

import com.cydaza.rider.R
import kotlinx.collections.immutable.ImmutableList

/**
 * selectedAmount controls both which chip is highlighted and the button label. isLoading both
 * disables the chips and puts the button into its loading state.
 */
@Composable
internal fun TipsScreen(
        modifier: Modifier = Modifier,
        driverName: String,
        driverAvatar: String? = null,
        isLoading: Boolean = false,
        tipAmounts: ImmutableList<TipAmount> = kotlinx.collections.immutable.persistentListOf(),
        selectedAmount: TipAmount? = null,
        onTipClicked: (TipAmount) -> Unit,
        onSendTipClicked: (TipAmount?) -> Unit,
) {
    FeedbackPrompt(
            modifier = modifier,
            icon = { DriverAvatar(driverAvatar = driverAvatar) },
            title = stringResource(R.string.drop_off_tips_title, driverName),
            description = stringResource(R.string.ratings_tips_subtitle),
            content = {
                TipAmountsSection(
                        tipAmounts = tipAmounts,
                        selectedAmount = selectedAmount,
                        isLoading = isLoading,
                        onTipClicked = onTipClicked
                )
            },
            actions = {
                SendTipButton(
                        selectedAmount = selectedAmount,
                        onSendTipClicked = onSendTipClicked,
                        isLoading = isLoading
                )
            }
    )
}

@Composable
private fun DriverAvatar(driverAvatar: String?) {
    // Draws an 88dp square cropped to a circle, with the same placeholder drawable shown while the
    // image loads and when it fails.
    RemoteImage(
            url = driverAvatar,
            contentDescription = null,
            modifier =
                    Modifier
                            .height(88.dp)
                            .width(88.dp)
                            .clip(CircleShape),
            loading = painterResource(R.drawable.ic_driver_info_box_avatar_placeholder),
            error = painterResource(R.drawable.ic_driver_info_box_avatar_placeholder),
            contentScale = ContentScale.Crop
    )
}

/**
 * Needs a ColumnScope receiver, which the FeedbackPrompt content slot provides. With an empty list
 * nothing is drawn, not even the spacer.
 */
@Composable
private fun ColumnScope.TipAmountsSection(
        tipAmounts: ImmutableList<TipAmount>,
        selectedAmount: TipAmount?,
        isLoading: Boolean,
        onTipClicked: (TipAmount) -> Unit,
) {
    if (tipAmounts.isNotEmpty()) {
        Spacer(modifier = Modifier.height(24.dp))
        // Rows hold at most five chips and each chip has weight 1, so the chips in a row share its
        // width equally: seven tips give a full row of five, then a row of two halves.
        FlowRow(
                modifier = Modifier
                        .testTag("ts_tag_list")
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.CenterHorizontally),
                maxItemsInEachRow = 5
        ) {
            TipAmountsRow(tipAmounts, selectedAmount, isLoading, onTipClicked)
        }
    }
}

@Composable
private fun FlowRowScope.TipAmountsRow(
    tipAmounts: ImmutableList<TipAmount>,
    selectedAmount: TipAmount?,
    isLoading: Boolean,
    onTipClicked: (TipAmount) -> Unit
) {
    // A chip shows as selected when tip == selectedAmount. A tap only reports the tip, so any
    // toggling of the selection is left to the caller.
    tipAmounts.forEach { tip ->
        ChipItem(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(bottom = 8.dp),
            text = tip.label,
            selected = tip == selectedAmount,
            enabled = !isLoading,
            onClick = { onTipSelected(onTipClicked, tip) }
        )
    }
}
private fun onTipSelected(onTipClicked: (TipAmount) -> Unit, tip: TipAmount) {
    onTipClicked(tip)
}

@Composable
private fun ColumnScope.SendTipButton(
        selectedAmount: TipAmount?,
        onSendTipClicked: (TipAmount?) -> Unit,
        isLoading: Boolean
) {
    // With no selection the button offers to finish without a tip. In both cases the click passes
    // selectedAmount, including null, to onSendTipClicked.
    val text = if (selectedAmount == null) {
        stringResource(R.string.ratings_tips_action_button_finish_without_tip)
    } else {
        stringResource(R.string.ratings_tips_action_button_send_tip)
    }
    PrimaryButton(
            text = text,
            onClick = { onSendTip(onSendTipClicked, selectedAmount) },
            loading = isLoading
    )
}

private fun onSendTip(onSendTipClicked: (TipAmount?) -> Unit, selectedAmount: TipAmount?) {
    onSendTipClicked(selectedAmount)
}
