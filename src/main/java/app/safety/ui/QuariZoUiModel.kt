/*
 * Screen model with a header drawable and an item list. By default the list holds three
 * SafetyToolItem.Loading entries, so it starts with three loading slots.
 */
package app.safety.ui

import androidx.annotation.DrawableRes
import com.cydaza.rider.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class QuariZoUiModel(
    @DrawableRes val headerImage: Int = R.drawable.ic_safety_tools_header,
    val items: ImmutableList<SafetyToolItem> = persistentListOf(
        SafetyToolItem.Loading,
        SafetyToolItem.Loading,
        SafetyToolItem.Loading,
    ),
)
