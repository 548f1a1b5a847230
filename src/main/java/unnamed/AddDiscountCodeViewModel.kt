package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discounts.DiscountApiError
import app.discounts.DiscountVoucher
import com.cydaza.rider.paymentprofile.data.api.ClaimDiscountCodeApiDefinition
import com.cydaza.rider.paymentprofile.data.api.ClaimDiscountCodeException
import com.cydaza.rider.paymentprofile.data.api.ClaimDiscountCodeTypeToken
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

data class AddDiscountCodeState(
    val code: String = "",
    val isClaiming: Boolean = false,
    val claimed: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null
) {
    val canClaim: Boolean get() = code.isNotBlank() && !isClaiming && !claimed
}

/**
 * Claims a discount code for the rider (POST /rider/api/v1/discounts). The screen opens with
 * [initialCode] typed in and, with [autoClaim], claims it straight away; a claimed code closes the
 * screen with RESULT_OK so the screen that opened it reloads its discounts.
 */
class AddDiscountCodeViewModel(
    initialCode: String?,
    autoClaim: Boolean,
    val entrypoint: PaymentProfileEntrypoint?,
    private val api: ClaimDiscountCodeApiDefinition,
    private val navigator: PaymentNavigator
) : ViewModel() {

    private val _state = MutableStateFlow(AddDiscountCodeState(code = initialCode.orEmpty()))
    val state: StateFlow<AddDiscountCodeState> = _state.asStateFlow()

    init {
        if (autoClaim && !initialCode.isNullOrBlank()) claim()
    }

    fun onCodeChanged(code: String) {
        _state.update { it.copy(code = code, errorMessage = null, errorCode = null) }
    }

    fun claim() {
        viewModelScope.launch { claimCode() }
    }

    /**
     * True when the server took the code; otherwise the state carries the server's message and
     * error code.
     */
    suspend fun claimCode(): Boolean {
        val code = _state.value.code.trim()
        if (code.isEmpty() || _state.value.isClaiming) return false
        _state.update { it.copy(isClaiming = true, errorMessage = null, errorCode = null) }
        return try {
            val response = api.claimDiscountCode(DiscountVoucher(code)).await()
            if (!response.isSuccessful) throw claimError(response.code(), response.errorBody()?.string())
            _state.update { it.copy(isClaiming = false, claimed = true) }
            navigator.close(resultOk = true)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _state.update {
                it.copy(
                    isClaiming = false,
                    errorMessage = e.message ?: e.javaClass.simpleName,
                    errorCode = (e as? ClaimDiscountCodeException)?.errorCode
                )
            }
            false
        }
    }

    /**
     * The refusal as the server words it (ClaimDiscountCodeError: its code is the message, its
     * constraint the error code); a body that isn't one gives the HTTP status alone.
     */
    private fun claimError(status: Int, body: String?): ClaimDiscountCodeException {
        val error: DiscountApiError? = body?.let {
            runCatching { Gson().fromJson<DiscountApiError>(it, ClaimDiscountCodeTypeToken().type) }.getOrNull()
        }
        val detail = error?.detail
        return ClaimDiscountCodeException(
            message = detail?.code ?: "HTTP $status",
            title = "",
            errorCode = detail?.constraint
        )
    }
}
