/*
 * Carries a list of map stops plus two optional route strings between screens as a Parcelable.
 * writeToParcel writes the stop count, each stop, then route and estimatedRoute. CREATOR reads
 * them back in exactly that order, so the two sides must change together.
 */
package com.cydaza.rider.features.belberex.map.ui.model

import android.os.Parcel
import android.os.Parcelable

data class MapDetailParams(
    val stops: ArrayList<MapStopParam>,
    val route: String?,
    val estimatedRoute: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count goes first so the reader knows how many stop records follow; for example,
            // three stops write 3, then three stop records.
            writeInt(stops.size)
            stops.forEach { it.writeToParcel(dest, flags) }
            writeString(route)
            writeString(estimatedRoute)
        }
    }

    companion object CREATOR : Parcelable.Creator<MapDetailParams> {
        override fun createFromParcel(parcel: Parcel): MapDetailParams {
            val size = parcel.readInt()
            val stops = mutableListOf<MapStopParam>()
            repeat(size) {
                stops.add(MapStopParam.CREATOR.createFromParcel(parcel))
            }
            // Named arguments are evaluated in the order written, so route is read before
            // estimatedRoute, which matches the write order.
            return MapDetailParams(
                route = parcel.readString(),
                estimatedRoute = parcel.readString(),
                stops = ArrayList(stops)
            )
        }

        override fun newArray(size: Int): Array<MapDetailParams?> {
            return arrayOfNulls(size)
        }
    }
}
