/*
 * Sealed set of user inputs for this flow; only a label choice carries data, its identifier.
 */
package com.cydaza.rider.presentation.zensaro

sealed class ZensaRoAction {
    class LabelSelected(val labelIdentifier: String) : ZensaRoAction()
    object Retried : ZensaRoAction()
    object Closed : ZensaRoAction()
    object Confirmed : ZensaRoAction()
    object Dismissed : ZensaRoAction()
}
