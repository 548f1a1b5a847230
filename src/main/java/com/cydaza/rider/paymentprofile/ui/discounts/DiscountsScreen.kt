/*
 * Shows the discount list from the view model's state in a LazyColumn: a header, one clickable row
 * per discount that opens its details, a status row and an add-code button. Whenever the discount
 * list changes, an effect reads the view model's scroll target. If that target is a DiscountId
 * present in the list, the effect animates the list to it.
 */
package com.cydaza.rider.paymentprofile.ui.discounts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cydaza.rider.R
import unnamed.DiscountId
import unnamed.DiscountsViewModel

/**
 * The rider's discounts, scrolled to the view model's target discount once the list holds it, and
 * the way to add a code.
 */
@Composable
fun DiscountsScreen(viewModel: DiscountsViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // Keyed on the list, so the effect reruns, and can scroll again, each time a new list arrives.
    LaunchedEffect(state.discounts) {
        // Any target that is not a DiscountId, null included, means no scroll.
        val target = viewModel.scrollTarget as? DiscountId ?: return@LaunchedEffect
        val index = state.discounts.indexOfFirst { it.id == target.id }
        // Plus one for the header item, so the discount at list index 2 sits at lazy item 3. A
        // target not in the list gives -1 and is skipped.
        if (index >= 0) listState.animateScrollToItem(index + 1)
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        item {
            Text(
                text = stringResource(R.string.vouchers_header_title),
                style = MaterialTheme.typography.h5,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }
        // Rows are keyed by discount id, which must be unique, since LazyColumn throws on a
        // duplicate key.
        items(state.discounts, key = { it.id }) { discount ->
            Column(modifier = Modifier.fillMaxWidth().clickable { viewModel.openDetails(discount) }.padding(vertical = 8.dp)) {
                Text(text = discount.title)
                Text(text = discount.subtitle, style = MaterialTheme.typography.caption)
            }
            Divider()
        }
        item {
            // Order sets priority: loading beats error, which beats empty. So the empty text shows
            // only when the list is empty and is neither loading nor failed.
            when {
                state.isLoading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                // state is a delegated property, so the null check above cannot smart-cast
                // state.error; orEmpty supplies the non-null String.
                state.error != null -> Text(text = state.error.orEmpty(), color = MaterialTheme.colors.error)
                state.discounts.isEmpty() -> Text(text = stringResource(R.string.vouchers_empty_text))
            }
        }
        // The add-code button shows in every state.
        item {
            Button(onClick = viewModel::addDiscountCode, modifier = Modifier.padding(top = 16.dp)) {
                Text(text = stringResource(R.string.add_promo_hint))
            }
        }
    }
}
