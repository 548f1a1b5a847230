/*
 * Provides upsell composable lambdas as object properties. upsellLambda assembles a fixed
 * UpsellSection.UpsellItem and renders it with MenuUpsellSection. The item has a link type, the
 * Upsell section id, a title, a description, link text and an image passed as a text title. The
 * section's click callback is a function that does nothing, so clicks on the rendered upsell have
 * no effect.
 */
package presentation.menu.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import com.cydaza.rider.domain.menu.MainMenuSection
import com.cydaza.rider.domain.menu.MenuItemType
import com.cydaza.rider.domain.menu.MenuTitle
import app.menu2.MenuAction
import app.menu2.MenuItemUi
import app.menu2.UpsellSection
import theme.AppTheme

internal object MenuUpsellSingletons {

    /**
     * Accepts a String to fit a one-argument slot but draws the same icon whatever the value. The
     * icon is a decorative right arrow with 4 dp of start padding in the secondary icon tint.
     */
    val arrowIconLambda: @Composable (String) -> Unit = {
        Icon(
            modifier = Modifier.padding(start = 4.dp),
            painter = painterResource(R.drawable.ic_right_small_arrow),
            contentDescription = null,
            tint = AppTheme.colors.iconSecondary
        )
    }

    /**
     * The item is rebuilt on every call with order 0 and identical values.
     */
    val upsellLambda: @Composable () -> Unit = {
        val upsellItem = UpsellSection.UpsellItem(
            id = "special_raffle",
            order = 0,
            type = MenuItemType.Link(url = "rider://open_url?url=https://www.company.example"),
            sectionId = MainMenuSection.Upsell.id,
            title = MenuTitle.TextTitle("Bombo de Acme"),
            description = MenuTitle.TextTitle("Win a trip to the moon!"),
            image = MenuTitle.TextTitle("https://placehold.co/150x150.png"),
            linkText = MenuTitle.TextTitle("Ver participaciones")
        )

        MenuUpsellSection(
            item = upsellItem,
            onClickMenuSection = ::ignoreAction
        )
    }

    /**
     * Discards both the item and the action.
     */
    private fun ignoreAction(item: MenuItemUi, action: MenuAction) {}
}
