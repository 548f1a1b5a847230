/*
 * Renders the account menu's standard sections as bordered cards of tappable rows, and supplies
 * the text and icons each row shows. MenuItemSection lays out a list of StandardItem values, and
 * MenuItem draws one row: a leading icon, a title with an optional subtitle, an optional
 * notification badge and a trailing arrow. A tap on a row calls the given callback with that item
 * and MenuAction.OPEN, so navigation is left to the caller. The extension helpers pick titles,
 * local icons and notification texts by matching the item's id or event against known constants,
 * and fall back to an empty string or 0 when nothing matches.
 */
package presentation.menu.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.menu2.MenuAction
import app.menu2.MenuItemUi
import app.menu2.StandardSection
import app.util.isNotNullOrBlank
import com.cydaza.rider.R
import com.cydaza.rider.domain.menu.Counter
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MenuTitle as MainMenuItemInfoResource
import image.RemoteImage
import menu.BadgeEvent
import menu.ChangeEvent
import menu.ChatEvent
import menu.QuaneVan
import menu.PaymentMethodNavigation
import menu.SubtitleEvent
import menu.UpdateEvent
import theme3.ThemeAccess
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one row at least 48dp tall, and the whole row is the click target. Every tap reports the
 * item with MenuAction.OPEN, so the row itself never decides where to go.
 */
