/*
 * Builds a HintAlert from positional arguments, so their order must match; kind is parsed with
 * HintKind.fromValue.
 */
package pricing.api

import hints.HintAlert
import hints.HintKind

internal fun HintAlertApiModel.toHintAlert() = HintAlert(
    title,
    highlightTitle,
    HintKind.fromValue(kind),
    infoAlert.toInfoAlert()
)
