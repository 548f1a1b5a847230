/*
 * GPS state: location permission denied, GPS switched off, or GPS on.
 */
package com.cydaza.rider.domain.deviceposition

enum class GPSStatus {

    PERMISSION_DENIED,
    DISABLED,
    ENABLED
}
