package app.rxutil

import io.reactivex.Observable

/**
 * A {@link List} that provides an [Observable] subscription.
 *
 * Listen to Observable changes calling [ObservableList.asObservable] on lists that implement
 * this interface.
 *
 * @param <E> the type represented in this list
 */
interface ObservableList<E> : MutableList<E> {
  /**
   * An [Observable] for events happening on this [ObservableList].
   *
   * @return Observable
   * @see Observable
   */
  fun asObservable(): Observable<List<E>>

  /**
   * Perform a batch of updates on this list in a way that will only trigger on operation.
   *
   * @param block lambda with access to the ObservableList
   */
  fun batchUpdate(block: ObservableList<E>.() -> Unit)
}
