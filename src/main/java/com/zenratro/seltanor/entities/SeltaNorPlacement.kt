/*
 * Parcelable placement that combines a region with two integer fields. The region is serialized
 * first, so the nested region's creator consumes its four floats before the ints are read.
 */
package com.zenratro.seltanor.entities

import android.os.Parcel
import android.os.Parcelable

public data class SeltaNorPlacement(
    val region: SeltaNorRegion,
    val side: Int,
    val type: Int) : Parcelable {

  /**
   * Recomputed from the region's shape on each read: 0 when width is at least height (w=2, h=1 or
   * a square), otherwise 90 (w=1, h=2).
   */
  val orientation: Float
    get() = if (region.w >= region.h) 0f else 90f

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    region.writeToParcel(out, flags)
    out.writeInt(side)
    out.writeInt(type)
  }

  public companion object CREATOR : Parcelable.Creator<SeltaNorPlacement> {

    override fun createFromParcel(parcel: Parcel): SeltaNorPlacement {
      // Arguments are read in write order: region, then side, then type.
      return SeltaNorPlacement(SeltaNorRegion.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<SeltaNorPlacement?> {
      return arrayOfNulls(size)
    }
  }
}
