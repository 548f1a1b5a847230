/*
 * Loads the rider's payment profile as soon as the view model is created and exposes it as a
 * StateFlow that the screen observes. The rider's actions arrive through dispatch, which reloads,
 * closes the screen through the navigator, or opens a related screen. requestBody is rebuilt from
 * the fixed arguments on each call, so the profile request and the add-method filter use the same
 * filter value. Opening a method's details maps a row from the last loaded state, so only ids from
 * that list can open anything.
 */
package com.cydaza.rider.paymentprofile.ui.paymentprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydaza.rider.domain.payment.StatePaymentMethod
import com.cydaza.rider.domain.payment.gateway.GatewayType
import com.cydaza.rider.domain.payment.list.PaymentMethod
import com.cydaza.rider.paymentprofile.data.api.UserPaymentProfileApiDefinition
import com.cydaza.rider.paymentprofile.domain.model.DiscountItem
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import javax.inject.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import payment8.PaymentMethodFilter
import unnamed.DiscountSelected
import unnamed.PaymentNavigator
import unnamed.PaymentProfileDebtResponse
import unnamed.PaymentProfileMethodResponse
import unnamed.PaymentProfileRequestBody
import unnamed.ProfileMode

/**
 * What the payment profile screen is told: a reload, the checkout finished in a screen it opened,
 * a discount picked (unnamed.DiscountSelected), or the rider's taps.
 */
interface PaymentProfileEvent {
    object Refresh : PaymentProfileEvent
    object CheckoutSuccess : PaymentProfileEvent
    object OpenDiscounts : PaymentProfileEvent
    object AddDiscountCode : PaymentProfileEvent
    data class OpenPaymentMethod(val paymentMethodId: String) : PaymentProfileEvent
    object AddPaymentMethod : PaymentProfileEvent
}

/**
 * A successful load builds a fresh instance, so isLoading and error go back to their defaults
 * there rather than being cleared one by one.
 */
data class PaymentProfileState(
    val isLoading: Boolean = false,
    val paymentMethods: List<PaymentProfileMethodResponse> = emptyList(),
    val selectedPaymentMethodId: String? = null,
    val discounts: List<DiscountItem> = emptyList(),
    val debt: PaymentProfileDebtResponse? = null,
    val error: String? = null
)

/**
 * The payment profile: the rider's payment methods, discounts and debt as the server's payment
 * profile answers them for the context the screen was opened in ([arguments]).
 */
