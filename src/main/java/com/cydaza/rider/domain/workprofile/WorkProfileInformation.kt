/*
 * Holds whether the user may have a work profile and the profile itself, as a KeyedItem whose key
 * is always the same constant, so every instance shares one key.
 */
package com.cydaza.rider.domain.workprofile

import com.cydaza.rider.domain.user.InvoiceAddress
import com.cydaza.rider.domain.user.WorkProfile
import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.KeyedItem

@DontObfuscate
data class WorkProfileInformation(
    val isEligibleForWorkProfile: Boolean?,
    val workProfile: WorkProfile?
): KeyedItem {

    override val key: String
        get() = IDENTIFIER

    /**
     * Computed once at construction, unlike hasGalnoTro, which is re-evaluated on each read.
     */
    val hasWorkProfile: Boolean = workProfile != null

    val hasGalnoTro: Boolean
        get() {
            // True only when some invoice address has a non-null tax code; a null profile, a null
            // list or an empty list all give false.
            workProfile?.invoiceAddresses?.let { invoiceAddresses: List<InvoiceAddress> ->
                return invoiceAddresses.isNotEmpty() && invoiceAddresses.any { it.taxCode != null }
            }
            return false
        }

    companion object {
        const val IDENTIFIER = "current_user_work_profile"
    }
}
