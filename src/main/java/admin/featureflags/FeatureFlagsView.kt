/*
 * Callbacks the presenter uses to push the loaded list, errors and single-flag replacements to the
 * screen.
 */
package admin.featureflags

import app.ui.base.StatefulView
import com.cydaza.rider.domain.featureflag.FeatureFlag

interface FeatureFlagsView : StatefulView {

    fun showFeatureFlags(items: List<FeatureFlag>)

    fun showLoadError()

    fun showUpdateError()

    fun onFeatureFlagUpdated(old: FeatureFlag, new: FeatureFlag)
}
