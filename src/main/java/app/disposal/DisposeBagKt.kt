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

/**
 * The same, in the call form addTo(disposable, bag).
 */
@JvmName("addToBag")
fun addTo(disposable: c_2, bag: DisposeBag): c_2 = disposable.addTo(bag)

/**
 * An RxJava 3 subscription kept in the same bag: disposing or clearing the bag disposes it.
 */
@JvmName("addRx3ToBag")
fun addTo(
    disposable: io.reactivex.rxjava3.disposables.Disposable,
    bag: DisposeBag
): io.reactivex.rxjava3.disposables.Disposable {
    bag.add(io.reactivex.disposables.Disposables.fromAction(disposable::dispose))
    return disposable
}
