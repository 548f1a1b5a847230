/*
 * Shows a short themed message as a snackbar card. showWhisper supplies the outer Snackbar with
 * margins, rounded corners and the theme background colour. WhisperContent fills that card with
 * one row holding the caller's icon, the message text and a fixed close icon.
 */
package app.wallet.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import theme.AppTheme

@Composable
fun showWhisper(text: String, @DrawableRes iconRes: Int) {
    // Padding is applied before clip, so the 8dp rounded corners shape the inset card rather than
    // the outer margin.
    Snackbar(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clip(RoundedCornerShape(8.dp)),
        backgroundColor = AppTheme.colors.snackbarBackground()
    ) {
        WhisperContent(iconRes = iconRes, text = text)
    }
}

// Icon, message and close icon laid out in a single row
@Composable
private fun WhisperContent(@DrawableRes iconRes: Int, text: String) {
    // The row aligns to the top by default, but every child overrides this to centre itself
    // vertically.
    Row(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(id = iconRes),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text all width left after both icons and the 12dp spacer, so long
        // text wraps instead of pushing the close icon off the row.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            text = text,
            color = AppTheme.colors.snackbarContent(),
            style = AppTheme.typography.snackbarText()
        )
        Image(
            modifier = Modifier.align(Alignment.CenterVertically),
            painter = painterResource(id = R.drawable.ic_close_bound),
            contentDescription = null
        )
    }
}
