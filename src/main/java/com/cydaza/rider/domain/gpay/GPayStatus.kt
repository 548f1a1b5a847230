/*
 * Pairs a GPayConfig with a ready-to-pay flag and implements UniqueIdentifiable with an empty
 * body.
 */
package com.cydaza.rider.domain.gpay

import com.cydaza.rider.database.repository.UniqueIdentifiable
import gpay2.GPayConfig

data class GPayStatus (
    val config : GPayConfig,
    val readyToPay: Boolean
) : UniqueIdentifiable {
}
