/*
 * Material icons for the web view's close and back actions, tinted with the theme's icon colour,
 * plus lambda forms of both.
 */
package app.web.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

object WebViewComposables {
    @Composable
    fun closeIcon() =
            Icon(painter = painterResource(id = R.drawable.ic_close), contentDescription = "", tint = CydazaThemeAccess.colors.icon)

    @Composable
    fun backIcon() =
            Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = "", tint = CydazaThemeAccess.colors.icon)

    val closeIconLambda: @Composable () -> Unit = { this.closeIcon() }
    val backIconLambda: @Composable () -> Unit = { this.backIcon() }
}
