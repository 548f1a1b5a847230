/*
 * Lists the ways a MoreInfo link can be shown, each with a string value.
 */
package app.banner.domain

enum class DisplayMode(val value: String) {
    TEXT("text"),
    CTA("cta"),
    ICON("icon");
}
