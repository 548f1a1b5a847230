/*
 * Invoice address with an id, a name and a tax code, all nullable.
 */
package com.cydaza.rider.domain.user

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class InvoiceAddress(
    val id: String?,
    val name: String?,
    val taxCode: String?,
)
