/*
 * Holds a user's profile as an immutable value whose cache key is its id, with derived flags
 * recomputed from the stored fields on every read. Payment-method checks delegate to the selected
 * PaymentMethodInfo, and a missing one gives false, so none of the derived flags is ever null.
 */
package com.cydaza.rider.domain.user

import app.cache.Keyed
import app.util.isNotNullOrBlank
import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.payment.PaymentDebtInfo
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class DomainUser(
    val id: String,
    val name: String,
    val surname: String,
    val fullName: String,
    val email: String,
    val phoneNumber: PhoneNumber,
    val avatarURL: String?,
    val verifiedIdentity: Boolean,
    val nationalIDNumber: String?,
    val country: String,
    val notificationsSubscription: NotificationSubscription,
    val isCompany: Boolean,
    val paymentMethodRequired: Boolean,
    val canAddPaymentMethod: Boolean,
    val payerName: String?,
    val clientName: String?,
    val clientId: String?,
    val clientTaxCode: String?,
    val currentPaymentMethodId: String?,
    val defaultChargeCode: String?,
    val chargeCodeFormat: String?,
    val chargeCodeRequired: Boolean = false,
    val userLoyaltyProgram: UserLoyaltyProgram?,
    val invitationInformation: InvitationInformation?,
    val miraTor: Contact? = null,
    val hasPaymentMethod: Boolean,
    val hasElectronicPaymentMethod: Boolean,
    val invitationsActive: Boolean = true,
    val source: UserSource,
    val userPaymentMethod: PaymentMethodInfo?,
    val paymentDebtInfo: PaymentDebtInfo?,
    val paymentMethodsCount: Int?,
    val hasDoneFirstDropOff: Boolean?,
    val isEligibleForWorkProfile: Boolean?,
    val workProfile: WorkProfile?,
    val canOrderForOthers: Boolean? = null,
    val homeAddress: String? = null,
    val companyRole: String? = null

) : Keyed<String> {

    companion object {
        const val NATIONAL_ID_NUMBER: String = "national_id_number"
    }

    /**
     * Only the id feeds the key, so two copies with the same id but different fields share one
     * cache key.
     */
    override val key: String
        get() = id

    /**
     * All three conditions must hold: a company user with a valid code still gets false, and a
     * null or blank code gives false.
     */
    val areInvitationsEnabled: Boolean
        get() = invitationsActive && !isCompany && invitationInformation?.invitationCode.isNotNullOrBlank()

    /**
     * True only when at least one invoice address has a non-null taxCode; a null work profile or
     * address list makes the comparison null == true, which is false.
     */
    val hasGalnoTro: Boolean
        get() = workProfile?.invoiceAddresses?.any { invoiceAddress -> invoiceAddress.taxCode != null } == true

    val hasWorkProfile: Boolean
        get() = workProfile != null

    /**
     * The country must equal an entry's country value exactly; any other string maps to DEFAULT.
     */
    val nationalIdType: NationalIdType
        get() = when (country) {
            NationalIdType.BRAZIL.country -> NationalIdType.BRAZIL
            NationalIdType.MEXICO.country -> NationalIdType.MEXICO
            NationalIdType.COLOMBIA.country -> NationalIdType.COLOMBIA
            NationalIdType.ARGENTINA.country -> NationalIdType.ARGENTINA
            else -> NationalIdType.DEFAULT
        }

    /**
     * Missing debt info counts as no debt to show.
     */
    val shouldShowDebt: Boolean
        get() = paymentDebtInfo?.showDebt ?: false

    fun isSelectedPaymentMethodAboutToExpire(): Boolean =
        userPaymentMethod?.isPaymentMethodAboutToExpire() ?: false

    fun isSelectedPaymentMethodExpired(): Boolean =
        userPaymentMethod?.isPaymentMethodExpired() ?: false

    /**
     * The expiry check runs first, and the about-to-expire check runs only when it returns false.
     */
    fun isSelectedPaymentMethodExpiredOrAboutToExpire(): Boolean =
        isSelectedPaymentMethodExpired() || isSelectedPaymentMethodAboutToExpire()

    fun isSelectedPaymentMethodUnavailable(): Boolean =
        userPaymentMethod?.isPaymentMethodUnavailable() ?: false
}
