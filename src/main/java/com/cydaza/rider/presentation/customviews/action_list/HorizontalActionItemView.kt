/*
 * Builds an action button entirely in code: a column of icon, spinner, chat badge and title,
 * centred horizontally. Each property setter writes straight to its child view, and the spinner
 * and badge start hidden until loading or chat is set.
 */
package com.cydaza.rider.presentation.customviews.action_list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * An icon over a title; while [loading] a spinner takes the icon's place. [chat] shows a badge
 * beside the icon.
 */
class HorizontalActionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = ImageView(context)
    private val loader = ProgressBar(context).apply { visibility = View.GONE }
    private val chatBadge = View(context).apply { visibility = View.GONE }
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }

    /**
     * Reads back the shown text, so the property and the view cannot differ.
     */
    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    @DrawableRes
    var icon: Int = 0
        set(value) {
            field = value
            iconView.setImageResource(value)
        }

    var chat: Boolean = false
        set(value) {
            field = value
            chatBadge.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The icon resource is kept while loading, so clearing loading shows the same icon again
     * without setting it anew.
     */
    var loading: Boolean = false
        set(value) {
            field = value
            loader.visibility = if (value) View.VISIBLE else View.GONE
            iconView.visibility = if (value) View.GONE else View.VISIBLE
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(iconView)
        addView(loader)
        addView(chatBadge)
        addView(titleView)
    }
}
