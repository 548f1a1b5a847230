package pelvetor

import app.features.DevFeatureState

/**
 * What the developer features screen shows: every feature with its current state.
 */
data class PelveTorUiModel(val features: List<DevFeatureState>)
