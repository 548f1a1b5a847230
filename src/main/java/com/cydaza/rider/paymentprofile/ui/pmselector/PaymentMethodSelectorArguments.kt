/*
 * Holds the launch arguments for the payment method selector as a Parcelable, so createBundle can
 * store them in a Bundle and the screen can read them back.
 */
package com.cydaza.rider.paymentprofile.ui.pmselector

import android.os.Parcelable
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import com.cydaza.rider.paymentprofile.ui.paymentprofile.PaymentMethodOptionParcelable
import kotlinx.parcelize.Parcelize
import payment8.PaymentMethodFilter as PaymentOptionsFilter

@Parcelize
internal data class PaymentMethodSelectorArguments(
    val entrypoint: PaymentProfileEntrypoint,
    val paymentOptionToAdd: PaymentMethodOptionParcelable?,
    val productId: String?,
    val paymentOptionsFilter: PaymentOptionsFilter
) : Parcelable
