/*
 * Renders the reservation confirmation screen from a ready data state: a scrollable body
 * (illustration, greeting, confirmation message, reserved date, journey stops, caption) and, below
 * it, a call-to-action area that does not scroll. The screen watches its scroll state and passes a
 * separator colour to CTAContainer. That colour draws a hairline above the button. CTAContainer
 * also shows a loyalty banner only when the state carries a benefit. It forwards the button tap to
 * the caller's onButtonClick.
 */
package reservations.confirmation.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingVerticalPadding
import app.journey.ui2.JourneyStopsView
import app.loyalty.ui2.LoyaltyBanner
import app.util.capitalizeFirstChar
import com.cydaza.rider.R
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import reservation.confirmation2.ReserveConfirmationState
import theme4.ThemeAccess

@Composable
internal fun ReserveConfirmationScreen(
    modifier: Modifier = Modifier,
    reserveConfirmationState: ReserveConfirmationState.ContentStateBase.Data,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize().safeDrawingVerticalPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val scrollState = rememberScrollState()
        val scsBackgroundColor = ThemeAccess.colors.separator()
        // The separator above the CTA is only visible while there is content left to scroll
        val containerColor by remember {
            derivedStateOf {
                // maxValue stays Int.MAX_VALUE until the content is first measured, so the line
                // stays transparent until then. For example, with maxValue 400 and value 120 the
                // separator shows; at value 400 it hides; content that fits gives maxValue 0 and
                // value 0, so it hides as well.
                if (scrollState.maxValue != Int.MAX_VALUE && (scrollState.value != scrollState.maxValue)) scsBackgroundColor else Color.Transparent
            }
        }
        // weight(1f) gives the scrolling column only the height the CTA area leaves over, which
        // keeps the button pinned at the bottom. Because padding comes after verticalScroll, the
        // 16dp inset scrolls together with the content.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(scrollState).padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // A null contentDescription makes accessibility services skip this image and treat it
            // as decorative.
            Image(
                painter = painterResource(R.drawable.il_reservation_new),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = reserveConfirmationState.greeting,
                color = ThemeAccess.colors.textPrimary(),
                style = ThemeAccess.typography.headline(),
                modifier = Modifier.testTag("rc_greeting")
            )
            Text(
                text = reserveConfirmationState.confirmationMessage,
                color = ThemeAccess.colors.textPrimary(),
                style = ThemeAccess.typography.title(),
                modifier = Modifier.testTag("rc_confirmation")
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The date is resolved into text against the current Android context, and only then is
            // its first character capitalized.
            Text(
                text = reserveConfirmationState.reserveDate.resolve(LocalContext.current).capitalizeFirstChar(),
                color = ThemeAccess.colors.textPrimary(),
                style = ThemeAccess.typography.bodyStrong(),
                modifier = Modifier.testTag("rc_date")
            )

            JourneyStopsView(
                modifier = Modifier.fillMaxWidth(),
                journeyStopsUI = reserveConfirmationState.journeyStopsUI
            )

            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.reservation_confirmation_caption),
                color = ThemeAccess.colors.textSecondary(),
                style = ThemeAccess.typography.caption(),
                modifier = Modifier.testTag("rc_confirmation_caption")
            )
        }

        // This sits outside the scrolling column, so it stays visible at any scroll position. It
        // takes the derived colour so the line tracks the scroll.
        CTAContainer(containerColor, reserveConfirmationState.loyaltyBenefit, onButtonClick)
    }
}

/**
 * Stacks a 1dp full-width line at the top edge over the padded button column. The line falls
 * inside the column's 16dp top padding, so it never covers the banner or the button.
 */
@Composable
internal fun CTAContainer(
    containerColor: Color,
    loyaltyBenefit: LoyaltyBenefit?,
    onButtonClick: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().height(1.dp).drawBehind {
                // The colour is read while drawing, so painting the line is the only work it
                // drives.
                drawRect(color = containerColor)
            }
        )

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // When the benefit is null the banner is left out. spacedBy adds its 16dp gap only
            // between children that are present, so no empty gap remains above the button.
            if (loyaltyBenefit != null) {
                LoyaltyBanner(benefit = loyaltyBenefit)
            }

            PrimaryButton(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .testTag("rc_cta"),
                text = stringResource(R.string.reservation_confirmation_button),
                onClick = onButtonClick
            )
        }
    }
}
