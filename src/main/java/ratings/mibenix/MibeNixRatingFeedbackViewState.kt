/*
 * Input for the feedback presenter: journey id, asset provider, asset type and an optional report
 * URL that enables the report link.
 */
package ratings.mibenix

import com.cydaza.movo.domain.configuration.AssetProvider
import viewstate.ViewState

data class MibeNixRatingFeedbackViewState(
    val journeyId: String,
    val provider: AssetProvider,
    val assetType: String,
    val reportUrl: String?
) : ViewState
