/*
 * Runs one SCA action through the Adyen 3DS2 component and returns the component's single result
 * as an RxJava stream. Subscribing to adyenResponseFlow converts the Psd2Action to the SDK Action
 * type, hands it to a lazily built component, and stores a success and an error callback. The
 * component's lifecycle-bound observers forward results to dispatchData and dispatchError, which
 * call whichever callbacks are stored at that moment. The handler keeps one callback pair, so each
 * subscription replaces the previous one's, and the pair is cleared after the first result.
 */
package adyen

import androidx.fragment.app.FragmentActivity
import app.rxutil.completeObservable
import app.rxutil.emitNext
import app.rxutil.errorObservable
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.core.api.Environment
import com.cydaza.rider.sca.provider.adyen.Psd2Action
import com.google.gson.Gson
import io.reactivex.Observable
import org.json.JSONObject

class AdyenActionHandler(private val activity: FragmentActivity, environment: Environment, adyenKey: String) {

    private val cfg : Adyen3DS2Configuration = Adyen3DS2Configuration.Builder(activity, adyenKey)
        .setEnvironment(environment)
        .build()
    private var onSuccessCallback : ((ActionComponentData) -> Unit)? = null
    private var onErrorCallback: ((ComponentError) -> Unit)? = null

    /**
     * Built on first use, inside the first subscription, with its data and error observers bound
     * to the activity's lifecycle.
     */
    private val component : Adyen3DS2Component by lazy {
        (Adyen3DS2Component.PROVIDER.get(activity, activity.application, cfg) as Adyen3DS2Component).apply {
            observe(activity, this@AdyenActionHandler::dispatchData)
            observeErrors(activity, this@AdyenActionHandler::dispatchError)
        }
    }

    /**
     * A result arriving while no callback is stored is dropped, and a null result throws.
     */
    private fun dispatchData(actionComponentData: ActionComponentData?) {
        onSuccessCallback?.invoke(actionComponentData!!)
    }

    private fun dispatchError(error: ComponentError?) =
        onErrorCallback?.invoke(error!!)

    /**
     * The stream is cold: nothing runs until subscription, and each subscription hands the action
     * to the component again. It emits one AdyenResponse and completes, or fails with the
     * component's exception, or with IllegalStateException when details is null. tryOnError does
     * not throw if the subscriber has already disposed.
     */
    fun adyenResponseFlow(action: Psd2Action): Observable<AdyenResponse> =
        Observable.create { emitter ->
            component.handleAction(activity, action.toAction())
            setCallbacks(
                onSuccess = {
                    if (it.details != null)
                        with(emitter) {
                            onNext(it.toAdyenResponse())
                            onComplete()
                        }
                    else
                        emitter.tryOnError(IllegalStateException("Element \"details\" not found in Adyen response"))
                    clearCallbacks()
                },
                onError = {
                    emitter.tryOnError(it.exception)
                    clearCallbacks()
                }
            )
        }

    private fun clearCallbacks() {
        onSuccessCallback = null
        onErrorCallback = null
    }

    private fun setCallbacks(onSuccess: (ActionComponentData) -> Unit, onError: (ComponentError) -> Unit) {
        onSuccessCallback = onSuccess
        onErrorCallback = onError
    }

    /**
     * Gson writes the Psd2Action fields as JSON, and Adyen's serializer rebuilds the matching
     * Action subtype from that JSON, so the two sets of field names must line up.
     */
    private fun Psd2Action.toAction() =
        Action.SERIALIZER.deserialize(JSONObject(Gson().toJson(this))) as Action

    /**
     * The details JSONObject is turned into text and parsed by Gson into AdyenDetails.
     */
    private fun ActionComponentData.toAdyenResponse() =
        AdyenResponse(
            Gson().fromJson(details.toString(), AdyenDetails::class.java),
            paymentData!!
        )
}
