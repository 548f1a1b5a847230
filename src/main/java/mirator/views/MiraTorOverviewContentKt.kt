/*
 * Shows an intro screen for adding a contact: a toolbar with a back arrow, a heading and subtitle,
 * a centered image with a description, and a primary button near the bottom. The composable holds
 * no state. It passes onBackClick to the toolbar's icon button and onAddContactClick to the
 * primary button without changing them. Two weighted spacers share the leftover height, which
 * keeps the image and description between the text block and the button.
 */
package mirator.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.toolbar.Toolbar
import com.cydaza.rider.R
import theme4.AppTheme

@Composable
fun MiraTorOverviewContent(
    modifier: Modifier = Modifier,
    onBackClick: Function0<Unit>,
    onAddContactClick: Function0<Unit>
) {
    // The caller's modifier comes first in the chain, so the test tag and fillMaxSize are added
    // after anything the caller set.
    val modifier2 = modifier
    Column(
        modifier = modifier2
            .testTag("trusted_contact_overview_screen")
            .fillMaxSize(),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        // The toolbar gets no title; the screen heading is the first Text below it instead.
        Toolbar(
            title = null,
            style = AppTheme.getTypography().toolbarTitle,
            elevation = 0.dp,
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        Text(
            text = stringResource(R.string.safety_section_trusted_contact_overview_title),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            color = AppTheme.getColors().textPrimary,
            style = AppTheme.getTypography().heading
        )
        Text(
            text = stringResource(R.string.safety_section_trusted_contact_overview_subtitle),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            color = AppTheme.getColors().textSecondary,
            style = AppTheme.getTypography().body
        )
        // This spacer and the one below each take weight 1f, so they split the free height
        // equally. For example, 200dp of free space gives 100dp above the image and 100dp below
        // the description.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.deferred_payments),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Only this text is center-aligned; the heading and subtitle above keep the default start
        // alignment.
        Text(
            text = stringResource(R.string.safety_section_trusted_contact_overview_description),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AppTheme.getColors().textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.getTypography().body
        )
        Spacer(modifier = Modifier.weight(1f))
        // The arguments are positional: modifier, label, then click handler. The test tag lets UI
        // tests find the button, and the padding insets it 16dp on each side.
        PrimaryButton(
            Modifier
                .testTag("safety_trusted_contact_overview_add_button")
                .padding(horizontal = 16.dp),
            stringResource(R.string.safety_section_trusted_contact_overview_button),
            onAddContactClick
        )
        // The fixed 16dp bottom gap is applied after the weighted spacers, so the button always
        // stays 16dp above the bottom edge.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
