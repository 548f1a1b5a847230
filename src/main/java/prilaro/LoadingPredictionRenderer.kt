/*
 * Renders placeholder rows as a fixed loading layout. It binds no content and attaches no click,
 * and every hook except inflateView does nothing.
 */
package prilaro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.journey.SuggestedLocationItem
import app.recycler.Renderer
import com.cydaza.rider.R

class LoadingPredictionRenderer : Renderer<SuggestedLocationItem.PlaceholderItem>() {

    override fun onViewReady(rootView: View?) {
        // Do nothing
    }

    /**
     * Attaching is left to the list, since attachToRoot is false; a null parent is passed through
     * unchanged.
     */
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View =
        inflater.inflate(R.layout.renderer_predictions_loading_item, parent, false)

    override fun onInflated(rootView: View?) {
        // Do nothing
    }

    override fun render() {
        // Do nothing
    }

}
