/*
 * Renders a suggested location row with icon, title and optional subtitle. inflateView stores the
 * binding that render uses. As a PositionedRenderer it has an index, which a click passes to
 * LocationClickListener along with the content so the caller learns the row's position.
 */
package prilaro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PredictionItemBinding
import app.home.journey.SuggestedLocationItem
import app.imageloader.hide
import app.imageloader.show
import app.ui.base.PositionedRenderer

class LocationPredictionRenderer(private val itemClickListener: LocationClickListener) :
    PositionedRenderer<SuggestedLocationItem.SuggestionItem>() {

    private lateinit var binding: PredictionItemBinding

    interface LocationClickListener {
        fun onLocationSelected(prediction: SuggestedLocationItem, pos: Int)
    }

    override fun onViewReady(rootView: View?) {
        rootView?.setOnClickListener { onLocationItemClicked(it) }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = PredictionItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onInflated(rootView: View?) {
        // Do nothing
    }

    override fun render() {
        binding.predictionIcon.setImageResource(content.getIconRes())
        binding.predictionTitle.text = content.title
        // Both branches set visibility, so a reused row hidden for an earlier item with an empty
        // subtitle is shown again when the new item has one.
        if (content.subtitle.isEmpty()) {
            binding.locationSubtitle.hide()
        } else {
            binding.locationSubtitle.show()
            binding.locationSubtitle.text = content.subtitle
        }
    }

    private fun onLocationItemClicked(view: View) {
        // index is the row position supplied by PositionedRenderer and is passed along unchanged.
        itemClickListener.onLocationSelected(content, index)
    }

}
