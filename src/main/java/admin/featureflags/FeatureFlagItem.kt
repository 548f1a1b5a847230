/*
 * Renders one feature flag as a list row. inflateView creates the binding, render fills the title
 * from the flag and its active state and shows the override marker, and a click on the row passes
 * the current content to the listener. The binding is lateinit, so render must run only after
 * inflateView.
 */
package admin.featureflags

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FeatureFlagItemBinding
import app.imageloader.setVisible
import app.recycler.Renderer
import com.cydaza.rider.R
import com.cydaza.rider.domain.featureflag.FeatureFlag

class FeatureFlagItem(private val interactionListener: InteractionListener) : Renderer<FeatureFlag>() {

    interface InteractionListener {
        fun onFeatureFlagClicked(item: FeatureFlag)
    }

    private lateinit var binding: FeatureFlagItemBinding

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun onViewReady(rootView: View) {
        // The listener reads content when the click happens, so a recycled row always reports the
        // flag it shows now.
        rootView.setOnClickListener(this::notifyItemClicked)
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = FeatureFlagItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() = with(binding) {
        // The format string receives two values: the flag's value first, then isActive().
        title.text = view.context.getString(R.string.admin_featureflag_item, content.featureFlag.value, content.isActive())
        // The marker is shown only for flags with overrideLocally set, which is the state the
        // presenter's toggle produces.
        overrideFlag.setVisible(content.overrideLocally)
    }

    override fun setUpView(rootView: View) {
        // Nothing to set up here: the click listener is hooked in onViewReady
    }

    private fun notifyItemClicked(view: View) {
        interactionListener.onFeatureFlagClicked(content)
    }
}
