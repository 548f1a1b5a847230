/*
 * An ArrayList that sends itself to subscribers after each mutation. Every overridden mutator
 * calls the ArrayList method first and then notifyChanged, which posts the emission to batchGuard.
 * batchUpdate pauses that executor before its block and resumes it afterwards.
 */
package app.rxutil

import executor.TaskExecutor
import io.reactivex.subjects.PublishSubject as b_2
import io.reactivex.Observable

/**
 * An {@link ArrayList} implementation of the {@link ObservableList} interface.
 *
 * @param <E> the type represented in this list
 */
class ObservableArrayList<E> : ArrayList<E>, ObservableList<E> {

  constructor() : super()

  constructor(collection: Collection<E>) : this() {
    // Calls ArrayList.addAll directly, so the initial contents post no notification.
    super.addAll(collection)
  }

  override fun add(element: E): Boolean =
      super.add(element).also { notifyChanged() }

  override fun addAll(elements: Collection<E>): Boolean =
      super.addAll(elements).also { notifyChanged() }

  private val subject = b_2.create<List<E>>()
  private val batchGuard = TaskExecutor.newQueued(initiallyActivated = false)

  /**
   * Each new subscriber first receives the list, then every later emission from the
   * PublishSubject, which on its own would give nothing until the next change.
   */
  override fun asObservable(): Observable<List<E>> =
      subject.startWith(this)

  override fun add(index: Int, element: E) =
      super.add(index, element).also { notifyChanged() }

  override fun clear() = super.clear().also { notifyChanged() }

  override fun addAll(index: Int, elements: Collection<E>): Boolean =
      super.addAll(index, elements).also { notifyChanged() }

  override fun removeAt(index: Int): E =
      super.removeAt(index).also { notifyChanged() }

  override fun remove(element: E): Boolean =
      super.remove(element).also { notifyChanged() }

  override fun removeAll(elements: Collection<E>): Boolean =
      super.removeAll(elements).also { notifyChanged() }

  override fun retainAll(elements: Collection<E>): Boolean =
      super.retainAll(elements).also { notifyChanged() }

  override fun set(index: Int, element: E): E =
      super.set(index, element).also { notifyChanged() }

  /**
   * Runs after the result is known, so removeAll and retainAll post a notification even when they
   * return false.
   */
  private fun notifyChanged() = batchGuard.post { emitSnapshot(this) }

  override fun batchUpdate(block: ObservableList<E>.() -> Unit) {
    batchGuard.pause()
    this.block()
    batchGuard.resume()
  }

  private companion object {
    /**
     * Emits the list instance itself, not a copy.
     */
    fun <E> emitSnapshot(list: ObservableArrayList<E>) = list.subject.onNext(list)
  }
}
