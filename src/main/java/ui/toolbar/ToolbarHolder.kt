/*
 * Contract for anything that exposes a Toolbar instance.
 */
package ui.toolbar

import com.cydaza.rider.presentation.toolbar.Toolbar

interface ToolbarHolder {
    val toolbar: Toolbar
}
