package com.cydaza.rider.permission

/**
 * Only two states. A permanent denial is not distinguished here; the Dexter listeners report it
 * separately.
 */
internal enum class PermissionState2 {
  GRANTED,
  DENIED,
}
