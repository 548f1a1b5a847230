/*
 * Keeps an in-memory GPayStatus snapshot in step with a reactive cache. The constructor subscribes
 * to the KEY entry at once, saveConfig writes through the cache and refreshes the snapshot, and
 * observeStatus hands out the raw cache stream without touching the snapshot.
 */
package gpay2

import app.cache.ReactiveCache
import app.disposal.ignore
import app.rxutil.toCompletable
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.domain.gpay.GPayStatus
import logging3.loggerOf
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Completable
import io.reactivex.Observable

class GPayConfigRepository(
    private val asyncRepository: ReactiveCache<String, GPayStatus>,
    threadScheduler: SchedulerProvider2,
) {

    /**
     * This is null until the first cache emission arrives. It is reset to null when the read
     * fails, because the error becomes a failure Result whose getOrNull is null.
     */
    var status: GPayStatus? = null
        private set

    init {
        asyncRepository.getByKeyRx(KEY)
            .map { Result.success(it) }
            .onErrorResumeNext { error: Throwable -> Observable.just(Result.failure<GPayStatus>(error)) }
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error(it.toString()) },
            ) { status = it.getOrNull() }
            .ignore()
    }

    companion object {
        const val KEY = "UNIQUE"
    }

    fun observeStatus(): Observable<GPayStatus> {
        return asyncRepository.getByKeyRx(KEY)
    }

    fun saveConfig(config: GPayStatus): Completable {
        return asyncRepository.putRx(config)
            .doOnNext {
                // Updates the snapshot with each value that the cache emits for this write.
                status = it
            }.toCompletable()
    }

}
