/*
 * Converts between the domain user and the profile screen state. toProfileState builds a
 * ProfileState from a DomainUser and splits the phone number into number and country code.
 * toProfileUpdate turns the edited state back into a UserUpdate, using the two avatar helpers to
 * split the avatar source into a URL or a picked bitmap.
 */
package app.permissions

import com.cydaza.rider.R
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.domain.user.NotificationSubscription

import avatar.AvatarSourceState

import app.strings.StringProvider

import app.user3.UserUpdate

import image.picker.BitmapSource

fun DomainUser.toProfileState(flagUrl: String?, resourcesProvider: StringProvider): ProfileState {
  return ProfileState(
    id = this.id,
    name = ProfileFieldValue(value = this.name),
    avatarSourceState = AvatarSourceState.AvatarUrlSource(url = this.avatarURL),
    surname = ProfileFieldValue(value = this.surname),
    email = ProfileFieldValue(value = this.email),
    mobileNumber = ProfileFieldValue(value = this.phoneNumber.number),
    mobileCC = this.phoneNumber.countryCode,
    nationalIDNumber = nationalIDNumber?.let {
      // A verified identity shows the ID as verified and locks it from editing.
      ProfileFieldValue(
        value = it,
        isVerified = verifiedIdentity,
        isEditable = !verifiedIdentity,
      )
    },
    receivePromotions = this.notificationsSubscription == NotificationSubscription.ALL,
    homeAddress = this.homeAddress?.let {
      ProfileFieldValue(
        value = it,
        helpMessage = resourcesProvider.getString(R.string.profile_address_help),
      )
    },
    flagUrl = flagUrl
  )
}

fun ProfileState.toProfileUpdate(): UserUpdate {
  return UserUpdate(
    id = id,
    name = name.value,
    surname = surname.value,
    email = email.value,
    mobileNumber = mobileNumber.value,
    mobileCC = mobileCC,
    homeAddress = homeAddress?.value,
    avatarURL = avatarSourceState.toAvatarUrl(),
    nationalIDNumber = nationalIDNumber?.value,
    notificationsSubscription = if (receivePromotions) {
      NotificationSubscription.ALL
    } else {
      NotificationSubscription.JOURNEY_ONLY
    },
    currentPaymentMethodId = null,
    avatarImage = avatarSourceState.toAvatarModel(),
    userLoyaltyProgram = null
  )
}

fun AvatarSourceState.toAvatarUrl(): String? {
  // A URL source yields its URL, and any other source, such as a picked image, yields null.
  return if (this is AvatarSourceState.AvatarUrlSource) {
    url
  } else {
    null
  }
}

fun AvatarSourceState.toAvatarModel(): BitmapSource {
  // Always returns a BitmapSource, which wraps null unless an image was picked.
  return if (this is AvatarSourceState.AvatarPicked) {
    BitmapSource(bitmap)
  } else {
    BitmapSource(null)
  }
}
