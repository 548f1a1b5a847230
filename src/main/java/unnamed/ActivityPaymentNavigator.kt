/*
 * Moves between the payment profile screens by starting activities from one host activity, and by
 * finishing that activity. The selector, method details and add-code screens are started for
 * result, so their answer reaches the host's result handling. Discounts and discount details are
 * plain starts that return no answer. close sets RESULT_OK only when asked, adding the discount id
 * when one is given, and then finishes. PaymentProfileHelperFactory.wrap builds a navigator for an
 * activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.cydaza.rider.domain.payment.list.PaymentMethod
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.AddDiscountCodeActivity
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.extraDiscountAutoClaim
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.extraDiscountInitialCode
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.extraEntrypoint
import com.cydaza.rider.paymentprofile.ui.discountdetails.DiscountDetailsActivity
import com.cydaza.rider.paymentprofile.ui.discounts.DiscountsActivity
import com.cydaza.rider.paymentprofile.ui.pmdetails.PaymentMethodDetailsActivity
import com.cydaza.rider.paymentprofile.ui.pmselector.PaymentMethodSelectorActivity
import payment8.PaymentMethodFilter

/**
 * The payment profile module's moves, made from [activity]. The add-code screen is started for
 * result 1001, which the profile and discounts screens answer by reloading their discounts; a
 * payment method's details for result 1024, answered 1023 when the method was removed; the
 * payment method selector for result 10293, answered RESULT_OK when a method was added.
 */
class ActivityPaymentNavigator(val activity: Activity) : PaymentNavigator {

    override fun openDiscounts(entrypoint: PaymentProfileEntrypoint) {
        val intent = Intent(activity, DiscountsActivity::class.java)
        // createArguments gets false and null in its first two slots; only the entrypoint comes
        // from the caller.
        intent.putExtras(DiscountsActivity.createArguments(false, null, entrypoint))
        activity.startActivity(intent)
    }

    /**
     * startActivityForResult is deprecated in the platform; the suppression keeps that warning
     * off.
     */
    @Suppress("DEPRECATION")
    override fun openPaymentMethodDetails(paymentMethod: PaymentMethod) {
        val intent = Intent(activity, PaymentMethodDetailsActivity::class.java).putExtra("extra_payment_method", paymentMethod)
        activity.startActivityForResult(intent, 1024)
    }

    @Suppress("DEPRECATION")
    override fun openPaymentMethodSelector(entrypoint: PaymentProfileEntrypoint, productId: String?, filter: PaymentMethodFilter) {
        val intent = Intent(activity, PaymentMethodSelectorActivity::class.java)
        intent.putExtras(PaymentMethodSelectorActivity.createBundle(entrypoint, null, productId, filter))
        activity.startActivityForResult(intent, 10293)
    }

    override fun openDiscountDetails(discountId: String, discountType: DiscountType, entrypoint: PaymentProfileEntrypoint) {
        val intent = Intent(activity, DiscountDetailsActivity::class.java)
        intent.putExtras(DiscountDetailsActivity.createArguments(discountId, discountType, entrypoint))
        activity.startActivity(intent)
    }

    @Suppress("DEPRECATION")
    override fun showAddVoucherDirectly(code: String?, isAutoClaim: Boolean, entrypoint: PaymentProfileEntrypoint) {
        // The cast to Parcelable picks putExtra's Parcelable overload; an entrypoint that isn't
        // Parcelable fails here with ClassCastException. A null code is stored as a null extra.
        val intent = Intent(activity, AddDiscountCodeActivity::class.java)
            .putExtra(extraDiscountInitialCode, code)
            .putExtra(extraDiscountAutoClaim, isAutoClaim)
            .putExtra(extraEntrypoint, entrypoint as Parcelable)
        activity.startActivityForResult(intent, 1001)
    }

    override fun close(resultOk: Boolean, discountId: String?) {
        if (resultOk) {
            // With resultOk false no result is set, so the caller sees the activity's default
            // result, RESULT_CANCELED. For example, close(true, null) returns RESULT_OK with an
            // intent that has no extras.
            activity.setResult(Activity.RESULT_OK, Intent().apply { discountId?.let { putExtra("extra_discount_id", it) } })
        }
        activity.finish()
    }
}

/**
 * Wraps the payment profile activity in the navigator its screens move with.
 */
object PaymentProfileHelperFactory {
    /**
     * Returns a new navigator on each call, holding the activity it was given.
     */
    fun wrap(activity: Activity): ActivityPaymentNavigator = ActivityPaymentNavigator(activity)
}
