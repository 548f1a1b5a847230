/*
 * Sealed set of outcomes: a loading marker, a chosen position, an identified label, or clearing.
 */
package com.cydaza.rider.presentation.zensaro

sealed class ZensaRoEffect {
    object Loading : ZensaRoEffect()
    class PositionSelected(val position: Int) : ZensaRoEffect()
    class LabelIdentified(val identifier: String) : ZensaRoEffect()
    object Cleared : ZensaRoEffect()
}
