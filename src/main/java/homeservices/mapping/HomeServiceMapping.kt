/*
 * Maps a domain home service to an asset selector product group and turns its load state into an
 * app mode.
 */
package homeservices.mapping

import app.homeservices.HomeServiceLoadState
import app.mode.AppMode
import com.cydaza.rider.domain.homeservices.HomeService
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem

/**
 * Id value and selectable flag both come from the service id, and a null style stays null.
 */
fun HomeService.toItem(): AssetSelectorItem.ProductGroupUI = AssetSelectorItem.ProductGroupUI(
        id = id.value,
        title = name,
        image = iconUrl,
        isSelected = isSelected,
        selectable = id.selectable,
        style = style?.toStyleModel()
)

/**
 * NEW is the only case handled here, and it maps to AppMode.NEW.
 */
fun HomeServiceLoadState.toStyleModel(): AppMode = when (this) {
    HomeServiceLoadState.NEW -> AppMode.NEW
}
