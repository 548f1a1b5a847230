package com.telrofen.welcome_sdk.commons.extensions

import loyaltydiscount.CompositeDisposable
import loyaltydiscount.Disposable

internal fun CompositeDisposable.addTo(disposable: Disposable) {
    add(disposable)
}
