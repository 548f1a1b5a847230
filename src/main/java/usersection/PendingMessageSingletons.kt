/*
 * Holds one shared composable lambda that renders a list row: a localized message about pending
 * users, in h6 type and the medium on-surface color, with 16dp padding.
 */
package usersection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.AppTheme

object PendingMessageSingletons {

    // List item explaining that pending users still have to be activated
    val pendingMessage: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.padding(16.dp)

        val string = stringResource(R.string.my_company_users_list_pending_message)

        val style = AppTheme.typography.h6

        Text(
            text = string,
            modifier = modifier,
            color = AppTheme.colors.onSurfaceMedium,
            style = style,
        )
    }
}
