package tooltip

import android.view.View
import app.ui.widgets.Tooltip
import app.ui.widgets.createTooltipWithText

/**
 * A text tooltip anchored to this view, as createTooltipWithText builds it.
 */
fun View.createToolTip(message: String, block: Tooltip.TooltipBuilder.() -> Unit): Tooltip =
    createTooltipWithText(message, block)
