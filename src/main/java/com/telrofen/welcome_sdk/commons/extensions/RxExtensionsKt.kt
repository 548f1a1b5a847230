package com.telrofen.welcome_sdk.commons.extensions

import loyaltydiscount.CompositeDisposable
import io.reactivex.disposables.Disposable

internal fun CompositeDisposable.addTo(disposable: Disposable) {
    add(disposable)
}
