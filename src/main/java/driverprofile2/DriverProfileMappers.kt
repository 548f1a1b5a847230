/*
 * Converts the Gson-parsed public driver profile into the domain PublicDriverProfile. It walks the
 * nesting level by level: profile to sections, sections to items, and items to badges, with each
 * level calling the next level's extension function.
 */
package driverprofile2

import com.cydaza.rider.domain.driverprofile.PublicDriverProfile

fun PublicDriverProfileApiModel.Section.Badge.toBadge() =
    PublicDriverProfile.Section.Badge(this.value)

fun PublicDriverProfileApiModel.Section.Item.toItem() =
    PublicDriverProfile.Section.Item(
        title = title,
        value = value,
        icon = icon,
        badge = badge?.toBadge()
    )

fun PublicDriverProfileApiModel.Section.toSection() =
    PublicDriverProfile.Section(
        type = type,
        title = title,
        text = text,
        icon = icon,
        items = items?.map { it.toItem() }
    )

fun PublicDriverProfileApiModel.toPublicDriverProfile(driverId: String) =
    PublicDriverProfile(
        driverId = driverId,
        sections = sections.map { it.toSection() }
    )
