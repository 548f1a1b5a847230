/*
 * Holds the form's field label and error text as stored composable lambdas, each drawing
 * theme-styled text from a string resource, so the form passes the same instances on every
 * recomposition.
 */
package loyalty.corporate.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

internal object CorporateLinkAccountFormSingletons {
    val labelLambda: @Composable () -> Unit = { LabelText() }

    @Composable
    fun LabelText() {
        Text(
            text = stringResource(R.string.loyalty_corporate_link_detail_label),
            style = CydazaThemeAccess.typography.bodyTextStyle(),
            color = CydazaThemeAccess.colors.labelColor()
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this be passed straight as AnimatedVisibility
     * content.
     */
    val errorLambda: @Composable AnimatedVisibilityScope.() -> Unit = { ErrorText() }

    @Composable
    fun AnimatedVisibilityScope.ErrorText() {
        // UI tests find the error line by this tag. The padding insets it 16dp on both sides and
        // 4dp above.
        Text(
            modifier = Modifier
                .testTag("loyalty_corporate_link_account_email_text_field_error")
                .padding(horizontal = 16.dp)
                .padding(top = 4.dp),
            text = stringResource(id = R.string.loyalty_corporate_link_detail_error),
            color = CydazaThemeAccess.colors.errorColor(),
            style = CydazaThemeAccess.typography.bodyTextStyle()
        )
    }
}
