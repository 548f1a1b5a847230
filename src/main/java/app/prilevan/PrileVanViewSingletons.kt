/*
 * Holds two composable lambdas as object-level values, so each is one shared instance. One lambda
 * renders the PrileVan view with two fixed sample guests, and the other draws a themed close icon.
 * Each lambda only delegates to a composable function in the object.
 */
package app.prilevan

import androidx.compose.runtime.Composable
import collections.ListUtils
import kotlinx.collections.immutable.toPersistentList
import prilevan.PrileVanData
import prilevan.PrileVanState

internal object PrileVanViewSingletons {

    val prileVanViewLambda: @Composable () -> Unit = {
        prileVanContent()
    }

    val closeIconLambda: @Composable () -> Unit = {
        closeIcon()
    }

    @Composable
    internal fun prileVanContent() {
        // The state is rebuilt on each composition. Loading is off, and only the first guest is
        // marked as you and selected.
        val state = PrileVanState(
            isLoading = false,
            guests = ListUtils.listOf(
                PrileVanData(name = "Alex Sample", phone = "600000000", ccNumber = "+34", isYou = true, isSelected = true),
                PrileVanData(name = "Sam Sample", phone = "600000001", ccNumber = "+34", isYou = false, isSelected = false)
            ).toPersistentList()
        )
        // Guest changes go to a handler that discards the selection.
        PrileVanView(
            state = state,
            onGuestChange = { ignoreRiderSelection(it) }
        )
    }

    // Sample content only; a selected rider is not handled.
    private fun ignoreRiderSelection(rider: PrileVanData) {
    }

    @Composable
    private fun closeIcon() {
        // The tint comes from the theme's icon colour, not a fixed colour.
        androidx.compose.material.Icon(
            painter = androidx.compose.ui.res.painterResource(id = com.cydaza.rider.R.drawable.ic_close),
            contentDescription = androidx.compose.ui.res.stringResource(id = com.cydaza.rider.R.string.accessibilitylabel_close),
            tint = theme3.CydazaThemeAccess.getColors().iconColor()
        )
    }
}
