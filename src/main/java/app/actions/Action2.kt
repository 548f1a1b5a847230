/*
 * Defines the actions that implement Action2: the EmptyAction objects carry no data, while Load,
 * RefreshTheme, UpdateTitle and UpdateUrl carry a URL, a theme or a nullable title.
 */
package app.actions

import chat.message.MessagingTheme

interface Action2 {

    object EmptyActionA : Action2

    object EmptyActionB : Action2

    data class Load(
        val url: String,
    ) : Action2

    object EmptyActionC : Action2

    data class RefreshTheme(val theme: MessagingTheme) : Action2

    object EmptyActionD : Action2

    data class UpdateTitle(
        val title: String?,
    ) : Action2

    data class UpdateUrl(
        val url: String,
    ) : Action2

    object EmptyActionE : Action2
}
