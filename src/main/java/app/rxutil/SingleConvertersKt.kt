package app.rxutil

import wl0.Completable
import wl0.Single

/**
 * Converts the Single into an Completable. This is a flattened extension method.
 */
fun Single<*>.singleToCompletable(): Completable = Completable.fromSingle(this)
