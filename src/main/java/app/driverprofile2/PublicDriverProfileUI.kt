/*
 * Holds the Compose-facing model of a public driver profile: an ordered list of sections, each
 * with a type and an optional title, text, icon and items that may carry a badge.
 */
package app.driverprofile2

import androidx.compose.runtime.Immutable

@Immutable
data class PublicDriverProfileUI(
    val sections: List<Section>
) {

    @Immutable
    data class Section(
        val type: SectionType,
        val title: String?,
        val text: String?,
        val icon: String?,
        val items: List<Item>?
    ) {

        data class Badge(
            val value: String
        )

        data class Item(
            val title: String?,
            val value: String?,
            val icon: String?,
            val badge: Badge?
        )

        enum class SectionType(val typeName: String) {
            HEADER("header"),
            GRID_DISPLAY("grid_display"),
            BANNER("banner"),
            FOOTER("footer");

            companion object {
                /**
                 * Matching is exact and case-sensitive, so "banner" gives BANNER, but "Banner"
                 * throws UnknownSectionTypeException.
                 */
                fun fromTypeName(typeName: String) =
                    values().firstOrNull { it.typeName == typeName }
                        ?: throw UnknownSectionTypeException
            }
        }
    }

    /**
     * As a single object, its stack trace is filled in once, when the object is created, rather
     * than at each throw.
     */
    object UnknownSectionTypeException : Throwable("Unknown Section Type Exception")
}
