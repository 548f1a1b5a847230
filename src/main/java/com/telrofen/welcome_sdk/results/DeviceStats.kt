package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * What the device recorded while a capture ran: the motion status of the device.
 */
@Keep
class DeviceStats(@JvmField val motionStatus: Status?) {

    override fun toString(): String = "DeviceStats{motionStatus=$motionStatus}"
}
