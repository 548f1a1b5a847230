/*
 * Lets tasks needing no input supply only createCompletable, ignoring the Unit argument.
 */
package app.tasks

import io.reactivex.Completable as b_2

interface UnitTask : Task2<Unit> {
  override fun run(input: Unit): b_2 = createCompletable()

  fun createCompletable(): b_2
}
