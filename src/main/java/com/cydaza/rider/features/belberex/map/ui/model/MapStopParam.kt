/*
 * A named map location that can travel in a Parcel. writeToParcel writes the name and then the
 * LatLng, and CREATOR reads them back in the same order.
 */
package com.cydaza.rider.features.belberex.map.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class MapStopParam(
    val name: String,
    val loc: LatLng
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(loc, flags)
    }

    companion object CREATOR : Parcelable.Creator<MapStopParam> {
        override fun createFromParcel(parcel: Parcel): MapStopParam {
            // Both fields are non-null, so a parcel missing either value makes the !! throw a
            // NullPointerException. This class's loader is used to load the LatLng.
            return MapStopParam(
                name = parcel.readString()!!,
                loc = parcel.readParcelable<LatLng?>(MapStopParam::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MapStopParam?> {
            return arrayOfNulls(size)
        }
    }
}