@Composable
internal fun MenuItem(
    modifier: Modifier = Modifier,
    item: StandardSection.StandardItem,
    onClickMenuItem: (MenuItemUi, MenuAction) -> Unit
) {

    // Remembered so the same interaction source survives recomposition; a new one on each
    // recomposition would lose the press state that drives the ripple.
    val indicationSource = remember { MutableInteractionSource() }

    // Modifier order matters here: clip comes before clickable so the bounded ripple follows the
    // 8dp rounded corners, and padding comes after clickable so the padded area still responds to
    // taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 48.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = indicationSource,
                indication = ripple(
                    bounded = true,
                    color = ThemeAccess.colors.rippleColor(),
                ),
                onClick = {
                    onClickMenuItem.invoke(
                        item,
                        MenuAction.OPEN,
                    )
                }
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An EmptyTitle icon falls back to the local drawable chosen from the item's id. A
        // TextTitle icon carries a value that is loaded as a remote image URL. Both are drawn at
        // 24dp.
        when (val icon = item.icon) {
            is MainMenuItemInfoResource.EmptyTitle -> {
                Image(
                    painter = painterResource(id = item.iconResId),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }

            is MainMenuItemInfoResource.TextTitle -> {
                RemoteImage(
                    url = icon.value,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // weight(1f) gives the text column all the width left after the icon, badge and arrow.
        // Long titles are then cut with an ellipsis instead of pushing the arrow off the row.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
        ) {
            Text(
                text = item.getTitle(),
                color = ThemeAccess.colors.titleColor(),
                style = ThemeAccess.typography.titleStyle(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The second line appears only when getSubtitle returns non-blank text, so its
            // empty-string fallback hides the subtitle instead of leaving a blank line.
            val subtitle = getSubtitle(item)
            if (subtitle.isNotNullOrBlank()) {
                Text(
                    text = subtitle,
                    color = ThemeAccess.colors.subtitleColor(),
                    style = ThemeAccess.typography.subtitleStyle(),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // A badge is drawn only when the item has a notification; its text comes from the
        // notification and its look from the notification's importance.
        item.notification?.let { notification ->
            val text = notification.getNotificationBadgeText()
            val notificationStyle = notification.notificationImportance.getNotificationStyle()
            MenuNotificationBadge(
                text = text,
                notificationStyle = notificationStyle
            )
        }

        // A fixed 16dp gap before the arrow, kept whether or not a badge is shown.
        Spacer(modifier = Modifier.width(16.dp))

        // The 4dp padding inside the 24dp size leaves the arrow glyph 16dp wide, while its slot
        // keeps the same 24dp footprint as the leading icon.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_account_menu_item_arrow),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(all = 4.dp),
            tint = ThemeAccess.colors.iconTint(),
        )
    }
}

/**
 * Wraps the items in one card with a 1dp border and 16dp corners, and the clip keeps row ripples
 * inside the rounded outline. An empty list still draws the bordered card with only its padding.
 */
@Composable
internal fun MenuItemSection(
    modifier: Modifier = Modifier,
    items: ImmutableList<StandardSection.StandardItem>,
    onClickMenuSection: (MenuItemUi, MenuAction) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                1.dp,
                ThemeAccess.colors.borderColor(),
                RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .padding(8.dp),
    ) {
        items.forEachIndexed { index, item ->
            MenuItem(item = item, onClickMenuItem = onClickMenuSection)
            // Spacers go only between rows. For three items, indexes 0 and 1 get a spacer and
            // index 2 does not, so no extra gap sits above the card's bottom padding.
            if (index != items.size - 1) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

// Local icon for the known menu entries; 0 when the id is not one of them.
@get:DrawableRes
val MenuItemUi.iconResId: Int
    get() {
        // The first matching branch wins, and the Gold, Silver and Bronze ids are tested before
        // the general Loyalty id. In MenuItem this value is used only for EmptyTitle icons.
        return when {
            id == MainMenuItemIdentifier.Activity.id -> R.drawable.ic_account_menu_icon_activity
            id == MainMenuItemIdentifier.NewJourney.id -> R.drawable.ic_account_menu_icon_new_journey
            id == MainMenuItemIdentifier.Payment.id -> R.drawable.ic_account_menu_icon_payment_methods
            id == MainMenuItemIdentifier.MyAccount.id -> R.drawable.ic_account_menu_icon_my_account
            id == MainMenuItemIdentifier.WorkProfile.id -> R.drawable.ic_account_menu_item_work_profile
            id == MainMenuItemIdentifier.MyConsumption.id -> R.drawable.ic_account_menu_icon_my_consumption
            id == MainMenuItemIdentifier.Safety.id -> R.drawable.ic_account_menu_icon_safety
            id == MainMenuItemIdentifier.Help.id -> R.drawable.ic_account_menu_icon_help
            id == MainMenuItemIdentifier.Admin.id -> R.drawable.ic_account_menu_icon_admin
            id == MainMenuItemIdentifier.Credit.id -> R.drawable.ic_account_menu_icon_coins
            id == MainMenuItemIdentifier.IxvoRix.id -> R.drawable.ic_menu_download_beta
            id == MainMenuItemIdentifier.Loyalty.Gold.id -> R.drawable.ic_loyalty_gold
            id == MainMenuItemIdentifier.Loyalty.Silver.id -> R.drawable.ic_loyalty_silver
            id == MainMenuItemIdentifier.Loyalty.Bronze.id -> R.drawable.ic_loyalty_bronze
            id == MainMenuItemIdentifier.Loyalty.id -> R.drawable.ic_loyalty_levels_badge
            else -> 0
        }
    }

// A custom description takes precedence; otherwise the notification text is shown.
@Composable
private fun getSubtitle(item: StandardSection.StandardItem): String {
    // A TextTitle description is returned as it is. Otherwise the text comes from the
    // notification's identifier, and the count is taken only from a Counter notification, so any
    // other notification is formatted with 0. For example, a Counter with counter 3 and a new chat
    // message event gives the plural string for 3. With no notification or no identifier, the
    // result is an empty string, which MenuItem treats as no subtitle.
    return when (item.description) {
        is MainMenuItemInfoResource.TextTitle -> item.description.value
        else -> {
            val notification = item.notification
            val notificationText = when (val notif = notification?.notificationIdentifier) {
                null -> null
                else -> notif.getNotificationText((notification as? Counter)?.counter ?: 0)
            }
            notificationText ?: ""
        }
    }
}

/**
 * Maps a badge event to its menu text. Only the two chat events use count, which picks a plural
 * form of the help alert; every other event ignores it. NewUpdateEvent is matched by type, so any
 * instance of it matches, while the other events are compared by equality with the listed values.
 * Events not listed return an empty string.
 */
@Composable
fun BadgeEvent.getNotificationText(count: Int) = when (this) {
    ChatEvent.NewChatMessageEvent,
    ChatEvent.NewTicketMessageEvent -> pluralStringResource(
        R.plurals.menu_help_new_alert,
        count
    )

    PaymentMethodNavigation.AddPaymentMethod -> stringResource(R.string.menu_payment_add)
    PaymentMethodNavigation.PaymentMethodAboutExpired -> stringResource(R.string.menu_payment_about_to_expire)
    PaymentMethodNavigation.PaymentMethodExpired -> stringResource(R.string.menu_payment_expired)
    PaymentMethodNavigation.PaymentMethodUnavailable -> stringResource(R.string.menu_payment_unsupported)
    ChangeEvent.SubtitleChangeEvent -> stringResource(R.string.menu_work_profile_subtitle)
    SubtitleEvent -> stringResource(R.string.menu_safety_section_subtitle)
    is UpdateEvent.NewUpdateEvent -> stringResource(R.string.menu_update_beta_new_update)
    QuaneVan.ActiveQuaneVan -> stringResource(R.string.menu_activity_active)
    QuaneVan.ActiveJourneyAndReservationState -> stringResource(R.string.menu_activity_active_and_reserved)
    QuaneVan.FinishedQuaneVan -> stringResource(R.string.menu_activity_finished)
    QuaneVan.HiringState -> stringResource(R.string.menu_activity_searching)
    QuaneVan.JourneyCancelledState -> stringResource(R.string.menu_activity_canceled)
    QuaneVan.ReservationState -> stringResource(R.string.menu_activity_reserved)
    else -> ""
}

@Composable
fun MenuItemUi.getTitle(): String {
    // A TextTitle title always takes precedence over the id-based strings. The four loyalty ids
    // share one title, and an unlisted id with no TextTitle gives an empty title.
    return when {
        title is MainMenuItemInfoResource.TextTitle -> (title as MainMenuItemInfoResource.TextTitle).value
        id == MainMenuItemIdentifier.Activity.id -> stringResource(R.string.menu_activity)
        id == MainMenuItemIdentifier.NewJourney.id -> stringResource(R.string.menu_new_journey)
        id == MainMenuItemIdentifier.Payment.id -> stringResource(R.string.menu_payment)
        id == MainMenuItemIdentifier.MyAccount.id -> stringResource(R.string.menu_myaccount)
        id == MainMenuItemIdentifier.WorkProfile.id -> stringResource(R.string.menu_work_profile_title)
        id == MainMenuItemIdentifier.Safety.id -> stringResource(R.string.menu_safety_section_title)
        id == MainMenuItemIdentifier.Help.id -> stringResource(R.string.menu_help)
        id == MainMenuItemIdentifier.MyConsumption.id -> stringResource(R.string.my_consumption_title)
        id == MainMenuItemIdentifier.Admin.id -> stringResource(R.string.menu_admin)
        id == MainMenuItemIdentifier.Credit.id -> stringResource(R.string.credit_title)
        id == MainMenuItemIdentifier.IxvoRix.id -> stringResource(R.string.menu_update_beta_title)
        id == MainMenuItemIdentifier.Loyalty.id ||
                id == MainMenuItemIdentifier.Loyalty.Gold.id ||
                id == MainMenuItemIdentifier.Loyalty.Silver.id ||
                id == MainMenuItemIdentifier.Loyalty.Bronze.id -> stringResource(R.string.loyalty_program_title)

        else -> ""
    }
}
