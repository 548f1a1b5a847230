package com.cydaza.rider.permission

/**
 * Only two states. A permanent denial is not distinguished here; the Dexter listeners report it
 * separately.
 */
enum class PermissionState2 {
  GRANTED,
  DENIED,
}

/** The same two states under the name the permission requesters and their callers use. */
typealias PermissionState = PermissionState2
