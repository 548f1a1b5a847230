/*
 * Loads the rider's discounts into a StateFlow when the view model is built, and again on
 * loadDiscounts or refreshDiscountsBlock; taps go on to the navigator. Each load marks loading and
 * clears the old error, then either swaps in the fetched list or keeps the previous list and
 * records the error text.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydaza.rider.paymentprofile.data.api.DiscountsApiDefinition
import com.cydaza.rider.paymentprofile.domain.model.DiscountItem
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

data class DiscountsState(
    val isLoading: Boolean = false,
    val discounts: List<DiscountItem> = emptyList(),
    val error: String? = null
)

/**
 * The rider's discounts (GET /rider/api/v2/discounts), with the place the list scrolls to when it
 * opens or reloads ([scrollTarget]).
 */
class DiscountsViewModel(
    val entrypoint: PaymentProfileEntrypoint?,
    private val api: DiscountsApiDefinition,
    val navigator: PaymentNavigator
) : ViewModel() {

    var scrollTarget: ScrollTarget? = null

    private val _state = MutableStateFlow(DiscountsState())
    val state: StateFlow<DiscountsState> = _state.asStateFlow()

    init {
        // Runs in viewModelScope, so the first load is cancelled if the view model is cleared
        // before it ends.
        viewModelScope.launch { loadDiscounts() }
    }

    /**
     * Reloads the list (after a code was added); a failure is told on [activity] as a toast.
     */
    suspend fun refreshDiscountsBlock(activity: Activity) {
        loadDiscounts()
        // loadDiscounts suspends until it is done, and it clears the old error first, so any error
        // read here is from this reload.
        _state.value.error?.let { Toast.makeText(activity, it, Toast.LENGTH_LONG).show() }
    }

    suspend fun loadDiscounts() {
        _state.update { it.copy(isLoading = true, error = null) }
        try {
            val discounts = api.getUserDiscounts().await().discounts.orEmpty()
            // A fresh DiscountsState also resets isLoading to false and error to null.
            _state.value = DiscountsState(discounts = discounts)
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled scope ends the call instead of being shown as a
            // failure.
            throw e
        } catch (e: Exception) {
            // The previous discounts stay on screen; an exception with no message is shown by its
            // class's simple name.
            _state.update { it.copy(isLoading = false, error = e.message ?: e.javaClass.simpleName) }
        }
    }

    fun openDetails(item: DiscountItem) {
        // A null entrypoint is passed on as MENU, here and when adding a code.
        navigator.openDiscountDetails(item.id, DiscountType.of(item), entrypoint ?: PaymentProfileEntrypoint.MENU)
    }

    fun addDiscountCode() {
        navigator.showAddVoucherDirectly(null, false, entrypoint ?: PaymentProfileEntrypoint.MENU)
    }
}
