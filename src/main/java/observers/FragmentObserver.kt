package observers

/** A fragment lifecycle observer, as the checkout and Google Pay screens name it. */
typealias FragmentObserver = app.observer.FragmentObserver
