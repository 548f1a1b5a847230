package com.alvotia.internal

import java.util.Locale

/**
 * All fields are optional, and null means the value was not collected.
 */
data class DeviceProperties(
  val latitude: Double? = null,
  val longitude: Double? = null,
  val manufacturer: String? = null,
  val brand: String? = null,
  val model: String? = null,
  val osVersion: String? = null,
  val appVersion: String? = null,
  val packageName: String? = null,
  val sdkVersion: String? = null,
  val deviceId: String? = null,
  val timezone: String? = null,
  val language: String? = null,
  val locale: Locale? = null
) {
  /**
   * Uses Any's identity-based form, so location and identifiers never appear in the string.
   */
  override fun toString(): String = super.toString()
}
