/*
 * Two failure kinds for a device position: permission denied, or anything else.
 */
package com.cydaza.rider.domain.deviceposition

enum class DevicePositionError {

    UNKNOWN,
    PERMISSION_DENIED
}
