/*
 * Fixed string ids for the safety sections, copied into SafetySectionState.id.
 */
package safety

enum class SafetySectionType(val id: String) {
  PROFILE_PHOTO("profile_photo"),
  PROFILE_VERIFICATION("profile_verification"),
  TRUSTED_CONTACT("trusted_contact"),
  LOADING("loading"),
}
