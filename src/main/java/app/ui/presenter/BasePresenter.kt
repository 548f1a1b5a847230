package app.ui.presenter

import app.presentation.base.BasePresenter2
import app.ui.base.StatefulView

/**
 * A BasePresenter2 told when its view is created and destroyed: onViewCreated runs when the view
 * is first attached, onViewDestroyed before the presenter lets go of the view.
 */
abstract class BasePresenter<V : StatefulView> : BasePresenter2<V>() {

    open fun onViewCreated() = Unit

    open fun onViewDestroyed() = Unit

    override fun onViewAttached() {
        onViewCreated()
    }

    override fun onDestroyPresenter() {
        onViewDestroyed()
        super.onDestroyPresenter()
    }
}
