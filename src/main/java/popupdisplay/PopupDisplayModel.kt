package popupdisplay

import payment7.PopupDisplay2

/**
 * What the popup display dialog shows: an icon, a title, numbered texts and the dismiss button's
 * text.
 */
data class PopupDisplayModel(
    val title: String,
    val iconUrl: String,
    val items: List<String>,
    val dismissButtonText: String
)

fun PopupDisplay2.toPopupDisplayModel(): PopupDisplayModel =
    PopupDisplayModel(title = title, iconUrl = iconUrl, items = items, dismissButtonText = dismissButtonText)
