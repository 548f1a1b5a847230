/*
 * Runs an Adyen 3DS2 action for a PSD2 payment step and exposes its outcome as an Observable.
 * observeAction turns the domain action into an Adyen Action through its Gson JSON and hands it to
 * one lazily created component tied to the activity. It then stores success and error callbacks
 * that the component's observers call. A success with details emits one AdyenResponse and
 * completes, and anything else errors the stream; the callbacks are cleared after either outcome.
 * The callbacks are shared fields, so a second subscription before the first finishes replaces the
 * first one's callbacks.
 */
package payments.psd2

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import app.gardafen.AdyenUtils
import app.rxutil.completeObservable
import app.rxutil.emitNext
import app.rxutil.errorObservable
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.core.exception.CheckoutException
import com.cydaza.rider.domain.payment.sca.psd2.Psd2Action
import com.google.gson.Gson
import org.json.JSONObject
import io.reactivex.ObservableEmitter as Emitter
import io.reactivex.Observable

@StabilityInferred(parameters = 0)
class ActivityResourceHelper(
    private val activity: FragmentActivity,
    private val environment: Environment
) {

    /**
     * Built once per helper, with the client key read from the activity and the given environment.
     */
    private val configuration = Adyen3DS2Configuration.Builder(activity, AdyenUtils.getClientKey(activity))
        .setEnvironment(environment)
        .build()

    /**
     * Lazy, so the component and its result and error observers are only registered on the first
     * subscription.
     */
    private val component by lazy { createComponent() }

    private var onSuccess: ((ActionComponentData) -> Unit)? = null
    private var onError: ((ComponentError) -> Unit)? = null

    private fun createComponent(): Adyen3DS2Component {
        return Adyen3DS2Component.PROVIDER
            .get(activity, activity.application, configuration)
            .apply {
                observe(activity, ::dispatchResult)
                observeErrors(activity, ::dispatchError)
            }
    }

    /**
     * Drops the result when no subscription has callbacks set.
     */
    private fun dispatchResult(data: ActionComponentData) {
        onSuccess?.invoke(data)
    }

    private fun dispatchError(e: ComponentError?) {
        onError?.invoke(e!!)
    }

    fun observeAction(action: Psd2Action): Observable<AdyenResponse> {
        return Observable.create { emitter -> handleAction(action, emitter) }
    }

    private fun handleAction(action: Psd2Action, emitter: Emitter<AdyenResponse>) {
        component.also {
            it.handleAction(activity, action.toAction())
            // Binds the callbacks to this subscription's emitter, replacing any earlier ones.
            setCallbacks(
                onSuccess = { data -> onDetailsSuccess(emitter, data) },
                onError = { e -> onDetailsError(emitter, e) }
            )
        }
    }

    private fun onDetailsSuccess(emitter: Emitter<AdyenResponse>, data: ActionComponentData) {
        // Without details there is nothing to parse into AdyenDetails, so the stream fails instead
        // of emitting.
        if (data.details != null) {
            emitter.emitNext(data.toResult())
            emitter.completeObservable()
        } else {
            emitter.errorObservable(IllegalStateException("Element \"details\" not found in Adyen response"))
        }
        // Clearing here keeps later component results from reaching an emitter that has already
        // finished.
        clearCallbacks()
    }

    private fun onDetailsError(emitter: Emitter<AdyenResponse>, e: ComponentError) {
        // Only the wrapped CheckoutException reaches the subscriber.
        val exception: CheckoutException = e.exception
        emitter.errorObservable(exception)
        clearCallbacks()
    }

    private fun clearCallbacks() {
        this.onSuccess = null
        this.onError = null
    }

    private fun setCallbacks(
        onSuccess: (ActionComponentData) -> Unit,
        onError: (ComponentError) -> Unit
    ) {
        this.onSuccess = onSuccess
        this.onError = onError
    }

    // Converts the domain action into an Adyen action through its JSON form.
    private fun Psd2Action.toAction(): Action {
        val gson = Gson()
        val json = gson.toJson(this)
        return Action
            .SERIALIZER
            .deserialize(JSONObject(json)) as Action
    }

    private fun ActionComponentData.toResult(): AdyenResponse {
        val paymentData = paymentData!!
        // Gson parses the string form of details, so that string must be JSON matching
        // AdyenDetails.
        val jsonObject = "$details"
        val adyenDetails: AdyenDetails = Gson().fromJson(jsonObject, AdyenDetails::class.java)

        return AdyenResponse(adyenDetails, paymentData)
    }
}
