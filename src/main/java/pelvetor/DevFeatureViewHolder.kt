/*
 * Renders one developer feature row with a name, a description and a check icon, and reports taps
 * on the icon to the owner's callback. The binding is created in inflateView, so that call must
 * come before onViewReady or render use it.
 */
package pelvetor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RendererDevPreviewFeatureItemBinding
import app.features.DevFeature
import app.features.DevFeatureState
import app.recycler.Renderer
import com.cydaza.rider.R

internal class DevFeatureViewHolder(private val onCheckChanged: (DevFeature, Boolean) -> Unit) :
	Renderer<DevFeatureState>() {

	private lateinit var binding: RendererDevPreviewFeatureItemBinding

	override fun onViewReady(rootView: View) {
		binding.checkbox.setOnClickListener(::toggleFeature)
	}

	override fun onInflated(rootView: View) {
		// Intentionally left blank
	}

	override fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
		binding = RendererDevPreviewFeatureItemBinding.inflate(inflater, parent, false)
		return binding.root
	}

	override fun render() {
		binding.name.text = data.feature.name
		binding.description.text = data.feature.description
		val checkboxImg = if (data.enabled) R.drawable.ic_check_on else R.drawable.ic_check_off
		binding.checkbox.setImageResource(checkboxImg)
	}

	private fun toggleFeature(view: View) {
		// Sends the opposite of the shown state; the icon changes only when the owner renders new
		// data.
		onCheckChanged(data.feature, !data.enabled)
	}
}
