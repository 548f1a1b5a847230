package scheduling

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

// One name for the four typed helpers: work runs on the background scheduler and results arrive on
// the main one.

fun Completable.applySchedulers(scheduler: SchedulerProvider): Completable = applySchedulersCompletable(scheduler)

fun <T> Maybe<T>.applySchedulers(scheduler: SchedulerProvider): Maybe<T> = applySchedulersMaybe(scheduler)

fun <T> Observable<T>.applySchedulers(scheduler: SchedulerProvider): Observable<T> = applySchedulersObservable(scheduler)

fun <T> Single<T>.applySchedulers(scheduler: SchedulerProvider): Single<T> = applySchedulersSingle(scheduler)
