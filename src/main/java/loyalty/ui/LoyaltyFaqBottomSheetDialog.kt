/*
 * Renders the loyalty program FAQ as a bottom sheet dialog. It shows a centered headline, then a
 * bordered card with three icon-and-text entries, then two buttons. FaqEntry lays out a single
 * entry, and FaqBottomSheet calls it three times with fixed drawable and string resources. The
 * caller supplies all behaviour through callbacks: the confirm button calls onButtonClick, the
 * secondary button passes the link string to onLinkClick, and a dismiss request goes to onDismiss.
 * The only state kept is the remembered link callback.
 */
package loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.design.buttons.PrimaryButton
import app.design.buttons.TertiaryButton
import app.design.modifiers.safeDrawingBottomPadding
import app.design.modifiers.systemBorder
import dialog.BottomSheetDialog
import theme3.CydazaThemeAccess

import com.cydaza.rider.R

/**
 * Shows one FAQ item as a 40dp icon with the title stacked above the description to its right.
 * Both texts use the body style, and the description uses the secondary text color so it reads as
 * the lesser line.
 */
@Composable
internal fun FaqEntry(
    icon: ImageVector,
    title: String,
    description: String,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the two texts.
        Image(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        // Takes the width left in the row after the icon and a 16dp gap, so long text wraps within
        // the screen instead of running past it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = CydazaThemeAccess.typography.body,
                color = CydazaThemeAccess.colors.textPrimary,
            )
            Text(
                text = description,
                style = CydazaThemeAccess.typography.body,
                color = CydazaThemeAccess.colors.textSecondary,
            )
        }
    }
}

/**
 * Every parameter is optional. With the default no-op lambdas, taps and dismiss requests have no
 * effect, so callers pass real handlers for the sheet to respond.
 */
@Composable
internal fun FaqBottomSheet(
    modifier: Modifier = Modifier,
    link: String = "",
    onButtonClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Recreated only when the link or the click callback changes
    val onKnowMoreClick = remember(link, onLinkClick) { { onLinkClick(link) } }
    // The caller's modifier is extended with full width, and dismiss requests go straight to
    // onDismiss.
    BottomSheetDialog(
        modifier = modifier.fillMaxWidth(),
        onDismissRequest = onDismiss,
    ) {
        // The clip comes before the background, so the surface color is painted with only the top
        // corners rounded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(CydazaThemeAccess.colors.surface)
                .safeDrawingBottomPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.loyalty_program_faq_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                color = CydazaThemeAccess.colors.textPrimary,
                style = CydazaThemeAccess.typography.headline,
                textAlign = TextAlign.Center,
            )
            // The outer 16dp padding insets the card from the sheet edges before the border and
            // clip are drawn, and the inner padding then keeps the entries off that border.
            // Swapping the two padding calls would draw the border tight around the content.
            // spacedBy puts 16dp between entries only, not before the first or after the last.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .systemBorder(16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The entries are fixed resources in a fixed order. Adding an entry means adding
                // another FaqEntry call with its own drawable and strings.
                FaqEntry(
                    icon = ImageVector.vectorResource(id = R.drawable.ic_loyalty_faq_hexagonal_plus),
                    title = stringResource(id = R.string.loyalty_program_faq_entry1_title),
                    description = stringResource(id = R.string.loyalty_program_faq_entry1_description),
                )
                FaqEntry(
                    icon = ImageVector.vectorResource(id = R.drawable.ic_loyalty_faq_open_padlock_present),
                    title = stringResource(id = R.string.loyalty_program_faq_entry2_title),
                    description = stringResource(id = R.string.loyalty_program_faq_entry2_description),
                )
                FaqEntry(
                    icon = ImageVector.vectorResource(id = R.drawable.ic_loyalty_faq_path_medals_bronze_gold),
                    title = stringResource(id = R.string.loyalty_program_faq_entry3_title),
                    description = stringResource(id = R.string.loyalty_program_faq_entry3_description),
                )
            }
            // This button only forwards the tap to onButtonClick; nothing in this code closes the
            // sheet.
            PrimaryButton(
                modifier = Modifier
                    .testTag("loyalty_faq_dialog_ok_button")
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                text = stringResource(id = R.string.generic_got_it),
                onClick = onButtonClick,
            )
            // Uses the remembered onKnowMoreClick, so each tap passes the current link to
            // onLinkClick. The bottom 16dp padding closes off the sheet's content.
            TertiaryButton(
                modifier = Modifier
                    .testTag("loyalty_faq_dialog_know_more_button")
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                text = stringResource(id = R.string.loyalty_program_faq_know_more),
                onClick = onKnowMoreClick,
            )
        }
    }
}
