package collapsing

import com.cydaza.rider.presentation.customviews.CollapsingLayout

/**
 * A host (activity) whose collapsing toolbar layout its fragments configure.
 */
interface CollapsingLayoutDelegate {
    val collapsingLayout: CollapsingLayout
}
