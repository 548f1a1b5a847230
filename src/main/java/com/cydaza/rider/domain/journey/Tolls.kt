/*
 * Serializable toll data holding only whether checks are still pending.
 */
package com.cydaza.rider.domain.journey

import java.io.Serializable

data class Tolls(
    val pendingChecks: Boolean
) : Serializable
