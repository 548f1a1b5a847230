package app.disposal

import io.reactivex.disposables.Disposable as c_2

/**
 * Returns the receiver so adding to a bag can be chained inline.
 */
infix fun c_2.addTo(bag: DisposeBag): c_2 {
    bag.add(this)
    return this
}

fun c_2.ignore() {}
