/*
 * Supplies two ready-made composable lambdas: one draws the themed back icon with its
 * accessibility label, and the other renders MyConsumptionUI from a fixed MyConsumptionViewState
 * that is built in place. That state has two labels and one EUR expense over a fixed date range.
 * Every callback passed to the UI is an empty private function, so interacting with this content
 * changes no state.
 */
package app.consumption

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.consumption2.MyConsumptionViewState
import app.journey.labels.GarneViaExpense
import app.journey.labels.GarneViaWithLimit
import com.cydaza.rider.R
import java.text.SimpleDateFormat
import theme3.CydazaThemeAccess

internal object ConsumptionSingletons {

    /**
     * Held as vals on the object, so every caller gets the same lambda instance to drop into a
     * composable slot.
     */
    val backIconContent: @Composable () -> Unit = @Composable {
        backIcon()
    }

    val consumptionContent: @Composable () -> Unit = @Composable {
        consumptionPreview()
    }

    private fun onLabelSelected(garneViaWithLimit: GarneViaWithLimit) {}

    private fun onBack() {}

    private fun onClose() {}

    @Composable
    private fun backIcon() {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.icon
        )
    }

    @Composable
    private fun consumptionPreview() {
        val labels =
            listOf(GarneViaWithLimit("id", "label 1", "description 1"), GarneViaWithLimit("id", "label 2", "description 2"))
        val startDate = SimpleDateFormat("yyyy-MM-dd").parse("2022-01-01")!!
        val endDate = SimpleDateFormat("yyyy-MM-dd").parse("2022-03-31")!!
        val expense = GarneViaExpense(19000L, 20000L, "EUR", startDate, endDate, "", false)
        // No view model is involved here, so both loading flags and showGenericError stay false
        // and nothing is fetched.
        val state = MyConsumptionViewState(
            isLoadingDropDown = false,
            isLoadingExpense = false,
            labels = labels,
            expense = expense,
            showGenericError = false
        )

        // The function references point at the empty functions above, and onErrorRetryClick is
        // routed to onClose.
        MyConsumptionUI(
            viewState = state,
            onLabelSelected = ConsumptionSingletons::onLabelSelected,
            onBackPressed = ConsumptionSingletons::onBack,
            onErrorRetryClick = ConsumptionSingletons::onClose
        )
    }
}
