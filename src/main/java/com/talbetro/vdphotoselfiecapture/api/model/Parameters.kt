/*
 * Carries one direction string between Android components through a Parcel and checks it against
 * four fixed values. Only that string is written, so reading takes back the same single field.
 */
package com.talbetro.vdphotoselfiecapture.api.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class Parameters(var direction: String): Parcelable {

    @Keep
    object DIRECTION {
        const val LEFT: String = "left"
        const val TOP: String = "top"
        const val RIGHT: String = "right"
        const val BOTTOM: String = "bottom"
    }

    /**
     * The match is exact and case-sensitive, so "Left" or "" makes this false.
     */
    fun isValid(): Boolean = direction in listOf(DIRECTION.BOTTOM, DIRECTION.TOP, DIRECTION.LEFT, DIRECTION.RIGHT)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(direction)
    }

    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            // If the parcel holds a null string at this position, !! throws NullPointerException.
            return Parameters(
                direction = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }
}
