/*
 * Draws a horizontally centered footer row that places a resource icon beside a themed info text,
 * and can only be called inside a Column's content.
 */
package profilephoto.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import theme.AppTheme

// region ProfilePhotoInfoFooter
@Composable
fun ColumnScope.ProfilePhotoInfoFooter(
    modifier: Modifier = Modifier
) {

    // The caller's modifier comes first, then padding and centering; align exists only through the
    // ColumnScope receiver.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // A null contentDescription keeps accessibility services from announcing the icon, so only
        // the text is read.
        Image(
            painter = painterResource(id = R.drawable.ic_safety_settings_profile_photo_locker),
            contentDescription = null
        )

        Text(
            text = stringResource(id = R.string.safety_profile_photo_footer_info),
            color = AppTheme.colors.footerText(),
            style = AppTheme.typography.footerText()
        )
    }
}
// endregion
