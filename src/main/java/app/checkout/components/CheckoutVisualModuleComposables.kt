/*
 * Holds a diagonal arrow icon tinted from the theme, plus a lambda that wraps it for use as
 * composable content.
 */
package app.checkout.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R
import theme4.AppTheme

object CheckoutVisualModuleComposables {
    val diagonalArrowLambda: @Composable () -> Unit = { DiagonalArrowIcon() }

    @Composable
    fun DiagonalArrowIcon() {
        // A null content description leaves this icon out of screen reader announcements.
        Icon(
            painter = painterResource(R.drawable.ic_diagonal_arrow_24),
            contentDescription = null,
            tint = AppTheme.colors.diagonalArrowTint,
        )
    }
}
