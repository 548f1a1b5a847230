/*
 * Loads one discount's detail into a StateFlow that the screen observes. initialize starts
 * loadDetail in viewModelScope. loadDetail marks loading and awaits the Rx call. It then either
 * replaces the whole state with the result, or keeps the current state with loading off and an
 * error set.
 */
package com.cydaza.rider.paymentprofile.ui.discountdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydaza.rider.paymentprofile.data.api.DiscountDetailApiDefinition
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import unnamed.DiscountDetailResponse
import unnamed.DiscountType

data class DiscountDetailsState(
    val isLoading: Boolean = false,
    val detail: DiscountDetailResponse? = null,
    val error: String? = null
)

/**
 * One discount with its conditions (GET /rider/api/v1/discount/{discount_id}?type=).
 */
class DiscountDetailsViewModel(
    private val discountId: String,
    private val discountType: DiscountType,
    private val api: DiscountDetailApiDefinition
) : ViewModel() {

    private val _state = MutableStateFlow(DiscountDetailsState())
    val state: StateFlow<DiscountDetailsState> = _state.asStateFlow()

    fun initialize() {
        viewModelScope.launch { loadDetail() }
    }

    suspend fun loadDetail() {
        // Clears a previous error before the request, so a retry does not keep showing the old
        // message.
        _state.update { it.copy(isLoading = true, error = null) }
        try {
            val detail = api.getDiscountDetail(discountId, discountType.value).await()
            // A fresh state object, so loading and any error are reset along with the new detail.
            _state.value = DiscountDetailsState(detail = detail)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A null message falls back to the class name; for example, a bare IOException shows
            // as "IOException".
            _state.update { it.copy(isLoading = false, error = e.message ?: e.javaClass.simpleName) }
        }
    }
}
