/*
 * Three composables draw a checkout product row. ProductItem draws the plain row,
 * DetailedProductItem puts the same collapsed content inside a column, and AuctionProductItem adds
 * bid buttons once the product is selected. Each one tags its root for tests and makes the whole
 * row clickable only while enabled. Selection comes from the caller and is drawn as a highlight,
 * and bid changes are reported through onAmountChanged rather than kept here.
 */
package checkout.modular

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun ProductItem(
    modifier: Modifier,
    product: Product,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so the test tag and click handling are added after
    // whatever it already holds.
    CollapsedProduct(
        modifier = modifier.testTag("p_item").clickable(enabled = enabled, onClick = onClick),
        textPrimary = product.name,
        description = product.description.orEmpty(),
        isHighlighted = selected,
    )
}

@Composable
fun DetailedProductItem(
    modifier: Modifier,
    product: Product,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.testTag("p_detailed").clickable(enabled = enabled, onClick = onClick)) {
        CollapsedProduct(textPrimary = product.name, description = product.description.orEmpty(), isHighlighted = selected)
    }
}

@Composable
fun AuctionProductItem(
    modifier: Modifier,
    product: Product,
    auction: Product.AuctionConfig,
    selected: Boolean,
    enabled: Boolean,
    onAmountChanged: (productId: String, amount: Long) -> Unit,
    onClick: () -> Unit,
) {
    Column(modifier = modifier.testTag("p_auction").clickable(enabled = enabled, onClick = onClick)) {
        CollapsedProduct(textPrimary = product.name, description = product.description.orEmpty(), isHighlighted = selected)
        // The bid buttons only work while the product is selected.
        if (selected) {
            Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // Minus sends the current amount less one step and is enabled only while the
                // current amount is above the minimum: with min 500, step 100 and current 600, it
                // sends 500, and minus then disables.
                TextButton(
                    enabled = enabled && auction.currentAmountInCents > auction.minPriceInCents,
                    onClick = { onAmountChanged(product.id, auction.currentAmountInCents - auction.stepInCents) },
                ) { Text("-") }
                // The amount is shown as raw cents followed by the currency string, for example
                // "600 EUR".
                Text("${auction.currentAmountInCents} ${auction.currency}")
                // Plus mirrors minus against the maximum: with max 1000, step 100 and current 900,
                // it sends 1000, and plus then disables.
                TextButton(
                    enabled = enabled && auction.currentAmountInCents < auction.maxPriceInCents,
                    onClick = { onAmountChanged(product.id, auction.currentAmountInCents + auction.stepInCents) },
                ) { Text("+") }
            }
        }
    }
}
