/*
 * Carries a phone prefix and number as a Parcelable value, written to a Parcel as two strings and
 * read back in that same order.
 */
package com.cydaza.rider.presentation.phonevalidation

import android.os.Parcel
import android.os.Parcelable

data class PhoneInfo(
    val prefix: String,
    val number: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prefix)
        dest.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneInfo> {
        override fun createFromParcel(parcel: Parcel): PhoneInfo {
            // The reads must match the write order in writeToParcel, prefix first and then number;
            // either !! throws if a null string is read.
            return PhoneInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhoneInfo?> {
            return arrayOfNulls(size)
        }
    }
}
