package presenter

/** BasePresenter2 under the name the screens importing it from here use. */
typealias BasePresenter2<T> = app.presentation.base.BasePresenter2<T>
