/*
 * Supplies the payment profile screens' graph with what only the hosting activity can give: a
 * navigator and a result launcher built on the bound AppCompatActivity, and each screen's intent
 * extras read into plain values. Each extra provider takes the concrete activity class whose
 * intent it reads. The discount id fails fast when absent. The other extras, except the discount
 * type, fall back to null, false or a menu default.
 */
package com.cydaza.rider.paymentprofile.injector

import androidx.appcompat.app.AppCompatActivity
import app.analytics.journey5.IntentResultLauncher
import app.analytics.journey5.IntentResultLauncherImpl
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.AddDiscountCodeActivity
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.extraDiscountAutoClaim
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.extraDiscountInitialCode
import com.cydaza.rider.paymentprofile.ui.adddiscountcode.extraEntrypoint
import com.cydaza.rider.paymentprofile.ui.discountdetails.DiscountDetailsActivity
import com.cydaza.rider.paymentprofile.ui.discounts.DiscountsActivity
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileActivity
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentProfileArguments
import com.cydaza.rider.paymentprofile.ui.pmselector.PaymentMethodSelectorActivity
import com.cydaza.rider.paymentprofile.ui.pmselector.PaymentMethodSelectorArguments
import payment8.PaymentMethodFilter
import dagger.Module
import dagger.Provides
import unnamed.ActivityPaymentNavigator
import unnamed.DiscountType
import unnamed.PaymentNavigator

/**
 * What the payment profile module's screens take from their activity: its navigator, its result
 * launcher (the activity registers it as a lifecycle observer) and its intent's extras.
 */
@Module
class PaymentProfileActivityModule {

    /**
     * The binding is unscoped, so a new navigator wraps the activity on every injection.
     */
    @Provides
    fun provideNavigator(activity: AppCompatActivity): PaymentNavigator = ActivityPaymentNavigator(activity)

    /**
     * Wraps the activity's own ActivityResultRegistry, and a new launcher is made on each
     * injection.
     */
    @Provides
    fun provideResultLauncher(activity: AppCompatActivity): IntentResultLauncher =
        IntentResultLauncherImpl(activity.activityResultRegistry)

    /**
     * The "param_arguments" extra; a profile opened without it is the menu's.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun providePaymentProfileArguments(activity: PaymentProfileActivity): PaymentProfileArguments =
        activity.intent.getParcelableExtra("param_arguments")
            ?: PaymentProfileArguments.Default(PaymentProfileEntrypoint.MENU, null, null, false, false, false, null)

    /**
     * Null when the extra is missing or is not a PaymentProfileEntrypoint. The suppression covers
     * the deprecated untyped Bundle.get.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideDiscountsEntrypoint(activity: DiscountsActivity): PaymentProfileEntrypoint? =
        activity.intent.extras?.get("extra_entry_point") as? PaymentProfileEntrypoint

    /**
     * Null when the screen was opened without a prefilled code.
     */
    @Provides
    fun provideInitialCode(activity: AddDiscountCodeActivity): String? = activity.intent.getStringExtra(extraDiscountInitialCode)

    /**
     * False when the extra is absent.
     */
    @Provides
    fun provideAutoClaim(activity: AddDiscountCodeActivity): Boolean = activity.intent.getBooleanExtra(extraDiscountAutoClaim, false)

    /**
     * Same safe cast as the discounts entrypoint, but under the add-code screen's own key.
     */
    @Suppress("DEPRECATION")
    @Provides
    fun provideAddDiscountCodeEntrypoint(activity: AddDiscountCodeActivity): PaymentProfileEntrypoint? =
        activity.intent.extras?.get(extraEntrypoint) as? PaymentProfileEntrypoint

    /**
     * The selector's "arguments" extra; without it the selector is the menu's, unfiltered.
     */
    @Suppress("DEPRECATION")
    @Provides
    internal fun providePaymentMethodSelectorArguments(activity: PaymentMethodSelectorActivity): PaymentMethodSelectorArguments =
        activity.intent.getParcelableExtra("arguments")
            ?: PaymentMethodSelectorArguments(PaymentProfileEntrypoint.MENU, null, null, PaymentMethodFilter.NONE)

    /**
     * Required: a missing id throws IllegalStateException with this message when the binding is
     * requested, rather than loading a discount with no id.
     */
    @Provides
    fun provideDiscountId(activity: DiscountDetailsActivity): String =
        checkNotNull(activity.intent.getStringExtra("extra_discount_id")) { "DiscountDetailsActivity needs extra_discount_id" }

    /**
     * The raw string, possibly null, goes straight to DiscountType.fromValue, which decides the
     * type.
     */
    @Provides
    fun provideDiscountType(activity: DiscountDetailsActivity): DiscountType =
        DiscountType.fromValue(activity.intent.getStringExtra("extra_discount_type"))
}
