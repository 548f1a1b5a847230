/*
 * Renders snackbar messages styled as errors. The public errorWhisperLambda receives SnackbarData
 * and passes it to ErrorWhisperSnackbar, which applies padding, 8 dp rounded corners and the error
 * background. ErrorWhisperSnackbar then hands the data to ErrorWhisperContent, which lays out a
 * tinted error icon next to the message text in a vertically centered row. The lambda takes a
 * single SnackbarData, which matches the shape of a snackbar slot in a host.
 */
package selvatix

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.AppTheme

object ErrorWhisperSingletons {

    @Composable
    private fun ErrorWhisperSnackbar(data: SnackbarData) = Snackbar(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = AppTheme.colors.errorBackground(),
        content = { ErrorWhisperContent(data) }
    )

    @Composable
    private fun ErrorWhisperContent(data: SnackbarData) = Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The icon is decorative and has a null content description, so accessibility services
        // only read the message text.
        Icon(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_error_bound),
            contentDescription = null,
            tint = AppTheme.colors.errorIcon()
        )
        // Only the message from the data is shown, and any action label it carries is not drawn.
        Text(
            text = data.message,
            style = AppTheme.typography.snackbarText(),
            color = AppTheme.colors.errorText()
        )
    }

    /**
     * Kept as a property on the object, so every caller shares this one composable lambda instead
     * of creating its own.
     */
    val errorWhisperLambda = @Composable { data: SnackbarData ->
        ErrorWhisperSnackbar(data)
    }
}
