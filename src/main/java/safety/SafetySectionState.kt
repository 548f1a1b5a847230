/*
 * Sealed model for the rows of the safety settings screen. Each subclass fixes its id from
 * SafetySectionType, its string and drawable resource ids, and its pending and clickable flags.
 * ProfilePhoto and MiraTor derive their subtitle and icon from their pending flag through private
 * resource helpers in the companion. ProfileVerification is fixed as resolved and not clickable,
 * and Loading sets only an id.
 */
package safety

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydaza.rider.R

/**
 * A value of -1 in a resource field means no resource. clickEnabled has no default, so every
 * subclass must choose it.
 */
sealed class SafetySectionState(
  val id: String,
  val title: String? = null,
  val subtitle: String? = null,
  @StringRes val titleResId: Int = -1,
  @StringRes val subtitleResId: Int = -1,
  @DrawableRes val icon: Int = -1,
  val pending: Boolean = true,
  val clickEnabled: Boolean
) {
  /**
   * When pending, the helper picks the plain subtitle and the pending icon; otherwise it picks the
   * active subtitle and the resolved icon.
   */
  private class ProfilePhotoResources {
    fun resolveSubtitle(profilePhotoPending: Boolean): Int =
      if (profilePhotoPending) R.string.safety_section_profile_photo_subtitle
      else R.string.safety_section_profile_photo_active_subtitle

    fun resolveIcon(profilePhotoPending: Boolean): Int =
      if (profilePhotoPending) R.drawable.ic_safety_profile_photo_pending
      else R.drawable.ic_safety_profile_photo_resolved
  }

  private class MiraTorResources {
    /**
     * Without pending there is no subtitle resource (-1), because the contact's name fills the
     * text subtitle instead.
     */
    fun resolveSubtitle(miraTorPending: Boolean): Int =
      if (miraTorPending) R.string.safety_section_profile_trusted_contact_subtitle
      else -1

    fun resolveIcon(miraTorPending: Boolean): Int =
      if (miraTorPending) R.drawable.ic_safety_trusted_contact_pending
      else R.drawable.ic_safety_trusted_contact_resolved

    /**
     * Example: pending false with a name gives that name as subtitle; pending true gives null
     * whatever the name.
     */
    fun resolveName(miraTorPending: Boolean, miraTorName: String?): String? =
      if (miraTorPending) null else miraTorName
  }

  /**
   * Constructor arguments to the superclass cannot use the subclass's own members, so the resource
   * choice goes through companion helpers.
   */
  data class ProfilePhoto(val profilePhotoPending: Boolean) : SafetySectionState(
    id = SafetySectionType.PROFILE_PHOTO.id,
    titleResId = R.string.safety_section_profile_photo_title,
    subtitleResId = photoSubtitleFor(profilePhotoResources, profilePhotoPending),
    icon = photoIconFor(profilePhotoResources, profilePhotoPending),
    pending = profilePhotoPending,
    clickEnabled = true
  )

  data class MiraTor(
    val miraTorPending: Boolean,
    val miraTorName: String?
  ) : SafetySectionState(
    id = SafetySectionType.TRUSTED_CONTACT.id,
    subtitle = nameFor(miraTorResources, miraTorPending, miraTorName),
    titleResId = R.string.safety_section_profile_trusted_contact_title,
    subtitleResId = subtitleFor(miraTorResources, miraTorPending),
    icon = iconFor(miraTorResources, miraTorPending),
    pending = miraTorPending,
    clickEnabled = true
  )

  /**
   * The mapper adds this row only when verification is not pending, so it is always shown
   * resolved.
   */
  data object ProfileVerification : SafetySectionState(
    id = SafetySectionType.PROFILE_VERIFICATION.id,
    titleResId = R.string.safety_section_profile_verification_title,
    subtitleResId = R.string.safety_section_profile_verification_subtitle,
    icon = R.drawable.ic_safety_profile_verification_resolved,
    pending = false,
    clickEnabled = false
  )

  /**
   * The remaining fields fall back to their defaults: no texts, -1 resources and pending true.
   */
  data object Loading : SafetySectionState(
    id = SafetySectionType.LOADING.id,
    clickEnabled = false
  )

  /**
   * One shared helper instance of each kind serves every subclass instance.
   */
  companion object {
    private val profilePhotoResources = ProfilePhotoResources()
    private val miraTorResources = MiraTorResources()
    private fun photoIconFor(
      resources: ProfilePhotoResources,
      profilePhotoPending: Boolean
    ): Int = resources.resolveIcon(profilePhotoPending)

    private fun photoSubtitleFor(
      resources: ProfilePhotoResources,
      profilePhotoPending: Boolean
    ): Int = resources.resolveSubtitle(profilePhotoPending)

    private fun iconFor(
      resources: MiraTorResources,
      miraTorPending: Boolean
    ): Int = resources.resolveIcon(miraTorPending)

    private fun subtitleFor(
      resources: MiraTorResources,
      miraTorPending: Boolean
    ): Int = resources.resolveSubtitle(miraTorPending)

    private fun nameFor(
      resources: MiraTorResources,
      miraTorPending: Boolean,
      miraTorName: String?
    ): String? = resources.resolveName(miraTorPending, miraTorName)
  }
}
