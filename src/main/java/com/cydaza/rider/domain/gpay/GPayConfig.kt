/*
 * Holds the Google Pay settings: the allowed auth methods, the allowed card networks and an
 * enabled flag.
 */
package com.cydaza.rider.domain.gpay

import com.cydaza.rider.database.repository.UniqueIdentifiable

data class GPayConfig(
    val allowedAuthMethods: List<String>,
    val allowedCardNetworks: List<String>,
    val enabled: Boolean
) : UniqueIdentifiable
