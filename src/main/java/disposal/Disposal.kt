package disposal

import app.disposal.DisposeBag
import io.reactivex.disposables.Disposable
import app.disposal.addTo as addToBag

/**
 * The app's dispose-bag helpers (app.disposal) under this package.
 */
fun Disposable.addTo(bag: DisposeBag): Disposable = addToBag(bag)

/**
 * Marks a subscription whose disposable is deliberately not kept.
 */
fun Disposable.ignore() {}
