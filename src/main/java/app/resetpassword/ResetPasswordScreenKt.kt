/*
 * Composable wrappers that render the reset-password screen with a default ResetPasswordState and
 * four no-op callbacks, and draw a back-arrow icon whose accessibility label comes from string
 * resources; the two vals hold both as ready-made composable lambdas.
 */
package app.resetpassword

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R

@Composable
fun ResetPasswordScreenContent() {
    ResetPasswordScreen(
        Modifier,
        ResetPasswordState(),
        { },
        { },
        { },
        { }
    )
}

val resetPasswordScreenLambda = @Composable { ResetPasswordScreenContent() }

val backIconLambda = @Composable { backIcon() }

@Composable
fun backIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.accessibilitylabel_back)
    )
}
