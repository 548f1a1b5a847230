package unnamed

import app.imageloader.TextWrapper

/**
 * One tag of a tag list: its text and whether it is selected.
 */
data class TagItem(
    val text: TextWrapper,
    val selected: Boolean
)
