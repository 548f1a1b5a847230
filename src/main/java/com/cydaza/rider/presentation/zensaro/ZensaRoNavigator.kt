/*
 * Moves between three label screens with a push or pop animation, or leaves the flow carrying a
 * result.
 */
package com.cydaza.rider.presentation.zensaro

interface ZensaRoNavigator {
    fun openLabelsScreen(animation: ScreenAnimation)
    fun openLabelEditScreen(animation: ScreenAnimation)
    fun openLabelDetailScreen(animation: ScreenAnimation)
    fun goBackWithResult(withResult: ZensaRoResult)

    enum class ScreenAnimation {
        POP, PUSH
    }
}
