/*
 * Launches the Google Pay payment sheet and reports the outcome to a single pending callback. As a
 * FragmentObserver, it registers one activity-result launcher per owner class in onCreate and
 * removes it in onDestroy. processPayment picks the last launcher in the map, builds the
 * PaymentDataRequest and stores the callback. When loadPaymentData's task completes, it hands that
 * task to the launcher. The result handler maps the status code to a PaymentResult, delivers it
 * and clears the callback. Only one callback is held, so a second processPayment before the first
 * result replaces it.
 */
package gpay

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts
import gpay2.GPayConfig
import gpay2.GPayPaymentProcessor
import gpay2.GPayTransaction
import gpay2.PaymentResult
import observers.FragmentObserver

class GPayLauncherObserver(
    private val resultRegistry: ActivityResultRegistry, private val paymentsClient: PaymentsClient
) : GPayPaymentProcessor, FragmentObserver {

    /**
     * mutableMapOf keeps insertion order. For example, if owners A then B register, B's launcher
     * is used; once B is destroyed, A's is used. Re-putting an existing key keeps its old
     * position.
     */
    private val launchers = mutableMapOf<String, ActivityResultLauncher<Task<PaymentData>>>()
    private var pendingCallback: GPayPaymentProcessor.PaymentCallback? = null

    override fun processPayment(
        transaction: GPayTransaction,
        gPayConfig: GPayConfig,
        callback: GPayPaymentProcessor.PaymentCallback
    ) {
        val latestLauncher = findLatestLauncher()
        if (latestLauncher == null) {
            // No registered launcher can show the payment sheet
            callback.onResult(PaymentResult.Error(99))
            return
        }

        // The request JSON is turned into text through string interpolation and then parsed by
        // PaymentDataRequest.fromJson.
        val paymentDataRequest = PaymentDataRequest.fromJson("${GPayJsonBuilder.buildPaymentDataRequestJson(transaction, gPayConfig)}")
        val task = paymentsClient.loadPaymentData(paymentDataRequest)
        pendingCallback = callback
        // The launcher receives the completed task itself, and the GetPaymentDataResult contract
        // resolves it into an ApiTaskResult for onPaymentResult.
        task.addOnCompleteListener { latestLauncher.launch(it) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        val launcher = resultRegistry.register(
            createLauncherKey(owner),
            owner,
            TaskResultContracts.GetPaymentDataResult()
        ) { onPaymentResult(it) }
        // Owners of the same class produce the same key, so a later one replaces the earlier
        // launcher in the map.
        launchers[createLauncherKey(owner)] = launcher
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launchers.remove(createLauncherKey(owner))
        // The callback is cleared only when no owner remains, so a result can still arrive through
        // another registered launcher.
        if (launchers.isEmpty()) {
            pendingCallback = null
        }
    }

    private fun findLatestLauncher(): ActivityResultLauncher<Task<PaymentData>>? {
        return launchers.entries.lastOrNull()?.value
    }

    private fun createLauncherKey(owner: LifecycleOwner) = "g_pay_launcher-${owner.javaClass.simpleName}"

    private fun onPaymentResult(result: ApiTaskResult<PaymentData>) {
        // Only DEVELOPER_ERROR carries its status code in Error. Any code other than success,
        // cancel and developer error becomes Unknown.
        val paymentResult = when (result.status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val paymentData = result.result!!
                val token = GPayJsonBuilder.extractToken(paymentData)
                PaymentResult.Success(token)
            }
            CommonStatusCodes.CANCELED -> PaymentResult.Cancelled
            CommonStatusCodes.DEVELOPER_ERROR -> PaymentResult.Error(result.status.statusCode)
            else -> PaymentResult.Unknown
        }
        pendingCallback?.onResult(paymentResult)
        pendingCallback = null
    }
}
