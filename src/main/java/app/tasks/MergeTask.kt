/*
 * Runs every child task on the same input and joins their Completables through combineSources.
 */
package app.tasks

import app.rxutil.combineSources
import io.reactivex.Completable as b_2

class MergeTask<V>(
  vararg val tasks: Task2<V>
) : Task2<V> {
  override fun run(input: V): b_2 {
    return combineSources(*tasks.map { it.run(input) }
      .toTypedArray())
  }
}
