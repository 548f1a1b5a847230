package app.rxutil

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Converts the Single into an Completable. This is a flattened extension method.
 */
fun Single<*>.singleToCompletable(): Completable = Completable.fromSingle(this)
