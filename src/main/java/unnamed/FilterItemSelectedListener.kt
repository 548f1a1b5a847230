package unnamed

import android.view.View
import android.widget.AdapterView
import com.cydaza.rider.presentation.admin.logs.FilterRenderer

/**
 * The logs panel's level spinner listener: a picked position is passed on as the level at that
 * position of the renderer's levels, to the renderer's onFilterSelected. Clearing the selection
 * changes nothing.
 */
class FilterItemSelectedListener(private val renderer: FilterRenderer) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        renderer.levels.getOrNull(position)?.let { renderer.onFilterSelected?.invoke(it) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
