package unnamed

import com.cydaza.rider.presentation.customviews.assetselector.ProductGroupItem

/**
 * Told which service type (asset) the rider tapped in the asset selector.
 */
interface AssetSelectionListener {
    fun onServiceTypeSelected(item: ProductGroupItem.ProductGroupUI)
}
