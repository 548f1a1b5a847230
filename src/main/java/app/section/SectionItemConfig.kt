/*
 * Decides a section row's decorations: the right indicator shows only when a default drawable is
 * given, icons show by default, and subclasses choose subtitles.
 */
package app.section

import com.cydaza.rider.R

abstract class SectionItemConfig(val defaultRightIndicator: Int?) {

    open val hasRightIndicator: Boolean
        get() = defaultRightIndicator != null

    open val showIcon: Boolean = true

    abstract val showSubtitle: Boolean

    /**
     * Uses the silver more drawable and shows subtitles.
     */
    class DefaultSectionItemConfig : SectionItemConfig(R.drawable.ic_more_silver) {
        override val showSubtitle: Boolean = true
    }
}
