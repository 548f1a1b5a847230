/*
 * Collects Rx disposables in one CompositeDisposable so they can be disposed together.
 */
package app.disposal

import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.disposables.Disposable as c_2

class DisposeBag {

    private val disposables = b_2()

    fun add(disposable: c_2) {
        disposables.add(disposable)
    }

    /**
     * Clearing disposes every item but leaves the composite usable, so the bag still accepts new
     * items after either call.
     */
    fun dispose() {
        disposables.clear()
    }

    fun clear() {
        disposables.clear()
    }

}
