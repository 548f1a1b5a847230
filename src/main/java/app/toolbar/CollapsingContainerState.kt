package app.toolbar

import androidx.compose.runtime.Stable

@Stable interface CollapsingContainerState<T> {
    val listState: T

    /**
     * Scrolled amount relative to [toolbarOffset], clamped to 0..1.
     */
    fun progress(toolbarOffset: Float): Float
    /**
     * Compares offset against the list's scroll position, which is in pixels.
     */
    fun isCollapsed(offset: Float): Boolean
}
