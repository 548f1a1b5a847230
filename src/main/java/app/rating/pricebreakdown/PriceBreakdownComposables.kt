/*
 * Holds two composable lambdas for the price breakdown screen: the close icon and a preview that
 * renders PriceBreakdownScreen with fixed sample data. Both are stored as values, so each use
 * refers to the same lambda instance instead of building a new one.
 */
package app.rating.pricebreakdown

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.pricebreakdown.PriceBreakdownItemData
import app.pricebreakdown.PriceBreakDrownItemData.PriceBreakdownItemAccent
import com.cydaza.rider.R
import theme3.AppThemeAccess
import kotlinx.collections.immutable.toImmutableList

internal object PriceBreakdownComposables {
    /**
     * Draws the large close icon with the localized close description for accessibility; its tint
     * is read from the app theme's iconTint color.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_big),
            contentDescription = stringResource(R.string.close),
            tint = AppThemeAccess.themeColors.iconTint
        )
    }

    /**
     * Builds four sample rows covering one highlighted row and the Primary, Featured and Discount
     * accents. The amounts are plain display strings that are never summed, and the close callback
     * does nothing.
     */
    val priceBreakdownPreviewLambda: @Composable () -> Unit = {
        val previewData = PriceBreakdownData(
            priceBreakdownTitle = "Test Title",
            priceBreakdownList = listOf(
                PriceBreakdownItemData(
                    "Concept 1",
                    "1000 €",
                    isHighlight = true,
                    accent = PriceBreakdownItemAccent.Primary,
                    detail = null
                ),
                PriceBreakdownItemData(
                    "Concept 2",
                    "900 €",
                    isHighlight = false,
                    accent = PriceBreakdownItemAccent.Primary,
                    detail = null
                ),
                PriceBreakdownItemData(
                    "Concept 3",
                    "50 €",
                    isHighlight = false,
                    accent = PriceBreakdownItemAccent.Featured,
                    detail = null
                ),
                PriceBreakdownItemData(
                    "Concept 4",
                    "50 €",
                    isHighlight = false,
                    accent = PriceBreakdownItemAccent.Discount,
                    detail = null
                )
            ).toImmutableList()
        )
        PriceBreakdownScreen(
            priceBreakdownData = previewData,
            onCloseClicked = {}
        )
    }
}
