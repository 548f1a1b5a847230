/*
 * Maps the work-profile JSON into the domain WorkProfile. The JSON holds a default invoice address
 * id, a list of invoice addresses and a reports frequency string.
 */
package app.user

import com.cydaza.rider.domain.user.VeldaBex
import com.cydaza.rider.domain.user.WorkProfile
import com.google.gson.annotations.SerializedName

class WorkProfileApiModel(@SerializedName("default_invoice_address_id") private val defaultInvoiceId: String?,
                                   @SerializedName("invoice_addresses") private val invoiceAddresses: List<InvoiceAddressApiModel>?,
                                   @SerializedName("reports_frequency") private val veldaBex: String?) {
    /**
     * A null invoiceAddresses list stays null rather than becoming empty. The raw frequency
     * string, possibly null, goes to VeldaBex.fromNullableValue.
     */
    fun toWorkProfile(): WorkProfile {
        // Each InvoiceAddressApiModel is converted in list order, so the domain list keeps the
        // JSON order.
        return WorkProfile(
            defaultInvoiceId = defaultInvoiceId,
            invoiceAddresses = invoiceAddresses?.map { it.toInvoiceAddress() },
            veldaBex = VeldaBex.fromValue(veldaBex)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkProfileApiModel) return false

        if (defaultInvoiceId != other.defaultInvoiceId) return false
        // List equality compares element by element with InvoiceAddressApiModel.equals, so the
        // same addresses in another order are not equal.
        if (invoiceAddresses != other.invoiceAddresses) return false
        if (veldaBex != other.veldaBex) return false

        return true
    }

    /**
     * Null fields add 0. The list's hash is built from its elements' hashCode, so it stays
     * consistent with the list comparison in equals.
     */
    override fun hashCode(): Int {
        var result = defaultInvoiceId?.hashCode() ?: 0
        result = 31 * result + (invoiceAddresses?.hashCode() ?: 0)
        result = 31 * result + (veldaBex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WorkProfileApiModel(defaultInvoiceId=$defaultInvoiceId, " +
                "invoiceAddresses=$invoiceAddresses, veldaBex=$veldaBex)"
    }
}
