/*
 * List adapter for the payment methods screen. It changes each item's state in place and passes
 * the mapped list, made of the same item objects, to setItems. selectMethod gives the chosen
 * method its new state, marks all other methods loading and disables the add row.
 * updateMethodState applies the result, clears loading and enables the add row again.
 * clearSelectionState turns every method Editable, and refreshStates restores Expired, Selected or
 * Default. selectedMethodId carries the previously Selected method across these calls so
 * refreshStates can select it again.
 */
package payment.list.renderers

import app.di.modules4.PaymentMethodItemState
import app.di.modules4.PaymentMethodUiState
import app.recycler.DelegationAdapterBuilder
import app.ui.base.RendererListAdapter
import payment.method.PaymentMethodStatus

class PaymentMethodsAdapter(
    rendererBuilder: DelegationAdapterBuilder<PaymentMethodUiState>
) : RendererListAdapter<PaymentMethodUiState>(rendererBuilder) {

    /**
     * This is written only when a method is found in the Selected state and is never reset, so it
     * keeps the last value seen.
     */
    private var selectedMethodId: String? = null

    init {
        setHasStableIds(true)
    }

    /**
     * Stable ids come from the method id hash. Other rows, and methods without an id, report an id
     * from their position, outside the range of the hash.
     */
    override fun getItemId(position: Int): Long {
        val item = items[position]
        return if (item is PaymentMethodUiState.PaymentMethod) {
            item.id?.hashCode()?.toLong() ?: (Int.MAX_VALUE.toLong() + 1 + position)
        } else {
            // For example, a non-method row at position 3 gets 2147483647 + 1 + 3 = 2147483651,
            // which is above any Int hash.
            Int.MAX_VALUE.toLong() + 1 + position
        }
    }

    fun updateMethodState(paymentMethod: PaymentMethodUiState.PaymentMethod?) {
        val newList = items.map { item ->
            when (item) {
                is PaymentMethodUiState.PaymentMethod -> {
                    // A null argument matches no item, so every method just has loading cleared.
                    if (paymentMethod != null && item.id == paymentMethod.id) {
                        // The argument supplies the state; the list keeps its own item object,
                        // matched by id.
                        item.uiState = paymentMethod.uiState
                    } else {
                        item.uiState.isLoading = false
                    }
                    item
                }
                is PaymentMethodUiState.AddPaymentMethodUI -> {
                    item.isEnabled = true
                    item
                }
                PaymentMethodUiState.Separator,
                is PaymentMethodUiState.AlliesDiscountBanner -> item
            }
        }
        setItems(newList)
    }

    fun clearSelectionState() {
        val newList = items.map { item ->
            when (item) {
                is PaymentMethodUiState.PaymentMethod -> {
                    if (item.uiState is PaymentMethodItemState.Selected) {
                        // The Selected method is recorded before its state is replaced, so
                        // refreshStates can restore it after editing.
                        this.selectedMethodId = item.id
                    }
                    // Every method becomes Editable, selected or not; editableByUser is carried
                    // over from the item.
                    item.uiState = PaymentMethodItemState.Editable(false, item.editableByUser)
                    item
                }
                is PaymentMethodUiState.AddPaymentMethodUI -> item
                PaymentMethodUiState.Separator,
                is PaymentMethodUiState.AlliesDiscountBanner -> item
            }
        }

        setItems(newList)
    }

    fun selectMethod(paymentMethod: PaymentMethodUiState.PaymentMethod) {
        val newList = items.map { item ->
            when (item) {
                is PaymentMethodUiState.PaymentMethod -> {

                    // The Selected method is recorded before the chosen item receives its new
                    // state below.
                    if (item.uiState is PaymentMethodItemState.Selected) {
                        this.selectedMethodId = item.id
                    }

                    if (item.id == paymentMethod.id) {
                        item.uiState = paymentMethod.uiState
                    } else {
                        // The other methods enter loading, which makes their delete buttons ignore
                        // taps (see bindState) until updateMethodState clears it.
                        item.uiState.isLoading = true
                    }
                    item
                }
                is PaymentMethodUiState.AddPaymentMethodUI -> {
                    item.isEnabled = false
                    item
                }
                PaymentMethodUiState.Separator,
                is PaymentMethodUiState.AlliesDiscountBanner -> item
            }
        }

        setItems(newList)
    }

    fun refreshStates() {
        val newList = items.map { item ->
            when (item) {
                is PaymentMethodUiState.PaymentMethod -> {
                    val uiState = when {
                        // Order matters: EXPIRED is checked before the remembered selection, so an
                        // expired method that had been selected comes back as Expired.
                        item.state == PaymentMethodStatus.EXPIRED -> PaymentMethodItemState.Expired(false)
                        this.selectedMethodId == item.id -> PaymentMethodItemState.Selected(isLoading = false, viewClickable = false)
                        else -> PaymentMethodItemState.Default(false)
                    }

                    item.uiState = uiState
                    item
                }
                is PaymentMethodUiState.AddPaymentMethodUI,
                PaymentMethodUiState.Separator,
                is PaymentMethodUiState.AlliesDiscountBanner -> item
            }
        }

        setItems(newList)
    }

}
