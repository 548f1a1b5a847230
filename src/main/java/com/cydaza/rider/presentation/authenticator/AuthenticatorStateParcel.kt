/*
 * Wraps an AuthenticatorState as a Parcelable: writeToParcel flattens the optional mode to its
 * enum ordinal plus ten strings in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.cydaza.rider.presentation.authenticator

import android.os.Parcel
import android.os.Parcelable
import auth2.AccountKind as AuthenticatorStatus
import auth2.AuthenticatorState
import com.cydaza.rider.presentation.utils.readOptionalString

/**
 * Reads must mirror writeToParcel field for field; changing the order on one side alone shifts
 * every later value into the wrong property.
 */
class AuthenticatorStateParcel(val state:AuthenticatorState): Parcelable {

    // An ordinal of -1 marks a missing status
    constructor(parcel: Parcel) : this(
        AuthenticatorState(
            parcel.readInt().takeIf { it != -1 }?.let { AuthenticatorStatus.values()[it] },
            parcel.readOptionalString(),
            parcel.readOptionalString(),
            parcel.readOptionalString(),
            parcel.readOptionalString(),
            parcel.readOptionalString(),
            parcel.readOptionalString(),
            parcel.readOptionalString(),
            parcel.readOptionalString(),
            parcel.readOptionalString(),
            parcel.readOptionalString()))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null mode is written as -1 and read back as null; ordinal 2 is read back as
        // values()[2], so reordering the enum constants changes the restored status.
        parcel.writeInt(state.mode?.ordinal ?: -1)
        parcel.writeString(state.mobileCountryPrefix.orEmpty())
        parcel.writeString(state.mobilePhoneNumber.orEmpty())
        parcel.writeString(state.country.orEmpty())
        parcel.writeString(state.verificationCode.orEmpty())
        parcel.writeString(state.email.orEmpty())
        parcel.writeString(state.emailCode.orEmpty())
        parcel.writeString(state.password.orEmpty())
        parcel.writeString(state.firstName.orEmpty())
        parcel.writeString(state.lastName.orEmpty())
        parcel.writeString(state.passwordRecoveryCode.orEmpty())
    }

    override fun describeContents():Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field where Android looks
     * for the factory.
     */
    companion object CREATOR: Parcelable.Creator<AuthenticatorStateParcel> {
        override fun createFromParcel(parcel: Parcel) :AuthenticatorStateParcel{
            return AuthenticatorStateParcel(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticatorStateParcel?> {
            return arrayOfNulls(size)
        }
    }
}
