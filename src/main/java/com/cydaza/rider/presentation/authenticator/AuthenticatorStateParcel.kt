package com.cydaza.rider.presentation.authenticator

import android.os.Parcel
import android.os.Parcelable
import c.j.d.b0.e.readOptionalString
import c.j.d.p.i.b.AuthenticatorState
import c.j.d.p.i.b.AuthenticatorStatus

/**
 * The Parcel constructor must read fields in the same order writeToParcel writes them.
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
        // Status is stored as its enum ordinal, so reordering AuthenticatorStatus changes what a
        // stored parcel restores; -1 stands for null.
        parcel.writeInt(state.status?.ordinal ?: -1)
        // Null values are written as empty strings, so null and empty look the same in the parcel.
        parcel.writeString(state.firstValue.orEmpty())
        parcel.writeString(state.secondValue.orEmpty())
        parcel.writeString(state.thirdValue.orEmpty())
        parcel.writeString(state.fourthValue.orEmpty())
        parcel.writeString(state.fifthValue.orEmpty())
        parcel.writeString(state.sixthValue.orEmpty())
        parcel.writeString(state.seventhValue.orEmpty())
        parcel.writeString(state.eighthValue.orEmpty())
        parcel.writeString(state.ninthValue.orEmpty())
        parcel.writeString(state.tenthValue.orEmpty())
    }

    override fun describeContents():Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<AuthenticatorStateParcel> {
        override fun createFromParcel(parcel: Parcel) :AuthenticatorStateParcel{
            return AuthenticatorStateParcel(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticatorStateParcel?> {
            return arrayOfNulls(size)
        }
    }
}
