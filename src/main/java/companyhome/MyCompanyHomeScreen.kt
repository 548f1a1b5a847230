/*
 * Builds the company home screen with Compose: a toolbar, a title and subtitle, one clickable row
 * per entry in the state's item list, and a support contact link pinned to the bottom. The screen
 * holds no state of its own; it reads MyCompanyHomeState and passes user actions back through the
 * three callbacks. Each row is built by MyCompanyOption, which sends its item's action to
 * onItemClicked and shows a MyCompanyPendingNotifications badge only when the item has a
 * notification count.
 */
package companyhome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import toolbar.CompanyToolbar
import app.contactlink.ContactLinkState
import app.contactlink.ContactLinkText
import divider.RiderDivider
import theme.AppTheme

import com.cydaza.rider.R

/**
 * Stateless screen entry point: items come from state, and back, support and row clicks go
 * straight to the caller's lambdas without being changed.
 */
@Composable
fun MyCompanyHomeScreen(
    modifier: Modifier = Modifier,
    state: MyCompanyHomeState,
    onItemClicked: (MyCompanyHomeItem.Action) -> Unit,
    onSupportClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // The Box sits over the whole screen, so the contact link can be placed at the bottom on its
    // own, whatever the height of the column above it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            CompanyToolbar(onBackClicked = onBackClicked)

            Text(
                text = stringResource(id = R.string.my_company_home_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = AppTheme.typography.title,
            )
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.my_company_home_subtitle),
                color = AppTheme.colors.secondary,
                style = AppTheme.typography.subtitle,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Rows are built eagerly in list order, with no lazy list or scrolling; an empty list
            // shows just the headings and the contact link.
            for (item in state.items) {
                MyCompanyOption(
                    item = item,
                    onItemClicked = onItemClicked
                )
            }
        }
        // Drawn after the Column inside the same Box, so it sits above the column's content and
        // stays 16dp from the bottom edge.
        ContactLinkText(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            contactLinkstate = ContactLinkState(
                stringResource(id = R.string.my_company_home_contact_info),
                stringResource(id = R.string.my_company_home_contact_url_text),
            ),
            onClick = onSupportClicked,
        )
    }

}

/**
 * One tappable row: icon, title and subtitle, an optional badge and a trailing arrow, with a
 * divider below.
 */
@Composable
fun MyCompanyOption(
    modifier: Modifier = Modifier,
    item: MyCompanyHomeItem,
    onItemClicked: (MyCompanyHomeItem.Action) -> Unit
) {

    // Remembered so the same interaction source, and with it the ripple's press state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole column, divider included, is the click target, and it reports only item.action,
    // not the item itself.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = AppTheme.colors.primary,
                ),
                onClick = { onItemClicked(item.action) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Image(
                    modifier = Modifier.align(Alignment.CenterStart),
                    painter = painterResource(id = item.iconRes),
                    contentDescription = null
                )
            }

            // This is the only weighted child in the Row, so it takes all width left after the
            // icon, badge and arrow are measured; the value 3 only matters next to other weights.
            Column(
                modifier = Modifier.weight(3f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.title,
                    style = AppTheme.typography.subtitle,
                    color = AppTheme.colors.text
                )

                Text(
                    text = item.subtitle,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.secondary
                )
            }

            // A null count shows neither badge nor spacer, so the arrow follows the text; with
            // notification = 2 the row shows a "2" badge, then a 16dp gap, then the arrow.
            item.notification?.let {
                MyCompanyPendingNotifications(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    count = it,
                )
                Spacer(modifier = Modifier.width(16.dp))
            }

            Image(
                modifier = Modifier.align(Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.ic_right_small_arrow),
                contentDescription = null
            )
        }

        // Added under every row, including the last one.
        RiderDivider(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

/**
 * Round badge that shows a count as plain text.
 */
@Composable
fun MyCompanyPendingNotifications(
    modifier: Modifier = Modifier,
    count: Int,
) {
    // Background comes before padding, so the shape also covers the 9dp by 4dp inset; when the box
    // is wider than it is tall, CircleShape draws a pill.
    Box(
        modifier = modifier
            .wrapContentSize()
            .background(
                shape = CircleShape,
                color = AppTheme.colors.badge,
            )
            .padding(horizontal = 9.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The count is shown as it is, with no cap, so 0 shows as "0" and 150 as "150".
        Text(
            text = "$count",
            style = AppTheme.typography.badge,
            color = AppTheme.colors.badgeText,
        )
    }
}
