package app.safety.ui

import androidx.annotation.DrawableRes
import com.cydaza.rider.R
import app.collections.immutable.a_2
import app.collections.immutable.f

/**
 * Starts with three Loading placeholders until the real items replace the list.
 */
data class QuariZoUiModel(
    @DrawableRes val headerImage: Int = R.drawable.ic_safety_tools_header,
    val items: f<SafetyToolItem> = a_2.b(
        SafetyToolItem.Loading,
        SafetyToolItem.Loading,
        SafetyToolItem.Loading,
    ),
)
