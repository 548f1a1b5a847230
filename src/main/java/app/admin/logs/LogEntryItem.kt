/*
 * Renders one log entry row. render copies the entry's time, tag, message, level and stack trace
 * into the bound views and colours the level text. A click on the row shows or hides the stack
 * trace for error entries. The binding is created in inflateView, and hookListeners and render
 * both depend on it.
 */
package app.admin.logs

import admin2.AdminPanelLog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RendererLogsPanelItemBinding
import app.imageloader.hide
import app.imageloader.isVisible
import app.imageloader.resolveColor
import app.imageloader.show
import app.util.format
import app.util.isNotNull
import com.cydaza.rider.R
import app.recycler.Renderer
import logging3.LogLevel

class LogEntryItem(
    private val logErrorClicked: ((AdminPanelLog) -> Unit)? = null
) : Renderer<LogListItem.LogUI>() {

    /**
     * This is assigned in inflateView. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var binding: RendererLogsPanelItemBinding

    public override fun clone(): Any = super.clone()

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = RendererLogsPanelItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun hookListeners(rootView: View) {
        with(rootView) {
            setOnClickListener(::toggleErrorVisibility)
        }
    }

    override fun setUpView(rootView: View) {
    }

    override fun render() {
        with(content.log) {
            // The pattern gives month, day and time down to milliseconds, with no year.
            binding.dateView.text = time.format("MM-dd HH:mm:ss.SSS")
            binding.errorTagView.text = tag
            binding.msgView.text = msg
            binding.typeView.text = level.name
            // A null throwable leaves the error view with null text.
            binding.errorView.text = throwable?.let(::stackTraceOf)
            // Each render starts with the trace collapsed, whatever a previous click left.
            binding.errorView.hide()
            // Only ERROR takes the negative colour, and every other level gets the secondary text
            // colour.
            if (level == LogLevel.ERROR) {
                binding.typeView.setTextColor(context.resolveColor(R.color.default_info_negative))
            } else {
                binding.typeView.setTextColor(context.resolveColor(R.color.default_body_text_secondary))
            }
        }
    }

    // Only error entries with a throwable expand to show their stack trace.
    private fun toggleErrorVisibility(view: View) = with(content.log) {
        if (level == LogLevel.ERROR && throwable.isNotNull()) {
            if (binding.errorView.isVisible()) {
                binding.errorView.hide()
            } else {
                binding.errorView.show()
            }
            logErrorClicked?.invoke(this)
        }
    }

    private fun stackTraceOf(throwable: Throwable): String = Log.getStackTraceString(throwable)
}
