package app.rxutil

import app.disposal.ignore
import io.reactivex.Completable

/**
 * Returns a Completable that, when run, subscribes to the combined [sources] and completes
 * without waiting for them to finish.
 */
fun combineSources(vararg sources: Completable): Completable =
    Completable.fromAction { Completable.mergeArray(*sources).onErrorComplete().subscribe().ignore() }
