/*
 * Renders the row that picks the minimum log level. setUpView fills the spinner with the levels,
 * render selects the level held in the FilterUI content, and picking an entry passes the matching
 * level to onFilterChange. Spinner positions map to levels only because the adapter lists
 * `filters` in this same order.
 */
package app.admin.logs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.binding.FilterItemBinding
import app.recycler.Renderer
import logging3.LogLevel

class LogFilterItem(
    private val onFilterChange: ((LogLevel) -> Unit)? = null
) : Renderer<LogListItem.FilterUI>() {

    /**
     * The spinner shows these levels in this order, so a spinner position is also an index into
     * this list.
     */
    private val filters = listOf(
        LogLevel.VERBOSE,
        LogLevel.DEBUG,
        LogLevel.INFO,
        LogLevel.WARN,
        LogLevel.ERROR
    )

    private lateinit var binding: FilterItemBinding

    public override fun clone(): Any = super.clone()

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = FilterItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun setUpView(rootView: View) {
        with(binding.filterSelector) {
            adapter = ArrayAdapter(
                this@LogFilterItem.context,
                android.R.layout.simple_spinner_item,
                filters
            )
        }
    }

    override fun hookListeners(rootView: View) {
        with(binding.filterSelector) {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position is the adapter index. For example, position 3 gives WARN.
                    onFilterChange?.invoke(filters[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    override fun render() {
        // The level's index in `filters` is the spinner position that shows it.
        binding.filterSelector.setSelection(filters.indexOf(content.logLevel))
    }
}
