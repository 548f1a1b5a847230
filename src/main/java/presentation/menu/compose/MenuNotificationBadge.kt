/*
 * Maps menu notification data to a small rounded text badge. getNotificationBadgeText turns a
 * notification into a label or null, and getNotificationStyle turns an importance level into a
 * background color, text color and corner radius. These are the two arguments
 * MenuNotificationBadge takes, and a null label draws nothing.
 */
package presentation.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R
import com.cydaza.rider.domain.menu.Counter
import com.cydaza.rider.domain.menu.MainMenuItemNotification
import com.cydaza.rider.domain.menu.MainMenuItemNotificationImportance
import com.cydaza.rider.domain.menu.New
import com.cydaza.rider.domain.menu.Subtitle
import com.cydaza.rider.domain.menu.Text as MenuText
import theme3.CydazaThemeAccess

/**
 * Draws a rounded badge with the upper-cased [text]; nothing is drawn when [text] is null.
 * [notificationStyle] holds the background color, the text color and the corner radius.
 */
@Composable
fun MenuNotificationBadge(
    modifier: Modifier = Modifier,
    text: String?,
    notificationStyle: Triple<Color, Color, Dp>
) {
    text?.let {
        // This 24dp height is also the minimum width, so a one-character label like "7" gets a
        // 24x24 shape and longer labels widen it.
        val notificationHeight = 24.dp
        Box(
            modifier = modifier
                .widthIn(min = notificationHeight)
                .height(notificationHeight)
                .background(
                    color = notificationStyle.first,
                    shape = RoundedCornerShape(notificationStyle.third)
                )
                .wrapContentWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The 8dp horizontal padding on each side keeps wider labels off the rounded edges.
            Text(
                text = it.uppercase(),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = notificationStyle.second,
                textAlign = TextAlign.Center,
                style = CydazaThemeAccess.typography.badgeText()
            )
        }
    }
}

/**
 * Only New, Counter and Text can produce a label, and Text is passed through unchanged because the
 * badge upper-cases it when drawing.
 */
@Composable
fun MainMenuItemNotification.getNotificationBadgeText(): String? = when (this) {
    is New -> stringResource(R.string.account_menu_item_notification_badge_new)
    is Subtitle -> null
    is Counter -> if (counter > 0) {
        // A count of 5 becomes "5", while 0 or a negative count returns null, so no badge is
        // drawn.
        counter.toString()
    } else null
    is MenuText -> text
}

/**
 * The Triple order matches what MenuNotificationBadge reads: background color, text color, corner
 * radius.
 */
@Composable
fun MainMenuItemNotificationImportance.getNotificationStyle() = when (this) {
    // A 100dp radius is far more than half the 24dp badge height, so the corners round fully into
    // a pill or circle.
    MainMenuItemNotificationImportance.WARNING -> Triple(
        CydazaThemeAccess.colors.warningBackground(),
        CydazaThemeAccess.colors.onWarningBackground(),
        100.dp,
    )
    // With only a 4dp radius, INFO badges stay slightly rounded rectangles.
    MainMenuItemNotificationImportance.INFO -> Triple(
        CydazaThemeAccess.colors.infoBackground(),
        CydazaThemeAccess.colors.onInfoBackground(),
        4.dp,
    )
    MainMenuItemNotificationImportance.NORMAL -> Triple(
        CydazaThemeAccess.colors.normalBackground(),
        CydazaThemeAccess.colors.onNormalBackground(),
        100.dp,
    )
    // VERBOSE reuses the INFO colors but keeps the fully rounded shape.
    MainMenuItemNotificationImportance.VERBOSE -> Triple(
        CydazaThemeAccess.colors.infoBackground(),
        CydazaThemeAccess.colors.onInfoBackground(),
        100.dp,
    )
}
