/*
 * A unit of work that, given an input, returns a Completable for it.
 */
package app.tasks

import io.reactivex.Completable as b_2

interface Task2<V> {
  fun run(input: V): b_2
}
