/*
 * Renders the loyalty partner detail screen in Compose from a LoyaltyPartnerDetailUI and passes
 * taps on its controls to callbacks from the caller. Apart from the terms sheet's remembered
 * scroll and interaction source, nothing here holds state. partnerDetailsContent builds a lazy
 * list of the header, text sections, an optional code box and the instructions. It pins the action
 * area below that list and adds the terms sheet when asked. hasCode decides whether CodeBox
 * appears. CodeBox picks the shown code and claim controls from uniqueCodeInfo, formatting
 * cooldowns with toCountdown. ActionButton is a separate layout with a back button over a spinner.
 */
package app.loyalty.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingBottomPadding
import app.design.modifiers.safeDrawingTopPadding
import com.cydaza.rider.R
import dialog.BottomSheetDialog
import image.RemoteImage
import loyalty.partner.ui.LoyaltyPartnerDetailUI
import loyalty.partner.ui.PartnerType
import loyalty.partner.ui.TermsType
import loyalty.partner.ui.UniqueCodeInfo
import progress.CircularProgressIndicator
import theme.AppTheme

/**
 * The partner detail page: the partner's logo band, title and description, the code box for code
 * partners, the numbered instructions, the caption, the terms link and the action button. While
 * showTerms is set, TEXT terms are shown in a sheet that closes through onTermsDismissClick.
 */
@Composable
internal fun partnerDetailsContent(
    partnerDetails: LoyaltyPartnerDetailUI,
    showTerms: Boolean,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
    onTermsClick: () -> Unit,
    onTermsDismissClick: () -> Unit,
    onCodeClick: () -> Unit,
    onClaimClick: () -> Unit,
) {
    // Fills the screen with the theme background; the terms sheet is added outside this Column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .testTag("loyalty_partner_details_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list whatever height the action area leaves, so the button stays at
        // the bottom while the content scrolls above it.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            // Each section is its own lazy item, so only visible rows are composed. Optional
            // sections add items only when their data is present.
            item { Header(partnerDetails = partnerDetails, onBackClick = onBackClick) }
            // Spacers and dividers are ready-made item content taken from
            // LoyaltyPartnerDetailsComposables.
            item(content = LoyaltyPartnerDetailsComposables.spacerAfterHeader)
            item {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = partnerDetails.title,
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.textPrimary,
                )
            }
            // A null description adds no item, so the summary spacer follows the title directly.
            partnerDetails.description?.let { description ->
                item {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp),
                        text = description,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
            item(content = LoyaltyPartnerDetailsComposables.spacerAfterSummary)
            // For example, a QR partner with data "ABC" and no uniqueCodeInfo gets a box showing
            // "ABC". A partner of any other type gets a box only when it has uniqueCodeInfo.
            if (partnerDetails.hasCode()) {
                item {
                    CodeBox(
                        partnerDetails = partnerDetails,
                        onCodeClick = onCodeClick,
                        onClaimClick = onClaimClick,
                    )
                }
            }
            // Null and empty instruction lists are both skipped, so the divider and its spacer
            // appear only when there is at least one step.
            partnerDetails.instructions?.takeIf { it.isNotEmpty() }?.let { instructions ->
                item(content = LoyaltyPartnerDetailsComposables.divider)
                item(content = LoyaltyPartnerDetailsComposables.spacerBeforeSection)
                // One item per step, in list order. The number shown is the step's own stepNumber,
                // not its position in the list.
                instructions.forEach { instruction ->
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = instruction.stepNumber.toString(),
                                style = AppTheme.typography.bodyBold,
                                color = AppTheme.colors.accent,
                            )
                            Text(
                                text = instruction.description,
                                style = AppTheme.typography.body,
                                color = AppTheme.colors.textPrimary,
                            )
                        }
                    }
                }
            }
            // A caption brings its own padded divider. Without a caption, the terms spacer follows
            // the instructions or the code box directly.
            partnerDetails.caption?.let { caption ->
                item(content = LoyaltyPartnerDetailsComposables.paddedDivider)
                item {
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = caption,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
            item(content = LoyaltyPartnerDetailsComposables.spacerBeforeSection)
            item {
                // The terms link is present on every page but only reports the tap. Whether a
                // sheet opens depends on the caller setting showTerms and on the terms type.
                Text(
                    modifier = Modifier
                        .testTag("loyalty_partner_details_terms")
                        .clickable(onClick = onTermsClick)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(R.string.terms_and_conditions_title),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.accent,
                    textDecoration = TextDecoration.Underline,
                )
            }
            item(content = LoyaltyPartnerDetailsComposables.spacerAtEnd)
        }
        // With no action, the list takes the full height. Otherwise the button area sits under the
        // list, applies the safe drawing bottom padding and spaces its children by 8 dp.
        partnerDetails.action?.let { action ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .safeDrawingBottomPadding()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                action.disclaimer?.let { disclaimer ->
                    Text(
                        text = disclaimer,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                    )
                }
                // A null action text gives an empty label. enabled and loading come straight from
                // the action.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("loyalty_partner_details_action"),
                    text = action.text.orEmpty(),
                    onClick = onActionClick,
                    enabled = action.enabled,
                    loading = action.loading,
                )
            }
        }
    }

    // Only TEXT terms are shown here; LINK terms are opened by the caller and never set showTerms.
    if (showTerms && partnerDetails.termsOfService.type == TermsType.TEXT) {
        // Closing the sheet only calls onTermsDismissClick. The sheet stays composed until the
        // caller clears showTerms.
        TermsSheet(text = partnerDetails.termsOfService.data, onDismiss = onTermsDismissClick)
    }
}

