package unnamed

import app.features.DevFeature
import app.features.DevFeatureState

/** A feature row of the dev preview screen: the feature and whether it is on. */
typealias DevPreviewFeatureItem = DevFeatureState

/** What a dev preview row calls with its feature when its checkbox is tapped. */
typealias DevPreviewToggle = (DevFeature) -> Unit
