/*
 * Renders price breakdown rows in a full-width column on the theme background, with rows spaced 8
 * dp apart. Each row gets the caller's onPriceIconClick callback unchanged. When the list is
 * empty, it shows a title and a message from string resources instead of rows.
 */
package app.pricebreakdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme3.AppThemeAccess
import resources.Strings2
import kotlinx.collections.immutable.ImmutableList

@Composable
fun PriceBreakDown(
    modifier: Modifier = Modifier,
    items: ImmutableList<PriceBreakdownItemData>,
    onPriceIconClick: (PriceBreakdownItemDetail) -> Unit,
) {
    Column(
        modifier = modifier
            .background(AppThemeAccess.colors.background())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,

    ) {
        // The emptiness check picks one branch only, so rows and the empty texts never appear
        // together. A single item yields one row and no empty text.
        if (items.isNotEmpty()){
            // Rows follow list order, one PriceBreakDrownItem per element.
            items.forEach {
                PriceBreakDrownItem(
                    data = it,
                    onPriceIconClick = onPriceIconClick
                )
            }
        }else{
        // The title and body text share the textPrimary color and differ only in typography style.
        Text(
            text = stringResource(id = Strings2.priceBreakdownEmptyTitle),
            modifier = Modifier.fillMaxWidth(),
            color = AppThemeAccess.colors.textPrimary(),
            style = AppThemeAccess.typography.title()
        )
        Text(
            text = stringResource(id = Strings2.priceBreakdownEmptyMessage),
            modifier = Modifier.fillMaxWidth(),
            color = AppThemeAccess.colors.textPrimary(),
            style = AppThemeAccess.typography.body()
        )}
    }
}
