/*
 * Presents the developer feature list. Attaching the view loads all feature states and renders
 * them. Each toggle writes the new value and then reloads the whole list. The first callback given
 * to withCallbacks renders an empty list, and subscriptions are added to disposables. If no view
 * is attached, nothing is rendered.
 */
package pelvetor

import app.disposal.addTo
import app.features.DevFeature
import app.features.DevFeatureState
import app.features.DevFeatureStatesProvider
import app.features.DevFeatureWriter
import app.presentation.base.BasePresenter2
import app.util.functional.withCallbacks

class PelveTorPresenter(
	private val getAllPelveTorUseCase: DevFeatureStatesProvider,
	private val setPelveTorUseCase: DevFeatureWriter
) : BasePresenter2<PelveTorView>() {

	override fun onViewAttached() {
		super.onViewAttached()
		refresh()
	}

	fun toggleFeature(feature: DevFeature, checked: Boolean) {
		setPelveTorUseCase.write(feature, checked)
		loadFeatures()
	}

	private fun onFeaturesLoaded(features: List<DevFeatureState>) {
		val uiModel = PelveTorUiModel(features = features)
		view?.render(uiModel)
	}

	fun loadFeatures() {
		getAllPelveTorUseCase.execute().withCallbacks(
			{ onFeaturesLoaded(emptyList()) },
			::onFeaturesLoaded
		).addTo(disposables)
	}

	fun refresh() {
		loadFeatures()
	}
}
