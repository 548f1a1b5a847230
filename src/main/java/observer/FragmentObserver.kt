package observer

/** A fragment lifecycle observer, as the wallet and QR scan screens name it. */
typealias FragmentObserver = app.observer.FragmentObserver
