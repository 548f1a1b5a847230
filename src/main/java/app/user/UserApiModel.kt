/*
 * Describes the user profile as the API sends it, with one property per JSON key named in its
 * SerializedName. It covers identity and contact details, payment state, company and charge-code
 * settings, loyalty, invitation and work-profile data. Nested records such as payment method info
 * and debt info use their own API models, and those models convert themselves into domain types.
 */
package app.user

import com.google.gson.annotations.SerializedName
import contact.api.ContactApiModel

/**
 * Several property names differ from their wire keys, for example mobileCC for mobile_cc,
 * currentPaymentMethodId for payment_method_id and marketingOptOuts for opt_outs. Renaming a
 * property leaves parsing unchanged, but editing a SerializedName string changes which key is
 * read. id and idLegacy come from two separate keys, and either may be null. The later flags and
 * counts, such as paymentMethodsCount, hasDoneFirstDropOff and canOrderForOthers, are nullable, so
 * any reader must handle a missing value.
 */
data class UserApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("\u005f\u0069\u0064")
    val idLegacy: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("mobile_num")
    val mobileNumber: String,
    @SerializedName("mobile_cc")
    val mobileCC: String,
    @SerializedName("mobile")
    val mobileFormattedNumber: String,
    @SerializedName("avatar_url")
    val avatarURL: String?,
    @SerializedName("verified_identity")
    val verifiedIdentity: Boolean,
    @SerializedName("national_id_number")
    val nationalIDNumber: String?,
    @SerializedName("country")
    val country: String,
    @SerializedName("opt_outs")
    val marketingOptOuts: UserMarketingOptOut,
    @SerializedName("is_company")
    val isCompany: Boolean,
    @SerializedName("payment_method_required")
    val paymentMethodRequired: Boolean,
    @SerializedName("can_add_payment_method")
    val canAddPaymentMethod: Boolean,
    @SerializedName("payer_name")
    val payerName: String?,
    @SerializedName("client_name")
    val clientName: String?,
    @SerializedName("client_tax_code")
    val clientTaxCode: String?,
    @SerializedName("client_id")
    val clientId: String?,
    @SerializedName("payment_method_id")
    val currentPaymentMethodId: String?,
    @SerializedName("default_charge_code")
    val defaultChargeCode: String?,
    @SerializedName("charge_code_format")
    val chargeCodeFormat: String?,
    @SerializedName("charge_code_required")
    val chargeCodeRequired: Boolean,
    @SerializedName("loyalty_program")
    val userLoyaltyProgram: LoyaltyProgramApiModel?,
    @SerializedName("invitation_active")
    val invitationActive: Boolean,
    @SerializedName("invitation_value")
    val invitationValue: InvitationValueApiModel?,
    @SerializedName("invitation_code")
    val invitationCode: String,
    @SerializedName("invitation_url")
    val invitationUrl: String,
    @SerializedName("emergency_contact")
    val emergencyContact: ContactApiModel?,
    @SerializedName("has_payment_method")
    val hasPaymentMethod: Boolean,
    @SerializedName("has_electronic_payment_method")
    val hasElectronicPaymentMethod: Boolean,
    @SerializedName("source")
    val source: String?,
    @SerializedName("payment_method_info")
    val paymentMethod: PaymentMethodInfoApiModel?,
    @SerializedName("payments_debt_info")
    val paymentsDebtInfo: PaymentDebtInfoApiModel?,
    @SerializedName("number_of_payment_methods")
    val paymentMethodsCount: Int?,
    @SerializedName("has_done_first_drop_off")
    val hasDoneFirstDropOff: Boolean?,
    @SerializedName("work_profile_eligible")
    val isEligibleForWorkProfile: Boolean?,
    @SerializedName("work_profile")
    val workProfile: WorkProfileApiModel?,
    @SerializedName("can_order_for_others")
    val canOrderForOthers: Boolean?,
    @SerializedName("home_address")
    val homeAddress: String?,
    @SerializedName("company_role")
    val companyRole: String?
)
