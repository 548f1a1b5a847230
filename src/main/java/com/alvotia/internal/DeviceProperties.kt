/*
 * Holds optional device, app and location fields, all defaulting to null and exposed as plain Java
 * fields through @JvmField; toString uses the Object form rather than the data-class listing of
 * fields.
 */
package com.alvotia.internal

import java.util.Locale

data class DeviceProperties(
  @JvmField val latitude: Double? = null,
  @JvmField val longitude: Double? = null,
  @JvmField val manufacturer: String? = null,
  @JvmField val brand: String? = null,
  @JvmField val model: String? = null,
  @JvmField val osVersion: String? = null,
  @JvmField val appVersion: String? = null,
  @JvmField val packageName: String? = null,
  @JvmField val sdkVersion: String? = null,
  @JvmField val deviceId: String? = null,
  @JvmField val timezone: String? = null,
  @JvmField val language: String? = null,
  @JvmField val locale: Locale? = null
) {
  override fun toString(): String = super.toString()
}
