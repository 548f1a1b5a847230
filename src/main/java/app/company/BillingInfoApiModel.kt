package app.company

import app.company2.MyCompanyBilling
import app.forms.DataFormApiModel
import com.google.gson.annotations.SerializedName

data class BillingInfoApiModel(
    @SerializedName("form")
    val form: DataFormApiModel?,
    @SerializedName("emails")
    val emails: List<BillingEmailApiModel>
) {
    /**
     * The form is always marked read-only before conversion, a missing form stays null, and emails
     * keep their order.
     */
    fun toDomain(): MyCompanyBilling {
        return MyCompanyBilling(
            emails = emails.map(BillingEmailApiModel::toDomain),
            billingForm = form
                ?.copy(isReadOnly = true)
                ?.toDomainModel()
        )
    }
}
