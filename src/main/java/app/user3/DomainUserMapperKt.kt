/*
 * Converts a DomainUser into a UserUpdate request, copying each field by name except phoneNumber,
 * which is split into mobileNumber and mobileCC; the result fits the argument of
 * UserRepository2.updateUser.
 */
package app.user3

import com.cydaza.rider.domain.user.DomainUser

fun DomainUser.toUserUpdate(): UserUpdate {
    // avatarImage and miraTor are not copied and keep their null defaults.
    return UserUpdate(
        id = id,
        name = name,
        surname = surname,
        email = email,
        mobileNumber = phoneNumber.number,
        mobileCC = phoneNumber.countryCode,
        homeAddress = homeAddress,
        avatarURL = avatarURL,
        nationalIDNumber = nationalIDNumber,
        notificationsSubscription = notificationsSubscription,
        currentPaymentMethodId = currentPaymentMethodId,
        userLoyaltyProgram = userLoyaltyProgram
    )
}
