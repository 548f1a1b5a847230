package unnamed

import android.app.Activity

/**
 * What the payment method details page does to its activity: a removed method closes it with
 * result code 1023 (the payment profile, which opened it for request 1024, then reloads); closing
 * otherwise leaves no result.
 */
class PaymentMethodDetailsCallbacks {
    fun onPaymentMethodRemoved(activity: Activity) {
        activity.setResult(1023)
        activity.finish()
    }

    fun onClose(activity: Activity) {
        activity.finish()
    }
}

/** The payment method details screen's view model factory, under the name its activity injects. */
typealias PaymentMethodDetailsViewModelFactory = app.viewmodel.RiderViewModelFactory
