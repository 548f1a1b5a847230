package app.checkout.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.checkout.waitingtime.WaitingTimeDialog
import checkout3.CheckoutProduct
import checkout3.CheckoutProductItem
import checkout3.ColumnWithChildrenMeasurement
import checkout3.ContentScrollState
import checkout3.ProductListState

/**
 * The checkout products in a column that scrolls inside at most productListMaxHeightProvider()
 * pixels. Every measure reports the list's full height, each product's height, the top padding,
 * the spacing and the selected index through productListHeightUpdated.
 */
@Composable
fun CheckoutProductList(
    modifier: Modifier = Modifier,
    selectedProductId: String,
    primaryActionsEnabled: Boolean,
    products: List<CheckoutProduct>,
    onContentScrollAvailable: (ContentScrollState) -> Unit,
    productListMaxHeightProvider: () -> Int,
    productListHeightUpdated: (
        productListMaxHeight: Int, childHeights: List<Int>, spaceBetween: Int, bottomPadding: Int,
        selectedProductIndex: Int
    ) -> Unit,
    onProductSelected: (CheckoutProduct) -> Unit,
    onAuctionAmountChanged: (String?, Long?) -> Unit,
    showWaitingTimeDialog: Boolean,
    remainingTimeMinutes: Long,
    hasToAskForPermissionsOnWaitingTimeDialog: Boolean,
    onWaitingTimeDismiss: () -> Unit,
    onAcceptPermissionWaitingTime: () -> Unit
) {
    val listState = remember { ProductListState() }
    val selectedIndex = products.indexOfFirst { it.id == selectedProductId }

    // The host learns once per list state how to ask whether the list can still scroll up.
    LaunchedEffect(listState) {
        onContentScrollAvailable(ContentScrollState(listState))
    }
    // Brings the selected product into view when the selection changes.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex >= 0) {
            listState.scrollToIndex(selectedIndex)
        }
    }

    // Until the host has measured a height (0 or less) the list is not capped.
    val maxHeightPx = productListMaxHeightProvider()
    val maxHeight = if (maxHeightPx > 0) with(LocalDensity.current) { maxHeightPx.toDp() } else Dp.Infinity
    Box(
        modifier = modifier
            .heightIn(max = maxHeight)
            .onSizeChanged { listState.updateViewportHeight(it.height) }
    ) {
        // ColumnWithChildrenMeasurement places its last child unconditionally, so it needs at
        // least one product.
        if (products.isNotEmpty()) {
            ColumnWithChildrenMeasurement(
                scrollState = listState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = PaddingValues(top = 16.dp, bottom = 16.dp),
                childrenHeightsUpdated = { totalHeight, items, topContentPadding, itemSpacing ->
                    productListHeightUpdated(totalHeight, items, topContentPadding, itemSpacing, selectedIndex)
                }
            ) {
                products.forEach { product ->
                    CheckoutProductItem(
                        modifier = Modifier
                            .testTag("co_product_${product.id}")
                            .padding(horizontal = 16.dp),
                        product = product,
                        isSelected = product.id == selectedProductId,
                        enabled = primaryActionsEnabled,
                        onClick = { onProductSelected(product) },
                        onAuctionAmountChanged = { productId, amount -> onAuctionAmountChanged(productId, amount) }
                    )
                }
            }
        }
    }

    if (showWaitingTimeDialog) {
        WaitingTimeDialog(
            waitingTime = remainingTimeMinutes,
            showAcceptAction = hasToAskForPermissionsOnWaitingTimeDialog,
            onDismiss = onWaitingTimeDismiss,
            onAccept = onAcceptPermissionWaitingTime,
            onWait = onWaitingTimeDismiss
        )
    }
}
