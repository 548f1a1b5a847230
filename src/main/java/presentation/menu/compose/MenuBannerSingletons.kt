/*
 * Provides banner composable lambdas as object properties, so one instance of each is created and
 * shared by every caller. bannerLambda builds a fixed MainMenuItem, converts it with toBannerItem
 * and renders it through MenuBannerSection. Both of that section's callbacks point to private
 * functions that do nothing, so taps and text callbacks from the banner have no effect.
 */
package presentation.menu.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import com.cydaza.rider.domain.menu.MainMenuItem
import com.cydaza.rider.domain.menu.MainMenuItemIdentifier
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import app.menu2.MenuAction
import app.menu2.MenuItemUi
import menu.toBannerItem
import theme.AppTheme

internal object MenuBannerSingletons {

    /**
     * Draws a 16 dp close icon in the theme's banner icon tint. Its content description is null,
     * so accessibility services treat it as decorative.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(R.drawable.ic_banner_button_close),
            contentDescription = null,
            tint = AppTheme.colors.iconBanner
        )
    }

    /**
     * Each invocation rebuilds the same item from fixed text, the Banner section and a Custom
     * identifier. Nothing is remembered between compositions.
     */
    val bannerLambda: @Composable () -> Unit = {
        val bannerItem = MainMenuItem(
            identifier = MainMenuItemIdentifier.Custom("ADD_PERSONAL_ACCOUNT_BANNER_ITEM", 0),
            subTitle = MenuTitle.TextTitle(text = "Ride with us in your free time"),
            section = MainMenuSection.Banner,
            title = MenuTitle.TextTitle(text = "Add personal account"),
            type = MenuItemType.Link(url = ""),
            buttonText = MenuTitle.TextTitle(text = "Add account"),
            description = MenuTitle.TextTitle(text = ""),
        ).toBannerItem()

        MenuBannerSection(
            item = bannerItem,
            actionCallback = ::ignoreAction,
            displayStringCallback = ::ignoreText
        )
    }

    /**
     * Matches the action callback type that MenuBannerSection expects and discards both arguments.
     * ignoreText does the same for the string callback.
     */
    private fun ignoreAction(item: MenuItemUi, action: MenuAction) {}

    private fun ignoreText(text: String) {}
}
