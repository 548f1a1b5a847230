/*
 * Wraps a PaymentMethod for display and carries both directions of the details page's traffic. The
 * page sends PaymentMethodDetailsEvent to dispatch, and the view model answers with
 * PaymentMethodDetailsViewEvent through a channel that the page collects. A removal sends
 * Removing, awaits the server's delete, then sends Removed or RemoveFailed. Close is echoed
 * straight back as Closed.
 */
package com.cydaza.rider.paymentprofile.ui.pmdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition
import com.cydaza.rider.domain.payment.list.PaymentMethod
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst

/** The payment method as the details page shows it. */
data class ClientPaymentMethod(val paymentMethod: PaymentMethod) {
    val title: String get() = paymentMethod.title
    /**
     * Falls back to the description when there is no subtitle; with both null, no subtitle line is
     * shown.
     */
    val subtitle: String? get() = paymentMethod.subtitle ?: paymentMethod.description
    /**
     * Only methods the user may edit get the remove button.
     */
    val canBeRemoved: Boolean get() = paymentMethod.editableByUser
}

/** What the rider does on the details page. */
sealed interface PaymentMethodDetailsEvent {
    data class Remove(val paymentMethodId: String) : PaymentMethodDetailsEvent
    object Close : PaymentMethodDetailsEvent
}

/** What the page is told back, once each. */
sealed interface PaymentMethodDetailsViewEvent {
    object Removing : PaymentMethodDetailsViewEvent
    object Removed : PaymentMethodDetailsViewEvent
    data class RemoveFailed(val message: String) : PaymentMethodDetailsViewEvent
    object Closed : PaymentMethodDetailsViewEvent
}

/**
 * One payment method's details; removing it deletes it on the server
 * (DELETE /rider/api/v1/payment_methods/{id}).
 */
class PaymentMethodDetailsViewModel(private val api: PaymentMethodApiDefinition) : ViewModel() {

    /**
     * The buffer keeps events sent while the page is not collecting, for example during a
     * configuration change. receiveAsFlow gives each event to a single collector, so each event is
     * handled once.
     */
    private val _events = Channel<PaymentMethodDetailsViewEvent>(Channel.BUFFERED)
    val events: Flow<PaymentMethodDetailsViewEvent> = _events.receiveAsFlow()

    fun dispatch(event: PaymentMethodDetailsEvent) {
        when (event) {
            is PaymentMethodDetailsEvent.Remove -> viewModelScope.launch { remove(event.paymentMethodId) }
            // trySend does not suspend, so Close can be answered without launching a coroutine.
            PaymentMethodDetailsEvent.Close -> _events.trySend(PaymentMethodDetailsViewEvent.Closed)
        }
    }

    /**
     * dispatch launches this in viewModelScope; a direct caller supplies its own coroutine.
     */
    suspend fun remove(paymentMethodId: String) {
        // send suspends while the buffer is full, so Removing always precedes the outcome event.
        _events.send(PaymentMethodDetailsViewEvent.Removing)
        try {
            // awaitFirst suspends for the delete's first emission. An error, or completing without
            // emitting, is thrown here and ends as RemoveFailed.
            api.deletePaymentMethod(paymentMethodId).awaitFirst()
            _events.send(PaymentMethodDetailsViewEvent.Removed)
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled view model does not report RemoveFailed.
            throw e
        } catch (e: Exception) {
            // Falls back to the exception's class name when there is no message.
            _events.send(PaymentMethodDetailsViewEvent.RemoveFailed(e.message ?: e.javaClass.simpleName))
        }
    }
}
