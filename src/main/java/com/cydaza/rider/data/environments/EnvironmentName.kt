/*
 * Maps a name string to an environment constant by exact, case-sensitive match; unknown names such
 * as "Production" fall back to STAGING.
 */
package com.cydaza.rider.data.environments

enum class EnvironmentName(private val environmentName: String) {
  STAGING("staging"),
  PRODUCTION("production");

  companion object {
    fun fromName(name: String): EnvironmentName = values().find { it.environmentName == name } ?: STAGING
  }
}
