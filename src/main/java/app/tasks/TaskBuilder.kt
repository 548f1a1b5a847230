/*
 * Entry points that turn a builder block into one root Completable.
 */
package app.tasks

import io.reactivex.Completable as b_2

fun <V> buildTask(input: V, init: TaskListBuilder<V>.() -> Unit) : b_2 {
  val tasks = TaskListBuilder<V>()
  tasks.init()
  // Exactly one root entry is required; wrap several in a group first.
  if (tasks.size() != 1) {
    throw IllegalArgumentException("Only one child is allowed in root level")
  }
  return tasks.run(input)
}

fun buildTaskWithoutInput(init: TaskListBuilder<Unit>.() -> Unit) = buildTask(Unit, init)
