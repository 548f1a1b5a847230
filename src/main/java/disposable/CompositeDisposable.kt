package disposable

import reactive.DisposableGroup
import reactive.DisposableResource

/**
 * Returns the receiver itself, so the call chains after subscribing.
 */
fun DisposableResource.addToCompositeDisposable(compositeDisposable: DisposableGroup): DisposableResource =
    this.apply { compositeDisposable.add(this) }
