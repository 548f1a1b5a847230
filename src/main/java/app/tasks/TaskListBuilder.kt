/*
 * Collects tasks through nested builder blocks: each group method runs its block on a fresh child
 * builder and adds one composite task holding that child's tasks. buildTask then calls run, which
 * needs exactly one entry. Several methods are plain aliases for others.
 */
package app.tasks

import io.reactivex.Completable as b_2

class TaskListBuilder<V> {
  private val tasks: MutableList<Task2<V>> = mutableListOf()

  /**
   * Adds the task wrapped in a one-child MergeTask, unlike addTask, which adds it directly.
   */
  fun addWrappedTask(task: Task2<V>) {
    tasks += MergeTask(task)
  }

  fun addGroup(init: TaskListBuilder<V>.() -> Unit) {
    val group = TaskListBuilder<V>()
    group.init()
    val mergeTask = MergeTask(*group.tasks.toTypedArray())
    tasks += mergeTask
  }

  fun addCompletable(completable: b_2) {
    addWrappedTask(CompletableSupplierTask(completable))
  }

  /**
   * single() throws if the list is empty or has more than one entry.
   */
  fun run(input: V): b_2 = tasks.single().run(input)

  fun size(): Int = tasks.size

  /**
   * delayError is handed to CombinedTask; the default false selects merge over concat.
   */
  fun addDelayErrorGroup(
    delayError: Boolean = false,
    init: TaskListBuilder<V>.() -> Unit
  ) {
    val group = TaskListBuilder<V>()
    group.init()
    val mergeTask = CombinedTask(delayError, *group.tasks.toTypedArray())
    tasks += mergeTask
  }

  /**
   * Children are folded into a SequenceTask, so each child's Completable is subscribed only after
   * the previous one completes.
   */
  fun addChain(init: TaskListBuilder<V>.() -> Unit) {
    val group = TaskListBuilder<V>()
    group.init()
    val mergeTask = SequenceTask(*group.tasks.toTypedArray())
    tasks += mergeTask
  }

  fun addTask(task: Task2<V>) {
    tasks += task
  }

  fun addCompletableTask(completable: b_2) {
    addTask(CompletableValueTask(completable))
  }

  fun sequential(init: TaskListBuilder<V>.() -> Unit) = addChain(init)

  fun parallel(delayError: Boolean = false, init: TaskListBuilder<V>.() -> Unit) =
    addDelayErrorGroup(delayError, init)

  fun add(task: Task2<V>) = addTask(task)

  fun addRunnableTask(completable: b_2) = addCompletableTask(completable)

  fun addSingle(completable: b_2) = addCompletable(completable)

  /**
   * The group is started with the others, but its entry completes at once: nothing waits for it,
   * and its errors do not reach the caller.
   */
  fun fireAndForget(init: TaskListBuilder<V>.() -> Unit) {
    val group = TaskListBuilder<V>()
    // The block goes through addGroup so the inner builder holds exactly one entry, which its run
    // requires.
    group.addGroup(init)
    addTask(object : Task2<V> {
      override fun run(input: V): b_2 = b_2.fromAction {
        // group.run is called only when the returned Completable is subscribed.
        group.run(input).onErrorComplete().subscribe()
      }
    })
  }

  private class CompletableSupplierTask<T>(
    private val completable: b_2
  ) : Task2<T> {
    override fun run(input: T): b_2 = completable
  }

  private class CompletableValueTask<T>(
    private val completable: b_2
  ) : Task2<T> {
    override fun run(input: T): b_2 = completable
  }

}
