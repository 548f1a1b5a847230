package app.tasks

import wl0.b_2

class CombinedTask<V>(
  private val delayError: Boolean,
  vararg val tasks: Task2<V>
) : Task2<V> {

  override fun run(input: V): b_2 {
    // All children run eagerly. delayError only chooses between b_2.E and b_2.C.
    return tasks.map { it.run(input) }
      .let { if (delayError) concatAll(it) else mergeAll(it) }
  }

  companion object {
    private fun concatAll(tasks: List<b_2>) = b_2.E(tasks)
    private fun mergeAll(tasks: List<b_2>) = b_2.C(tasks)
  }
}
