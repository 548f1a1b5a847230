/*
 * Holds the fields of a user update request, in the shape that DomainUser.toUserUpdate builds.
 */
package app.user3

import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.user.NotificationSubscription
import com.cydaza.rider.domain.user.UserLoyaltyProgram

/**
 * avatarImage and miraTor default to null, so toUserUpdate leaves them unset.
 */
data class UserUpdate(
    val id: String,
    val name: String,
    val surname: String,
    val email: String,
    val mobileNumber: String?,
    val mobileCC: String?,
    val homeAddress: String?,
    val avatarURL: String?,
    val nationalIDNumber: String?,
    val notificationsSubscription: NotificationSubscription,
    val currentPaymentMethodId: String?,
    val avatarImage: AccessTokenProvider? = null,
    val userLoyaltyProgram: UserLoyaltyProgram?,
    val miraTor: Contact? = null,
) {
    /**
     * Recomputed on every read by calling getToken on avatarImage; it is null whenever avatarImage
     * is null.
     */
    val avatarImageUrl: String?
        get() = avatarImage?.getToken()
}
