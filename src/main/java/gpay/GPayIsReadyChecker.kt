/*
 * Asks the Google Pay PaymentsClient whether a card payment matching a GPayConfig is possible, and
 * exposes the answer as an RxJava Observable of one Boolean. Each subscription builds a fresh
 * request JSON through GPayJsonBuilder and starts isReadyToPay. It then emits and completes, or
 * errors, from the task's completion listener, which runs on the injected ThreadExecutor.
 */
package gpay

import app.rxutil.completeObservable
import app.rxutil.emitNext
import app.rxutil.errorObservable
import app.util.formattedLineCause as topFrameLocation
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import gpay2.GPayAvailabilityChecker
import gpay2.GPayConfig
import logging3.loggerOf
import org.json.JSONArray
import org.json.JSONObject
import scheduling.ThreadExecutor
import io.reactivex.Observable as r_2

internal class GPayIsReadyChecker(
    private val paymentsClient: PaymentsClient,
    private val threadExecutor: ThreadExecutor
) : GPayAvailabilityChecker {

    override fun isReadyToPay(gPayConfig: GPayConfig): r_2<Boolean> {
        // Observable.create runs this block once per subscriber, so every subscription sends its
        // own readiness request.
        return r_2.create { emitter ->
            val request = IsReadyToPayRequest.fromJson(buildRequestJson(gPayConfig).toString())
            val readyOperation = paymentsClient.isReadyToPay(request)

            readyOperation.addOnCompleteListener(
                threadExecutor
            ) { task ->
                try {
                    // Task.getResult throws RuntimeExecutionException when the task failed, so a
                    // failed check reaches the catch below instead of emitting a value.
                    emitter.emitNext(task.result)
                    emitter.completeObservable()
                } catch (runtimeException: RuntimeExecutionException) {
                    loggerOf().error(
                        runtimeException,
                        "Error getting isReadyToPay of GPay: ${runtimeException::class.java.name}: ${runtimeException.message} \nat${runtimeException.topFrameLocation()}"
                    )
                    // The failure is logged with its class, message and top frame before being
                    // handed to the subscriber as an error.
                    emitter.errorObservable(runtimeException)
                }
            }
        }
    }

    /**
     * The result is apiVersion 2, apiVersionMinor 0 and allowedPaymentMethods holding one card
     * method. Unlike buildPaymentMethodRequest, no tokenizationSpecification is added here.
     */
    private fun buildRequestJson(gPayConfig: GPayConfig): JSONObject {
        return GPayJsonBuilder.run {
            buildBaseRequest().put(
                "allowedPaymentMethods",
                JSONArray().put(buildCardPaymentMethod(gPayConfig))
            )
        }
    }
}
