/*
 * Parcelable record that pairs a placement with a string payload and a read flag. It is written
 * and read in the same field order, placement first.
 */
package com.zenratro.seltanor.entities

import android.os.Parcel
import android.os.Parcelable

public data class SeltaNorInfo(val placement: SeltaNorPlacement, var data: String, var isRead: Boolean) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    placement.writeToParcel(out, flags)
    out.writeString(data)
    // The Boolean is stored as an int, 1 for true, and reading treats any nonzero value as true.
    out.writeInt(if (isRead) 1 else 0)
  }

  public companion object CREATOR : Parcelable.Creator<SeltaNorInfo> {

    override fun createFromParcel(parcel: Parcel): SeltaNorInfo {
      // Reads follow the write order, and the !! throws if the string slot comes back null.
      return SeltaNorInfo(SeltaNorPlacement.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<SeltaNorInfo?> {
      return arrayOfNulls(size)
    }
  }
}
