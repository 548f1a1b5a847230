/*
 * Maps an invoice address from JSON, where any of id, name and tax_code may be null, and converts
 * it into the domain InvoiceAddress.
 */
package app.user

import com.cydaza.rider.domain.user.InvoiceAddress
import com.google.gson.annotations.SerializedName

class InvoiceAddressApiModel(@SerializedName("id") private val id: String?,
                                      @SerializedName("name") private val name: String?,
                                      @SerializedName("tax_code") private val taxCode: String?) {
    /**
     * Passes the fields by position as id, name, taxCode, so the InvoiceAddress constructor must
     * keep that order.
     */
    fun toInvoiceAddress(): InvoiceAddress {
        return InvoiceAddress(id, name, taxCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceAddressApiModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (taxCode != other.taxCode) return false

        return true
    }

    /**
     * A null field adds 0 before the next multiply by 31, so nulls still give a stable hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (taxCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InvoiceAddressApiModel(id=$id, name=$name, taxCode=$taxCode)"
    }
}
