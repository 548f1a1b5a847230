package pelmevio

/**
 * Display data for one terms link: the tag marks its "<tag>" placeholder in TosFieldUI's title,
 * and uri is what replaces it.
 */
data class TosItemUI(
    val tag: String,
    val title: String,
    val uri: String
)
