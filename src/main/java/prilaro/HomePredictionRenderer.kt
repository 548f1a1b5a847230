/*
 * Renders the fixed "add home" row of the location suggestion list. inflateView creates and stores
 * the binding, onViewReady attaches the click, and render fills the row. render needs inflateView
 * to have run first, or the lateinit binding throws. A click passes the bound HomeItem to the
 * HomeClickListener.
 */
package prilaro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PredictionAddHomeWorkItemBinding
import app.home.journey.SuggestedLocationItem
import app.recycler.Renderer
import com.cydaza.rider.R

class HomePredictionRenderer(private val itemClickListener: HomeClickListener) :
    Renderer<SuggestedLocationItem.HomeItem>() {

    private lateinit var binding: PredictionAddHomeWorkItemBinding

    interface HomeClickListener {
        fun onHomeSelected(prediction: SuggestedLocationItem)
    }

    override fun onViewReady(rootView: View?) {
        rootView?.setOnClickListener { onHomeClicked(it) }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = PredictionAddHomeWorkItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onInflated(rootView: View?) {
        // Do nothing
    }

    override fun render() {
        // Only the icon comes from the item; the title is always the fixed add-home string.
        binding.predictionIcon.setImageResource(content.getIconRes())
        binding.predictionTitle.text = context.getString(R.string.my_places_add_home)
    }

    private fun onHomeClicked(view: View) {
        itemClickListener.onHomeSelected(content)
    }

}
