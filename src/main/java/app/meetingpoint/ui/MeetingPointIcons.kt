package app.meetingpoint.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme4.AppTheme

/**
 * Shared composable lambdas for the meeting point screens.
 */
internal object MeetingPointIcons {
    /**
     * The close icon of the meeting point detail's round back button, tinted like the text.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_24),
            contentDescription = stringResource(R.string.close),
            tint = AppTheme.colors.textPrimary
        )
    }
}
