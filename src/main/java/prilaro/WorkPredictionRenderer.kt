/*
 * Renders the "add work" row for WorkItem entries with the shared add-row layout. inflateView
 * stores the binding, which render then needs, or the lateinit access throws. A click passes the
 * bound item to the WorkClickListener.
 */
package prilaro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PredictionAddHomeWorkItemBinding
import app.home.journey.SuggestedLocationItem
import app.recycler.Renderer
import com.cydaza.rider.R

class WorkPredictionRenderer(private val itemClickListener: WorkClickListener) :
    Renderer<SuggestedLocationItem.WorkItem>() {

    private lateinit var binding: PredictionAddHomeWorkItemBinding

    interface WorkClickListener {
        fun onWorkSelected(prediction: SuggestedLocationItem)
    }

    override fun onViewReady(rootView: View?) {
        rootView?.setOnClickListener { onWorkClicked(it) }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = PredictionAddHomeWorkItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onInflated(rootView: View?) {
        // Do nothing
    }

    override fun render() {
        binding.predictionIcon.setImageResource(content.getIconRes())
        // The title is always the fixed add-work string; only the icon comes from the item.
        binding.predictionTitle.text = context.getString(R.string.my_places_add_work)
    }

    private fun onWorkClicked(view: View) {
        itemClickListener.onWorkSelected(content)
    }

}
