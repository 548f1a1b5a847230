/*
 * Keeps the breakdown lines in Compose state. setItems maps each BreakdownUI to a display item and
 * stores the result as an immutable list. Content reads that state, so every setItems call
 * recomposes the PriceBreakDown composable inside the app theme.
 */
package com.cydaza.rider.presentation.states.vehicle_detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.pricebreakdown.PriceBreakDown
import app.pricebreakdown.PriceBreakdownItemData
import app.productdetail.BreakdownUI
import app.productdetail.toDisplayItem
import com.cydaza.rider.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import theme4.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * The price breakdown lines of a view-based screen, drawn by the PriceBreakDown composable. Each
 * setItems call replaces the lines shown; an empty list shows the breakdown's empty state.
 */
class PriceBreakdownListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state, so a write from setItems triggers recomposition of Content. It starts as an
     * empty persistent list, which is what the first composition draws if setItems has not run
     * yet.
     */
    private var items by mutableStateOf<ImmutableList<PriceBreakdownItemData>>(persistentListOf())

    fun setItems(breakdown: List<BreakdownUI>) {
        // Every call builds and assigns a new list, replacing the old one rather than appending.
        // The kotlinx immutable list type lets Compose treat the items parameter as stable.
        items = breakdown.map { it.toDisplayItem() }.toPersistentList()
    }

    @Composable
    override fun Content() {
        // The theme's darkness comes from a boolean resource, so it follows whatever resource
        // qualifiers select that value.
        AppTheme(darkTheme = resources.getBoolean(R.bool.dark_theme_enabled)) {
            // Taps on the price icon are ignored in this view.
            PriceBreakDown(items = items, onPriceIconClick = {})
        }
    }
}
