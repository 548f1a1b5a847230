/*
 * Stacks five child views vertically and switches among them. reset hides them all and drops the
 * tap action, and showLoading then shows only the spinner. The show and update methods go through
 * bind, which hides the spinner and fills in the text. update can also refresh the text and icon
 * on its own, leaving any tap action set earlier in place.
 */
package com.cydaza.rider.presentation.map

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.imageloader.load
import com.cydaza.rider.presentation.utils.hide
import com.cydaza.rider.presentation.utils.show

/**
 * The bubble over the map's pin: a spinner while the address loads, then the address (text, description and an
 * optional label or icon), tappable when the caller gives an action.
 */
class MarkerBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val loading = ProgressBar(context)
    private val icon = ImageView(context)
    private val text = TextView(context)
    private val description = TextView(context)
    private val label = TextView(context)

    init {
        orientation = VERTICAL
        // Views are drawn top to bottom in the order they are added: spinner, icon, text,
        // description, label.
        listOf(loading, icon, text, description, label).forEach { addView(it) }
        reset()
    }

    fun showLoading() {
        reset()
        loading.show()
    }

    fun showClickable(text: String, description: String?, label: String?, onTapped: () -> Unit) {
        bind(text, description)
        this.label.text = label
        // A null or empty label keeps the label view hidden. For example, a label of "" sets empty
        // text and leaves the view hidden.
        if (label.isNullOrEmpty()) this.label.hide() else this.label.show()
        setOnClickListener { onTapped() }
    }

    fun showWithAction(text: String, description: String, icon: String?, onTapped: () -> Unit) {
        update(text, description, icon)
        setOnClickListener { onTapped() }
    }

    fun update(text: String, description: String, icon: String?) {
        bind(text, description)
        // A null icon hides the image. Otherwise the image is shown and the string is passed to
        // load.
        if (icon == null) this.icon.hide() else {
            this.icon.show()
            this.icon.load(icon)
        }
    }

    /** Empty, not loading, and not tappable. */
    fun reset() {
        listOf(loading, icon, text, description, label).forEach { it.hide() }
        setOnClickListener(null)
        // This must follow setOnClickListener, which marks a view clickable even when given null.
        // Without this line the empty bubble would still consume taps.
        isClickable = false
    }

    private fun bind(text: String, description: String?) {
        loading.hide()
        this.text.text = text
        this.text.show()
        this.description.text = description
        // The description hides when it is null or empty. The main text is always shown, even when
        // it is "".
        if (description.isNullOrEmpty()) this.description.hide() else this.description.show()
    }
}
