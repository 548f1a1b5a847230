/*
 * Builds a row of action buttons from Action objects inside an inflated container. Each
 * configureWith call clears the container and rebuilds it. Every button is tagged with its title,
 * so the button whose title equals the localized cancel string can later be found by tag.
 * cancelLoading shows loading on that button and blocks clicks on all buttons.
 */
package com.cydaza.rider.presentation.customviews.action_list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.children

import com.cydaza.rider.R
import com.cydaza.rider.extensions.onClick as setClickListener

import kotlinx.android.synthetic.main.actionlist_horizontal_container.view.*

class HorizontalActionListView @JvmOverloads constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Looked up again on every access; null when no action carries the cancel title.
    private val cancelItem: HorizontalActionItemView? get() =
        layout.findViewWithTag(cancelString)

    private val cancelString: String get() = context.getString(R.string.cancel)

    var cancelLoading: Boolean
        get() = cancelItem?.loading ?: false
        set(value) {
            cancelItem?.loading = value
            // Every child is blocked while loading, the cancel button included.
            layout.children.forEach { it.isClickable = !value }
        }

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.actionlist_horizontal_container, this, true)
    }

    /**
     * @return collection of configured buttons.
     */
    fun configureWith(actions: Collection<Action>): List<HorizontalActionItemView> {
        // Removing old buttons first keeps repeated calls from stacking rows.
        layout.removeAllViews()
        return actions.map { createButtonForAction(it).also { layout.addView(it) } }
    }

    private fun createButtonForAction(action: Action): HorizontalActionItemView {
        return HorizontalActionItemView(context).apply {
            title = action.title.getText(context)
            // A null icon leaves the view's default icon untouched.
            action.icon?.let { icon = it }
            chat = action.chat
            setClickListener { action.onClick() }
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // Equal weights make the buttons split the space evenly.
                weight = 1f
            }
            // Tagging with the title is what lets cancelItem find the cancel button by its string.
            tag = this.title
        }
    }
}
