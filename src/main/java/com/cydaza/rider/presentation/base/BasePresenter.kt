package com.cydaza.rider.presentation.base

/**
 * Presenter of a BaseView.
 */
abstract class BasePresenter<V : BaseView> {

    /**
     * Called once the view's views exist.
     */
    open fun onViewCreated() = Unit
}
