/*
 * Builds a ProductDetailUI from an AssetUi, taking name, description and image from its supported
 * asset and turning its additional costs into breakdown rows.
 */
package app.productdetail

import com.cydaza.movo.domain.configuration.AssetAdditionalCosts
import com.cydaza.rider.R
import com.cydaza.rider.domain.estimate.SupplementType
import app.assets.AssetUi
import app.strings.StringProvider

fun AssetUi.toProductDetailUI(resourcesProvider: StringProvider) = ProductDetailUI(
    id = asset.id,
    name = supportedAsset.name,
    description = supportedAsset.description,
    imageUrl = supportedAsset.iconSelector?.detailsUrl,
    priceBreakdownList = toPriceBreakdownList(resourcesProvider, supportedAsset.additionalCosts)
)

// Header row followed by one row per cost item.
fun toPriceBreakdownList(
    resourcesProvider: StringProvider,
    additionalCosts: AssetAdditionalCosts?
): List<BreakdownUI>? {
    // Null costs or null items give a null list, while an empty item list still yields the single
    // header row.
    return additionalCosts?.breakdownItems?.let { breakDownItems ->

        val breakDownHeader = breakDownItems.let {
            listOf(
                BreakdownUI(
                    concept = resourcesProvider.getString(R.string.asset_sharing_cost_breakdown_header),
                    kind = SupplementType.Total()
                )
            )
        }

        // For example, two cost items give three rows: a Total header with no total, then two
        // Surge rows carrying each item's cost and alert.
        breakDownHeader + breakDownItems.map { item ->
            BreakdownUI(
                concept = item.description,
                total = item.formattedCost,
                kind = SupplementType.Surge(),
                infoAlert = item.infoAlert
            )
        }
    }
}
