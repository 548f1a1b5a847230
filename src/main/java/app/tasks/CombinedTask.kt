package app.tasks

import io.reactivex.Completable as b_2

class CombinedTask<V>(
  private val delayError: Boolean,
  vararg val tasks: Task2<V>
) : Task2<V> {

  override fun run(input: V): b_2 {
    // All children run eagerly. delayError only chooses between b_2.concat and b_2.merge.
    return tasks.map { it.run(input) }
      .let { if (delayError) concatAll(it) else mergeAll(it) }
  }

  companion object {
    private fun concatAll(tasks: List<b_2>) = b_2.concat(tasks)
    private fun mergeAll(tasks: List<b_2>) = b_2.merge(tasks)
  }
}
