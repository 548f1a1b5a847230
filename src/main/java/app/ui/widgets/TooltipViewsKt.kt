/*
 * Extension functions that create a Tooltip anchored to the receiver view. The caller's block
 * configures the builder before build. The content is a given view, a binding's root, or a styled
 * TextView built for plain text.
 */
package app.ui.widgets

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBinding
import app.imageloader.resolveColor
import com.cydaza.rider.R

fun View.createTooltip(
    content: View,
    block: Tooltip.TooltipBuilder.() -> Unit
): Tooltip {
    return Tooltip.TooltipBuilder(
        anchor = this,
        contentView = content
    ).apply { block() }.build()
}

fun View.createTooltipWithBinding(
    viewBinding: ViewBinding,
    block: Tooltip.TooltipBuilder.() -> Unit
): Tooltip {
    return createTooltip(viewBinding.root, block)
}

fun View.createTooltipWithText(message: String, block: Tooltip.TooltipBuilder.() -> Unit): Tooltip {
    // The text view takes the Body style first, and the explicit color set afterwards overrides
    // that style's text color.
    return createTooltip(TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Body)
        setTextColor(
            context.resolveColor(R.color.inverted_body_text_primary)
        )
        text = message
    }, block)
}
