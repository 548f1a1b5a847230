package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition
import com.cydaza.rider.data.payment.direct.AddPaymentApiDefinition
import com.cydaza.rider.domain.payment.gateway.GatewayType
import com.cydaza.rider.paymentprofile.ui.pmselector.PaymentMethodSelectorArguments
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst

/** What the selector is told: an option tapped, a reload, or the add screen it opened came back done. */
sealed interface PaymentMethodSelectorEvent {
    data class Select(val optionId: String) : PaymentMethodSelectorEvent
    object Retry : PaymentMethodSelectorEvent
    object Result : PaymentMethodSelectorEvent
}

/** What the selector's page does once: open a gateway's add screen, or close. */
sealed interface PaymentMethodSelectorViewEvent {
    data class OpenGateway(val gatewayType: GatewayType) : PaymentMethodSelectorViewEvent
    data class Close(val resultOk: Boolean) : PaymentMethodSelectorViewEvent
}

data class PaymentMethodSelectorState(
    val isLoading: Boolean = false,
    val options: List<PaymentMethodOption> = emptyList(),
    val addingOptionId: String? = null,
    val error: String? = null
)

/**
 * The payment methods the rider can add for the screen's product and filter
 * (GET /rider/api/v4/payment_method/options). Cash and card terminal are added at once
 * (POST /rider/api/v2/payment_methods/create); any other gateway is added on its own screen, whose
 * result comes back as [PaymentMethodSelectorEvent.Result]. The option the arguments name is added
 * straight away.
 */
class PaymentMethodSelectorViewModel internal constructor(
    private val arguments: PaymentMethodSelectorArguments,
    private val optionsApi: PaymentMethodOptionsApiDefinition,
    private val addApi: AddPaymentApiDefinition
) : ViewModel() {

    private val _state = MutableStateFlow(PaymentMethodSelectorState())
    val state: StateFlow<PaymentMethodSelectorState> = _state.asStateFlow()

    private val _events = Channel<PaymentMethodSelectorViewEvent>(Channel.BUFFERED)
    val events: Flow<PaymentMethodSelectorViewEvent> = _events.receiveAsFlow()

    init {
        val toAdd = arguments.paymentOptionToAdd
        if (toAdd != null) {
            viewModelScope.launch { add(toAdd.id, toAdd.gatewayType) }
        } else {
            viewModelScope.launch { loadOptions() }
        }
    }

    /**
     * [shouldSetResult]: closing answers the screen's caller RESULT_OK.
     */
    fun dispatch(event: PaymentMethodSelectorEvent, shouldSetResult: Boolean = false) {
        when (event) {
            is PaymentMethodSelectorEvent.Select -> {
                val option = _state.value.options.firstOrNull { it.id == event.optionId } ?: return
                viewModelScope.launch { add(option.id, option.gatewayType) }
            }
            PaymentMethodSelectorEvent.Retry -> viewModelScope.launch { loadOptions() }
            PaymentMethodSelectorEvent.Result -> _events.trySend(PaymentMethodSelectorViewEvent.Close(shouldSetResult))
        }
    }

    suspend fun loadOptions() {
        _state.update { it.copy(isLoading = true, error = null) }
        try {
            val result = optionsApi.getPaymentMethodOptions(arguments.productId, arguments.paymentOptionsFilter.rawValue).awaitFirst()
            val options = result.model.toDomain().options.mapNotNull { option ->
                GatewayType.fromValue(option.gatewayType.value)?.let {
                    PaymentMethodOption(option.id, option.key, option.title, option.subtitle, it, option.iconUrl, null)
                }
            }
            _state.update { it.copy(isLoading = false, options = options) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _state.update { it.copy(isLoading = false, error = e.message ?: e.javaClass.simpleName) }
        }
    }

    /**
     * True once the method is added here; a gateway added on its own screen is opened instead.
     */
    suspend fun add(optionId: String, gatewayType: GatewayType): Boolean {
        if (gatewayType != GatewayType.CASH && gatewayType != GatewayType.POS) {
            _events.send(PaymentMethodSelectorViewEvent.OpenGateway(gatewayType))
            return false
        }
        _state.update { it.copy(addingOptionId = optionId, error = null) }
        return try {
            addApi.addPaymentMethod(mapOf("gateway_type" to gatewayType.value)).awaitFirst()
            _state.update { it.copy(addingOptionId = null) }
            _events.send(PaymentMethodSelectorViewEvent.Close(resultOk = true))
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _state.update { it.copy(addingOptionId = null, error = e.message ?: e.javaClass.simpleName) }
            false
        }
    }
}

/** The payment method selector's view model factory, under the name its activity injects. */
typealias PaymentMethodSelectorViewModelFactory = app.viewmodel.RiderViewModelFactory
