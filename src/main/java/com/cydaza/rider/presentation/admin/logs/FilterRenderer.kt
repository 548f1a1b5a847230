/*
 * Shows a spinner for choosing a log level in the logs panel. inflate binds the spinner, and
 * setUpView fills it with the levels in list order. hookListeners attaches a
 * FilterItemSelectedListener built from this renderer, and render selects the position of the
 * item's current level.
 */
package com.cydaza.rider.presentation.admin.logs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.AlliesDiscountBannerBinding
import unnamed.FilterItemSelectedListener
import unnamed.LayoutInflaters
import app.admin.logs.LogListItem.FilterUI as LogFilter
import logging3.LogLevel
import unnamed.ViewBindingErrors

class FilterRenderer(val onFilterSelected: ((LogLevel) -> Unit)? = null) : Renderer<LogFilter>() {

    /**
     * Order matters: the adapter and render both work with positions in this list, so VERBOSE is 0
     * and ERROR is 4; a level that is not listed makes indexOf return -1.
     */
    val levels = listOf(LogLevel.VERBOSE, LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARN, LogLevel.ERROR)

    private lateinit var binding: AlliesDiscountBannerBinding

    override fun hookListeners(view: View) {
        (binding.filterSelector as AppCompatSpinner).onItemSelectedListener = FilterItemSelectedListener(this)
    }

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, viewGroup, R.layout.renderer_logs_panel_filter_item, viewGroup, false)
        val spinner = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.filterSelector)
        if (spinner != null) {
            val layout = view as ConstraintLayout
            binding = AlliesDiscountBannerBinding(layout, spinner, 4)
            return layout
        }
        // Only one view is required here, so the error always names filterSelector.
        ViewBindingErrors.missingRequiredView("Missing required view with ID: " + view.resources.getResourceName(R.id.filterSelector))
        return null
    }

    /**
     * ArrayAdapter shows each level through its toString, in list order, which is what lets a
     * position map back to a level.
     */
    override fun setUpView(view: View) {
        (binding.filterSelector as AppCompatSpinner).adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_item, levels)
    }

    /**
     * For example, an item whose logLevel is INFO selects position 2.
     */
    override fun render() {
        (binding.filterSelector as AppCompatSpinner).setSelection(levels.indexOf(content.logLevel))
    }
}
