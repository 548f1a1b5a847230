package disposables

import app.disposal.DisposeBag
import io.reactivex.disposables.Disposable
import app.disposal.addTo as addToBag

/**
 * The app's dispose-bag helper (app.disposal) under this package.
 */
fun Disposable.addTo(bag: DisposeBag): Disposable = addToBag(bag)