class PaymentProfileViewModel(
    private val arguments: PaymentProfileArguments,
    private val api: UserPaymentProfileApiDefinition,
    val navigator: PaymentNavigator
) : ViewModel() {

    /**
     * Checkout arguments give checkout mode; any other arguments give the default mode.
     */
    val mode: ProfileMode = if (arguments is PaymentProfileArguments.Checkout) ProfileMode.CHECKOUT else ProfileMode.DEFAULT

    /**
     * Reads the entrypoint on each get(); arguments never changes for the view model's life, so
     * every call yields the same value.
     */
    val entrypointProvider: Provider<PaymentProfileEntrypoint> = Provider { arguments.entrypoint }

    private val _state = MutableStateFlow(PaymentProfileState())
    val state: StateFlow<PaymentProfileState> = _state.asStateFlow()

    /**
     * The first load runs once, at creation, in viewModelScope, so clearing the view model cancels
     * it.
     */
    init {
        viewModelScope.launch { loadProfile() }
    }

    /**
     * [shouldSetResult]: the screen's caller gets RESULT_OK when this event closes it.
     */
    fun dispatch(event: PaymentProfileEvent, shouldSetResult: Boolean = false) {
        when (event) {
            // Each Refresh launches its own load without cancelling an earlier one, so whichever
            // finishes last writes the state.
            PaymentProfileEvent.Refresh -> viewModelScope.launch { loadProfile() }
            // The checkout has already finished in the screen this one opened, so this screen only
            // closes and passes on whether the caller gets RESULT_OK.
            PaymentProfileEvent.CheckoutSuccess -> navigator.close(shouldSetResult)
            is DiscountSelected -> navigator.close(shouldSetResult, event.discountId)
            PaymentProfileEvent.OpenDiscounts -> navigator.openDiscounts(arguments.entrypoint)
            // The voucher screen is opened with null and false as its first two arguments plus
            // this screen's entrypoint.
            PaymentProfileEvent.AddDiscountCode -> navigator.showAddVoucherDirectly(null, false, arguments.entrypoint)
            is PaymentProfileEvent.OpenPaymentMethod -> paymentMethod(event.paymentMethodId)?.let(navigator::openPaymentMethodDetails)
            // The filter sent with the profile request is mapped back to its enum entry. For
            // Default arguments that is DEBT or MENU. A checkout raw value that matches no entry,
            // including a null one, falls back to NONE.
            PaymentProfileEvent.AddPaymentMethod -> navigator.openPaymentMethodSelector(
                arguments.entrypoint,
                arguments.productId,
                PaymentMethodFilter.entries.firstOrNull { it.rawValue == requestBody().filter } ?: PaymentMethodFilter.NONE
            )
        }
    }

    /**
     * Leaving by back never reports success to the caller.
     */
    fun handleBack() {
        navigator.close(resultOk = false)
    }

    /**
     * Runs both at creation and on Refresh.
     */
    suspend fun loadProfile() {
        // update keeps the current lists on screen while the request runs and drops any earlier
        // error.
        _state.update { it.copy(isLoading = true, error = null) }
        try {
            // await suspends until the Single emits; a failed request is thrown here as an
            // exception.
            val profile = api.getUserPaymentProfile(requestBody()).await()
            // Null lists become empty lists, and an empty selected id becomes null, so the screen
            // only ever sees null for "none selected".
            _state.value = PaymentProfileState(
                paymentMethods = profile.paymentMethods.orEmpty(),
                selectedPaymentMethodId = profile.selectedPaymentMethod?.takeIf { it.isNotEmpty() },
                discounts = profile.discounts.orEmpty(),
                debt = profile.debt
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling viewModelScope stops the coroutine instead of being
            // shown as a load error.
            throw e
        } catch (e: Exception) {
            // The previous lists stay and only the flags change. An exception without a message
            // shows its class name instead, for example "IOException".
            _state.update { it.copy(isLoading = false, error = e.message ?: e.javaClass.simpleName) }
        }
    }

    /**
     * The listed method as the details screen takes it; null for a gateway the app doesn't know.
     */
    private fun paymentMethod(id: String): PaymentMethod? {
        // Looks the id up in the state as of this call, not in a fresh request.
        val row = _state.value.paymentMethods.firstOrNull { it.id == id } ?: return null
        // A row with no gateway type, or one that fromValue maps to null, yields no details.
        val gatewayType = row.gatewayType?.let { GatewayType.fromValue(it) } ?: return null
        // Missing row fields get defaults: an empty title and icon, no description, and VALID for
        // a state value that matches no StatePaymentMethod entry. isCurrent is true only for the
        // selected id.
        return PaymentMethod(
            id = row.id,
            title = row.title.orEmpty(),
            subtitle = row.subtitle,
            description = null,
            gatewayType = gatewayType,
            variant = row.variant,
            state = StatePaymentMethod.entries.firstOrNull { it.value == row.state } ?: StatePaymentMethod.VALID,
            iconUrl = row.iconUrl.orEmpty(),
            isCurrent = row.id == _state.value.selectedPaymentMethodId,
            alternativeIconUrl = row.alternativeIconUrl
        )
    }

    /**
     * Checkout asks for the product's context and filter; otherwise the profile is the menu's, or
     * the debt's when the screen was opened to settle one.
     */
    private fun requestBody(): PaymentProfileRequestBody = when (arguments) {
        is PaymentProfileArguments.Checkout -> PaymentProfileRequestBody(
            productId = arguments.productId,
            estimationGroupId = arguments.estimationGroupId,
            serviceType = arguments.serviceTypeValue,
            filter = arguments.filterValue
        )
        is PaymentProfileArguments.Default -> PaymentProfileRequestBody(
            productId = arguments.productId,
            estimationGroupId = arguments.estimationGroupId,
            serviceType = null,
            filter = if (arguments.entrypoint == PaymentProfileEntrypoint.DEBT || arguments.shouldJumpToDebtDirectly) {
                // Opened from the debt entrypoint, or told to jump straight to the debt, the
                // profile is asked for with the debt filter.
                PaymentMethodFilter.DEBT.rawValue
            } else {
                // Any other entrypoint gets the menu filter.
                PaymentMethodFilter.MENU.rawValue
            }
        )
    }
}
