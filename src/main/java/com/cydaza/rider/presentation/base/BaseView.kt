package com.cydaza.rider.presentation.base

/**
 * A view of this generation: it shows a UIState and keeps named state across recreation. A state
 * provider is read when the view saves its state; restoreState hands back what was saved under the
 * name, once.
 */
interface BaseView {

    var state: UIState

    fun registerStateProvider(name: String, state: () -> Any?)

    fun restoreState(name: String): String?
}
