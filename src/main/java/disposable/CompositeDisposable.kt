/*
 * Adds a disposable to a composite group and returns that same disposable, so the call can sit
 * inside a chain.
 */
package disposable

import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import io.reactivex.disposables.Disposable as DisposableResource

fun DisposableResource.addToCompositeDisposable(compositeDisposable: DisposableGroup): DisposableResource =
    this.apply { compositeDisposable.add(this) }
