/*
 * Draws the header of the corporate link account screen as a start-aligned column with 4 dp
 * between its two lines. The title switches on whether the account is already linked. The subtitle
 * below it stays the same in both cases and uses the secondary colour and subtitle style.
 */
package loyalty.corporate.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState
import androidx.compose.material.Text
import theme3.AppThemeAccess

@Composable
internal fun CorporateLinkAccountHeader(
    state: CorporateLinkAccountViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // When linkedAccount is true, this uses the linked title resource, otherwise the default
        // title. It is the only part of the header that depends on the state.
        Text(
            text = if (state.linkedAccount) stringResource(R.string.loyalty_corporate_link_detail_title_linked)
            else stringResource(R.string.loyalty_corporate_link_detail_title),
            color = AppThemeAccess.colors.primaryText,
            style = AppThemeAccess.typography.titleStyle,
        )
        Text(
            text = stringResource(R.string.loyalty_corporate_link_detail_subtitle),
            color = AppThemeAccess.colors.secondaryText,
            style = AppThemeAccess.typography.subtitleStyle,
        )
    }
}
