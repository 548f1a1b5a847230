/*
 * Places a chat is opened from, each with a lowercase name.
 */
package app.chat

enum class ChatEntrypoint(val entrypointName: String) {
    PHOTO("photo"),
    VIEW_PROFILE_LINK("view_profile_link"),
    DRIVER_INFO_PANEL("driver_info_panel")
}
