/*
 * Tracks how often each TooltipType has been shown, so it can be capped or dismissed.
 */
package app.user3

interface ToolTipRepository {
    fun recordShown(toolTip: TooltipType)
    fun shouldShow(toolTip: TooltipType): Boolean
    fun dismiss(toolTip: TooltipType)
}
