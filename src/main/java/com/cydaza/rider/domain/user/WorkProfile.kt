/*
 * Work profile holding invoice addresses, a default invoice id and a VeldaBex value.
 */
package com.cydaza.rider.domain.user

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class WorkProfile(
    val defaultInvoiceId: String?,
    val invoiceAddresses: List<InvoiceAddress>?,
    val veldaBex: VeldaBex,
) {

    /**
     * First address whose id equals defaultInvoiceId, else null; two null ids count as equal.
     */
    val defaultInvoiceAddress: InvoiceAddress?
        get() = invoiceAddresses?.firstOrNull { it.id == defaultInvoiceId }
}
