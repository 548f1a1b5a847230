/*
 * Describes the two argument shapes a payment profile screen can be opened with, as Parcelables so
 * they can travel in an Intent or Bundle; the shared fields sit on the sealed parent and the
 * variant-specific flags sit on each subclass.
 */
package com.cydaza.rider.paymentprofile.ui.paymentprofile

import android.os.Parcelable
import com.cydaza.rider.paymentprofile.domain.model.PaymentProfileEntrypoint
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PaymentProfileArguments : Parcelable {
    /**
     * Declared on the parent so code holding either variant can read entrypoint, productId and
     * estimationGroupId without checking which subtype it has.
     */
    abstract val entrypoint: PaymentProfileEntrypoint
    abstract val productId: String?
    abstract val estimationGroupId: String?


    @Parcelize
    data class Checkout(
        override val entrypoint: PaymentProfileEntrypoint,
        override val productId: String?,
        override val estimationGroupId: String?,
        val productHasCredit: Boolean,
        val productIsAuction: Boolean,
        val serviceTypeValue: String?,
        val filterValue: String?,
    ) : PaymentProfileArguments(), Parcelable

    @Parcelize
    data class Default(
        override val entrypoint: PaymentProfileEntrypoint,
        override val productId: String?,
        override val estimationGroupId: String?,
        val shouldJumpToAddPaymentMethodDirectly: Boolean,
        val shouldJumpToDebtDirectly: Boolean,
        val shouldTrackProfileVerificationEvent: Boolean,
        val paymentOptionToAdd: PaymentMethodOptionParcelable?
    ) : PaymentProfileArguments(), Parcelable
}