/**
 * Shown while the partner loads: the back button, which stays usable, over a progress indicator.
 */
@Composable
internal fun ActionButton(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .safeDrawingTopPadding()
            .testTag("loyalty_partner_details_loading"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The back button sits above the spinner, not over it.
        IconButton(onClick = onCloseClick, content = LoyaltyPartnerDetailsComposables.backIcon)
        // The Box takes the remaining space, so the 24 dp indicator is centred in what is left
        // below the button.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = AppTheme.colors.accent)
        }
    }
}

/**
 * True when a unique code exists at all, or when the partner's own data is non-null and its type
 * is CODE, QR or CODE_PER_CLAIM. For example, CODE with null data and no uniqueCodeInfo gives
 * false, so no empty code box is shown.
 */
private fun LoyaltyPartnerDetailUI.hasCode(): Boolean =
    uniqueCodeInfo != null ||
        (data != null && (type == PartnerType.CODE || type == PartnerType.QR || type == PartnerType.CODE_PER_CLAIM))

/**
 * An unparsable colour string makes android.graphics.Color.parseColor throw, which fails this
 * composition.
 */
@Composable
private fun Header(
    partnerDetails: LoyaltyPartnerDetailUI,
    onBackClick: () -> Unit,
) {
    // parseColor accepts "#RRGGBB" or "#AARRGGBB", as for the partner list entries; no colour falls
    // back to the theme's secondary background.
    val backgroundColor = partnerDetails.backgroundColor
        ?.let { Color(android.graphics.Color.parseColor(it)) }
        ?: AppTheme.colors.backgroundSecondary
    // The background is set before the safe drawing padding and the 160 dp height, so the colour
    // spans the padded area as well as the band.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .safeDrawingTopPadding()
            .height(160.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // ContentScale.Fit keeps the logo's aspect ratio inside the 180 by 60 dp slot. With a null
        // contentDescription, accessibility services skip it.
        RemoteImage(
            url = partnerDetails.logoUrl,
            contentDescription = null,
            modifier = Modifier
                .size(180.dp, 60.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit,
        )
        // Declared after the image, so the back button draws over the logo at the top start
        // corner.
        IconButton(
            modifier = Modifier.testTag("loyalty_partner_details_back"),
            onClick = onBackClick,
            content = LoyaltyPartnerDetailsComposables.backIcon,
        )
    }
}

/**
 * The code to use with the partner. A claimed unique code comes before the partner's own code;
 * a tap on the box asks to copy it. Below it, what the unique code's availability says: a claim
 * button, a claim in progress, the cooldown left, or why no code can be claimed.
 */
@Composable
private fun CodeBox(
    partnerDetails: LoyaltyPartnerDetailUI,
    onCodeClick: () -> Unit,
    onClaimClick: () -> Unit,
) {
    val uniqueCodeInfo = partnerDetails.uniqueCodeInfo
    // A Code shows the claimed code and a Placeholder its placeholder text. The partner's data
    // shows only when there is no unique code content, including when uniqueCodeInfo is null. Null
    // data then gives an empty box.
    val code = when (val content = uniqueCodeInfo?.content) {
        is UniqueCodeInfo.UniqueCodeContent.Code -> content.code
        is UniqueCodeInfo.UniqueCodeContent.Placeholder -> content.placeholder
        null -> partnerDetails.data.orEmpty()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping comes after the border and before clickable, so the tap ripple stays inside the
        // rounded corners. The whole padded box reacts to the tap.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, AppTheme.colors.border, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onCodeClick)
                .padding(16.dp)
                .testTag("loyalty_partner_details_code"),
            text = code,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        // Cooldown seconds go through toCountdown, so 3725 shows "1:02:05" and 95 shows "1:35".
        when (val availability = uniqueCodeInfo?.availability) {
            is UniqueCodeInfo.UniqueCodeAvailability.ClaimLabel -> PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = availability.label,
                onClick = onClaimClick,
            )
            // While a claim runs, the button is disabled and shows only its loading state, so it
            // cannot start a second claim.
            UniqueCodeInfo.UniqueCodeAvailability.ClaimInProgress -> PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = "",
                loading = true,
                enabled = false,
            )
            is UniqueCodeInfo.UniqueCodeAvailability.ClaimCooldown -> Text(
                text = availability.seconds.toCountdown(),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
            is UniqueCodeInfo.UniqueCodeAvailability.NotAvailableLabel -> Text(
                text = availability.label,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
            // A null availability, which includes a partner with no uniqueCodeInfo, shows nothing
            // under the code.
            null -> Unit
        }
    }
}

/** Seconds as h:mm:ss, or m:ss under an hour. */
private fun Int.toCountdown(): String {
    // Integer division splits the total. For 3725: 3725 / 3600 = 1 hour, 3725 % 3600 = 125, 125 /
    // 60 = 2 minutes, and 3725 % 60 = 5 seconds.
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60
    // Without hours the minutes are not zero-padded, so 95 gives "1:35" and 0 gives "0:00".
    return if (hours > 0) {
        "%d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%d:%02d".format(minutes, seconds)
    }
}

@Composable
private fun TermsSheet(text: String, onDismiss: () -> Unit) {
    // onDismiss serves as both the dialog's dismiss request and the close button's action, so
    // either path reaches the caller the same way.
    BottomSheetDialog(onDismissRequest = onDismiss) {
        // align places the sheet at the bottom of the dialog's content box, full width with only
        // its top corners rounded.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(AppTheme.colors.background)
                // Taps on the sheet itself are consumed so they do not reach the dismissing area.
                .clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) { }
                .safeDrawingBottomPadding()
                .testTag("loyalty_partner_details_terms_sheet"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IconButton(onClick = onDismiss, content = LoyaltyPartnerDetailsComposables.closeIcon)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.terms_and_conditions_title),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )
            // Only the terms text scrolls, and the padding sits inside the scroll, so it moves
            // with the text while the close button and title stay put.
            Text(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                text = text,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
        }
    }
}
