/*
 * Converts a domain PublicDriverProfile into the PublicDriverProfileUI model, one section at a
 * time, mapping each item and its optional badge in turn.
 */
package app.driverprofile2

import com.cydaza.rider.domain.driverprofile.PublicDriverProfile

fun PublicDriverProfile.Section.Badge.toBadgeUi() =
    PublicDriverProfileUI.Section.Badge(value)

fun PublicDriverProfile.Section.Item.toItemUi() =
    PublicDriverProfileUI.Section.Item(title, value, icon, badge?.toBadgeUi())

/**
 * An unrecognised type throws from fromTypeName and aborts the whole toProfileUi call, while null
 * items stay null instead of becoming an empty list.
 */
fun PublicDriverProfile.Section.toSectionUi() = PublicDriverProfileUI.Section(
    type = PublicDriverProfileUI.Section.SectionType.fromTypeName(type),
    title = title,
    text = text,
    icon = icon,
    items = items?.map { it.toItemUi() }
)

fun PublicDriverProfile.toProfileUi() = PublicDriverProfileUI(
    sections = sections.map { it.toSectionUi() }
)
