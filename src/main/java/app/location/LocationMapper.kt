/*
 * Converts an Android Location into a DevicePosition, copying coordinates, accuracy, bearing,
 * altitude, speed and time.
 */
package app.location

import android.location.Location
import app.deviceposition2.DevicePosition

fun Location.toLocationData(): DevicePosition =
    DevicePosition(latitude, longitude, accuracy, bearing, altitude, speed, time)
