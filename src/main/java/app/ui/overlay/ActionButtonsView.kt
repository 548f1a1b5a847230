/*
 * Declares what a screen offers for its action button, secondary button, tooltip, help contact and
 * map configuration, so callers set all of that visual state through these calls.
 */
package app.ui.overlay

import app.ui.base.RideType
import app.map.overlay.MapConfiguration
import app.journey.routing.ActionButtonTooltipParams
import app.journey.routing.EntryPointButton

interface ActionButtonsView {
    /**
     * Both dimming members have defaults, so an implementer that does not override them reports no
     * threshold and no forced dimming.
     */
    val dimmingThreshold: Int? get() = null
    val isDimmingForced: Boolean get() = false
    fun showLoadingButton()
    fun showActionButton()
    fun configureHelpContact(helpContactConfiguration: RideType)
    fun isActionButtonVisible(): Boolean
    fun disableActionButton()
    fun setButtonEnabled(enabled: Boolean)
    fun renderActionButton(actionButtonUI: EntryPointButton)
    fun enableActionButton()
    fun getButtonTextRes(): Int?
    fun showDefaultButton()
    fun showTooltip(tooltipParams: ActionButtonTooltipParams)
    fun hideTooltip()
    fun showSecondaryButton()
    fun hideSecondaryButton()
    fun applyConfiguration(applyingConfiguration: MapConfiguration)
    fun hideActionButton(type: Class<out EntryPointButton>? = null)
}
