/*
 * Builds the work profile registration screen in Jetpack Compose: a toolbar with a back button, a
 * title and subtitle header, then two tappable option rows, each followed by an inset divider.
 * registrationScreen holds no state of its own; it passes its three callbacks straight to the back
 * button and the two rows. header and option are stateless pieces it puts together, and option is
 * used once for each choice.
 */
package workprofile.registration

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import divider.RiderDivider

import app.toolbar.Toolbar

import theme4.AppTheme

@Composable
fun header(modifier: Modifier = Modifier) {
    // The 16dp horizontal padding matches the option rows, so the header text lines up with the
    // left edge of the option icons.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.work_profile_registration_title),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.headline,
        )
        Text(
            stringResource(R.string.work_profile_registration_subtitle),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.subtitle,
        )
    }
}

@Composable
fun option(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    // clickable comes before fillMaxWidth and padding, so the touch target and ripple cover the
    // full width and the padded area, not just the content.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = AppTheme.colors.ripple,
                ),
                onClick = onClick
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With size 24dp and padding 2dp, the icon is drawn in a 20dp area inside a 24dp slot. The
        // tint makes it use the theme icon color whatever colors the drawable has.
        Image(
            modifier = Modifier
                .size(24.dp)
                .padding(2.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                AppTheme.colors.icon,
            )
        )
        // weight(1f) gives the text column all the width left after the icon, the arrow and the
        // two 16dp gaps, which pushes the arrow to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.subtitle,
            )
            Text(
                subtitle,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.body,
            )
        }
        // The arrow is decorative, so contentDescription is null. Tapping is handled by the row's
        // clickable, not by this icon.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_marker),
            contentDescription = null,
            tint = AppTheme.colors.icon,
        )
    }
}

@Composable
fun registrationScreen(
    modifier: Modifier = Modifier,
    addGalnoTroClicked: () -> Unit,
    continueClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .testTag("wp_registration_screen")
            .fillMaxSize()
    ) {
        // With elevation set to 0dp the toolbar has no shadow over the header, and the back
        // IconButton hands presses to onBackClicked.
        Toolbar(
            title = null,
            style = AppTheme.typography.toolbarTitle,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(
                    onClick = onBackClicked,
                    content = WorkProfileRegisterSingletons.backIconLambda
                )
            },
        )
        header()
        Spacer(modifier = Modifier.height(16.dp))
        // The test tag lets UI tests find this row. Tapping it calls addGalnoTroClicked, while the
        // second row calls continueClicked.
        option(
            modifier = Modifier.testTag("wp_registration_with_fiscal_data_button"),
            title = stringResource(R.string.work_profile_registration_with_invoce_title),
            subtitle = stringResource(R.string.work_profile_registration_with_invoce_subtitle),
            iconRes = R.drawable.ic_check_on,
            onClick = addGalnoTroClicked,
        )
        // The divider is inset by 16dp to match the row padding, so it runs under the text and not
        // from edge to edge.
        RiderDivider(Modifier.padding(horizontal = 16.dp))
        option(
            modifier = Modifier.testTag("wp_registration_without_fiscal_data_button"),
            title = stringResource(R.string.work_profile_registration_without_invoce_title),
            subtitle = stringResource(R.string.work_profile_registration_without_invoce_subtitle),
            iconRes = R.drawable.ic_check_close,
            onClick = continueClicked,
        )
        RiderDivider(Modifier.padding(horizontal = 16.dp))
    }
}
