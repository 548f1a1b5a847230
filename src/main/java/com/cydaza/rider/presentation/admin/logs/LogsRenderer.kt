/*
 * Renders one captured log record in the logs panel. inflate looks up five text views and packs
 * them into a binding. render fills them with the record's formatted time, message, tag, level
 * name and stack trace. It colours the level text with one colour for ERROR and another for every
 * other level.
 */
package com.cydaza.rider.presentation.admin.logs

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import app.util.format
import unnamed.ItemBinding
import unnamed.LayoutInflaters
import app.admin.logs.LogListItem.LogUI as LogEntry
import logging3.LogLevel
import unnamed.ViewBindingErrors
import android.widget.TextView

class LogsRenderer : Renderer<LogEntry>() {

    private lateinit var binding: ItemBinding

    override fun hookListeners(view: View) {
        view.setOnClickListener {
        }
    }

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, viewGroup, R.layout.renderer_logs_panel_item, viewGroup, false)
        // `id` always names the view being searched for, so a failed lookup reports exactly that
        // one; for example, a missing errorTag reports R.id.errorTag.
        var id = R.id.date
        val date = ViewBindings.findChildViewById<TextView>(view, R.id.date)
        if (date != null) {
            id = R.id.error
            val error = ViewBindings.findChildViewById<TextView>(view, R.id.error)
            if (error != null) {
                id = R.id.errorTag
                val errorTag = ViewBindings.findChildViewById<TextView>(view, R.id.errorTag)
                if (errorTag != null) {
                    val layout = view as ConstraintLayout
                    id = R.id.msg
                    val msg = ViewBindings.findChildViewById<TextView>(view, R.id.msg)
                    if (msg != null) {
                        id = R.id.type
                        val type = ViewBindings.findChildViewById<TextView>(view, R.id.type)
                        if (type != null) {
                            // ItemBinding reads firstView..fifthView as views 1, 3, 2, 4, 5: date, error,
                            // msg, errorTag, type.
                            binding = ItemBinding(layout, date, msg, error, errorTag, type)
                            return layout
                        }
                    }
                }
            }
        }
        ViewBindingErrors.missingRequiredView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun setUpView(view: View) = Unit

    override fun render() {
        // This local copy of the lateinit binding throws on read if inflate never succeeded;
        // fifthView is the type view, kept in a local because both its text and its colour are set
        // below.
        val binding = binding
        val type = binding.fifthView as TextView

        (binding.firstView as TextView).text = content.log.time.format("MM-dd HH:mm:ss.SSS")
        (binding.thirdView as TextView).text = content.log.msg
        (binding.fourthView as TextView).text = content.log.tag
        // When the record has no throwable, the error view gets null text, which a TextView shows
        // as empty, so a recycled row does not keep an old stack trace.
        type.text = content.log.level.name
        (binding.secondView as TextView).text = content.log.throwable?.let { Log.getStackTraceString(it) }

        // Colour is set in both branches, so a row reused from an ERROR record goes back to the
        // secondary colour.
        when (content.log.level) {
            LogLevel.ERROR -> type.setTextColor(ContextCompat.getColor(context, R.color.default_info_negative))
            else -> type.setTextColor(ContextCompat.getColor(context, R.color.default_body_text_secondary))
        }
    }
}
