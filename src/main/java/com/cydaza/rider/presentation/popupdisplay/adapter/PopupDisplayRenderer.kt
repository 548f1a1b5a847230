/*
 * Turns a PopupDisplayModel into a row with two text views, an index and a message. inflate finds
 * both views and stores them in binding, and render then fills them from content, so render relies
 * on inflate having set binding first.
 */
package com.cydaza.rider.presentation.popupdisplay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.FeedbackOptionBinding
import unnamed.LayoutInflaters
import unnamed.PopupDisplayModel
import unnamed.ViewBindingErrors
import unnamed.applyStyle

class PopupDisplayRenderer : Renderer<PopupDisplayModel>() {
    lateinit var binding: FeedbackOptionBinding

    override fun hookListeners(view: View) {
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.verification_popupdisplay_item_view, parent, false)
        // Tracks which child is missing so the error names it
        var missingId = R.id.index
        val index = ViewBindings.findChildViewById<TextView>(view, R.id.index)
        if (index != null) {
            // Switched before the second lookup so that, if message is absent, the error names
            // message rather than index.
            missingId = R.id.message
            val message = ViewBindings.findChildViewById<TextView>(view, R.id.message)
            if (message != null) {
                // The root is cast to ConstraintLayout without a check, so the layout's root must
                // be of that type.
                val layout = view as ConstraintLayout
                binding = FeedbackOptionBinding(layout, index, message, 10)
                return layout
            }
        }
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Shows index through toString, then applies indexStyle to that same view.
     */
    override fun render() {
        (binding.message as TextView).text = content.message
        (binding.index as TextView).text = content.index.toString()
        (binding.index as TextView).applyStyle(content.indexStyle)
    }

    override fun setUpView(view: View) {
    }
}
