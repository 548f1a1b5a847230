/*
 * Entry points for the payment profile flow, made Parcelable by hand by writing each constant's
 * name.
 */
package com.cydaza.rider.paymentprofile.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class PaymentProfileEntrypoint : Parcelable {
    MENU,
    DEBT,
    JOURNEY_ORDER,
    JOURNEY_PRECHECK,
    JOURNEY_CHECKOUT,
    AS_WALLET,
    AS_CHECKOUT,
    DEEPLINK,
    DEEPLINK_EXTRA_CHALLENGE,
    SIGNUP,
    HOME,
    ONBOARDING_NEW_USERS,
    CYDAZA_CLUB;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProfileEntrypoint> = object : Parcelable.Creator<PaymentProfileEntrypoint> {
            // Reverses writeToParcel by name. A null string throws, and an unknown name makes
            // valueOf throw, so renamed constants break values already parcelled.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PaymentProfileEntrypoint>(size)
        }
    }
}
