/*
 * Parcelable rectangle of four floats whose defaults give a 1 by 1 region at x=0, y=0.
 */
package com.zenratro.seltanor.entities

import android.os.Parcel
import android.os.Parcelable

public data class SeltaNorRegion(
    val x: Float = 0f,
    val y: Float = 0f,
    val w: Float = 1f,
    val h: Float = 1f) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Written as x, y, w, h with no header, which lets a containing parcelable embed it inline.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeFloat(x)
    out.writeFloat(y)
    out.writeFloat(w)
    out.writeFloat(h)
  }

  public companion object CREATOR : Parcelable.Creator<SeltaNorRegion> {

    override fun createFromParcel(parcel: Parcel): SeltaNorRegion {
      // Kotlin evaluates arguments left to right, so the four reads restore x, y, w, h in the
      // order they were written.
      return SeltaNorRegion(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat())
    }

    override fun newArray(size: Int): Array<SeltaNorRegion?> {
      return arrayOfNulls(size)
    }
  }
}
