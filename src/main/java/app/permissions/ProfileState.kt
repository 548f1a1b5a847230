/*
 * Holds the editable profile data shown on screen. Home address and national ID are nullable
 * because a user may lack them, and the avatar starts as a URL source with no URL.
 */
package app.permissions

import avatar.AvatarSourceState

data class ProfileState(
  val id: String = "",
  val avatarSourceState: AvatarSourceState = AvatarSourceState.AvatarUrlSource(null),
  val name: ProfileFieldValue = ProfileFieldValue(),
  val surname: ProfileFieldValue = ProfileFieldValue(),
  val email: ProfileFieldValue = ProfileFieldValue(),
  val mobileNumber: ProfileFieldValue = ProfileFieldValue(),
  val mobileCC: String = "",
  val flagUrl: String? = null,
  val homeAddress: ProfileFieldValue? = null,
  val nationalIDNumber: ProfileFieldValue? = null,
  val receivePromotions: Boolean = false
)
