/*
 * A section row: required title, with subtitle and icon null unless overridden.
 */
package app.section

import app.imageloader.TextWrapper

interface SectionItem {
    val title: TextWrapper
    val subtitle: TextWrapper?
        get() = null
    val icon: ImageResource?
        get() = null
}
