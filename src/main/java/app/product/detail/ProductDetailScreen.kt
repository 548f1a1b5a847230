/*
 * Shows either the loading placeholder or the full product detail, crossfading between them
 * whenever state.isLoading flips.
 */
package app.product.detail

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pricebreakdown.PriceBreakdownItemDetail
import app.product.content.ProductDetailLoadingContent
import app.product.content.productDetailContent

@Composable
fun ProductDetailScreen(
    modifier: Modifier = Modifier,
    state: ProductDetailState,
    onCloseClicked: () -> Unit,
    onPriceIconClick: (PriceBreakdownItemDetail) -> Unit,
    onOnboardingButtonClick: () -> Unit,
) {
    // Only isLoading is the animation target, so changes to other state fields recompose the
    // current branch without a crossfade.
    Crossfade(
        targetState = state.isLoading,
        label = "cross_fade_product_detail_state",
    ) { isLoading ->
        if (isLoading) {
            // Closing still works while loading.
            ProductDetailLoadingContent(modifier, onCloseClicked)
        } else {
            productDetailContent(modifier, state, onCloseClicked, onPriceIconClick, onOnboardingButtonClick)
        }
    }
}
