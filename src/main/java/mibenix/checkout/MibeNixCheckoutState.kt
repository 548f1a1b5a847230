package mibenix.checkout

import app.assets.AssetUi
import app.assets.VehicleType
import app.sliderbanner.BannerViewContent
import com.cydaza.movo.domain.asset.AssetsSurroundingPoint

/**
 * Every property has a default, so MibeNixCheckoutState() builds a complete initial state
 * with no assets, banner or route.
 */
data class MibeNixCheckoutState(
    val screenState: MibeNixCheckoutScreenState = MibeNixCheckoutScreenState(),
    val assetUI: AssetUi? = null,
    val availableAssets: Map<VehicleType, List<AssetUi>> = mapOf(),
    val banner: BannerViewContent? = null,
    val route: String? = null,
    val requestedPoint: AssetsSurroundingPoint? = null,
    val areAssetsBeingRequested: Boolean = false,
    val floatingBannerConfig: FloatingBannerConfig? = null,
) {

    enum class MibeNixTab {
        Book,
        SeeDocuments
    }
}
