/*
 * Defines the fixed content for the safety profile photo overview: a header image on a set
 * background colour, a title, and three bullet items. Each bullet pairs an icon with a string
 * resource.
 */
package app.safety.photo

import kotlinx.collections.immutable.persistentListOf
import com.cydaza.rider.R

val homeConfig = ProfilePhotoContent.Overview.Content(
    headerImage = R.drawable.ic_empty_state_wallet,
    backgroundColor = 0xFFF3EDFF,
    title = R.string.safety_profile_photo_home_title,
    bulletItems = persistentListOf(
        ProfilePhotoContent.Overview.BulletItem(
            icon = R.drawable.ic_safety_settings_profile_photo_car_safe,
            title = R.string.safety_profile_photo_home_bullet_1
        ),
        ProfilePhotoContent.Overview.BulletItem(
            icon = R.drawable.ic_safety_settings_profile_photo_person_safe,
            title = R.string.safety_profile_photo_home_bullet_2
        ),
        ProfilePhotoContent.Overview.BulletItem(
            icon = R.drawable.ic_safety_settings_profile_photo_person_find,
            title = R.string.safety_profile_photo_home_bullet_3
        )
    )
)
