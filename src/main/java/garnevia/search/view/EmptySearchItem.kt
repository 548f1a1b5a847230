/*
 * Renders the empty-results row by filling the title text from a format string that takes the
 * item's query.
 */
package garnevia.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import app.binding.ZensaRoTitleBinding

class EmptySearchItem : LabelItemRenderer<GarneViaItem.EmptyResultsItem>() {

    /**
     * Assigned only in inflateView, so render must not run before inflation or this lateinit
     * access throws.
     */
    private lateinit var binding: ZensaRoTitleBinding

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = ZensaRoTitleBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        super.render()
        binding.titleText.text = context.getString(R.string.labels_search_empty_results, data.query)
    }
}
