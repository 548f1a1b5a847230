/*
 * Title, link text, item lines, icon and dismiss label for a payment popup.
 */
package payment7

data class PopupDisplay2(
    val title: String,
    val linkText: String,
    val items: List<String>,
    val iconUrl: String,
    val dismissButtonText: String
) {
    /**
     * The printed name is PopupDisplay, not PopupDisplay2, which matters when searching logs.
     */
    override fun toString() =
        "PopupDisplay(title=$title, linkText=$linkText, items=$items, iconUrl=$iconUrl, dismissButtonText=$dismissButtonText)"
}
