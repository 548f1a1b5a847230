/*
 * Adds a disposable to a CompositeDisposable, which disposes it along with the rest.
 */
package com.telrofen.welcome_sdk.commons.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal fun CompositeDisposable.addTo(disposable: Disposable) {
    add(disposable)
}
