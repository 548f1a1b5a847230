/*
 * Renders one experiment row: inflateView creates the binding, render copies the row's key,
 * variant and description into it and shows the override flag only when isOverriden is true, and a
 * tap on the card hands the row to the callback.
 */
package experiments3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.imageloader.setVisible
import app.recycler.Renderer
import app.binding.ExperimentItemBinding

class ExperimentViewHolder(private val onClicked: (ExperimentUI) -> Unit) : Renderer<ExperimentUI>() {

    /**
     * Assigned in inflateView, so render and onViewReady must run after it or the lateinit access
     * throws.
     */
    private lateinit var binding: ExperimentItemBinding

    override fun render() {
        binding.overrideFlag.setVisible(content.isOverriden)
        binding.experimentName.text = content.key
        binding.variantValue.text = content.variant
        binding.variantDescription.text = content.description
    }

    override fun onViewReady(rootView: View) {
        // content is read when the tap happens, so a rebound holder reports the row it currently
        // shows.
        binding.cardView.setOnClickListener { onClicked(content) }
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = ExperimentItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun setUpView(rootView: View) {
    }
}
