package app.billing.form

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import ui.error.GenericError

/**
 * The error shown by the My company screens when their data could not be loaded: the generic
 * retry message, and a retry button that calls onRetryClicked.
 */
@Composable
fun CommonErrorView(
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit,
) {
    GenericError(
        modifier = modifier.fillMaxSize(),
        subtitle = stringResource(R.string.generic_error_retry_message),
        actionText = stringResource(R.string.generic_error_retry_button),
        onAction = onRetryClicked,
    )
}
