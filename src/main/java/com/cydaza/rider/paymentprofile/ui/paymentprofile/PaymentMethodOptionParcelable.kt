/*
 * Holds a Parcelable copy of a payment method option, written and read as seven strings in a fixed
 * order.
 */
package com.cydaza.rider.paymentprofile.ui.paymentprofile

import android.os.Parcel
import android.os.Parcelable
import com.cydaza.rider.domain.payment.gateway.GatewayType

data class PaymentMethodOptionParcelable(
    val id: String,
    val key: String?,
    val title: String,
    val subtitle: String?,
    val gatewayType: GatewayType,
    val iconUrl: String?,
    val alternativeIconUrl: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodOptionParcelable> {
            // Reads must follow the write order in writeToParcel. A null in the id, title or
            // gatewayType position throws through !!, and valueOf throws IllegalArgumentException
            // if the stored name matches no GatewayType constant.
            override fun createFromParcel(parcel: Parcel) = PaymentMethodOptionParcelable(
                id = parcel.readString()!!,
                key = parcel.readString(),
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                gatewayType = GatewayType.valueOf(parcel.readString()!!),
                iconUrl = parcel.readString(),
                alternativeIconUrl = parcel.readString(),
            )
            override fun newArray(size: Int): Array<PaymentMethodOptionParcelable?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The enum travels as its name and is rebuilt with valueOf in createFromParcel.
        parcel.writeString(gatewayType.name)
        parcel.writeString(iconUrl)
        parcel.writeString(alternativeIconUrl)
    }
}
