package app.user

import account.ChangePasswordData
import app.user3.UserUpdate
import app.util.withGravatarNotFound
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.domain.user.InvitationInformation
import com.cydaza.rider.domain.user.NotificationSubscription
import com.cydaza.rider.domain.user.PhoneNumber
import com.cydaza.rider.domain.user.UserLoyaltyProgram
import com.cydaza.rider.domain.user.UserSource
import contact.api.toContactApiModel

/**
 * Throws a NullPointerException when both id and idLegacy are null. A null avatar URL stays null;
 * any other value is passed through withGravatarNotFound.
 */
fun UserApiModel.toDomainUser() = DomainUser(
    // the legacy id is used when no id is present
    id = id ?: idLegacy!!,
    name = name,
    surname = surname,
    fullName = fullName,
    email = email,
    phoneNumber = toPhoneNumber(),
    avatarURL = avatarURL?.let { it.withGravatarNotFound() },
    verifiedIdentity = verifiedIdentity,
    nationalIDNumber = nationalIDNumber,
    country = country,
    notificationsSubscription = toNotificationSubscription(),
    isCompany = isCompany,
    paymentMethodRequired = paymentMethodRequired,
    canAddPaymentMethod = canAddPaymentMethod,
    payerName = payerName,
    clientName = clientName,
    clientId = clientId,
    clientTaxCode = clientTaxCode,
    currentPaymentMethodId = currentPaymentMethodId,
    defaultChargeCode = defaultChargeCode,
    chargeCodeFormat = chargeCodeFormat,
    chargeCodeRequired = chargeCodeRequired,
    userLoyaltyProgram = userLoyaltyProgram?.toUserLoyaltyProgram(),
    invitationInformation = invitationValue?.run {
        // Built only when invitationValue is present. Inside run, bare names resolve against
        // invitationValue before the enclosing user.
        InvitationInformation(
            invitationCode = invitationCode,
            invitationUrl = invitationUrl,
            invitationValueFormatted = formatted
        )
    },
    miraTor = emergencyContact?.toContact(),
    hasPaymentMethod = hasPaymentMethod,
    hasElectronicPaymentMethod = hasElectronicPaymentMethod,
    invitationsActive = invitationActive,
    source = toUserSource(),
    userPaymentMethod = paymentMethod?.toPaymentMethodInfo(),
    paymentDebtInfo = paymentsDebtInfo?.toPaymentDebtInfo(),
    paymentMethodsCount = paymentMethodsCount,
    hasDoneFirstDropOff = hasDoneFirstDropOff,
    isEligibleForWorkProfile = isEligibleForWorkProfile,
    workProfile = workProfile?.toWorkProfile(),
    canOrderForOthers = canOrderForOthers,
    homeAddress = homeAddress,
    companyRole = companyRole
)

fun UserLoyaltyProgramApiModel.toUserLoyaltyProgram() =
    UserLoyaltyProgram(cardNumber, loyaltyProgramId)

fun UserApiModel.toPhoneNumber() =
    PhoneNumber(number = mobileNumber, countryCode = mobileCC, fullNumber = mobileFormattedNumber)

/**
 * The first matching branch wins, so the order matters. The first three checks compare exactly and
 * case-sensitively, so "Easy" falls through to CYDAZA. Any source containing movo in any case,
 * such as "MovoPay", becomes MOVO, and a null source also falls back to CYDAZA.
 */
fun UserApiModel.toUserSource() = when {
    source == "cydaza" -> UserSource.CYDAZA
    source == "easy" -> UserSource.EASY
    source == "tappsi" -> UserSource.TAPPSI
    source?.contains("movo", ignoreCase = true) == true -> UserSource.MOVO
    else -> UserSource.CYDAZA // fallback to Cydaza as default
}

/**
 * A marketing value of true means the user opted out of marketing, leaving only journey
 * notifications. The flag must be a non-null Boolean, since the when has no null branch.
 */
fun UserApiModel.toNotificationSubscription() = when (marketingOptOuts.marketing) {
    true -> NotificationSubscription.JOURNEY_ONLY
    false -> NotificationSubscription.ALL
}

/**
 * Inverts the subscription back into the opt-out flag: ALL sends false and every other
 * subscription sends true. avatarImageUrl is sent as avatarData, and null loyalty or contact data
 * stays null.
 */
fun UserUpdate.toApiModel() = UserUpdateApiModel(
    id = id,
    name = name,
    surname = surname,
    email = email,
    mobileNumber = mobileNumber,
    mobileCC = mobileCC,
    avatarURL = avatarURL,
    avatarData = avatarImageUrl,
    nationalIDNumber = nationalIDNumber,
    marketingOptOuts = UserMarketingOptOut(marketing = notificationsSubscription != NotificationSubscription.ALL),
    paymentMethodId = currentPaymentMethodId,
    loyaltyProgram = userLoyaltyProgram?.toLoyaltyProgramApiModel(),
    emergencyContact = miraTor?.toContactApiModel(),
    homeAddress = homeAddress
)

fun UserLoyaltyProgram.toLoyaltyProgramApiModel() =
    UserLoyaltyProgramApiModel(cardNumber, loyaltyProgramId)

fun ChangePasswordData.toApiModel() = ChangePasswordDataApiModel(
    currentPassword = currentPassword,
    newPassword = newPassword,
    newPasswordConfirmation = newPasswordConfirmation
)
